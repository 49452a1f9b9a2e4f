/*
 * Gathers device details from Android system services. getNetworkType reports the active
 * connection type. getDeviceInfo joins getImei, Build fields and display metrics into one
 * key=value string and keeps it in a static field, so later calls return that string whatever
 * context they pass.
 */
package sdk.common.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo {
    private static String cachedDeviceInfo = null;
    static String cachedImei;

    public static String getImei(Context context) {
        String str = cachedImei;
        // A null or empty cachedImei falls through to a telephony lookup, and the result is not
        // stored back.
        if (str != null && str.length() > 0) {
            return cachedImei;
        }
        if (context == null) {
            return "";
        }
        // Any exception from the service lookup or getDeviceId, including a null service, yields
        // an empty string.
        try {
            return ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // With no connectivity service or no active network, the answer is MOBILE rather than
        // null.
        if (connectivityManager == null) {
            return "MOBILE";
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null ? activeNetworkInfo.getTypeName() : "MOBILE";
    }

    /** Builds a query-string style device description once and caches it; returns null on failure. */
    public static String getDeviceInfo(Context context) {
        try {
            // Only a successful build fills the cache, so a failed attempt is retried on the next
            // call.
            if (cachedDeviceInfo == null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                StringBuilder sb = new StringBuilder();
                sb.append("imei=");
                sb.append(getImei(context));
                sb.append("&model=");
                sb.append(Build.MODEL);
                sb.append("&os=");
                sb.append(Build.VERSION.RELEASE);
                sb.append("&apilevel=");
                sb.append(Build.VERSION.SDK_INT);
                sb.append("&display=");
                sb.append(displayMetrics.widthPixels);
                sb.append("*");
                sb.append(displayMetrics.heightPixels);
                sb.append("&manu=");
                sb.append(Build.MANUFACTURER);
                sb.append("&");
                // Gives a string like imei=...&model=X&os=11&apilevel=30&display=1080*1920&manu=Y&
                // with a trailing ampersand. A null IMEI appears as the text null.
                cachedDeviceInfo = sb.toString();
            }
            return cachedDeviceInfo;
        } catch (Exception e) {
            return null;
        }
    }
}
