/*
 * After a gift is sent during a call, closes the gift dialog, shows the gift locally and relays it
 * over IM. The GiftInfo is copied into a ChannelGiftEntity, with the current session user as
 * sender and activity.userInfo as receiver. That one entity then feeds the gift banner, an
 * optional large animation and the chat message list.
 */
package com.live.android.erliaorio.activity.voice;

import com.live.android.erliaorio.bean.ChannelGiftEntity;
import com.live.android.erliaorio.bean.ChannelUserEntity;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.bean.ToUserEntity;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;

class SendGiftSuccessListener implements SendGiftDialog.SendGiftListener {
    final VoiceMainActivity activity;

    SendGiftSuccessListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void sendSuccess(GiftInfo giftInfo, int allDiamond, int giftCount) {
        activity.sendGiftDialog.dismiss();
        // A null giftInfo only closes the dialog; nothing is shown or sent.
        if (giftInfo != null) {
            ChannelGiftEntity channelGiftEntity = new ChannelGiftEntity();
            ChannelUserEntity channelUserEntityH = new ChannelUserEntity();
            channelUserEntityH.setHead(UserSessionState.getInstance().getHead());
            channelUserEntityH.setName(UserSessionState.getInstance().getName());
            channelGiftEntity.setUser(channelUserEntityH);
            GiftEntity giftEntity = new GiftEntity();
            giftEntity.setGiftIcon(giftInfo.getGiftIcon());
            giftEntity.setGiftName(giftInfo.getGiftName());
            giftEntity.setGifUrl(giftInfo.getGifUrl());
            giftEntity.setGifTime(giftInfo.getGifTime());
            channelGiftEntity.setGift(giftEntity);
            ToUserEntity toUserEntityH = new ToUserEntity();
            toUserEntityH.setName(activity.userInfo.getName());
            channelGiftEntity.setToUser(toUserEntityH);
            activity.giftAnimationView.setContent(channelGiftEntity);
            // Only gift type 2 also plays the large animation; every sent gift still gets the
            // banner and a chat entry.
            if (giftInfo.getGiftType() == 2) {
                activity.showBigGiftAnimation(channelGiftEntity);
            }
            activity.addGiftMessage(channelGiftEntity);
            // Sends the same gift fields to the peer through IMUtil, with the receiver's uid
            // concatenated into a string and the activity's current callId attached.
            IMUtil.setGiftMessage(giftInfo.getGifUrl(), giftInfo.getGifTime(), giftInfo.getGiftIcon(), giftInfo.getGiftName(), activity.userInfo.getUid() + "", 1, UserSessionState.getInstance().getName(), activity.callId, UserSessionState.getInstance().getHead());
        }
    }
}
