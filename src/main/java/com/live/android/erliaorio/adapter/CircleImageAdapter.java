/*
 * Tells the nine-grid image view in a CircleListAdapter row how to show each CircleImage: every
 * cell loads that image's URL through ImageUtil with a corner radius of 8, in the library's
 * default image view.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.ImageUtil;

import java.util.List;

class CircleImageAdapter extends NineGridImageViewAdapter<CircleImage> {
    final CircleListAdapter.CircleViewHolder holder;

    CircleImageAdapter(CircleListAdapter.CircleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    /**
     * Empty body, so a cell tap gives no action through this adapter.
     */
    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int i, List<CircleImage> list) {

    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, CircleImage s) {
        ImageUtil.setImageWithWithRadius(context, s.getUrl(), imageView, 8);
    }

}
