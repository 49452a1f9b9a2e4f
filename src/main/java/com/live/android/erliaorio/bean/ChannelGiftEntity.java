package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A gift sent in a call (JSON keys gift, user, toUser): what was sent, by whom and to whom.
 */
public class ChannelGiftEntity implements Serializable {

    private GiftEntity gift;
    private ChannelUserEntity user;
    private ToUserEntity toUser;

    public GiftEntity getGift() {
        return gift;
    }

    public void setGift(GiftEntity gift) {
        this.gift = gift;
    }

    public ChannelUserEntity getUser() {
        return user;
    }

    public void setUser(ChannelUserEntity user) {
        this.user = user;
    }

    public ToUserEntity getToUser() {
        return toUser;
    }

    public void setToUser(ToUserEntity toUser) {
        this.toUser = toUser;
    }
}
