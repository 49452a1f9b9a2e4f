package com.live.android.erliaorio.app;

/**
 * Event codes read by the message tab and the profile editor. Each shares its value with the
 * sender that posts it.
 */
public class MessageEventToken {

    /**
     * A new message was stored (EventConstants.EVENT_NEW_MESSAGE).
     */
    public static final int SHOW_TALK_REMIND_MESSAGE = EventCodes.NEW_MESSAGE;

    /**
     * A message sent from this account elsewhere was synced (EventConstants.EVENT_SYNC_CHATTING).
     */
    public static final int SHOW_TALK_REMIND = 52;

    /**
     * A user came online, shown only to female users.
     */
    public static final int SHOW_ONLINE_REMIND_MESSAGE = EventCodes.USER_ONLINE_STATUS;

    /**
     * A user came online.
     */
    public static final int GET_ONLINE_REMIND = EventCodes.USER_ONLINE;

    /**
     * A message was recalled; the data is "code<>fid".
     */
    public static final int VISITOR_MESSAGE = EventCodes.DELETE_USER_MESSAGES;

    /**
     * A love-wall gift message arrived.
     */
    public static final int SHOW_FLOAT_GIFT_MESSAGE = EventCodes.GIFT_MESSAGE;

    /**
     * Greetings were sent, so the unread marks can be cleared.
     */
    public static final int SHOW_SAY_HI_MESSAGE_SUCCESS = 54;

    /**
     * A profile field was edited; the index is the field type and the object the new value
     * (EditAboutNameActivity and SelectJobTypeActivity post KeywordTokens.gotoKeyword).
     */
    public static final int EDIT_INFO_EVENT = 22;

    /**
     * The user left the profile editor to log in again.
     */
    public static final int RESTART_LOGIN_EVENT = 57;
}
