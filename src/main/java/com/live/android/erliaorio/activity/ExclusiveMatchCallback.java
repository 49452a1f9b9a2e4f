/*
 * Works like the default match callback but is used for exclusive matching. On a granted result,
 * the dialog goes into callMatchingDialog instead of matchingDialog, so both can be tracked
 * separately. callType becomes 1, and the call time is reported. Cancelling this dialog sets
 * callType back to -1.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.widget.dialog.MatchingDialog;

import java.util.List;

class ExclusiveMatchCallback extends BasePermissionCallback {

    final MainActivity activity;

    ExclusiveMatchCallback(MainActivity mainActivity1, Context context) {
        super(context);
        activity = mainActivity1;
    }

    @Override
    public void onResult(boolean flag, List<String> list, List<String> list1) {
        super.onResult(flag, list, list1);
        if (flag) {
            activity.callMatchingDialog = MatchingDialog.get();
            activity.callMatchingDialog.setOnCancelMatchListener(new MatchCancelListener(this));
            activity.callMatchingDialog.show(activity.getSupportFragmentManager());
            activity.callType = 1;
            activity.reportCallTime();
        }
    }
}
