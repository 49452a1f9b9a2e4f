/*
 * Tells the nine-grid image view how to draw each CircleImage of a circle post. Every cell loads
 * the image's URL through ImageUtil with a corner radius of 8, and cell views come from the
 * library's default generator.
 */
package com.live.android.erliaorio.activity.circle;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.ImageUtil;

import java.util.List;

class CircleContentImageAdapter extends NineGridImageViewAdapter<CircleImage> {
    final CircleContentActivity activity;
    CircleContentImageAdapter(CircleContentActivity activity) {
        this.activity = activity;
    }
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, CircleImage circleImage) {
        ImageUtil.setImageWithWithRadius(context, circleImage.getUrl(), imageView, 8);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        // Returns the base class's view unchanged, so any cell styling comes from the library
        // default.
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<CircleImage> list) {
    }

}
