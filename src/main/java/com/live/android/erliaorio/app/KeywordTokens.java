package com.live.android.erliaorio.app;

/**
 * Shared integer codes. The fields are public static and not final, so any code can reassign them.
 */
public class KeywordTokens {
    public static int doKeyword = 1;
    public static int ifKeyword = 3;
    public static int forKeyword = 6;
    public static int intKeyword = 7;
    public static int newKeyword = 8;
    public static int tryKeyword = 9;
    public static int byteKeyword = 10;
    public static int caseKeyword = 16;
    public static int charKeyword = 17;
    public static int elseKeyword = 21;
    public static int gotoKeyword = 22;
    public static int longKeyword = 23;
    public static int thisKeyword = 24;
    public static int voidKeyword = 25;
    public static int breakKeyword = 26;
    public static int catchKeyword = 27;
    public static int classKeyword = 28;
    public static int constKeyword = 29;
    public static int finalKeyword = 30;
    public static int floatKeyword = 31;
    public static int shortKeyword = 32;
    public static int superKeyword = 33;
    /**
     * A chat message received while its chat is open (posted by NotifierLocal as 45).
     */
    public static int chatMessageReceived = 45;
    public static int chatMessageForward = EventConstants.EVENT_NEW_MESSAGE;
    public static int contactMessageUpdate = EventConstants.EVENT_SYNC_CHATTING;
    public static int messageListUpdate = EventConstants.EVENT_SYS_MESSAGE;
    /**
     * A recall or call notice from the other side ("95270<>fid" / "95271<>fid"), which
     * AppBroadcastMsgProcessor posts as classKeyword.
     */
    public static int serverCommand = classKeyword;
}
