/*
 * Runs a one-to-one chat screen with a single peer, who is taken from the intent extras "uid",
 * "name", "head" and "gender". The screen combines a message list, text, voice, image and gift
 * input, and a header with the peer's profile, follow, friend and intimacy state. onCreate binds
 * the views, builds the adapter, starts a history load on the thread pool and sends several
 * requests tagged with integer codes. onHandleMessage handles those codes (1010, 2016, 2065 and
 * others) together with local timer and UI steps (1, 2, 3, 12, 3000), filling shared fields such
 * as userDetail, tipInfo and intimacyInfo. Outgoing messages are built by createOutgoingMessage,
 * shown and stored by appendMessage, published over MQTT by publishMessage, and later matched by
 * m_id in updateMessageState. Incoming chat messages, send confirmations and server commands
 * arrive through the EventBus subscriber onEvent, which is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.me.BrowseImgActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.adapter.message.ChatMessageAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.ChatMessageTipInfo;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.bean.IntimacyInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.bean.UserStatus;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.thread.ThreadPoolManager;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.db.RemoteMessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.mqtt.managers.MqttChatManager;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.erliaorio.net.response.IntimacyResponseHandler;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.utils.AndroidKeyboardHeight;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.FaceUtil;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.MessageUtil;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;
import com.live.android.erliaorio.widget.BigGiftAnimateView;
import com.live.android.erliaorio.widget.ChatListView;
import com.live.android.erliaorio.widget.ChatVoiceButton;
import com.live.android.erliaorio.widget.ChatVoiceRecordView;
import com.live.android.erliaorio.widget.GiftAnimationItemView;
import com.live.android.erliaorio.widget.ScrollFaceOperationChat;
import com.live.android.erliaorio.widget.dialog.AuthGuideDialog;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.erliaorio.widget.dialog.IntimacyDialog;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;
import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;
import com.live.android.yy.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's action listener (peer head, price tip, call, voice, image, resend, long
 * press), as the gift dialog's success callback, and as the completion and error listener of the
 * voice player, which clear the playing tag.
 */
public class ChatPersonalActivity extends BaseActivity implements ChatMessageAdapter.ChatActionListener, SendGiftDialog.SendGiftListener, VoicePlayerUtils.OnErrorListener, VoicePlayerUtils.OnCompletionListener {
    /**
     * Default safety notice for the history header; it stays in use whenever the fetched config
     * text (case 2007) comes back empty.
     */
    private static final String SAFETY_TIP_TEXT = "安全提示：如聊天中提及送礼物解锁联系方式等内容请勿相信！平台不会屏蔽用户发送联系方式，更不会以送礼为条件解锁然后内容，请核实情况，谨防诈骗";
    /**
     * Same value as the case 12 branch of onHandleMessage, which merges one loaded page of
     * history.
     */
    private final int historyRefreshWhat = 12;
    ImageView sendGiftImg;
    TextView tvName;
    TextView tvAddFriend;
    TextView tvIntimacyValue;
    TextView tvLocation;
    TextView tvAge;
    TextView tv_follow;
    LinearLayout layout_follow;
    ImageView follow_img;
    ImageView ivMe;
    ImageView ivOther;
    ImageView ivGender;
    ImageView ivRealMan;
    ImageView ivOnlineStatus;
    ImageView ivSendPic;
    SimpleDraweeView simpleDraweeView1;
    SimpleDraweeView simpleDraweeView2;
    SimpleDraweeView simpleDraweeView3;
    SimpleDraweeView simpleDraweeView4;

    /**
     * Backing list handed to chatAdapter in onBaseReady, kept in display order: history pages are
     * inserted at index 0 and new messages are appended. Every change to it here is followed by
     * notifyDataSetChanged.
     */
    List<MessageInfo> messageList = new ArrayList<>();
    ChatMessageAdapter chatAdapter;

    RelativeLayout chattingRl;
    ChatVoiceRecordView chatVoiceRecordView;
    ChatListView chattingLv;
    ChatVoiceButton pressVoiceTv;
    Button btnSendMsg;
    RelativeLayout rlAddFriend;
    EditText messageEt;
    RemoteMessageDao remoteMessageDao;
    MessageDao messageDao;
    CircleImageView cirUser;
    ImageView imgChatVoice;
    TextView count_down_tv;
    LinearLayout tipLl;
    TextView tip_tv_1;
    TextView tip_tv_2;
    TextView auth_tv;
    ImageView ivBlackIntimacy;
    SVGAImageView sivIntimacy;

    //发送类型，1：文字，2：语音，3：语音招呼，4：图片
    int sendType = 0;
    //录音底部自定义弹窗
    BaseNiceDialog voiceGreetDialog;

    /**
     * Configured in onCreate to crop and upload picked images as sendPic, and reports results to
     * photoResultCallback.
     */
    PhotoUtil photoUtil;
    // 待发送的消息
    MessageInfo pendingMessage;
    /**
     * Seconds left on the missed-call countdown. updateChatTips seeds it from tipInfo, each what-3
     * tick subtracts 1, and at 0 or below the countdown views are hidden.
     */
    private long countDownSeconds;
    //表情面板
    RelativeLayout faceOperationRl;
    ScrollFaceOperationChat scrollFaceOperation;
    ImageView ivVoiceImg;
    ImageView ivLeftImg;

    /**
     * Latest chat-tip response from case 1913; null hides every tip view in updateChatTips and
     * makes showAnchorNoticeDialog return early.
     */
    private ChatMessageTipInfo tipInfo;
    /**
     * Peer uid from the "uid" extra, defaulting to 0. It keys every request, DAO query and
     * incoming-message filter on this screen.
     */
    long otherUid;
    private String otherName;
    private String otherHead;
    /**
     * Peer gender from the intent, defaulting to 2. Value 1 selects the male tag and is the only
     * case where the peer's city is shown.
     */
    private int otherGender;
    /**
     * Null until case 1010 delivers it; the add-friend click and toggleFollow refuse to act while
     * it is null.
     */
    UserDetailInfo userDetail;
    private IntimacyInfo intimacyInfo;
    private UserBaseInfo otherUserInfo;
    /**
     * Own gender from stored user info. It controls the add-friend UI, the voice-greeting button
     * and whether voice input is restricted by config.
     */
    boolean selfIsMale;
    /**
     * True when the "fromUser" extra is set; openPeerProfile then just finishes instead of opening
     * a new profile page.
     */
    private boolean openedFromUser = false;
    /**
     * Applied to the list after every history page in case 12, which turns pull-to-refresh on or
     * off for the next page.
     */
    boolean refreshable;
    CommListViewDialog popupListDialog;
    /**
     * Created in onCreate and again in case 2 if it is null; its sendSuccess callback comes back
     * to this activity.
     */
    public SendGiftDialog sendGiftDialog;
    GiftAnimationItemView giftAnimationView;//礼物小动画
    /**
     * Created on the first playGiftAnimation call and added to chattingRl once; onDestroy clears
     * it only if it exists.
     */
    public BigGiftAnimateView giftAnimateView;

    // History
    String pendingImageUrl;
    /**
     * Set only when case 12 inflates the safety header; while it is null, case 2007 stores the
     * text but shows nothing.
     */
    TextView headerTipText;
    /**
     * The safety-tip header currently attached to the list, if any; case 12 removes it when a
     * later page is no longer short.
     */
    private View headerView;
    /**
     * Text shown in the header, replaced by any non-empty config text from case 2007.
     */
    private String safetyTipText = SAFETY_TIP_TEXT;
    /**
     * Running total of messages received across all history pages; each case 12 result adds its
     * page size.
     */
    int historyCount;
    /**
     * Receives PhotoUtil's crop and upload result for the image-sending path.
     */
    private final PhotoUtil.OnPhotoResult photoResultCallback = new ChatPersonalPhotoResultListener(this);
    private FaceUtil faceUtil;
    private AuthGuideDialog authGuideDialog;

