package com.chuanglan.shanyan_sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Shanyan SDK device helpers (com.chuanglan.shanyan_sdk.utils). There is no SIM
 * here: the carrier of the phone comes from the system property "standin.phone.operator"
 * (CMCC, CUCC or CTCC; default CTCC).
 */
public class DeviceUtils {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /**
     * Runs the task on the main thread, after the caller's current work.
     */
    public static void runAsync(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static boolean isSdkReady(Context context) {
        return context != null;
    }

    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (context.getPackageName().equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The Android id, or an id kept for this install when there is none.
     */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        if (StringUtils.isNotEmpty(androidId)) {
            return androidId;
        }
        String id = SpUtils.getString(context, "installId", "");
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SpUtils.putString(context, "installId", id);
        }
        return id;
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSessionId(Context context) {
        return SESSION_ID;
    }

    public static String getOperatorType(Context context) {
        String operator = System.getProperty("standin.phone.operator", "CTCC");
        return "CMCC".equals(operator) || "CUCC".equals(operator) || "CTCC".equals(operator) ? operator : "Unknown_Operator";
    }

    public static String getCarrierName(Context context) {
        switch (getOperatorType(context)) {
            case "CMCC":
                return "中国移动";
            case "CUCC":
                return "中国联通";
            case "CTCC":
                return "中国电信";
            default:
                return "运营商";
        }
    }

    /**
     * The MCC and MNC of the carrier, e.g. "46003" for China Telecom.
     */
    public static String getSimOperator(Context context) {
        switch (getOperatorType(context)) {
            case "CMCC":
                return "46000";
            case "CUCC":
                return "46001";
            case "CTCC":
                return "46003";
            default:
                return "";
        }
    }

    public static String getSimSerialNumber(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String serial = manager == null ? null : manager.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (Exception e) {
            return "";
        }
    }
}
