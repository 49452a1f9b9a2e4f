/*
 * Switches the chat input from typing to press-to-talk once every requested permission is granted;
 * on a denial the text input stays as it was.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Context;
import android.view.View;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.yy.R;

import java.util.List;

class VoiceInputPermissionCallback extends BasePermissionCallback {
    final ChatPersonalActivity activity;

    VoiceInputPermissionCallback(ChatPersonalActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
            // The record view, the activity and a VoiceRecordResultListener are wired into
            // pressVoiceTv before it is shown.
            activity.pressVoiceTv.initListener(activity.chatVoiceRecordView, activity, new VoiceRecordResultListener(this));
            // The keyboard and face panel are closed and the voice button replaces the text field;
            // the toggle icon changes to the keyboard drawable.
            CommTool.closeKeyBord(activity, activity.messageEt);
            activity.faceOperationRl.setVisibility(View.GONE);
            activity.pressVoiceTv.setVisibility(View.VISIBLE);
            activity.messageEt.setVisibility(View.GONE);
            activity.imgChatVoice.setImageResource(R.drawable.btn_keyboard_36);
        }
    }
}
