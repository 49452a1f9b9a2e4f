/*
 * Shows a paged list of friends. onCreateView finds the views, installs FriendAdapter and the
 * load-more and refresh listeners, then calls loadData. loadData resets page to 0 and calls
 * loadFriends, which increments page and sends it with the user's gender to the friend list URL.
 * The reply is tagged 2061 and goes to httpMsg, which holds this fragment. Each FriendAdapter row
 * binds a Friend's avatar, name, about text and status, and gets its own click listener.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.live.android.erliaorio.bean.Friend;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;
import com.live.android.erliaorio.net.response.IntimacyResponseHandler;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

/**
 * 我的好友: the friends list of the messages tab, page by page with pull-to-refresh and
 * load-more; a friend opens the private chat.
 */
public class FriendFragment extends BaseFragment {

    LinearLayout llEmpty;
    SwipeRefreshLayout refreshLayout;
    LoadMoreRecyclerView mRvUser;
    FriendAdapter friendAdapter;
    /**
     * The last page asked for; loadFriends asks for the next one, so 0 means none yet.
     */
    int page = 0;

    /**
     * Created during field initialisation with this fragment, before onCreateView runs; every
     * request from loadFriends reports to it.
     */
    private CallbackDispatcher httpMsg = new FriendDataCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_load_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mRvUser = (LoadMoreRecyclerView) view.findViewById(R.id.rv);
        mRvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvUser.setAdapter(friendAdapter = new FriendAdapter(this));
        mRvUser.setLoadMoreEnabled(true);
        mRvUser.setOnLoadListener(new FriendLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new FriendRefreshListener(this));
        // Called only after mRvUser exists, because loadData calls setNoMore on it.
        loadData();
        return view;
    }

    /**
     * Loads the list from its first page.
     */
    final void loadData() {
        page = 0;
        // Resets the no-more flag so load-more works again after a refresh, whatever an earlier
        // page set.
        mRvUser.setNoMore(false);
        loadFriends();
    }

    /**
     * Asks for the next page of friends; the reply arrives as 2061.
     */
    final void loadFriends() {
        IntimacyResponseHandler handler = new IntimacyResponseHandler(httpMsg, ApiUrls.friendListUrl, 2061);
        // Pre-increment: after loadData the first request sends page 1, the next load sends 2, and
        // so on; page then holds the page just requested.
        handler.putParam("page", ++page);
        // A stored gender of 1, or no stored value, sends 1; any other stored value sends 2, e.g.
        // a stored 0 sends 2.
        handler.putParam("gender", UserInfoSharedPreference.getUserInfoInt(getContext(), "gender", 1) == 1 ? 1 : 2);
        handler.send();
    }

    class FriendAdapter extends BaseRecyAdapter<Friend, FriendAdapter.FriendViewHolder> {

        final FriendFragment fragment;

        FriendAdapter(FriendFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
            return new FriendViewHolder(v);
        }

        @Override
        public void onBindViewHolder(FriendViewHolder holder, int position) {
            Friend friend = getItem(position);
            ImageUtil.setCircleImage(friend.getHead(), holder.headImg);
            holder.nameTv.setText(friend.getName());
            holder.contentTv.setText(friend.getAbout());
            CommTool.setStatusImg(friend.getStatus(), holder.ivStatus);
            // A new listener is made on every bind, so a recycled row opens the friend it now
            // shows, not the one bound earlier.
            holder.itemView.setOnClickListener(new FriendItemClickListener(this, friend));
        }

        class FriendViewHolder extends RecyclerView.ViewHolder {
            ImageView headImg;
            TextView nameTv;
            TextView contentTv;
            ImageView ivStatus;

            FriendViewHolder(View itemView) {
                // Child views are looked up once here and reused on every rebind of this holder.
                super(itemView);
                headImg = (ImageView) itemView.findViewById(R.id.head_img);
                nameTv = (TextView) itemView.findViewById(R.id.name_tv);
                contentTv = (TextView) itemView.findViewById(R.id.about_tv);
                ivStatus = (ImageView) itemView.findViewById(R.id.status_img);
            }
        }
    }
}
