/*
 * Drives a one-to-one chat screen for the user whose id and title come from the launching Intent's
 * data URI. onCreate binds views, registers with EventBus and starts several server requests:
 * config, user detail, history, chat tips, and for non-male users a voice-greet check. Each reply
 * reaches handleResult with an integer action code and is reposted to the handler as a Message
 * with the same what value. handleMessage then fills shared fields such as userDetailInfo,
 * intimacyInfo, systemConfig and chatMessageTipInfo and refreshes the views. Every outgoing text,
 * voice or image first goes through requestSendMessage, and only its 2016 reply hands the content
 * to IMUtil.
 */
package com.live.android.erliaorio.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.erliaorio.activity.base.BaseFragmentActivity;
import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.me.BrowseImgActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.ChatMessageTipInfo;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.bean.IntimacyInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.bean.SystemConfig;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.bean.UserStatus;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.im.custom.GifCustomMessage;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;
import com.live.android.erliaorio.net.response.IntimacyResponseHandler;
import com.live.android.erliaorio.net.response.RawDataRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.AndroidKeyboardHeight;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.FaceUtil;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.widget.BigGiftAnimateView;
import com.live.android.erliaorio.widget.ChatVoiceButton;
import com.live.android.erliaorio.widget.ChatVoiceRecordView;
import com.live.android.erliaorio.widget.ScrollFaceOperationChat;
import com.live.android.erliaorio.widget.dialog.AuthGuideDialog;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.IntimacyDialog;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;
import com.live.android.erliaorio.widget.dialog.VoiceGreetBottomDialog;
import com.live.android.yy.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FakeConversationActivity extends BaseFragmentActivity implements ResultListener {
    /**
     * Bounce tip near the call button. It is animated by the six tipAnimator fields and hidden by
     * hideCallFreeTip.
     */
    ImageView callFreeTipImg;

    RelativeLayout rl_tips;
    TextView tv_tip;

    RelativeLayout parent_ll;

    ImageView ivMe;
    ImageView ivOther;
    ImageView ivOnlineStatus;
    ImageView ivVoiceImg;

    SimpleDraweeView simpleDraweeView1;
    SimpleDraweeView simpleDraweeView2;
    SimpleDraweeView simpleDraweeView3;
    SimpleDraweeView simpleDraweeView4;

    TextView tvAddFriend;
    RelativeLayout rlAddFriend;

    LinearLayout tipLl;
    TextView auth_tv;
    EditText messageEt;
    Button btnSendMsg;

    ChatVoiceRecordView chatVoiceRecordView;
    ImageView imgChatVoice;
    TextView tv_text_tip;

    RelativeLayout faceOperationRl;
    ScrollFaceOperationChat scrollFaceOperation;
    TextView tv_follow;
    ImageView follow_img;

    ChatVoiceButton pressVoiceTv;
    TextView tvAge;
    TextView tvLocation;
    CircleImageView cirUser;
    TextView tvName;
    TextView count_down_tv;
    TextView tip_tv_2;
    TextView tip_tv_1;
    ImageView ivGender;
    SVGAImageView sivIntimacy;
    ImageView ivBlackIntimacy;
    ImageView ivRealMan;
    TextView tvIntimacyValue;
    LinearLayout layout_follow;
    ImageView left_img;

    /**
     * Set by each 2065 reply and null until the first one arrives. While it is null, the intimacy
     * dialog and the add-friend intimacy check do nothing.
     */
    private IntimacyInfo intimacyInfo;
    /**
     * Remaining countdown for the missed-call tip. It is decremented by one on each 1000 ms tick
     * of handler message 3 and reset from each 1913 reply in refreshTipView.
     */
    private long countDownTime;
    public SendGiftDialog sendGiftDialog;
    public BigGiftAnimateView giftAnimateView;
    /**
     * Filled from the 1010 reply. The follow toggle, the friend flow and the 2059, 1015 and 1016
     * handlers all depend on it being loaded.
     */
    UserDetailInfo userDetailInfo;
    /**
     * True when the stored gender is 1. It picks the price wording, the gender tags and whether
     * voice input is restricted.
     */
    boolean isMaleUser;
    PhotoUtil photoUtil;
    /**
     * Local path of the cropped picture from request 1309. It is read when the 2016 reply arrives
     * with sendType 4.
     */
    private String imagePath;
    /**
     * Recorded voice file path, read when the 2016 reply arrives with sendType 2 or 3.
     */
    String voicePath;
    /**
     * Kind of content waiting for the 2016 reply: 1 text, 2 voice, 3 greeting voice, 4 image. It
     * must be set before requestSendMessage, because the reply handler only reads it and never
     * resets it.
     */
    int sendType = 0;
    /**
     * Other user's id as a string from the URI query. Several places parse it with Long.valueOf,
     * so it must be numeric.
     */
    String targetId;
    /**
     * Six tip animations created together in showNewComerCards. A null tipAnimator1 therefore
     * means none of them exist.
     */
    ObjectAnimator tipAnimator1, tipAnimator2, tipAnimator3, tipAnimator4, tipAnimator5, tipAnimator6;
    /**
     * Dialogs created on first use and reused on later taps.
     */
    CommDialog rechargeDialog, replyFriendDialog, addFriendDialog;
    private ReportDialog reportDialog;
    BaseNiceDialog voiceGreetDialog;
    AuthGuideDialog authGuideDialog;
    FaceUtil faceUtil;
    private String loginKey;
    long myUid;
    private String title;
    MessageDao messageDao;
    UserBaseInfo userBaseInfo;
    SystemConfig systemConfig;
    ChatMessageTipInfo chatMessageTipInfo;
    int voiceDuration;
    int recordState;

    /**
     * Single click dispatcher for the screen, switching on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                // Discards the stored draft for this private conversation before the screen
                // closes.
                IMUtil.clearTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, null);
                finish();
                break;
            case R.id.iv_close:
                rl_tips.setVisibility(View.GONE);
                break;
            case R.id.right_img:
            case R.id.tv_check_info:
                openUserDetail();
                break;
            case R.id.btn_send_msg: {
                // Input that is blank after trimming is ignored and leaves the send button
                // enabled.
                if (TextUtils.isEmpty(messageEt.getText().toString().trim())) {
                    return;
                }
                // The button stays disabled until the 2016 reply sends the text, re-enables it and
                // clears the box.
                sendType = 1;
                btnSendMsg.setEnabled(false);
                requestSendMessage();
                break;
            }
            case R.id.call_img:
                showCallOptionsDialog();
                hideCallFreeTip();
                break;
            case R.id.img_chat_voice:
                toggleVoiceInput();
                break;
            case R.id.ll_intimacy:
                if (intimacyInfo != null) {
                    // Only works after a 2065 reply has set intimacyInfo.
                    IntimacyDialog.get().setText(intimacyInfo.getHint()).setIntimacyValue(intimacyInfo.getIntimacyText()).show(getSupportFragmentManager());
                }
                break;
            case R.id.voice_img:
                PermissionRequester.requestVoice(this, new VoiceGreetPermissionCallback(this, this));
                break;
            case R.id.send_pic_img:
                // The stored flag defaults to -1, and only the value 1 skips the warning dialog
                // and opens the picture picker directly.
                if ((int) SharedPreferencesUtil.getData(this, "DO_NOT_SHOW_WARNING_DIALOG", -1) != 1) {
                    NiceDialog.init().setLayoutId(R.layout.dialog_send_pic_warning).setConvertListener(new FakeConversationWarningHolder(this) {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.getView(R.id.tv_choose_pic).setOnClickListener(new FakeConversationWarningCancelListener(this, dialog));
                            holder.getView(R.id.tv_do_not_show).setOnClickListener(new FakeConversationWarningConfirmListener(this, dialog));
                        }
                    }).setWidth(320).show(getSupportFragmentManager());
                } else {
                    chooseLocalPicture();
                }
                break;
            case R.id.tv_add_friend: {
                if (userDetailInfo == null) {
                    ErliaoApplication.getInstance().showToast("数据异常，请重新进入页面尝试");
                    return;
                }
                // Friend flag values as this screen uses them: -2 and -1 mean no relation yet, 0
                // means a request is pending, 1 means already friends, and 2 means the other side
                // has asked.
                switch (userDetailInfo.getFriendFlag()) {
                    case -2:
                    case -1: {
                        // Needs both the system config and the intimacy reply. If either is still
                        // missing, the tap does nothing.
                        if (systemConfig != null && intimacyInfo != null) {
                            // Intimacy gate. For example, with a minimum of 10 and a current
                            // intimacy of 5, a toast shows the required value and no dialog opens.
                            if (intimacyInfo.getIntimacy() < systemConfig.getAddFriendMinIntimacy()) {
                                ErliaoApplication.getInstance().showToast("添加好友需要亲密度" + systemConfig.getAddFriendMinIntimacy() + "°C或以上");
                                return;
                            }
                            String s;
                            // Male users see the price in diamonds. Others see the price
                            // multiplied by 10 as charm, so a price of 20 reads as 200.
                            if (isMaleUser) {
                                s = "添加好友需花费" + systemConfig.getAddFriendPrice() + "钻石，好友间免费发文字消息";
                            } else {
                                s = "对方同意添加好友成功，您可获得" + systemConfig.getAddFriendPrice() * 10 + "魅力，但与其文字聊天无收益，礼物、通话收益不变";
                            }
                            if (addFriendDialog == null) {
                                addFriendDialog = new CommDialog(this);
                            }
                            addFriendDialog.showDialogComm(new FakeConversationStrictListener(this), s, null, "取消", "确定", null, false);
                        }
                        return;
                    }
                    case 0:
                        ErliaoApplication.getInstance().showToast("申请中，请耐心等待~~");
                        break;
                    case 1:
                        ErliaoApplication.getInstance().showToast("你们已经是好友啦~~");
                        break;
                    case 2: {
                        if (systemConfig == null) {
                            return;
                        }
                        if (replyFriendDialog == null) {
                            replyFriendDialog = new CommDialog(this);
                        }
                        String string = null;
                        if (isMaleUser) {
                            string = "添加对方为好友需要花费" + systemConfig.getAddFriendPrice() + "钻石，好友间免费发送文字消息";
                        } else {
                            string = "对方请求添加好友（成为好友可获得" + systemConfig.getAddFriendPrice() * 10 + "魅力，文字聊天无收益，礼物、通话收益不变）";
                        }
                        // The dialog is for answering a request from the other side. The left
                        // button refuses and the right button accepts, each through its own
                        // listener.
                        replyFriendDialog.showDialogComm(new FakeConversationAcceptFriendListener(this), string, new FakeConversationRefuseFriendListener(this), "拒绝", "同意", null, false);
                        break;
                    }
                }
                break;
            }
            case R.id.send_gift_img:
                CommTool.closeKeyBord(this, messageEt);
                // Created once, with the target id parsed to a long. Whichever path creates it
                // first (this tap or event 46) fixes its success listener.
                if (null == sendGiftDialog)
                    sendGiftDialog = new SendGiftDialog(this, Long.valueOf(targetId), new GiftSendSuccessListener(this), -1, null);
                sendGiftDialog.showSendGiftDialog();
                break;
            case R.id.tv_report:
                // The report dialog can only be built after the 1010 reply has set userBaseInfo.
                // Before that, the tap does nothing.
                if (reportDialog == null && userBaseInfo != null) {
                    reportDialog = new ReportDialog(this, userBaseInfo.getUid(), 0); //举报用户
                }
                if (reportDialog != null) {
                    reportDialog.showDialogComm(getUserId2(), getUserId2());
                }
                break;
            case R.id.img_chat_face:
                // Opening the emoji panel also leaves voice mode, so the text box is visible to
                // receive faces.
                if (pressVoiceTv.getVisibility() == View.VISIBLE) {
                    pressVoiceTv.setVisibility(View.GONE);
                    messageEt.setVisibility(View.VISIBLE);
                    imgChatVoice.setImageResource(R.drawable.btn_voice_36);
                }

                if (faceOperationRl.getVisibility() == View.GONE) {
                    CommTool.closeKeyBord(this, messageEt);
                    // The panel is initialised lazily on first open, using the screen width.
                    if (!scrollFaceOperation.isInit()) {
                        scrollFaceOperation.init(FakeConversationActivity.this, screenWidth, new FakeConversationEmojiCallback(this));
                    }
                    faceOperationRl.setVisibility(View.VISIBLE);
                    scrollFaceOperation.setVisibility(View.VISIBLE);
                } else {
                    //隐藏面板
                    faceOperationRl.setVisibility(View.GONE);
                }


                break;
            case R.id.layout_follow:
                toggleFollow();
                break;
        }
    }

    /**
     * Registers a global conversation click listener with RongIM.
     */
    private void setConversationListener() {
        RongIM.setConversationClickListener(new ConversationClickHandler(this));
    }

    /**
     * Hides the bounce tip and stops its animations. All six are cancelled only if the first
     * exists, since they are always created together. Any exception is swallowed.
     */
    private void hideCallFreeTip(){
        try {
            if(callFreeTipImg.getVisibility() ==  View.VISIBLE){
                callFreeTipImg.setVisibility(View.GONE);
                if (tipAnimator1 == null) {
                    return;
                }
                tipAnimator1.cancel();
                tipAnimator2.cancel();
                tipAnimator3.cancel();
                tipAnimator4.cancel();
                tipAnimator5.cancel();
                tipAnimator6.cancel();
            }
        }catch (Exception e){}

    }

    private void addInputWatcher() {
        messageEt.addTextChangedListener(new FakeConversationTextWatcher(this));
    }

    /**
     * Opens the profile screen with a UserBaseInfo carrying only the uid, plus a flag marking
     * entry from a message screen.
     */
    final void openUserDetail() {
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setUid((Long.valueOf(targetId)));
        Intent n = new Intent(this, UserDetailActivity.class);
        n.putExtra("userBaseInfo", userBaseInfo);
        n.putExtra("fromMessage", true);
        n.putExtra("uid", Long.valueOf(targetId));
        startActivity(n);
    }

    /**
     * Although named for intimacy, it calls the message-tips URL with action 1913. The reply
     * becomes chatMessageTipInfo and drives refreshTipView.
     */
    private void requestIntimacyInfo() {
        BaseRequest request = new CallResponse(this, ApiUrls.callMessageTipsUrl, 1913);
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginKey", getLoginKey());
        map.put("toUid", targetId);
        map.put("uid", getUserId2());
        request.send(map, 0, null);
    }

    /**
     * Sends only the login key and the target id, not the content. The reply's payload is cast to
     * a String message id, which is then passed to IMUtil together with the content chosen by
     * sendType.
     */
    final void requestSendMessage() {
        BaseRequest request = new CallResponse(this, ApiUrls.chatAddUrl, 2016);
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginKey", getLoginKey());
        map.put("toUid", targetId);
        request.send(map, 0, null);
    }

    /**
     * Fetches the system config as raw data under action 2049. handleMessage parses the returned
     * string with GsonTools.
     */
    private void requestChatTips() {
        RawDataRequest request = new RawDataRequest(this, ApiUrls.systemConfigUrl, 2049);
        request.send();
    }

    /**
     * Fetches the intimacy state under action 2065, sending gender as 1 or 2. It runs on resume,
     * after each send reply, after a friend request and on every EventBus event.
     */
    final void requestChatInfo() {
        BaseJsonCallback request = new IntimacyResponseHandler(this, ApiUrls.intimacyInfoUrl, 2065);
        request.putParam("tid", targetId);
        request.putParam("gender", isMaleUser ? 1 : 2);
        request.send();
    }

    /**
     * Sends a friend request under action 2059. It needs userBaseInfo, so it can only run after a
     * 1010 reply has set it.
     */
    final void requestUserGreetCheck() {
        BaseJsonCallback request = new IntimacyResponseHandler(this, ApiUrls.addFriendUrl, 2059);
        request.putParam("tid", userBaseInfo.getUid());
        request.putParam("gender", UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1 ? 1 : 2);
        request.send();
    }

    /**
     * Asks under action 2048 whether this is a new chat. A false reply makes handleMessage open
     * the voice greeting dialog, and it is only requested for non-male users.
     */
    private void requestVoiceGreet() {
        BaseRequest request = new CallResponse(this, ApiUrls.isNewChatUrl, 2048);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", getUserId2());
        map.put("toUid", targetId);
        request.sendParams(map);
    }

    /**
     * Loads the other user's profile under action 1010. It reruns after a friend request, on
     * action 2060 and on EventBus code 4.
     */
    private void requestUserDetail() {
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.userInfoUrl, 1010);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", myUid);
        map.put("loginKey", loginKey);
        map.put("tid", targetId);
        request.send(map, 0, null);
    }

    /**
     * Non-male users get a toast and no switch when voice chat is disabled in the config. Showing
     * voice input goes through the microphone permission callback, while hiding it restores the
     * text box and opens the keyboard.
     */
    private void toggleVoiceInput() {
        if (!isMaleUser && !SystemConfigManager.isVoiceChatEnabled()) {
            ErliaoApplication.getInstance().showToast("请使用文字聊天");
            return;
        }
        boolean showVoiceInput = pressVoiceTv.getVisibility() == View.GONE;
        if (showVoiceInput) {
            PermissionRequester.requestVoice(this, new ShowVoiceInputCallback(this, this));
        } else {
            pressVoiceTv.setVisibility(View.GONE);
            messageEt.setVisibility(View.VISIBLE);
            imgChatVoice.setImageResource(R.drawable.btn_voice_36);
            CommTool.openKeyBord(this, messageEt);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_conversation);
        // The launching Intent must carry a data URI with targetId and title query parameters.
        targetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");
        if (!TextUtils.isEmpty(targetId)) {
            // Records the open chat partner's id while this screen is alive. onDestroy resets it
            // to 0.
            ErliaoApplication.getInstance().lastActiveTime = Long.valueOf(targetId);
        }
        myUid = getUserId2();
        loginKey = getLoginKey();
        ButterKnife.bind(this);
        photoUtil = new PhotoUtil();
        photoUtil.setImageType(ImageType.sendPic);
        photoUtil.setNeedUpload(false);
        faceUtil = new FaceUtil(this);

        messageEt.setOnTouchListener(new FakeConversationTouchListener(this));
        addInputWatcher();
        // FLAG_SECURE stops screenshots and display on non-secure outputs for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setStatusBar(true);

        AndroidKeyboardHeight.assistActivity(this);

        // Paired with the unregister in onDestroy. onEvent receives events on the main thread.
        EventBus.getDefault().register(this);
        initHandler();

        requestChatTips();
        setConversationListener();

        {
            // The gender tag shows the opposite of the logged-in user's gender, since it describes
            // the other person. The voice greeting button and check exist only for non-male users.
            isMaleUser = isLoginUserMale();
            if (!isMaleUser) {
                ivVoiceImg.setVisibility(View.VISIBLE);
                ivGender.setImageResource(R.drawable.tag_male);
                requestVoiceGreet();
            } else {
                ivVoiceImg.setVisibility(View.GONE);
                ivGender.setImageResource(R.drawable.tag_female);
                ivRealMan.setVisibility(View.GONE);
            }
            // Shows the keyboard icon in the voice slot, since toggleVoiceInput will refuse voice
            // for this user.
            if (!isMaleUser && !SystemConfigManager.isVoiceChatEnabled()) {
                imgChatVoice.setImageResource(R.drawable.btn_keyboard_36);
            }
            tvName.setText(title);
            ImageUtil.setCircleImage(UserSessionState.getInstance().getHead(), ivMe);
            requestUserDetail();
            messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
            // Loads the latest 10 messages of this private conversation. The -1 is passed as the
            // starting message id.
            loadHistoryMessages();

            requestIntimacyInfo();

            // Positions the call tip about a fifth across the screen. For example, a 1080 px wide
            // screen gives 1080 / 5 - 10 = 206 px of left margin, with 54 dp of bottom margin.
            int leftMargin = DisplayUtils.getScreenWidth(this) / 5 - 10;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) callFreeTipImg.getLayoutParams();
            lp.setMargins(leftMargin, 0, 0, DisplayUtils.dip2px(this, 54));
        }
    }

    /**
     * Runs only once, while tipAnimator1 is null. It builds six translationY steps (0 to 10 dp
     * over 375 ms, then to 5, 8, 5, 9 and back to 0 dp over 170, 170, 125, 125 and 210 ms), each
     * tagged with its index for TipAnimationListener, and starts only the first.
     */
    private void showNewComerCards() {
        if (tipAnimator1 == null) {
            callFreeTipImg.setVisibility(View.VISIBLE);
            tipAnimator1 = createTipAnimator(1, 0, DisplayUtils.dip2px(this, 10), 375);
            tipAnimator2 = createTipAnimator(2, DisplayUtils.dip2px(this, 10), DisplayUtils.dip2px(this, 5), 170);
            tipAnimator3 = createTipAnimator(3, DisplayUtils.dip2px(this, 5), DisplayUtils.dip2px(this, 8), 170);
            tipAnimator4 = createTipAnimator(4, DisplayUtils.dip2px(this, 8), DisplayUtils.dip2px(this, 5), 125);
            tipAnimator5 = createTipAnimator(5, DisplayUtils.dip2px(this, 5), DisplayUtils.dip2px(this, 9), 125);
            tipAnimator6 = createTipAnimator(6, DisplayUtils.dip2px(this, 9), 0, 210);
            tipAnimator1.start();
        }
    }

    /**
     * A missing gender defaults to 1, so such a user is treated as male.
     */
    private boolean isLoginUserMale() {
        return UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1;
    }

    private ObjectAnimator createTipAnimator(int i, float start, float end, int time) {
        ObjectAnimator tiTipAnimator = ObjectAnimator.ofFloat(callFreeTipImg,
                "translationY", start, end);
        tiTipAnimator.addListener(new TipAnimationListener(this, i));
        tiTipAnimator.setDuration(time);
        tiTipAnimator.setInterpolator(new LinearInterpolator());
        return tiTipAnimator;
    }

    /**
     * Bottom dialog with video call, voice call and cancel actions. The voice option goes through
     * a permission listener.
     */
    private void showCallOptionsDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_call_options).setConvertListener(new FakeConversationExtraHolder(this) {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.getView(R.id.fl_video_call).setOnClickListener(new FakeConversationExtraDialogListener(this, dialog));
                holder.getView(R.id.fl_voice_call).setOnClickListener(new FakeConversationPermissionDialogListener(this, dialog));
                holder.getView(R.id.tv_cancel).setOnClickListener(new FakeConversationDismissListener(this, dialog));
            }
        }).setGravity(Gravity.BOTTOM).show(getSupportFragmentManager());
    }

    /**
     * Copies name, uid, head and gender from userBaseInfo, so it needs a completed 1010 reply.
     */
    public void startVideoCall() {
        Intent intent = new Intent(this, CallMainActivity.class);
        intent.putExtra("fromAsk", true);
        UserBaseInfo info = new UserBaseInfo();
        info.setName(userBaseInfo.getName());
        info.setUid(userBaseInfo.getUid());
        info.setHead(userBaseInfo.getHead());
        info.setGender(userBaseInfo.getGender());
        intent.putExtra("userBaseInfo", info);
        startActivity(intent);
    }

    public void startVoiceCall() {
        Intent intent = new Intent(this, VoiceMainActivity.class);
        intent.putExtra("fromAsk", true);
        UserBaseInfo info = new UserBaseInfo();
        info.setName(userBaseInfo.getName());
        info.setUid(userBaseInfo.getUid());
        info.setHead(userBaseInfo.getHead());
        info.setGender(userBaseInfo.getGender());
        intent.putExtra("userBaseInfo", info);
        startActivity(intent);
    }

    /**
     * Already followed sends action 1016 with flag 0, otherwise action 1015 with flag 1. The reply
     * reaches handleMessage 1000 ms later, which flips the flag and the fan count.
     */
    public void toggleFollow() {
        if (userDetailInfo == null) {
            ErliaoApplication.getInstance().showToast("请刷新数据后再操作");
        } else {
            //关注/取消关注
            BaseRequest request = new ResponseDispatcher(this, ApiUrls.followUrl, userDetailInfo.isFollowFlag() ? 1016 : 1015);
            HashMap<String, Object> map = new HashMap<>();
            map.put("uid", getUserId2());
            map.put("loginKey", getLoginKey());
            map.put("tid", userBaseInfo.getUid());
            map.put("flag", userDetailInfo.isFollowFlag() ? 0 : 1);
            request.send(map, 0, null);
        }
    }

    /**
     * True shows the followed label and hides the plus icon. False shows the follow label and
     * icon.
     */
    public void updateFollowView(boolean b) {
        if (b) {
            follow_img.setVisibility(View.GONE);
            tv_follow.setText("已关注");
        } else {
            follow_img.setVisibility(View.VISIBLE);
            tv_follow.setText("关注");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes intimacy each time the screen returns to the foreground.
        requestChatInfo();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press while the emoji panel is open only closes the panel and stops there, so the
        // activity stays open.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            if (faceOperationRl.getVisibility() == View.VISIBLE) {
                faceOperationRl.setVisibility(View.GONE);
                return false;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * On versions below Lollipop, only the compat call runs. Otherwise the filler view's height is
     * set to the status bar height.
     */
    public void setStatusBar(boolean b) {
        StatusBarCompat.compat(this, b);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View v = findViewById(R.id.fill_view);
        if (null != v) {
            v.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
        }
    }

    @Override
    public void handleErrorInfo(final String url, final Object jsonObject, final int action, final int type, final int special, final int retCode) {
        super.handleErrorInfo(url, jsonObject, action, type, special, retCode);
        // After the base handling, the failed action, type and url are handed to
        // FakeConversationSendRunnable on the UI thread.
        runOnUiThread(new FakeConversationSendRunnable(this,type, action, url));
    }

    @Override
    public void handleResult(Object arg0, Object arg1, Object arg2, Object arg3, int action, int special,
                             int retCode, int pageIndex) {
        // Most codes treat a null payload as fatal, showing a toast and finishing. Otherwise the
        // payload is reposted to the handler under the same code, so handleMessage does all view
        // work.
        switch (action) {
            case 2048://语音
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 2048;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 2016://消息
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 2016;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 2049://聊天配置
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 2049;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 2050:
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 2050;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 1015:
                // Follow and unfollow replies carry no payload to check. They are delivered after
                // a 1000 ms delay.
                handler.sendEmptyMessageDelayed(1015, 1000);
                break;
            case 1016:
                handler.sendEmptyMessageDelayed(1016, 1000);
                break;

            case 2059:
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 2059;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 2065:
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 2065;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 1913:
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 1913;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 1010: //用户详情
                if (arg0 == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = 1010;
                    message.obj = arg0;
                    handler.sendMessage(message);
                }
                break;
            case 2060:
                // Action 2060 just reloads the profile.
                requestUserDetail();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1010://用户详情
                if (msg.obj == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    userDetailInfo = (UserDetailInfo) msg.obj;
                    // Refreshes the IM layer's cached name and avatar for this user.
                    if (userDetailInfo.getUser() != null) {
                        IMUtil.refreshUserInfo(userDetailInfo.getUser().getUid(), userDetailInfo.getUser().getName(), userDetailInfo.getUser().getHead());
                    }
                    // The friend bar is only updated when friend applications are enabled in the
                    // config.
                    if (SystemConfigManager.getFriendApplyState() == 1) {
                        switch (userDetailInfo.getFriendFlag()) {
                            case -1:
                                if (isMaleUser) {
                                    tv_text_tip.setText("加好友永久免费发文字消息");
                                    tvAddFriend.setText("加好友|" + userDetailInfo.getFriendPriceStr() + "钻");
                                } else {
                                    tv_text_tip.setText("加好友永久免费发文字消息");
                                    tvAddFriend.setText("加好友");
                                }
                                break;
                            case 0:
                                tv_text_tip.setText("加好友永久免费发文字消息");
                                tvAddFriend.setText("申请中");
                                break;
                            case 1:
                                rlAddFriend.setVisibility(View.GONE);
                                break;
                            case 2:
                                if (isMaleUser) {
                                    tv_text_tip.setText("对方请求添加您为好友");
                                    tvAddFriend.setText("同意|" + userDetailInfo.getFriendPriceStr());
                                } else {
                                    tv_text_tip.setText("对方请求添加您为好友");
                                    tvAddFriend.setText("同意");
                                }
                                break;
                        }
                    }
                    // A uid of 0 is treated as no user, in which case userBaseInfo keeps its
                    // previous value.
                    if (userDetailInfo.getUser() != null && userDetailInfo.getUser().getUid() != 0) {
                        userBaseInfo = userDetailInfo.getUser();
                        // The city is shown only when the other user's gender is 1.
                        if (userBaseInfo.getGender() == 1) {
                            tvLocation.setText(userBaseInfo.getCity());
                            tvLocation.setVisibility(View.VISIBLE);
                        }
                        tvAge.setText(String.valueOf(userBaseInfo.getAge()));
                        updateFollowView(userDetailInfo.isFollowFlag());
                        ImageUtil.setCircleImage(userBaseInfo.getHead(), ivOther);
                        if (userBaseInfo != null && !TextUtils.isEmpty(userBaseInfo.getHead())) {
                            Glide.with(this).load(userBaseInfo.getHead()).into(cirUser);
                        }
                    }
                    if (userDetailInfo.getIntimacyInfo() != null) {
                        tvIntimacyValue.setText(userDetailInfo.getIntimacyInfo().getIntimacyText());
                        // Zero intimacy shows the grey static icon and grey text. Any other value
                        // shows the animated icon and red text, as the 2065 branch does.
                        if(userDetailInfo.getIntimacyInfo().getIntimacy() == 0){
                            ivBlackIntimacy.setVisibility(View.VISIBLE);
                            sivIntimacy.setVisibility(View.GONE);
                            tvIntimacyValue.setTextColor(Color.parseColor("#555555"));
                        }else {
                            ivBlackIntimacy.setVisibility(View.GONE);
                            sivIntimacy.setVisibility(View.VISIBLE);
                            tvIntimacyValue.setTextColor(Color.parseColor("#FF4956"));
                        }
                    }
                    if (userDetailInfo.getPhoteList() != null && userDetailInfo.getPhoteList().size() > 0) {
                        List<SimpleDraweeView> svdList = new ArrayList<>();
                        svdList.add(simpleDraweeView1);
                        svdList.add(simpleDraweeView2);
                        svdList.add(simpleDraweeView3);
                        svdList.add(simpleDraweeView4);
                        // At most four photos are shown. With six photos, only indexes 0 to 3
                        // load, each opening the viewer at its index.
                        for (int i = 0; i < userDetailInfo.getPhoteList().size() && i < 4; i++) {
                            ImageUtil.loadWebpImage(userDetailInfo.getPhoteList().get(i).getPic(), svdList.get(i));
                            svdList.get(i).setOnClickListener(new PhotoItemClickListener(this, i));
                        }
                    }
                    if (userDetailInfo.isNewComerCardFlag()) {
                        showNewComerCards();
                    } else {
                        hideCallFreeTip();
                    }
                    // Status 0 marks the user as online.
                    if (userDetailInfo != null && userDetailInfo.getUser() != null && userDetailInfo.getUser().getStatus()==0){
                        ivOnlineStatus.setVisibility(View.VISIBLE);
                    }else{
                        ivOnlineStatus.setVisibility(View.GONE);
                    }
                }
                break;
            case 2059:
                // A friend request was sent. The flag is set to pending locally, then the profile
                // and intimacy are reloaded.
                closeLoadingDelayed();
                ErliaoApplication.getInstance().showToast("发送添加好友请求成功");
                userDetailInfo.setFriendFlag(0);
                requestUserDetail();
                requestChatInfo();
                break;
            case 1015://关注用户
                // Local bump only. The fan count is not refetched.
                userBaseInfo.setFansNum(userBaseInfo.getFansNum() + 1);
                userDetailInfo.setFollowFlag(true);
                updateFollowView(true);
                ErliaoApplication.getInstance().showToast("关注成功");
                break;
            case 1016://取关用户
                userBaseInfo.setFansNum(userBaseInfo.getFansNum() - 1);
                userDetailInfo.setFollowFlag(false);
                updateFollowView(false);
                ErliaoApplication.getInstance().showToast("取消关注成功");
                break;
            case 2049:
                // An unparsable config leaves systemConfig null and changes no views.
                systemConfig = GsonTools.fromJson((String) msg.obj, SystemConfig.class);
                if (systemConfig == null) {
                    return;
                }
                SystemConfigManager.setConfig(systemConfig);
                // A non-empty remind text shows the tip bar, and an empty one hides it.
                if (!TextUtils.isEmpty(systemConfig.getChatPageRemind())) {
                    rl_tips.setVisibility(View.VISIBLE);
                    tv_tip.setText(systemConfig.getChatPageRemind());
                } else {
                    rl_tips.setVisibility(View.GONE);
                }
                break;
            case 2050:
                List<UserStatus> list = (List<UserStatus>) msg.obj;
                // Only the first status entry is checked. Status 0 shows the online icon, and an
                // empty or null list hides it.
                if(list != null && !list.isEmpty() && list.get(0).getStatus() == 0){
                    ivOnlineStatus.setVisibility(View.VISIBLE);
                }else {
                    ivOnlineStatus.setVisibility(View.GONE);
                }
                break;
            case 2065://根据亲密度显示对应状态
                intimacyInfo = (IntimacyInfo) msg.obj;
                if (null != intimacyInfo) {
                    tvIntimacyValue.setText(intimacyInfo.getIntimacyText());
                    if (intimacyInfo.getIntimacy() == 0){
                        ivBlackIntimacy.setVisibility(View.VISIBLE);
                        sivIntimacy.setVisibility(View.GONE);
                        tvIntimacyValue.setTextColor(Color.parseColor("#555555"));
                    }else {
                        ivBlackIntimacy.setVisibility(View.GONE);
                        sivIntimacy.setVisibility(View.VISIBLE);
                        tvIntimacyValue.setTextColor(Color.parseColor("#FF4956"));
                    }
                }
                break;
            case 1913:
                if (msg.obj != null) {
                    chatMessageTipInfo = (ChatMessageTipInfo) msg.obj;
                    // Stores the notices list from the reply. A null reply clears the tip info so
                    // refreshTipView hides all tips.
                    AppConfigSharedPreferences.setGuideUrl(this, chatMessageTipInfo.getAnchorNoticesList());
                } else {
                    chatMessageTipInfo = null;
                }
                refreshTipView();
                break;
            case 2048:
                // A false reply means a new chat. The greeting dialog then opens and cannot be
                // dismissed by tapping outside.
                if (!(boolean) msg.obj) {
                    voiceGreetDialog = VoiceGreetBottomDialog.get().setContext(this)
                            .setUid(getUserId2()).setTid(Long.valueOf(targetId))
                            .setType(1).setOnVoiceGreetListener(new VoiceGreetDismissListener(this))
                            .setOutCancel(false).show(getSupportFragmentManager());
                }
                break;
            case 3:
                // One countdown tick. For example, from 3 the ticks give 2, 1 and 0, and at 0
                // updateCountDown hides the tip and no further tick is scheduled.
                countDownTime--;
                updateCountDown();
                if (countDownTime > 0) {
                    handler.sendEmptyMessageDelayed(3, 1000);
                }
                break;
            case 3000:
                GifCustomMessage gifCustomMessage = (GifCustomMessage) msg.obj;
                // Gift animations play only for gift messages whose fromRoom is 0.
                if (gifCustomMessage.getFromRoom() == 0)
                    showGiftAnimation(gifCustomMessage.getUrl(), gifCustomMessage.getTime());
                break;
            case 2016:
                // Each send reply refreshes intimacy before the content goes out with the returned
                // message id.
                requestChatInfo();
                String msgId = (String) msg.obj;
                if (sendType == 1) {//文字
                    // The text is read from the box when the reply arrives, then the box is
                    // cleared and the button re-enabled.
                    IMUtil.sendTextMessage(messageEt.getText().toString(), targetId, msgId);
                    btnSendMsg.setEnabled(true);
                    messageEt.setText("");
                } else if (sendType == 2) {//语音
                    IMUtil.sendVoiceMessage(voicePath, targetId, voiceDuration, msgId);
                } else if (sendType == 3) {//打招呼语音
                    // A greeting voice is sent only while the greeting dialog reference exists.
                    if (null != voiceGreetDialog) {
                        IMUtil.sendVoiceMessage(voicePath, targetId, voiceDuration, msgId);
                    }
                } else if (sendType == 4) {//图片
                    IMUtil.sendImageMessage(imagePath, targetId, msgId);
                }
                break;
        }
    }

    /**
     * Queues the download into the app's external Downloads folder under a fixed file name. A
     * Timer then runs DownloadStatusPoller every 1000 ms with a query filtered to this download's
     * id, and the poller is given the timer.
     */
    final void downloadVoice(String url) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "chatVoiceDownload");
        long reference = downloadManager.enqueue(request);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(reference);

        final Timer timer = new Timer();
        timer.schedule(new DownloadStatusPoller(this,downloadManager,query,timer), 0, 1000);
    }

    /**
     * The dialog is built once and not shown if the activity is finishing.
     */
    final void showRechargeDialog() {
        if (null == rechargeDialog)
            rechargeDialog = new CommDialog(this);
        if (!isFinishing())
            rechargeDialog.showRechargeComm(new RechargeButtonClickListener(this), "余额不足是否前往充值", new RechargeCancelListener(this), "取消", "充值", null, false);
    }

    /**
     * Chooses one tip from chatMessageTipInfo. An active countdown takes priority, then the
     * newcomer tip, then the auth tip, and with none of these the bar stays hidden.
     */
    private void refreshTipView() {
        if (chatMessageTipInfo == null) {
            tipLl.setVisibility(View.GONE);
            tip_tv_2.setVisibility(View.GONE);
            count_down_tv.setVisibility(View.GONE);
            return;
        } else {
            // Removes any pending tick first, so a new reply does not start a second countdown
            // running alongside the old one.
            handler.removeMessages(3);
            countDownTime = chatMessageTipInfo.getCountDownTime();
            if (countDownTime > 0) {
                tipLl.setVisibility(View.GONE);
                tip_tv_2.setVisibility(View.VISIBLE);
                count_down_tv.setVisibility(View.VISIBLE);
                // Falls back to a built-in missed-call message when the reply has none.
                tip_tv_2.setText(chatMessageTipInfo.getMissedTips() != null ? chatMessageTipInfo.getMissedTips() : "有未接听通话，在24小时内回拨，不会影响接通率");
                updateCountDown();
                handler.sendEmptyMessageDelayed(3, 1000);
            } else {
                tip_tv_2.setVisibility(View.GONE);
                count_down_tv.setVisibility(View.GONE);
                tipLl.setVisibility(View.GONE);
                // The newcomer tip wins over the auth tip when both are non-blank. Each sets its
                // own button label and click listener.
                if (!StringUtils.isBlank(chatMessageTipInfo.getNewComerTips())) {
                    tipLl.setVisibility(View.VISIBLE);
                    auth_tv.setText("马上使用");
                    tip_tv_1.setText(chatMessageTipInfo.getNewComerTips());
                    auth_tv.setOnClickListener(new FakeConversationDefaultClickListener(this));
                } else if (!StringUtils.isBlank(chatMessageTipInfo.getAuthTips())) {
                    tipLl.setVisibility(View.VISIBLE);
                    auth_tv.setText("立即认证");
                    tip_tv_1.setText(chatMessageTipInfo.getAuthTips());
                    auth_tv.setOnClickListener(new AuthGuideClickListener(this));
                }
            }
        }
    }

    /**
     * Opens the picture library only after storage permission, through the callback.
     */
    final void chooseLocalPicture() {
        PermissionRequester.requestStorage(this, new LibraryPhotoPermissionCallback(this, this));
    }

    private void loadHistoryMessages() {
        IMUtil.getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1,
                10, new FakeConversationHistoryCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picker result. Null data or a null URI returns quietly. Otherwise the photo goes to
            // crop, which reports back under request 1309.
            case 1001: {
                //加个判断，看data是否为空，避免造成程序崩溃
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                photoUtil.cropPhotoOrUpload(uri, this);
                break;
            }
            case 1309:
                // Only result code 1310 carries a cropped image path in the info extra. An empty
                // path shows a toast and sends nothing.
                if (resultCode == 1310) {
                    sendType = 4;
                    imagePath = data.getStringExtra("info");
                    if (TextUtils.isEmpty(imagePath)) {
                        ErliaoApplication.getInstance().showToast("图片发送失败，请重新尝试");
                        return;
                    }
                    requestSendMessage();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the active-chat marker set in onCreate.
        ErliaoApplication.getInstance().lastActiveTime = 0;
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        // Every event refreshes intimacy first, whatever its code.
        requestChatInfo();
        switch (message.getMessageEventCode()) {
            case 4:
                requestUserDetail();
                break;
            case 44:
                GiftInfo giftInfo = (GiftInfo) message.getMessageEventData();
                showGiftAnimation(giftInfo.getGifUrl(), giftInfo.getGifTime());
                break;
            case 45:
                MessageInfo messageInfo = (MessageInfo) message.getMessageEventObject();
                // Gift message events play only if they involve this chat partner and the user is
                // not in a room.
                if (messageInfo.getFromUid() == Long.valueOf(targetId) || messageInfo.getToUid() == Long.valueOf(targetId)) {
                    if (!TextUtils.isEmpty(messageInfo.getGiftUrl())) {
                        if (!ErliaoApplication.getInstance().isInRoom()) {
                            showGiftAnimation(messageInfo.getGiftUrl(), messageInfo.getGiftTime());
                        }
                    }
                }
                break;
            case 46:
                CommTool.closeKeyBord(this, messageEt);
                if (null == sendGiftDialog)
                    sendGiftDialog = new SendGiftDialog(this, Long.valueOf(targetId), new GiftSendListener(this), -1, null);
                sendGiftDialog.showSendGiftDialog();
                break;
            case 47: //视频通话
                startVideoCall();
                break;
        }
    }

    /**
     * On first use, adds a full-width animation view to parent_ll, built with the application
     * context. Each call queues one animation with its url and time.
     */
    final void showGiftAnimation(String url, int time) {
        if (giftAnimateView == null) {
            giftAnimateView = new BigGiftAnimateView(ErliaoApplication.getInstance().getApplicationContext());
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            parent_ll.addView(giftAnimateView, relParams);
        }
        giftAnimateView.addAnimationData(url, time);
    }

    /**
     * Formats the remaining time through TimeUtils. At zero or below, it hides both countdown
     * views instead.
     */
    private void updateCountDown() {
        if (countDownTime > 0) {
            count_down_tv.setText("倒计时  " + TimeUtils.showTime((int) countDownTime));
        } else {
            tip_tv_2.setVisibility(View.GONE);
            count_down_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a null list. Otherwise it collects each photo's pic url and opens the
     * viewer at the given url.
     */
    final void browseImages(String url, List<PhotoInfo> list) {
        if (list == null) return;
        ArrayList<String> pictures = new ArrayList<>();
        for (PhotoInfo photo : list)
            pictures.add(photo.getPic());
        Intent intent = new Intent(this, BrowseImgActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("list", pictures);
        startActivity(intent);

    }

    /**
     * Inserts a face code into the message box and re-renders smiley spans.
     */
    public void insertEmoji(String faceCode) {

        // Blank or whitespace-only text is replaced by the face alone, with the cursor at the end.
        if (messageEt.getText().toString().trim().equals("")) {
            messageEt.setText(faceUtil.addSmileySpans(faceCode));
            Editable editable = messageEt.getText();
            Selection.setSelection(editable, editable.length());
        } else {
            int index = messageEt
                    .getSelectionStart(); // 获取光标所在位置
            Editable edit = messageEt.getEditableText();//获取EditText的文字
            // A cursor at or past the end, or none (negative), appends the code to the end of the
            // text and moves the cursor there.
            if (index < 0 || index >= edit.length()) {
                messageEt.setText(faceUtil.addSmileySpans( messageEt.getText().toString()  + faceCode));
                Editable editable = messageEt.getText();
                Selection.setSelection(editable, editable.length());
            } else {
                // Mid-text insert. For example, with "ab", the cursor at 1 and code "[x]", the
                // text becomes "a[x]b" and the cursor moves to 1 + 3 = 4.
                edit.insert(index, faceCode);// 光标所在位置插入文字
                messageEt.setText(faceUtil.addSmileySpans(messageEt.getText()));// 将这些EditText的文字设置到编辑框中
                Selection.setSelection(messageEt.getText(), index + faceCode.length()); // 光标定位
            }
        }
    }
}
