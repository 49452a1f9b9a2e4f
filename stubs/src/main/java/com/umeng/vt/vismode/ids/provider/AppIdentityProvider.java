package com.umeng.vt.vismode.ids.provider;

import android.content.Context;

/**
 * Stand-in for the Umeng visual-tracking app identity (com.umeng.vt.vismode.ids.provider): the
 * app id and context the bindings belong to.
 */
public class AppIdentityProvider {
    private final String appId;
    private final Context context;

    public AppIdentityProvider(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }
}
