/*
 * Adapts the SDK's authorization-page status callback to LoginCallback.onResult: code 1000 reports
 * true and every other code reports false. The result text and the stored provider are not read.
 */
package com.live.android.erliaorio.login;

class AuthResultListener implements com.chuanglan.shanyan_sdk.callback.StatusCallback {
    final ShanyanLoginProvider provider;
    final LoginCallback callback;

    AuthResultListener(ShanyanLoginProvider shanyanLoginProvider, LoginCallback loginCallback) {

        this.provider = shanyanLoginProvider;
        this.callback = loginCallback;
    }

    @Override
    public void onStatus(int code, String result) {
        if (1000 == code) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }

    }
}
