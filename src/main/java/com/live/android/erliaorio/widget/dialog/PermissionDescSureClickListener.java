/*
 * Dismisses the PermissionDescDialog and then calls the listener's onSure; with no listener set,
 * the tap does nothing and the dialog stays open.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class PermissionDescSureClickListener implements View.OnClickListener {
    final PermissionDescDialog dialog;

    PermissionDescSureClickListener(PermissionDescDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.mListener != null) {
            dialog.dismiss();
            dialog.mListener.onSure();
        }
    }
}
