package sdk.connect.login.auth;

import android.content.Context;

/**
 * Stand-in for the QQ Connect auth holder (sdk.connect.login.auth, the SDK's QQAuth): holds the
 * app id's {@link AuthToken}, which stays without an access token since no QQ login can happen
 * here.
 */
public class QQAuth {
    private final AuthToken token;
    private final Context context;

    private QQAuth(String appId, Context context) {
        this.token = new AuthToken(appId);
        this.context = context;
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId, context);
    }
}
