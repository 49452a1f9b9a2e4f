/*
 * Shows a gender-filtered, page-loaded friend list inside a swipe-to-refresh layout with load-more
 * paging. The constructor inflates the layout, wires the adapter and the load-more and refresh
 * listeners, then sends the first request at once. requestFriendList posts the page and gender to
 * the friend list URL, and the reply goes to the dispatcher held in httpMsg. The page counter is
 * shared with those listener and callback classes. The nested adapter builds the rows and gives
 * each row a click listener holding that row's friend.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.live.android.erliaorio.bean.Friend;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;
import com.live.android.erliaorio.net.response.IntimacyResponseHandler;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

public class FriendListView extends LinearLayout{

    Context context;
    LinearLayout llEmpty;
    LoadMoreRecyclerView mRvUser;
    private boolean isMale;
    private LayoutInflater mInflater;
    MySwipeRefreshLayout refreshLayout;
    FriendListView.FriendAdapter mAdapter;
    /**
     * Last page requested; starting at 0 makes the first request ask for page 1.
     */
    int page = 0;
    public FriendListView(Context context, boolean isMale) {
        super(context);
        this.context = context;
        this.isMale = isMale;
        mInflater = LayoutInflater.from(context);

        // Inflating into this view makes the ids looked up below children of this layout.
        mInflater.inflate(R.layout.refresh_load_view,  this);

        mRvUser = (LoadMoreRecyclerView) findViewById(R.id.rv);
        refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        mRvUser.setLayoutManager(llm);
        mRvUser.setAdapter(mAdapter = new FriendListView.FriendAdapter());
        mRvUser.setLoadMoreEnabled(true);

        mRvUser.setOnLoadListener(new FriendListLoadMoreListener(this));

        refreshLayout.setOnRefreshListener(new FriendListRefreshListener(this));

        // Reset before the first request, because requestFriendList pre-increments it: 0 becomes
        // page 1.
        page = 0;
        requestFriendList();
    }

    final void requestFriendList() {
        IntimacyResponseHandler handler = new IntimacyResponseHandler(httpMsg, ApiUrls.friendListUrl, 2061);
        // Each call moves to the next page before sending; a failed page is stepped back by the callback.
        handler.putParam("page", ++page);
        // Gender code sent to the server: 1 when isMale, otherwise 2.
        handler.putParam("gender", isMale ? 1 : 2);
        handler.send();
    }




    /**
     * Field initializers run before the constructor body, so httpMsg is already set when the
     * constructor calls requestFriendList.
     */
    private CallbackDispatcher httpMsg = new FriendListResponseCallback(this);








    class FriendAdapter extends BaseRecyAdapter<Friend, FriendAdapter.FriendViewHolder> {
        /** The enclosing FriendListView, which this package's listeners reach through the adapter. */
        final FriendListView listView = FriendListView.this;
        @Override
        public void onBindViewHolder(FriendViewHolder holder, int position) {
            Friend entity = getItem(position);
            ImageUtil.setCircleImage(entity.getHead(), holder.headImg);
            holder.nameTv.setText(entity.getName());
            holder.contentTv.setText(entity.getAbout());

            CommTool.setStatusImg(entity.getStatus(), holder.ivStatus);
            // A new listener is made on each bind, so a recycled holder opens the friend now shown
            // at this position, not the one it held before.
            holder.itemView.setOnClickListener(new FriendChatClickListener(this, entity));
        }

        @Override
        public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent for layout params but not attached; RecyclerView attaches
            // the row itself.
            View v = mInflater.inflate(R.layout.item_friend, parent, false);
            return new FriendViewHolder(v);
        }

        class FriendViewHolder extends RecyclerView.ViewHolder {

            ImageView headImg;
            TextView nameTv;
            TextView contentTv;
            ImageView ivStatus;


            public FriendViewHolder(View itemView) {
                super(itemView);
                // Fills the four view fields through the generated binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
