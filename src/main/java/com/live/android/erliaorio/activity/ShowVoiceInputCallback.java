/*
 * Audio permission callback for FakeConversationActivity that, on a granted result, wires the
 * press-to-talk view to the recording view and swaps the input bar controls.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;
import android.view.View;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.yy.R;

import java.util.List;

/**
 * 申请语音权限的监听，授权后切换到按住说话
 *
 */
class ShowVoiceInputCallback extends BasePermissionCallback {
    final FakeConversationActivity activity;

    ShowVoiceInputCallback(FakeConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(boolean b, List<String> list, List<String> list1) {
        super.onResult(b, list, list1);
        if (b) {
            // The recording listener is attached only after the grant, with a VoiceRecordCallback
            // that keeps a reference to this callback.
            activity.pressVoiceTv.initListener(activity.chatVoiceRecordView, activity,
                    new VoiceRecordCallback(this)
            );
            // The keyboard is closed while messageEt is still visible; then the face panel and
            // text field are hidden, press-to-talk is shown, and the voice button shows the
            // keyboard icon.
            CommTool.closeKeyBord(activity, activity.messageEt);
            activity.faceOperationRl.setVisibility(View.GONE);
            activity.pressVoiceTv.setVisibility(View.VISIBLE);
            activity.messageEt.setVisibility(View.GONE);
            activity.imgChatVoice.setImageResource(R.drawable.btn_keyboard_36);
        }
    }
}
