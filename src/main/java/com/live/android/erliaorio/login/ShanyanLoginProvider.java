/*
 * Connects LoginProvider to the one-key login SDK. init starts SDK setup with the application
 * context and an InitResultListener that sets initialized. login then applies the UI config and
 * opens the authorization page, routing status and token results to the caller's callback.
 */
package com.live.android.erliaorio.login;

import android.content.Context;

import com.live.android.erliaorio.utils.CLUtil;

public class ShanyanLoginProvider implements LoginProvider {
    boolean initialized = false;

    @Override
    public void init(Context context) {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(context.getApplicationContext(), "YOUR_SHANYAN_APP_ID",
                new InitResultListener(this));
    }

    @Override
    public void login(Context context, LoginCallback callback) {
        // Stays false while SDK setup is still pending and after any init code other than 1022.
        if (!initialized) {
            callback.onFail("一键登录初始化失败");
            return;
        }

        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(CLUtil.getSYUIConfig(context));
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false,
                new AuthResultListener(this, callback),
                new TokenResultListener(this, callback));
    }
}
