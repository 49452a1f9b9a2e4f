/*
 * Click handler that dismisses the given CommDialog whenever the attached view is clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class CommDialogCloseListener implements View.OnClickListener {
    final CommDialog dialog;

    CommDialogCloseListener(CommDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
