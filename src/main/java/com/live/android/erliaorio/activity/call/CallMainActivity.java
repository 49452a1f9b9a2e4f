/*
 * Drives the screen for a one-to-one video call, from ringing or waiting through the live call to
 * hand-off to a call-summary screen. The activity sends call requests to the server, and each
 * response comes back as a Message to onHandleMessage, keyed by the code the request was built
 * with. Call signals and network changes arrive through EventBus in onEvent, in-call chat, gifts,
 * income and blur updates arrive through onMqtt, and engine callbacks arrive through
 * handleUiMessage. channelJoinTime carries the call id through every request and filters incoming
 * channel messages. The two timers and the repeating call clock must be stopped before the
 * activity goes away.
 */
package com.live.android.erliaorio.activity.call;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.live.android.erliaorio.bean.ChannelMsgBlur;
import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.bean.ChannelMsgIncome;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.RoomMessageType;
import com.live.android.erliaorio.bean.ToUserEntity;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TextExchangeJsUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.utils.WrapContentLinearLayoutManager;
import com.live.android.erliaorio.widget.BigGiftAnimateView;
import com.live.android.erliaorio.widget.GiftAnimationItemView;
import com.live.android.erliaorio.widget.ScrollImage;
import com.live.android.erliaorio.widget.TextureVideoViewOutlineProvider;
import com.live.android.erliaorio.widget.dialog.AuthGuideDialog;
import com.live.android.erliaorio.widget.dialog.CallRechargeDialog;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.erliaorio.widget.dialog.GiftRecordDialog;
import com.live.android.erliaorio.widget.dialog.InputDialog;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话主界面
 */
public class CallMainActivity extends CallBaseActivity {
    /**
     * Set only by onPictureInPictureModeChanged. It makes updateBlurState hide the small blur
     * image instead of showing blur overlays.
     */
    boolean isInPip = false;
    /**
     * True only when the incoming call signal's subtype is 20001. It decides whether rejecting
     * sends the group-reject request or the leave request.
     */
    boolean isVideoCall;
    private boolean isFollowed;
    /**
     * Toggled by the 1032 and 1033 responses. It chooses between the block and unblock menus for
     * male users.
     */
    private boolean isBlocked;
    ImageView beautyImg;
    AuthGuideDialog authGuideDialog;
    ImageView cameraImg;
    public SurfaceView remoteView;
    private CallRechargeDialog rechargeDialog;
    WrapContentLinearLayoutManager layoutManager;
    /**
     * Read from the "fromAsk" intent extra. On this path the accept button is hidden, the waiting
     * animation runs, and the call-page response may replace userInfo.
     */
    boolean isFromAsk;
    CommDialog quitDialog;
    CommDialog commDialog;
    private MessageDao messageDao;
    /**
     * The menu shown to male users who have not blocked the peer. Its labels mean report and
     * block, and MoreItemClickListener handles the taps.
     */
    private String[] blockMenuItems = new String[]{"举报", "拉黑"};
    /**
     * The menu shown to male users once isBlocked is true. Its labels mean report and unblock.
     */
    private String[] unblockMenuItems = new String[]{
            "举报", "取消拉黑"
    };
    /**
     * The only menu shown to users who are not male. It offers only report.
     */
    private String[] reportMenuItems = new String[]{
            "举报"
    };

    CommListViewDialog moreDialog;

    TextView tipTv;
    TextView ping_value_tv;
    TextView network_bad_tv;
    LinearLayout llProfileBox;
    RelativeLayout waitingRl;
    ImageView headImg;
    ImageView followStateImg;
    TextView rejectTv;
    TextView acceptTv;
    FrameLayout loadingFl;
    FrameLayout loadingAboveFl;
    TextView nameTv;
    TextView locationTv;
    RelativeLayout chattingRl;
    ImageView coverImg;
    ImageView coverAboveImg;
    ImageView blurBigImg;
    ImageView blurSmallImg;
    FrameLayout blurBigImgFl;
    RecyclerView rv;
    GiftAnimationItemView giftAnimationView;
    GiftRecordDialog giftRecordDialog;
    LinearLayout bottomLl;
    ImageView rechargeImg;
    ImageView messageImg;
    ImageView sendGiftImg;
    ImageView voiceImg;
    ImageView ivSmall;
    LinearLayout newComerLl;
    ScrollImage scrollImage;
    SendGiftDialog sendGiftDialog;
    ImageView newComerImg;
    TextView newComerWelfareImg;
    TextView newComerTitleTv;
    TextView newComerDecTv;
    TextView callTimeTv;
    TextView callIncomeTv;
    LinearLayout giftCallIncomeLl;
    TextView giftIncomeTv;
    FrameLayout localFl;
    FrameLayout localFl2;
    FrameLayout remoteFl;
    TextView rechargeTipTv;
    LinearLayout rechargeTipLl;
    LinearLayout sendGiftRechargeLl;
    FrameLayout flVideoPrice;
    TextView tvVideoPrice;
    TextView tvUnreadMsg;
    InputDialog inputDialog;
    ReportDialog reportDialog;
    TextView blurTv;
    CommDialog rechargeCommDialog;
    /**
     * Set by the 1910 response and cleared by the 1911 response. Picture-in-picture changes use it
     * to hide or restore the small blur image and the camera toggle label.
     */
    private boolean isCameraOff = false;
    // 1：本地画面为小窗，2：本地画面与远端画面互换
    private int localViewMode = 1;
    /**
     * Becomes true in onCallConnected and is never cleared here. On leaving picture-in-picture it
     * decides whether the chat panel or the waiting panel comes back.
     */
    private boolean isConnected = false;
    /**
     * True when the peer's uid equals the local uid. Both branches of the error handler finish the
     * activity either way.
     */
    private boolean isSelfCall;
    /**
     * Created by startHeartbeat and cancelled by onDestroy, the error handler, and the 1903 and
     * 1908 handlers. Only onDestroy also sets it back to null.
     */
    private Timer heartbeatTimer;
    private Drawable badNetDrawable;
    private Drawable commonNetDrawable;
    private Drawable goodNetDrawable;
    private boolean isMaleUser;
    /**
     * The current time in milliseconds as a string, made when the call starts. It is sent again
     * with the end-call request so the two requests can be matched.
     */
    private String callTimeId;
    private boolean isMuted;
    UserBaseInfo userInfo;
    /**
     * The backing list handed to ChannelChatAdapter in onBaseReady. New messages are added through
     * the adapter, not directly to this list.
     */
    private List<ChannelMsgEntity> chatMessages = new ArrayList<>();
    private List<BannerInfo> bannerList = new ArrayList<>();
    private int networkGoodColor;
    private int networkBadColor;
    private int networkMidColor;
    /**
     * The last blur instruction received from the channel. updateBlurState only acts on it when
     * its uid is the local uid.
     */
    private ChannelMsgBlur blurInfo;
    private TextExchangeJsUtils textExchange = new TextExchangeJsUtils();
    /**
     * Assigned in setupRemoteVideo to the canvas that holds the remote renderer view. Both swap
     * cases in onViewClicked move that canvas's view, and they do nothing while it is null.
     */
    private VideoCanvas localCanvas;
    /**
     * The number of seconds the call has run. It is raised by one on each UI message 103.
     */
    int callDuration;
    /**
     * The number of chat messages that arrived while the list was scrolled away from the bottom.
     * Jumping to the newest message or an auto-scroll resets it to 0.
     */
    int unreadCount;
    private int remoteUid;
    private Typeface typeface;
    ChannelChatAdapter chatAdapter;
    /**
     * A one-shot timer started when the banner list arrives. The 1908 response cancels it and
     * clears it.
     */
    private Timer pollTimer;
    private CallPageInfo callPageInfo;
    private BigGiftAnimateView bigGiftView;
    /**
     * Listeners are built once per activity and reused each time the matching dialog is shown.
     * Each gets this activity so it can call back into it.
     */
    private View.OnClickListener rechargeCancelListener = new RechargeCancelListener(this);
    private View.OnClickListener rechargeListener = new RechargeConfirmListener(this);
    private View.OnClickListener quitListener = new QuitConfirmListener(this);
    View.OnClickListener reportListener = new ReportClickListener(this);
    AdapterView.OnItemClickListener moreItemClickListener = new MoreItemClickListener(this);
    View.OnClickListener blockListener = new BlockClickListener(this);

