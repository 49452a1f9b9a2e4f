/*
 * Login backend contract that LoginManager drives through init, then login.
 */
package com.live.android.erliaorio.login;

import android.content.Context;

public interface LoginProvider {
    void init(Context context);

    void login(Context context, LoginCallback callback);
}
