/*
 * Message-center screen that hosts three child fragments (conversations, friends and call log)
 * behind a tab strip, and feeds the conversation page from several sources. EventBus events,
 * registered in initView and unregistered in onDestroyView, add online users, gift messages,
 * deletions and unread counts. onResume requests the user's own detail, and its reply (handler
 * message 1010) sets userDetailInfo, which gates gift messages. onViewCreated starts a loop in
 * which message 10649 sends the online-count request and its reply, 2055, schedules the next 10649
 * one minute later. The DAOs used by onEvent are created in onViewCreated, which Android calls
 * after onCreateView returns.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.ApplyNum;
import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.OnlineUser;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.GiftDao;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.db.OnlineUserDao;
import com.live.android.erliaorio.db.RemoteMessageDao;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.thread.ThreadPoolManager;
import com.live.android.erliaorio.net.UserDetailRequest;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.erliaorio.widget.dialog.FemaleTakeGiftDialog;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心Fragment
 */
public class ContactFragment extends BaseFragment {

    //顶部切换控件
    TabLayout mTabTl;
    ViewPager mContentVp;
    ImageView iv_unread;

    CommListViewDialog commDialog;//弹出框控件

    private ContactPagerAdapter pagerAdapter;//装填fragment的适配器
    private List<Fragment> fragments;//保存fragment的集合
    private List<String> titles;//保存fragment标题titles
    public ConversationFragment conversationFragment;//聊天会话列表
    public CallFragment callFragment;//通话记录
    public FriendFragment friendFragment;//我的好友
    private boolean ignoreOnlineUpdates;//是否是男用户

    private String[] dialogItems = new String[]{"一键已读", "关闭全部会话", "删除全部会话"};
    private MessageDao messageDao;//数据库操作类
    private RemoteMessageDao remoteMessageDao;//会话记录数据库操作类
    private OnlineUserDao onlineUserDao;//在线用户列表数据库操作类
    GiftDao giftDao;
    private UserDetailInfo userDetailInfo;//拉取个人信息的数据bean
    private Unbinder unbinder;

