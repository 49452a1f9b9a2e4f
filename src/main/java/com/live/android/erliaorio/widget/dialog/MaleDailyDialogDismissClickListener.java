/*
 * Closes the MaleDailyDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class MaleDailyDialogDismissClickListener implements View.OnClickListener {
    final MaleDailyDialog dialog;

    MaleDailyDialogDismissClickListener(MaleDailyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
