/*
 * Mutable settings for one clickable view: whether a click closes the page, the callback to
 * notify, the view itself and an enabled flag.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

import com.chuanglan.shanyan_sdk.callback.ViewCallback;

public class ClickItemHolder {
    public boolean finishOnClick;
    public ViewCallback listener;
    public View view;
    public boolean enabled;
}
