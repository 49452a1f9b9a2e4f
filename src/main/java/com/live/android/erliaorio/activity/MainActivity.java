/*
 * Hosts the signed-in home screen: a four-page ViewPager tied to a bottom navigation bar, with the
 * tab set picked by the gender stored in preferences. onCreate fires several network requests,
 * each built with a numeric code; onHandleMessage has a case for each of those numbers, and
 * handles the result by showing dialogs, caching configuration or connecting instant messaging.
 * EventBus MessageEvents and MQTT state events arrive on the main thread and are sorted by code.
 * Two handler loops keep running while the activity lives: a 10-second user-detail request and a
 * 30-second refresh tick. Daily tasks are mapped from a server API path to a screen or tab.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.live.android.erliaorio.activity.base.BaseFragmentActivity;
import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.me.AccountSafeActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.activity.message.ChatSystemActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.adapter.MainPagerAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.GlobalMessageHandler;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.bean.DailyTask;
import com.live.android.erliaorio.bean.FloatMessageInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.bean.SystemConfig;
import com.live.android.erliaorio.bean.TextConfigInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.bean.VersionInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.RemoteMessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.fragment.ContactFragment;
import com.live.android.erliaorio.fragment.FemaleDiscoverFragment;
import com.live.android.erliaorio.fragment.MainFragment;
import com.live.android.erliaorio.fragment.MaleDiscoverFragment;
import com.live.android.erliaorio.fragment.MeFragment;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.im.push.MyPushMessageReceiverd;
import com.live.android.erliaorio.mqtt.bean.MqttConfigInfo;
import com.live.android.erliaorio.mqtt.constants.MqttStateEntity;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ForwardResponseHandler;
import com.live.android.erliaorio.net.response.HomeDataCallback;
import com.live.android.erliaorio.net.response.MapJsonSender;
import com.live.android.erliaorio.net.response.RawDataRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.service.ErliaoService;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.NotificationUtils;
import com.live.android.erliaorio.utils.PermissionUtils;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.MoveFrameLayout;
import com.live.android.erliaorio.widget.dialog.AuthGuideDialog;
import com.live.android.erliaorio.widget.dialog.AuthResultDialog;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.DailyTaskDialog;
import com.live.android.erliaorio.widget.dialog.FemaleDailyTaskDialog;
import com.live.android.erliaorio.widget.dialog.MaleDailyDialog;
import com.live.android.erliaorio.widget.dialog.MatchingDialog;
import com.live.android.erliaorio.widget.dialog.NewUserDialog;
import com.live.android.erliaorio.widget.dialog.RegisterRecommendDialog;
import com.live.android.erliaorio.widget.dialog.TextConfigDialog;
import com.live.android.erliaorio.widget.dialog.VersionDialog;
import com.live.android.erliaorio.widget.nav.BottomNavigationViewEx;
import com.live.android.yy.R;
import com.permissionx.guolindev.PermissionX;

import common.toast.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity {
    /**
     * Running unread count shown on the navigation badge; each forKeyword event lowers it by one
     * before the badge is redrawn.
     */
    int unreadCount;
    /**
     * Only ever set to true for female users; when true, case 1602 may show the authentication
     * guide dialog.
     */
    boolean needAuthGuide;
    /**
     * Loaded once at the end of onCreate from the local message store.
     */
    MessageInfo firstUnreadMessage;
    
    BottomNavigationViewEx bottomNav;
    
    ViewPager pager;
    
    MoveFrameLayout flChat;

    private UserBaseInfo userBaseInfo;
    private boolean isMale;
    private MainPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private RemoteMessageDao remoteMessageDao;
    UserDetailInfo userDetailInfo;
    String imToken;
    VersionDialog versionDialog;
    private int retryCount = 0;
    private AppUpdater updateManager;
    private MqttConfigInfo mqttConfigInfo;
    private AuthResultDialog authResultDialog;
    AuthGuideDialog authGuideDialog;
    SystemConfig systemConfig;
    /**
     * Badge drawn on the bottom navigation.
     */
    q.rorbin.badgeview.Badge badgeView;
    CommDialog commDialog;
    /**
     * Sent as callType when reportCallTime reports a call.
     */
    int callType;
    String pendingText;
    /**
     * Taken from the launching intent's "from" extra, and reset to an empty string after the
     * text-config dialog in case 1606 is shown.
     */
    String fromSource;
    MatchingDialog matchingDialog;
    MatchingDialog callMatchingDialog;
    /**
     * Kept so that case 2025 can update a task row while this dialog is showing.
     */
    DailyTaskDialog dailyTaskDialog;
    /**
     * Day of year (1 to 366) captured in onCreate and compared with the stored "DAILY_TASK_DAY"
     * value.
     */
    private int dailyTaskDay;
    /**
     * Registered in connectIm and removed again in onDestroy, so the same instance must be kept
     * here.
     */
    private UnreadCountObserver unreadCountObserver;

    /**
     * The final codes are set here, not where they are declared. refreshCode must match the
     * literal 123123 that onCreate uses to start the refresh loop, because case 123123 reschedules
     * itself with refreshCode.
     */
    public MainActivity() {
        this.startCode = 100;
        this.refreshCode = 123123;
        this.dialogClickListener = new NotificationSettingClickListener(this);
    }

    /**
     * Sends the whole task to the background and does not finish this activity, so pressing back
     * on the home screen keeps the IM connection and the handler loops alive.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Page 0 is MainFragment for both genders, following the order used in onBaseReady.
     */
    public void showMainTab() {
        pager.setCurrentItem(0);
    }

    /**
     * Page 3 is MeFragment, the last page added in onBaseReady; this index must change if that
     * order changes.
     */
    public void showMeTab() {
        pager.setCurrentItem(3);
    }


    MainFragment mainFragment;
    private MaleDiscoverFragment maleDiscoverFragment;
    private FemaleDiscoverFragment femaleDiscoverFragment;
    ContactFragment contactFragment;
    MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that bottomNav, pager and flChat can
        // be found and bound.
        setContentView(R.layout.activity_main);
        if (getIntent().hasExtra("from")) {
            fromSource = getIntent().getStringExtra("from");
        }
        ButterKnife.bind(this);
        // Gender has to be known before onBaseReady, which picks the menu and the discover
        // fragment from it.
        isMale = isMaleUser();
        shouldInitExtra();
        StatusBarCompat.setStatusBarFontDark(true, MainActivity.this);
        // Registered before the event posted further down, so this activity receives that event
        // too.
        EventBus.getDefault().register(this);
        remoteMessageDao = new RemoteMessageDao(
                ErliaoApplication.getInstance().getDatabase(), this);
        initHandler();
        onBaseReady();
        checkDailyReset();
        if (MJBUtil.isYYFemaleGroupChannel(this))
            PermissionUtils.checkAllNeedPermission(this);
        // A notification tap can carry a MessageInfo extra; it is routed the same way as in
        // onNewIntent.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().get("messageInfo") != null) {
            MessageInfo messageInfo = (MessageInfo) getIntent().getExtras()
                    .get("messageInfo");
            openMessageTarget(messageInfo);

        }
        requestAppConfig();
        String NEW_USER = UserInfoSharedPreference.getUserInfoString(
                MainActivity.this, "show_new", "");
        // The stored text is cleared before the dialog is shown, so the new-user dialog appears
        // only once even if the activity is created again.
        if (!StringUtils.isBlank(NEW_USER)) {
            UserInfoSharedPreference.saveUserInfoString(MainActivity.this,
                    "show_new", "");
            NewUserDialog registerSuccessDialog2 = new NewUserDialog(
                    MainActivity.this);
            registerSuccessDialog2.showDialogComm(NEW_USER);
        }
        requestUserDetail();
        ErliaoApplication.getInstance().updateCrashUserId();
        showNotificationTip();
        ErliaoApplication.getInstance().setRoomState(false, 0L);
        requestGuideConfig();
        ErliaoApplication.getInstance().requestGiftWebp();
        // For female users needAuthGuide is false when certifyState is 1. Otherwise it is true
        // only while no "AUTH" value has been stored (the -1 default). Male users keep the default
        // of false.
        if (!isMale) {
            ImageUtil.isMale = false;
            if (UserInfoSharedPreference.getUserInfo(MainActivity.this)
                    .getCertifyState() == 1) {
                needAuthGuide = false;
            } else {
                needAuthGuide = UserInfoSharedPreference.getUserInfoInt(
                        MainActivity.this, "AUTH", -1) == -1;
            }
        } else {
            ImageUtil.isMale = true;
        }
        // Posted to every subscriber, this activity included, because it registered earlier in
        // onCreate.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessageEventCode(KeywordTokens.elseKeyword);
        EventBus.getDefault().post(messageEvent);

        ErliaoService.launch(this);

        // Starts the 30-second refresh loop; case 123123 in onHandleMessage reschedules it each
        // time it fires.
        handler.sendEmptyMessageDelayed(123123, 30000);
        dailyTaskDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        requestChatTarget();
        // Male users see the daily dialog once per day of year
        try {
            // Casting the stored Object to int unboxes it, so a null value throws
            // NullPointerException and control moves to the catch block. For example, if the
            // stored day is 45 and today is 46, a male user sees the dialog and 46 is saved.
            int oldDayOfYear = (int) SharedPreferencesUtil.getData(this,
                    "DAILY_TASK_DAY", -1);
            if (dailyTaskDay != oldDayOfYear && isMale) {
                MaleDailyDialog.get().show(getSupportFragmentManager());
                SharedPreferencesUtil.saveData(this, "DAILY_TASK_DAY",
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }
        } catch (NullPointerException npe) {
            // If the stored day cannot be read, it is treated as a new day: the chat-target
            // request is sent again and male users get the daily dialog, with today's day saved.
            requestChatTarget();
            if (isMale) {
                MaleDailyDialog.get().show(getSupportFragmentManager());
                SharedPreferencesUtil.saveData(this, "DAILY_TASK_DAY",
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }
        }
        if (remoteMessageDao != null) {
            firstUnreadMessage = remoteMessageDao.getFirstUnreadMessage();
        }
        // Location permissions are asked for only when the first-request flag is still -1.
        requestPermissions();
        ErliaoApplication.getInstance().initFeatures();
        requestSystemConfig();
        // RefreshRunnable runs two seconds later on the app-wide handler, not on this activity's
        // handler.
        GlobalMessageHandler.getInstance().postDelayed(new RefreshRunnable(this), 2000);
        ErliaoApplication.getInstance().initFeatures();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops unread-count callbacks for this destroyed activity. The observer is only assigned
        // once connectIm has run.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadCountObserver);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getMessageEventCode() == KeywordTokens.intKeyword) {
            // nothing to do for this event here
        } else if (messageEvent.getMessageEventCode() == KeywordTokens.forKeyword) {
            unreadCount -= 1;
            refreshUi();
        } else if (messageEvent.getMessageEventCode() == KeywordTokens.breakKeyword) {
            // The result dialog is created once and reused for later events. Its user name comes
            // from the event object and falls back to an empty string.
            if (authResultDialog == null) {
                authResultDialog = new AuthResultDialog(
                        MainActivity.this);
            }
            String userName = "";
            if (messageEvent.getMessageEventObject() != null) {
                userName = (String) messageEvent.getMessageEventObject();
            }
            authResultDialog.showDialogComm(messageEvent.getIndex(), userName);
        } else if (messageEvent.getMessageEventCode() == 35) {
            checkDailyReset();
        } else if (messageEvent.getMessageEventCode() == KeywordTokens.catchKeyword) {
            // Floating messages reach MainFragment only for female users, and only when the event
            // object really is a FloatMessageInfo.
            if (!isMale) {
                if (messageEvent.getMessageEventObject() != null && messageEvent.getMessageEventObject() instanceof FloatMessageInfo) {
                    if (mainFragment != null) {
                        FloatMessageInfo messageInfo = (FloatMessageInfo) messageEvent.getMessageEventObject();
                        mainFragment.showFloatMessage(messageInfo);
                    }
                }
            }
        } else if (messageEvent.getMessageEventCode() == 39) {
            // The event object must be a DailyTask; it is passed on to the same path-to-action
            // mapping used when a task row is clicked.
            DailyTask task = (DailyTask) messageEvent.getMessageEventObject();
            handleDailyTask(task);
        } else if (messageEvent.getMessageEventCode() == 41) {
            // Asks the Me tab to reload the user's details, if that tab has been created.
            if (meFragment != null) {
                meFragment.requestUserDetail();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMqtt(MqttStateEntity message) {
        try {
            String action = message.getState();
            String result = message.getMsg();
            if ("com.xiehou360.im.mei.mqtt.connectSuccess".equals(action)) {
                // connected, nothing to log
            } else if ("com.xiehou360.im.mei.mqtt.connectFail".equals(action)) {
                LogDataUtils.printlnDataAll("mqtt_state:" + "MQTT_CONNECT_FAIL"+result);

            } else if ("com.xiehou360.im.mei.mqtt.disconnect".equals(action)) {
                LogDataUtils.printlnDataAll("mqtt_state:" + "MQTT_DISCONNECT"+result);

            } else if ("com.xiehou360.im.mei.mqtt.deliveryComplete".equals(action)) {
                LogDataUtils.printlnDataAll("mqtt_state:" + "MQTT_DELIVERY_COMPLETE"+result);

            } else if ("com.xiehou360.im.mei.mqtt.reconnect".equals(action)) {
                LogDataUtils.printlnDataAll("mqtt_state:" + "MQTT_RECONNECT"+result);

            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when an intent reaches the existing instance instead of creating a new one, so the
        // message routing from onCreate is repeated here.
        super.onNewIntent(intent);
        checkDailyReset();
        if (intent.getExtras() != null
                && intent.getExtras().get("messageInfo") != null) {
            MessageInfo messageInfo = (MessageInfo) intent.getExtras().get(
                    "messageInfo");
            openMessageTarget(messageInfo);
        }
        // Once "AUTH" is stored as 1, any authentication guide still on screen is closed.
        if (UserInfoSharedPreference.getUserInfoInt(MainActivity.this, "AUTH",
                -1) == 1) {
            if (authGuideDialog != null) {
                authGuideDialog.dismiss();
            }
        }
        // The floating call entry is shown only while in a room and in a call but not in
        // picture-in-picture; in every other case it is hidden.
        if (ErliaoApplication.getInstance().isInRoom() && !UserSessionState.getInstance().isInPictureInPicture() && UserSessionState.getInstance().isInCall()) {
            flChat.setVisibility(View.VISIBLE);
        } else {
            flChat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the MQTT configuration cached by case 2015 each time the screen returns to the
        // foreground.
        if (mqttConfigInfo != null) {
            applyMqttConfig(mqttConfigInfo);
        }
        // Same visibility rule as in onNewIntent, checked again because the call state may have
        // changed while the screen was hidden.
        if (ErliaoApplication.getInstance().isInRoom() && !UserSessionState.getInstance().isInPictureInPicture() && UserSessionState.getInstance().isInCall()) {
            flChat.setVisibility(View.VISIBLE);
        } else {
            flChat.setVisibility(View.GONE);
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_chat:
                try {
                    // A call type of 1 returns to the video call screen and anything else to the
                    // voice screen. If starting either one fails, the floating entry is hidden.
                    if (UserSessionState.getInstance().getCallType() == 1) {
                        Intent intent = new Intent(this, CallMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, VoiceMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    flChat.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // A null tint list keeps the menu icons in their own colors.
        bottomNav.setItemIconTintList(null);
        // Fragments must be added in the same order as the menu items: Main, Discover, Contact,
        // Me. showMainTab, showMeTab, setNavAvatar and openMessageTarget all rely on these
        // indexes.
        if (isMale) {
            bottomNav.inflateMenu(R.menu.male_bottom_nav);
            fragments.add(mainFragment = new MainFragment());
            fragments.add(maleDiscoverFragment = new MaleDiscoverFragment());
            fragments.add(contactFragment = new ContactFragment());
            fragments.add(meFragment = new MeFragment());
        } else {
            bottomNav.inflateMenu(R.menu.female_bottom_nav);
            fragments.add(mainFragment = new MainFragment());
            fragments.add(femaleDiscoverFragment = new FemaleDiscoverFragment());
            fragments.add(contactFragment = new ContactFragment());
            fragments.add(meFragment = new MeFragment());
        }
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                fragments);
        pager.setAdapter(pagerAdapter);
        // A limit of 5 is more than the four pages, so every fragment is kept alive after it is
        // created and does not reload when the user switches tabs.
        pager.setOffscreenPageLimit(5);
        bottomNav.setupWithViewPager(pager);
        // TabSelectListener is set after setupWithViewPager, so the listener from that call is
        // replaced.
        bottomNav.setOnNavigationItemSelectedListener(new TabSelectListener(this));
    }

    /**
     * Called from case 2015 and from onResume with the cached configuration.
     */
    private void applyMqttConfig(MqttConfigInfo mqttConfigInfo) {

    }

    /**
     * Passes the current userBaseInfo, which case 1010 or case 2036 may have replaced, to the
     * video call screen and flags the call as requested.
     */
    public void requestCallStart() {
        Intent intent = new Intent(this, CallMainActivity.class);
        intent.putExtra("fromAsk", true);
        intent.putExtra("userBaseInfo", userBaseInfo);
        startActivity(intent);
    }

    public void requestVoiceStart() {
        Intent intent = new Intent(this, VoiceMainActivity.class);
        intent.putExtra("fromAsk", true);
        intent.putExtra("userBaseInfo", userBaseInfo);
        startActivity(intent);
    }

    final void refreshUi() {
        // Posted to the UI thread because it can be called from IM observer callbacks, not only
        // from main-thread events.
        runOnUiThread(new UnreadBadgeUpdater(this));
    }

    /**
     * The response arrives as code 1606, which shows the text-config dialog.
     */
    final void requestAccountStatus() {
        BaseRequest baseRequest = new ResponseDispatcher(this,
                ApiUrls.textConfigUrl, 1606);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", getUserId2());
        map.put("loginKey", getLoginKey());
        baseRequest.sendParams(map);
    }

    /**
     * Uses the user's own id as both uid and tid; the result comes back as code 1010, where
     * instant messaging is connected.
     */
    private void requestChatTarget() {
        BaseRequest baseRequest = new ResponseDispatcher(this,
                ApiUrls.selfUserUrl, 1010);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", getUserId2());
        map.put("loginKey", getLoginKey());
        map.put("tid", getUserId2());
        baseRequest.send(map, 0, null);
    }

    /**
     * Each call schedules message 3 after ten seconds, and case 3 calls this method again. The
     * request therefore repeats every ten seconds until the activity is finishing, when
     * onHandleMessage returns early.
     */
    private void requestUserDetail() {
        MapJsonSender requestSender = new MapJsonSender(
                new MessageSendListener(this));
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("uid", getUserId2());
        paramsMap.put("loginKey", getLoginKey());
        requestSender.sendMap(paramsMap, 0);
        handler.sendEmptyMessageDelayed(3, 10000);
    }

    /**
     * Needs a user detail with an IM token. Without user details or IM info it returns quietly,
     * but an empty token sends the user to the login guide and finishes this activity.
     */
    private void connectIm() {
        if (userDetailInfo == null) {
            return;
        }
        if (userDetailInfo.getRcIMInfo() == null) {
            return;
        }
        imToken = userDetailInfo.getRcIMInfo().getToken();
        if (TextUtils.isEmpty(imToken)) {
            ToastUtil.show("\u65e0\u6cd5\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            startActivity(new Intent(MainActivity.this,
                    LoginGuideActivity.class));
            MainActivity.this.finish();
            return;
        } else {
            Log.d("\u878d\u4e91IM", "token received");
        }
        // Voice and vibration preferences are stored and applied before connecting, so the first
        // incoming messages already follow them.
        if (userDetailInfo.getUser() != null) {
            UserSessionState.getInstance().setInformVoice(
                    userDetailInfo.getUser().getInformVoice());
            UserSessionState.getInstance().setInformShake(
                    userDetailInfo.getUser().getInformShake());
            IMUtil.setIMVoiceAndVibrate(userDetailInfo.getUser()
                            .getInformVoice(),
                    userDetailInfo.getUser().getInformShake());
        }
        IMUtil.setOnReceiveMessageListener(new MessageReceiveListener(this));
        IMUtil.connect(imToken, new ImConnectCallback(this));
        IMUtil.setConnectionStatusListener(new KickOfflineListener(this));
        // Kept in a field so that onDestroy can remove this exact observer. Only private and
        // system conversations update the unread count.
        unreadCountObserver = new UnreadCountObserver(this);
        IMUtil.addUnReadMessageCountChangedObserver(unreadCountObserver,
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.SYSTEM);

        IMUtil.setMessageInterceptor(new MessageBlockInterceptor(this));
        IMUtil.setSendMessageListener(new SendMessageListener(this));
        // The flag is cleared before the update is resolved, so the push-service update is
        // attempted only once per flag being set.
        if (MyPushMessageReceiverd.needUpdate) {
            MyPushMessageReceiverd.needUpdate = false;
            RongPushClient.resolveHMSCoreUpdate(MainActivity.this);
        }
    }

    /**
     * The response arrives as code 1602, which carries recommended users and the guide image URLs.
     */
    private void requestGuideConfig() {
        BaseRequest baseRequest = new ResponseDispatcher(this,
                ApiUrls.recommendListUrl, 1602);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", getUserId2());
        map.put("loginKey", getLoginKey());
        map.put("channel", CommTool.getChannel(this));
        baseRequest.send(map, 0, null);
    }

    /**
     * The raw JSON response arrives as code 2049 and is parsed into SystemConfig.
     */
    private void requestSystemConfig() {
        new RawDataRequest(this, ApiUrls.systemConfigUrl, 2049).send();
    }

    private boolean isMaleUser() {
        // A missing gender value defaults to 1, so such users are treated as male.
        return UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1;
    }

    private void requestPermissions() {
        int hasRequired = (int) SharedPreferencesUtil.getData(this, "APP_FIRST_REQUEST_REQUIRE_PERMISSION", -1);
        if (hasRequired == -1) {
            PermissionX.init(this).permissions(PermissionRequester.locationPermissions)
                    .request(new MainPermissionCallback(this));
        }
    }

    final void showFemaleDailyTask(String url) {
        FemaleDailyTaskDialog.get()
                .setUrl(url)
                .setContext(this)
                .show(getSupportFragmentManager());
    }

    /**
     * The response arrives as code 1205, which carries the banner list and the version info.
     */
    private void requestAppConfig() {
        BaseRequest baseRequest = new HomeDataCallback(this, ApiUrls.versionInfoUrl,
                1205);
        HashMap<String, Object> map = new HashMap<>();
        map.put("isCheck", 0);
        map.put("uid", getUserId2());
        map.put("loginKey", getLoginKey());
        map.put("version", CommTool.getVersionCode(this));
        map.put("osType", 0);
        map.put("channel", CommTool.getChannel(this));
        baseRequest.send(map, 0, null);
    }

    /**
     * The current time in milliseconds is sent as callTimeId together with callType; the response
     * is handled as code 2036.
     */
    final void reportCallTime() {
        ForwardResponseHandler forwardResponseHandler = new ForwardResponseHandler(
                MainActivity.this, ApiUrls.matchesCallUrl, 2036);
        HashMap<String, Object> map = new HashMap<>();
        map.put("callTimeId", System.currentTimeMillis());
        map.put("callType", callType);
        forwardResponseHandler.sendParams(map);
    }

    /**
     * Turns the third navigation item into a round avatar: the label is hidden and the icon is set
     * to fill its parent (-1 is MATCH_PARENT) with 20-pixel margins on every side.
     */
    final void setNavAvatar(String url) {
        bottomNav.getSmallLabelAt(2).setVisibility(View.GONE);
        final ImageView imageView = bottomNav.getIconAt(2);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        layoutParams.setMargins(20, 20, 20, 20);
        imageView.setLayoutParams(layoutParams);
        ImageUtil.setCircleImage(url, imageView);
    }

    private void showTextConfigDialog(List<String> dailyPhrases) {
        TextConfigDialog dialog = TextConfigDialog.get();
        dialog.addTasks(dailyPhrases);
        dialog.setWidth(280);
        dialog.setHeight(300);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Shown only when system notifications are disabled for the app; button clicks go to the
     * listener created in the constructor.
     */
    private void showNotificationTip() {
        if (!NotificationUtils.isNotificationEnabled(this)) {
            commDialog = new CommDialog(this);
            commDialog.showDialogComm(dialogClickListener,
                    "\u518d\u4e5f\u4e0d\u7528\u62c5\u5fc3\u9519\u8fc7Ta\u7684\u4fe1\u606f",
                    null,
                    "\u6682\u4e0d\u5f00\u542f",
                    "\u524d\u5f80\u5f00\u542f",
                    "\u5f00\u542f\u7cfb\u7edf\u901a\u77e5",
                    true);
        }
    }

    private View.OnClickListener dialogClickListener;
    private final int startCode;
    private final int refreshCode;

    /**
     * The task id is sent both as a parameter and as the second argument of send, and case 2025
     * reads the task id from msg.arg1.
     */
    final void requestTaskProgress(int id) {
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.updateTaskUrl, 2025);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        baseRequest.send(map, id, null);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Results that arrive after finish() are dropped, which also stops the 10-second and
        // 30-second loops.
        if (isFinishing())
            return;
        switch (msg.what) {
            case 3:
                requestUserDetail();
                break;
            case 1010:
                if (msg.obj != null) {
                    // userDetailInfo must be stored before connectIm, which reads it.
                    userDetailInfo = (UserDetailInfo) msg.obj;
                    connectIm();
                    userBaseInfo = UserInfoSharedPreference.getUserInfo(this);
                    UserSessionState.getInstance().setHead(userBaseInfo.getHead());
                    UserSessionState.getInstance().setName(userBaseInfo.getName());
                    // The everyday-task hint is shown one second later, and only to authenticated
                    // female users, when the server sent a hint.
                    if (!TextUtils.isEmpty(userDetailInfo.getEverydayTaskHint()) && !isMale && userBaseInfo != null) {
                        if (userBaseInfo.getAuthenticate() == 1) {
                            GlobalMessageHandler.getInstance().postDelayed(new EverydayTaskHintRunnable(this), 1000);
                        }
                    }
                    if (userBaseInfo != null) {
                        SystemConfigManager.setStatus(userBaseInfo.getSearchSwitch());
                    }
                }
                break;
            case 1205:
                List<BannerInfo> bannerInfos;
                if (msg.getData().get(
                        callbackData1Key) != null) {
                    bannerInfos = (List<BannerInfo>) msg.getData()
                            .get(callbackData1Key);
                    // One banner is chosen at random and saved. For example, with three banners
                    // nextInt(3) returns 0, 1 or 2. An empty list clears the saved banner, while a
                    // missing list leaves it unchanged.
                    int size = bannerInfos.size();
                    if (size > 0) {
                        BannerInfo randomBanner = bannerInfos.get(new Random()
                                .nextInt(size));
                        AppConfigSharedPreferences.setAdvInfo(MainActivity.this,
                                randomBanner);
                    } else {
                        AppConfigSharedPreferences
                                .clearAdvInfo(MainActivity.this);
                    }
                }
                if (msg.obj != null) {
                    VersionInfo versionInfo = (VersionInfo) msg.obj;
                    // The update dialog appears only when a download URL is present. It is created
                    // once and reused, and its two buttons get listeners built with styles 2 and
                    // 1.
                    if (!StringUtils.isBlank(versionInfo.getDownloadUrl())) {
                        if (versionDialog == null) {
                            versionDialog = new VersionDialog(this);
                        }
                        versionDialog.showVersion(versionInfo.getUpdateInfo(),
                                createVersionClickListener(versionInfo, 2),
                                createVersionClickListener(versionInfo, 1), versionInfo.getRequired());
                    }
                }
                break;
            case 1208:
                // arg1 and arg2 are saved as the network value and network type; while in a room a
                // charKeyword event is posted so the room can react.
                int value1 = msg.arg1;
                int value2 = msg.arg2;
                AppConfigSharedPreferences.setAppInfoInt(MainActivity.this,
                        "network_value", value1);
                AppConfigSharedPreferences.setAppInfoInt(MainActivity.this,
                        "network_type", value2);
                if (ErliaoApplication.getInstance().isInRoom()) {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessageEventCode(KeywordTokens.charKeyword);
                    EventBus.getDefault().post(messageEvent);
                }
                break;
            case 1602:
                List<UserBaseInfo> files = (List<UserBaseInfo>) msg.obj;
                List<String> urls = (List<String>) msg.getData().get(callbackData1Key);
                // The recommend dialog appears only for a non-empty user list. The guide URLs are
                // saved either way, and the guide dialog also needs needAuthGuide.
                if (files.size() > 0) {
                    new RegisterRecommendDialog(MainActivity.this).showDialogComm(files);
                }
                AppConfigSharedPreferences.setGuideUrl(MainActivity.this, urls);
                if (urls.size() > 0 && needAuthGuide) {
                    authGuideDialog = new AuthGuideDialog(MainActivity.this);
                    authGuideDialog.setUserBaseInfo(UserInfoSharedPreference
                            .getUserInfo(MainActivity.this));
                    authGuideDialog.showDialogComm(urls);
                }
                break;
            case 1606:
                showTextConfigDialog(((TextConfigInfo) msg.obj).getNotice());
                fromSource = "";
                break;
            case 2015:
                // Cached so that onResume can apply it again later.
                mqttConfigInfo = (MqttConfigInfo) msg.obj;
                if (mqttConfigInfo != null) {
                    applyMqttConfig(mqttConfigInfo);
                }
                break;
            case 2024:
                List<DailyTask> tasks = (List<DailyTask>) msg.obj;
                // A null or empty list shows a toast and returns; otherwise the list is shown one
                // second later through ListUpdateRunnable.
                if (tasks == null || tasks.size() == 0) {
                    ErliaoApplication.getInstance().showToast("\u6682\u65f6\u6ca1\u6709\u4efb\u52a1");
                    return;
                }
                GlobalMessageHandler.getInstance().postDelayed(new ListUpdateRunnable(this, tasks), 1000);
                break;
            case 2025:
                String url = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(url);
                int taskId = msg.arg1;
                // The task row is updated only while the daily task dialog is actually showing.
                if (dailyTaskDialog != null && dailyTaskDialog.getDialog() != null && dailyTaskDialog.getDialog().isShowing()) {
                    dailyTaskDialog.updateTask(taskId);
                }
                break;
            case 2036:
                JSONObject jsonObject = (JSONObject) msg.obj;
                try {
                    // The matched user replaces userBaseInfo, which is later passed to the call
                    // screens; the matching dialog closes one second later. A missing "user" key
                    // shows a failure toast.
                    userBaseInfo = GsonTools.fromJson(jsonObject.get("user").toString(), UserBaseInfo.class);
                    handler.postDelayed(new DialogDismissRunnable(this), 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErliaoApplication.getInstance().showToast("\u5339\u914d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
                }
                break;
            case 2049:
                // The parsed configuration is kept here and also shared through
                // SystemConfigManager.
                systemConfig = GsonTools.fromJson((String) msg.obj, SystemConfig.class);
                SystemConfigManager.setConfig(systemConfig);
                break;
            case 123123:
                // periodic refresh, rescheduled every 30 seconds
                checkDailyReset();
                // refreshCode equals 123123, so this case runs again every 30 seconds.
                handler.sendEmptyMessageDelayed(refreshCode, 30000);
                break;
            default:
                break;
        }
    }

    /**
     * The style value tells the listener which of the two version-dialog buttons it serves.
     */
    private View.OnClickListener createVersionClickListener(VersionInfo versionInfo, int style) {
        return new VersionUpdateClickListener(this, style, versionInfo);
    }

    final void startAppUpdate(String url) {
        // The progress bar and label are passed to the download listener, which updates them as
        // the download proceeds.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
        ProgressBar pb = view.findViewById(R.id.pb);
        TextView tvCurProgress = view.findViewById(R.id.tv_cur_progress);
        UpdateConfig config = new UpdateConfig();
        config.setUrl(url);
        config.setInstallApk(true);
        AppUpdater appUpdater = new AppUpdater(MainActivity.this, config);
        appUpdater.setHttpManager(com.king.app.updater.http.OkHttpManager.getInstance());
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener(this, pb, tvCurProgress);
        appUpdater.setUpdateCallback(downloadProgressListener);
        updateManager = appUpdater;
        AppDialog.INSTANCE.showDialog(this, view);
        // The dialog cannot be cancelled, so it stays on screen until the updater's callback
        // changes it.
        AppDialog.INSTANCE.getDialog().setCancelable(false);
        updateManager.start();
    }

    /**
     * Does nothing for a null message or an unrecognized type.
     */
    private void openMessageTarget(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        // For these types the chat opens with the other party: direction 0 uses the sender's id
        // and name, any other direction uses the recipient's. For example, direction 0 with
        // fromUid 42 opens the conversation "42".
        if (messageInfo.getMsgType() == 3005 || messageInfo.getMsgType() == 8001 || messageInfo.getMsgType() == 8002 || messageInfo.getMsgType() == 3012 || messageInfo.getMsgType() == 8003) {
            IMUtil.startConversation(MainActivity.this,
                    Conversation.ConversationType.PRIVATE, String
                            .valueOf(messageInfo.getDirection() == 0 ? messageInfo
                                    .getFromUid() : messageInfo
                                    .getToUid()),
                    messageInfo.getDirection() == 0 ? messageInfo
                            .getFromUsername() : messageInfo
                            .getToUsername(),
                    null);
        } else if (messageInfo.getMsgType() == 3003) {
            // Types 3003 and 3002 both open the system chat and pass the type so it knows which
            // list to show.
            Intent intent_system = new Intent(MainActivity.this,
                    ChatSystemActivity.class);
            intent_system.putExtra("type", messageInfo.getMsgType());
            startActivity(intent_system);
        } else if (messageInfo.getMsgType() == 3002) {
            Intent intent_system = new Intent(MainActivity.this,
                    ChatSystemActivity.class);
            intent_system.putExtra("type", messageInfo.getMsgType());
            startActivity(intent_system);
        } else if (messageInfo.getMsgType() == 3001) {
            // A 3001 message with sender id 0 switches to the Me page (index 3); a message from a
            // real sender opens a private chat with that sender.
            if (messageInfo.getFromUid() == 0) {
                if (pager != null) {
                    pager.setCurrentItem(3);
                }
            } else {
                IMUtil.startConversation(MainActivity.this,
                        Conversation.ConversationType.PRIVATE, String
                                .valueOf(messageInfo.getFromUid()),
                        messageInfo.getFromUsername(),
                        null);
            }
        }
    }

    final void showDailyTasks(List<DailyTask> tasks) {
        // Kept in the field so that case 2025 can update a task row while the dialog is showing.
        dailyTaskDialog = DailyTaskDialog.get();
        dailyTaskDialog.setWidth(320);
        dailyTaskDialog.setHeight(379);
        dailyTaskDialog.addTasks(tasks);
        dailyTaskDialog.setOnItemClickListener(new DailyTaskClickListener(this));
        dailyTaskDialog.show(getSupportFragmentManager());
    }

    /**
     * skipUrl must not be null, because a switch on a null String throws NullPointerException.
     */
    final void handleDailyTask(DailyTask task) {
        Intent intent = null;
        // map the task's target API path to the screen or action that completes it
        int dialog = -1;
        // Unknown paths leave dialog at -1, so no case runs and no screen opens. For example,
        // "/api/phone/bind" gives 1, which opens AccountSafeActivity.
        switch (task.skipUrl) {
            case "/api/user/update":
                dialog = 0;
                break;
            case "/api/phone/bind":
                dialog = 1;
                break;
            case "/api/gift/user/send":
                dialog = 2;
                break;
            case "/api/find/greet":
                dialog = 3;
                break;
            case "/api/call/voice":
                dialog = 4;
                break;
            case "/api/call/video":
                dialog = 5;
                break;
            default:
                break;
        }
        switch (dialog) {
            case 0:
                intent = new Intent(this, UserInfoEditActivity.class);
                intent.putExtra("userBaseInfo", UserInfoSharedPreference.getUserInfo(this));
                List<PhotoInfo> avatars = UserInfoSharedPreference.getUserDetailInfo(this).getPhoteList();
                intent.putExtra("urls", (Serializable) avatars);
                break;
            case 1:
                intent = new Intent(this, AccountSafeActivity.class);
                break;
            case 2:
                // Cases 2 and 3 only switch tabs and leave intent null, so nothing is started
                // afterwards.
                showMeTab();
                break;
            case 3:
                ErliaoApplication.getInstance().showToast("\u5f00\u59cb\u642d\u8baa\u5427~~~");
                showMainTab();
                break;
            case 4:
                // A voice task is refused while already in a room; the early return skips starting
                // any screen.
                if (ErliaoApplication.getInstance().isInRoom()) {
                    ErliaoApplication.getInstance().showToast("\u6b63\u5728\u901a\u8bdd\u4e2d,\u8bf7\u7ed3\u675f\u5176\u4ed6\u901a\u8bdd\u518d\u8fdb\u884c\u5c1d\u8bd5");
                    return;
                }
                PermissionRequester.requestVoice(this, new ExclusiveMatchCallback(this, this));
                break;
            case 5:
                PermissionRequester.requestCameraGroup(this, new DefaultMatchCallback(this, this));
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Called from onCreate, onNewIntent, event code 35 and each 30-second refresh tick.
     */
    final void checkDailyReset() {

    }

}
