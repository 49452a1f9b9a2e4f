/*
 * Nine-grid image click handler that opens a full-screen preview of a circle post's images. It
 * first has the view holder compute bounds for the image list. It then builds a GPreviewBuilder
 * that opens on the tapped index, uses dot indicators and single-fling, and carries the post as
 * JSON.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.widget.ImageView;

import com.live.android.erliaorio.activity.preview.CustomImagePreviewActivity;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.GsonTools;

import java.util.List;

class CircleImagePreviewListener implements com.jaeger.ninegridimageview.ItemImageClickListener<CircleImage> {
    final CircleListView.CircleAdapter adapter;
    final CircleListView.CircleViewHolder holder;
    final Circle circle;

    CircleImagePreviewListener(CircleListView.CircleAdapter circleAdapter, CircleListView.CircleViewHolder circleViewHolder, Circle circle) {
        this.adapter = circleAdapter;
        this.holder = circleViewHolder;
        this.circle = circle;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int i, List<CircleImage> list) {
        // This runs before either builder starts, on the same list that is then passed to setData.
        holder.computeBoundsBackward(list);
        // Type 3 builds the preview from the activity without to(). Other types build it from the
        // fragment with CustomImagePreviewActivity. Both pass the post as JSON under "DATA".
        if (adapter.circleListView.type == 3) {
            // This branch needs adapter.circleListView.activity to be set.
            com.previewlibrary.GPreviewBuilder icat = com.previewlibrary.GPreviewBuilder.from(adapter.circleListView.activity);
            icat.setData(list);
            icat.setSingleFling(true);
            // i is the tapped cell's position within list, so the preview opens on that image.
            icat.setCurrentIndex(i);
            icat.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Dot);
            icat.start("DATA", GsonTools.toJson(circle));
        } else {
            // This branch needs adapter.circleListView.fragment to be set instead of activity.
            com.previewlibrary.GPreviewBuilder icat = com.previewlibrary.GPreviewBuilder.from(adapter.circleListView.fragment);
            icat.to(CustomImagePreviewActivity.class);
            icat.setData(list);
            icat.setSingleFling(true);
            icat.setCurrentIndex(i);
            icat.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Dot);
            icat.start("DATA", GsonTools.toJson(circle));
        }
    }
}
