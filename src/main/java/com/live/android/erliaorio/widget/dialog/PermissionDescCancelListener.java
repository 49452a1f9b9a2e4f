/*
 * Cancel button for the permission description dialog: it calls the listener's onCancel and then
 * dismisses the dialog. When no listener is set, the click does nothing and the dialog stays open.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class PermissionDescCancelListener implements View.OnClickListener {
    final PermissionDescDialog dialog;

    PermissionDescCancelListener(PermissionDescDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.mListener != null) {
            dialog.mListener.onCancel();
            dialog.dismiss();
        }
    }
}
