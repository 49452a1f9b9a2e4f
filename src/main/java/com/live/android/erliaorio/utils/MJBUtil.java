/*
 * Answers build and channel questions for the rest of the app. Channel checks read the channel
 * string from CommTool and test it for substrings or prefixes. The per-app flags are fixed
 * constants, and only isYYApp returns true, so the YY-gated checks depend on the channel alone and
 * isErliaoKSChannel is always false.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.text.TextUtils;

import com.live.android.erliaorio.app.ErliaoApplication;

public class MJBUtil {
    private static final String ERLIAO_APP = "com.live.android.erliaorio";
    private static final String HUAPAN_APP = "com.video.link.heart";
    private static final String AP_APP = "com.anhei.vp";
    private static final String MS_APP = "top.imnx.nuanxin";

    private static final String HUALIAN_APP = "com.live.android.flower.love";
    private static final String YY_APP = "com.live.android.yy";

    private static final String YY_MALE_GROUP_CHANNEL_PREFIX = "YY_GH_M";
    private static final String YY_FEMALE_GROUP_CHANNEL_PREFIX = "YY_GH_W";

    /**
     * Reads the channel id through a separate channel reader on the application instance, not
     * through CommTool as the other methods do.
     */
    public static String getChannel() {
        String channel = app.channel.HumeChannelReader.getChannelId(ErliaoApplication.getInstance());
        return channel;
    }

    //渠道为空时视为YY_SD
    public static String getChannelName(Context context) {
        String channel = CommTool.getChannel(context);
        if (TextUtils.isEmpty(channel) || !channel.equals(CommTool.getChannel(context))) {
            channel = "YY_SD";
        }
        return channel;
    }

    /**
     * A substring test, so any channel containing QQ anywhere matches, YY_QQ included.
     */
    public static boolean isQQChannel(Context context) {
        String channel = CommTool.getChannel(context);
        return channel.contains("QQ");
    }

    /**
     * 邀请渠道
     */
    public static boolean isINVITEChannel(Context context) {
        String channel = CommTool.getChannel(context);
        return channel.contains("INVITE");
    }

    /**
     * 视频关闭背景
     */
    public static boolean isCloseVideoBackground(Context context) {
        return true;
    }

    /**
     * 华恋
     */
    public static boolean isHualianApp(){
        return false;
    }

    /**
     * YY
     */
    public static boolean isYYApp(){
        return true;
    }

    /**
     * 渠道 YY_QQ
     */
    public static boolean isYYQQChannel(Context context){
        if (isYYApp()) {
            String channel = CommTool.getChannel(context);
            return channel.contains("YY_QQ");
        }
        return false;
    }

    /**
     * 渠道 YY_SD
     */
    public static boolean isYYSDChannel(){
        String channel = CommTool.getChannel(ErliaoApplication.getInstance());
        return channel.contains("YY_SD");
    }

    /**
     * 是否是市场渠道
     */
    public static boolean isForMarket(Context context){
        // Goes through getChannelName, so an empty channel counts as YY_SD and therefore as
        // market. Matching is by substring: for example, any channel containing MI or HW anywhere
        // qualifies.
        boolean isMarket = false;
        String channel = getChannelName(context);
        if(channel.contains("QQ") ||
                channel.contains("VIVO") ||
                channel.contains("OPPO") ||
                channel.contains("MI") ||
                channel.contains("HW") ||
                channel.contains("YY_SD")){
            isMarket = true;
        }
        return isMarket;

    }

    /**
     * erliao
     */
    public static boolean isErliaoApp(){
        return false;
    }

    /**
     * 华烹
     */
    public static boolean isHPApp(){
        return false;
    }

    /**
     * AP
     */
    public static boolean isAPAPP(){
        return false;
    }

    /**
     * 暖信 top.imnx.nuanxin
     */
    public static boolean isMSApp(){
        return false;
    }


    /**
     * erliaorio KS渠道
     */
    public static boolean isErliaoKSChannel() {
        return isErliaoApp() && CommTool.getChannel(ErliaoApplication.getInstance()).contains("KS");
    }


    /**
     * 暖信渠道
     */
    public static boolean isMSChannel() {
        return CommTool.getChannel(ErliaoApplication.getInstance()).contains("MS");
    }

    /**
     * 是否是YY_GH_W渠道
     */
    public static boolean isYYFemaleGroupChannel(Context context){
        // A prefix test, so YY_GH_W followed by any suffix matches.
        String channelName = CommTool.getChannel(context);
        return isYYApp() && channelName.startsWith(YY_FEMALE_GROUP_CHANNEL_PREFIX);
    }

    /**
     * 是否是YY_GH_W或YY_GH_M渠道
     */
    public static boolean isYYGroupChannel(Context context){
        String channelName = CommTool.getChannel(context);
        return isYYApp() && (channelName.startsWith(YY_FEMALE_GROUP_CHANNEL_PREFIX)
                || channelName.startsWith(YY_MALE_GROUP_CHANNEL_PREFIX));
    }

}
