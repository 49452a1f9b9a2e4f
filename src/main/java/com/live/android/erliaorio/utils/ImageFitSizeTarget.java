/*
 * Glide target that resizes an ImageView to fit inside a size-by-size box while keeping the
 * drawable's intrinsic aspect ratio, then shows the drawable. The longer side becomes size and the
 * shorter side is scaled down with integer division.
 */
package com.live.android.erliaorio.utils;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ImageFitSizeTarget extends SimpleTarget<Drawable> {
    final int size;
    final ImageView view;

    ImageFitSizeTarget(ImageView view, int size) {
        this.view = view;
        this.size = size;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        int height = resource.getIntrinsicHeight();
        int width = resource.getIntrinsicWidth();
        System.out.println(height + "-------" + width);
        if (height == width) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = params.width = size;
            view.setLayoutParams(params);
        } else {
            if (height > width) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Portrait case: a drawable 400 high and 200 wide with size 300 gets width
                // 200*300/400 = 150 and height 300.
                params.width = width * size / height;
                params.height = size;
                view.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = params.height = size;
                // Landscape case: width stays size and height is scaled, so 200 high by 400 wide
                // with size 300 gives width 300 and height 150.
                params.height = height * size / width;
                view.setLayoutParams(params);
            }
        }
        view.setImageDrawable(resource);
    }
}
