/*
 * The screen keeps one counter, page, which it shares with its load-more controller and its swipe
 * listener. onCreateExtra raises that counter and requests the page. Every reply or failure comes
 * back to onHandleMessage through the handler. A reply with rows goes to one of two background
 * runnables, chosen by whether it answered page 1. A failure steps page back, so the next request
 * asks for the same page again. The message-store listener and the config listener are registered
 * in onCreate and removed in onDestroy.
 */
package com.live.android.erliaorio.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.OnlineNotifyAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.OnlineNotify;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.thread.ThreadPoolManager;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.List;

/**
 * 上线提醒: the users who came online, page by page from the server, with pull-to-refresh and
 * load-more. A row opens the chat with that user; users already chatted with are marked greeted.
 */
public class OnlineNotifyActivity extends BaseActivity {

    TextView tvTitle;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout llEmpty;

    OnlineNotifyAdapter adapter;
    /**
     * Load-more helper attached to the list. Its onLoadMore calls onCreateExtra, and
     * onHandleMessage hands it each page or reports a failed load.
     */
    OnlineNotifyLoadMoreController paginator;
    /**
     * The last page asked for; onCreateExtra asks for the next one.
     */
    int page = 0;
    /**
     * The user whose chat was opened last from this list.
     */
    long targetUid;

    /**
     * Opened on the app database in onCreate. refreshGreetStatus reads past messages through it.
     */
    private MessageDao messageDao;
    /**
     * Kept in a field so that the instance added in onCreate is the same one removed in onDestroy.
     */
    private final SystemConfigManager.ConfigListener configListener = new OnlineNotifyAdapterListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_notify);
        StatusBarCompat.compat(this);
        ButterKnife.bind(this);
        // The handler is set up before any request goes out, because replies to onCreateExtra are
        // handled in onHandleMessage.
        initHandler();
        tvTitle.setText("上线提醒");
        messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
        adapter = new OnlineNotifyAdapter(this);
        adapter.setOnChatListener(new OnlineNotifyItemSelectListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        paginator = new OnlineNotifyLoadMoreController(this);
        paginator.attachTo(recyclerView);
        refreshLayout.setOnRefreshListener(new OnlineNotifySwipeRefreshListener(this));
        MessageDao.setOnMessageListener(new MessageInsertListener(this));
        SystemConfigManager.addListener(configListener);
        // The first load runs last, after the adapter, paginator and empty view are ready, because
        // its reply uses all three.
        onCreateExtra();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both listeners registered in onCreate. The message listener is set through a
        // static method, so it is cleared by passing null.
        MessageDao.setOnMessageListener(null);
        SystemConfigManager.removeListener(configListener);
    }

    /**
     * Asks for the next page; the reply arrives as 2054.
     */
    final void onCreateExtra() {
        BaseRequest request = new FindResponseHandler(this, ApiUrls.userOnlineListUrl, 2054);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        // Pre-increment: with page at 0 the request asks for page 1, and the field already holds
        // the page being fetched when the reply arrives.
        params.put("page", ++page);
        request.send(params, 0, null);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }

    /**
     * Marks the users that messages have already been exchanged with. Reads the message store, so
     * it runs off the main thread.
     */
    final void refreshGreetStatus(List list) {
        for (Object item : list) {
            OnlineNotify notify = (OnlineNotify) item;
            // A user counts as greeted when at least one message is found for their uid. Users
            // with none keep whatever greet value they already had.
            if (messageDao.getMessagesByUid(notify.getUid(), 1).size() > 0) {
                notify.setGreet(1);
            }
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The spinner stops on every reply, success or failure, so a pull-to-refresh never stays
        // spinning.
        refreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 2054: {
                List<OnlineNotify> list = (List<OnlineNotify>) msg.obj;
                if (list == null || list.size() == 0) {
                    // page already holds the number just asked for, so 1 means the first page. An
                    // empty page 3, for example, leaves the rows already shown in place.
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    // The null or empty result is still handed to the paginator, on the first page
                    // as well as later ones.
                    paginator.append(list);
                    return;
                }
                llEmpty.setVisibility(View.GONE);
                // Page 1 replaces the rows, later pages add to them.
                if (page == 1) {
                    ThreadPoolManager.getInstance().execute(new OnlineNotifyLoadRunnable(this, list));
                } else {
                    ThreadPoolManager.getInstance().execute(new OnlineNotifyLoadRunnableAlt(this, list));
                }
                break;
            }
            case 100000:
                // Stepping back undoes the pre-increment. A failed request for page 2 leaves page
                // at 1, so the next load asks for page 2 again.
                page--;
                paginator.onLoadFinished();
                showMessage(String.valueOf(msg.obj));
                break;
        }
    }
}