    /**
     * Does nothing until a blur message has arrived and it targets the local user. Opening the
     * blur picks an overlay from localViewMode; in picture-in-picture it only hides the small
     * overlay.
     */
    private void updateBlurState() {
        if (blurInfo == null) {
            return;
        }
        if (blurInfo.getUid() == getLocalUid()) {
            if (blurInfo.isOpen()) {
                if (isInPip) {
                    if (blurSmallImg.getVisibility() == View.VISIBLE) {
                        blurSmallImg.setVisibility(View.GONE);
                    }
                } else {
                    showBlurView();
                }
            } else {
                hideBlurView();
            }
        }
    }

    /**
     * Asks for the call page details for the peer, with callId fixed at 0. The result comes back
     * as message 1905.
     */
    final void requestCallPage() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callingPageInfoUrl, 1905);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("toUid", userInfo.getUid());
        params.put("uid", getLocalUid());
        params.put("callId", 0);
        baseRequest.send(params, 0, null);
    }

    /**
     * Needs callPageInfo, so before the 1905 response or the call signal fills it, this returns at
     * once. Male users get no location and no beauty button. Users who are not male lose the
     * camera toggle label.
     */
    final void refreshCallPageUi() {
        if (callPageInfo == null)
            return;
        nameTv.setText(userInfo.getName() == null ? "" : userInfo.getName());
        int resId = isFollowed ? R.drawable.btn_call_un_follow_36_normal : R.drawable.btn_call_follow_36_normal;
        followStateImg.setImageResource(resId);
        if (isMaleUser) {
            locationTv.setVisibility(View.GONE);
            beautyImg.setVisibility(View.GONE);
        } else {
            blurTv.setVisibility(View.GONE);
            beautyImg.setVisibility(View.VISIBLE);
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(userInfo.getCity() == null ? "" : userInfo.getCity());
        }
        // A userType of 0 (also the default when none is saved) shows only the welfare text. Every
        // other userType uses the newcomer panel.
        if (UserInfoSharedPreference.getUserInfoInt(this, "userType", 0) == 0) {
            if (!StringUtils.isBlank(callPageInfo.getNewcomerWelfare())) {
                newComerWelfareImg.setVisibility(View.VISIBLE);
                newComerWelfareImg.setText(Html.fromHtml(callPageInfo.getNewcomerWelfare()));
            } else {
                newComerWelfareImg.setVisibility(View.GONE);
            }
        } else {
            if (callPageInfo.isNewcomer()) {
                newComerImg.setVisibility(View.VISIBLE);
                // Uses a built-in fallback title when the server sends no title. The description
                // falls back to an empty string.
                newComerTitleTv.setText(callPageInfo.getNewcomerTitle() == null ? "5星好评奖励5%" : Html.fromHtml(callPageInfo.getNewcomerTitle()));
                newComerDecTv.setText(callPageInfo.getNewcomerDesc() == null ? "" : Html.fromHtml(callPageInfo.getNewcomerDesc()));
                // The panel shows by default. Once the user taps the remind button it stays
                // hidden, because that tap saves false under this key.
                if (AppConfigSharedPreferences.getAppInfoBoolean(this, "call_new_user_remind", true)) {
                    newComerLl.setVisibility(View.VISIBLE);
                } else {
                    newComerLl.setVisibility(View.GONE);
                }
            } else {
                newComerImg.setVisibility(View.GONE);
                newComerLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rejects an incoming call using channelJoinTime as the call id. Its 1914 result finishes the
     * activity in the shared 1902/1907/1914 case.
     */
    private void requestRefuseCall() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callRejectGroupUrl, 1914);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("toUid", userInfo.getUid());
        params.put("callId", channelJoinTime);
        baseRequest.send(params, 0, null);
    }

    /**
     * Reads the last saved ping and network type, not live values. Type -1 or -2 shows a warning
     * banner and hides the ping. Type -3 (the default when nothing is saved) returns without
     * changing anything.
     */
    private void updateNetworkStatus() {
        int pingValue = AppConfigSharedPreferences.getAppInfoInt(this, "network_value", 1);
        int netStatus = AppConfigSharedPreferences.getAppInfoInt(this, "network_type", -3);
        if (netStatus == -1) {
            network_bad_tv.setVisibility(View.VISIBLE);
            ping_value_tv.setVisibility(View.GONE);
            network_bad_tv.setText("网络不给力，请检查网络设置");
            return;
        } else if (netStatus == -2) {
            network_bad_tv.setVisibility(View.VISIBLE);
            ping_value_tv.setVisibility(View.GONE);
            network_bad_tv.setText("当前网络较差，建议切换上网方式");
            return;
        } else if (netStatus == -3) {
            return;
        }
        // Any other network type shows the ping and colours it. For example, 350 is below 500 but
        // at least 200, so the banner hides and the ping turns yellow with the middle icon.
        ping_value_tv.setText(pingValue + "");
        ping_value_tv.setVisibility(View.VISIBLE);
        if (pingValue >= 500) {
            network_bad_tv.setText("当前网络较差，建议切换上网方式");
            network_bad_tv.setVisibility(View.VISIBLE);
            ping_value_tv.setTextColor(networkBadColor);
            ping_value_tv.setCompoundDrawablesWithIntrinsicBounds(badNetDrawable, null, null, null);
        } else {
            network_bad_tv.setVisibility(View.GONE);
            if (pingValue >= 200) {
                ping_value_tv.setCompoundDrawablesWithIntrinsicBounds(commonNetDrawable, null, null, null);
                ping_value_tv.setTextColor(networkMidColor);
            } else {
                ping_value_tv.setCompoundDrawablesWithIntrinsicBounds(goodNetDrawable, null, null, null);
                ping_value_tv.setTextColor(networkGoodColor);
            }
        }
    }

    /**
     * Builds the gift dialog ahead of time only once the peer and a nonzero call id are known. It
     * is tried in onCreate and again after the 1901 response sets the call id.
     */
    private void initSendGiftDialog() {
        if (sendGiftDialog == null && userInfo != null && channelJoinTime != 0) {
            sendGiftDialog = new SendGiftDialog(this, userInfo.getUid(), new PreloadGiftSentListener(this), channelJoinTime,
                    new PreloadGiftRechargeListener(this));
        }
    }

    /**
     * If no dialog was built earlier, this builds one now with the other pair of listeners. It
     * then shows whichever instance exists.
     */
    final void showSendGiftDialog() {
        if (sendGiftDialog == null) {
            sendGiftDialog = new SendGiftDialog(this, userInfo.getUid(), new GiftSentListener(this), channelJoinTime,
                    new GiftRechargeListener(this));
        }
        sendGiftDialog.showSendGiftDialog();
    }

    /**
     * Leaves or refuses the call using the local uid and the call id. Its 1907 result finishes the
     * activity.
     */
    private void requestLeaveCall() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callRejectUrl, 1907);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        baseRequest.send(params, 0, null);
    }

    /**
     * The input dialog is made once and keeps its send listener. Later taps only show it again.
     */
    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new InputDialog();
            inputDialog.setSendMessageListener(new InputSendListener(this));
        }
        inputDialog.showInputDialog(getFragmentManager());

    }

    /**
     * Reports status 1 for this call. The 1908 response cancels the poll timer, schedules the
     * heartbeat, and cancels the call when the returned value is -1.
     */
    final void requestAcceptCall() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callReportStatusUrl, 1908);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("status", 1);
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        baseRequest.send(params, 0, null);
    }

    /**
     * Hides the low-balance tip strip first, so tapping either the tip or the recharge button
     * clears it. The recharge dialog is made once and reused.
     */
    final void showRechargeDialog() {
        rechargeTipLl.setVisibility(View.GONE);
        if (rechargeDialog == null) {
            rechargeDialog = new CallRechargeDialog(this);
        }
        rechargeDialog.showRechargeDialogList();
    }

    /**
     * Fetches banners for this call. The 1912 response starts the banner scroller and also starts
     * the 30-second refresh timer.
     */
    private void requestBannerList() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.bannerListUrl, 1912);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        baseRequest.send(params, 0, null);
    }

    /**
     * Built when the server error has arg2 145. It cannot be dismissed by tapping outside, so the
     * user must pick chat or send gift.
     */
    private void showVoipTipDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_voip_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_to_chat).setOnClickListener(new ToChatClickListener(CallMainActivity.this, dialog));
                        holder.getView(R.id.tv_send_gift).setOnClickListener(new TipSendGiftClickListener(CallMainActivity.this, dialog));
                    }
                })
                .setWidth(270)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows the badge for any positive count and hides it at zero.
     */
    final void updateUnreadBadge() {
        if (unreadCount > 0) {
            tvUnreadMsg.setVisibility(View.VISIBLE);
        } else if (unreadCount == 0) {
            tvUnreadMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Runs CallMainRefreshTask once, 30 seconds after the banner response. It does not repeat.
     */
    private void startTimeoutTimer() {
        pollTimer = new Timer();
        CallMainRefreshTask task = new CallMainRefreshTask(this);
        pollTimer.schedule(task, 30 * 1000);
    }

    /**
     * Runs CallTickTask at once and then every 60 seconds until the timer is cancelled.
     */
    final void startHeartbeat() {
        heartbeatTimer = new Timer();
        CallTickTask task = new CallTickTask(this);
        heartbeatTimer.schedule(task, 0, 60 * 1000);
    }

    /**
     * Uses the same userType rule as refreshCallPageUi. Type 0 sees the gift and recharge row;
     * every other type sees the income row that the income updates fill.
     */
    private void updateCallIncomeVisibility() {
        if (UserInfoSharedPreference.getUserInfoInt(this, "userType", 0) == 0) {
            sendGiftRechargeLl.setVisibility(View.VISIBLE);
            giftCallIncomeLl.setVisibility(View.GONE);
        } else {
            sendGiftRechargeLl.setVisibility(View.GONE);
            giftCallIncomeLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the local view has been swapped into the small frame (mode 2), the small blur image
     * shows. Otherwise the full-size blur frame shows. The other overlay is always hidden.
     */
    private void showBlurView() {
        if (localViewMode == 2) {
            blurSmallImg.setVisibility(View.VISIBLE);
            blurBigImgFl.setVisibility(View.GONE);
        } else {
            blurBigImgFl.setVisibility(View.VISIBLE);
            blurSmallImg.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a 10:16 portrait aspect ratio. This needs API 26, so onViewClicked calls it only on O
     * or newer.
     */
    private void enterPip() {
        Rational rational = new Rational(10, 16);
        PictureInPictureParams params = new PictureInPictureParams.Builder()
                .setAspectRatio(rational)
                .build();
        this.enterPictureInPictureMode(params);
    }

    /**
     * Hides only the overlay that matches the current view mode. The other overlay keeps whatever
     * state it had.
     */
    private void hideBlurView() {
        if (localViewMode == 2) {
            blurSmallImg.setVisibility(View.GONE);
        } else {
            blurBigImgFl.setVisibility(View.GONE);
        }
    }

    /**
     * Guarded by requestPending, so repeated accept taps send only one request until a response or
     * an error clears the flag. The 1900 response carries the token, channel name and stream URL.
     */
    final void requestConnectCall() {
        if (requestPending) {
            return;
        }
        requestPending = true;
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callAcceptUrl, 1900);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        baseRequest.send(params, 0, null);
    }

    /**
     * Makes a new callTimeId on every call attempt. The 1901 response returns the call id that all
     * later requests use.
     */
    final void requestCallStart() {
        callTimeId = System.currentTimeMillis() + "";
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callAskUrl, 1901);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("fromUid", getLocalUid());
        params.put("loginKey", getLoginKey());
        params.put("toUid", userInfo.getUid());
        params.put("uid", getLocalUid());
        params.put("callId", 0);
        params.put("callTimeId", callTimeId);
        baseRequest.send(params, 0, null);
    }

    /**
     * Ends the call and sends the callTimeId made at start. A 1902 result finishes the activity.
     */
    private void requestEndCall() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callDisconnectUrl, 1902);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        params.put("callTimeId", callTimeId);
        baseRequest.send(params, 0, null);
    }

    /**
     * A missing gender counts as 1, so a user with no saved gender is treated as male.
     */
    private boolean isMaleUser() {
        return UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1;
    }

    private void requestUnblockUser() {
        // Built without the activity, so no result message comes back to onHandleMessage for this
        // request.
        BaseRequest baseRequest = new LogOnlyResponseHandler(ApiUrls.removeBlockUrl, 1914);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        baseRequest.send(params, 0, null);
    }

    /**
     * Fills the waiting screen from userInfo right after onCreate knows the peer. The peer's head
     * image also serves as both blurred covers.
     */
    private void refreshUserInfoUi() {
        ImageUtil.setCircleImage(userInfo.getHead(), headImg, R.drawable.comm_head_round);
        nameTv.setText(userInfo.getName() == null ? "" : userInfo.getName());
        locationTv.setText(userInfo.getCity() == null ? "" : userInfo.getCity());
        int resId = isFollowed ? R.drawable.btn_call_un_follow_36_normal : R.drawable.btn_call_follow_36_normal;
        followStateImg.setImageResource(resId);
        ImageUtil.setCommonImage(userInfo.getHead(), coverImg, R.drawable.bg_room);
        ImageUtil.setCommonImage(userInfo.getHead(), coverAboveImg, R.drawable.bg_room);
    }

    /**
     * Shows a blocking loading view before sending. A 1903 result stops the timers and moves to
     * the finish screen.
     */
    final void requestCancelCall() {
        showBlockingLoading(R.string.operationing, null);
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callCancelUrl, 1903);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        baseRequest.send(params, 0, null);
    }


    /**
     * Appends "1" to the config URL and sends no parameters. A non-empty 2007 reply is added to
     * the chat as a system-style line.
     */
    private void sendCallStartNotice() {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.appConfigUrl + "1", 2007);
        HashMap<String, Object> params = new HashMap<String, Object>();
        baseRequest.send(params, 0, null);
    }


    /**
     * Marks the session as in a call and switches from the waiting panel to the chat panel before
     * joining the channel. A network refresh runs first so the ping shows at once.
     */
    private void onCallConnected() {
        isConnected = true;
        UserSessionState.getInstance().setInCall(true);
        waitingRl.setVisibility(View.GONE);
        chattingRl.setVisibility(View.VISIBLE);
        updateNetworkStatus();
        joinCallChannel();
    }

    /**
     * Back key-down events are stopped here and never reach the activity's default key handling.
     * Every other key event is passed on.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void handleErrorInfo(String error, Object errorParam, int errorHandleType, int requestCode, int responseCode, int arg2) {
        super.handleErrorInfo(error, errorParam, errorHandleType, requestCode, responseCode, arg2);
    }

    /**
     * Toggles the local microphone, not engine setup. Each tap flips isMuted, swaps the icon,
     * mutes or unmutes the local audio stream, and shows a toast. It does nothing while rtcEngine
     * is null.
     */
    public void initAgoraEngine() {
        if (rtcEngine == null) {
            return;
        }
        if (isMuted) {
            isMuted = false;
            voiceImg.setImageResource(R.drawable.btn_voice);
            rtcEngine.muteLocalAudioStream(false);
            ErliaoApplication.getInstance().showToast("已取消静音");
        } else {
            isMuted = true;
            voiceImg.setImageResource(R.drawable.btn_mute_voice);
            rtcEngine.muteLocalAudioStream(true);
            ErliaoApplication.getInstance().showToast("已静音");
        }
    }

    /**
     * Sends the follow toggle, not an engine release. When already followed it uses code 1016 with
     * flag 0. Otherwise it uses 1015 with flag 1. The response updates isFollowed.
     */
    public void releaseEngine() {
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.followUrl, isFollowed ? 1016 : 1015);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLocalUid());
        params.put("loginKey", getLoginKey());
        params.put("tid", userInfo.getUid());
        params.put("flag", !isFollowed ? 1 : 0);
        baseRequest.send(params, 0, null);
    }

    @Override
    public void onBackPressed() {
        this.moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the call screen turn the screen on and show over the lock screen, and keeps it
        // awake. FLAG_SECURE blocks screenshots and screen recording of the window.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_call_main);
        // The UI handler has to exist and ButterKnife has to bind the views before any view field
        // below is used.
        createUiHandler();
        ButterKnife.bind(this);
        messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
        // The local preview is a GLSurfaceView placed in the small local frame before
        // setupLocalVideo runs.
        previewView = new GLSurfaceView(this);
        localFl.addView(previewView);
        setupLocalVideo(false);
        isMaleUser = isMaleUser();
        EventBus.getDefault().register(this);
        Resources resources = getResources();
        networkGoodColor = resources.getColor(R.color.network_green);
        networkBadColor = resources.getColor(R.color.network_red);
        networkMidColor = resources.getColor(R.color.network_yellow);
        badNetDrawable = resources.getDrawable(R.drawable.icon_net_status_bad);
        commonNetDrawable = resources.getDrawable(R.drawable.icon_net_status_common);
        goodNetDrawable = resources.getDrawable(R.drawable.icon_net_status_amazing);
        typeface = Typeface.createFromAsset(ErliaoApplication.getInstance().getAssets(), "fonts/D-DINCondensed.otf");
        isFromAsk = getIntent().getBooleanExtra("fromAsk", false);
        isFollowed = getIntent().getBooleanExtra("isFollow", false);
        // userBaseInfo from the intent is read first. A callSignalMessageInfo extra then overrides
        // the peer, call id, follow state and page info.
        if (getIntent().getExtras().get("userBaseInfo") != null) {
            userInfo = (UserBaseInfo) getIntent().getExtras().get("userBaseInfo");
        }
        ErliaoApplication.getInstance().setRoomState(true, userInfo == null ? 0 : userInfo.getUid());
        UserSessionState.getInstance().setCallType(1);
        if (getIntent().getExtras().get("callSignalMessageInfo") != null) {
            CallSignalMessageInfo callSignalMessageInfo = (CallSignalMessageInfo) getIntent().getExtras().get("callSignalMessageInfo");
            isVideoCall = callSignalMessageInfo.getSubType() == 20001;
            callPageInfo = callSignalMessageInfo.getCallPageInfo();
            userInfo = callPageInfo.getUserSimple();
            channelJoinTime = callSignalMessageInfo.getCallId();
            isFollowed = callPageInfo.isFollow();
            ErliaoApplication.getInstance().setRoomState(true, userInfo != null ? userInfo.getUid() : 0);
        }

        // Without a peer the activity finishes. Everything that needs userInfo, including the
        // permission request that starts the call, is skipped.
        if (userInfo == null) {
            finish();
        } else {
            isSelfCall = userInfo.getUid() == getLocalUid();
            initSendGiftDialog();
            initCallState();
            onBaseReady();
            updateCallIncomeVisibility();
            refreshUserInfoUi();
            if (isFromAsk) {
                acceptTv.setVisibility(View.GONE);
                rejectTv.setText("等待接通，请稍后.");
                // Starts the dot animation that onHandleMessage case 2 keeps running every 500 ms
                // while the waiting panel is visible.
                waitingHandler.sendEmptyMessageDelayed(2, 500);
            } else {
                acceptTv.setVisibility(View.VISIBLE);
                rejectTv.setVisibility(View.VISIBLE);
                rejectTv.setText("拒绝");
                loadingAboveFl.setVisibility(View.VISIBLE);
            }
            requestCallPage();
            PermissionRequester.requestCameraGroup(this, new StartCallPermissionCallback(this, this));
        }
        // The picture-in-picture button is shown only on O or newer, matching the version check in
        // enterPip's caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ivSmall.setVisibility(View.VISIBLE);
        } else {
            ivSmall.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Room state is cleared here with the peer uid, and cleared again below with 0.
        ErliaoApplication.getInstance().setRoomState(false, userInfo == null ? 0 : userInfo.getUid());
        super.onDestroy();
        // The timers are cancelled here because their tasks keep a reference to this activity.
        if (rechargeDialog != null) {
            rechargeDialog.destroy();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        // This pairs with the register call in onCreate. Without it EventBus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        ErliaoApplication.getInstance().setRoomState(false, 0);
        UserSessionState.getInstance().setInCall(false);
        ErliaoApplication.getInstance().unsubscribeChannels(getLocalUid(), channelJoinTime);
        ErliaoApplication.getInstance().resumeGiftWebpCheck();
        giftAnimationView.clear();
        if (bigGiftView != null) {
            bigGiftView.clear();
        }
        stopRingAndVibrate();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Only signals whose fromUid is the peer can close this screen. The 20003 signal connects
        // the call no matter who sent it.
        if (event.getMessageEventCode() == EventCodes.CALL_SIGNAL) {
            CallSignalMessageInfo signalMessageInfo = (CallSignalMessageInfo) event.getMessageEventObject();
            switch (signalMessageInfo.getSubType()) {
                // These three subtypes show any text sent with the signal, then finish without
                // going to a summary screen.
                case 20002:
                case 20007:
                case 20008: {
                    Log.d("sdfdsfdsfsdf", "====name是" + signalMessageInfo.getSubType());
                    if (userInfo.getUid() == signalMessageInfo.getFromUid()) {
                        if (!StringUtils.isBlank(signalMessageInfo.getContent())) {
                            ErliaoApplication.getInstance().showToast(signalMessageInfo.getContent());
                        }
                        finish();
                    }
                    break;
                }
                // Takes the token, channel name and stream URL from the signal, creates the engine
                // if needed, and then connects. This matches what the 1900 response does on the
                // accepting side.
                case 20003: {
                    CallSuccessInfo successInfo = signalMessageInfo.getCallSuccessInfo();
                    token = successInfo.getChannelKey();
                    channelName = successInfo.getRoomKey();
                    publishStreamUrl = successInfo.getStreamUrl();
                    if (rtcEngine == null) {
                        onCreateExtra();
                    }
                    onCallConnected();
                    stopRingAndVibrate();
                    if (!StringUtils.isBlank(signalMessageInfo.getContent())) {
                        ErliaoApplication.getInstance().showToast(signalMessageInfo.getContent());
                    }
                    break;
                }
                // Shows the optional text and then opens the call-finish screen that matches the
                // user's gender.
                case 20006: {
                    if (userInfo.getUid() == signalMessageInfo.getFromUid()) {
                        if (!StringUtils.isBlank(signalMessageInfo.getContent())) {
                            ErliaoApplication.getInstance().showToast(signalMessageInfo.getContent());
                        }
                        navigateToFinish(signalMessageInfo.getCallFinishInfo());
                    }
                    break;
                }
                default:
                    break;
            }
        } else if (event.getMessageEventCode() == EventCodes.NETWORK_STATUS) {
            updateNetworkStatus();
        }
    }

    /**
     * Messages for any call id other than channelJoinTime are dropped. This includes every message
     * that comes before a call id is known, while channelJoinTime is still 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMqtt(ChannelMqttMsgEntity msgEntity) {
        int subType = msgEntity.getSubType();
        long callId = msgEntity.getCallId();
        Object data = msgEntity.getBody();
        if (callId != channelJoinTime) {
            return;
        }
        if (subType == RoomMessageType.ROOM_IM_TEXT) {
            appendChatMessage((ChannelMsgEntity) data);
        } else if (subType == RoomMessageType.ROOM_IM_SYSTEM_SCREEN) {
            onSystemMessage((ChannelMsgEntity) data);
        } else if (subType == RoomMessageType.ROOM_IM_GIFT) {
            // A gift updates three things: the small gift animation, a chat line, and the queued
            // full-screen animation.
            ChannelGiftEntity giftMsgEntity = (ChannelGiftEntity) data;
            giftAnimationView.setContent(giftMsgEntity);
            appendGiftMessage(giftMsgEntity);
            showBigGiftAnimation(giftMsgEntity);
        } else if (subType == RoomMessageType.ROOM_ANCHOR_INCOME) {
            ChannelMsgIncome income = (ChannelMsgIncome) data;
            // Income numbers are written only while the income row is visible, which means
            // userType is not 0.
            if (giftCallIncomeLl.getVisibility() == View.VISIBLE) {
                giftIncomeTv.setText(income.getGiftScore() + "");
                callIncomeTv.setText(income.getLiveScore() + "");
            }
        } else if (subType == RoomMessageType.ROOM_DURATION_NOTENOUGH) {
            // The body of a low-balance message is the tip text itself. Showing the strip lets the
            // user open the recharge dialog from it.
            rechargeTipTv.setText((String) data);
            rechargeTipLl.setVisibility(View.VISIBLE);
        } else if (subType == RoomMessageType.ROOM_BLUR_OPERATION) {
            blurInfo = (ChannelMsgBlur) data;
            updateBlurState();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // The PiP state is also saved in UserSessionState so code outside this activity can read
        // it.
        this.isInPip = isInPictureInPictureMode;
        UserSessionState.getInstance().setInPictureInPicture(isInPip);
        // Entering picture-in-picture hides every control and whichever local frame is currently
        // small, leaving only the main video.
        if (isInPictureInPictureMode) {
            chattingRl.setVisibility(View.GONE);
            waitingRl.setVisibility(View.GONE);
            ivSmall.setVisibility(View.GONE);
            llProfileBox.setVisibility(View.GONE);
            if (localViewMode == 1) {
                localFl.setVisibility(View.GONE);
            } else {
                localFl2.setVisibility(View.GONE);
            }
            if (isMaleUser) {
                blurTv.setVisibility(View.GONE);
            }
            if (isCameraOff) {
                blurSmallImg.setVisibility(View.GONE);
                blurTv.setVisibility(View.GONE);
            }
        } else {
            // Leaving picture-in-picture restores the chat panel only if the call has connected;
            // otherwise the waiting panel comes back.
            if (isConnected) {
                chattingRl.setVisibility(View.VISIBLE);
                waitingRl.setVisibility(View.GONE);
            } else {
                chattingRl.setVisibility(View.GONE);
                waitingRl.setVisibility(View.VISIBLE);
            }
            ivSmall.setVisibility(View.VISIBLE);
            llProfileBox.setVisibility(View.VISIBLE);
            if (localViewMode == 2) {
                localFl2.setVisibility(View.VISIBLE);
            } else {
                localFl.setVisibility(View.VISIBLE);
            }
            if (isMaleUser) {
                blurTv.setVisibility(View.VISIBLE);
            }
            if (isCameraOff) {
                blurSmallImg.setVisibility(View.VISIBLE);
                blurTv.setVisibility(View.VISIBLE);
            }
        }
        // Runs last so the blur overlays follow the new isInPip value.
        updateBlurState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新充值对话框中的余额
        try {
            // Updates the balance after the user comes back, for example from a recharge screen.
            // Any exception is ignored.
            if (rechargeDialog != null && rechargeDialog.isShowing())
                rechargeDialog.refreshJewel();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accept_tv: { //接受请求
                // Accepting first requests camera permissions. AcceptCallPermissionCallback
                // carries on once they are handled.
                PermissionRequester.requestCameraGroup(this, new AcceptCallPermissionCallback(this, this));
                break;
            }
            case R.id.reject_tv: //拒绝请求
                // The label is exactly the reject text only on the non-fromAsk path. On the
                // fromAsk path the label holds the waiting text, so a tap ends the call instead.
                if (rejectTv.getText().toString().equals("拒绝")) {
                    stopRingAndVibrate();
                    if (isVideoCall) {
                        requestRefuseCall();
                    } else {
                        requestLeaveCall();
                    }
                } else {
                    requestEndCall();
                }
                break;
            case R.id.quit_img: //结束通话
                if (quitDialog == null) {
                    quitDialog = new CommDialog(this);
                }
                quitDialog.showDialogComm(quitListener, "是否结束视频通话？", null, "取消", "确定", null, false);
                break;
            case R.id.beauty_img: //设置美颜
                beautyDialog.showBeautyDialog();
                break;
            case R.id.voice_img: //静音切换
                initAgoraEngine();
                break;
            case R.id.camera_img: //更换摄像头
                switchCamera();
                break;
            case R.id.blur_tv: //开启或关闭摄像头
                // The label shows the action the next tap will take. The turn-on label sends state
                // 0, and any other label sends state 1.
                if (blurTv.getText().toString().trim().equals("开启摄像头")) {
                    requestSetCameraState(0);
                } else {
                    requestSetCameraState(1);
                }
                break;
            case R.id.gift_income_tv:
                if (giftRecordDialog == null) {
                    giftRecordDialog = new GiftRecordDialog(this, channelJoinTime);
                }
                giftRecordDialog.showGiftDialog(new CallMainDismissClick(this));
                break;
            case R.id.send_gift_img: {
                showSendGiftDialog();
                break;
            }
            case R.id.call_income_tv:
                ErliaoApplication.getInstance().showToast("当前通话收益");
                break;
            case R.id.local_fl: //更换为大图
                if (localCanvas == null) {
                    return;
                }
                // Mode 1 to mode 2: the local frame grows to fill the screen, and localCanvas's
                // view moves into the small second frame. There it sits on top with rounded
                // corners.
                if (localViewMode == 1) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) localFl.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.setMargins(0, 0, 0, 0);
                    localFl.setLayoutParams(params);
                    detachFromParent(localCanvas);
                    SurfaceView surfaceView = (SurfaceView) localCanvas.view;
                    if (surfaceView != null) {
                        surfaceView.setZOrderOnTop(true);
                        surfaceView.setZOrderMediaOverlay(true);
                        setRoundedOutline(surfaceView);
                        localFl2.addView(surfaceView);
                    }
                    localFl2.setVisibility(View.VISIBLE);
                    localViewMode = 2;
                }
                // Runs in both modes so the blur overlay follows the frame that now holds the
                // local picture.
                updateBlurState();
                break;
            case R.id.local_fl_2: //更换为小图
                if (localCanvas == null) {
                    return;
                }
                // Mode 2 to mode 1: the second frame hides and the canvas view goes back to the
                // full-screen remote frame. The local frame shrinks back to a 90 by 120 dp tile,
                // 96 dp from the top and 16 dp from the right.
                if (localViewMode == 2) {
                    localFl2.setVisibility(View.GONE);
                    detachFromParent(localCanvas);
                    SurfaceView surfaceView = (SurfaceView) localCanvas.view;
                    if (surfaceView != null) {
                        surfaceView.setZOrderMediaOverlay(false);
                        surfaceView.setZOrderOnTop(false);
                        setRoundedOutline(surfaceView);
                        remoteFl.addView(surfaceView);
                    }
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        // Pushes the remote frame below the other views. It uses setZ, which only
                        // newer API levels support.
                        remoteFl.setZ(-100);
                    }
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) localFl.getLayoutParams();
                    params2.width = DisplayUtils.dip2px(this, 90);
                    params2.height = DisplayUtils.dip2px(this, 120);
                    params2.setMargins(0, DisplayUtils.dip2px(this, 96), DisplayUtils.dip2px(this, 16), 0);
                    localFl.setLayoutParams(params2);
                    localViewMode = 1;
                }
                updateBlurState();
                break;
            case R.id.new_comer_remind_btn:
                newComerLl.setVisibility(View.GONE);
                // Saves the dismissal so refreshCallPageUi keeps the newcomer panel hidden on
                // later calls.
                AppConfigSharedPreferences.setAppInfoBoolean(this, "call_new_user_remind", false);
                break;
            case R.id.new_comer_img:
                newComerLl.setVisibility(View.VISIBLE);
                break;
            case R.id.follow_state_img: //关注或取消关注
                releaseEngine();
                break;
            case R.id.more_img: //举报、拉黑或取消拉黑
                if (moreDialog == null) {
                    moreDialog = new CommListViewDialog(this);
                }
                moreDialog.setOnitemClick(moreItemClickListener);
                // Users who are not male can only report. Male users get block or unblock
                // depending on isBlocked.
                if (!isMaleUser) {
                    moreDialog.showDialogList(reportMenuItems, null);
                } else {
                    moreDialog.showDialogList(isBlocked ? unblockMenuItems : blockMenuItems, null);
                }
                break;
            case R.id.message_img: //点击弹出输入框
                showInputDialog();
                break;
            case R.id.recharge_img://充值
                showRechargeDialog();
                break;
            case R.id.recharge_tip_ll://弹出充值对话框
                showRechargeDialog();
                break;
            case R.id.iv_small:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPip();
                }
                break;
            case R.id.tv_unread_msg:
                // Jumps to the newest message and clears the unread count and badge.
                rv.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                unreadCount = 0;
                tvUnreadMsg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * State 1 uses request code 1910, and its response marks the camera as off. State 0 uses 1911,
     * and its response marks it as on.
     */
    private void requestSetCameraState(int state) {
        BaseRequest baseRequest = new CallResponse(this, ApiUrls.callControlBlurringUrl, state == 1 ? 1910 : 1911);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getLocalUid());
        params.put("callId", channelJoinTime);
        params.put("openFlag", state);
        baseRequest.send(params, 0, null);
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // The condensed font loaded in onCreate is applied to both income numbers.
        callIncomeTv.setTypeface(typeface);
        giftIncomeTv.setTypeface(typeface);
        chatAdapter = new ChannelChatAdapter(this, chatMessages);
        // The adapter wraps chatMessages, and appendChatMessage relies on this layout manager to
        // decide whether to auto-scroll.
        layoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(chatAdapter);
        rv.addOnScrollListener(new ChatScrollListener(this));
        scrollImage.setFromCall(true);
    }

    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        switch (msg.what) {
            // Sent once the channel is joined. It adds the stream URL to publishing if one is set,
            // starts the one-second call clock, and requests banners and the start notice.
            case 100: {
                if (!StringUtils.isBlank(publishStreamUrl)) {
                    rtcEngine.addPublishStreamUrl(publishStreamUrl, true);
                }
                uiHandler.sendEmptyMessageDelayed(103, 1000);
                requestBannerList();
                sendCallStartNotice();
                break;
            }
            case 101: {
                // The remote uid arrives in arg1. It is kept and used to set up the remote
                // renderer.
                remoteUid = msg.arg1;
                setupRemoteVideo(remoteUid);
                break;
            }
            case 102: {
                loadingFl.setVisibility(View.GONE);
                loadingAboveFl.setVisibility(View.GONE);
                break;
            }
            // Each tick adds one second and posts the next tick one second later, so the clock
            // runs until the handler's messages are removed. For example, after 65 ticks
            // callDuration is 65 and that is what the label is built from.
            case 103: { //通话计时
                callDuration++;
                callTimeTv.setText(TimeUtils.showTime(callDuration));
                uiHandler.sendEmptyMessageDelayed(103, 1000);
                break;
            }
            case 104: {
                // Unblocks only when arg1 matches the peer uid. Any exception thrown here is
                // ignored.
                try {
                    if (msg.arg1 == userInfo.getUid()) {
                        requestUnblockUser();
                    }
                } catch (Exception e) {
                }
                break;
            }
            default:
                break;
        }
    }

    public void setupRemoteVideo(int remoteUid) {
        // Ignores callbacks for the local uid. The base-class localUid field is changed from 0 to
        // 2 or from 1 to 3, and any other value is left alone.
        if (remoteUid != getLocalUid()) {
            if (this.localUid == 0) {
                this.localUid = 2;
            } else if (this.localUid == 1) {
                this.localUid = 3;
            }
            // The renderer view is made and added only once. Later calls reuse it and only bind a
            // new canvas for the given uid.
            if (remoteView == null) {
                remoteView = RtcEngine.CreateRendererView(getApplicationContext());
                remoteView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                remoteView.setZOrderOnTop(false);
                remoteView.setZOrderMediaOverlay(false);
                remoteFl.addView(remoteView);
            }
            rtcEngine.setupRemoteVideo(localCanvas = new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O or newer the preview is put back on top, and its visibility is flipped to
                // make it draw again above the newly added remote surface.
                previewView.setZOrderOnTop(true);
                previewView.setZOrderMediaOverlay(true);
                previewView.setVisibility(View.INVISIBLE);
                previewView.setVisibility(View.VISIBLE);
            }
            setRoundedOutline(previewView);
            setRoundedOutline(remoteView);
        }
    }

    /**
     * 将画布的视图从其父布局中移除。
     *
     * @param canvas 要移除视图的VideoCanvas
     * @return 视图原来所在的父布局，没有父布局时返回null
     */
    private ViewGroup detachFromParent(VideoCanvas canvas) {
        // Returns null for a null canvas or a view that has no parent. Otherwise it removes the
        // view and returns the parent it came from.
        if (canvas != null) {
            ViewParent parent = canvas.view.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(canvas.view);

                return group;
            }
        }

        return null;
    }

    private void setRoundedOutline(SurfaceView surfaceView) {
        // Clips the surface to a rounded outline with a 4 dp radius. On versions older than
        // Lollipop it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            surfaceView.setOutlineProvider(new TextureVideoViewOutlineProvider(DisplayUtils.dip2px(this, 4)));
            surfaceView.setClipToOutline(true);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Drops every result once the activity is finishing, so late responses cannot touch views
        // that are going away.
        if (isFinishing()) {
            return;
        }
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case 1: { //等待接通超时提示
                // Posted 15 seconds after the 1901 response. The tip shows only if the call is
                // still waiting by then.
                if (waitingRl.getVisibility() == View.VISIBLE) {
                    tipTv.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: { //等待接通的省略号动画
                if (waitingRl.getVisibility() == View.VISIBLE) {
                    String currentText = rejectTv.getText().toString();
                    // Cycles the dots one step each time. One dot goes to two, two go to three,
                    // and three go back to one. It stops re-posting once the waiting panel is
                    // hidden.
                    rejectTv.setText(
                            currentText.equals("等待接通，请稍后...")
                                    ? "等待接通，请稍后."
                                    : currentText.equals("等待接通，请稍后..")
                                    ? "等待接通，请稍后..." : "等待接通，请稍后..");
                    waitingHandler.sendEmptyMessageDelayed(2, 500);
                }
                break;
            }
            case 1015: {
                isFollowed = true;
                ErliaoApplication.getInstance().showToast("关注成功");
                followStateImg.setImageResource(isFollowed ? R.drawable.btn_call_un_follow_36_normal : R.drawable.btn_call_follow_36_normal);
                break;
            }
            case 1016: {
                isFollowed = false;
                ErliaoApplication.getInstance().showToast("取消成功");
                followStateImg.setImageResource(isFollowed ? R.drawable.btn_call_un_follow_36_normal : R.drawable.btn_call_follow_36_normal);
                break;
            }
            case 1032: {
                // A successful block also clears the follow state and resets the follow icon.
                isFollowed = false;
                isBlocked = true;
                ErliaoApplication.getInstance().showToast("拉黑成功");
                followStateImg.setImageResource(isFollowed ? R.drawable.btn_call_un_follow_36_normal : R.drawable.btn_call_follow_36_normal);
                break;
            }
            case 1033: {
                ErliaoApplication.getInstance().showToast("取消成功");
                isBlocked = false;
                break;
            }
            case 1905: {
                // Only the fromAsk path takes peer details from this response. The other path
                // already has them from the call signal.
                if (isFromAsk) {
                    callPageInfo = (CallPageInfo) msg.obj;
                    isFollowed = callPageInfo.isFollow();
                    userInfo = callPageInfo.getUserSimple();
                    refreshCallPageUi();
                }
                // The price is read from the bundle under streamUrlKey. It is shown only to male
                // users, when it is not empty and the build's channel name is not the one excluded
                // here.
                String price = msg.getData().getString(streamUrlKey);
                if (isMaleUser
                        && !TextUtils.isEmpty(price)
                        && !MJBUtil.getChannelName(this).equals("YY_SD")) {
                    flVideoPrice.setVisibility(View.VISIBLE);
                    tvVideoPrice.setText(price);
                }
                break;
            }
            case 1902:
            case 1907:
            case 1914: {
                // All three of these results close the screen after showing any message the server
                // sent back.
                requestPending = false;
                if (!StringUtils.isBlank((String) msg.obj)) {
                    ErliaoApplication.getInstance().showToast((String) msg.obj);
                }
                finish();
                break;
            }
            case 2007: {
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    String text = (String) msg.obj;
                    ChannelMsgEntity entity = new ChannelMsgEntity();
                    entity.setBody(text);
                    entity.setContent(text);
                    // Type 3 is the same type onSystemMessage gives to system lines.
                    entity.setType(3);
                    appendChatMessage(entity);
                }
                break;
            }
            // A general request error. arg2 holds the server code that picks the dialog, and arg1
            // holds the request code that failed.
            case 100000: {
                requestPending = false;
                if (msg.arg2 == 145) {
                    showVoipTipDialog();
                } else if (msg.arg2 == 610) { //需要认证
                    if (authGuideDialog == null) {
                        authGuideDialog = new AuthGuideDialog(this);
                        authGuideDialog.setOnDismissListener(new AuthGuideDismissListener(this));
                    }
                    authGuideDialog.showDialogCommFromCall(AppConfigSharedPreferences.getGuideUrl(this),
                            new AuthGuideConfirmListener(this), new AuthGuideCancelListener(this));
                } else if (msg.arg2 == 600 || msg.arg2 == 601) { //余额不足
                    if (rechargeCommDialog == null) {
                        rechargeCommDialog = new CommDialog(this);
                    }
                    rechargeCommDialog.showRechargeComm(rechargeListener, "余额不足是否前往充值", rechargeCancelListener, "取消", "充值", null, false);
                } else {
                    // If one of the call-flow requests failed, the timers stop and the screen
                    // closes. An error from any other request only shows a toast.
                    if (msg.arg1 == 1901
                            || msg.arg1 == 1900
                            || msg.arg1 == 1907
                            || msg.arg1 == 1902
                            || msg.arg1 == 1903) {
                        stopCallTimers();
                        if (pollTimer != null) {
                            pollTimer.cancel();
                        }
                        if (heartbeatTimer != null) {
                            heartbeatTimer.cancel();
                        }
                        ErliaoApplication.getInstance().showToast((String) msg.obj);
                        if (!isSelfCall) {
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        ErliaoApplication.getInstance().showToast((String) msg.obj);
                    }
                }
                break;
            }
            case 1908: {
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }
                // When no heartbeat is running yet, one is scheduled to start 60 seconds from now.
                // This check runs before the -1 check below.
                if (heartbeatTimer == null) {
                    new Handler().postDelayed(new HeartbeatStartRunnable(this), 60 * 1000);
                }
                // A returned value of -1 cancels the heartbeat and then cancels the call.
                if ((Integer) msg.obj == -1) {
                    if (heartbeatTimer != null) {
                        heartbeatTimer.cancel();
                    }
                    requestCancelCall();
                }
                break;
            }
            case 1900: {
                requestPending = false;
                // The token comes back as msg.obj, and the channel name and stream URL come back
                // in the bundle. The engine is created only if it does not exist yet.
                token = (String) msg.obj;
                channelName = (String) msg.getData().get(channelNameKey);
                publishStreamUrl = (String) msg.getData().get(streamUrlKey);
                if (rtcEngine == null) {
                    onCreateExtra();
                }
                onCallConnected();
                loadingAboveFl.setVisibility(View.GONE);
                break;
            }
            case 1901: {
                requestPending = false;
                // The server's call id is stored here. Gift dialog preloading, channel
                // subscription and the 15-second waiting tip all need it.
                channelJoinTime = (Long) msg.obj;
                waitingHandler.sendEmptyMessageDelayed(1, 15000);
                initSendGiftDialog();
                ErliaoApplication.getInstance().subscribeChannels(getLocalUid(), channelJoinTime);
                break;
            }
            case 1903: {
                requestPending = false;
                if (pollTimer != null) {
                    pollTimer.cancel();
                }
                if (heartbeatTimer != null) {
                    heartbeatTimer.cancel();
                }
                stopCallTimers();
                navigateToFinish((CallFinishInfo) msg.obj);
                break;
            }
            case 1910: {
                // The camera is now off, so the label switches to the turn-on text that the next
                // tap will use.
                blurSmallImg.setVisibility(View.VISIBLE);
                isCameraOff = true;
                blurTv.setText("开启摄像头");
                break;
            }
            case 1911: {
                isCameraOff = false;
                blurSmallImg.setVisibility(View.GONE);
                blurTv.setText("关闭摄像头");
                break;
            }
            case 1912: {
                // The banner list is replaced in place, because the scroller is handed this same
                // list.
                bannerList.clear();
                bannerList.removeAll(bannerList);
                bannerList.addAll((List<BannerInfo>) msg.obj);
                scrollImage.setImageList(bannerList);
                scrollImage.start(5000);
                // The 30-second timer starts only after banners arrive, and it is created anew on
                // every banner response.
                startTimeoutTimer();
                break;
            }
            default:
                break;
        }
    }

    final void requestBlockUser(int flag) {
        // Flag 0 unblocks and comes back as 1033. Any other flag blocks and comes back as 1032.
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.pullBlackUrl, flag == 0 ? 1033 : 1032);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLocalUid());
        params.put("loginKey", getLoginKey());
        params.put("tid", userInfo.getUid());
        params.put("flag", flag);
        baseRequest.send(params, 0, null);
    }

    /**
     * Null messages are skipped. Otherwise the text is rewritten into display form and the message
     * is marked as type 3 before it is added to the chat.
     */
    public void onSystemMessage(ChannelMsgEntity msg) {
        if (msg == null) {
            return;
        }
        msg.setContent(textExchange.getSysText(msg));
        msg.setType(3);
        appendChatMessage(msg);
    }

    final void showBigGiftAnimation(ChannelGiftEntity giftData) {
        // The big gift view is created the first time a gift needs it and added to the chat panel,
        // which is forced visible. Later gifts only queue more animation data.
        if (bigGiftView == null) {
            bigGiftView = new BigGiftAnimateView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            chattingRl.setVisibility(View.VISIBLE);
            chattingRl.addView(bigGiftView, params);
        }
        bigGiftView.addAnimationData(giftData);
    }

    final void sendTextMessage(String msg) {
        // Sends through the room IM path with the peer uid as a string, the call id, the local uid
        // and the current time. RoomTextSendCallback gets the original text.
        IMUtil.sendRoomTextMessage(msg, UserSessionState.getInstance().getName(), String.valueOf(userInfo.getUid()),
                channelJoinTime, getLocalUid(), System.currentTimeMillis(), new RoomTextSendCallback(this, msg));
    }

    private void navigateToFinish(CallFinishInfo finishInfo) {
        // With no finish info the screen closes directly. Otherwise male users go to the user
        // summary and all others to the anchor summary, each given the call id and peer.
        if (finishInfo == null) {
            finish();
            return;
        }
        if (isMaleUser) {
            Intent intent = new Intent(this, CallFinishUserActivity.class);
            intent.putExtra("callFinishInfo", finishInfo);
            intent.putExtra("callId", channelJoinTime);
            intent.putExtra("userBaseInfo", userInfo);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CallFinishAnchorActivity.class);
            intent.putExtra("callFinishInfo", finishInfo);
            intent.putExtra("callId", channelJoinTime);
            intent.putExtra("userBaseInfo", userInfo);
            startActivity(intent);
        }
        finish();
    }

    public void appendGiftMessage(ChannelGiftEntity giftData) {
        // Builds a type 2 chat line that names the receiver and shows the gift icon. The display
        // text is made from those fields.
        GiftEntity gift = giftData.getGift();
        ToUserEntity toUser = giftData.getToUser();
        ChannelMsgEntity msg = new ChannelMsgEntity();
        msg.setBody("送给");
        msg.setToUserName(toUser.getName() == null ? "" : toUser.getName());
        msg.setGiftUrl(gift.getGiftIcon());
        msg.setType(2);
        msg.setContent(textExchange.getGiftText(msg));
        appendChatMessage(msg);
    }


    public void appendChatMessage(ChannelMsgEntity msg) {
        chatAdapter.addMessage(msg);
        //已接近底部时自动滚动，否则累计未读数
        if (layoutManager.findLastVisibleItemPosition() >= chatAdapter.getItemCount() - 2) {
            rv.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            unreadCount = 0;
        } else {
            unreadCount++;
        }
        updateUnreadBadge();
    }
}
