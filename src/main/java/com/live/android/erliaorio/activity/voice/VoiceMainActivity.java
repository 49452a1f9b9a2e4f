/*
 * Runs one voice call from ring to summary for either the caller or the callee, with the peer's
 * profile, chat, gifts, banners and network status around it. onCreate reads the peer and, for the
 * callee, the invitation; the caller then asks the server for a call, while the callee waits for a
 * tap on accept or reject. Server replies reach onHandleMessage, call signals reach onEvent and
 * room messages reach onMqtt; both the accept reply and the connected signal lead to initRtcEngine
 * and onCallConnected, which join the audio channel once. The engine's own join starts the clock
 * and the banner request, whose reply starts the status reports that can end the call through the
 * finish request and its summary screen. callId, isConnected, requestPending and the two timers
 * are the state these paths share, and onDestroy releases the engine, sensor, timers,
 * subscriptions and ring.
 */
package com.live.android.erliaorio.activity.voice;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.call.CallBaseActivity;
import com.live.android.erliaorio.activity.call.CallFinishAnchorActivity;
import com.live.android.erliaorio.activity.call.CallFinishUserActivity;
import com.live.android.erliaorio.adapter.ChannelChatAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.bean.CallFinishInfo;
import com.live.android.erliaorio.bean.CallPageInfo;
import com.live.android.erliaorio.bean.CallSignalMessageInfo;
import com.live.android.erliaorio.bean.CallSuccessInfo;
import com.live.android.erliaorio.bean.ChannelGiftEntity;
import com.live.android.erliaorio.bean.ChannelMqttMsgEntity;
import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.bean.ChannelMsgIncome;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.RoomMessageType;
import com.live.android.erliaorio.bean.ToUserEntity;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.support.PowerUtils;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TextExchangeJsUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.utils.WrapContentLinearLayoutManager;
import com.live.android.erliaorio.widget.BigGiftAnimateView;
import com.live.android.erliaorio.widget.GiftAnimationItemView;
import com.live.android.erliaorio.widget.ScrollImage;
import com.live.android.erliaorio.widget.dialog.AuthGuideDialog;
import com.live.android.erliaorio.widget.dialog.CallRechargeDialog;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.erliaorio.widget.dialog.GiftRecordDialog;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音通话主界面
 * <p>
 * The caller opens it with "fromAsk" and the peer as "userBaseInfo"; the callee gets it from
 * VideoAskBroadcast with the invitation as "callSignalMessageInfo". Only audio goes through the
 * RTC engine. Replies of the call endpoints come back to onHandleMessage under their request codes
 * (1900 accept, 1901 ask, 1902 disconnect, 1903 cancel, 1905 page info, 1907/1914 reject, 1908
 * status, 1912 banners, 2007 start notice); the call signals arrive as CALL_SIGNAL events and the
 * room messages as ChannelMqttMsgEntity.
 */
public class VoiceMainActivity extends CallBaseActivity {
    /**
     * Views filled in by ButterKnife.bind in onCreate; any use before that bind sees null.
     */
    ImageView coverImg;
    FrameLayout loadingFl;
    ImageView coverAboveImg;
    FrameLayout loadingAboveFl;
    ImageView headImg;
    TextView nameTv;
    TextView locationTv;
    ImageView followStateImg;
    ScrollImage scrollImage;
    LinearLayout rechargeTipLl;
    TextView rechargeTipTv;
    ImageView rechargeImg;
    ImageView sendGiftImg;
    LinearLayout sendGiftRechargeLl;
    TextView callIncomeTv;
    TextView giftIncomeTv;
    LinearLayout giftCallIncomeLl;
    ImageView voiceImg;
    ImageView ivHandFree;
    LinearLayout bottomLl;
    RecyclerView rv;
    TextView tvUnreadMsg;
    RelativeLayout chattingRl;
    ImageView newComerImg;
    TextView newComerWelfareImg;
    TextView newComerTitleTv;
    TextView newComerDecTv;
    LinearLayout newComerLl;
    TextView rejectTv;
    TextView acceptTv;
    TextView tipTv;
    RelativeLayout waitingRl;
    GiftAnimationItemView giftAnimationView;
    TextView callTimeTv;
    TextView network_bad_tv;
    TextView ping_value_tv;
    LinearLayout llMuteVoice;
    LinearLayout llHandsFree;
    LinearLayout llHangUp;
    ImageView ivSmall;
    FrameLayout flContainer;
    LinearLayout llVoiceCalling;
    TextView tvVideoPrice;
    FrameLayout flVideoPrice;

    /**
     * The peer of the call, from the "userBaseInfo" extra or the invitation's page info; the
     * caller's 1905 reply can replace it, and without it onCreate closes the screen.
     */
    UserBaseInfo userInfo;
    /**
     * The server's call id: from the invitation for the callee, from the ask reply (1901) for the
     * caller. 0 until then.
     */
    long callId;
    /**
     * An invitation of subType 20001: accepting it asks the caller back instead of accepting by
     * call id, and declining uses the group reject.
     */
    boolean isSpecialCall;
    /**
     * True on the caller's side; it picks the waiting text over the accept button and makes the
     * 1905 reply refresh the peer and page.
     */
    boolean isFromAsk;
    /**
     * Mirrors the picture-in-picture state that onPictureInPictureModeChanged also hands to
     * UserSessionState.
     */
    boolean inPictureInPicture;
    /**
     * Seconds of connected time, raised by one on each 103 tick of the UI handler.
     */
    int callDuration;
    /**
     * Chat lines added while the list was not at its end; cleared on scroll-to-end or on the
     * unread tap.
     */
    int unreadCount;
    /**
     * This screen's own ring; released and set to null in stopRingAndVibrate, so that method can
     * run more than once.
     */
    MediaPlayer ringPlayer;
    /**
     * Shared by the hang-up and the block confirmation.
     */
    CommDialog hangUpDialog;
    /**
     * Offered when a call request fails with 600 or 601; built on first use.
     */
    CommDialog rechargeCommDialog;
    CommListViewDialog moreListDialog;
    ReportDialog reportDialog;
    AuthGuideDialog authGuideDialog;
    SendGiftDialog sendGiftDialog;
    GiftRecordDialog giftRecordDialog;
    WrapContentLinearLayoutManager layoutManager;
    ChannelChatAdapter chatAdapter;
    /**
     * Handed to dialogs as the confirm action of the block question; it holds this activity.
     */
    View.OnClickListener dialogClickListener = new BlacklistConfirmClickListener(this);

