package com.live.android.erliaorio.app;

/**
 * Event codes posted by NotifierLocal when it stores an incoming message.
 */
public class EventConstants {

    /**
     * A new chat or system message was stored; the event object is the MessageInfo.
     */
    public static final int EVENT_NEW_MESSAGE = EventCodes.NEW_MESSAGE;

    /**
     * A message this account sent from another device was stored.
     */
    public static final int EVENT_SYNC_CHATTING = MessageEventToken.SHOW_TALK_REMIND;

    /**
     * A system message arrived while its list was open.
     */
    public static final int EVENT_SYS_MESSAGE = 53;
}
