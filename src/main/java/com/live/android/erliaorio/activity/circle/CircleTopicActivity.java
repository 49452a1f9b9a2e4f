package com.live.android.erliaorio.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.CircleListAdapter;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.GeneralResponse;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 话题动态: the posts of one topic, opened from a post's topic tag. Pull to refresh reloads page 1,
 * reaching the end loads the next page, and the like button of a post goes through
 * CircleTopicItemListener.
 */
public class CircleTopicActivity extends BaseActivity {

    TextView titleTv;
    SwipeRefreshLayout refresh;
    LoadMoreRecyclerView recycler;

    /**
     * Last page number loaded. Each request asks for the page after it, so the first request
     * sends 1, and its reply sets it; the refresh listener resets it to 0.
     */
    int page = 0;
    private int topicId;
    private CircleListAdapter adapter;

    /**
     * Opens the feed of topic id, titled with its name.
     */
    public static void start(Context context, String name, int id) {
        Intent intent = new Intent(context, CircleTopicActivity.class);
        intent.putExtra("topicName", name);
        intent.putExtra("topicId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_topic);
        ButterKnife.bind(this);
        // The handler is set up before the first request, whose result comes to onHandleMessage.
        initHandler();
        // 设置状态栏文字颜色及图标为深色
        StatusBarCompat.setStatusBarFontDark(true, this);
        topicId = getIntent().getIntExtra("topicId", 0);
        titleTv.setText(String.format("#%s#", getIntent().getStringExtra("topicName")));

        adapter = new CircleListAdapter(this, false);
        adapter.setListener(new CircleTopicItemListener(this));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.setLoadMoreEnabled(true);
        recycler.setOnLoadListener(new CircleTopicLoadMoreListener(this));
        refresh.setOnRefreshListener(new CircleTopicRefreshListener(this));
        onCreateExtra();
    }

    /**
     * Requests the next page of the topic's posts; the reply comes back as 2032.
     */
    void onCreateExtra() {
        BaseRequest request = new GeneralResponse(this, ApiUrls.topicZoneListUrl, 2032);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("topicId", topicId);
        params.put("page", page + 1);
        request.send(params, page + 1, null);
    }

    /**
     * 点赞: likes the post, or takes the like back when it is liked already. The reply comes back
     * as 2029 with the post and its position.
     */
    void sendLikeRequest(Circle circle, int position) {
        BaseRequest request = new GeneralResponse(this, ApiUrls.likeZoneUrl, 2029);
        HashMap<String, Object> params = new HashMap<>();
        params.put("zoneId", circle.id);
        params.put("uid", getUserId2());
        params.put("tid", circle.uid);
        params.put("type", circle.isLike);
        request.send(params, position, circle);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 2032:
                refresh.setRefreshing(false);
                recycler.loadMoreComplete();
                String data = (String) msg.obj;
                List<Circle> circles = TextUtils.isEmpty(data) ? new ArrayList<Circle>()
                        : GsonTools.toList(data, Circle.class);
                // arg1 is the page number given to send.
                page = msg.arg1;
                // The first page replaces the list, as on refresh. Later pages append, and an
                // empty later page ends the paging.
                if (page == 1) {
                    adapter.clear();
                    recycler.setNoMore(false);
                } else if (circles.isEmpty()) {
                    recycler.setNoMore(true);
                }
                adapter.addAll(circles);
                adapter.notifyDataSetChanged();
                break;
            case 2029:
                closeLoadingDelayed();
                // arg1 is the position given to send, data1 the post that was liked.
                Circle circle = (Circle) msg.getData().getSerializable(callbackData1Key);
                adapter.toggleLike(circle, msg.arg1);
                break;
            case 100000:
                closeLoadingDelayed();
                refresh.setRefreshing(false);
                recycler.loadMoreComplete();
                showMessage((String) msg.obj);
                break;
        }
    }
}
