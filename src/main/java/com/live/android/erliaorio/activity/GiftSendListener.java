/*
 * After the gift dialog reports a successful send, plays the gift animation, closes the dialog,
 * refreshes chat info and sends a gift message to the chat target through IMUtil.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;

class GiftSendListener implements SendGiftDialog.SendGiftListener {
    final FakeConversationActivity activity;

    GiftSendListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sendSuccess(GiftInfo giftInfo, int lockCount, int amount) {
        // The animation and the IM message both use the gif URL and duration from giftInfo, so
        // giftInfo must be non-null.
        activity.showGiftAnimation(giftInfo.getGifUrl(), giftInfo.getGifTime());
        activity.sendGiftDialog.dismiss();
        activity.requestChatInfo();
        //发送礼物后发送的内容
        IMUtil.setGiftMessage(giftInfo.getGifUrl(), giftInfo.getGifTime(),
                giftInfo.getGiftIcon(), giftInfo.getGiftName(), activity.targetId, 0, "",
                0L, "");
    }
}
