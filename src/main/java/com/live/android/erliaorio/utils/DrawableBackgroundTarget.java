/*
 * Glide target that applies the loaded drawable as the view's background rather than as image
 * content, so it works for any View; the transition argument is ignored.
 */
package com.live.android.erliaorio.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DrawableBackgroundTarget extends SimpleTarget<Drawable> {
    final View view;

    DrawableBackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        view.setBackground(drawable);
    }
}
