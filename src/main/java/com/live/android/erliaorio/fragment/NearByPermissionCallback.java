/*
 * Handles the outcome of the location permission request made from the main fragment's top
 * container.
 */
package com.live.android.erliaorio.fragment;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.PermissionUtils;
import com.live.android.yy.R;

import java.util.List;
import java.util.Locale;

class NearByPermissionCallback extends BasePermissionCallback {
    final MainLocationRepairListener parent;

    NearByPermissionCallback(MainLocationRepairListener mainPermissionClickListener, Context context) {
        super(context);
        this.parent = mainPermissionClickListener;
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        // When every permission is granted, the container is only hidden and its child views are
        // kept.
        if(allGranted) {
            this.parent.fragment.getTopContainer().setVisibility(8);
            return;
        }

        // When any permission is denied, the container is emptied and hidden. A dialog built from
        // the app name and descriptions of the denied permissions then asks the user to turn them
        // on.
        this.parent.fragment.getTopContainer().removeAllViews();
        this.parent.fragment.getTopContainer().setVisibility(8);
        PermissionUtils.showPermissionDialog(String.format(Locale.getDefault(), "%s需要您开启以下权限:\n\n %s,开启附近推荐", this.parent.fragment.getString(R.string.app_name), PermissionRequester.buildPermissionDescriptions(denied)), this.parent.fragment.context);
    }
}
