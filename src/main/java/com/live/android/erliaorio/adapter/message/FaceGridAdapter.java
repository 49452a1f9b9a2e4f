/*
 * Supplies the cells of an emoji picker grid: one cell for each drawable resource id in faces,
 * followed by a delete cell. Every cell gets one size, computed in the constructor from the given
 * width and fixed dp values and applied to each newly inflated cell.
 */
package com.live.android.erliaorio.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.yy.R;

import java.util.List;

public class FaceGridAdapter extends BaseAdapter {
    public FaceGridAdapter(List<Integer> paramList, Context paramContext, int paramInt) {
        this.faces = paramList;
        this.inflater = LayoutInflater.from(paramContext);
        // The width left after 64 dp is split seven ways with the fraction dropped. For example, a
        // width of 1080 px with 64 dp at 192 px gives (1080 - 192) / 7 = 126 px.
        int i = (paramInt - DisplayUtils.dip2px(paramContext, 64.0F)) / 7;
        // Height: 190 dp minus 20 dp, divided by four, with the fraction dropped.
        int j = (DisplayUtils.dip2px(paramContext, 190.0F) - DisplayUtils.dip2px(paramContext, 20.0F)) / 4;
        this.layoutParams = new AbsListView.LayoutParams(i, j);
    }

    List<Integer> faces;

    LayoutInflater inflater;

    AbsListView.LayoutParams layoutParams;

    @Override
    public int getCount() {
        // One extra cell, at index faces.size(), holds the delete button.
        return this.faces.size() + 1;
    }

    @Override
    public Object getItem(int paramInt) {
        // Returns the position itself, not the resource id.
        return Integer.valueOf(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        FaceGridAdapter.FaceViewHolder localFaceViewHolder;
        if (paramView == null) {
            paramView = this.inflater.inflate(R.layout.list_item_messageface, null);
            localFaceViewHolder = new FaceGridAdapter.FaceViewHolder();
            localFaceViewHolder.faceImage = ((ImageView) paramView.findViewById(R.id.face_imageview));
            localFaceViewHolder.faceLayout = ((LinearLayout) paramView.findViewById(R.id.face_ll));
            // The size is set only at inflation; reused cells keep the same shared params.
            localFaceViewHolder.faceLayout.setLayoutParams(this.layoutParams);
            paramView.setTag(localFaceViewHolder);
        } else {
            localFaceViewHolder = (FaceGridAdapter.FaceViewHolder) paramView.getTag();
        }

        // The index just past the last face is the delete cell.
        if (paramInt == this.faces.size()) {
            localFaceViewHolder.faceImage.setImageResource(R.drawable.ic_chat_delete);
            return paramView;
        }
        localFaceViewHolder.faceImage.setImageResource(((Integer) this.faces.get(paramInt)).intValue());
        return paramView;
    }

    static final class FaceViewHolder {
        ImageView faceImage;
        LinearLayout faceLayout;
    }
}
