package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the QQ Connect SDK entry (com.tencent.tauth.Tencent): there is no QQ app and no QQ
 * service here, so login and every share answer through {@link IUiListener#onError} on the main
 * thread, as on a device without QQ.
 */
public class Tencent {
    private final String appId;
    private Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        reportNoQq(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNoQq(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNoQq(listener);
    }

    /**
     * No QQ screen was ever opened, so no result belongs to QQ.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void releaseResource(Context context) {
        this.context = null;
    }

    private void reportNoQq(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final UiError error = new UiError(-1, "未安装QQ", "appId " + appId + ": QQ is not installed");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
