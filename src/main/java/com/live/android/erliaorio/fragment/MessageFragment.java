/*
 * Shows the message screen as a two-page ViewPager, a message list and a call-record list, with
 * two tab labels and a tab view, and keeps the message list in step with app events and the user's
 * own profile. onCreateView binds the views and builds the pages, and onViewCreated opens the DAOs
 * on the application database. Each onResume requests the user's detail again; the reply reaches
 * handleMessage with code 1010. EventBus events arrive on the main thread and update the list and
 * the DAOs; the subscription lasts from initView until onDestroyView.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.MessageEventToken;
import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.OnlineUser;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.thread.ThreadPoolManager;
import com.live.android.erliaorio.db.GiftDao;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.db.OnlineUserDao;
import com.live.android.erliaorio.db.RemoteMessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.UserDetailRequest;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.PageScrolledUtils;
import com.live.android.erliaorio.widget.CallRecordListView;
import com.live.android.erliaorio.widget.MainMessageListView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {
   TextView tabMessageTv;
   TextView tabCallRecordTv;
   View tabView;
   ViewPager contentViewpager;
   TextView title_right_tv;

  private MessageDao messageDao;
  private RemoteMessageDao remoteMessageDao;
  private OnlineUserDao onlineUserDao;
  GiftDao giftDao;
  /**
   * Gender is captured once in initView; online-remind events check this value rather than reading
   * the preference again.
   */
  private boolean maleFlag = false;
  Unbinder unbinder;
  /**
   * Index of the selected page: 0 for messages, 1 for call records. It starts at 0 and is read by
   * updateTabState and onViewClicked.
   */
  int currentTab;
   PageScrolledUtils pageScrolledUtils;
  FrameLayout.LayoutParams tabLayoutParams;
  /**
   * Page order sets the tab index: the message list is added first and the call-record list
   * second.
   */
  List<View> pages;
   CallRecordListView callRecordListView;
  private MainMessageListView mainMessageListView;
  /**
   * Stays null until the first 1010 reply arrives; float-gift events are dropped while it is null.
   */
  private UserDetailInfo userDetailInfo;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding must happen before initView, which uses tabView, contentViewpager and the tab labels
    // filled in by the binding.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    onViewsBound();
    initView();
    return view;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_message;
  }

  protected void initView() {
    // Registered here and unregistered in onDestroyView, so each created view holds exactly one
    // registration.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
    initCommonView();

    // tabView's parent must give it FrameLayout.LayoutParams, or this cast fails.
    tabLayoutParams = (FrameLayout.LayoutParams) tabView.getLayoutParams();
    pages = new ArrayList<View>();
    // Widths of 72dp and 30dp are converted to pixels for the current display before being handed
    // to PageScrolledUtils together with the tab view.
    pageScrolledUtils = new PageScrolledUtils(DisplayUtils.dip2px(getActivity(), 72f), DisplayUtils.dip2px(getActivity(), 30f), tabView);
    mainMessageListView = new MainMessageListView(getActivity(),getUid(),isMaleUser());
    pages.add(mainMessageListView);
    callRecordListView = new CallRecordListView(getActivity(),getUid());
    pages.add(callRecordListView);
    MessagePagerAdapter pagerAdapter = new MessagePagerAdapter(this);
    contentViewpager.setAdapter(pagerAdapter);
    contentViewpager.addOnPageChangeListener(new MessagePageChangeListener(this));
    // Opens the page held in currentTab (0 on first creation) and syncs the tab labels with it.
    contentViewpager.setCurrentItem(currentTab);
    updateTabState();
    maleFlag = isMaleUser();
  }

  /**
   * 更新界面
   */
  final void updateTabState() {
    // Both labels are cleared first so that exactly one ends up selected; tabView gets the stored
    // layout params in either branch.
    tabCallRecordTv.setSelected(false);
    tabMessageTv.setSelected(false);
    if (currentTab == 0) {
      tabMessageTv.setSelected(true);
      tabView.setLayoutParams(tabLayoutParams);
    } else {
      tabCallRecordTv.setSelected(true);
      tabView.setLayoutParams(tabLayoutParams);
    }
  }

  private boolean isMaleUser() {
    // A missing gender defaults to 1, so a user with no stored gender counts as male.
    return UserInfoSharedPreference.getUserInfoInt(getContext(), "gender", 1) == 1;
  }
  @Override
  public void onDestroyView() {
    // Unbinding nulls the bound view fields, so nothing may touch the tabs or the pager
    // afterwards; unregistering stops onEvent from reaching released views.
    super.onDestroyView();
    unbinder.unbind();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  @Override
  public void onEvent(MessageEvent messageEvent) {
    super.onEvent(messageEvent);

    // Both talk-remind codes just reload the message list.
    if (messageEvent.getMessageEventCode() == MessageEventToken.SHOW_TALK_REMIND_MESSAGE || messageEvent.getMessageEventCode() == MessageEventToken.SHOW_TALK_REMIND) {
      mainMessageListView.getData();
    } else if (messageEvent.getMessageEventCode() == MessageEventToken.SHOW_ONLINE_REMIND_MESSAGE) {
      //收到在线提醒
      if (maleFlag) {
        return;
      }
      // If parsing yields null, nothing is counted or stored.
      OnlineUser onlineUser = GsonTools.fromJson((String) messageEvent.getMessageEventData(), OnlineUser.class);
      if (onlineUser == null) {
        return;
      }
      mainMessageListView.addOnlineNoticeNum();
      onlineUserDao.insertOrReplace(onlineUser);
    } else if (messageEvent.getMessageEventCode() == MessageEventToken.GET_ONLINE_REMIND) {
      //收到在线提醒
      OnlineUser onlineUser = GsonTools.fromJson((String) messageEvent.getMessageEventData(), OnlineUser.class);
      if (onlineUser == null) {
        return;
      }
      mainMessageListView.addOnlineNoticeNum();
      onlineUserDao.insertOrReplace(onlineUser);
    } else if (messageEvent.getMessageEventCode() == MessageEventToken.VISITOR_MESSAGE) {
      // Data is split on "<>" and only the second part is used as the fid: "x<>42" gives "42".
      // Data with no separator yields one part, so k is null and the event is dropped.
      String[] sids = ((String) messageEvent.getMessageEventData()).split("<>");
      String k = sids.length > 1 ? sids[1] : null;
      if (TextUtils.isEmpty(k)) {
        return;
      }
      // The local message for the fid is deleted even when no remote message exists; the remote
      // content and the list section are cleared only when at least one remote message is counted.
      messageDao.deleteOneMessageByFid(k);
      String fid = k;
      int messageCount = remoteMessageDao.getMessageCount(fid);
      if (messageCount < 1) {
        return;
      }
      remoteMessageDao.updateContentByFid("", k, k);
      mainMessageListView.updateSectionContentn(k, "");
    }
    else if (messageEvent.getMessageEventCode() == MessageEventToken.SHOW_FLOAT_GIFT_MESSAGE){
      // A gift is shown and stored only when the user detail has loaded with the love wall switch
      // on and the event carries a GiftMessageInfo; otherwise it is dropped, not kept for later.
      if (userDetailInfo != null && userDetailInfo.getLoveWallSwitch() && messageEvent.getMessageEventObject() != null
              && messageEvent.getMessageEventObject() instanceof GiftMessageInfo && mainMessageListView != null ){

        GiftMessageInfo giftMessageInfo = (GiftMessageInfo)messageEvent.getMessageEventObject();
        mainMessageListView.addFloatItem(giftMessageInfo);
        giftDao.insertGift(giftMessageInfo);
      }
    }
    else if(messageEvent.getMessageEventCode() == MessageEventToken.SHOW_SAY_HI_MESSAGE_SUCCESS){
      if(mainMessageListView != null){
        mainMessageListView.ignoreUnreadRead();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Requests the detail again on every resume, so the visitor count and the love wall switch
    // stay current.
    requestUserInfo();
  }

  public void onViewClicked(View view) {
    // Tab taps move the pager only when a different page is selected; the title button calls
    // ignoreUnreadRead on the message list.
    switch (view.getId()) {
      case R.id.title_right_tv:
        mainMessageListView.ignoreUnreadRead();
        break;
      case R.id.tab_message_tv:
        if (currentTab != 0) {
          contentViewpager.setCurrentItem(0);
        }
        break;
      case R.id.tab_call_record_tv:
        if (currentTab != 1) {
          contentViewpager.setCurrentItem(1);
        }
        break;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // All four DAOs share the application database; they must exist before any onEvent branch that
    // writes to them runs.
    messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
    remoteMessageDao = new RemoteMessageDao(ErliaoApplication.getInstance().getDatabase(), getContext());
    onlineUserDao = new OnlineUserDao(ErliaoApplication.getInstance().getDatabase());
    giftDao = new GiftDao(ErliaoApplication.getInstance().getDatabase());
    // MessageDeleteGiftsTask receives this fragment and is handed to ThreadPoolManager rather than
    // run inline.
    ThreadPoolManager.getInstance().execute(new MessageDeleteGiftsTask(this));
  }

  private void requestUserInfo() {
    // 1010 matches the case in handleMessage that takes the reply.
    BaseRequest request = new UserDetailRequest(this, ApiUrls.selfUserUrl, 1010);
    HashMap<String, Object> mmap = new HashMap<String, Object>();
    // uid and tid are both the current user's id, so the request asks for the user's own detail.
    mmap.put("uid", getUid());
    mmap.put("loginKey", getLoginKey());
    mmap.put("tid", getUid());
    request.send(mmap, 0, null);
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    switch (msg.what){
      case 1010:
        // Replies that are not a UserDetailInfo are skipped; the list is updated only once it has
        // been built.
        if(msg.obj instanceof  UserDetailInfo){
          userDetailInfo = (UserDetailInfo)msg.obj;
          if(mainMessageListView != null){
            mainMessageListView.setNewVistorNum(userDetailInfo.getNewVisitNum());
            mainMessageListView.setLoveSwitch(userDetailInfo.getLoveWallSwitch());
          }
        }
        break;
    }
  }
}
