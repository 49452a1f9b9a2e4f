package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the China Mobile auth SDK login-button listener (com.cmic.sso.sdk.auth): told when
 * the auth page's login starts and completes.
 */
public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject json);

    void onLoginClickComplete(Context context, JSONObject json);
}
