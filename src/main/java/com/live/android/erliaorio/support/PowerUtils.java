/*
 * Wraps PowerManager for wake locks. isScreenOn chooses isScreenOn or isInteractive by API level,
 * and the other methods use it to decide when to act. The screen wake locks are taken only while
 * the screen is off and time out after 3000 ms. The proximity lock is taken only while the screen
 * is on and is kept in a static field until releaseTaggedWakeLock.
 */
package com.live.android.erliaorio.support;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public class PowerUtils {

    /** The proximity lock of acquireTaggedWakeLock, kept until releaseTaggedWakeLock. */
    private static PowerManager.WakeLock proximityLock;

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService("power");
        // isInteractive is available from API 20, so older devices fall back to the deprecated
        // isScreenOn.
        if (Build.VERSION.SDK_INT < 20) {
            return pm.isScreenOn();
        }
        return pm.isInteractive();
    }

    public static void acquireScreenWakeLock(Context context) {
        if (!isScreenOn(context)) {
            // Acquired only when the screen is off; released automatically after 3000 ms.
            PowerManager.WakeLock wl = ((PowerManager) context.getSystemService("power")).newWakeLock(268435462, "erliao:message");
            wl.acquire(3000L);
        }
    }

    public static void acquireScreenWakeLockTimed(Context context) {
        if (!isScreenOn(context)) {
            PowerManager.WakeLock wl = ((PowerManager) context.getSystemService("power")).newWakeLock(268435462, "erliao:message");
            wl.acquire(3000L);
        }
    }

    /**
     * 屏幕亮着时获取距离感应熄屏锁
     *
     * @param context context
     * @param tag     wake lock 的标签
     */
    public static void acquireTaggedWakeLock(Context context, String tag) {
        if (isScreenOn(context)) {
            int wakeLockType = 32;
            try {
                // Read by reflection from the platform field; if that fails, the preset value
                // stays.
                wakeLockType = PowerManager.class.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK").getInt(null);
            } catch (Throwable t) {
            }
            try {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // The lock is created once with the first tag given; later calls reuse it and
                // ignore their own tag.
                if (proximityLock == null) {
                    proximityLock = pm.newWakeLock(wakeLockType, tag);
                }
                // Checked so that repeated calls do not stack acquisitions, since a
                // reference-counted wake lock would need as many releases.
                if (!proximityLock.isHeld()) {
                    proximityLock.acquire();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Releases the proximity lock that acquireTaggedWakeLock holds, if any.
     */
    public static void releaseTaggedWakeLock() {
        if (proximityLock != null && proximityLock.isHeld()) {
            proximityLock.release();
        }
    }
}
