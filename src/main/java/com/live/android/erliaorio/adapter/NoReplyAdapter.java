/*
 * Lists users who were greeted but have not replied, binding each FindUserInfo item from the base
 * adapter to a row with an avatar and a name. The whole row and the greet icon each get their own
 * click object holding this adapter and the item.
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

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.bumptech.glide.Glide;
import com.live.android.erliaorio.bean.FindUserInfo;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 打招呼没回复列表
 *
 */

public class NoReplyAdapter extends BaseRecyAdapter<FindUserInfo, NoReplyAdapter.NoReplyViewHolder> {

    /**
     * Used for the Glide avatar load and for inflating each row.
     */
    Context context;

    public NoReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NoReplyViewHolder holder, int position) {
        // getItem(position) is used directly, so every bound position needs a non-null item.
        FindUserInfo info = getItem(position);
        Glide.with(context).load(info.getHead()).into(holder.circleAvatar);
        holder.tvUserName.setText(info.getName());
        // Listeners are replaced on every bind, so a recycled row never keeps a click object for
        // an earlier item.
        holder.itemView.setOnClickListener(new NoReplyUserClick(this, info));

        holder.ivGreet.setOnClickListener(new NoReplyChatClick(this, info));
    }

    @Override
    public NoReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params on the item root are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_no_reply, parent, false);
        return new NoReplyViewHolder(view);
    }

    public static class NoReplyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleAvatar;
        TextView tvUserName;
        TextView tvContent;
        ImageView ivGreet;

        public NoReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
