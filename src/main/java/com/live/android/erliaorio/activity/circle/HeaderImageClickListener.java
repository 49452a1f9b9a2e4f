/*
 * Opens CustomImagePreviewActivity when an image in the detail header's grid is tapped. The header
 * holder first records where the images sit on screen, then GPreviewBuilder launches the preview
 * with the tapped list and index. The activity that starts it is reached through
 * holder.adapter.activity.
 */
package com.live.android.erliaorio.activity.circle;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.live.android.erliaorio.activity.preview.CustomImagePreviewActivity;
import com.live.android.erliaorio.bean.CircleImage;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

class HeaderImageClickListener implements ItemImageClickListener<CircleImage> {
    final CircleDetailActivity.CircleDetailAdapter.HeaderViewHolder holder;
    final CircleDetailActivity.CircleDetailAdapter adapter;
    HeaderImageClickListener(CircleDetailActivity.CircleDetailAdapter.HeaderViewHolder holder, CircleDetailActivity.CircleDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int index, List<CircleImage> list) {
        //查找ImageView在当前屏幕的位置进行预览动画
        holder.computeBoundsBackward(list);
        // Bounds are computed from the same list the preview receives, before the builder starts.
        GPreviewBuilder builder = GPreviewBuilder.from(holder.adapter.activity);
        // Unlike the content screen, a custom preview activity is chosen and no extra data is
        // attached. Index sets the first image shown, and the dot indicator marks the position.
        builder.to(CustomImagePreviewActivity.class)
                .setData(list)
                .setSingleFling(true)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

}
