/*
 * Default PermissionX result handler. When any permission is denied, it builds a rationale from
 * the denied list and shows it in a dialog for the stored context. When all permissions are
 * granted it does nothing, so subclasses override onResult to add their own handling.
 */
package com.live.android.erliaorio.permission;

import android.content.Context;

import com.live.android.erliaorio.utils.PermissionUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public abstract class BasePermissionCallback implements RequestCallback {
    private Context context;

    public BasePermissionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (!allGranted) {
            final String msg = PermissionRequester.buildRationaleMessage(deniedList);
            PermissionUtils.showPermissionDialog(msg, context);
        }
    }
}
