/*
 * Shows a paged list of chats the user has not answered. Pages of 20 are requested through
 * FindResponseHandler with what-code 2077. The reply comes back in onHandleMessage, which stops
 * refreshing, advances pageNum and adds the items to NoReplyAdapter, clearing old items for the
 * first page. Loads start in onCreate and also from the load-more and scroll-to-bottom listeners.
 */
package com.live.android.erliaorio.activity.message;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.NoReplyAdapter;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.List;

/**
 * 未回复消息列表
 */
public class NoReplyActivity extends BaseActivity {
    TextView tvTitle;

    SwipeRefreshLayout refreshLayout;

    LoadMoreRecyclerView recyclerView;

    LinearLayout llEmpty;

    /**
     * Static, so every instance shares it; it is set from getUserId2 in onCreate.
     */
    private static long currentUserId;

    private NoReplyAdapter adapter;

    /**
     * Page to request next. It starts at 1 and rises after each 2077 reply, so it is 2 once the
     * first page arrives.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_reply);
        ButterKnife.bind(this);
        initHandler();
        StatusBarCompat.setStatusBarFontDark(true, this);
        tvTitle.setText("未回复人聊天列表");
        currentUserId = getUserId2();
        recyclerView.setOnLoadListener(new NoReplyLoadMoreListener(this));

        recyclerView.addOnScrollListener(new NoReplyScrollListener(this));

        refreshLayout.setOnRefreshListener(new NoReplyRefreshListener(this));
        adapter = new NoReplyAdapter(this);
        adapter.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadNoReplyList();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 2077://未回复人聊天列表
                refreshLayout.setRefreshing(false);
                resetLoadingState();
                // Incremented before the list is checked, so even a null reply moves on to the
                // next page.
                pageNum++;
                List list = (List) msg.obj;
                // A null list or null adapter shows the empty view. An empty non-null list leaves
                // llEmpty as it was.
                if (list != null && adapter != null) {
                    if (list.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                    }
                    // Pages are appended. A first page (pageNum is already advanced to 2) replaces earlier items.
                    if (pageNum == 2) {
                        adapter.getData().clear();
                    }
                    // Example: the page 1 reply sets pageNum to 2, clears the list and adds 20
                    // items. The page 2 reply sets pageNum to 3 and appends, giving 40.
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Attached to left_img by NoReplyActivity_ViewBinding; any other id does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }

    /**
     * 加载未及时回复的人聊天列表
     */
    final void loadNoReplyList() {
        showDefaultLoading();
        BaseRequest request = new FindResponseHandler(this, ApiUrls.noReplyChatListUrl, 2077);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("pageNum", pageNum);
        // The page size is fixed at 20. The uid comes from getUserId2 on each call, not from
        // currentUserId.
        params.put("pageSize", 20);
        params.put("loginKey", getLoginKey());
        request.send(params, 0, null);
    }

    final boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // The list counts as at the bottom when the visible extent plus the offset reaches the
        // total range, e.g. 800 + 1200 >= 2000. A list shorter than the screen also counts, since
        // its extent equals its range.
        return recyclerView.computeVerticalScrollExtent() +recyclerView.computeVerticalScrollOffset() >=recyclerView.computeVerticalScrollRange();
    }
}
