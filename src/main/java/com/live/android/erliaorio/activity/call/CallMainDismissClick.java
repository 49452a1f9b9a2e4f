/*
 * Closes the gift record dialog, then opens the send-gift dialog, so the user moves straight from
 * the records to sending a gift.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class CallMainDismissClick implements android.view.View.OnClickListener {
    final CallMainActivity activity;
    CallMainDismissClick(CallMainActivity activity) {
        this.activity=activity;
    }
    public void onClick(View v) {
        activity.giftRecordDialog.dismiss();
        activity.showSendGiftDialog();
    }
}
