package com.live.android.erliaorio.activity.call;

import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;

class PreloadGiftSentListener implements SendGiftDialog.SendGiftListener {
    final CallMainActivity activity;

    PreloadGiftSentListener(CallMainActivity act) {
        activity = act;
    }

    /**
     * The gift dialog built ahead for the call is the one the gift button shows, so a gift sent
     * from it is handled as GiftSentListener does: shown here and sent to the peer.
     */
    @Override
    public void sendSuccess(GiftInfo giftInfo, int id, int count) {
        new GiftSentListener(activity).sendSuccess(giftInfo, id, count);
    }
}
