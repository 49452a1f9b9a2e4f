/*
 * Click handler that closes the select dialog it was built with, whatever view was clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class CommSelectDismissListener implements View.OnClickListener {
    final CommSelectDialog dialog;

    CommSelectDismissListener(CommSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
