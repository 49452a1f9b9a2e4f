package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for NineGridImageView's click listener (com.jaeger.ninegridimageview): told which
 * image of the grid was tapped.
 */
public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
