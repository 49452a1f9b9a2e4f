/*
 * After a granted permission result, builds the voice greet bottom dialog and stores it on the
 * activity, where VoiceGreetInnerListener later dismisses it.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;

import java.util.List;

/**
 * 语音打招呼的权限回调，授权后弹出语音打招呼弹窗
 *
 */
class VoiceGreetPermissionCallback extends BasePermissionCallback {

    final FakeConversationActivity activity;

    VoiceGreetPermissionCallback(FakeConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(boolean b, List<String> list, List<String> list1) {
        super.onResult(b, list, list1);
        if (b) {
            // Storing the shown dialog in activity.voiceGreetDialog is what lets the inner
            // listener dismiss it; a denied result leaves that field unchanged. The dialog gets
            // the activity's getUserId2 value as uid, targetId as a Long tid and type 1.
            activity.voiceGreetDialog = VoiceGreetBottomDialog.get().setContext(activity)
                    .setUid(activity.getUserId2()).setTid(Long.valueOf(activity.targetId))
                    .setType(1).setOnVoiceGreetListener(new VoiceGreetInnerListener(this)).setOutCancel(true)
                    .show(activity.getSupportFragmentManager());
        }
    }
}
