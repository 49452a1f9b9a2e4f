/*
 * Handles the permission result when an incoming call is accepted. Only a full grant does anything
 * here; a denial gets just the base callback's handling. On a full grant it prepares the engine if
 * needed, stops the ringer, and then picks a path by call type.
 */
package com.live.android.erliaorio.activity.call;

import android.content.Context;
import android.view.View;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class AcceptCallPermissionCallback extends BasePermissionCallback  {
    final CallMainActivity mainActivity;
    AcceptCallPermissionCallback(CallMainActivity activity,Context context) {
        super(context);
        this.mainActivity=activity;
    }
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
             // onCreateExtra runs only while rtcEngine is still null, so an engine that already
             // exists is not set up twice.
             if (mainActivity.rtcEngine == null) {
                mainActivity.onCreateExtra();
            }
            mainActivity.stopRingAndVibrate();
            // Video calls hide the accept button, show a waiting note, post message 2 after 500 ms
            // and send the start and page requests. Voice calls go to requestConnectCall alone.
            if (mainActivity.isVideoCall) {
                mainActivity.acceptTv.setVisibility(View.GONE);
                mainActivity.rejectTv.setText("等待接通，请稍后.");
                mainActivity.handler.sendEmptyMessageDelayed(2, 500);
                mainActivity.requestCallStart();
                mainActivity.requestCallPage();
            } else {
                mainActivity.requestConnectCall();
            }
        }
    }
}
