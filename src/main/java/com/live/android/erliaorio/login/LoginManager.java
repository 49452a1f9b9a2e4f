/*
 * Lazily created singleton that keeps the Context passed to init and forwards login to a fixed
 * ShanyanLoginProvider. init must come first, because login passes the stored Context, which is
 * null until init has run.
 */
package com.live.android.erliaorio.login;

import android.content.Context;

public class LoginManager {
    private static LoginManager instance;
    private Context context;
    private LoginProvider provider = new ShanyanLoginProvider();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        provider.init(context);
    }

    public void login(LoginCallback callback) {
        provider.login(context, callback);
    }
}
