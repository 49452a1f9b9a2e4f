package com.live.android.erliaorio.widget;

import android.content.Context;
import android.widget.ImageView;

import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.ImageUtil;

import java.util.List;

/**
 * Grid adapter for circle images. Each URL loads with radius 8 through ImageUtil. generateImageView
 * defers to the superclass and onItemImageClick does nothing.
 */
class CircleImageGridAdapter extends com.jaeger.ninegridimageview.NineGridImageViewAdapter<CircleImage> {
    final CircleListView.CircleViewHolder holder;

    CircleImageGridAdapter(CircleListView.CircleViewHolder circleViewHolder) {
        this.holder = circleViewHolder;
    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int i, List<CircleImage> list) {

    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, CircleImage circleImage) {
        ImageUtil.setImageWithWithRadius(context, circleImage.getUrl(), imageView, 8);
    }
}
