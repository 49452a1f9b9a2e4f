/*
 * Mutable static defaults and numeric codes shared across the app: a file path, two default texts,
 * a broadcast action string, a 640x640 image size, a page size of 10 and many numeric codes. None
 * of the fields are final, so any code can reassign them at runtime.
 */
package com.live.android.erliaorio.app;

public class AppConstants {
    public static String defaultFilePath = "your file path";
    public static String defaultTextFor = "";
    /**
     * ErliaoApplication.requestUrl passes this text to UrlRequest.request as its first argument.
     */
    public static String defaultTextIf = "";
    public static String actionActivityFinish = "com.live.android.erliaorio.action.activity.finish";

    public static int imageHeight = 640;
    public static int imageWidth = 640;
    public static int breakCode = 10;
    /**
     * Has no initializer, so it starts at 0 like any int field.
     */
    public static int byteCode;
    public static int caseCode = 2;
    public static int catchCode = 11;
    public static int charCode = 1;
    public static int classCode = 12;
    public static int constCode = 10;
    public static int elseCode = 3;
    public static int finalCode = 1;
    public static int gotoCode = 6;
    public static int longCode = 7;
    public static int thisCode = 8;
    public static int voidCode = 9;
    public static int PAGE_SIZE = 10;
    /**
     * Upload types sent as "type" when asking for an upload token, numbered in the order of
     * ImageType from 1; chat voice (6) is also sent as gotoCode.
     */
    public static int userHeadType = 1;
    public static int userBgType = 2;
    public static int sendPicType = 3;
    public static int feedbackType = 4;
    public static int checkType = 5;
    public static int sendVoiceType = 6;
    public static int userVoiceType = 7;
    public static int sayHiVoiceType = 8;
    public static int zoneType = 9;
    public static int cardType = 10;
    public static int greetVoiceType = 11;
}
