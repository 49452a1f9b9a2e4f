/*
 * Shows incoming friend requests in a RecyclerView, one item_friend_ask row per Friend.
 * onCreateViewHolder inflates a row, FriendAskViewHolder binds its views, and onBindViewHolder
 * fills the avatar, name, about text, age and gender icon. The request's flag decides whether the
 * agree and reject buttons or a status label appear. Each bind attaches new agree and reject
 * listeners that carry the adapter and that Friend.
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
import com.live.android.erliaorio.bean.Friend;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendAskAdapter extends BaseRecyAdapter<Friend, FriendAskAdapter.FriendAskViewHolder> {

    private Context context;
    /**
     * Null until setListener is called.
     */
    OnFriendAskListener listener;

    public FriendAskAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FriendAskViewHolder holder, int position) {
        Friend friend = getItem(position);
        // Glide.with(context) scopes the avatar load to that context, and loading into this view
        // replaces any load still pending from the row's previous use.
        Glide.with(context).load(friend.getHead()).into(holder.circleImageView);
        holder.tvUserName.setText(friend.getName());
        holder.tvAbout.setText(friend.getAbout());
        // Only the age is written here; gender appears separately as an icon.
        holder.tvGenderAge.setText(String.valueOf(friend.getAge()));
        // Only gender 1 gets the male tag; every other value, including 0, shows the female tag.
        if (friend.getGender() == 1) {
            holder.gender_age_img.setImageResource(R.drawable.tag_male);
        } else {
            holder.gender_age_img.setImageResource(R.drawable.tag_female);
        }
        // Flag 0 shows the agree and reject buttons. Flags 1, 2 and 3 hide them and show a fixed
        // status text per flag. Any other value sets none of the three views, so a recycled row
        // keeps the visibility it had for its previous friend.
        switch (friend.getFlag()) {
            case 0:
                holder.tvAgree.setVisibility(View.VISIBLE);
                holder.tvReject.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvAgree.setVisibility(View.GONE);
                holder.tvReject.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("\u5df2\u540c\u610f");
                break;
            case 2:
                holder.tvAgree.setVisibility(View.GONE);
                holder.tvReject.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("\u5df2\u62d2\u7edd");
                break;
            case 3:
                holder.tvAgree.setVisibility(View.GONE);
                holder.tvReject.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("\u5df2\u8fc7\u671f");
                break;
        }
        // Listeners are rebuilt on every bind so that each button acts on the friend currently
        // shown, not on one from an earlier use of the holder.
        holder.tvReject.setOnClickListener(new FriendAskClick(this, friend));
        holder.tvAgree.setOnClickListener(new FriendClick(this, friend));
    }

    @Override
    public FriendAskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row itself while the parent's
        // layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_ask, parent, false);
        return new FriendAskViewHolder(view);
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are assigned by
     * FriendAskAdapter$FriendAskViewHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public static class FriendAskViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView tvUserName;
        ImageView gender_age_img;
        TextView tvAbout;
        TextView tvGenderAge;
        TextView tvStatus;
        TextView tvAgree;
        TextView tvReject;

        public FriendAskViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnFriendAskListener listener) {
        this.listener = listener;
    }

    /**
     * 好友请求操作的接口回调
     */
    public interface OnFriendAskListener {
        void onReject(Friend friend);

        void onAgree(Friend friend);
    }
}
