/*
 * Draws the nine-grid images in the circle detail list's header. Each CircleImage's URL is loaded
 * through ImageUtil with a corner radius of 8, as the content screen's adapter does, and cells use
 * the library's default ImageView.
 */
package com.live.android.erliaorio.activity.circle;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.ImageUtil;

import java.util.List;

class HeaderImageAdapter extends NineGridImageViewAdapter<CircleImage> {
    final CircleDetailActivity.CircleDetailAdapter.HeaderViewHolder holder;
    HeaderImageAdapter(CircleDetailActivity.CircleDetailAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, CircleImage s) {
        // Every item must be non-null, since getUrl is called directly; a tag with a null URL is
        // passed on to ImageUtil as is.
        ImageUtil.setImageWithWithRadius(context, s.getUrl(), imageView, 8);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        // Returns the base class's view unchanged, so header cells look the same as the library
        // default.
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<CircleImage> list) {
    }

}
