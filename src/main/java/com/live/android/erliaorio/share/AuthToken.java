/*
 * Serializable holder for a QQ login result: access token, open id, and the expiry time as a
 * string of epoch milliseconds, as AuthTokenListener fills it in.
 */
package com.live.android.erliaorio.share;

import java.io.Serializable;

public class AuthToken implements Serializable {
    private String accessToken;
    private String expiresAt;
    private String openId;

    public String getExpiresAt() {
        return this.expiresAt;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }
}
