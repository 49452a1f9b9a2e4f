package com.live.android.erliaorio.activity.call;

import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;

class PreloadGiftSentListener implements SendGiftDialog.SendGiftListener {
    final CallMainActivity activity;

    PreloadGiftSentListener(CallMainActivity act) {
        activity = act;
    }

    /**
     * Ignores gift results: nothing is dismissed or shown, whatever giftInfo, id or count are.
     */
    @Override
    public void sendSuccess(GiftInfo giftInfo, int id, int count) {
    }
}
