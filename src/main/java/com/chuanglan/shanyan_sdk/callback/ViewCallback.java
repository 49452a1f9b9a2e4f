/*
 * Callback that hands over an Android Context and a View.
 */
package com.chuanglan.shanyan_sdk.callback;

import android.content.Context;
import android.view.View;

public interface ViewCallback {
    public void onView(Context context, View view);
}
