/*
 * Permission callback that starts the call screen. A full grant runs onCreateExtra unconditionally
 * and then branches on isFromAsk. A denial shows a dialog built from the denied permission list.
 */
package com.live.android.erliaorio.activity.call;

import android.content.Context;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.PermissionUtils;

import java.util.List;

class StartCallPermissionCallback extends BasePermissionCallback {
    final CallMainActivity mainActivity;
    StartCallPermissionCallback(CallMainActivity activity, Context context) {
        super(context);
        this.mainActivity=activity;
    }
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
            mainActivity.onCreateExtra();
            // When isFromAsk is set, the start and page requests are sent and the ringer plays
            // only if getInformVoice() is 1. Vibration is always off on this path.
            if (mainActivity.isFromAsk) {
                mainActivity.requestCallStart();
                mainActivity.requestCallPage();
                mainActivity.startRingAndVibrate(UserSessionState.getInstance().getInformVoice()==1,false);
            } else {
                // On the other path the page is refreshed. Ring and vibration follow
                // getInformVoice() and getInformShake() equal to 1, and they start only once
                // userInfo is non-null.
                mainActivity.refreshCallPageUi();
                if(mainActivity.userInfo!=null){
                    mainActivity.startRingAndVibrate(UserSessionState.getInstance().getInformVoice()==1,UserSessionState.getInstance().getInformShake()==1);
                }
                // Voice calls also subscribe to the peer's channels, using channelJoinTime. Video
                // calls skip this step.
                if (!mainActivity.isVideoCall) {
                    ErliaoApplication.getInstance().subscribeChannels(mainActivity.getUserId2(), mainActivity.channelJoinTime);
                }
            }
        } else {
            PermissionUtils.showPermissionDialog2(PermissionRequester.buildRationaleMessage(deniedList), mainActivity);
        }
    }
}
