/*
 * Converts the QQ login response into an AuthToken and passes it to the helper's ResultCallback
 * with type code 25. Every failure path reports a null result with the same code, so callers tell
 * success apart only by a non-null result.
 */
package com.live.android.erliaorio.share;

import com.live.android.erliaorio.utils.CommTool;

import org.json.JSONObject;

class AuthTokenListener extends QqShareHelper.JsonUiListener {
    final QqShareHelper outer;

    @Override
    protected void handleJsonComplete(JSONObject jsonObject) {
        try {
            AuthToken authToken = new AuthToken();
            authToken.setAccessToken(jsonObject.getString("access_token"));
            authToken.setOpenId(jsonObject.getString("openid"));
            // expires_in is given in seconds; store the absolute expiry time in milliseconds
            authToken.setExpiresAt(String.valueOf(System.currentTimeMillis() + (Long.parseLong(jsonObject.getString("expires_in")) * 1000)));
            this.outer.listener.onResult(authToken, null, 25);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(CommTool.getErrorStack(e, -1));
            System.out.println(sb.toString());
            this.outer.listener.onResult(null, null, 25);
        }
    }

    AuthTokenListener(QqShareHelper qqShareHelper) {
        qqShareHelper.super();
        this.outer = qqShareHelper;
    }

    @Override
    protected void handleError(int code, String message) {
        // Keeps the base handling, then reports a null token to the caller.
        super.handleError(code, message);
        this.outer.listener.onResult(null, null, 25);
    }
}
