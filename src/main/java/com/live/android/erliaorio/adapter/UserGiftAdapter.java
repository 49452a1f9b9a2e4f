/*
 * Shows up to five gifts, each as an icon with an "x" count label. setGifts swaps in a new list
 * and redraws, and the constructor derives an item width from the given total width.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.bean.UserGiftInfo;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class UserGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private List<UserGiftInfo> gifts = new ArrayList<>();

    int itemWidth;

    public UserGiftAdapter(Context context, int width) {
        // Subtracts the pixel value of 80 dp and splits the rest into five: if dip2px gives 240, a
        // width of 1080 yields (1080 - 240) / 5 = 168, with integer division dropping any
        // remainder.
        itemWidth = (width - DisplayUtils.dip2px(context, 80)) / 5;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy; it must not be null.
     */
    public void setGifts(List<UserGiftInfo> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Lists longer than five are cut to their first five entries; binds read by the same
        // position, so they never go past index 4.
        return gifts.size() <= 5 ? gifts.size() : 5 ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UserGiftInfo giftInfo = gifts.get(position);
        // A count of 3 shows as x3.
        viewHolder.giftCountTv.setText("x" + giftInfo.getGiftNum());
        ImageUtil.setCommonImage(giftInfo.getGiftIcon(), viewHolder.giftImg, R.drawable.comm_head);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_user_gift, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView giftImg;
        TextView giftCountTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
