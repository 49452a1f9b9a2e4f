/*
 * RecyclerView adapter that lists a user's received gifts, one row per UserGiftInfo showing its
 * icon, name and count. Callers hand over the list through setGifts, which redraws every row. Rows
 * are inflated from list_item_user_gift_detail, and their view fields are filled by ButterKnife
 * when the holder is built.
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
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class UserGiftDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount works before setGifts is called; it must not become null, since
     * getItemCount calls size on it.
     */
    private List<UserGiftInfo> gifts = new ArrayList<>();

    public UserGiftDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setGifts(List<UserGiftInfo> gifts) {
        // Keeps the caller's list itself, so later changes to that list show only after another
        // notify.
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        UserGiftInfo gift = gifts.get(position);
        // A gift count of 3 shows as x3.
        holder1.giftCountTv.setText("x" + gift.getGiftNum());
        ImageUtil.setCommonImage(gift.getGiftIcon(), holder1.giftImg, R.drawable.comm_head);
        // A missing name shows as an empty label, so a recycled row never keeps the previous
        // gift's name.
        holder1.giftNameTv.setText(gift.getGiftName() == null ? "" : gift.getGiftName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_user_gift_detail, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView giftImg;
        TextView giftCountTv;
        TextView giftNameTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
