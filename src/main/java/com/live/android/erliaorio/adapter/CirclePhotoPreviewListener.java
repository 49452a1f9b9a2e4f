/*
 * Opens a full-screen preview of a circle's pictures when one cell of its nine-grid in
 * CircleListAdapter is tapped. The preview starts at the tapped index, with dot indicators and
 * single-fling enabled. The holder first works on the tapped list, then the builder receives that
 * list. Outside delete mode the preview opens in CustomImagePreviewActivity and also carries the
 * whole Circle as JSON.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.live.android.erliaorio.activity.preview.CustomImagePreviewActivity;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.utils.GsonTools;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

class CirclePhotoPreviewListener implements ItemImageClickListener<CircleImage> {
    final CircleListAdapter adapter;
    final CircleListAdapter.CircleViewHolder holder;
    final Circle circle;

    CirclePhotoPreviewListener(CircleListAdapter adapter, CircleListAdapter.CircleViewHolder holder, Circle circle) {
        this.adapter = adapter;
        this.holder = holder;
        this.circle = circle;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int index, List<CircleImage> list) {
        // Called with the same list the builder receives, before any preview starts.
        holder.computeBoundsBackward(list);

        // In delete mode no custom activity is given to the builder.
        if (adapter.showDelete) {
            GPreviewBuilder build = GPreviewBuilder.from(adapter.activity);
            build.setData(list);
            build.setSingleFling(true);
            build.setCurrentIndex(index);
            build.setType(GPreviewBuilder.IndicatorType.Dot);
            build.start();
        } else {
            GPreviewBuilder build2 = GPreviewBuilder.from(adapter.activity);

            build2.to(CustomImagePreviewActivity.class);
            build2.setData(list);
            build2.setSingleFling(true);
            build2.setCurrentIndex(index);
            build2.setType(GPreviewBuilder.IndicatorType.Dot);
            // The Circle goes under the key DATA as a JSON string, so the receiving activity must
            // parse it back into a Circle.
            build2.start("DATA", GsonTools.toJson(circle));
        }
    }


}
