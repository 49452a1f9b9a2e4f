/*
 * Once-per-second recording timer for a ChatVoiceButton. Each message 999 increments mTime, shows
 * it on the record view and posts itself again after 1000 ms. At 60 seconds the timer finishes the
 * recording, resets the button and shows a length tip the first time that limit is hit.
 */
package com.live.android.erliaorio.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;

class ChatVoiceTimerHandler extends Handler {
    final ChatVoiceButton button;

    ChatVoiceTimerHandler(ChatVoiceButton chatVoiceButton, Looper looper) {
        super(looper);
        this.button = chatVoiceButton;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 999) {
            button.mTime++;
            button.chatVoiceRecordView.setTime(button.mTime);
            // At the 60th tick the return skips the re-post, so the loop stops and no further
            // ticks arrive.
            if (button.mTime == 60) {
                button.recordFinish(60);
                button.isRecording = false;
                // record_time_tip defaults to true and is set to false before the toast, so the
                // tip appears only the first time recording reaches the limit.
                if (AppConfigSharedPreferences.getAppInfoBoolean(ErliaoApplication.getInstance(), "record_time_tip", true)) {
                    AppConfigSharedPreferences.setAppInfoBoolean(ErliaoApplication.getInstance(), "record_time_tip", false);
                    ErliaoApplication.getInstance().showToast("单次语音最长为60s");
                }
                button.reset();
                return;
            }
            button.handler.sendEmptyMessageDelayed(999, 1000);
        }
    }
}
