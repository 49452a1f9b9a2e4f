/*
 * Shows one user's profile page: a square photo pager, name, avatar, online status, a voice intro,
 * a two-column grid of details and a gift strip, with follow, report/block, edit, chat and call
 * actions. Data comes from requestUserDetail on every resume, and its reply arrives in
 * onHandleMessage as code 1010, which stores userDetailInfo and userBaseInfo and then renders the
 * page through renderUser. Follow and block requests send codes 1015/1016 and 1032/1033, and their
 * replies update the cached userDetailInfo and the icons. Most actions read userDetailInfo, so
 * they only work once the first 1010 reply has been handled. isSelf switches the page between an
 * editable view of one's own profile and the view of another user.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.adapter.UserDetailInfoAdapter;
import com.live.android.erliaorio.adapter.UserGiftAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;
import com.live.android.erliaorio.widget.AutoViewPager;
import com.live.android.erliaorio.widget.MySwipeRefreshLayout;
import com.live.android.erliaorio.widget.ScrollViewExt;
import com.live.android.erliaorio.widget.UserInfoBottomView;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.nineoldandroids.animation.ObjectAnimator;

public class UserDetailActivity extends BaseActivity {

    AutoViewPager scrollImage;
    ImageButton backImg;
    ImageButton moreImg;
    FrameLayout topContentFl;
    FrameLayout topBarFl;
    TextView empty_tv;
    CircleImageView civAvatar;
    TextView nameTv;
    TextView nameTvHide;
    ImageView genderAgeImg;
    ImageView statusImg;
    TextView tvVoiceLength;
    TextView tvLocation;
    ImageView ivVip;
    ImageView ivRealman;
    FrameLayout genderAgeFl;
    TextView aboutTv;
    FrameLayout backGroundView;
    ImageButton backBlackImg;
    ImageButton moreBlackImg;
    ImageView followImg;
    ImageView callFreeTipImg;
    RecyclerView detailInfoRv;
    MySwipeRefreshLayout swipeRefreshLayout;
    ScrollViewExt scrollViewExt;
    LinearLayout pageControlView;
    LinearLayout giftLl;
    RecyclerView giftRv;
    LinearLayout priceLl;
    TextView priceTv;
    TextView priceDecTv;
    FrameLayout flVoice;
    ImageView voiceImg;
    ImageView head_img;
    TextView more_tv;
    UserInfoBottomView userBottomView;
    private Typeface numberTypeface;
    /**
     * Whether the voice intro is playing. The voice click, onPause and updateVoiceAnimation all
     * share it, so it must be flipped before the animation is redrawn.
     */
    boolean isVoicePlaying;
    private UserDetailInfoAdapter detailAdapter;
    /**
     * Keys in display order for the detail grid. buildInfoList replaces this and infoValues with
     * new instances, so the adapter must be given the new ones through its setters.
     */
    private List<String> infoKeys = new ArrayList<>();
    private Map<String, String> infoValues = new HashMap<>();
    private UserGiftAdapter giftAdapter;
    UserBaseInfo userBaseInfo;
    CommDialog commDialog;
    CommListViewDialog listDialog;
    UserDetailInfo userDetailInfo;
    /**
     * Profile owner's uid from the intent extras, or -1 when the extra is absent; it is compared
     * with the logged-in uid to derive isSelf.
     */
    private long targetUid;
    private boolean isMale;
    private VoicePlayerUtils voicePlayer;
    /**
     * Only set in refreshVoiceState when the user has no voice recording; nothing shown here reads
     * it.
     */
    private boolean hasAutoPlayedVoice;
    private boolean isSelf;
    /**
     * More-menu items for a non-male target who is not blocked; the second item starts a block.
     */
    private String[] reportOrBlockItems = {"举报", "拉黑"};
    /**
     * More-menu items for a non-male target already blocked; the second item removes the block.
     */
    private String[] reportOrUnblockItems = {"举报", "取消拉黑"};
    /**
     * More-menu items for a target with gender 1, who gets no block option.
     */
    private String[] reportOnlyItems = {"举报"};
    ReportDialog reportDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);
        StatusBarCompat.compat(this); // android 沉浸式状态栏
        StatusBarCompat.setStatusBarFontDark(true,this);
        userBaseInfo = (UserBaseInfo) getIntent().getExtras().get("userBaseInfo");
        targetUid = getIntent().getExtras().getLong("uid", -1);
        numberTypeface = Typeface.createFromAsset(ErliaoApplication.getInstance().getAssets(), "fonts/D-DINCondensed.otf");
        initHandler();
        onBaseReady();
        isSelf = targetUid == getUserId2();
        voicePlayer = new VoicePlayerUtils();
        voicePlayer.setCompletionListener(new PlayCompletionListener(this));
        voicePlayer.setErrorListener(new PlayErrorListener(this));
        if (!isSelf)
            requestUserStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestUserDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isVoicePlaying){
            isVoicePlaying = false;
            voicePlayer.stopPlay();
            updateVoiceAnimation();
        }
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        priceTv.setTypeface(numberTypeface);
        UserDetailGridManager gm = new UserDetailGridManager(this, this, 2);
        detailInfoRv.setLayoutManager(gm);
        detailInfoRv.setNestedScrollingEnabled(false);
        detailInfoRv.setHasFixedSize(true);
        detailInfoRv.setFocusableInTouchMode(false);
        detailAdapter = new UserDetailInfoAdapter(infoKeys, infoValues, this);
        detailInfoRv.setAdapter(detailAdapter);
        giftRv.setLayoutManager(new UserDetailSpanManager(this, this, 5));
        giftRv.setNestedScrollingEnabled(false);
        giftRv.setHasFixedSize(true);
        giftRv.setFocusableInTouchMode(false);
        giftAdapter = new UserGiftAdapter(this, screenWidth);
        giftRv.setAdapter(giftAdapter);
        swipeRefreshLayout.setOnRefreshListener(new UserDetailRefreshListener(this));
        scrollImage.setJumpClickListener(new UserDetailJumpListener(this));
    }

    @Override
    public void onEvent(MessageEvent msgEvent) {
        super.onEvent(msgEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scrollImage.stopTimer();
        hideNewComerTip();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (isFinishing()) {
            return;
        }
        if (msg == null)
            return;
        switch (msg.what) {
            // Generic failure: clears the loading state and the pull-to-refresh spinner, then
            // shows the message text carried in msg.obj.
            case 100000:
                resetLoadingState();
                swipeRefreshLayout.setRefreshing(false);
                String msgStr = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(msgStr);
                break;
            // Profile reply. A null object or a user with uid 0 is treated as bad data and closes
            // the page; otherwise the user object replaces the one passed in the intent.
            case 1010:
                swipeRefreshLayout.setRefreshing(false);
                Object obj = msg.obj;
                if (obj == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    userDetailInfo = (UserDetailInfo) obj;
                    if (userDetailInfo.getUser() == null || userDetailInfo.getUser().getUid() == 0) {
                        ErliaoApplication.getInstance().showToast("用户基础数据返回错误");
                        finish();
                    } else {
                        userBaseInfo = userDetailInfo.getUser();
                        // Caches one's own profile locally so other screens see the fresh data.
                        if (isSelf){
                            UserInfoSharedPreference.saveUserInfoMe(this, userDetailInfo);
                        }
                        renderUser();
                        refreshVoiceState();
                    }
                }
                LogDataUtils.printlnData("" + System.currentTimeMillis());
                break;
            // Follow succeeded: bumps the cached fan count by one and flips the follow flag so the
            // next toggleFollow sends an unfollow. This relies on userDetailInfo being set, which
            // toggleFollow checks before sending.
            case 1015:
                UserBaseInfo userBaseInfo = this.userBaseInfo;
                userBaseInfo.setFansNum(userBaseInfo.getFansNum() + 1);
                userDetailInfo.setFollowFlag(true);
                updateFollowIcon(true);
                ErliaoApplication.getInstance().showToast("关注成功");
                break;
            // Unfollow succeeded: the mirror of 1015, lowering the fan count by one and clearing
            // the flag.
            case 1016:
                UserBaseInfo userBaseInfo2 = this.userBaseInfo;
                userBaseInfo2.setFansNum(userBaseInfo2.getFansNum() - 1);
                userDetailInfo.setFollowFlag(false);
                updateFollowIcon(false);
                ErliaoApplication.getInstance().showToast("取消关注成功");
                break;
            // Block succeeded; the flag decides whether the more menu offers block or unblock next
            // time.
            case 1032:
                ErliaoApplication.getInstance().showToast("拉黑成功");
                userDetailInfo.setPullblackFlag(true);
                break;
            case 1033:
                ErliaoApplication.getInstance().showToast("取消成功");
                userDetailInfo.setPullblackFlag(false);
                break;

        }
    }

    private void requestUserStatus() {
        // Sent only for other users, with just the target uid as parameter.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.updateUserUrl, 2079);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tid", targetUid);
        request.send(params, 0, null);
    }

    /**
     * When the user has a voice clip, redraws the voice icon to match isVoicePlaying; when there
     * is none, it only marks hasAutoPlayedVoice.
     */
    private void refreshVoiceState() {
        if (StringUtils.isBlank(userBaseInfo.getVoice())) {
            if (!this.hasAutoPlayedVoice) {
                this.hasAutoPlayedVoice = true;
            }
        } else {
            updateVoiceAnimation();
        }
    }

    /**
     * Dispatches view clicks by view id; the white and black back/more buttons share handlers
     * because they are the two variants of the same toolbar.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.back_black_img:
                finish();
                break;
            case R.id.more_img:
            case R.id.more_black_img:
                // Both branches below need the loaded profile, so the action is refused until a
                // 1010 reply has arrived.
                if (userDetailInfo == null) {
                    ErliaoApplication.getInstance().showToast("请刷新数据后再操作");
                    return;
                }
                if (isSelf) {
                    Intent intent = new Intent(this, UserInfoEditActivity.class);
                    intent.putExtra("userBaseInfo", userBaseInfo);
                    intent.putExtra("urls", (Serializable) userDetailInfo.getPhoteList());
                    startActivity(intent);
                } else {
                    if (listDialog == null) {
                        listDialog = new CommListViewDialog(this);
                    }
                    listDialog.setOnitemClick(itemClickListener);
                    // Gender 1 gets the report-only menu; other users get report plus block or
                    // unblock chosen from the cached pullblack flag.
                    if (userBaseInfo.getGender() == 1) {
                        listDialog.showDialogList(reportOnlyItems, null);
                    } else {
                        listDialog.showDialogList(userDetailInfo.isPullblackFlag()
                                ? reportOrUnblockItems : reportOrBlockItems, null);
                    }
                }
                break;
            case R.id.more_tv:
                Intent intent = new Intent(this, UserGiftListActivity.class);
                // Passes the profile owner's uid from the loaded data, not targetUid, to the full
                // gift list.
                intent.putExtra("tid", userBaseInfo.getUid());
                startActivity(intent);
                break;
            case R.id.fl_voice:
                // Toggles playback. Starting only hands the voice URL to the player; completion
                // and error are reported through the listeners set in onCreate.
                if (isVoicePlaying) {
                    isVoicePlaying = false;
                    voicePlayer.stopPlay();
                    updateVoiceAnimation();
                } else {
                    isVoicePlaying = true;
                    voicePlayer.setData(userBaseInfo.getVoice());
                    updateVoiceAnimation();
                }
                break;
            case R.id.follow_img:
                toggleFollow();
                break;
        }
    }

    /**
     * Sends follow or unfollow based on the cached flag. Example: if isFollowFlag() is true, the
     * request uses code 1016 and flag 0; if false, it uses 1015 and flag 1. The flag in
     * userDetailInfo only changes when the reply is handled.
     */
    public void toggleFollow() {
        if (userDetailInfo == null) {
            ErliaoApplication.getInstance().showToast("请刷新数据后再操作");
            return;
        }
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.followUrl, userDetailInfo.isFollowFlag()
                ? 1016 : 1015);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("tid", userBaseInfo.getUid());
        params.put("flag", userDetailInfo.isFollowFlag() ? 0 : 1);
        request.send(params, 0, null);

    }

    /**
     * Builds one vertical step of the new-comer tip bounce on callFreeTipImg. The flag number goes
     * to UserDetailCallback, which is told which of the six steps ended.
     */
    private ObjectAnimator createTipAnimator(final int flag, float start, float end, int duration) {
        ObjectAnimator mValueAnimator = ObjectAnimator.ofFloat(callFreeTipImg, "translationY", start, end);
        mValueAnimator.addListener(new UserDetailCallback(this,flag));
        mValueAnimator.setDuration(duration);
        mValueAnimator.setInterpolator( new LinearInterpolator());
        return mValueAnimator;
    }

    /**
     * The six bounce steps; they are all null until showNewComerTip first runs, and tipAnimator1
     * doubles as the marker that they were built.
     */
    ObjectAnimator tipAnimator1;
    ObjectAnimator tipAnimator2;
    ObjectAnimator tipAnimator3;
    ObjectAnimator tipAnimator4;
    ObjectAnimator tipAnimator5;
    ObjectAnimator tipAnimator6;

    /**
     * Runs only when the tip is hidden and the bottom action bar is visible, and only once per
     * activity because tipAnimator1 stays set. It builds six steps, 0→10→5→8→5→9→0 dp, lasting
     * 375+170+170+125+125+210 = 1175 ms in all, and starts only the first.
     */
    private void showNewComerTip() {
        if (callFreeTipImg.getVisibility() != View.VISIBLE && userBottomView.getVisibility() == View.VISIBLE) {
            if (tipAnimator1 != null)
                return;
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
     * Hides the tip and cancels all six steps. The null check covers a tip made visible without
     * animators; any exception from a half-built set is swallowed.
     */
    private void hideNewComerTip() {
        try {
            if (callFreeTipImg.getVisibility() == View.VISIBLE) {
                callFreeTipImg.setVisibility(View.GONE);
                if (tipAnimator1 == null)
                    return;
                tipAnimator1.cancel();
                tipAnimator2.cancel();
                tipAnimator3.cancel();
                tipAnimator4.cancel();
                tipAnimator5.cancel();
                tipAnimator6.cancel();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The bottom action bar is hidden on one's own profile and shown with its actions bound to
     * this activity for others.
     */
    private void updateBottomView() {
        userBottomView.init(this);
        if (isSelf) {
            userBottomView.setVisibility(View.GONE);
        } else {
            userBottomView.setVisibility(View.VISIBLE);
            userBottomView.init(this);
        }
    }

    /**
     * Renders a loaded profile. isMale (gender 1) must be set first because bindUserInfo reads it.
     * For gender 1 the voice and VIP badge are hidden, and for others both are shown; the
     * real-person badge is hidden in both cases.
     */
    private void renderUser() {
        isMale = userBaseInfo.getGender() == 1;
        if (isMale) {
            flVoice.setVisibility(View.GONE);
            ivRealman.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            flVoice.setVisibility(View.VISIBLE);
            ivRealman.setVisibility(View.GONE);
            ivVip.setVisibility(View.VISIBLE);
        }
        layoutTopBar();
        bindUserInfo();
        requestFollowStatus();
        bindPhotos(userDetailInfo.getPhoteList());
        // A null gift list leaves the gift adapter with whatever it held before.
        if (userDetailInfo.getGiftList() != null) {
            giftAdapter.setGifts(userDetailInfo.getGiftList());
        }
        buildInfoList();
        // The tip's visibility follows the server flag on every reload, so a later reply without
        // the flag hides it again.
        if (userDetailInfo.isNewComerCardFlag()) {
            showNewComerTip();
        } else {
            hideNewComerTip();
        }
    }

    /**
     * Sizes the header. Since onCreate makes the status bar immersive, the top bar is 44 dp plus
     * the status bar height from Lollipop on, and just 44 dp below that.
     */
    private void layoutTopBar() {
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) topBarFl.getLayoutParams();
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            params3.height = DisplayUtils.dip2px(this, 44);
        } else {
            params3.height = DisplayUtils.dip2px(this, 44) + DisplayUtils.getStatusBarHeight();
        }
        topBarFl.setLayoutParams(params3);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topContentFl.getLayoutParams();
        // Makes the photo area a square as wide as the screen; e.g. a width of 1080 px gives a
        // 1080×1080 header.
        params.height = params.width = screenWidth;
        topContentFl.setLayoutParams(params);
        // Hands the scroll view the toolbar background and a threshold of one fifth of the screen
        // width (1080 → 216 px) that it uses for the toolbar's scroll effect.
        scrollViewExt.setTool_bar_rl(backGroundView, (int) (screenWidth / 5));
        updateActionButtons();
    }

    /**
     * On one's own profile the more buttons become edit buttons, matching onViewClicked's jump to
     * UserInfoEditActivity, and the follow button is hidden.
     */
    private void updateActionButtons() {
        if (isSelf) {
            moreBlackImg.setImageResource(R.drawable.btn_edit_black_24_normal);
            moreImg.setImageResource(R.drawable.btn_edit_white_24);
            followImg.setVisibility(View.GONE);
        } else {
            moreBlackImg.setImageResource(R.drawable.btn_more_black_normal);
            moreImg.setImageResource(R.drawable.btn_more_white);
            followImg.setVisibility(View.VISIBLE);
        }
        updateBottomView();
    }

    /**
     * Chooses the self-profile endpoint when the target is the logged-in user; both endpoints
     * reply under code 1010, so onHandleMessage handles them the same way.
     */
    void requestUserDetail() {
        LogDataUtils.printlnData("" + System.currentTimeMillis());
        BaseRequest request;
        if (getUserId2() == targetUid) {
            request = new ResponseDispatcher(this, ApiUrls.selfUserUrl, 1010);
        } else {
            request = new ResponseDispatcher(this, ApiUrls.userInfoUrl, 1010);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("tid", targetUid);
        request.send(params, 0, null);
    }

    /**
     * Checked icon means already following; the plain follow icon means not following.
     */
    public void updateFollowIcon(boolean followStatus) {
        if (followStatus) {
            followImg.setImageResource(R.drawable.icon_gouxuan_nor);
        } else {
            followImg.setImageResource(R.drawable.ic_follow);
        }
    }

    /**
     * When playing, swaps in the animated drawable and starts it; any failure of the drawable cast
     * or start is ignored, leaving the static background. When stopped, it shows the still frame.
     */
    final void updateVoiceAnimation(){
        if (isVoicePlaying){
            try{
                voiceImg.setBackgroundResource(R.drawable.icon_left_voice_white_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                animationDrawable.start();
            }catch (Exception ignored){}
        }else {
            voiceImg.setBackgroundResource(R.drawable.icon_left_voice_white_3);
        }
    }

    /**
     * Fills the header texts. nameTvHide gets the same name as nameTv so the collapsed toolbar can
     * show it.
     */
    private void bindUserInfo() {
        nameTv.setText(userBaseInfo.getName() == null ? "" : userBaseInfo.getName());
        nameTvHide.setText(userBaseInfo.getName() == null ? "" : userBaseInfo.getName());
        aboutTv.setText(userBaseInfo.getAbout() == null ? "" : userBaseInfo.getAbout());
        genderAgeFl.setVisibility(View.VISIBLE);
        CommTool.setGenderImg(userBaseInfo.getGender(), genderAgeImg);
        genderAgeTv.setText("" + userBaseInfo.getAge());
        // Gender 1 shows the city instead of a voice clip. For others the clip length is shown
        // with a ″ mark, e.g. 12 seconds gives "12″", and a length of 0 or less hides the voice
        // frame that renderUser has just shown.
        if (isMale) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(userBaseInfo.getCity() != null ? userBaseInfo.getCity() : "");
        } else {
            if (userBaseInfo.getSecond() > 0) {
                tvVoiceLength.setText(userBaseInfo.getSecond() + "″");
            } else {
                flVoice.setVisibility(View.GONE);
            }
            tvLocation.setVisibility(View.GONE);
        }
        CommTool.setStatusImgUserInfo(userBaseInfo.getStatus(), statusImg);
        // The same head URL is loaded into both the round avatar and head_img, with the same
        // placeholder.
        Glide.with(this).load(userBaseInfo.getHead()).placeholder(R.drawable.btn_male_sele).into(civAvatar);
        Glide.with(this).load(userBaseInfo.getHead()).placeholder(R.drawable.btn_male_sele).into(head_img);

    }

    TextView genderAgeTv;

    /**
     * Rebuilds the detail grid from scratch so no rows from an earlier reload remain. Gender 1
     * gets five rows (ID, height, job, star sign, city); others get six (ID, income, relationship,
     * job, height, star sign). Null strings become empty values, and the map is keyed by the same
     * label strings as the list.
     */
    private void buildInfoList() {
        infoKeys = new ArrayList<>();
        infoValues = new HashMap<>();
        if (userBaseInfo.getGender() == 1) {
            ivRealman.setVisibility(View.GONE);
            infoKeys.add("ID:");
            infoValues.put("ID:", userBaseInfo.getShortId() + "");
            infoKeys.add("身高:");
            infoValues.put("身高:", userBaseInfo.getHeight() == null ? "" : userBaseInfo.getHeight());
            infoKeys.add("职业:");
            infoValues.put("职业:", userBaseInfo.getJob() == null ? "" : userBaseInfo.getJob());
            infoKeys.add("星座:");
            infoValues.put("星座:", CommTool.getStarString(userBaseInfo.getStarSign()));
            infoKeys.add("城市:");
            infoValues.put("城市:", userBaseInfo.getCity() != null ? userBaseInfo.getCity() : "");
        } else {
            infoKeys.add("ID:");
            infoValues.put("ID:", userBaseInfo.getShortId() + "");
            infoKeys.add("收入:");
            infoValues.put("收入:", userBaseInfo.getSalary() == null ? "" : userBaseInfo.getSalary());
            infoKeys.add("情感:");
            infoValues.put("情感:", userBaseInfo.getEmotion() == null ? "" : userBaseInfo.getEmotion());
            infoKeys.add("职业:");
            infoValues.put("职业:", userBaseInfo.getJob() == null ? "" : userBaseInfo.getJob());
            infoKeys.add("身高:");
            infoValues.put("身高:", userBaseInfo.getHeight() == null ? "" : userBaseInfo.getHeight());
            infoKeys.add("星座:");
            infoValues.put("星座:", CommTool.getStarString(userBaseInfo.getStarSign()));
        }
        // The adapter still holds the lists from onBaseReady, so both new collections must be
        // passed in before notifying.
        detailAdapter.setItems(infoKeys);
        detailAdapter.setInfoValues(infoValues);
        detailAdapter.notifyDataSetChanged();
    }


    /**
     * Handles picks from the more menu (report, block or unblock).
     */
    AdapterView.OnItemClickListener itemClickListener = new MoreItemClickListener(this);

    /**
     * Confirmation handler for the block dialog.
     */
    View.OnClickListener clickListener = new BlacklistConfirmListener(this);

    /**
     * Opens the call screen for this user, marked as started from a request via fromAsk.
     */
    public void onCreateExtra() {
        Intent intent = new Intent(this, CallMainActivity.class);
        intent.putExtra("fromAsk", true);
        intent.putExtra("userBaseInfo", userBaseInfo);
        startActivity(intent);
    }

    /**
     * Same as onCreateExtra but opens the voice call screen.
     */
    public void startVoiceActivity() {
        Intent intent = new Intent(this, VoiceMainActivity.class);
        intent.putExtra("fromAsk", true);
        intent.putExtra("userBaseInfo", userBaseInfo);
        startActivity(intent);
    }

    /**
     * Opens a private chat using the IM user id from the profile; it does nothing when the profile
     * has no IM info. userDetailInfo must already be loaded.
     */
    public void startChat() {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        if (userDetailInfo.getRcIMInfo() == null) {
            return;
        }
        IMUtil.startConversation(this, conversationType,
                userDetailInfo.getRcIMInfo().getUserId(), userBaseInfo.getName(), null);
    }

    /**
     * flag 0 removes the block and its reply arrives as 1033; any other flag blocks and arrives as
     * 1032, where onHandleMessage sets the cached pullblack flag.
     */
    final void setBlacklist(int flag) {
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.pullBlackUrl,
                flag == 0 ? 1033
                        : 1032);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("tid", userBaseInfo.getUid());
        params.put("flag", flag);
        request.send(params, 0, null);
    }

    /**
     * Sets the follow icon from the cached flag in the loaded profile; no network call is made.
     */
    private void requestFollowStatus() {
        updateFollowIcon(userDetailInfo.isFollowFlag());
    }

    /**
     * Replaces the pager's photos, passing isSelf through to it, then starts paging with 6000;
     * onDestroy stops its timer.
     */
    private void bindPhotos(List<PhotoInfo> photoInfoList) {
        scrollImage.setImageList(photoInfoList, pageControlView, isSelf);
        scrollImage.start(6000);
    }
}
