/*
 * Shows a Circle post list with a header_user_info row at the top. getItemViewType makes position
 * 0 a header and every other position a post, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder branches on the holder's class. A header gets a publish button when showDelete
 * is set, and an empty-state view when there is little data. A post is filled the same way as in
 * CircleListAdapter, but with the Info variants of the click listeners. showDelete, fixed at
 * construction, controls both the publish button and the per-row trash button.
 */
package com.live.android.erliaorio.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CircleListInfoAdapter extends BaseRecyAdapter<Circle, RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    Activity activity;
    /**
     * Reuses CircleListAdapter's callback interface; it stays null because nothing in this class
     * assigns it.
     */
    CircleListAdapter.OnCircleActionListener listener;
    boolean showDelete;

    public CircleListInfoAdapter(Activity activity, boolean showDelete) {
        this.activity = activity;
        this.showDelete = showDelete;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two instanceof checks are independent ifs, but a holder is only ever one of the two
        // classes, so exactly one branch runs.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            if (showDelete) {
                holder1.ivSendSns.setVisibility(View.VISIBLE);
                holder1.ivSendSns.setOnClickListener(new CircleListInfoPublishClick(this));
            } else {
                holder1.ivSendSns.setVisibility(View.GONE);
            }
            // The empty-state view shows when the data holds 0 or 1 entries. This matches the
            // header taking position 0 while posts are read at their raw position, so entry 0 is
            // never drawn as a post.
            if (getData().size() > 1) {
                holder1.llEmpty.setVisibility(View.GONE);
            } else {
                holder1.llEmpty.setVisibility(View.VISIBLE);
            }
        }
        if (holder instanceof CircleViewHolder) {
            // Posts are read at the raw adapter position, with no offset for the header. Position
            // 1 shows data entry 1.
            Circle circle = getItem(position);
            CircleViewHolder holder1 = (CircleViewHolder) holder;
            holder1.mNglContent.setImagesData(circle.getImgUrlList());
            holder1.tvContent.setText(circle.getContent());
            // Every view in this branch is set on both paths of its condition, so a recycled row
            // keeps nothing from the post it showed before.
            if (circle.zoneTopic != null) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setText(String.format("#%s#", circle.zoneTopic.name));
                holder1.tvTag.setOnClickListener(new CircleInfoTopicClick(this, circle));
            } else {
                holder1.tvTag.setVisibility(View.GONE);
            }

            if (circle.isLike == 0) {
                holder1.ivLike.setImageResource(R.drawable.icon_dynamic_likes_normal_dark);
            } else {
                holder1.ivLike.setImageResource(R.drawable.icon_dynamic_likes_sele_red);
            }

            if (showDelete) {
                holder1.tvGreet.setVisibility(View.GONE);
                holder1.ivTrash.setVisibility(View.VISIBLE);
                // The trash listener captures the position at bind time. That index matches the
                // data only until the list changes without a rebind.
                holder1.ivTrash.setOnClickListener(new CircleListInfoItemClick(this, position));
            } else {
                holder1.tvGreet.setVisibility(View.VISIBLE);
                holder1.ivTrash.setVisibility(View.GONE);
            }

            Glide.with(activity).load(circle.head).into(holder1.civAvatar);

            // A zero like count shows a fixed text label instead of the number. An empty or null
            // name falls back to a fixed label.
            holder1.tvLike.setText(circle.likeNum == 0 ? "\u70b9\u8d5e" : String.valueOf(circle.likeNum));
            holder1.tvName.setText(TextUtils.isEmpty(circle.name) ? "\u4fdd\u5bc6" : circle.name);
            holder1.tvTime.setText(circle.createTime);

            // Fresh listeners on every bind capture the current circle or position, replacing
            // those from the holder's previous use.
            holder1.civAvatar.setOnClickListener(new CircleInfoUserClick(this, circle));
            holder1.llLike.setOnClickListener(new CircleInfoItemClickListener(this, position));
            holder1.tvGreet.setOnClickListener(new CircleInfoChatClickListener(this, circle));
            holder1.mNglContent.setItemImageClickListener(new CircleInfoPhotoPreviewListener(this, holder1, circle));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType values come from getItemViewType: 1 for the header at position 0, 2 for every
        // post row.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.header_user_info, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_circle, parent, false);
            return new CircleViewHolder(view);
        }
        // getItemViewType never returns anything other than 1 or 2, so this line is not reached
        // from the code shown here.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header, so an empty data list still yields a header type if the
        // item count includes position 0.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Built only for view type 2. Its fields come from the
     * CircleListInfoAdapter$CircleViewHolder_ViewBinding class through ButterKnife.bind, and the
     * image adapter is attached right after binding.
     */
    public class CircleViewHolder extends RecyclerView.ViewHolder {
        NineGridImageView<CircleImage> mNglContent;
        TextView tvTag;
        TextView tvContent;
        CircleImageView civAvatar;
        TextView tvLike;
        TextView tvName;
        TextView tvTime;
        TextView tvGreet;
        LinearLayout llLike;
        ImageView ivLike;
        ImageView ivTrash;

        /**
         * Initialised before the constructor body runs, so it is non-null when
         * mNglContent.setAdapter is called.
         */
        private NineGridImageViewAdapter<CircleImage> imageAdapter = new CircleInfoImageAdapter(this);

        public CircleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mNglContent.setAdapter(imageAdapter);
        }

        /**
         * Writes the global visible rectangle of each grid child into the CircleImage at the same
         * index. images must have at least getChildCount() entries, or get(i) throws. A null child
         * gets an empty Rect. For example, four thumbnails fill bounds for images 0 to 3.
         */
        final void computeBoundsBackward(List<CircleImage> images) {
            for (int i = 0; i < mNglContent.getChildCount(); i++) {
                View itemView = mNglContent.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    thumbView.getGlobalVisibleRect(bounds);
                }
                images.get(i).setBounds(bounds);
                images.get(i).setUrl(images.get(i).getUrl());
            }
        }
    }

    /**
     * Holds the header row's views. Their visibility and the publish click handler are set in
     * onBindViewHolder each time position 0 is bound.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlSendSns;
        LinearLayout llEmpty;
        ImageView ivSendSns;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
