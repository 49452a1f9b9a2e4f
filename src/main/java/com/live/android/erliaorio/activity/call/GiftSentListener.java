/*
 * Reacts to a successful send from the call's gift dialog. It builds a ChannelGiftEntity from the
 * session user as sender, the gift's icon, name and animation fields, and the call peer as
 * receiver. That entity is shown in giftAnimationView and appended to the activity's messages, and
 * the same gift is sent to the peer through IMUtil. The id and count arguments are not used.
 */
package com.live.android.erliaorio.activity.call;

import com.live.android.erliaorio.bean.ChannelGiftEntity;
import com.live.android.erliaorio.bean.ChannelUserEntity;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.bean.ToUserEntity;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;

class GiftSentListener implements SendGiftDialog.SendGiftListener {
    final CallMainActivity activity;

    GiftSentListener(CallMainActivity act) {
        activity = act;
    }

    @Override
    public void sendSuccess(GiftInfo giftInfo, int id, int count) {
        // The dialog is closed before the null check, so it closes even when no gift info arrives.
        activity.sendGiftDialog.dismiss();
        // With null gift info nothing is shown, appended or sent.
        if (giftInfo == null) {
            return;
        }
        ChannelGiftEntity giftEntity = new ChannelGiftEntity();
        ChannelUserEntity userEntity = new ChannelUserEntity();
        // Sender head and name come from the session's own head and name; the same two values go
        // into the IM message below.
        userEntity.setHead(UserSessionState.getInstance().getHead());
        userEntity.setName(UserSessionState.getInstance().getName());
        giftEntity.setUser(userEntity);
        GiftEntity giftEntity2 = new GiftEntity();
        giftEntity2.setGiftIcon(giftInfo.getGiftIcon());
        giftEntity2.setGiftName(giftInfo.getGiftName());
        giftEntity2.setGifUrl(giftInfo.getGifUrl());
        giftEntity2.setGifTime(giftInfo.getGifTime());
        giftEntity.setGift(giftEntity2);
        ToUserEntity toUserEntity = new ToUserEntity();
        // The receiver is the call peer in activity.userInfo; only its name goes into the entity.
        toUserEntity.setName(activity.userInfo.getName());
        giftEntity.setToUser(toUserEntity);
        activity.giftAnimationView.setContent(giftEntity);
        // Gift type 2 also plays showBigGiftAnimation; other types get only the animation view and
        // the message append.
        if (giftInfo.getGiftType() == 2) {
            activity.showBigGiftAnimation(giftEntity);
        }
        activity.appendGiftMessage(giftEntity);
        // The IM message repeats the gift fields and sender head and name, and adds the peer uid
        // as a string, the constant 1 and the activity's channel join time.
        IMUtil.setGiftMessage(
                giftInfo.getGifUrl(),
                giftInfo.getGifTime(),
                giftInfo.getGiftIcon(),
                giftInfo.getGiftName(),
                String.valueOf(activity.userInfo.getUid()),
                1,
                UserSessionState.getInstance().getName(),
                activity.channelJoinTime,
                UserSessionState.getInstance().getHead());
    }
}