    /**
     * Starts from the "isFollow" extra or the page info, and changes on the 1015, 1016 and 1032
     * replies; requestFollow picks follow or unfollow from it.
     */
    private boolean isFollowed;
    /**
     * Starts false on every open and only the 1032 and 1033 replies change it; it picks which menu
     * the more button shows to men.
     */
    private boolean isBlocked;
    /**
     * Read once in onCreate; it decides the menu, the summary screen, the price label and whether
     * the location shows.
     */
    private boolean isMaleUser;
    /**
     * Set once by onCallConnected so the channel is joined once; it also picks the panel shown
     * after picture-in-picture.
     */
    private boolean isConnected;
    /**
     * Both flags start false and flip only through the toggles, which do nothing without an
     * engine.
     */
    private boolean isMuted;
    private boolean isHandsFree;
    /**
     * Millisecond timestamp as text, made by each ask and sent again with the disconnect request.
     */
    private String callTimeId;
    private CallPageInfo callPageInfo;
    private CallRechargeDialog rechargeDialog;
    private BigGiftAnimateView bigGiftView;
    /**
     * One-shot timer of the first status report; cancelled by the 1908 reply or by cancelTimers.
     */
    private Timer thresholdTimer;
    /**
     * Periodic status timer; startRefreshTimer creates at most one while this field is set.
     */
    private Timer refreshTimer;
    private SensorManager sensorManager;
    private SensorEventListener proximityListener;
    /**
     * Loaded once in onCreate so updateNetworkStatus only swaps references on each network event.
     */
    private Drawable badNetDrawable;
    private Drawable commonNetDrawable;
    private Drawable goodNetDrawable;
    private int networkGoodColor;
    private int networkBadColor;
    private int networkMidColor;
    /**
     * The same list object backs chatAdapter, so lines added through the adapter land here.
     */
    private List<ChannelMsgEntity> chatMessages = new ArrayList<>();
    private List<BannerInfo> bannerList = new ArrayList<>();
    private TextExchangeJsUtils textExchange = new TextExchangeJsUtils();
    /**
     * The menu shown depends on gender and isBlocked; ItemMenuClickListener gets the clicks of
     * whichever list is shown.
     */
    private String[] blockMenuItems = new String[]{"举报", "拉黑"};
    private String[] unblockMenuItems = new String[]{"举报", "取消拉黑"};
    private String[] reportMenuItems = new String[]{"举报"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets an incoming call light the screen and show above the lock screen, and keeps the
        // screen on during the call.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_voice_main);
        createUiHandler();
        ButterKnife.bind(this);
        // Gender 1 counts as male; the default of 1 makes a missing gender count as male too.
        isMaleUser = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1;
        // Registered before any request is sent, so early signals and room messages reach onEvent
        // and onMqtt; onDestroy unregisters even when onCreate bails out below.
        EventBus.getDefault().register(this);
        Resources resources = getResources();
        // Colors and drawables for the three ping bands used by updateNetworkStatus.
        networkGoodColor = resources.getColor(R.color.network_green);
        networkBadColor = resources.getColor(R.color.network_red);
        networkMidColor = resources.getColor(R.color.network_yellow);
        badNetDrawable = resources.getDrawable(R.drawable.icon_net_status_bad);
        commonNetDrawable = resources.getDrawable(R.drawable.icon_net_status_common);
        goodNetDrawable = resources.getDrawable(R.drawable.icon_net_status_amazing);
        // fromAsk is true only when this device placed the call.
        isFromAsk = getIntent().getBooleanExtra("fromAsk", false);
        isFollowed = getIntent().getBooleanExtra("isFollow", false);
        Bundle extras = getIntent().getExtras();
        // The extra is read without a type check; a value of another type would throw on the cast.
        if (extras != null && extras.get("userBaseInfo") != null) {
            userInfo = (UserBaseInfo) extras.get("userBaseInfo");
        }
        // An invitation overrides the peer, call id and follow state of the plain extras.
        if (extras != null && extras.get("callSignalMessageInfo") != null) {
            CallSignalMessageInfo signalMessageInfo = (CallSignalMessageInfo) extras.get("callSignalMessageInfo");
            // The invitation's call id is known at once, so the callee's gift dialog and channel
            // subscription can be set up in onCreate.
            isSpecialCall = signalMessageInfo.getSubType() == 20001;
            callId = signalMessageInfo.getCallId();
            callPageInfo = signalMessageInfo.getCallPageInfo();
            if (callPageInfo != null) {
                userInfo = callPageInfo.getUserSimple();
                isFollowed = callPageInfo.isFollow();
            }
        }
        // Any call type but 1 brings MainActivity's floating call entry back to this screen.
        UserSessionState.getInstance().setCallType(0);
        // With no peer there is nothing to show or request; finish still runs onDestroy, which
        // then skips the channel unsubscribe because userInfo is null.
        if (userInfo == null) {
            finish();
            return;
        }
        // Marks the app as in a room with the peer's uid; onDestroy clears it with uid 0.
        ErliaoApplication.getInstance().setRoomState(true, userInfo.getUid());
        initCallState();
        // For the callee the invitation gave callId, so the dialog is built here; for the caller
        // callId is still 0 and the 1901 reply builds it.
        initSendGiftDialog();
        // Must run before any reply or room message calls appendChatMessage, since it creates
        // chatAdapter and sets the layout manager.
        onBaseReady();
        updateCallIncomeVisibility();
        refreshUserInfoUi();
        if (isFromAsk) {
            // The caller waits with the animated text and no accept button.
            acceptTv.setVisibility(View.GONE);
            rejectTv.setText("等待接通，请稍后.");
            // Starts the waiting dots: message 2 rewrites the text every 500 ms while the waiting
            // panel is visible, so it stops by itself once connected.
            handler.sendEmptyMessageDelayed(2, 500);
            requestCallStart();
            // The caller's ring follows the sound setting and never vibrates; the callee below
            // also honours the vibrate setting.
            startRingAndVibrate(UserSessionState.getInstance().getInformVoice() == 1, false);
        } else {
            acceptTv.setVisibility(View.VISIBLE);
            rejectTv.setVisibility(View.VISIBLE);
            rejectTv.setText("拒绝");
            refreshCallPageUi();
            startRingAndVibrate(UserSessionState.getInstance().getInformVoice() == 1,
                    UserSessionState.getInstance().getInformShake() == 1);
            // A special call is not subscribed here; a caller subscribes once the 1901 reply gives
            // its call id.
            if (!isSpecialCall) {
                ErliaoApplication.getInstance().subscribeChannels(getLocalUid(), callId);
            }
        }
        // Both sides ask for the page info; the callee only uses the reply's price, because its
        // page came with the invitation.
        requestCallPage();
        PermissionRequester.requestVoice(this, new VoicePermissionCallback(this, this));
        // The PiP button is only offered where enterPictureInPictureMode can run.
        ivSmall.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up the chat list; it runs before any message is appended.
     */
    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // The adapter and this activity share chatMessages, so appendChatMessage reads counts
        // straight from the adapter.
        chatAdapter = new ChannelChatAdapter(this, chatMessages);
        layoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(chatAdapter);
        rv.addOnScrollListener(new LoadMoreScrollListener(this));
        scrollImage.setFromCall(true);
    }