    // Context menu labels
    private String[] copyMenuItems = new String[]{"复制"};
    /**
     * Single resend entry shown by showMessageOptionsDialog; its click is handled by the listener
     * from createItemClickListener.
     */
    private String[] resendMenuItems = new String[]{"重发"};
    /**
     * Remembers the key passed to the most recent loadHistoryMessages call.
     */
    private int loadSafetyTip;
    //免费通话提示语动画
    ImageView callFreeTipImg;
    /**
     * First of six animators built together by startCallTipAnimations, each tagged with its step
     * number 1 to 6 for CallTipStepListener. Only this one is started directly. A null here means
     * the set was never built, which both startCallTipAnimations and cancelCountDown check.
     */
    ObjectAnimator callTipAnimatorTop;
    ObjectAnimator callTipAnimatorSecond;
    ObjectAnimator callTipAnimatorThird;
    ObjectAnimator callTipAnimatorFourth;
    ObjectAnimator callTipAnimatorFifth;
    ObjectAnimator callTipAnimatorBottom;
    /**
     * Created on the first voice-message click; while it is null no playback has started, so
     * onPause skips stopping it.
     */
    private VoicePlayerUtils voicePlayer;

    private void startCallTipAnimations() {
        // The null check makes repeated calls, such as one per case 1010 response, leave a running
        // set alone instead of rebuilding it.
        if (callTipAnimatorTop == null) {
            callFreeTipImg.setVisibility(View.VISIBLE);
            // Segment targets in dp: 0→10 (375 ms), 10→5, 5→8 (170 ms each), 8→5, 5→9 (125 ms
            // each), 9→0 (210 ms). Each segment starts where the previous one ended, so the icon
            // bounces for 1175 ms in total and finishes at rest.
            callTipAnimatorTop = createTipAnimator(1, 0, DisplayUtils.dip2px(this, 10), 375);
            callTipAnimatorSecond = createTipAnimator(2, DisplayUtils.dip2px(this, 10), DisplayUtils.dip2px(this, 5), 170);
            callTipAnimatorThird = createTipAnimator(3, DisplayUtils.dip2px(this, 5), DisplayUtils.dip2px(this, 8), 170);
            callTipAnimatorFourth = createTipAnimator(4, DisplayUtils.dip2px(this, 8), DisplayUtils.dip2px(this, 5), 125);
            callTipAnimatorFifth = createTipAnimator(5, DisplayUtils.dip2px(this, 5), DisplayUtils.dip2px(this, 9), 125);
            callTipAnimatorBottom = createTipAnimator(6, DisplayUtils.dip2px(this, 9), 0, 210);
            callTipAnimatorTop.start();
        }
    }

    private void fetchSafetyTip() {
        // Requests app config entry "1" with code 2007; case 2007 puts the returned text into the
        // history header.
        new CallResponse(this, ApiUrls.appConfigUrl + "1", 2007).send(new HashMap<>(), 0, null);
    }

    /**
     * Formats the remaining seconds with TimeUtils.showTime. Once the count is 0 or less it hides
     * the countdown and missed-call views instead, which is how the countdown display ends.
     */
    private void updateCountDownText() {
        if (countDownSeconds > 0) {
            count_down_tv.setText("倒计时  " + TimeUtils.showTime((int) countDownSeconds));
        } else {
            tip_tv_2.setVisibility(View.GONE);
            count_down_tv.setVisibility(View.GONE);
        }
    }

    private void checkOnlineStatus() {
        BaseJsonCallback request = new GreetingRequest(this, ApiUrls.onlineStatusUrl, 2050);
        // The uids parameter is a comma-terminated list holding just the peer, for example "123,".
        // Case 2050 reads only the first status in the reply.
        request.putParam("uids", String.valueOf(otherUid) + ",");
        request.send();
    }

    /**
     * Called only for non-male users from onCreate. Case 2048 opens the voice-greeting dialog when
     * the reply is false.
     */
    private void requestVoiceGreetStatus() {
        BaseRequest request = new CallResponse(this, ApiUrls.isNewChatUrl, 2048);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("toUid", otherUid);
        request.sendParams(params);
    }

    private void loadUserDetail() {
        // Uses code 1010. Case 1010 finishes the activity if the reply is null, so a failed
        // profile load closes the chat.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.userInfoUrl, 1010);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("tid", otherUid);
        request.send(params, 0, null);
    }

