/*
 * Receives the result of a permission request made from MainActivity. The base class handles the
 * result first. If permission was granted, a new matching dialog is shown, with a cancel listener
 * that does nothing, and callType is set to 0 before the call time is reported. If it was denied,
 * nothing else happens here.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.widget.dialog.MatchingDialog;

import java.util.List;

class DefaultMatchCallback extends BasePermissionCallback {

    final MainActivity activity;

    DefaultMatchCallback(MainActivity mainActivity2, Context context) {
        super(context);
        activity = mainActivity2;
    }

    @Override
    public void onResult(boolean flag, List<String> list, List<String> list1) {
        super.onResult(flag, list, list1);
        if (flag) {
            activity.matchingDialog = MatchingDialog.get();
            activity.matchingDialog.setOnCancelMatchListener(new EmptyCancelListener(this));
            activity.matchingDialog.show(activity.getSupportFragmentManager());
            activity.callType = 0;
            activity.reportCallTime();
        }
    }
}
