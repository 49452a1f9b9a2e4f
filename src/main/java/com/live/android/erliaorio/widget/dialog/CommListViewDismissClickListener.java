/*
 * Closes the CommListViewDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class CommListViewDismissClickListener implements View.OnClickListener {
    final CommListViewDialog dialog;

    CommListViewDismissClickListener(CommListViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
