/*
 * Permission callback: after the base handling runs, it starts the voice activity on the user info
 * screen only when the result flag is true, and does nothing more on false.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class UserInfoFollowCallback extends BasePermissionCallback {
    final UserInfoBottomView bottomView;

    UserInfoFollowCallback(UserInfoBottomView bottomView, Context context) {
        super(context);
        this.bottomView = bottomView;
    }

    @Override
    public void onResult(boolean z, List<String> list, List<String> list2) {
        super.onResult(z, list, list2);
        if (z) {
            this.bottomView.userInfoActivity.startVoiceActivity();
        }
    }
}
