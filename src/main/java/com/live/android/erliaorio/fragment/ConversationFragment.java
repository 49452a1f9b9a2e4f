package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.FriendAskListActivity;
import com.live.android.erliaorio.activity.OnlineUserActivity;
import com.live.android.erliaorio.activity.me.VisitorActivity;
import com.live.android.erliaorio.activity.message.NoReplyActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.bean.Msg;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.bean.UserStatus;
import com.live.android.erliaorio.db.RemoteMessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.NotificationUtils;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.widget.GiftDanmuLayout;
import com.live.android.yy.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息: the conversation list of the messages tab (RongCloud's conversation list), under the rows
 * for visitors, friend requests, users come online, the safety notes and unanswered chats, the
 * bar asking to allow notifications and the love-wall gift banner.
 */
public class ConversationFragment extends BaseFragment {

    RelativeLayout rlRepair;
    GiftDanmuLayout giftDanmuLayout;
    TextView tvVisitorNum;
    TextView tvFriendAskNum;
    TextView tvOnlineNum;

    /**
     * Men see every stored conversation; women only those the other side has written in.
     */
    boolean featureEnabled;
    long uid;
    RemoteMessageDao remoteMessageDao;
    /**
     * The IM conversations last loaded.
     */
    List<Conversation> conversationList;
    /**
     * Online state by uid of the chat partners (0 online), from the last 2050 reply.
     */
    final Map<Long, Integer> onlineStatus = new HashMap<>();
    private ConversationStatusAdapter conversationAdapter;
    /**
     * Told the unread count at once and at each change (new messages): the conversations, and
     * then their partners' online state, are loaded again.
     */
    private final IUnReadMessageObserver unreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            loadConversationList();
        }
    };

    private final Set<String> requestedUserIds = new HashSet<>();
    private int onlineNum;
    private int visitorNum;
    private int friendAskNum;
    private boolean giftLayerVisible;
    private Unbinder unbinder;

    /**
     * The messages tab hands counts and loads to this page as soon as it is made, before its
     * views exist; the store and handler are ready from here on.
     */
    public ConversationFragment() {
        initHandler();
        uid = getUid();
        featureEnabled = UserInfoSharedPreference.getUserInfoInt(ErliaoApplication.getInstance(), "gender", 1) == 1;
        remoteMessageDao = new RemoteMessageDao(ErliaoApplication.getInstance().getDatabase(), ErliaoApplication.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        RongIM.setConversationListBehaviorListener(new ConversationListListener(this));
        RongIM.setUserInfoProvider(new ConversationUserInfoProvider(this), true);
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation) == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            conversationAdapter = new ConversationStatusAdapter(this);
            listFragment.setAdapter(conversationAdapter);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation, listFragment)
                    .commit();
        }
        rlRepair.setVisibility(NotificationUtils.isNotificationEnabled(getContext()) ? View.GONE : View.VISIBLE);
        giftDanmuLayout.setScreenWidth(getResources().getDisplayMetrics().widthPixels);
        giftDanmuLayout.setVisibility(giftLayerVisible ? View.VISIBLE : View.GONE);
        showCount(tvVisitorNum, visitorNum);
        showCount(tvFriendAskNum, friendAskNum);
        showOnlineNum();
        startBackgroundLoad();
        IMUtil.addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_repair:
                NotificationUtils.gotoNotificationSetting(getActivity());
                rlRepair.setVisibility(View.GONE);
                break;
            case R.id.iv_repair_close:
                rlRepair.setVisibility(View.GONE);
                break;
            case R.id.ll_visitor:
                SharedPreferencesUtil.saveData(getContext(), "visitUnread", 0);
                setNewVisitorNum(0);
                startActivity(new Intent(getContext(), VisitorActivity.class));
                break;
            case R.id.ll_friend_ask:
                SharedPreferencesUtil.saveData(getContext(), "addFriendUnread", 0);
                setUnreadCount(0);
                startActivity(new Intent(getContext(), FriendAskListActivity.class));
                break;
            case R.id.ll_online:
                // The users counted here are the ones the messages tab stored as come online.
                onlineNum = 0;
                showOnlineNum();
                startActivity(new Intent(getContext(), OnlineUserActivity.class));
                break;
            case R.id.ll_agree:
                AgreeActivity.start(getContext(), 2);
                break;
            case R.id.ll_no_reply:
                startActivity(new Intent(getContext(), NoReplyActivity.class));
                break;
        }
    }

    /**
     * Loads the IM conversations; the callback then asks which partners are online (2050).
     */
    public void loadConversationList() {
        IMUtil.getConversationList(new ConversationListLoadCallback(this));
    }

    /**
     * Reloads the conversations of the local message store off the UI thread; they arrive as 1.
     */
    public void startBackgroundLoad() {
        new ConversationMessageLoadThread(this).start();
    }

    /**
     * One more user came online.
     */
    public void incrementOnlineNum() {
        onlineNum++;
        showOnlineNum();
    }

    /**
     * num more users came online since the last count.
     */
    public void addOnlineNum(int num) {
        onlineNum += num;
        showOnlineNum();
    }

    /**
     * The count of friend requests not yet seen.
     */
    public void setUnreadCount(int num) {
        friendAskNum = num;
        showCount(tvFriendAskNum, num);
    }

    public void setNewVisitorNum(int num) {
        visitorNum = num;
        showCount(tvVisitorNum, num);
    }

    /**
     * With the love wall on, gifts sent anywhere float across the top of the list.
     */
    public void setGiftLayerVisible(boolean visible) {
        giftLayerVisible = visible;
        if (giftDanmuLayout == null) {
            return;
        }
        giftDanmuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            giftDanmuLayout.clear();
        }
    }

    public void showGiftMessage(GiftMessageInfo info) {
        if (giftLayerVisible && giftDanmuLayout != null) {
            giftDanmuLayout.addItem(info);
        }
    }

    /**
     * Called when the messages tab is shown; the list keeps itself current, so nothing is to do.
     */
    public void onNoOp() {
    }

    /**
     * Takes the conversations with these users off the list and marks them read in the store.
     */
    public void removeConversations(List<Long> idList) {
        for (Long id : idList) {
            IMUtil.removeConversation(String.valueOf(id), Conversation.ConversationType.PRIVATE, null);
            remoteMessageDao.UpdateMessageByUid(id);
        }
    }

    /**
     * The long-press menu of a conversation: pin or unpin, remove, delete its messages.
     */
    final void buildMultiDialog(UIConversation conversation) {
        String[] items = new String[]{conversation.isTop() ? "取消置顶" : "置顶", "移除会话", "删除会话"};
        OptionsPopupDialog.newInstance(getContext(), items)
                .setOptionsPopupDialogListener(new ConversationOptionsListener(this, conversation))
                .show();
    }

    /**
     * Asks once for a chat partner's name and head; the reply (1010) goes to the IM user cache.
     */
    final void requestUserDetail(String userId) {
        if (!requestedUserIds.add(userId)) {
            return;
        }
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.userInfoUrl, 1010);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("loginKey", getLoginKey());
        params.put("tid", userId);
        request.send(params, 0, null);
    }

    private void showOnlineNum() {
        showCount(tvOnlineNum, onlineNum);
    }

    private static void showCount(TextView textView, int num) {
        if (textView == null) {
            return;
        }
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The stored conversations know the partners who wrote last: their names and
                // heads fill the IM user cache without a request.
                if (msg.obj instanceof Msg) {
                    for (MessageInfo info : ((Msg) msg.obj).getMessageList()) {
                        if (info.getDirection() == 0 && info.getFromUid() > 0 && info.getFromUsername() != null) {
                            IMUtil.refreshUserInfo(info.getFromUid(), info.getFromUsername(), info.getHead());
                        }
                    }
                }
                break;
            case 1010:
                if (msg.obj instanceof UserDetailInfo) {
                    UserBaseInfo user = ((UserDetailInfo) msg.obj).getUser();
                    if (user != null && user.getUid() > 0) {
                        IMUtil.refreshUserInfo(user.getUid(), user.getName(), user.getHead());
                    }
                }
                break;
            case 2050:
                if (msg.obj instanceof List) {
                    onlineStatus.clear();
                    for (Object item : (List<?>) msg.obj) {
                        UserStatus status = (UserStatus) item;
                        onlineStatus.put(status.getUid(), status.getStatus());
                    }
                    if (conversationAdapter != null) {
                        conversationAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
