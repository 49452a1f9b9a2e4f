/*
 * Permission callback: it runs the base handling first, then calls onCreateExtra on the user info
 * screen only when the result flag is true, and otherwise stops there.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class UserInfoRefreshCallback extends BasePermissionCallback {
    final UserInfoBottomView bottomView;

    UserInfoRefreshCallback(UserInfoBottomView bottomView, Context context) {
        super(context);
        this.bottomView = bottomView;
    }

    @Override
    public void onResult(boolean z, List<String> list, List<String> list2) {
        super.onResult(z, list, list2);
        if (z) {
            this.bottomView.userInfoActivity.onCreateExtra();
        }
    }
}
