package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.callback.InitCallback;
import com.chuanglan.shanyan_sdk.callback.MessageCallback;
import com.chuanglan.shanyan_sdk.callback.StatusCallback;
import com.chuanglan.shanyan_sdk.privacy.LoginPageConfig;
import com.chuanglan.shanyan_sdk.process.ShanYanInitializer;

/**
 * Stand-in for the Shanyan one-click login entry (com.chuanglan.shanyan_sdk.OneKeyLoginManager):
 * hands each call on to the SDK's own {@link ShanYanInitializer}.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The result (1022 when ready) comes through the listener.
     */
    public void init(Context context, String appId, InitCallback listener) {
        ShanYanInitializer.getInstance().initialize(0, context, appId, listener);
    }

    public void setAuthThemeConfig(LoginPageConfig config) {
        ShanYanInitializer.getInstance().setUiConfigs(null, null, config);
    }

    /**
     * Opens the auth page: its opening (1000) or failure comes through openListener, and the
     * login token or the user's back (1011) through loginListener.
     */
    public void openLoginAuth(boolean isFinish, StatusCallback openListener, MessageCallback loginListener) {
        AuthFlags.useNewFlow = false;
        AuthFlags.totalStartTime = SystemClock.uptimeMillis();
        ShanYanInitializer.getInstance().setAuthOptions(isFinish, openListener, loginListener);
    }
}
