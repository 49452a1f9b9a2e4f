package com.live.android.erliaorio.bean;

/**
 * The type codes of room (call) messages. A room message carries the code both as "type" and as
 * "subType". The duration, income and blur codes are also the names of the IM commands that carry
 * those messages.
 */
public class RoomMessageType {

    /**
     * Chat text; the body is a ChannelMsgEntity.
     */
    public static final int ROOM_IM_TEXT = 2101;

    /**
     * A gift; the body is a ChannelGiftEntity.
     */
    public static final int ROOM_IM_GIFT = 2102;

    /**
     * A gift with a full-screen effect; the body is a ChannelGiftEntity.
     */
    public static final int ROOM_IM_GIFT_E = 2103;

    /**
     * A system line shown in the chat; the body is a ChannelMsgEntity.
     */
    public static final int ROOM_IM_SYSTEM_SCREEN = 2104;

    /**
     * The caller's balance is about to run out; the body is the notice text.
     */
    public static final int ROOM_DURATION_NOTENOUGH = 2202;

    /**
     * The host's income so far; the body is a ChannelMsgIncome.
     */
    public static final int ROOM_ANCHOR_INCOME = 2203;

    /**
     * A video blur was switched on or off; the body is a ChannelMsgBlur.
     */
    public static final int ROOM_BLUR_OPERATION = 2204;
}
