/*
 * Declares the two steps a privacy-mode auth initializer must provide: startup with debug flag,
 * and config callback registration.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;

public abstract class AuthInitializer {

    public abstract void init(Context context, Boolean isDebug);

    public abstract void setCallback(ConfigLoader.ConfigCallback shanYanCallback);

}
