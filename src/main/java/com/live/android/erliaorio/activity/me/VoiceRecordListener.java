/*
 * Receives RecordVoiceDialog outcomes for UserInfoEditActivity, mirrors them into userBaseInfo's
 * voice URL and length, and then redraws the voice view.
 */
package com.live.android.erliaorio.activity.me;

import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;

class VoiceRecordListener implements RecordVoiceDialog.RecordListener {

    final UserInfoEditActivity activity;

    VoiceRecordListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void recordSuccess(int second, String url) {
        //上传录音成功
        activity.userBaseInfo.setVoice(url);
        activity.userBaseInfo.setSecond(second);
        activity.updateVoiceView();
    }

    @Override
    public void deleteSuccess() {
        //删除录音成功
        activity.onCreateExtra();
        // A deletion is stored as an empty voice and 0 seconds, the same two fields that a
        // successful upload fills.
        activity.userBaseInfo.setVoice("");
        activity.userBaseInfo.setSecond(0);
        activity.updateVoiceView();
    }
}
