package com.live.android.erliaorio.widget;

import android.content.Context;
import android.widget.ImageView;

import com.live.android.erliaorio.activity.preview.CustomImagePreviewActivity;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.GsonTools;

import java.util.List;

/**
 * Opens the preview for a circle post's image grid, starting at the tapped index i.
 */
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
        holder.computeBoundsBackward(list);
        // Type 3 builds the preview from the activity without do__7. Other types build it from the
        // fragment with CustomImagePreviewActivity. Both pass the post as JSON under "DATA".
        if (adapter.circleListView.type == 3) {
            com.previewlibrary.new__2 icat = com.previewlibrary.new__2.do__5(adapter.circleListView.activity);
            icat.do__8(list);
            icat.do__11(true);
            icat.do__9(i);
            icat.do__10(com.previewlibrary.new__2.do__2.Dot);
            icat.do__13("DATA", GsonTools.toJson(circle));
        } else {
            com.previewlibrary.new__2 icat = com.previewlibrary.new__2.do__6(adapter.circleListView.fragment);
            icat.do__7(CustomImagePreviewActivity.class);
            icat.do__8(list);
            icat.do__11(true);
            icat.do__9(i);
            icat.do__10(com.previewlibrary.new__2.do__2.Dot);
            icat.do__13("DATA", GsonTools.toJson(circle));
        }
    }
}
