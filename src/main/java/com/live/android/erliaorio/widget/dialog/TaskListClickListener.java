/*
 * Click handler that closes the female daily task dialog, whichever view it is attached to.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class TaskListClickListener implements View.OnClickListener {
    final FemaleDailyTaskDialog dialog;

    TaskListClickListener(FemaleDailyTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
