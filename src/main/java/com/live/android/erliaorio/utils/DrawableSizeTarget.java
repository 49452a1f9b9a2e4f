/*
 * Glide target that, once a drawable loads, resizes the ImageView's layout params so the longer
 * intrinsic side equals size and the shorter side keeps the image's aspect ratio, then shows the
 * drawable.
 */
package com.live.android.erliaorio.utils;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 按图片宽高比缩放 ImageView，较长的一边等于指定尺寸
 */

class DrawableSizeTarget extends SimpleTarget<Drawable> {

    final ImageView imageView;

    final int size;

    DrawableSizeTarget(ImageView imageView, int size) {
        this.imageView = imageView;
        this.size = size;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        int height = resource.getIntrinsicHeight();
        int width = resource.getIntrinsicWidth();
        System.out.println(height + "-------" + width);
        // Intrinsic sizes come straight from the drawable, and this branch picks which side is
        // longer, or treats a square as its own case.
        if (height == width) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = layoutParams.width = size;
            imageView.setLayoutParams(layoutParams);
        } else if (height > width) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Integer division truncates, so with size 200 and a 100-wide, 300-tall image the
            // width becomes 200*100/300 = 66.
            layoutParams.width = size * width / height;
            layoutParams.height = size;
            imageView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = size;
            // For a 400-wide, 100-tall image and size 200, the height becomes 200*100/400 = 50.
            layoutParams.height = size * height / width;
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setImageDrawable(resource);
    }

}