    private void showCallOptionsDialog() {
        // Bottom sheet with video, voice and cancel entries. Each listener gets this activity and
        // the dialog, so it can dismiss the sheet itself.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_options)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.fl_video_call).setOnClickListener(new ClearHistoryConfirmListener(ChatPersonalActivity.this, dialog));
                        holder.getView(R.id.fl_voice_call).setOnClickListener(new BlockUserConfirmListener(ChatPersonalActivity.this, dialog));
                        holder.getView(R.id.tv_cancel).setOnClickListener(new DialogDismissListener(ChatPersonalActivity.this, dialog));
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press while the face panel is open only hides the panel and returns without
        // calling super, so the activity stays open. Otherwise the key takes the normal path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                //返回键先收起表情面板
                if (faceOperationRl.getVisibility() == View.VISIBLE) {
                    faceOperationRl.setVisibility(View.GONE);//隐藏表情面板
                    return false;
                }
                return super.dispatchKeyEvent(event);

            }

        }
        return super.dispatchKeyEvent(event);
    }

    final void loadChatTipInfo() {
        // Uses code 1913; case 1913 stores the reply in tipInfo and redraws the tip bar.
        BaseRequest request = new CallResponse(this, ApiUrls.callMessageTipsUrl, 1913);
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginKey", getLoginKey());
        params.put("toUid", otherUid);
        params.put("uid", getUserId2());
        request.send(params, 0, null);
    }

    final void choosePhoto() {
        // Asks for storage permission first; the picker is launched from the permission callback.
        PermissionRequester.requestStorage(this, new LibraryPhotoPermissionCallback(this, this));
    }

    /**
     * Called from case 2016 when sendType is 4. Body and large image are both pendingImageUrl and
     * the type is 8002. Offline, the message is shown with state 3 and never published; online, it
     * is shown with state 0 and then published.
     */
    private void sendImageMessage() {
        MessageInfo msg = createOutgoingMessage();
        msg.setMsgType(8002);
        msg.setBody(pendingImageUrl);
        msg.setImageLarge(pendingImageUrl);
        if (!CommTool.isNetworkConnected(this)) {
            msg.setState(3);
            appendMessage(msg);
            return;
        }
        msg.setState(0);
        appendMessage(msg);
        publishMessage(msg);
    }


    CommDialog rechargeDialog;

    final void showRechargeDialog() {
        // Built once and reused. The isFinishing check keeps it from being shown on a window that
        // is closing.
        if (rechargeDialog == null) {
            rechargeDialog = new CommDialog(this);
        }

        if (!isFinishing()) {
            rechargeDialog.showRechargeComm(rechargeConfirmListener, "余额不足是否前往充值", rechargeCancelListener, "取消", "充值", null, false);
        }
    }

    private View.OnClickListener rechargeCancelListener = new ChatPersonalDismissClickListener(this);

    private View.OnClickListener rechargeConfirmListener = new RechargeClickListener(this);

    private void loadIntimacyInfo() {
        // Uses code 2065 and sends gender 1 for a male user and 2 otherwise. It runs from
        // onResume, from every onEvent, and after chat-allowed, add-friend and gift results, so
        // the intimacy header is refreshed often.
        BaseJsonCallback request = new IntimacyResponseHandler(this, ApiUrls.intimacyInfoUrl, 2065);
        request.putParam("tid", otherUid);
        request.putParam("gender", selfIsMale ? 1 : 2);
        request.send();
    }

    private boolean isSelfMale() {
        // Falls back to 1 when no gender is stored, so an unknown user counts as male.
        int sex = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1);
        return sex == 1;
    }

    final void playUnplayedGifts() {
        // Collects this peer's gifts not yet played and posts them as one what-3000 message, so
        // onHandleMessage queues their animations. A null or empty list posts nothing.
        List<GiftEntity> entities = messageDao.getAllUnplayGift(otherUid);
        if (entities != null && entities.size() > 0) {
            Message m = Message.obtain();
            m.what = 3000;
            m.obj = entities;
            handler.sendMessage(m);
        }
    }

    private void updateChatTips() {
        if (tipInfo == null) {
            tipLl.setVisibility(View.GONE);
            tip_tv_2.setVisibility(View.GONE);
            count_down_tv.setVisibility(View.GONE);
            return;
        }
        // Clears any pending tick first, so running this twice cannot leave two tick chains that
        // would subtract 2 per second.
        handler.removeMessages(3);
        countDownSeconds = tipInfo.getCountDownTime();
        // An active countdown overrides the other tips and falls back to a built-in missed-call
        // text. For example, countDownTime 90 shows showTime(90), then ticks down once per second.
        if (countDownSeconds > 0) {
            tipLl.setVisibility(View.GONE);
            tip_tv_2.setVisibility(View.VISIBLE);
            count_down_tv.setVisibility(View.VISIBLE);
            tip_tv_2.setText(tipInfo.getMissedTips() == null ? "有未接听通话，在24小时内回拨，不会影响接通率" : tipInfo.getMissedTips());
            updateCountDownText();
            handler.sendEmptyMessageDelayed(3, 1000);
        } else {
            tip_tv_2.setVisibility(View.GONE);
            count_down_tv.setVisibility(View.GONE);
            tipLl.setVisibility(View.GONE);
            // With no countdown, the newcomer tip takes priority over the auth tip, and each gets
            // its own button text and listener. If both are blank the bar stays hidden.
            if (!StringUtils.isBlank(tipInfo.getNewComerTips())) {
                tipLl.setVisibility(View.VISIBLE);
                auth_tv.setText("马上使用");
                tip_tv_1.setText(tipInfo.getNewComerTips());
                auth_tv.setOnClickListener(newComerUseListener);
            } else if (!StringUtils.isBlank(tipInfo.getAuthTips())) {
                tipLl.setVisibility(View.VISIBLE);
                auth_tv.setText("立即认证");
                tip_tv_1.setText(tipInfo.getAuthTips());
                auth_tv.setOnClickListener(authNowListener);
            }
        }

    }

    View.OnClickListener newComerUseListener = new ChatPersonalActionClickListener(this);

    View.OnClickListener authNowListener = new ChatPersonalSendClickListener(this);

    final void checkChatAllowed() {
        // Uses code 2016. Case 2016 completes whichever send sendType names, so sendType and any
        // pending message or image URL must be set before this call.
        BaseRequest request = new CallResponse(this, ApiUrls.chatAddUrl, 2016);
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginKey", getLoginKey());
        map.put("toUid", otherUid);
        request.send(map, 0, null);
    }


    private void requestAddFriend() {
        // Reads the uid from otherUserInfo, so callers must check it is non-null first, as the
        // tv_add_friend branch does. The reply arrives as code 2059.
        BaseJsonCallback request = new IntimacyResponseHandler(this, ApiUrls.addFriendUrl, 2059);
        request.putParam("tid", otherUserInfo.getUid());
        request.send();
    }

    private void openPeerProfile() {
        // When opened from a profile, finishing returns to that profile rather than stacking
        // another copy on top of it.
        if (openedFromUser) {
            //从用户详情进入聊天界面，直接返回
            finish();
        } else {
            //从其他界面进入聊天界面时打开用户详情
            UserBaseInfo info = new UserBaseInfo();
            info.setUid(otherUid);
            info.setHead(otherHead);
            info.setName(otherName);
            info.setGender(otherGender);
            Intent it = new Intent(this, UserDetailActivity.class);
            it.putExtra("userBaseInfo", info);
            it.putExtra("fromMessage", true);
            startActivity(it);
        }
    }

    final void showAnchorNoticeDialog() {
        // Returns silently when there is no tip info or the notice list is empty. The dialog is
        // created once and reused.
        if (tipInfo == null || tipInfo.getAnchorNoticesList() == null || tipInfo.getAnchorNoticesList().size() <= 0) {
            return;
        }
        if (authGuideDialog == null) {
            authGuideDialog = new AuthGuideDialog(this);
        }
        authGuideDialog.showDialogComm(tipInfo.getAnchorNoticesList());
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: it stops the tip animation, resets the global in-chat flag and
        // last-active uid (set to otherUid at start), unregisters from EventBus and releases the
        // voice button.
        super.onDestroy();
        cancelCountDown();
        ErliaoApplication.getInstance().isInChatActivity = false;
        ErliaoApplication.getInstance().lastActiveTime = 0l;
        EventBus.getDefault().unregister(this);
        pressVoiceTv.release();
        if (giftAnimateView != null) {
            giftAnimateView.clear();
        }
    }

    public void onViewClicked(View view) {
        // Click handler dispatched by view id for the header, input bar and profile controls.
        switch (view.getId()) {
            case R.id.call_img:
                showCallOptionsDialog();
                // Opening the call options also dismisses the free-call tip animation.
                cancelCountDown();
                break;
            case R.id.img_chat_face:
                // Opening faces from voice mode first switches the bar back to text input.
                if (pressVoiceTv.getVisibility() == View.VISIBLE) {
                    pressVoiceTv.setVisibility(View.GONE);
                    messageEt.setVisibility(View.VISIBLE);
                    imgChatVoice.setImageResource(R.drawable.btn_voice_36);
                }
                if (faceOperationRl.getVisibility() == View.GONE) {
                    // The keyboard is closed first and the panel is shown 100 ms later by what 1,
                    // so the keyboard is gone before the panel appears. A second tap hides the
                    // panel.
                    CommTool.closeKeyBord(this, messageEt);
                    handler.sendEmptyMessageDelayed(1, 100);
                } else {
                    faceOperationRl.setVisibility(View.GONE);
                }
                break;
            case R.id.img_chat_voice:
                // Non-male users may use voice only when the system config enables voice chat.
                if (!selfIsMale && !SystemConfigManager.isVoiceChatEnabled()) {
                    ErliaoApplication.getInstance().showToast("请使用文字聊天");
                    return;
                }
                if (pressVoiceTv.getVisibility() == View.GONE) {
                    // Switching to hold-to-talk needs audio permission first; switching back
                    // restores text input and reopens the keyboard.
                    PermissionRequester.requestVoice(this, new VoiceInputPermissionCallback(this, this));
                } else {
                    pressVoiceTv.setVisibility(View.GONE);
                    messageEt.setVisibility(View.VISIBLE);
                    imgChatVoice.setImageResource(R.drawable.btn_voice_36);
                    CommTool.openKeyBord(this, messageEt);
                }
                break;
            case R.id.layout_follow:
                toggleFollow();
                break;
            case R.id.left_img:
                finish();
                break;
            case R.id.ll_intimacy:
                if (intimacyInfo != null) {
                    IntimacyDialog.get().setText(intimacyInfo.getHint()).setIntimacyValue(intimacyInfo.getIntimacyText())
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.right_img:
                openPeerProfile();
                break;
            case R.id.send_gift_img:
                CommTool.closeKeyBord(this, messageEt);
                // Same delayed step as the face panel: the keyboard closes, then case 2 shows the
                // gift dialog 100 ms later.
                handler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.send_pic_img:
                //未勾选不再提示时先显示发图警告
                if ((Integer) SharedPreferencesUtil.getData(this, "DO_NOT_SHOW_WARNING_DIALOG", Integer.valueOf(-1)) != 1) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_send_pic_warning)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    holder.getView(R.id.tv_choose_pic).setOnClickListener(new ChoosePicClickListener(ChatPersonalActivity.this, dialog));
                                    holder.getView(R.id.tv_do_not_show).setOnClickListener(new DoNotShowWarningClickListener(ChatPersonalActivity.this, dialog));
                                }
                            })
                            .setWidth(320)
                            .show(getSupportFragmentManager());
                } else {
                    choosePhoto();
                }
                break;
            case R.id.tv_add_friend: {
                // friendFlag -2 or -1 allows an application, 0 means pending and 1 means already
                // friends; any other value does nothing.
                if (userDetail == null) {
                    showMessage("数据异常，请重新进入页面尝试");
                    return;
                }
                int friendFlag = userDetail.getFriendFlag();
                if ((friendFlag == -2 || friendFlag == -1) && otherUserInfo != null) {
                    showDefaultLoading();
                    requestAddFriend();
                } else if (friendFlag == 0) {
                    showMessage("申请中，请耐心等待~~");
                } else if (friendFlag == 1) {
                    showMessage("你们已经是好友啦~~");
                }
                break;
            }
            case R.id.tv_check_info:
                openPeerProfile();
                break;
            case R.id.voice_img:
                PermissionRequester.requestVoice(this, new VoiceGreetPermissionCallback(this, this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPeerHeadClick() {
        // Opens the peer's profile with uid, name and head from the intent.
        Intent it = new Intent(this, UserDetailActivity.class);
        UserBaseInfo info = new UserBaseInfo();
        info.setUid(otherUid);
        info.setName(otherName);
        info.setHead(otherHead);
        it.putExtra("userBaseInfo", info);
        startActivity(it);
    }

    @Override
    public void onPriceTipClick() {
        // Opens the user's own profile, built from stored user info.
        Intent it = new Intent(this, UserDetailActivity.class);
        it.putExtra("userBaseInfo", UserInfoSharedPreference.getUserInfo(this));
        startActivity(it);
    }

    @Override
    public void onHandleMessage(Message msg) {
        // Results that arrive after finish has begun are dropped, so they never touch views that
        // are closing.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1:
                showFaceOperation();
                break;
            case 2:
                // 礼物Dialog
                if (sendGiftDialog == null) {
                    sendGiftDialog = new SendGiftDialog(this, otherUid, this, -1L, null);
                }
                sendGiftDialog.showSendGiftDialog();
                break;
            case 3:
                // One countdown tick per second. For example, 2 goes to 1 and reschedules; 1 goes
                // to 0, updateCountDownText hides the views and the chain stops.
                countDownSeconds = countDownSeconds - 1;
                updateCountDownText();
                if (countDownSeconds > 0) {
                    handler.sendEmptyMessageDelayed(3, 1000);
                }
                break;
            case 12:
                // History page result: refresh state is reset and pull-to-refresh is enabled
                // according to refreshable before the rows are merged.
                chattingLv.onRefreshComplete();
                chattingLv.setRefreshable(refreshable);
                if (msg.obj != null) {
                    List<MessageInfo> data = (List<MessageInfo>) msg.obj;
                    historyCount = historyCount + data.size();
                    // The safety header is added only when at most one header view is present and
                    // the page is short (five or fewer). A later, longer page removes it again.
                    if (chattingLv.getHeaderViewsCount() <= 1 && isFewHistoryMessages(data)) {
                        //消息较少时显示安全提示条
                        headerView = LayoutInflater.from(this).inflate(R.layout.header_message_tips, null, false);
                        headerTipText = (TextView) headerView.findViewById(R.id.tv_tip);
                        chattingLv.addHeaderView(headerView);
                        fetchSafetyTip();
                    } else if (headerView != null) {
                        chattingLv.removeHeaderView(headerView);
                    }


                    // Older messages go in front. Selecting index data.size() (for example 20 for
                    // a 20-message page) keeps the view near the rows that were already visible
                    // instead of jumping to the oldest one.
                    messageList.addAll(0, data);
                    chatAdapter.notifyDataSetChanged();
                    chattingLv.requestFocusFromTouch();
                    if (messageList.size() != 0) {
                        chattingLv.setSelection(data.size());
                    }
                }
                break;
            case 1913:
                //聊天提示
                if (msg.obj != null) {
                    // The anchor notice list is also saved as the guide URL config. A null reply
                    // clears tipInfo, and updateChatTips then hides the bar.
                    tipInfo = (ChatMessageTipInfo) msg.obj;
                    AppConfigSharedPreferences.setGuideUrl(this, tipInfo.getAnchorNoticesList());
                } else {
                    tipInfo = null;
                }
                updateChatTips();
                break;
            case 1010:
                if (msg.obj == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                    return;
                }
                userDetail = (UserDetailInfo) msg.obj;
                // The add-friend row is never shown to non-male users. Male users see it only when
                // the friend-apply config equals 1 and the two are not already friends.
                if (!selfIsMale) {
                    //女用户不显示添加好友
                    rlAddFriend.setVisibility(View.GONE);
                } else {
                    if (SystemConfigManager.getFriendApplyState() == 1 && !(userDetail.getFriendFlag() == 1)) {
                        rlAddFriend.setVisibility(View.VISIBLE);
                    } else {
                        rlAddFriend.setVisibility(View.GONE);
                    }
                }

                // A user record with uid 0 counts as missing, so the header keeps its intent-based
                // values and otherUserInfo stays null.
                if (userDetail.getUser() != null && userDetail.getUser().getUid() != 0) {
                    otherUserInfo = userDetail.getUser();
                    if (otherGender == 1) {
                        tvLocation.setText(otherUserInfo.getCity());
                        tvLocation.setVisibility(View.VISIBLE);
                    }
                    tvAge.setText(String.valueOf(otherUserInfo.getAge()));
                    updateFollowView(userDetail.isFollowFlag());
                    ImageUtil.setCircleImage(UserSessionState.getInstance().getHead(), ivMe);
                }
                if (userDetail.getIntimacyInfo() != null) {
                    tvIntimacyValue.setText(userDetail.getIntimacyInfo().getIntimacyText());
                    // Intimacy 0 shows a grey value with the static icon; any other value shows
                    // red with the SVGA icon. Case 2065 applies the same rule.
                    if (userDetail.getIntimacyInfo().getIntimacy() == 0f) {
                        ivBlackIntimacy.setVisibility(View.VISIBLE);
                        sivIntimacy.setVisibility(View.GONE);
                        tvIntimacyValue.setTextColor(Color.parseColor("#555555"));
                    } else {
                        ivBlackIntimacy.setVisibility(View.GONE);
                        sivIntimacy.setVisibility(View.VISIBLE);
                        tvIntimacyValue.setTextColor(Color.parseColor("#FF4956"));
                    }
                }
                if (userDetail.getPhoteList() != null && userDetail.getPhoteList().size() > 0) {
                    List<SimpleDraweeView> views = new ArrayList<>();
                    views.add(simpleDraweeView1);
                    views.add(simpleDraweeView2);
                    views.add(simpleDraweeView3);
                    views.add(simpleDraweeView4);
                    // Binds at most four photos to the four preview views, and each click listener
                    // carries its index.
                    for (int i = 0; i < userDetail.getPhoteList().size() && i < 4; i++) {
                        ImageUtil.loadWebpImage(((PhotoInfo) userDetail.getPhoteList().get(i)).getPic(), views.get(i));
                        views.get(i).setOnClickListener(new PhotoClickListener(this, i));
                    }
                }

                // A newcomer card starts the free-call tip animation; otherwise any running tip is
                // cancelled.
                if (userDetail.isNewComerCardFlag()) {
                    startCallTipAnimations();
                } else {
                    cancelCountDown();
                }
                //获得聊天收费价格
                chatAdapter.setChargeMode(userDetail.getAnchor().getChatPrice());
                // For male users the friend button shows the price while an application is
                // possible (-1) and "申请中" while pending (0). For -2 and 1 it is left as it is.
                if (selfIsMale) {
                    switch (userDetail.getFriendFlag()) {
                        case -2:
                            break;
                        case -1:
                            //可申请添加好友
                            tvAddFriend.setVisibility(View.VISIBLE);
                            tvAddFriend.setText(userDetail.getFriendPriceStr());
                            break;
                        case 0:
                            //已经申请，申请中
                            tvAddFriend.setVisibility(View.VISIBLE);
                            tvAddFriend.setText("申请中");
                            break;
                        case 1:
                            //已经是好友，不能再申请
                            break;
                    }
                }
                break;
            case 1015:
                // Follow succeeded: the cached fan count goes up by one and the follow flag is
                // set, so the next toggleFollow sends an unfollow.
                otherUserInfo.setFansNum(otherUserInfo.getFansNum() + 1);
                userDetail.setFollowFlag(true);
                updateFollowView(true);
                ErliaoApplication.getInstance().showToast("关注成功");
                break;
            case 1016:
                // Unfollow succeeded: this mirrors case 1015 with a decrement and the flag
                // cleared.
                otherUserInfo.setFansNum(otherUserInfo.getFansNum() - 1);
                userDetail.setFollowFlag(false);
                updateFollowView(false);
                ErliaoApplication.getInstance().showToast("取消关注成功");
                break;
            case 2007: {
                // An empty reply keeps the default text, and the header is updated only if it
                // exists.
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    safetyTipText = (String) msg.obj;
                }
                if (headerTipText != null && !TextUtils.isEmpty(safetyTipText)) {
                    headerTipText.setVisibility(View.VISIBLE);
                    headerTipText.setText(safetyTipText);
                }
                break;
            }
            case 2016: {
                // Chat is allowed, so intimacy is refreshed and the send chosen by sendType is
                // completed. Type 1 also re-enables the send button.
                loadIntimacyInfo();
                if (this.sendType == 1) {
                    sendTextMessage();
                    btnSendMsg.setEnabled(true);//解除点击过滤
                } else if (this.sendType == 2) {
                    if (pendingMessage != null) {
                        appendMessage(pendingMessage);
                        //加入语音上传任务
                        ErliaoApplication.getInstance().addVoiceUploadTask(pendingMessage, messageList.size() - 1);
                        this.pendingMessage = null;
                    }
                } else if (this.sendType == 3 && voiceGreetDialog != null && pendingMessage != null) {
                    appendMessage(pendingMessage);
                    if (!pendingMessage.getVoiceUrl().startsWith("http")) {
                        //语音地址不是http，加入语音上传任务
                        ErliaoApplication.getInstance().addVoiceUploadTask(pendingMessage, messageList.size() - 1);
                    }
                    this.pendingMessage = null;
                    voiceGreetDialog.dismiss();
                } else if (this.sendType == 4) {
                    sendImageMessage();
                }
                break;
            }
            case 2048:
                boolean isNew = (Boolean) msg.obj;
                // A false reply opens the voice-greeting sheet. setOutCancel(false) keeps a tap
                // outside from closing it.
                if (!isNew) {
                    //打招呼弹窗
                    voiceGreetDialog = VoiceGreetBottomDialog.get().setContext(this).setUid(getUserId2()).setTid(otherUid)
                            .setType(1).setOnVoiceGreetListener(new ChatPersonalVoiceListener(this))
                            .setOutCancel(false).show(getSupportFragmentManager());
                }
                break;
            case 2050: {
                List<UserStatus> userStatus = (List<UserStatus>) msg.obj;
                // Only the first status entry is used; status 0 shows the online dot. An empty or
                // null list hides it.
                if (null == userStatus || userStatus.isEmpty()) {
                    ivOnlineStatus.setVisibility(View.GONE);
                } else {
                    UserStatus status = userStatus.get(0);
                    if (status.getStatus() == 0) {
                        ivOnlineStatus.setVisibility(View.VISIBLE);
                    } else {
                        ivOnlineStatus.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 2059:
                // The application was sent, so the flag is set locally to 0 (pending). This makes
                // further taps show the pending message instead of sending again.
                closeLoadingDelayed();
                showMessage("发送添加好友请求成功");
                userDetail.setFriendFlag(0);//进入申请中状态
                tvAddFriend.setText("申请中");
                loadIntimacyInfo();
                break;
            case 2065:
                // A null reply leaves the previous intimacy views unchanged but still clears
                // intimacyInfo, so the intimacy click shows nothing.
                intimacyInfo = (IntimacyInfo) msg.obj;
                if (intimacyInfo != null) {
                    tvIntimacyValue.setText(intimacyInfo.getIntimacyText());
                    if (intimacyInfo.getIntimacy() == 0f) {
                        ivBlackIntimacy.setVisibility(View.VISIBLE);
                        sivIntimacy.setVisibility(View.GONE);
                        tvIntimacyValue.setTextColor(Color.parseColor("#555555"));
                    } else {
                        ivBlackIntimacy.setVisibility(View.GONE);
                        sivIntimacy.setVisibility(View.VISIBLE);
                        tvIntimacyValue.setTextColor(Color.parseColor("#FF4956"));
                    }
                }
                break;
            case 100000:
                //取消dialog
                closeLoadingDelayed();
                break;
            case 3000:
                // Queues each unplayed gift's animation in order; giftAnimateView plays them one
                // after another from its own queue.
                List<GiftEntity> entities = (List<GiftEntity>) msg.obj;
                for (GiftEntity entity : entities) {
                    playGiftAnimation(entity.getGifUrl(), entity.getGifTime());
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback, and clearing sessionTag lets the adapter drop the
        // playing state from the voice row.
        if (voicePlayer != null) {
            voicePlayer.stopPlay();
            ErliaoApplication.getInstance().sessionTag = "";
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes intimacy every time the screen returns to the foreground.
        loadIntimacyInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates this peer's stored conversation record, then posts both update events so list
        // and contact screens refresh their previews.
        remoteMessageDao.UpdateMessageByUid(otherUid);
        // Update conversation previews
        MessageEvent event = new MessageEvent();
        event.setMessageEventCode(KeywordTokens.contactMessageUpdate);
        EventBus.getDefault().post(event);


        MessageEvent eventUpdateMessage = new MessageEvent();
        eventUpdateMessage.setMessageEventCode(KeywordTokens.messageListUpdate);
        EventBus.getDefault().post(eventUpdateMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_personal);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        adjustStatusBar(true);
        AndroidKeyboardHeight.assistActivity(this);
        EventBus.getDefault().register(this);
        photoUtil = new PhotoUtil(this, photoResultCallback);
        photoUtil.setImageType(ImageType.sendPic);
        photoUtil.setNeedCrop(true);
        photoUtil.setNeedUpload(true);
        // Own gender and the peer's data are read before onBaseReady, because the adapter is built
        // there from selfIsMale and otherHead.
        selfIsMale = isSelfMale();
        // A missing extra leaves otherUid at 0, which every request and query below then uses.
        otherUid = getIntent().getLongExtra("uid", 0); //对方的Uid
        otherName = getIntent().getStringExtra("name"); //对方的昵称
        otherHead = getIntent().getStringExtra("head"); //对方的头像
        otherGender = getIntent().getIntExtra("gender", 2);
        faceUtil = new FaceUtil(this);
        sendGiftDialog = new SendGiftDialog(this, otherUid, this, -1L, null);//初始化送礼界面
        // Global flags that the rest of the app can read to tell that this chat with otherUid is
        // in front; onDestroy resets both.
        ErliaoApplication.getInstance().isInChatActivity = true;
        ErliaoApplication.getInstance().lastActiveTime = otherUid;
        openedFromUser = getIntent().getBooleanExtra("fromUser", false); //是否从用户界面进入聊天界面
        messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
        remoteMessageDao = new RemoteMessageDao(ErliaoApplication.getInstance().getDatabase(), getApplicationContext());
        onBaseReady();
        initHandler();
        //history
        loadHistoryMessages(0);
        btnSendMsg.setOnClickListener(new SendMessageClickListener(this));
        ThreadPoolManager.getInstance().execute(new ChatStaticRunnable(this));
        //加载头像信息
        Glide.with(this).load(otherHead).into(cirUser);
        tvName.setText(otherName);
        ImageUtil.setCircleImage(otherHead, ivOther);  //圆形头像显示
        // Gender 1 shows the male tag; anything else shows the female tag and the real-person
        // badge.
        if (otherGender == 1) {
            //对方性别为男
            ivGender.setImageResource(R.drawable.tag_male);
        } else {
            ivGender.setImageResource(R.drawable.tag_female);
            ivRealMan.setVisibility(View.VISIBLE);
        }
        loadUserDetail();
        checkOnlineStatus();
        // The voice-greeting entry and its status request apply only to non-male users.
        if (!selfIsMale) {
            ivVoiceImg.setVisibility(View.VISIBLE);
            requestVoiceGreetStatus();
        } else {
            ivVoiceImg.setVisibility(View.GONE);
        }
        chattingRl.post(new CallFreeTipLayoutRunnable(this));
        // When voice chat is disabled for a non-male user, the voice toggle shows the keyboard
        // icon from the start.
        if (!selfIsMale && !SystemConfigManager.isVoiceChatEnabled()) {
            imgChatVoice.setImageResource(R.drawable.btn_keyboard_36);
        }
    }

    @Override
    public void onError(MediaPlayer mediaPlayer, int i, int i1) {
        ErliaoApplication.getInstance().sessionTag = "";
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback ended: the tag is cleared so the row returns to its idle look.
        ErliaoApplication.getInstance().sessionTag = "";
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleErrorInfo(String message, Object obj, int type, int code, int ex1, int ex2) {
        super.handleErrorInfo(message, obj, type, code, ex1, ex2);
        // The UI reaction is posted with runOnUiThread, so it runs on the main thread whichever
        // thread reports the error.
        runOnUiThread(new ChatErrorRunnable(this, code, type, message));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        // Every event triggers an intimacy refresh, whatever its code.
        loadIntimacyInfo();
        if (messageEvent.getMessageEventCode() == KeywordTokens.chatMessageReceived) {
            //接收IM消息
            MessageInfo info = (MessageInfo) messageEvent.getMessageEventObject();
            // Messages in either direction with the current peer are shown here; all others are
            // forwarded to other chat views.
            if ((info.getFromUid() == otherUid) || (info.getToUid() == otherUid)) {
                if (!TextUtils.isEmpty(info.getGiftUrl())) {
                    // The gift animation plays only when not in a room, and then the gift is
                    // marked as played so playUnplayedGifts will not play it again.
                    if (!ErliaoApplication.getInstance().isInRoom()) {
                        //不在直播间时播放礼物动画
                        playGiftAnimation(info.getGiftUrl(), info.getGiftTime());
                        messageDao.updateGiftPlayState(info.getM_id());
                    }
                }
                messageList.add(info);
                chatAdapter.notifyDataSetChanged();
                chattingLv.setSelection(messageList.size() - 1);
                remoteMessageDao.UpdateMessageByUid(otherUid);
            } else {
                //不是当前聊天对象的消息，分发给别的聊天对话
                MessageEvent event = new MessageEvent();
                event.setMessageEventCode(KeywordTokens.chatMessageForward);
                event.setMessageEventObject(info);
                EventBus.getDefault().post(event);
            }
        } else if (messageEvent.getMessageEventCode() == KeywordTokens.caseKeyword) {
            //消息发送成功
            MessageInfo info = (MessageInfo) messageEvent.getMessageEventObject();
            // Send confirmation: the event's index is passed as the new state of the listed
            // message with the same m_id.
            updateMessageState(messageEvent.getIndex(), info.getM_id());
        } else if (messageEvent.getMessageEventCode() == KeywordTokens.serverCommand) {
            //服务器消息
            String rawParcel = (String) messageEvent.getMessageEventData();
            // Commands have the form code<>f_id, for example "95270<>abc" splits into ["95270",
            // "abc"]. Fewer than two parts or an empty f_id is ignored.
            String[] arr = rawParcel.split("<>");
            if (arr.length < 2) {
                return;
            }
            String fid = arr[1];
            if (TextUtils.isEmpty(fid)) {
                return;
            }
            //删除消息
            if (arr[0].equals("95270")) {
                ThreadPoolManager.getInstance().execute(new DeleteMessageRunnable(this, fid, arr));
            } else {
                // Removing through the iterator allows deletion while looping without a
                // ConcurrentModificationException; every row with the f_id is removed.
                Iterator<MessageInfo> iterator = this.messageList.iterator();
                while (iterator.hasNext()) {
                    MessageInfo data = iterator.next();
                    if (!TextUtils.isEmpty(data.getF_id()) && !TextUtils.isEmpty(fid)) {
                        if (data.getF_id().equals(fid)) {
                            iterator.remove();
                        }
                    }
                }
                this.chatAdapter.notifyDataSetChanged();
            }
        }
    }

    final void markMessageSending(int pos, MessageInfo info) {
        // The first argument of updateMessageState is the new state, so this marks the listed row
        // as sending (0) before its upload is queued at pos.
        info.setState(0);
        updateMessageState(0, info.getM_id());
        //加入语音上传任务
        ErliaoApplication.getInstance().addVoiceUploadTask(info, pos);

    }

    final void updateMessageRecord(int state, MessageInfo info) {
        // Only the state and m_id of the copy reach the DAO; the other fields set here are not
        // used by the update.
        MessageInfo f = new MessageInfo();
        f.setId(info.getId());
        f.setM_id(info.getM_id());
        f.setState(state);
        f.setF_id(info.getF_id());
        messageDao.UpdateMessageState(f.getState(), f.getM_id());
    }

    final MessageInfo createOutgoingMessage() {
        // f_id and m_id share one random UUID, so lookups by either key find the same message.
        // Direction 1 marks it as outgoing. Callers set the type, body and state.
        MessageInfo msg = new MessageInfo();
        String mid = StringUtils.getRanUUID();
        msg.setF_id(mid);
        msg.setM_id(mid);
        msg.setId(TimeUtils.getCurrentTimeInLong() + "");
        msg.setFromUid(getUserId2());
        msg.setToUid(otherUid);
        msg.setToUsername(otherName);
        msg.setHead(otherHead);
        msg.setDirection(1);
        msg.setSendTime(TimeUtils.getCurrentTimeInLong());
        msg.setGender(otherGender);
        msg.setNs("com.live.android.yy");
        return msg;
    }

    private void cancelCountDown() {
        // Acts only while the tip icon is visible. If the animators were never built it just hides
        // the icon. Any exception is ignored.
        try {
            if (callFreeTipImg.getVisibility() == View.VISIBLE) {
                callFreeTipImg.setVisibility(View.GONE);
                if (callTipAnimatorTop == null) {
                    return;
                }
                callTipAnimatorTop.cancel();
                callTipAnimatorSecond.cancel();
                callTipAnimatorThird.cancel();
                callTipAnimatorFourth.cancel();
                callTipAnimatorFifth.cancel();
                callTipAnimatorBottom.cancel();
            }
        } catch (Exception ignored) {
        }
    }

    public void onCreateExtra() {
        // Opens the video call page with fromAsk and the peer's intent data, including gender.
        Intent it = new Intent(this, CallMainActivity.class);
        it.putExtra("fromAsk", true);
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setName(otherName);
        userBaseInfo.setUid(otherUid);
        userBaseInfo.setHead(otherHead);
        userBaseInfo.setGender(otherGender);
        it.putExtra("userBaseInfo", userBaseInfo);
        startActivity(it);
    }

    public void openVoiceCallPage() {
        // Same as onCreateExtra, but opens the voice call page.
        Intent it = new Intent(this, VoiceMainActivity.class);
        it.putExtra("fromAsk", true);
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setName(otherName);
        userBaseInfo.setUid(otherUid);
        userBaseInfo.setHead(otherHead);
        userBaseInfo.setGender(otherGender);
        it.putExtra("userBaseInfo", userBaseInfo);
        startActivity(it);
    }

    @Override
    public void onCallClick(int pos, MessageInfo message) {
        // Clears the call row's red dot in the list and the database if it is set. A failure there
        // is ignored, so the call page still opens.
        try {
            if (message.getRedPoint() > 0) {
                messageList.get(pos).setRedPoint(0);
                chatAdapter.notifyDataSetChanged();
                messageDao.updateMessageCallRedState(message.getM_id());
            }
        } catch (Exception ignored) {
        }
        onCreateExtra();
    }

    @Override
    public void onVoiceClick(int pos, MessageInfo message) {
        try {
            if (message.getRedPoint() > 0) {
                messageList.get(pos).setRedPoint(0);
                chatAdapter.notifyDataSetChanged();
                messageDao.updateMessageCallRedState(message.getM_id());
            }
            // The player is created on the first click and reports completion and errors back to
            // this activity.
            if (voicePlayer == null) {
                voicePlayer = new VoicePlayerUtils();
                voicePlayer.setCompletionListener(this);
                voicePlayer.setErrorListener(this);
            }
            // sessionTag holds the m_id of the voice row that is playing. Clicking that row pauses
            // it and clears the tag; clicking another row tags it and loads its URL. Any exception
            // is ignored.
            if (ErliaoApplication.getInstance().sessionTag == message.getM_id()) {
                ErliaoApplication.getInstance().sessionTag = "";
                chatAdapter.notifyDataSetChanged();
                voicePlayer.pause();
            } else {
                ErliaoApplication.getInstance().sessionTag = message.getM_id();
                chatAdapter.notifyDataSetChanged();
                voicePlayer.setData(message.getVoiceUrl());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onImageClick(int position, MessageInfo message) {
        // Opens the image viewer with a one-item list holding the large image of the clicked
        // message.
        ArrayList<String> list = new ArrayList<>();
        list.add(message.getImageLarge());
        Intent intent = new Intent(this, BrowseImgActivity.class);
        intent.putExtra("url", message.getImageLarge());
        intent.putExtra("list", list);
        startActivity(intent);
    }

    @Override
    public void onResendClick(int pos, MessageInfo info) {
        // Shows the resend list for this message; passing true is what opens the dialog rather
        // than dismissing it.
        showMessageOptionsDialog(pos, info, true);
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo info) {
        // The popup offers only the copy entry, applied to the message at the long-pressed
        // position.
        showMessagePopup(view, messageList.get(position), new String[]{"复制"});
    }

    private AdapterView.OnItemClickListener createItemClickListener(int paramInt, MessageInfo info) {
        // The listener keeps the message and its position, so choosing resend acts on that exact
        // row.
        return new MessageMenuItemClickListener(this, info, paramInt);
    }


    final void resendMessage(int position, MessageInfo msg) {
        // A null message is ignored, and the sender is reset to the current user. Offline, it
        // returns and the message keeps its old state.
        if (msg == null) {
            return;
        }
        msg.setFromUid(getUserId2());
        try {
            if (!CommTool.isNetworkConnected(this)) {
                return;
            }
            msg.setState(0);
            // The row is shown as sending before publishing; publish errors are logged rather than
            // thrown.
            updateMessageState(0, msg.getM_id());
            publishMessage(msg);
        } catch (Exception e) {
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
        }
    }


    private void showFaceOperation() {
        // The face grid is initialised with the screen width only on first use, then the panel is
        // shown.
        if (!scrollFaceOperation.isInit()) {
            scrollFaceOperation.init(this, screenWidth, null);
        }
        faceOperationRl.setVisibility(View.VISIBLE);
        scrollFaceOperation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // The adapter holds messageList itself, so later list changes show after
        // notifyDataSetChanged. It also gets selfIsMale and otherHead, which must already be set.
        chatAdapter = new ChatMessageAdapter(this, selfIsMale, messageList, otherHead, this);
        chattingLv.setonRefreshListener(new ChatListRefreshListener(this));
        messageEt.addTextChangedListener(new MessageTextWatcher(this));
        chattingLv.setOnTouchListener(new ChatPersonalTouchListener(this));
        messageEt.setOnTouchListener(new HideFaceOnTouchListener(this));
        chattingLv.setAdapter(chatAdapter);
        chattingLv.setOnItemClickListener(new MessageItemClickListener(this));
    }

    final void sendCallNoticeMessage(String message) {
        try {
            // The content has the form "95271<>" followed by the text, and the id is the current
            // time. msg and innerMsg are the same object, so every field sits at the top level.
            // Errors are ignored.
            JSONObject msg = new JSONObject();
            //消息id
            String idField = "id";
            JSONObject innerMsg = msg;
            innerMsg.put("content", "95271" + "<>" + message);
            innerMsg.put("fromUid", getUserId2());
            innerMsg.put(idField, TimeUtils.getCurrentTimeInLong());

            //子类型
            String subTypeField = "subType";
            innerMsg.put(subTypeField, 1);
            innerMsg.put("toUid", otherUid);
            innerMsg.put("type", Integer.valueOf(3001));
            MqttChatManager.manager().publishChatMsg(getUserId2(), msg.toString(), new NoopMqttCallback(this));
        } catch (Exception e) {
        }
    }

    private void publishMessage(MessageInfo info) {
        // The payload follows the message's own type. With 8002, the raw URL is the content plus
        // an attachment with subType 2. Otherwise the body is built with the f_id and sent as
        // subType 1.
        try {
            String text;
            if (info.getMsgType() == 8002) {
                text = info.getBody();
            } else {
                text = MessageUtil.buildContent(info.getBody(), info.getF_id());
            }

            JSONObject msg = new JSONObject();
            //消息ID
            String idField = "id";
            // innerMsg is an alias of msg, so these fields form the top level of the payload. The
            // id is the message's f_id, which lets later commands and confirmations find it.
            JSONObject innerMsg = msg;
            innerMsg.put("content", text);
            innerMsg.put("fromUid", getUserId2());
            innerMsg.put(idField, info.getF_id());

            //子类型
            String subTypeField = "subType";

            // For example, an 8002 message with URL u sends content u, subType 2 and attachment
            // {"url": u}. An 8001 message with body "hi" sends content built from "hi" and the
            // f_id, with subType 1.
            if (info.getMsgType() == 8002) {
                innerMsg.put(subTypeField, 2);

                JSONObject attachment = new JSONObject();
                attachment.put("url", text);
                innerMsg.put("attachment", attachment);
            } else {
                innerMsg.put(subTypeField, 1);
            }
            innerMsg.put("toUid", otherUid);
            innerMsg.put("type", Integer.valueOf(3001));
            innerMsg.put("ns", info.getNs());
            MqttChatManager.manager().publishChatMsg(getUserId2(), msg.toString(), new MessageSendCallback(this, info));
        } catch (JSONException e) {
        }
    }

    final void sendCallInviteMessage(MessageInfo callInfo) {
        try {
            JSONObject msg = new JSONObject();
            //消息id
            String idField = "id";
            JSONObject innerMsg = msg;
            // The content has the form "95270<>f_id", the same form onEvent's server-command
            // branch matches to delete messages by f_id. The callback is given callInfo.
            innerMsg.put("content", "95270" + "<>" + callInfo.getF_id());
            innerMsg.put("fromUid", getUserId2());
            innerMsg.put(idField, TimeUtils.getCurrentTimeInLong());

            //子类型
            String subTypeField = "subType";
            innerMsg.put(subTypeField, 1);
            innerMsg.put("toUid", otherUid);
            innerMsg.put("type", Integer.valueOf(3001));
            MqttChatManager.manager().publishChatMsg(getUserId2(), msg.toString(), new RecallMessageCallback(this, callInfo));
        } catch (Exception e) {
        }
    }

    final void updateMessageState(int which, String itemId) {
        // Sets which as the state of the first row whose m_id equals itemId and refreshes the
        // list. A null id or no match changes nothing.
        if (itemId == null) {
            return;
        }
        for (int i = 0; i < this.messageList.size(); ++i) {
            String e = messageList.get(i).getM_id();
            if (e != null && e.equals(itemId)) {
                messageList.get(i).setState(which);
                this.chatAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    private void showMessagePopup(View anchor, MessageInfo info, String[] menuItems) {
        // A 150 dp centred popup anchored on the pressed row. The listener receives the popup so
        // it can close it after a choice.
        ListPopupWindow popupMenu = new ListPopupWindow(this);
        popupMenu.setAnchorView(anchor);
        popupMenu.setDropDownGravity(Gravity.CENTER);
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setWidth(DisplayUtils.dip2px(this, 150));
        popupMenu.setAdapter(new ArrayAdapter<>(this, R.layout.item_message_popup, menuItems));
        popupMenu.setOnItemClickListener(new MessageContextMenuListener(this, popupMenu, menuItems, info));
        popupMenu.show();
    }

    public void showMessageOptionsDialog(int position, MessageInfo info, boolean add) {
        // The dialog is created once. true shows the resend list and then attaches a listener for
        // this position; false only dismisses it.
        if (popupListDialog == null) {
            popupListDialog = new CommListViewDialog(this);
        }
        if (add) {
            popupListDialog.showDialogList(resendMenuItems, null);
            popupListDialog.setOnitemClick(createItemClickListener(position, info));
        } else {
            popupListDialog.dismiss();
        }
    }


    public void toggleFollow() {
        // Needs both the profile and the user record. Already following sends code 1016 with flag
        // 0; otherwise it sends 1015 with flag 1, matching the follow cases in onHandleMessage.
        if (userDetail == null || otherUserInfo == null) {
            ErliaoApplication.getInstance().showToast("请刷新数据后再操作");
            return;
        }
        BaseRequest request = new ResponseDispatcher(this,
                ApiUrls.followUrl, userDetail.isFollowFlag() ? 1016 : 1015);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("tid", otherUserInfo.getUid());
        params.put("flag", userDetail.isFollowFlag() ? 0 : 1);
        request.send(params, 0, null);
    }

    public void sendTextMessage() {
        // Called from case 2016 when sendType is 1. The body is trimmed input with type 8001.
        // Offline, it is shown with state 3 and not published. The input is cleared in both paths.
        MessageInfo msg = createOutgoingMessage();
        msg.setMsgType(8001);
        msg.setBody(messageEt.getText().toString().trim());
        if (!CommTool.isNetworkConnected(this)) {
            msg.setState(3);
            appendMessage(msg);
            messageEt.setText("");
            return;
        }

        msg.setState(0);
        appendMessage(msg);
        messageEt.setText("");
        publishMessage(msg);

    }

    public void openGiftPanel() {
        // Same delayed step as the gift button: the keyboard closes, then case 2 shows the gift
        // dialog.
        CommTool.closeKeyBord(ChatPersonalActivity.this, messageEt);
        handler.sendEmptyMessageDelayed(2, 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches the activity itself.
        return true;
    }

    public void updateFollowView(boolean isFollow) {
        // Following hides the plus icon and shows "已关注"; not following shows the icon and "关注".
        if (isFollow) {
            follow_img.setVisibility(View.GONE);
            tv_follow.setText("已关注");
        } else {
            follow_img.setVisibility(View.VISIBLE);
            tv_follow.setText("关注");
        }
    }

    @Override
    public void sendSuccess(GiftInfo gift, int num, int experience) {
        // Records the gift locally as type 3005 with charm equal to gift value times count, for
        // example 10 × 3 = 30. It then plays the animation and refreshes intimacy.
        MessageInfo msg = createOutgoingMessage();
        msg.setMsgType(3005);
        msg.setGiftIcon(gift.getGiftIcon());
        msg.setGiftExp(experience);
        msg.setGiftCharm(gift.getMoneyValue() * num); //点击几个
        msg.setBody("送出" + gift.getGiftName());
        appendMessage(msg);//发送送礼物消息
        //播放动画
        playGiftAnimation(gift.getGifUrl(), gift.getGifTime());
        loadIntimacyInfo();
    }

    private void appendMessage(MessageInfo msg) {
        // The row is added, the list scrolls to it and it is stored in the database. Both update
        // events are then posted so other screens refresh their previews.
        messageList.add(msg);
        chatAdapter.notifyDataSetChanged();
        chattingLv.setSelection(messageList.size() - 1);
        messageDao.insertMessage(msg);
        remoteMessageDao.checkChattingMessageByUid(msg);
        // 联系人消息更新
        MessageEvent event = new MessageEvent();
        event.setMessageEventCode(KeywordTokens.contactMessageUpdate);
        EventBus.getDefault().post(event);


        MessageEvent eventUpdateMessage = new MessageEvent();
        eventUpdateMessage.setMessageEventCode(KeywordTokens.messageListUpdate);
        EventBus.getDefault().post(eventUpdateMessage);
    }

    private void playGiftAnimation(String gifUrl, int gifTime) {
        // The view is created and added to chattingRl only once. Each call adds one animation to
        // its queue.
        if (giftAnimateView == null) {
            giftAnimateView = new BigGiftAnimateView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            chattingRl.addView(giftAnimateView, params);

        }
        giftAnimateView.addAnimationData(gifUrl, gifTime);
    }

    // 免费通话提示图标的单段位移动画，step 表示动画的第几段
    private ObjectAnimator createTipAnimator(int step, float from, float to, int duration) {
        // translationY is in pixels (callers convert with dip2px). The linear interpolator gives
        // each segment a constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(callFreeTipImg, "translationY", from, to);
        animator.addListener(new CallTipStepListener(this, step));
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public void loadHistoryMessages(int key) {
        // The key is recorded in loadSafetyTip and the page is loaded on the thread pool; onCreate
        // passes 0.
        loadSafetyTip = key;
        ThreadPoolManager.getInstance().execute(new LoadMessagesRunnable(this, key));
    }

    private boolean isFewHistoryMessages(List<MessageInfo> data) {
        // A page is short when it is null or has at most five messages, for example 5 is short and
        // 6 is not.
        return data == null || data.size() <= 5;
    }


    final void browsePhotos(String value, List<PhotoInfo> items) {
        // A null list opens nothing. Otherwise every photo URL is collected and value is passed as
        // the image to show first.
        if (items == null) {
            return;
        }
        ArrayList<String> imgs = new ArrayList<>();
        for (final PhotoInfo ui : items) {
            imgs.add(ui.getPic());
        }
        Intent intent = new Intent(this, BrowseImgActivity.class);
        intent.putExtra("url", value);
        intent.putExtra("list", imgs);
        startActivity(intent);
    }

}
