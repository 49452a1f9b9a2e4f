/*
 * Shows the nearby tab of the home screen as a mixed list of a banner row and user rows, where
 * each item reports its own view type through IMultiType. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the type values: HomeBanner.TYPE_BANNER gets the banner layout
 * and 1 gets the user layout. User rows load the avatar, name, age, city and online status, and
 * each row click goes to a click object holding this adapter. startChat opens a private IM
 * conversation with a given user.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.bumptech.glide.Glide;
import com.live.android.erliaorio.bean.HomeBanner;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.bean.IMultiType;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.widget.ScrollImage;
import com.live.android.yy.R;

import io.rong.imlib.model.Conversation;

/**
 * 首页-》附近
 *
 */

public class NearByAdapter extends BaseRecyAdapter<IMultiType, RecyclerView.ViewHolder> {
    private Context context;
    private NearByClickListener listener;


    public NearByAdapter(Context context) {
        this.context = context;
    }


    /**
     * A null item falls back to whatever type the base class returns.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            return getItem(position).getItemViewType();
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 设置内容
        if (getItemViewType(position) == HomeBanner.TYPE_BANNER) {
            // The cast relies on onCreateViewHolder having built a BannerViewHolder for this same
            // type value.
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            HomeBanner banner = (HomeBanner) getItem(position);

            if (banner != null) {
                bannerHolder.scrollImageView.setImageList(banner.getBannerInfoList());
                // The banner list is replaced and start(5000) is called again on every bind of
                // this row.
                bannerHolder.scrollImageView.start(5000);
            }
        } else if (getItemViewType(position) == 1) {
            // Type 1 items are expected to be HomeHotInfo; any other class under that type would
            // fail this cast.
            NearByViewHolder nearByViewHolder = (NearByViewHolder) holder;
            HomeHotInfo hotInfo = (HomeHotInfo) getItem(position);
            Glide.with(context).load(hotInfo.getHead()).into(nearByViewHolder.ivUserHead);
            nearByViewHolder.tvUserName.setText(hotInfo.getName());
            nearByViewHolder.tvAge.setText(String.valueOf(hotInfo.getAge()));
            // An empty or null city hides the location view, and a non-empty one makes it visible
            // again on recycled rows.
            if (!TextUtils.isEmpty(hotInfo.getCity())) {
                nearByViewHolder.tvLocation.setVisibility(View.VISIBLE);
                nearByViewHolder.tvLocation.setText(hotInfo.getCity());
            } else {
                nearByViewHolder.tvLocation.setVisibility(View.GONE);
            }

            nearByViewHolder.itemView.setOnClickListener(new NearByHotClick(this, hotInfo));
            // 显示在线状态
            CommTool.setStatusImg(hotInfo.getStatus(), nearByViewHolder.statusImg);
        }
    }

    /**
     * Any view type other than the two handled returns null here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HomeBanner.TYPE_BANNER) {
            View bannerView = LayoutInflater.from(context).inflate(R.layout.include_home_head, parent, false);
            return new BannerViewHolder(bannerView);
        } else if (viewType == 1) {
            View holder = LayoutInflater.from(context).inflate(R.layout.item_near_by, parent, false);
            return new NearByViewHolder(holder);
        }
        return null;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ScrollImage scrollImageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class NearByViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserHead;
        TextView tvUserName;
        TextView tvAge;
        TextView tvLocation;        // 所在地
        ImageView statusImg;        // 在线状态

        public NearByViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(NearByClickListener listener) {
        this.listener = listener;
    }

    // 启动单聊
    final void startChat(HomeHotInfo userInfo) {
        // Opens a PRIVATE conversation that targets the uid converted to a string, passing the
        // user's name and null as the remaining arguments.
        IMUtil.startConversation(context, Conversation.ConversationType.PRIVATE, String.valueOf(userInfo.getUid()), userInfo.getName(), null);
    }

    /**
     * Declares no methods; setListener stores an instance of it.
     */
    public interface NearByClickListener {

    }

}
