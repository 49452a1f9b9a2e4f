/*
 * Opens the image preview when a grid cell is tapped on the circle content screen. The activity
 * first records where the post's images sit on screen, then GPreviewBuilder gets the tapped list
 * and index and is launched.
 */
package com.live.android.erliaorio.activity.circle;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.GsonTools;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

class CircleContentImageClickListener implements ItemImageClickListener<CircleImage> {
    final CircleContentActivity activity;
    CircleContentImageClickListener(CircleContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int index, List<CircleImage> list) {
        //查找ImageView在当前屏幕的位置进行预览动画
        activity.computeBounds(activity.circle.getImgUrlList());
        // Bounds come from activity.circle's image list, not the list argument, so the preview
        // animation lines up only when the two match in order and length.
        GPreviewBuilder builder = GPreviewBuilder.from(activity);
        // The whole circle is also sent as JSON under the key "DATA", and index picks the image
        // shown first.
        builder.setData(list)
                .setSingleFling(true)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start("DATA", GsonTools.toJson(activity.circle));

    }

}
