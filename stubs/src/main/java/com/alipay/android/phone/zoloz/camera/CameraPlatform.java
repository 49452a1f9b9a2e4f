package com.alipay.android.phone.zoloz.camera;

/**
 * Stand-in for the ZOLOZ camera platform holder. It has no platform field, so
 * EnvironmentChecker.getPlatformName falls back to "Android" and probes the Android camera.
 */
public class CameraPlatform {
}
