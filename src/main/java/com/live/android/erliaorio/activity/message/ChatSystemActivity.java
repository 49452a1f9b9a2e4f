/*
 * Shows the history of one of two system conversations, chosen by the int extra "type". onCreate
 * reads that extra, binds the views and builds the list in onBaseReady. It then asks RongIMClient
 * for up to 100 stored messages. HistoryMessagesCallback reverses them, gives them to the adapter
 * and scrolls to the last one.
 */
package com.live.android.erliaorio.activity.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.MyBaseAdapter;
import com.live.android.erliaorio.adapter.message.ChatSystemAdapter;
import com.live.android.yy.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatSystemActivity extends BaseActivity implements MyBaseAdapter.OnItemClickListener, MyBaseAdapter.OnItemLongClickListener {

    /**
     * Read from the intent in onCreate before onBaseReady and loadHistoryMessages use it. It
     * defaults to 0, which takes the non-3002 branch.
     */
    private int systemType;

    TextView titleTv;

    RecyclerView messageRv;

    SwipeRefreshLayout swipeRefreshLayout;

    private LinearLayoutManager layoutManager;
    /**
     * Initial list given to the adapter when it is built. Fetched history reaches the adapter
     * through setMessages instead.
     */
    private List<Message> messages = new ArrayList<>();
    ChatSystemAdapter adapter;

    private String[] menuItems = {"复制"};

    /**
     * Replaced wholesale by HistoryMessagesCallback with the fetched list, which is then reversed
     * in place.
     */
    List<Message> historyMessages = new ArrayList<>();


    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // 3002 为系统通知，其余为官方小秘书
        titleTv.setText(systemType == 3002 ? "系统通知" : "官方小秘书");

        layoutManager = new LinearLayoutManager(context);
        messageRv.setLayoutManager(layoutManager);

        adapter = new ChatSystemAdapter(context, messages, screenWidth, systemType);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        messageRv.setAdapter(adapter);
    }

    public void loadHistoryMessages(int pageNum) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.SYSTEM;
        // The target id uses the same 3002 test as the title, so the title and the messages shown
        // always belong to the same conversation.
        String id = systemType == 3002 ? "10001" : "10002";

        // Passes -1 as the starting message id and 100 as the count. The result arrives in
        // HistoryMessagesCallback.
        RongIMClient.getInstance().getHistoryMessages(conversationType, id, -1, 100, new HistoryMessagesCallback(ChatSystemActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_system);
        // Must be read before onBaseReady, which uses systemType for the title and the adapter.
        systemType = getIntent().getIntExtra("type", 0);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        // Runs after ButterKnife.bind because onBaseReady writes to titleTv and messageRv.
        onBaseReady();
        // Started last because HistoryMessagesCallback uses adapter and messageRv, which are both
        // set up in onBaseReady.
        loadHistoryMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleMessage(android.os.Message msg) {
        super.onHandleMessage(msg);
    }

    /**
     * Wired to left_img by ChatSystemActivity_ViewBinding through ChatSystemViewClickListener.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void itemClick(int position, Object item) {
    }

    @Override
    public void longItemClick(int position, Object item) {
    }
}
