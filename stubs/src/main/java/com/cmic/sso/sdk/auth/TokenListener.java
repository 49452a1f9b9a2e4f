package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for the China Mobile auth SDK result listener (com.cmic.sso.sdk.auth).
 */
public interface TokenListener {
    void onGetTokenComplete(int type, JSONObject result);
}
