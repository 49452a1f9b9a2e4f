/*
 * String keys naming the two share destinations, QQ and QQ zone.
 */
package com.live.android.erliaorio.share;

public class ShareTarget {
    public static String qqTarget = "qq";
    public static String qqZoneTarget = "qqzone";
}
