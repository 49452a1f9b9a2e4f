/*
 * Builds the message tab and keeps its conversation list in step with the local store and the
 * server. Background loads and network replies all reach handleMessage on the main thread and are
 * dispatched on the message's what value. Values 1 and 2 come from local loads, and the request
 * codes come from replies. Each conversation load sorts the list again, with pinned rows first and
 * newest first, and then asks for the online state of the chat partners. Opening, pinning or
 * removing a row changes messageInfoList in place and refreshes the adapter.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.message.ChatSystemActivity;
import com.live.android.erliaorio.adapter.message.MessageAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.ApplyNum;
import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.bean.Msg;
import com.live.android.erliaorio.bean.UserStatus;
import com.live.android.erliaorio.db.RemoteMessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.mqtt.bean.MqttConfigInfo;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.erliaorio.net.UserDetailRequest;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.erliaorio.net.response.HomeDataCallback;
import com.live.android.erliaorio.utils.NotificationUtils;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * The message page: header rows (visitors, friend requests, online notices, safety notes), a bar
 * asking to allow notifications, the love-wall gift banner and the conversation list from the
 * local store. Building it also fetches the MQTT settings and connects, so chat and call signals
 * start arriving.
 */
public class MainMessageListView extends FrameLayout implements ResultListener {

    /**
     * These what values share one handler with the request codes below, so none of them may be
     * equal.
     */
    private static final int WHAT_MESSAGES = 1;
    private static final int WHAT_UNREAD_CLEARED = 2;
    /**
     * Request codes. handleResult forwards each one as the what of a handler message.
     */
    private static final int REQUEST_MQTT_CONFIG = 2015;
    private static final int REQUEST_ONLINE_STATE = 2050;
    private static final int REQUEST_ONLINE_NUM = 2055;

    /**
     * Package-private fields, so that classes of this package can reach the page.
     */
    final Activity context;
    final long uid;
    final boolean isMale;
    /**
     * The adapter reads this same list, so every change must be followed by a notify call on the
     * main thread.
     */
    final List<MessageInfo> messageInfoList = new ArrayList<>();
    final RemoteMessageDao remoteMessageDao;
    /**
     * Created at construction, so replies from any thread reach handleMessage on the main looper.
     */
    final Handler handler = new MessageListHandler(this);
    View rlRepair;

    private final MySwipeRefreshLayout swipeRefreshLayout;
    private final MessageAdapter adapter;
    private final GiftDanmuLayout giftDanmuLayout;
    private final TextView tvVisitorNum;
    private final TextView tvOnlineNum;
    private int onlineNum;
    private boolean loveSwitch;

