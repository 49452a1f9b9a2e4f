/*
 * Mutable settings for one extra UI element: click-to-close flag and callback, plus width, height,
 * margin, gravity and an anchor view.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

import com.chuanglan.shanyan_sdk.callback.ViewCallback;

public class UiElementConfig {
    public boolean finishOnClick;
    public ViewCallback listener;
    public int width, height, margin, gravity;
    public View anchorView;
}