    /**
     * Creates the audio-only engine once; the video path of CallBaseActivity is not used here.
     */
    final void initRtcEngine() {
        // Called from both the accept reply and the connected signal; the guard keeps a single
        // engine for the activity's lifetime.
        if (rtcEngine != null) {
            return;
        }
        try {
            // The app id comes from the string resource; events go to rtcEventHandler, which feeds
            // handleUiMessage codes such as 100 and 101.
            rtcEngine = RtcEngine.create(this, getString(R.string.private_app_id), rtcEventHandler);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            rtcEngine.enableAudio();
            rtcEngine.adjustRecordingSignalVolume(100);
            // isHandsFree and isMuted are still false here, because the toggles return early while
            // no engine exists.
            rtcEngine.setEnableSpeakerphone(isHandsFree);
            rtcEngine.muteLocalAudioStream(isMuted);
        } catch (Exception e) {
            // On failure the error is only logged and rtcEngine may stay null; later the toggles
            // do nothing and onDestroy skips the engine teardown.
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
        }
    }

    /**
     * Plays the ring on this screen's own player, which loops once it has played through.
     */
    @Override
    public void startRingAndVibrate(boolean needRing, boolean needVibrate) {
        if (needRing) {
            // MediaPlayer.create returns null when the sound cannot be prepared; then there is no
            // ring but vibration still follows.
            ringPlayer = MediaPlayer.create(this, R.raw.phonering);
            if (ringPlayer != null) {
                ringPlayer.setOnCompletionListener(new LoopPlaybackListener(this));
                ringPlayer.start();
            }
        }
        // The base is told not to ring so two rings never play at once; vibration is left to it.
        super.startRingAndVibrate(false, needVibrate);
    }

    @Override
    public void stopRingAndVibrate() {
        // release frees the player; setting null makes a later call, such as the one in onDestroy,
        // a no-op for the ring.
        if (ringPlayer != null) {
            ringPlayer.release();
            ringPlayer = null;
        }
        super.stopRingAndVibrate();
    }

