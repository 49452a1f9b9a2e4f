package com.live.android.erliaorio.app;

/**
 * Event codes carried by MessageEvent on the default EventBus. A code that pairs with a sender
 * posting a KeywordTokens value takes that value, so sender and subscriber meet.
 */
public class EventCodes {

    /**
     * A new chat or system message was stored (NotifierLocal, EventConstants.EVENT_NEW_MESSAGE).
     */
    public static final int NEW_MESSAGE = 51;

    /**
     * A call signal from the peer; the event object is a CallSignalMessageInfo
     * (MessageReceiveListener posts KeywordTokens.thisKeyword).
     */
    public static final int CALL_SIGNAL = 24;

    /**
     * The network quality changed while in a room (MainActivity posts KeywordTokens.charKeyword).
     */
    public static final int NETWORK_STATUS = 17;

    /**
     * Login finished and the main screen is open (the same code SelectGenderActivity and
     * MainActivity post as KeywordTokens.elseKeyword).
     */
    public static final int LOGIN_SUCCESS = 21;

    /**
     * A user came online; the event data is the OnlineUser JSON (AppBroadcastMsgProcessor posts
     * KeywordTokens.finalKeyword for loginType 0).
     */
    public static final int USER_ONLINE_STATUS = 30;

    /**
     * A user came online; the event data is the OnlineUser JSON (AppBroadcastMsgProcessor posts
     * KeywordTokens.constKeyword for any other loginType).
     */
    public static final int USER_ONLINE = 29;

    /**
     * A message was recalled; the event data is "code<>fid" (AppBroadcastMsgProcessor posts
     * KeywordTokens.classKeyword).
     */
    public static final int DELETE_USER_MESSAGES = 28;

    /**
     * A love-wall gift; the event object is a GiftMessageInfo (AppBroadcastMsgProcessor posts
     * KeywordTokens.floatKeyword).
     */
    public static final int GIFT_MESSAGE = 31;

    /**
     * The work-station selfie was uploaded.
     */
    public static final int selfieUploaded = 55;

    /**
     * The circle lists should reload.
     */
    public static final int CIRCLE_REFRESH = 56;
}
