package com.umeng.vt.constants;

/**
 * Stand-in for the Umeng visual-tracking switches (com.umeng.vt.constants): 1 turns click or
 * exposure tracking on; both stay off, as no tracking configuration is ever downloaded here.
 */
public class AppMetaConstants {
    public static int isClick = 0;
    public static int isExposure = 0;
}
