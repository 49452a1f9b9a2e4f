/*
 * Holds one app's access token and open id with an absolute expiry time in milliseconds; isValid
 * is true only while a token is set and the clock is still before that expiry.
 */
package sdk.connect.login.auth;

public class AuthToken {

    private String accessToken;
    private String openId;
    private String appId;
    private int version = 1;
    private long expireTime = -1;

    public AuthToken(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isValid() {
        return accessToken != null
               && System.currentTimeMillis() < expireTime;
    }

    public void setAccessToken(String accessToken, String expiresIn) throws
            NumberFormatException {
        this.accessToken = accessToken;
        // A null lifetime leaves expiry at zero, so the token reads as invalid; a lifetime of
        // "7200" seconds sets expiry to now plus 7,200,000 ms.
        this.expireTime = 0;
        if (expiresIn != null) {
            this.expireTime = System.currentTimeMillis() + 1000 *
                              Long.parseLong(expiresIn);
        }
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
