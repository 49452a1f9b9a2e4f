/*
 * Receives login outcomes: the token on success, the page status, or error text.
 */
package com.live.android.erliaorio.login;

public interface LoginCallback {
    void onSuccess(int code, String token);

    void onResult(boolean authResult);

    void onFail(String error);
}
