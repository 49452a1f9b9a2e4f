/*
 * Checks whether the device can run face capture: first the Android API level, then, on the
 * Android platform and unless the caller skips it, whether a front camera exists.
 */
package com.alipay.zoloz.toyger.util;

import android.os.Build;

import com.alipay.android.phone.zoloz.camera.CameraPlatform;

import app.camera.CameraHelper;
import app.core.util.LogUtil;

import java.lang.reflect.Field;

public class EnvironmentChecker {
    // Android versions below API 18 are not supported.
    private boolean isSdkTooOld() {
        // Build.VERSION.SDK holds the API level as a string, so "17" parses to 17 and counts as
        // too old.
        String sdkVersion = Build.VERSION.SDK;
        return sdkVersion != null && Integer.parseInt(sdkVersion) < 18;
    }

    public EnvError checkEnvironment(boolean skipCameraCheck) {
        // Returned when neither check fails; an old OS is reported before a missing camera.
        EnvError check = EnvError.ENV_ERROR_INVALID;
        if (isSdkTooOld()) {
            return EnvError.ENV_ERROR_LOW_OS;
        }
        if ("Android".equals(getPlatformName()) && !skipCameraCheck && CameraHelper.getFrontCameraId() == -1) {
            return EnvError.ENV_ERROR_NO_FRONT_CAMERA;
        }
        return check;
    }

    // Reads the platform name from the camera module's static field, falling back to "Android".
    public static String getPlatformName() {
        try {
            Field field = CameraPlatform.class.getField("do");
            field.setAccessible(true);
            return (String) field.get(CameraPlatform.class);
        } catch (NoSuchFieldException e) {
            LogUtil.warn(e);
            return "Android";
        } catch (IllegalAccessException e) {
            LogUtil.warn(e);
            return "Android";
        }
    }
}
