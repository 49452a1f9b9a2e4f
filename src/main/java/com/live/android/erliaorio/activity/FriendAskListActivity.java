/*
 * Shows a paged list of friend requests with pull-to-refresh and load-more. onCreate binds the
 * views, wires the recycler, refresh and adapter listeners, then sends two requests: system
 * config, answered as message 2049, and the first page of requests, answered as 2062. Results come
 * back through onHandleMessage, keyed by the what code. 2062 fills or appends to the adapter, 2049
 * stores the SystemConfig that the add-friend dialog needs, and 2060, which setFriendType
 * triggers, resets paging and reloads. pageNo is the shared paging state: loadFriendAsks
 * increments it before sending, and the 2062 branch reads it to decide whether to replace or
 * append.
 */
package com.live.android.erliaorio.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.FriendAskAdapter;
import com.live.android.erliaorio.bean.Friend;
import com.live.android.erliaorio.bean.SystemConfig;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.IntimacyResponseHandler;
import com.live.android.erliaorio.net.response.RawDataRequest;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

import java.util.List;

public class FriendAskListActivity extends BaseActivity {

    TextView tvTitle;

    SwipeRefreshLayout refreshLayout;

    private FriendAskAdapter adapter;

    LoadMoreRecyclerView recyclerView;

    /**
     * Number of the last page requested; 0 means none yet. Because loadFriendAsks increments
     * before sending, the first request asks for page 1.
     */
    int pageNo = 0;

    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_friend_ask_list);
        StatusBarCompat.compat(this);
        // Binding must follow setContentView and come before any of the bound view fields are used
        // below.
        ButterKnife.bind(this);
        initHandler();
        tvTitle.setText("好友申请");
        adapter = new FriendAskAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(new FriendAskLoadMoreListener(this));
        adapter.clear();
        refreshLayout.setOnRefreshListener(new FriendAskRefreshListener(this));
        adapter.setListener(new FriendAskAdapterListener(this));
        loadSystemConfig();
        loadFriendAsks();
    }

    /**
     * Advances pageNo and then requests that page; the reply arrives as message 2062. The gender
     * parameter is 1 only when the stored gender is 1, which is also the default when it is
     * absent, and 2 for any other value, so a stored 0 sends 2.
     */
    final void loadFriendAsks() {
        BaseJsonCallback response = new IntimacyResponseHandler(this, ApiUrls.friendApplyListUrl, 2062);
        pageNo++;
        response.putParam("page", pageNo);
        response.putParam("gender", UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1 ? 1 : 2);
        response.send();
    }

    /**
     * Only left_img is handled; it closes the screen.
     */
    public void onViewClick(final View v) {
        switch (v.getId()) {
            case R.id.left_img:
                finish();
                break;
            default:
                break;
        }
    }

    // 系统配置
    SystemConfig systemConfig;

    private void loadSystemConfig() {
        // The reply arrives as message 2049 with a raw JSON string in msg.obj.
        RawDataRequest response = new RawDataRequest(this, ApiUrls.systemConfigUrl, 2049);
        response.send();
    }

    @Override
    public void handleErrorInfo(String aUrl, Object aParams, int aErrorCode, int aStatus, int aWhat, int aRetryCount) {
        super.handleErrorInfo(aUrl, aParams, aErrorCode, aStatus, aWhat, aRetryCount);
        // runOnUiThread runs the runnable right away when already on the main thread, and
        // otherwise posts it there.
        runOnUiThread(new FriendAskToastRunnable(this, aUrl));
    }

    CommDialog commDialog;

    /**
     * The dialog is created on first use and reused afterwards. Without a loaded config, it starts
     * another config load and returns without showing anything, so the user has to trigger it
     * again. Stored gender 1 sees the price in diamonds; any other value sees ten times the price
     * in charm, so a price of 5 shows 50.
     */
    final void showAddFriendDialog(final Friend friend){
        if (commDialog == null) {
            commDialog = new CommDialog(this);
        }
        int gender = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1);
        boolean isAgree = gender == 1;
        if (systemConfig == null) {
            loadSystemConfig();
            return;
        }
        String info = isAgree
                ? "添加对方为好友需要花费"
                + systemConfig.getAddFriendPrice()
                + "钻石，好友间免费发送文字消息"
                : "对方请求添加好友（成为好友可获得"
                + systemConfig.getAddFriendPrice() * 10
                + "魅力，文字聊天无收益，礼物、通话收益不变）";
        // The rejecting and agreeing actions come from the two listeners, both of which receive
        // the same friend.
        commDialog.showDialogComm(new AddFriendDialogListener(this, friend), info,
                new AddFriendDialogCancelListener(this, friend), "拒绝", "同意", null, false);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Refreshing is stopped for every message, including what codes that no branch below
        // handles.
        refreshLayout.setRefreshing(false);
        switch (msg.what) {
            // friend ask list loaded
            case 2062:
                List<Friend> friends = (List<Friend>) msg.obj;
                // An empty or null page clears the list and shows the empty view only when it is
                // page 1. On later pages nothing changes, but pageNo has already advanced.
                if(friends == null || friends.size() == 0) {
                    if (pageNo == 1) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Page 1 replaces the list contents, which covers both the first load and a reload
                // after 2060; later pages are appended.
                if (pageNo == 1) {
                    adapter.clear();
                }
                llEmpty.setVisibility(View.GONE);
                adapter.addAll(friends);
                adapter.notifyDataSetChanged();
                break;
            // system config loaded
            case 2049:
                // If parsing yields null, systemConfig stays null, so the next showAddFriendDialog
                // call retries the load.
                systemConfig = GsonTools.fromJson((String) msg.obj, SystemConfig.class);
                if (systemConfig == null){
                    return;
                }
                SystemConfigManager.setConfig(systemConfig);
                break;
            // friend type updated, reload from the first page
            case 2060:
                // Resetting to 0 makes the next loadFriendAsks request page 1, which the 2062
                // branch then treats as a full replace.
                pageNo = 0;
                loadFriendAsks();
                break;
        }
    }

    /**
     * A null friend is ignored. Otherwise the local friend's type is changed before the request is
     * sent, and the friend rides along as the request extra. The reply arrives as 2060, which
     * reloads the list from page 1.
     */
    final void setFriendType(Friend friend, int state) {
        if (friend == null){
            return;
        }
        friend.setType(state);
        BaseJsonCallback response = new IntimacyResponseHandler(this, ApiUrls.updateFriendUrl, 2060);
        response.putParam("tid", friend.getUid());
        response.putParam("type", state);
        response.putParam("gender", UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1 ? 1 : 2);
        response.setExtra(friend);
        response.send();
    }
}
