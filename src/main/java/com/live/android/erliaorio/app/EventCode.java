package com.live.android.erliaorio.app;

/**
 * Event codes read by the login guide screen.
 */
public class EventCode {

    /**
     * The WeChat auth code; the event object is the code (WXEntryActivity posts
     * KeywordTokens.ifKeyword).
     */
    public static final int WECHAT_LOGIN_CODE = 3;

    /**
     * Login finished, so the guide screen closes.
     */
    public static final int FINISH_LOGIN = EventCodes.LOGIN_SUCCESS;
}
