/*
 * Receives the one-key login outcome for the login guide. A success callback with code 1000 passes
 * the token to the activity's loginByToken, and a failure is shown as a toast.
 */
package com.live.android.erliaorio.activity.unlogin;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.login.LoginCallback;

class LoginGuideOneKeyLoginListener implements LoginCallback {
    final LoginGuideActivity activity;

    LoginGuideOneKeyLoginListener(LoginGuideActivity loginGuideActivity) {
        this.activity = loginGuideActivity;
    }

    @Override
    public void onSuccess(int code, String token) {
        // A success callback with any other code is dropped without feedback; onResult is ignored
        // entirely.
        if (code == 1000) {
            this.activity.loginByToken(token);
        }
    }

    @Override
    public void onResult(boolean result) {
    }

    @Override
    public void onFail(String message) {
        // A failure passes the prefixed message to showToast.
        ErliaoApplication.getInstance().showToast("一键登录失败: " + message);
    }
}
