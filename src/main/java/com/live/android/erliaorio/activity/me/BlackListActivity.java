package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.widget.EmptyView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity {

    /**
     * Fields without modifiers are assigned by BlackListActivity_ViewBinding through
     * ButterKnife.bind in onCreate, so they stay null until then.
     */
    TextView titleTv;
    TextView titleRightTv;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    private BlackListAdapter adapter;
    private EmptyView emptyView;
    /**
     * Replaced outright when page 1 arrives and appended to for later pages; row positions index
     * straight into it.
     */
    List<UserBaseInfo> blackList = new ArrayList<>();
    /**
     * Holds the last page taken from a 1034 reply, not the page most recently requested.
     */
    int currentPage;
    boolean hasMore;
    /**
     * When true, every row shows its remove button (blackTv); toggled by the title's right-hand
     * text.
     */
    boolean editMode = false;

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        emptyView = new EmptyView(this);
        emptyView.setContent("你的黑名单为空", R.drawable.ic_home_empty_2, 0);
        titleTv.setText("黑名单");
        // Stays hidden until a reply shows at least one entry, so an empty list offers no edit
        // toggle.
        titleRightTv.setVisibility(View.GONE);
        titleRightTv.setText("编辑");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        adapter = new BlackListAdapter();
        rv.setAdapter(adapter);

        // 刷新数据
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh always reloads from page 1, which replaces the whole
                        // list in the 1034 handler.
                        loadBlackList(1);
                    }
                }
        );


        rv.addOnScrollListener(new BlackListScrollListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_fresh_rv);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        initHandler();
        loadBlackList(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.title_right_tv:
                // notifyDataSetChanged rebinds every row so each blackTv picks up the new editMode
                // visibility.
                if (editMode) {
                    editMode = false;
                    titleRightTv.setText("编辑");
                    adapter.notifyDataSetChanged();
                } else {
                    editMode = true;
                    titleRightTv.setText("完成");
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The page argument shadows the field; the field only changes when the reply is handled.
     */
    final void loadBlackList(int currentPage) {
        loadingVisible = true;
        BaseRequest request = new ResponseDispatcher(this,
                ApiUrls.pullBlackListUrl, 1034);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("page", currentPage);
        // The 1034 handler takes the page from msg.arg1 and resets the list only when it is 1.
        request.send(params, currentPage, null);
    }

    /**
     * When the list is empty it shows a single row holding emptyView (view type 1) instead of
     * nothing.
     */
    class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing BlackListActivity, which this package's listeners reach through the adapter. */
        final BlackListActivity activity = BlackListActivity.this;

        @Override
        public int getItemViewType(int position) {
            if (blackList.size() == 0) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int getItemCount() {
            // Example: 0 entries gives 1 row (the empty view); 3 entries give 3 rows.
            return blackList.size() == 0 ? 1 : blackList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new BlackViewHolder(LayoutInflater.from(BlackListActivity.this).inflate(R.layout.list_item_black, parent, false));
            }
            return new EmptyViewHolder(emptyView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof BlackViewHolder) {
                final UserBaseInfo info = blackList.get(position);
                BlackViewHolder holder1 = (BlackViewHolder) holder;
                holder1.nameTv.setText(info.getName() == null ? "" : info.getName());
                holder1.aboutTv.setText(info.getAbout() == null ? "" : info.getAbout());
                ImageUtil.setCircleImage(info.getHead(), holder1.headImg);
                // Visibility is set on every bind, because recycled holders keep whatever state
                // they had before.
                holder1.blackTv.setVisibility(editMode ? View.VISIBLE : View.GONE);
                holder1.blackTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeFromBlacklist(position, info);
                    }
                });
            }
        }
    }

    /**
     * 从黑名单移除
     */
    final void removeFromBlacklist(int position, UserBaseInfo info) {
        BaseRequest request = new ResponseDispatcher(this,
                ApiUrls.pullBlackUrl, 1033);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("tid", info.getUid());
        params.put("flag", 0);
        request.send(params, position, info);
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class BlackViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nameTv;
        TextView aboutTv;
        TextView blackTv;

        BlackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * True once the visible extent plus the scroll offset reaches the total range, e.g. 800 + 1200
     * >= 2000. A null view counts as not at the bottom.
     */
    final boolean isScrolledToBottom(RecyclerView rv) {
        if (rv == null) {
            return false;
        }
        return rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset() >= rv.computeVerticalScrollRange();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Nothing is touched once the activity is finishing, so late replies never update views.
        if (isFinishing()) {
            return;
        }
        resetLoadingState();
        swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 100000:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
            case 1034:
                currentPage = msg.arg1;
                List<UserBaseInfo> list = (List<UserBaseInfo>) msg.obj;
                if (currentPage == 1) {
                    blackList = list;
                    adapter.notifyDataSetChanged();
                } else {
                    blackList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                titleRightTv.setVisibility(blackList.size() > 0 ? View.VISIBLE : View.GONE);
                emptyView.setEmptyState(blackList.size() > 0 ? View.GONE : View.VISIBLE);
                // A page shorter than AppConstants.constCode marks the end; a full page leaves
                // hasMore true.
                hasMore = list.size() < AppConstants.constCode ? false : true;
                break;
            case 1033:
                try {
                    ErliaoApplication.getInstance().showToast("移除成功");
                    int position = msg.arg1;
                    UserBaseInfo info = (UserBaseInfo) msg.getData().get(callbackData1Key);
                    // Removes only if the entry at that position still has the same uid, so a list
                    // that changed in the meantime is left alone.
                    if (info.getUid() == blackList.get(position).getUid()) {
                        blackList.remove(position);
                        titleRightTv.setVisibility(blackList.size() > 0 ? View.VISIBLE : View.GONE);
                        emptyView.setEmptyState(blackList.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