    /**
     * titles and fragments are filled in the same order, so position 0 is always the conversation
     * page. ContactPagerAdapter takes its page count from titles, so the two lists must stay the
     * same length.
     */
    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("消息");
        titles.add("我的好友");
        titles.add("通话记录");
        fragments = new ArrayList<>();
        conversationFragment = new ConversationFragment();
        friendFragment = new FriendFragment();
        callFragment = new CallFragment();
        fragments.add(conversationFragment);
        fragments.add(friendFragment);
        fragments.add(callFragment);
        //tab_select事件
        mTabTl.setOnTabSelectedListener(new ContactTabSelectListener(this));
        //viewPager
        pagerAdapter = new ContactPagerAdapter(getChildFragmentManager());
        mContentVp.setAdapter(pagerAdapter);
        // A limit of 4 is more than the three pages need, so the pager keeps every page alive
        // instead of destroying pages that are far from the current one.
        mContentVp.setOffscreenPageLimit(4);
    }

    private void initTabLayout() {
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(getContext(), R.color.colorAccent),
                ContextCompat.getColor(getContext(), R.color.btn_red));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.btn_red));
        ViewCompat.setElevation(mTabTl, 10f);
        mTabTl.setupWithViewPager(mContentVp);
    }

    //拉取个人信息的数据
    public void requestUserDetail() {
        // Passing the user's own uid as tid asks for the user's own detail. The reply comes back
        // through handleMessage under code 1010.
        BaseRequest apiRequest = new UserDetailRequest(this, ApiUrls.selfUserUrl, 1010);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("loginKey", getLoginKey());
        params.put("tid", getUid());
        apiRequest.send(params, 0, null);
    }

    /**
     * 刷新会话列表数据
     */
    public void refreshConversation() {
        if (conversationFragment != null) {
            conversationFragment.loadConversationList();
        }
    }

    protected void initView() {
        // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
        // displays.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // For male users, ignoreOnlineUpdates is true, which makes onEvent drop USER_ONLINE_STATUS
        // events; USER_ONLINE events are still handled.
        if(UserSessionState.getInstance().isMale()) {
            ignoreOnlineUpdates = true;
        } else {
            ignoreOnlineUpdates = false;
        }
        initHandler();
        // 注册EventBus
        EventBus.getDefault().register(this);
        //设置TabLayout
        initTabLayout();
        //初始化Tab
        initTabs();
    }

    //弹出框事件
    public void onClick(View v) {
        if (commDialog == null) {
            commDialog = new CommListViewDialog(getContext());
            // The dialog and its listener are created once and reused on later clicks.
            commDialog.setOnitemClick(new ContactItemClickListener(this));

        }
        commDialog.showDialogList(dialogItems, null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contant_tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding clears the bound view fields and removes the click listener on iv_unread. It
        // relies on unbinder having been set in onCreateView.
        unbinder.unbind();
    }

    /**
     * 接收eventbus的action事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getMessageEventCode() == EventCodes.NEW_MESSAGE) {
            conversationFragment.startBackgroundLoad();
        } else if (event.getMessageEventCode() == EventCodes.USER_ONLINE_STATUS) {//在线状态
            if (ignoreOnlineUpdates) {
                return;
            }
            // A payload that parses to null is ignored before it can reach the counter or the
            // database.
            OnlineUser onlineUser = GsonTools.fromJson((String) event.getMessageEventData(), OnlineUser.class);
            if (onlineUser == null) {
                return;
            }

            // The counter goes up for each event, while insertOrReplace keeps at most one stored
            // row per user when the same user arrives again.
            conversationFragment.incrementOnlineNum();
            onlineUserDao.insertOrReplace(onlineUser);
        } else if (event.getMessageEventCode() == EventCodes.USER_ONLINE) {//上线
            OnlineUser onlineUser = GsonTools.fromJson((String) event.getMessageEventData(), OnlineUser.class);
            if (onlineUser == null) {
                return;
            }
            conversationFragment.incrementOnlineNum();
            onlineUserDao.insertOrReplace(onlineUser);
        } else if (event.getMessageEventCode() == EventCodes.DELETE_USER_MESSAGES) {//删除信息
            // The payload is a string split on "<>", and the part after the first separator is the
            // conversation id. For example, "a<>b" gives to = "b", while "a" alone gives null and
            // the event is ignored.
            String[] split = ((String) event.getMessageEventData()).split("<>");
            String to = split.length > 1 ? split[1] : null;
            if (TextUtils.isEmpty(to)) {
                return;
            }
            messageDao.deleteOneMessageByFid(to);
            int messageCount = remoteMessageDao.getMessageCount(to);
            // The conversation row is kept, but its content is blanked, only when the remote table
            // still has at least one message for that id.
            if (messageCount >= 1) {
                remoteMessageDao.updateContentByFid("", to, to);
            }
        } else if (event.getMessageEventCode() == EventCodes.GIFT_MESSAGE) {//开启礼物墙时显示礼物消息
            // Until the detail reply has arrived, userDetailInfo is null, so gift events are
            // dropped until then and also whenever the love-wall switch is off.
            if (userDetailInfo == null || !userDetailInfo.getLoveWallSwitch()) {
                return;
            }

            if (event.getMessageEventObject() == null) {
                return;
            }

            if (!(event.getMessageEventObject() instanceof GiftMessageInfo)) {
                return;
            }
            if (conversationFragment == null) {
                return;
            }
            GiftMessageInfo giftMessageInfo = (GiftMessageInfo) event.getMessageEventObject();
            conversationFragment.showGiftMessage(giftMessageInfo);
            giftDao.insertGift(giftMessageInfo);
        } else if (event.getMessageEventCode() == 49) {//刷新好友申请和访客未读数
            if (conversationFragment != null) {
                // Both counts come from SharedPreferences with 0 as the default, the same way
                // onResume reads them.
                conversationFragment.setUnreadCount((Integer) SharedPreferencesUtil.getData(getContext(), "addFriendUnread", 0));
                conversationFragment.setNewVisitorNum((Integer) SharedPreferencesUtil.getData(getContext(), "visitUnread", 0));
            }
        } else if (event.getMessageEventCode() == 50) {//消息tab未读角标
            if (event.getMessageEventObject() == null) {
                return;
            }
            updateMessageBadge((Integer) event.getMessageEventObject());
        } else if (event.getMessageEventCode() == 48) {
            if (event.getMessageEventObject() == null) {
                return;
            }
            // The payload is cast unchecked to a list of message ids, which are passed on to the
            // conversation page for removal.
            List<Long> idList = (List<Long>) event.getMessageEventObject();
            markMessagesRead(idList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationFragment != null) {
            // Stored counts are pushed again on every resume, because events that arrived while
            // the fragment was paused may have changed them.
            conversationFragment.setUnreadCount((Integer) SharedPreferencesUtil.getData(getContext(), "addFriendUnread", 0));
            conversationFragment.setNewVisitorNum((Integer) SharedPreferencesUtil.getData(getContext(), "visitUnread", 0));
            refreshConversation();
        }
        // The love-wall switch of the own detail decides whether gift messages show as banners.
        requestUserDetail();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four DAOs share the application's single database object.
        messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
        remoteMessageDao = new RemoteMessageDao(ErliaoApplication.getInstance().getDatabase(), getContext());
        onlineUserDao = new OnlineUserDao(ErliaoApplication.getInstance().getDatabase());
        giftDao = new GiftDao(ErliaoApplication.getInstance().getDatabase());
        // Stored gifts are cleaned up on the thread pool, so the database work stays off the main
        // thread.
        ThreadPoolManager.getInstance().execute(new ContactDeleteGiftsTask(this));
        // Starts the online-count loop at once; later rounds are scheduled from the 2055 reply.
        handler.sendEmptyMessage(10649);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //弹出领取礼物Dialog
        if (isVisibleToUser && UserSessionState.getInstance().shouldTakeGift()) {
            FemaleTakeGiftDialog.get().show(getChildFragmentManager());
            UserSessionState.getInstance().setTakeGift(true);
        }
        if (!isVisibleToUser) {
            return;
        }
        // The null check covers calls that arrive before initTabs has created the conversation
        // fragment.
        if (conversationFragment != null) {
            conversationFragment.onNoOp();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1010://个人信息拉取，赋值完成，根据数据进行控件刷新
                Object object = msg.obj;
                if (object instanceof UserDetailInfo) {
                    userDetailInfo = (UserDetailInfo) object;
                    if (conversationFragment != null) {
                        // The gift layer follows the love-wall switch, which is the same flag that
                        // onEvent checks before showing a gift message.
                        conversationFragment.setGiftLayerVisible(userDetailInfo.getLoveWallSwitch());
                    }
                }
                break;
            case 2055:
                if (conversationFragment != null) {
                    conversationFragment.addOnlineNum(((ApplyNum)msg.obj).getNewOnlineNum());
                }
                // The next poll is queued only when a 2055 reply is handled, so the loop runs one
                // request at a time, each 60 * 1000 = 60000 ms after the previous reply.
                handler.sendEmptyMessageDelayed(10649, 60 * 1000L);
                break;
            case 10649:
                pollOnlineState();
                break;
        }
    }

    private void pollOnlineState() {
        BaseRequest apiRequest = new UserDetailRequest(this, ApiUrls.newOnlineNumUrl, 2055);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("loginKey", getLoginKey());
        apiRequest.send(params, 0, null);
    }

    /**
     * Asks at once how many users came online; the 60 s poll goes on from this reply.
     */
    public void refreshUnread() {
        // Removing the pending 10649 first stops the loop from splitting in two: otherwise both
        // the queued poll and this request's reply would schedule another round.
        handler.removeMessages(10649);
        pollOnlineState();
    }

    public void setVisitUnread(int num) {
        if (conversationFragment != null) {
            conversationFragment.setNewVisitorNum(num);
        }
    }

    public void setAddFriendUnread(int num) {
        if (conversationFragment != null) {
            conversationFragment.setUnreadCount(num);
        }
    }

    public void markMessagesRead(List<Long> idList) {
        if (conversationFragment != null) {
            conversationFragment.removeConversations(idList);
        }
    }

    public void updateMessageBadge(int num) {
        // Both guards return early if the method is called before initTabs has created the titles
        // and the adapter.
        if (titles == null) {
            return;
        }
        if (pagerAdapter == null) {
            return;
        }
        // A count of 0 shows the plain title "消息"; a count of 5 gives "消息5".
        if (num == 0) {
            titles.set(0, "消息");
        } else {
            titles.set(0, "消息" + num);
        }
        // Notifying the adapter lets the tab strip, which takes its labels from getPageTitle, show
        // the new title.
        pagerAdapter.notifyDataSetChanged();
    }

    //viewpager适配器
    class ContactPagerAdapter extends FragmentPagerAdapter {
        public ContactPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
