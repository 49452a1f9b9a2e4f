/*
 * Starts BeautySettingActivity from the MeFragment it holds, but only after a permission request
 * reports that every requested permission was granted. The base class's onResult always runs
 * first. If any permission is refused, nothing is started.
 */
package com.live.android.erliaorio.fragment;

import android.content.Context;
import android.content.Intent;

import com.live.android.erliaorio.activity.me.work.BeautySettingActivity;
import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

// 美颜设置权限回调
class BeautySettingResultCallback extends BasePermissionCallback {
    final MeFragment fragment;

    BeautySettingResultCallback(MeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isAllPassed, List<String> requestPermissions, List<String> grantedPermissions) {
        super.onResult(isAllPassed, requestPermissions, grantedPermissions);
        if (isAllPassed) {
            // The intent is stored on the fragment's own intent field before it is started,
            // replacing whatever that field held.
            fragment.intent = new Intent(fragment.context, BeautySettingActivity.class);
            fragment.startActivity(fragment.intent);
        }
    }
}