    public MainMessageListView(Activity context, long uid, boolean isMale) {
        super(context);
        this.context = context;
        this.uid = uid;
        this.isMale = isMale;
        remoteMessageDao = new RemoteMessageDao(ErliaoApplication.getInstance().getDatabase(), context);
        LayoutInflater.from(context).inflate(R.layout.view_main_message_list, this, true);

        rlRepair = findViewById(R.id.rl_repair);
        findViewById(R.id.tv_repair).setOnClickListener(new NotificationSettingClickListener(this));
        findViewById(R.id.iv_repair_close).setOnClickListener(new RepairHideClickListener(this));
        // The notification bar is shown only while notifications are off when the page is built.
        rlRepair.setVisibility(NotificationUtils.isNotificationEnabled(context) ? View.GONE : View.VISIBLE);

        giftDanmuLayout = (GiftDanmuLayout) findViewById(R.id.gift_danmu_layout);
        giftDanmuLayout.setScreenWidth(context.getResources().getDisplayMetrics().widthPixels);
        // Hidden until setLoveSwitch turns it on.
        giftDanmuLayout.setVisibility(View.GONE);

        View header = LayoutInflater.from(context).inflate(R.layout.header_main_message, this, false);
        header.findViewById(R.id.ll_visitor).setOnClickListener(new MessageVisitorClickListener(this));
        header.findViewById(R.id.ll_friend_ask).setOnClickListener(new MessageAskClickListener(this, context));
        header.findViewById(R.id.ll_online).setOnClickListener(new MessageOnlineClickListener(this));
        header.findViewById(R.id.ll_agree).setOnClickListener(new MessageAgreeClickListener(this));
        tvVisitorNum = (TextView) header.findViewById(R.id.tv_visitor_num);
        tvOnlineNum = (TextView) header.findViewById(R.id.tv_online_num);
        // Both badges start hidden, because counts of 0 hide them.
        setNewVistorNum(0);
        showOnlineNum();

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps messageInfoList directly rather than a copy.
        adapter = new MessageAdapter(context, messageInfoList);
        adapter.setHeaderView(header);
        adapter.setItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, MessageInfo info) {
                openMessage(info);
            }
        });
        adapter.setHeadClickListener(new MessageAdapter.OnHeadClickListener() {
            @Override
            public void headClick(int position, MessageInfo info) {
                openUser(info);
            }
        });
        adapter.setTopMessageListener(new MessageAdapter.OnTopMessageListener() {
            @Override
            public void onTopMessage(String id, boolean isTop) {
                pinMessage(id, !isTop);
            }
        });
        adapter.setLongItemClickListener(new MessageAdapter.OnLongItemClickListener() {
            @Override
            public void longItemClick(int position, MessageInfo info) {
                removeMessage(info);
            }
        });
        // The adapter and its listeners are in place before getData, whose result fills the list
        // through the adapter.
        rv.setAdapter(adapter);

        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new MainMessageRefreshListener(this));

        getData();
        requestOnlineUserNum();
        // The MQTT connection is opened only after this settings request is answered, in
        // handleMessage.
        requestMqttConfig();
    }

    /**
     * Reloads the conversations from the local store off the UI thread.
     */
    public void getData() {
        new MessageLoadThread(this).start();
    }

    /**
     * Marks every conversation read, in the store and on screen.
     */
    public void ignoreUnreadRead() {
        new ClearUnreadThread(this).start();
    }

    /**
     * Counts above 99 show "99+", for example 150. Zero or negative counts hide the badge.
     */
    public void setNewVistorNum(int num) {
        if (num > 0) {
            tvVisitorNum.setVisibility(View.VISIBLE);
            tvVisitorNum.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            tvVisitorNum.setVisibility(View.GONE);
        }
    }

    /**
     * One more user came online since the notices were last opened.
     */
    public void addOnlineNoticeNum() {
        // This local count is replaced by the server figure whenever a REQUEST_ONLINE_NUM reply
        // arrives.
        onlineNum++;
        showOnlineNum();
    }

    public void clearOnlineCount() {
        onlineNum = 0;
        showOnlineNum();
    }

    /**
     * With the love wall on, gifts sent anywhere float across the top of the page.
     */
    public void setLoveSwitch(boolean on) {
        loveSwitch = on;
        giftDanmuLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        // Switching off also clears what is already shown, not just future items.
        if (!on) {
            giftDanmuLayout.clear();
        }
    }

    public void addFloatItem(GiftMessageInfo info) {
        // While the switch is off, gifts are dropped, not queued.
        if (loveSwitch) {
            giftDanmuLayout.addItem(info);
        }
    }

    /**
     * The conversations whose last message is fid show content instead.
     */
    public void updateSectionContentn(String fid, String content) {
        // fid must not be null, since equals is called on it. Every matching row is updated, not
        // just the first.
        for (MessageInfo info : messageInfoList) {
            if (fid.equals(info.getF_id())) {
                info.setBody(content);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks which chat partners in the list are online; the reply marks their rows.
     */
    public void requestGetUserOnlineState() {
        StringBuilder uids = new StringBuilder();
        for (MessageInfo info : messageInfoList) {
            // Rows whose peer uid is 0 or less are left out, which skips entries with no peer uid.
            long peer = peerUid(info);
            if (peer > 0) {
                // Each uid is followed by a comma, so peers 5 and 9 give "5,9,". A peer that
                // appears in two rows is listed twice.
                uids.append(peer).append(',');
            }
        }
        // If no row has a peer, no request is sent.
        if (uids.length() == 0) {
            return;
        }
        BaseJsonCallback request = new GreetingRequest(this, ApiUrls.onlineStatusUrl, REQUEST_ONLINE_STATE);
        request.putParam("uids", uids.toString());
        request.send();
    }

    /**
     * Asks how many users came online since the notices were last opened.
     */
    public void requestOnlineUserNum() {
        BaseRequest request = new UserDetailRequest(this, ApiUrls.newOnlineNumUrl, REQUEST_ONLINE_NUM);
        // The reply comes back as REQUEST_ONLINE_NUM in handleMessage.
        request.send(loginParams(), 0, null);
    }

    private void requestMqttConfig() {
        BaseRequest request = new HomeDataCallback(this, ApiUrls.mqttConfigUrl, REQUEST_MQTT_CONFIG);
        request.send(loginParams(), 0, null);
    }

    /**
     * Shared by both requests sent with BaseRequest.send. The online-state request adds only uids.
     */
    private HashMap<String, Object> loginParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        return params;
    }

    private void showOnlineNum() {
        if (onlineNum > 0) {
            tvOnlineNum.setVisibility(View.VISIBLE);
            tvOnlineNum.setText(onlineNum > 99 ? "99+" : String.valueOf(onlineNum));
        } else {
            tvOnlineNum.setVisibility(View.GONE);
        }
    }

    /**
     * Direction 0 takes the sender as the other party. Any other direction takes the receiver.
     */
    private static long peerUid(MessageInfo info) {
        return info.getDirection() == 0 ? info.getFromUid() : info.getToUid();
    }

    /**
     * Chats open the conversation with the other party, secretary and system rows their message
     * screen.
     */
    private void openMessage(MessageInfo info) {
        int type = info.getMsgType();
        // Types 3002 and 3003 open ChatSystemActivity with the type. Every other type opens a
        // private IM conversation with the peer.
        if (type == 3002 || type == 3003) {
            Intent intent = new Intent(context, ChatSystemActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            String name = info.getDirection() == 0 ? info.getFromUsername() : info.getToUsername();
            IMUtil.startConversation(context, Conversation.ConversationType.PRIVATE,
                    String.valueOf(peerUid(info)), name, null);
        }
        // Whatever the type, the store is updated for the peer uid and the row's unread count goes
        // to 0.
        remoteMessageDao.UpdateMessageByUid(peerUid(info));
        info.setUnreadCount(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows without a positive peer uid open nothing.
     */
    private void openUser(MessageInfo info) {
        long peer = peerUid(info);
        if (peer <= 0) {
            return;
        }
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("uid", peer);
        context.startActivity(intent);
    }

    /**
     * Pins or unpins a conversation on this page; pinned ones come first.
     */
    private void pinMessage(String id, boolean top) {
        // A null id matches no row. The adapter passes the current pin state, and its listener
        // inverts it before calling here.
        for (MessageInfo info : messageInfoList) {
            if (id != null && id.equals(info.getId())) {
                info.setTop(top ? 1 : 0);
            }
        }
        sortMessages();
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a conversation off this page and marks it read.
     */
    private void removeMessage(MessageInfo info) {
        // The row leaves messageInfoList only. The store call is the same one openMessage uses.
        remoteMessageDao.UpdateMessageByUid(peerUid(info));
        messageInfoList.remove(info);
        adapter.notifyDataSetChanged();
    }

    private void sortMessages() {
        Collections.sort(messageInfoList, new Comparator<MessageInfo>() {
            @Override
            public int compare(MessageInfo a, MessageInfo b) {
                // Rows with top 1 come first. For example, a with top 0 and b with top 1 gives 1,
                // so b goes first.
                if (a.getTop() != b.getTop()) {
                    return a.getTop() == 1 ? -1 : 1;
                }
                // Within the same pin state, later send times come first, so 200 sorts before 100.
                return Long.compare(b.getSendTime(), a.getSendTime());
            }
        });
    }

    @Override
    public void handleResult(Object result, Object entity, Object requestEntity, Object baseDatas,
                             int requestType, int mark, int retCode, int requestCode) {
        // The result becomes msg.obj and requestType becomes what. This lets calls from any thread
        // be handled on the main thread.
        Message msg = handler.obtainMessage(requestType, result);
        handler.sendMessage(msg);
    }

    @Override
    public void handleErrorInfo(String info, Object entity, int mark, int retCode, int positionCode, int requestCode) {
        // Failed refreshes leave the page as it is.
    }

    /**
     * Each case checks the type of msg.obj before casting, so a reply of an unexpected type
     * changes nothing.
     */
    final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_MESSAGES: {
                // Ends any pull-to-refresh spinner whether or not the load brought messages.
                swipeRefreshLayout.setRefreshing(false);
                // The list is replaced, not merged. A Msg that is missing or has no list leaves
                // the page empty.
                messageInfoList.clear();
                if (msg.obj instanceof Msg && ((Msg) msg.obj).getMessageList() != null) {
                    messageInfoList.addAll(((Msg) msg.obj).getMessageList());
                }
                sortMessages();
                adapter.notifyDataSetChanged();
                // Asks for online state again after every reload, using the partners of the new
                // list.
                requestGetUserOnlineState();
                break;
            }
            case WHAT_UNREAD_CLEARED:
                adapter.notifyDataSetChanged();
                break;
            case REQUEST_ONLINE_STATE:
                if (msg.obj instanceof List) {
                    for (Object o : (List<?>) msg.obj) {
                        // Every list element is cast to UserStatus. Each row whose peer matches
                        // takes that status.
                        UserStatus status = (UserStatus) o;
                        for (MessageInfo info : messageInfoList) {
                            if (peerUid(info) == status.getUid()) {
                                info.setStatus(status.getStatus());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_ONLINE_NUM:
                if (msg.obj instanceof ApplyNum) {
                    // Replaces any count built up by addOnlineNoticeNum.
                    onlineNum = ((ApplyNum) msg.obj).getNewOnlineNum();
                    showOnlineNum();
                }
                break;
            case REQUEST_MQTT_CONFIG:
                if (msg.obj instanceof MqttConfigInfo) {
                    // Plain TCP: the broker named in the settings is reached without TLS.
                    MqttManager.getInstance().connect(context, (MqttConfigInfo) msg.obj, false,
                            new MqttConnectListener(this));
                }
                break;
        }
    }

    /**
     * Hands loads and replies to the UI thread.
     */
    private static class MessageListHandler extends Handler {
        /**
         * Holds the page itself, so a message still waiting keeps it alive until it is handled.
         */
        private final MainMessageListView view;

        MessageListHandler(MainMessageListView view) {
            super(Looper.getMainLooper());
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            view.handleMessage(msg);
        }
    }
}
