package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ShareTrace install-attribution service (cn.net.shoot.sharetracesdk.ShareTrace).
 * There is no trace service here: an install trace answers onError, as when the service cannot be
 * reached; a wake-up trace reports nothing.
 */
public class ShareTrace {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    public static void init(Application application) {
    }

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_SERVICE_UNAVAILABLE, "trace service unavailable");
            }
        });
    }

    public static void getWakeUpTrace(Intent intent, ShareTraceWakeUpListener listener) {
    }
}