    final void requestCallPage() {
        // The reply comes back under 1905 with the page info in obj and the price in the first
        // extra value.
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callingPageInfoUrl, 1905);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("toUid", userInfo.getUid());
        params.put("uid", getLocalUid());
        // The call id is always sent as 0 here, even for a callee who already has one.
        params.put("callId", 0);
        baseRequest.send(params, 0, null);
    }

    /**
     * Asks for a voice call; callType 1 marks it as voice (0 is video), so the callee's app opens
     * this screen. The server's call id comes back under 1901.
     */
    final void requestCallStart() {
        // Kept in a field because requestEndCall sends it again, and the caller can give up before
        // the 1901 reply has set callId.
        callTimeId = System.currentTimeMillis() + "";
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callAskUrl, 1901);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("fromUid", getLocalUid());
        params.put("loginKey", getLoginKey());
        params.put("toUid", userInfo.getUid());
        params.put("uid", getLocalUid());
        params.put("callId", 0);
        params.put("callTimeId", callTimeId);
        params.put("callType", 1);
        baseRequest.send(params, 0, null);
    }

    /**
     * The callee accepts by call id; the channel key and name come back under 1900. Repeat taps
     * are dropped until a reply or an error.
     */
    final void requestJoinChannel() {
        // requestPending is cleared by the 1900 and 1901 replies, the 1902, 1903, 1907 and 1914
        // replies, and any error (100000).
        if (requestPending) {
            return;
        }
        requestPending = true;
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callAcceptUrl, 1900);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        // The callee's id from the invitation; this request is only reached from the accept
        // button.
        params.put("callId", callId);
        baseRequest.send(params, 0, null);
    }

    /**
     * Reports the call as going on (status 1); a reply of -1 ends it.
     */
    final void requestStatusUpdate() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callReportStatusUrl, 1908);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        // Status 1 is the only value this screen sends.
        params.put("status", 1);
        params.put("uid", getLocalUid());
        params.put("callId", callId);
        baseRequest.send(params, 0, null);
    }

    /**
     * Ends a connected call; the summary comes back under 1903.
     */
    final void requestCallFinish() {
        // The blocking loading stays until the 1903 reply or an error calls resetLoadingState.
        showBlockingLoading(R.string.operationing, null);
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callCancelUrl, 1903);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", callId);
        baseRequest.send(params, 0, null);
    }

    /**
     * The caller gives up before the callee answers.
     */
    private void requestEndCall() {
        // Sends both callId, which may still be 0, and callTimeId of this ask.
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callDisconnectUrl, 1902);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", callId);
        params.put("callTimeId", callTimeId);
        baseRequest.send(params, 0, null);
    }

    /**
     * The callee declines: a special call through the group reject, any other through reject.
     */
    private void requestRejectCall() {
        BaseRequest baseRequest;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("callId", callId);
        // The two rejects differ in endpoint, reply code and parameter: the group reject names the
        // peer, the plain reject names this user.
        if (isSpecialCall) {
            baseRequest = new CallResponse(this, ApiUrls.callRejectGroupUrl, 1914);
            params.put("toUid", userInfo.getUid());
        } else {
            baseRequest = new CallResponse(this, ApiUrls.callRejectUrl, 1907);
            params.put("uid", getLocalUid());
        }
        baseRequest.send(params, 0, null);
    }

    /**
     * The 1912 reply fills the banner strip and starts the 30-second status timer.
     */
    private void requestBannerList() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.bannerListUrl, 1912);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", callId);
        baseRequest.send(params, 0, null);
    }

    /**
     * The reply text is shown in the chat as a system line.
     */
    private void requestStartNotice() {
        // The request code is 2007 and no parameters go with it; the reply's text, when not empty,
        // becomes a system chat line.
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.appConfigUrl + "1", 2007);
        baseRequest.send(new HashMap<String, Object>(), 0, null);
    }

    /**
     * Follows the peer (flag 1, reply 1015) or stops following (flag 0, reply 1016).
     */
    private void requestFollow() {
        // Both code and flag follow isFollowed: followed gives code 1016 and flag 0, not followed
        // gives 1015 and flag 1.
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.followUrl, isFollowed ? 1016 : 1015);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLocalUid());
        params.put("loginKey", getLoginKey());
        params.put("tid", userInfo.getUid());
        params.put("flag", isFollowed ? 0 : 1);
        baseRequest.send(params, 0, null);
    }

    /**
     * Flag 1 blocks the peer (reply 1032), 0 unblocks (reply 1033).
     */
    final void setBlockState(int flag) {
        // Any flag other than 0 gets reply code 1032, which onHandleMessage treats as blocked.
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.pullBlackUrl, flag == 0 ? 1033 : 1032);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLocalUid());
        params.put("loginKey", getLoginKey());
        params.put("tid", userInfo.getUid());
        params.put("flag", flag);
        baseRequest.send(params, 0, null);
    }

    private void refreshUserInfoUi() {
        ImageUtil.setCircleImage(userInfo.getHead(), headImg, R.drawable.comm_head_round);
        ImageUtil.setCommonImage(userInfo.getHead(), coverImg, R.drawable.bg_room);
        // Null name or city shows as an empty string instead of the text "null".
        nameTv.setText(userInfo.getName() == null ? "" : userInfo.getName());
        locationTv.setText(userInfo.getCity() == null ? "" : userInfo.getCity());
        // The followed state shows the un-follow image, so a tap offers the opposite action.
        followStateImg.setImageResource(isFollowed ? R.drawable.btn_call_un_follow_36_normal : R.drawable.btn_call_follow_36_normal);
    }

    /**
     * userType 0 sees the welfare text; other users the newcomer block, unless they dismissed it
     * via call_new_user_remind.
     */
    private void refreshCallPageUi() {
        // Null until the invitation or the 1905 reply gives it; then this method does nothing.
        if (callPageInfo == null) {
            return;
        }
        refreshUserInfoUi();
        // Men do not see the peer's location once the page info is present.
        locationTv.setVisibility(isMaleUser ? View.GONE : View.VISIBLE);
        if (UserInfoSharedPreference.getUserInfoInt(this, "userType", 0) == 0) {
            if (!StringUtils.isBlank(callPageInfo.getNewcomerWelfare())) {
                newComerWelfareImg.setVisibility(View.VISIBLE);
                newComerWelfareImg.setText(Html.fromHtml(callPageInfo.getNewcomerWelfare()));
            } else {
                newComerWelfareImg.setVisibility(View.GONE);
            }
        } else if (callPageInfo.isNewcomer()) {
            newComerImg.setVisibility(View.VISIBLE);
            // A null title falls back to the fixed reward text; a null description to empty.
            newComerTitleTv.setText(callPageInfo.getNewcomerTitle() == null ? "5星好评奖励5%" : Html.fromHtml(callPageInfo.getNewcomerTitle()));
            newComerDecTv.setText(callPageInfo.getNewcomerDesc() == null ? "" : Html.fromHtml(callPageInfo.getNewcomerDesc()));
            // Defaults to shown; the remind button stores false so later calls keep it hidden.
            newComerLl.setVisibility(AppConfigSharedPreferences.getAppInfoBoolean(this, "call_new_user_remind", true) ? View.VISIBLE : View.GONE);
        } else {
            newComerImg.setVisibility(View.GONE);
            newComerLl.setVisibility(View.GONE);
        }
    }

    private void updateCallIncomeVisibility() {
        // userType 0 gets the gift and recharge controls; any other type gets the income counters
        // that ROOM_ANCHOR_INCOME fills.
        boolean isUser = UserInfoSharedPreference.getUserInfoInt(this, "userType", 0) == 0;
        sendGiftRechargeLl.setVisibility(isUser ? View.VISIBLE : View.GONE);
        giftCallIncomeLl.setVisibility(isUser ? View.GONE : View.VISIBLE);
    }

    /**
     * Status -1 and -2 show a warning instead of the ping; -3 (nothing stored yet) leaves the views.
     * A ping of 500 or more is red with the warning, 200 to 499 yellow, below 200 green.
     */
    private void updateNetworkStatus() {
        // Both values are read from app settings written elsewhere; the ping defaults to 1 and the
        // status to -3.
        int pingValue = AppConfigSharedPreferences.getAppInfoInt(this, "network_value", 1);
        int netStatus = AppConfigSharedPreferences.getAppInfoInt(this, "network_type", -3);
        if (netStatus == -3) {
            return;
        }
        if (netStatus == -1 || netStatus == -2) {
            network_bad_tv.setVisibility(View.VISIBLE);
            ping_value_tv.setVisibility(View.GONE);
            network_bad_tv.setText(netStatus == -1 ? "网络不给力，请检查网络设置" : "当前网络较差，建议切换上网方式");
            return;
        }
        // Example: a stored ping of 320 shows "320" in yellow with the common icon and hides the
        // warning; 650 shows red with the bad icon and the warning; 120 is green with the best
        // icon.
        ping_value_tv.setText(pingValue + "");
        ping_value_tv.setVisibility(View.VISIBLE);
        if (pingValue >= 500) {
            network_bad_tv.setText("当前网络较差，建议切换上网方式");
            network_bad_tv.setVisibility(View.VISIBLE);
            ping_value_tv.setTextColor(networkBadColor);
            ping_value_tv.setCompoundDrawablesWithIntrinsicBounds(badNetDrawable, null, null, null);
        } else {
            network_bad_tv.setVisibility(View.GONE);
            ping_value_tv.setTextColor(pingValue >= 200 ? networkMidColor : networkGoodColor);
            ping_value_tv.setCompoundDrawablesWithIntrinsicBounds(pingValue >= 200 ? commonNetDrawable : goodNetDrawable, null, null, null);
        }
    }

    /**
     * Built once the peer and the call id are known; the ask reply calls it again for the caller.
     */
    private void initSendGiftDialog() {
        // For the caller callId is 0 at onCreate, so this skips until the 1901 reply calls it
        // again.
        if (sendGiftDialog == null && userInfo != null && callId != 0) {
            sendGiftDialog = new SendGiftDialog(this, userInfo.getUid(), new SendGiftSuccessListener(this), callId,
                    new CallSheetRechargeListener(this));
        }
    }

    final void showSendGiftDialog() {
        // Built here only if initSendGiftDialog never ran; this one gets GiftSheetRechargeListener
        // instead of CallSheetRechargeListener.
        if (sendGiftDialog == null) {
            sendGiftDialog = new SendGiftDialog(this, userInfo.getUid(), new SendGiftSuccessListener(this), callId,
                    new GiftSheetRechargeListener(this));
        }
        sendGiftDialog.showSendGiftDialog();
    }

    /**
     * The gifts received in this call; its see-all button switches to the gift sheet.
     */
    private void showGiftRecordDialog() {
        if (giftRecordDialog == null) {
            // The dialog keeps the callId of its first opening.
            giftRecordDialog = new GiftRecordDialog(this, callId);
        }
        giftRecordDialog.showGiftDialog(new CancelDialogClickListener(this));
    }

    /**
     * Opening the dialog also hides the low-balance tip.
     */
    final void showRechargeDialog() {
        rechargeTipLl.setVisibility(View.GONE);
        if (rechargeDialog == null) {
            rechargeDialog = new CallRechargeDialog(this);
        }
        // Each opening reuses the same recharge dialog; onResume refreshes its balance while it is
        // shown.
        rechargeDialog.showRechargeDialogList();
    }

    private void showVoipTipDialog() {
        // Shown for server code 145; its two buttons go to PrivateChatConfirmListener and
        // PrivateChatConfirmListenerB with this dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_voip_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_to_chat).setOnClickListener(new PrivateChatConfirmListener(VoiceMainActivity.this, dialog));
                        holder.getView(R.id.tv_send_gift).setOnClickListener(new PrivateChatConfirmListenerB(VoiceMainActivity.this, dialog));
                    }
                })
                .setWidth(270)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * One-shot status report 30 seconds after the banners arrive.
     */
    private void startThresholdTimer() {
        thresholdTimer = new Timer();
        // 30 * 1000 ms is 30 seconds; a one-shot task with no period.
        thresholdTimer.schedule(new DelayedStatusReportTask(this), 30 * 1000);
    }

    /**
     * Status reports every 60 seconds, the first at once.
     */
    final void startRefreshTimer() {
        // Only one periodic timer can run; a second call while it exists does nothing.
        if (refreshTimer != null) {
            return;
        }
        refreshTimer = new Timer();
        // Delay 0 runs the first task at once, then every 60 * 1000 ms.
        refreshTimer.schedule(new PeriodicStatusReportTask(this), 0, 60 * 1000);
    }

    /**
     * Each path that ends the call runs this, so the one-shot and periodic timers and the base
     * call timers stop together.
     */
    private void cancelTimers() {
        if (thresholdTimer != null) {
            thresholdTimer.cancel();
            thresholdTimer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        stopCallTimers();
    }

    /**
     * The call is up: the controls replace the waiting panel, the audio joins the channel, and the
     * proximity sensor darkens the screen at the ear. The accept reply and the connected signal
     * may both arrive; the channel is joined once.
     */
    private void onCallConnected() {
        // The callee can get both the 1900 reply and the 20003 signal; only the first one joins
        // and wires the sensor.
        if (isConnected) {
            return;
        }
        isConnected = true;
        // The session's in-call flag is cleared in onDestroy.
        UserSessionState.getInstance().setInCall(true);
        waitingRl.setVisibility(View.GONE);
        chattingRl.setVisibility(View.VISIBLE);
        llVoiceCalling.setVisibility(View.VISIBLE);
        // The connecting cover stays until the engine reports the peer (101).
        loadingFl.setVisibility(View.VISIBLE);
        updateNetworkStatus();
        // Uses token and channelName, which both callers set just before.
        joinCallChannel();
        // The sensor is set up once per activity; onDestroy unregisters it and releases the wake
        // lock.
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            // Without a proximity sensor proximityListener stays null, and onDestroy then skips
            // both unregister and wake-lock release.
            if (proximity != null) {
                proximityListener = new ProximitySensorListener(this);
                sensorManager.registerListener(proximityListener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    private void toggleMute() {
        // Without an engine neither the flag, the icon nor a toast changes.
        if (rtcEngine == null) {
            return;
        }
        isMuted = !isMuted;
        voiceImg.setImageResource(isMuted ? R.drawable.btn_mute_voice : R.drawable.btn_voice);
        rtcEngine.muteLocalAudioStream(isMuted);
        ErliaoApplication.getInstance().showToast(isMuted ? "已静音" : "已取消静音");
    }

    private void toggleHandsFree() {
        if (rtcEngine == null) {
            return;
        }
        isHandsFree = !isHandsFree;
        ivHandFree.setSelected(isHandsFree);
        rtcEngine.setEnableSpeakerphone(isHandsFree);
        ErliaoApplication.getInstance().showToast(isHandsFree ? "已开启免提" : "已关闭免提");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accept_tv: //接听
                // Accepting goes through the voice permission first; CallPermissionListener gets
                // the result.
                PermissionRequester.requestVoice(this, new CallPermissionListener(this, this));
                break;
            case R.id.reject_tv:
                // "拒绝" only stands on an unanswered incoming call; the caller's waiting text ends
                // the call instead.
                if (rejectTv.getText().toString().equals("拒绝")) {
                    stopRingAndVibrate();
                    requestRejectCall();
                } else {
                    requestEndCall();
                }
                break;
            case R.id.ll_hang_up: //挂断
                if (hangUpDialog == null) {
                    hangUpDialog = new CommDialog(this);
                }
                // The second button label "确定" confirms; DismissAndActionClickListener handles the
                // choice.
                hangUpDialog.showDialogComm(new DismissAndActionClickListener(this), "是否结束语音通话？", null, "取消", "确定", null, false);
                break;
            case R.id.ll_mute_voice: //静音切换
                toggleMute();
                break;
            case R.id.ll_hands_free: //免提切换
                toggleHandsFree();
                break;
            case R.id.send_gift_img:
                showSendGiftDialog();
                break;
            case R.id.gift_income_tv:
                showGiftRecordDialog();
                break;
            case R.id.call_income_tv:
                ErliaoApplication.getInstance().showToast("当前通话收益");
                break;
            case R.id.new_comer_remind_btn:
                newComerLl.setVisibility(View.GONE);
                // Stored so refreshCallPageUi keeps the newcomer block hidden on later calls.
                AppConfigSharedPreferences.setAppInfoBoolean(this, "call_new_user_remind", false);
                break;
            case R.id.new_comer_img:
                newComerLl.setVisibility(View.VISIBLE);
                break;
            case R.id.follow_state_img: //关注或取消关注
                requestFollow();
                break;
            case R.id.more_img: //举报、拉黑或取消拉黑
                if (moreListDialog == null) {
                    moreListDialog = new CommListViewDialog(this);
                }
                // The item listener is set again on every opening, on the dialog kept from before.
                moreListDialog.setOnitemClick(new ItemMenuClickListener(this));
                // Women only get report; men get report plus block or unblock depending on
                // isBlocked.
                if (!isMaleUser) {
                    moreListDialog.showDialogList(reportMenuItems, null);
                } else {
                    moreListDialog.showDialogList(isBlocked ? unblockMenuItems : blockMenuItems, null);
                }
                break;
            case R.id.recharge_img:
            case R.id.recharge_tip_ll:
                showRechargeDialog();
                break;
            case R.id.iv_small:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Aspect 10:16 gives a portrait window; the SDK check matches the one that
                    // shows the button.
                    enterPictureInPictureMode(new PictureInPictureParams.Builder()
                            .setAspectRatio(new Rational(10, 16)).build());
                }
                break;
            case R.id.tv_unread_msg:
                // Scrolls to the last line and clears the unread count the badge is based on.
                rv.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                unreadCount = 0;
                tvUnreadMsg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Engine events: 100 own join starts the clock, the banners and the start notice; 101 the
     * peer is in, so the connecting cover goes; 103 is the clock's tick.
     */
    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        switch (msg.what) {
            case 100:
                // The first tick comes one second after the own join; every 103 tick posts the
                // next, so the clock keeps counting.
                uiHandler.sendEmptyMessageDelayed(103, 1000);
                // Banners and the start notice are asked only after this device joined the
                // channel.
                requestBannerList();
                requestStartNotice();
                break;
            case 101:
                loadingFl.setVisibility(View.GONE);
                break;
            case 103: //通话计时
                callDuration++;
                // Example: after 75 ticks callDuration is 75 and TimeUtils.showTime(75) is shown.
                callTimeTv.setText(TimeUtils.showTime(callDuration));
                uiHandler.sendEmptyMessageDelayed(103, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies that arrive while the activity closes are dropped so no view or dialog is
        // touched.
        if (isFinishing() || msg == null) {
            return;
        }
        switch (msg.what) {
            case 1: //等待接通超时提示
                // Message 1 is posted 15 seconds after the 1901 reply; the tip only shows if the
                // call is still waiting.
                if (waitingRl.getVisibility() == View.VISIBLE) {
                    tipTv.setVisibility(View.VISIBLE);
                }
                break;
            case 2: //等待接通的省略号动画
                if (waitingRl.getVisibility() == View.VISIBLE) {
                    String currentText = rejectTv.getText().toString();
                    // Alternates between two and three dots; the initial one-dot text turns into
                    // two dots on the first pass.
                    rejectTv.setText(currentText.equals("等待接通，请稍后..") ? "等待接通，请稍后..." : "等待接通，请稍后..");
                    handler.sendEmptyMessageDelayed(2, 500);
                }
                break;
            case 1015:
            case 1016:
                // 1015 is the follow reply, so it means followed; 1016 means not followed.
                isFollowed = msg.what == 1015;
                ErliaoApplication.getInstance().showToast(isFollowed ? "关注成功" : "取消成功");
                followStateImg.setImageResource(isFollowed ? R.drawable.btn_call_un_follow_36_normal : R.drawable.btn_call_follow_36_normal);
                break;
            case 1032:
                // Blocking also drops the follow, so the follow icon goes back to its not-followed
                // image.
                isFollowed = false;
                isBlocked = true;
                ErliaoApplication.getInstance().showToast("拉黑成功");
                followStateImg.setImageResource(R.drawable.btn_call_follow_36_normal);
                break;
            case 1033:
                isBlocked = false;
                ErliaoApplication.getInstance().showToast("取消成功");
                break;
            case 1905: {
                // Only the caller takes page info from this reply; the callee's came with the
                // invitation.
                if (isFromAsk) {
                    callPageInfo = (CallPageInfo) msg.obj;
                    isFollowed = callPageInfo.isFollow();
                    if (callPageInfo.getUserSimple() != null) {
                        userInfo = callPageInfo.getUserSimple();
                    }
                    refreshCallPageUi();
                }
                // The voice price comes as the reply's first extra value; men see it, except on
                // the YY_SD channel.
                String price = msg.getData().getString(callbackData1Key);
                // The price shows only for men with a non-empty value and a channel name other
                // than YY_SD.
                if (isMaleUser && !TextUtils.isEmpty(price) && !MJBUtil.getChannelName(this).equals("YY_SD")) {
                    flVideoPrice.setVisibility(View.VISIBLE);
                    tvVideoPrice.setText(price);
                }
                break;
            }
            case 1901: // the caller's call id
                requestPending = false;
                // obj is cast to Long; from here onMqtt accepts this call's room messages.
                callId = (Long) msg.obj;
                handler.sendEmptyMessageDelayed(1, 15000);
                initSendGiftDialog();
                // The caller subscribes to the room only once the call id is known.
                ErliaoApplication.getInstance().subscribeChannels(getLocalUid(), callId);
                break;
            case 1900: // the callee's accept: channel key and name
                requestPending = false;
                // Both must be set before onCallConnected, because joinCallChannel reads them.
                token = (String) msg.obj;
                channelName = msg.getData().getString(channelNameKey);
                initRtcEngine();
                onCallConnected();
                break;
            case 1908:
                // The 30-second report is answered: status reports go on every 60 seconds.
                if (thresholdTimer != null) {
                    thresholdTimer.cancel();
                    thresholdTimer = null;
                }
                if (refreshTimer == null) {
                    // Posted only while no periodic timer exists, so repeated 1908 replies do not
                    // stack more than one timer.
                    new Handler().postDelayed(new ActivityRefreshRunnable(this), 60 * 1000);
                }
                // obj is cast to Integer; -1 ends the call through the finish request and its 1903
                // summary.
                if ((Integer) msg.obj == -1) {
                    requestCallFinish();
                }
                break;
            case 1912:
                // Cleared first so a repeated reply replaces the banners instead of adding to
                // them.
                bannerList.clear();
                bannerList.addAll((List<BannerInfo>) msg.obj);
                scrollImage.setImageList(bannerList);
                // Starts the banner rotation with an interval argument of 5000.
                scrollImage.start(5000);
                // Each banner reply starts a new one-shot status timer.
                startThresholdTimer();
                break;
            case 1902:
            case 1907:
            case 1914:
                // Disconnect and both rejects close the screen, showing the server's text when
                // there is any.
                requestPending = false;
                if (!StringUtils.isBlank((String) msg.obj)) {
                    ErliaoApplication.getInstance().showToast((String) msg.obj);
                }
                finish();
                break;
            case 1903:
                requestPending = false;
                // Closes the blocking loading opened by requestCallFinish before moving on.
                resetLoadingState();
                cancelTimers();
                // A null summary only closes the screen; otherwise the matching summary opens
                // first.
                navigateToFinish((CallFinishInfo) msg.obj);
                break;
            case 2007:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    // Body and content both hold the text, and type 3 is the same system type the
                    // system screen messages get.
                    ChannelMsgEntity entity = new ChannelMsgEntity();
                    entity.setBody((String) msg.obj);
                    entity.setContent((String) msg.obj);
                    entity.setType(3);
                    appendChatMessage(entity);
                }
                break;
            // arg2 is the server's code, arg1 the request: 145 offers chat instead, 610 the
            // verification guide, 600/601 recharge; another failure of the call flow ends it.
            case 100000:
                // Any failure frees the request guard and the loading, so the user can retry.
                requestPending = false;
                resetLoadingState();
                if (msg.arg2 == 145) {
                    showVoipTipDialog();
                } else if (msg.arg2 == 610) { //需要认证
                    if (authGuideDialog == null) {
                        authGuideDialog = new AuthGuideDialog(this);
                        // Closing the verification guide also closes the call screen.
                        authGuideDialog.setOnDismissListener(new FinishOnDismissListener(this));
                    }
                    authGuideDialog.showDialogCommFromCall(AppConfigSharedPreferences.getGuideUrl(this),
                            new WorkStationClickListener(this), new DismissClickListener(this));
                } else if (msg.arg2 == 600 || msg.arg2 == 601) { //余额不足
                    if (rechargeCommDialog == null) {
                        rechargeCommDialog = new CommDialog(this);
                    }
                    // The cancel action is CloseActivityClickListener; the recharge action
                    // RechargeClickListener.
                    rechargeCommDialog.showRechargeComm(new RechargeClickListener(this), "余额不足是否前往充值",
                            new CloseActivityClickListener(this), "取消", "充值", null, false);
                } else {
                    ErliaoApplication.getInstance().showToast((String) msg.obj);
                    // Failures of the accept, ask, disconnect, finish or reject request close the
                    // screen; others, such as follow, page info, status or banners, only show the
                    // message.
                    if (msg.arg1 == 1900 || msg.arg1 == 1901 || msg.arg1 == 1902
                            || msg.arg1 == 1903 || msg.arg1 == 1907) {
                        cancelTimers();
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Call signals from the current peer: 20002/20007/20008 close, 20006 closes through the
     * summary; 20003 (the call is connected, with the channel key) is taken from either side.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The base handles the event first; network events then only refresh the ping views.
        super.onEvent(event);
        if (event.getMessageEventCode() == EventCodes.NETWORK_STATUS) {
            updateNetworkStatus();
            return;
        }
        // Only call signals are handled below, and only when a peer is known.
        if (event.getMessageEventCode() != EventCodes.CALL_SIGNAL || userInfo == null) {
            return;
        }
        CallSignalMessageInfo signalMessageInfo = (CallSignalMessageInfo) event.getMessageEventObject();
        switch (signalMessageInfo.getSubType()) {
            case 20002:
            case 20007:
            case 20008:
                // Signals from anyone but the current peer are ignored.
                if (userInfo.getUid() == signalMessageInfo.getFromUid()) {
                    if (!StringUtils.isBlank(signalMessageInfo.getContent())) {
                        ErliaoApplication.getInstance().showToast(signalMessageInfo.getContent());
                    }
                    finish();
                }
                break;
            case 20003: {
                // This signal is not checked against the peer; it sets the channel key and name
                // before the join.
                CallSuccessInfo successInfo = signalMessageInfo.getCallSuccessInfo();
                token = successInfo.getChannelKey();
                channelName = successInfo.getRoomKey();
                // Stops the ring before joining, since the call is now connected.
                stopRingAndVibrate();
                initRtcEngine();
                onCallConnected();
                if (!StringUtils.isBlank(signalMessageInfo.getContent())) {
                    ErliaoApplication.getInstance().showToast(signalMessageInfo.getContent());
                }
                break;
            }
            case 20006:
                if (userInfo.getUid() == signalMessageInfo.getFromUid()) {
                    if (!StringUtils.isBlank(signalMessageInfo.getContent())) {
                        ErliaoApplication.getInstance().showToast(signalMessageInfo.getContent());
                    }
                    // Timers stop before the summary so no status report runs after the call
                    // ended.
                    cancelTimers();
                    navigateToFinish(signalMessageInfo.getCallFinishInfo());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Room messages of this call only: chat, system lines, gifts, the anchor's income and the
     * low-balance tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMqtt(ChannelMqttMsgEntity msgEntity) {
        // Messages of other calls are dropped; a caller before the 1901 reply still has callId 0.
        if (msgEntity.getCallId() != callId) {
            return;
        }
        Object data = msgEntity.getBody();
        switch (msgEntity.getSubType()) {
            case RoomMessageType.ROOM_IM_TEXT:
                appendChatMessage((ChannelMsgEntity) data);
                break;
            case RoomMessageType.ROOM_IM_SYSTEM_SCREEN: {
                ChannelMsgEntity entity = (ChannelMsgEntity) data;
                // The system text is rebuilt by TextExchangeJsUtils from the entity and shown as
                // type 3.
                entity.setContent(textExchange.getSysText(entity));
                entity.setType(3);
                appendChatMessage(entity);
                break;
            }
            case RoomMessageType.ROOM_IM_GIFT: {
                ChannelGiftEntity giftEntity = (ChannelGiftEntity) data;
                // Each gift drives the small animation, a chat line and the big animation queue.
                giftAnimationView.setContent(giftEntity);
                addGiftMessage(giftEntity);
                showBigGiftAnimation(giftEntity);
                break;
            }
            case RoomMessageType.ROOM_ANCHOR_INCOME:
                // Only the income view, shown for userType other than 0, is updated.
                if (giftCallIncomeLl.getVisibility() == View.VISIBLE) {
                    ChannelMsgIncome income = (ChannelMsgIncome) data;
                    giftIncomeTv.setText(income.getGiftScore() + "");
                    callIncomeTv.setText(income.getLiveScore() + "");
                }
                break;
            case RoomMessageType.ROOM_DURATION_NOTENOUGH:
                // The body is the tip text; the tip stays until showRechargeDialog hides it.
                rechargeTipTv.setText((String) data);
                rechargeTipLl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    final void showBigGiftAnimation(ChannelGiftEntity giftData) {
        // Created once and added across chattingRl; later gifts queue on the same view.
        if (bigGiftView == null) {
            bigGiftView = new BigGiftAnimateView(context);
            chattingRl.addView(bigGiftView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        bigGiftView.addAnimationData(giftData);
    }

    /**
     * A gift as a chat line: "送给" the receiver, with the gift's icon.
     */
    final void addGiftMessage(ChannelGiftEntity giftData) {
        // getGift is used without a null check; the receiver may be missing and then shows an
        // empty name.
        GiftEntity gift = giftData.getGift();
        ToUserEntity toUser = giftData.getToUser();
        ChannelMsgEntity msg = new ChannelMsgEntity();
        msg.setBody("送给");
        msg.setToUserName(toUser == null || toUser.getName() == null ? "" : toUser.getName());
        msg.setGiftUrl(gift.getGiftIcon());
        // Type 2 marks the gift line, with its text built by getGiftText from the filled fields.
        msg.setType(2);
        msg.setContent(textExchange.getGiftText(msg));
        appendChatMessage(msg);
    }

    /**
     * Scrolls to the new line when the list was at its end, else counts it as unread.
     */
    final void appendChatMessage(ChannelMsgEntity msg) {
        chatAdapter.addMessage(msg);
        // Example: with 10 lines after the add, a last visible position of 8 meets 10 - 2 and
        // scrolls; position 7 counts one more unread.
        if (layoutManager.findLastVisibleItemPosition() >= chatAdapter.getItemCount() - 2) {
            rv.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            unreadCount = 0;
        } else {
            unreadCount++;
        }
        updateUnreadBadge();
    }

    final void updateUnreadBadge() {
        // The badge shows whenever there is at least one unread line.
        tvUnreadMsg.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Men get the user summary, others the anchor summary; without finish info the screen just
     * closes.
     */
    private void navigateToFinish(CallFinishInfo finishInfo) {
        if (finishInfo != null) {
            // Men get the user summary, others the anchor summary, each given the call id and the
            // peer.
            Intent intent = new Intent(this, isMaleUser ? CallFinishUserActivity.class : CallFinishAnchorActivity.class);
            intent.putExtra("callFinishInfo", finishInfo);
            intent.putExtra("callId", callId);
            intent.putExtra("userBaseInfo", userInfo);
            startActivity(intent);
        }
        finish();
    }

    /**
     * PiP shows nothing but the call; on the way out the panel of the call's state comes back.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        inPictureInPicture = isInPictureInPictureMode;
        UserSessionState.getInstance().setInPictureInPicture(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            // All panels and the shrink button hide inside the small window.
            chattingRl.setVisibility(View.GONE);
            waitingRl.setVisibility(View.GONE);
            ivSmall.setVisibility(View.GONE);
        } else {
            // The connected state picks the chat panel, otherwise the waiting panel returns.
            chattingRl.setVisibility(isConnected ? View.VISIBLE : View.GONE);
            waitingRl.setVisibility(isConnected ? View.GONE : View.VISIBLE);
            ivSmall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back keeps the call running behind other tasks; MainActivity's call entry brings it back.
     */
    @Override
    public void onBackPressed() {
        // Passing true moves the task back even when this activity is not its root.
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新充值对话框中的余额
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.refreshJewel();
        }
    }

    /**
     * The audio engine is left and destroyed here, before CallBaseActivity's video teardown.
     */
    @Override
    protected void onDestroy() {
        // Clears the room state and in-call flag set in onCreate and onCallConnected.
        ErliaoApplication.getInstance().setRoomState(false, 0);
        UserSessionState.getInstance().setInCall(false);
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // The engine leaves the channel and is destroyed before super.onDestroy runs the base
            // teardown.
            RtcEngine.destroy();
            rtcEngine = null;
        }
        super.onDestroy();
        // Timers stop after the base teardown; cancelTimers also stops the base call timers.
        cancelTimers();
        if (sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
            // The wake lock is released only when a proximity listener was registered.
            PowerUtils.releaseTaggedWakeLock();
        }
        if (rechargeDialog != null) {
            rechargeDialog.destroy();
        }
        // Matches the register in onCreate, which runs before any early finish.
        EventBus.getDefault().unregister(this);
        if (userInfo != null) {
            // Uses the current callId, which is still 0 for a caller who never got the 1901 reply.
            ErliaoApplication.getInstance().unsubscribeChannels(getLocalUid(), callId);
            ErliaoApplication.getInstance().resumeGiftWebpCheck();
        }
        giftAnimationView.clear();
        if (bigGiftView != null) {
            bigGiftView.clear();
        }
        // Releases the ring if the call ended while it still played.
        stopRingAndVibrate();
    }
}
