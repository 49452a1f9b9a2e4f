/*
 * Closes giftRecordDialog and then opens the send-gift dialog, so leaving the gift record view
 * returns the user to sending gifts.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final VoiceMainActivity activity;

    CancelDialogClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.giftRecordDialog.dismiss();
        this.activity.showSendGiftDialog();
    }
}
