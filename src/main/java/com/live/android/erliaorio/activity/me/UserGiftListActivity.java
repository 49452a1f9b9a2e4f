/*
 * Sends the gift-list request with the current user's id, login key and the target id, through
 * ResponseDispatcher tagged 1039. onHandleMessage renders the reply or shows error text. It stops
 * the refresh spinner whenever the activity is not finishing.
 */
package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.UserGiftDetailAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.List;

/**
 * Shows one user's received gifts in a five-column grid, loaded on create and on pull-to-refresh
 * by a request keyed by the "tid" intent extra.
 */
public class UserGiftListActivity extends BaseActivity {
    private UserGiftDetailAdapter adapter;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    private long tid;
    TextView titleTv;

    /**
     * The reply comes back to onHandleMessage as a Message whose what equals the 1039 passed here.
     * tid is the long read in onCreate.
     */
    final void onCreateExtra() {
        BaseRequest responseDispatcher = new ResponseDispatcher(this, ApiUrls.userGiftListUrl, 1039);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", getUserId2());
        hashMap.put("loginKey", getLoginKey());
        hashMap.put("tid", this.tid);
        responseDispatcher.send(hashMap, 0, null);
    }

    @Override // com.live.android.erliaorio.activity.base.BaseActivity
    public void onBaseReady() {
        super.onBaseReady();
        this.titleTv.setText("礼物");
        // This empty listener is replaced by the one set at the end of this method, so only the
        // later listener takes effect.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        this.rv.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration stops the default change animation when items are rebound, for
        // example after a refresh resets the gifts.
        this.rv.getItemAnimator().setChangeDuration(0);
        this.rv.setLayoutManager(gridLayoutManager);
        this.adapter = new UserGiftDetailAdapter(this);
        this.rv.setAdapter(this.adapter);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                onCreateExtra();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_comm_list);
        adjustStatusBar(true);
        ButterKnife.bind(this);
        // Defaults to 0 when the caller passes no tid extra, and that 0 is then sent in the
        // request as it is.
        this.tid = getIntent().getLongExtra("tid", 0);
        // onBaseReady needs titleTv, rv and swipeRefreshLayout, which ButterKnife bound just
        // above. initHandler is called before the first request is sent.
        onBaseReady();
        initHandler();
        onCreateExtra();
    }

    public void onViewClicked() {
        finish();
    }

    @Override // com.live.android.erliaorio.activity.base.BaseActivity
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        // A reply that arrives after finish() is ignored. Otherwise the spinner is stopped for
        // every message, whether it comes from the first load or from a pull-to-refresh.
        if (!isFinishing()) {
            this.swipeRefreshLayout.setRefreshing(false);
            int what = message.what;
            // For code 100000, obj is cast to a String and shown as a toast. For 1039, obj is cast
            // to the gift list for the adapter. Any other code only stops the spinner.
            if (what == 100000) {
                ErliaoApplication.getInstance().showToast((String) message.obj);
            } else if (what == 1039) {
                this.adapter.setGifts((List) message.obj);
            }
        }
    }
}
