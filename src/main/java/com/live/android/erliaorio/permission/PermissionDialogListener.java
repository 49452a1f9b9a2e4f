/*
 * Handles the buttons of the permission description dialog. Confirming starts the real PermissionX
 * request for the stored permissions with the stored callback. Cancelling reports the result as
 * not all granted, with an empty granted list and every requested permission marked as denied.
 */
package com.live.android.erliaorio.permission;

import android.support.v4.app.FragmentActivity;

import com.live.android.erliaorio.widget.dialog.PermissionDescDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class PermissionDialogListener implements PermissionDescDialog.onPermissionListener {
    final FragmentActivity activity;
    final List permissions;
    final RequestCallback callback;

    PermissionDialogListener(FragmentActivity fragmentActivity, List list, RequestCallback requestCallback) {
        this.activity = fragmentActivity;
        this.permissions = list;
        this.callback = requestCallback;
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onResult(false, new ArrayList(), permissions);
        }
    }

    @Override
    public void onSure() {
        // The system prompt appears only after the user accepts the explanation dialog.
        PermissionX.init(activity).permissions(permissions).request(callback);
    }

}
