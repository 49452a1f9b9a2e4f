/*
 * Pages users in from greetListUrl into a MaleDiscoverAdapter, and greets one user at a time
 * through findGreetUrl. Replies come back through handleMessage: 2023 carries a page of users,
 * 2001 a successful greeting and 100000 a failure. The page field is shared by these paths:
 * loadUsers asks for page + 1, and only a 2023 reply moves page forward. Views are bound in
 * onCreateView and released in onDestroyView, and handleMessage drops any reply that arrives after
 * that.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;
import com.live.android.erliaorio.adapter.MaleDiscoverAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.FemaleGreetDialog;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.List;

/**
 * The discover tab for women: the men to greet, page by page with pull-to-refresh and load-more.
 * A tap on the avatar greets, a tap on the row opens the chat, the greet button the profile.
 */
public class FemaleDiscoverFragment extends BaseFragment {

    /**
     * Bound by ButterKnife and set to null by unbind; handleMessage relies on that null to ignore
     * late replies.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    LoadMoreRecyclerView rvUser;
    LinearLayout llEmpty;

    MaleDiscoverAdapter discoverAdapter;
    /**
     * Created on first need and reused after that.
     */
    CommDialog sayHiDialog;
    /**
     * The last page answered; loadUsers asks for the next one, so 0 means none yet.
     */
    int page = 0;

    private Unbinder unbinder;
    /**
     * Kept in a field so that onDestroyView removes the same instance it added.
     */
    private final SystemConfigManager.ConfigListener configListener = new FemaleDataChangeListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_female_discover;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initHandler();
        // false: the rows are men, shown with the male tag.
        discoverAdapter = new MaleDiscoverAdapter(getContext(), false);
        discoverAdapter.setListener(new FemaleDiscoverUserListener(this));
        rvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUser.setAdapter(discoverAdapter);
        rvUser.setLoadMoreEnabled(true);
        rvUser.setOnLoadListener(new FemaleDiscoverLoadMoreListener(this));
        swipeRefreshLayout.setOnRefreshListener(new FemaleDiscoverRefreshListener(this));
        SystemConfigManager.addListener(configListener);
        // The first request goes out while page is still at its initial 0.
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SystemConfigManager.removeListener(configListener);
        unbinder.unbind();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.edit_img:
                startActivity(new Intent(getContext(), SayHiEditMainActivity.class));
                break;
            case R.id.tv_batch_greet:
                FemaleGreetDialog.get().show(getChildFragmentManager());
                break;
        }
    }

    /**
     * Loads the list from its first page; page must be 0.
     */
    final void loadData() {
        // Turns load-more back on after an earlier empty reply switched it off.
        rvUser.setNoMore(false);
        loadUsers();
    }

    /**
     * Asks for the next page of users; the reply arrives as 2023.
     */
    final void loadUsers() {
        BaseRequest request = new FindResponseHandler(this, ApiUrls.greetListUrl, 2023);
        HashMap<String, Object> params = new HashMap<>();
        params.put("gender", 2);
        // Page 0 asks for 1, and page 3 asks for 4. Since page only changes when a reply arrives,
        // two calls made before a reply both ask for the same page.
        params.put("page", page + 1);
        request.send(params, 2023, null);
    }

    /**
     * Greets the user with the greeting set up in the greeting editor; the reply arrives as 2001.
     */
    final void sayHi(FemaleUser user) {
        // Closed again by the 2001 or the 100000 branch of handleMessage.
        showLoadingDialog();
        BaseRequest request = new FindResponseHandler(this, ApiUrls.findGreetUrl, 2001);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        // The user must carry a UserSimple, or this line throws.
        params.put("tid", user.getUserSimple().getUid());
        params.put("loginKey", getLoginKey());
        // The user goes with the request; the 2001 branch expects it back in the message data
        // under dataKey.
        request.send(params, 0, user);
    }

    private void showSayHiDialog() {
        if (sayHiDialog == null) {
            sayHiDialog = new CommDialog(getActivity());
        }
        sayHiDialog.showDialogComm(new FemaleDiscoverSayHiClickListener(this),
                "你还没有设置打招呼内容，设置后即可打招呼", null, "取消", "去设置", "温馨提示", false);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (swipeRefreshLayout == null) {
            return;
        }
        // Every reply stops the refresh spinner, whatever its code.
        swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 2023: {
                // page counts the 2023 replies, so the first reply makes it 1, and page == 1 below
                // means the first page.
                page++;
                List<FemaleUser> list = (List<FemaleUser>) msg.obj;
                if (list == null || list.size() == 0) {
                    // An empty first page clears the old rows and shows the empty view. An empty
                    // later page keeps the rows. In both cases load-more is then switched off.
                    if (page == 1) {
                        discoverAdapter.clear();
                        discoverAdapter.notifyDataSetChanged();
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    rvUser.setNoMore(true);
                    break;
                }
                // Page 1 replaces the rows, later pages add to them.
                if (page == 1) {
                    discoverAdapter.clear();
                }
                llEmpty.setVisibility(View.GONE);
                discoverAdapter.addUsers(list);
                discoverAdapter.notifyDataSetChanged();
                // Ends the load-more state so that the next scroll to the bottom can ask again.
                rvUser.loadMoreComplete();
                break;
            }
            case 2001: {
                dismissLoadingDialog();
                ErliaoApplication.getInstance().showToast("打招呼成功");
                // With no user returned, the toast still shows but no row is marked.
                FemaleUser user = (FemaleUser) msg.getData().getSerializable(dataKey);
                if (user != null) {
                    discoverAdapter.markGreeted(user);
                    discoverAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 100000:
                dismissLoadingDialog();
                // A failure also ends load-more, and page stays the same, so the next load asks
                // for the same page again.
                rvUser.loadMoreComplete();
                // 620: no greeting has been set up yet.
                if (msg.arg2 == 620) {
                    showSayHiDialog();
                } else {
                    // The failure text is taken from msg.obj; String.valueOf shows "null" if there
                    // is none.
                    ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
                }
                break;
        }
    }
}
