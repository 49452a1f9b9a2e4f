/*
 * Confirms emotionDialog in UserInfoEditActivity. It shows the chosen result in emotionTv and
 * sends it to the server under "emotion".
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import java.util.HashMap;

/**
 * 情感弹窗
 */
class EmotionConfirmListener implements View.OnClickListener {

    final UserInfoEditActivity activity;

    EmotionConfirmListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emotionDialog.dismiss();
        activity.emotionTv.setText(activity.emotionDialog.getResult());

        HashMap<String, Object> params = new HashMap<>();
        // The value sent is the label's text, trimmed, so it matches what is shown. userBaseInfo
        // is not updated here.
        params.put("emotion", activity.emotionTv.getText().toString().trim());
        activity.saveUserInfoRequest(params);
    }
}
