/*
 * Save-button listener for ShareCodeDialog. A click asks PermissionX, from the dialog's host
 * activity, for the storage permissions, and passes the outcome to a ShareCodePermissionCallback
 * that holds this listener and, through it, the dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;
import com.permissionx.guolindev.PermissionX;

class ShareDialogClickListener implements View.OnClickListener {
    final ShareCodeDialog shareDialog;

    ShareDialogClickListener(ShareCodeDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        PermissionX.init(shareDialog.getActivity())
                .permissions(PermissionRequester.storagePermissions)
                .request(new ShareCodePermissionCallback(this));
    }
}
