/*
 * Abstract action that a caller runs against an Android Context it supplies.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;

public abstract class ContextTask {
    public abstract void apply(Context context);
}
