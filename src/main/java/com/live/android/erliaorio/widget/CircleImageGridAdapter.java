package com.live.android.erliaorio.widget;

import android.content.Context;
import android.widget.ImageView;

import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.ImageUtil;

import java.util.List;

/**
 * Grid adapter for circle images. Each URL loads with radius 8 through ImageUtil. do__5 defers to
 * the superclass and do__6 does nothing.
 */
class CircleImageGridAdapter extends com.jaeger.ninegridimageview.new__2<CircleImage> {
    final CircleListView.CircleViewHolder holder;

    CircleImageGridAdapter(CircleListView.CircleViewHolder circleViewHolder) {
        this.holder = circleViewHolder;
    }

    @Override
    protected ImageView do__5(Context context) {
        return super.do__5(context);
    }

    @Override
    protected void do__6(Context context, ImageView imageView, int i, List<CircleImage> list) {

    }

    @Override
    protected void do__7(Context context, ImageView imageView, CircleImage circleImage) {
        ImageUtil.setImageWithWithRadius(context, circleImage.getUrl(), imageView, 8);
    }
}
