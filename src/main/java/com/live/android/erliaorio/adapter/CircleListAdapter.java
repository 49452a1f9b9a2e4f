/*
 * Feeds a RecyclerView with Circle posts, one item_circle row per post. onCreateViewHolder
 * inflates a row, and CircleViewHolder binds its views and gives the nine-grid an image adapter.
 * onBindViewHolder fills text, icons and visibility from the Circle at that position and installs
 * fresh click listeners that carry the adapter plus the circle or position. The showDelete flag,
 * fixed at construction, makes every row show either a greet button or a trash button. toggleLike
 * edits a stored item in place and then redraws the whole list.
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

public class CircleListAdapter extends BaseRecyAdapter<Circle, CircleListAdapter.CircleViewHolder> {
    /**
     * Built once from the activity in the constructor, so every onCreateViewHolder call reuses it.
     */
    private LayoutInflater inflater;
    Activity activity;
    /**
     * Null until setListener is called.
     */
    OnCircleActionListener listener;
    boolean showDelete;

    public CircleListAdapter(Activity activity, boolean showDelete) {
        this.activity = activity;
        this.showDelete = showDelete;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(CircleViewHolder holder, int position) {
        // Each view below is set in both branches of its condition, because holders are recycled.
        // A branch that skipped a view would leave the previous post's state showing on it.
        Circle circle = getItem(position);
        holder.mNglContent.setImagesData(circle.getImgUrlList());
        holder.tvContent.setText(circle.getContent());
        if (circle.zoneTopic != null) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(String.format("#%s#", circle.zoneTopic.name));
            // A new listener is created on every bind and captures this circle, so a recycled row
            // never reports the post it showed before.
            holder.tvTag.setOnClickListener(new CircleTopicClick(this, circle));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // Any isLike value other than 0 counts as liked and shows the red icon.
        if (circle.isLike == 0) {
            holder.ivLike.setImageResource(R.drawable.icon_dynamic_likes_normal_dark);
        } else {
            holder.ivLike.setImageResource(R.drawable.icon_dynamic_likes_sele_red);
        }

        if (showDelete) {
            holder.tvGreet.setVisibility(View.GONE);
            holder.ivTrash.setVisibility(View.VISIBLE);
            // The position is captured at bind time. It stays correct only while list changes are
            // followed by a rebind, which toggleLike triggers with notifyDataSetChanged.
            holder.ivTrash.setOnClickListener(new CircleItemClick(this, position));
        } else {
            holder.tvGreet.setVisibility(View.VISIBLE);
            holder.ivTrash.setVisibility(View.GONE);
        }

        // Glide.with(activity) ties the avatar load to the activity's lifecycle. Loading into the
        // same view replaces whatever request the recycled row had pending.
        Glide.with(activity).load(circle.head).into(holder.civAvatar);

        // A like count of 0 shows a fixed text label instead of the digit. Likewise, a null or
        // empty name falls back to a fixed label on the next line.
        holder.tvLike.setText(circle.likeNum == 0 ? "\u70b9\u8d5e" : String.valueOf(circle.likeNum));
        holder.tvName.setText(TextUtils.isEmpty(circle.name) ? "\u4fdd\u5bc6" : circle.name);
        holder.tvTime.setText(circle.createTime);

        holder.civAvatar.setOnClickListener(new CircleUserClick(this, circle));
        holder.llLike.setOnClickListener(new CircleItemClickListener(this, position));
        holder.tvGreet.setOnClickListener(new CircleChatClickListener(this, circle));
        holder.mNglContent.setItemImageClickListener(new CirclePhotoPreviewListener(this, holder, circle));
    }

    @Override
    public CircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView attaches the row itself, while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.item_circle, parent, false);
        return new CircleViewHolder(view);
    }

    /**
     * An inner, non-static class, so it and its CircleImageAdapter can reach the enclosing
     * adapter. Its view fields are filled by CircleListAdapter$CircleViewHolder_ViewBinding and
     * are usable only after ButterKnife.bind returns.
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
         * Field initialisers run before the constructor body, so this adapter already exists when
         * setAdapter is called below.
         */
        private NineGridImageViewAdapter<CircleImage> imageAdapter = new CircleImageAdapter(this);

        public CircleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mNglContent.setAdapter(imageAdapter);
        }

        /**
         * Copies the on-screen rectangle of each grid child into the CircleImage at the same
         * index. The list must hold at least as many entries as the grid has children, or
         * images.get(i) throws. A null child leaves an empty Rect. For example, a grid with three
         * children writes bounds to images 0, 1 and 2.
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
     * Flips the stored item between liked and not liked, adjusts its count, and redraws every row.
     * The count line reads circle after the flag line has run. So when circle is the stored item
     * itself, isLike 0 with likeNum 5 becomes isLike 1 with likeNum 6. A null circle, or a null
     * item at position, returns with nothing changed.
     */
    public void toggleLike(Circle circle, int position) {
        if (circle == null) return;
        if (getItem(position) == null) return;
        getItem(position).isLike = circle.isLike == 0 ? 1 : 0;
        getItem(position).likeNum = (circle.isLike == 0 ? (circle.likeNum - 1) : (circle.likeNum + 1));
        notifyDataSetChanged();
    }

    public void setListener(OnCircleActionListener listener) {
        this.listener = listener;
    }

    /**
     * 动态操作的接口回调
     */
    public interface OnCircleActionListener {
        void onAvatarClick(int position, Circle circle);

        void onGreetClick(int position, Circle circle);
    }
}
