/*
 * Shows the signed-in user's own profile page. initView fills header texts from the user info
 * saved in shared preferences, picks gender-specific rows and then requests system config, while
 * pull-to-refresh requests fresh user details. Network replies arrive in handleMessage keyed by
 * msg.what, which stores results in fields (userDetailInfo, userBaseInfo, systemConfig) and
 * redraws through refreshUserInfo. onViewClicked routes row clicks to other screens or dialogs,
 * and some of these only act once a reply has filled those fields. ButterKnife binding in
 * onCreateView comes before initView because the update methods write to the view fields.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.live.android.erliaorio.activity.ChargeSettingActivity;
import com.live.android.erliaorio.activity.GeneralWebViewActivity;
import com.live.android.erliaorio.activity.GreetMessageActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.me.AccountSafeActivity;
import com.live.android.erliaorio.activity.me.FansFollowActivity;
import com.live.android.erliaorio.activity.me.KefuActivity;
import com.live.android.erliaorio.activity.me.RechargeMainActivity;
import com.live.android.erliaorio.activity.me.SettingActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.activity.me.WithdrawMainActivity;
import com.live.android.erliaorio.activity.recharge.RechargeLimiterActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.DailyTask;
import com.live.android.erliaorio.bean.SystemConfig;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.TextConfigSharedPreference;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.RawDataRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.support.DeviceParams;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.SlideSwitch;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.DailyTaskDialog;
import com.live.android.erliaorio.widget.dialog.MaleDailyDialog;
import com.live.android.erliaorio.widget.dialog.ShareCodeDialog;
import com.live.android.yy.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MeFragment extends BaseFragment {

    /**
     * Created on first use by either do-not-disturb dialog method and then reused for both, so it
     * is non-cancelable in both cases.
     */
    CommDialog commDialog;

    LinearLayout consortiaLl;
    TextView fansTv;
    TextView followTv;
    ImageView headImg;
    LinearLayout incomeLl;
    ImageView levelImg;
    TextView nameTv;
    TextView numTv;
    LinearLayout shareRewardLl;
    TextView shareRewardMainTv;
    TextView shareRewardTv;
    ImageView shareRewardImg;

    SlideSwitch locationSs;

    TextView tvRecharge;
    LinearLayout llRecharge;


    LinearLayout llVoiceSayHi;
    LinearLayout llDailyJob;
    LinearLayout llMoneySetting;
    RelativeLayout rlDiamond;
    TextView diamondTv;
    TextView tvDiamondNum;
    LinearLayout llInvite;
    LinearLayout kefu_ll;
    LinearLayout llRechargeLimiter;
    LinearLayout llKeepSlience;
    LinearLayout llBeauty;

    TextView tv_free_jewel;

    ImageView ivRechargeGif;

    TextView addFansTv;

    SwipeRefreshLayout swipeRefreshLayout;


    LinearLayout ll_share;

    /**
     * Gender is cached once in initView, whereas handleMessage re-reads it from preferences
     * through isMale().
     */
    private boolean isMale;
    private int colorRed;
    private int colorDecText;

    private Typeface typeface;
    /**
     * Shared by several click cases; the braced cases declare a local intent instead and leave
     * this field unchanged.
     */
    Intent intent;
    /**
     * Starts as the preference copy loaded in initView and is replaced by the server copy in each
     * 1010 reply. The update methods dereference it, so it must be set before they run.
     */
    private UserBaseInfo userBaseInfo;
    SystemConfig systemConfig;
    private String inviteUrl;
    private UserDetailInfo userDetailInfo;

    Unbinder butterKnifeUnbinder;


    /**
     * Dispatches on the clicked view's id; ids without a case reach default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_money_setting:// 收费设置
                // Blocked while ErliaoApplication reports being in a room, showing a message that
                // price changes are not supported during a call.
                if (ErliaoApplication.getInstance().isInRoom()) {
                    showMessage("通话中不支持修改收费价格");
                    break;
                }
                intent = new Intent(activity, ChargeSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.income_ll:// 收益
                intent = new Intent(activity, WithdrawMainActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.ll_share:// 分享 二维码
                // Nothing opens until a 1010 reply has set userDetailInfo with invite info, so a
                // click before the first successful detail reply is ignored.
                if (userDetailInfo != null && userDetailInfo.getInviteInfoVO() != null) {
                    ShareCodeDialog.get().show(getFragmentManager());
                }
                break;
            case R.id.pwd_setting_ll:
                startActivity(new Intent(getContext(), AccountSafeActivity.class));
                break;
            case R.id.rl_diamond:
            case R.id.tv_recharge: // 充值 钻石
                intent = new Intent(activity, RechargeMainActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.share_reward_ll:
                intent = new Intent(activity, GeneralWebViewActivity.class);
                intent.putExtra("name", shareRewardMainTv.getText().toString());
                // Unlike ll_invite, this reads inviteUrl from preferences at click time with an
                // empty-string default rather than using the field.
                intent.putExtra("url", UserInfoSharedPreference.getUserInfoString(getActivity(), "inviteUrl", ""));
                startActivity(intent);
                break;
            case R.id.ll_invite: {// 邀请
                Intent intent = new Intent(activity, GeneralWebViewActivity.class);
                intent.putExtra("name", shareRewardMainTv.getText().toString());
                intent.putExtra("url", inviteUrl);
                // The shot extra is only added for the YY app or an invite channel.
                if (MJBUtil.isYYApp() || MJBUtil.isINVITEChannel(getContext())) {
                    intent.putExtra("shot", true);
                }
                startActivity(intent);
                break;
            }
            case R.id.consortia_ll:
                intent = new Intent(activity, GeneralWebViewActivity.class);
                intent.putExtra("name", "公会收益");
                intent.putExtra("url", UserInfoSharedPreference.getUserInfoString(getActivity(), "consortiaUrl", ""));
                startActivity(intent);
                break;
            case R.id.fans_ll:// 粉丝
                // Resetting the stored count to 0 before refreshing the badge clears the +N label;
                // the fans list then opens with index 1, while follow_ll opens the same screen
                // with index 0.
                UserInfoSharedPreference.saveUserInfoInt(activity, "new_fan_num", 0);
                updateNewFansBadge();
                intent = new Intent(activity, FansFollowActivity.class);
                intent.putExtra("uid", getUserId());
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                break;
            case R.id.follow_ll:// 关注
                intent = new Intent(activity, FansFollowActivity.class);
                intent.putExtra("uid", getUserId());
                intent.putExtra("index", 0);
                activity.startActivity(intent);
                break;
            case R.id.name_head_ll:// 个人中心
                intent = new Intent(activity, UserDetailActivity.class);
                intent.putExtra("userBaseInfo", UserInfoSharedPreference.getUserInfo(activity));
                intent.putExtra("uid", Long.valueOf(userBaseInfo.getUid()));
                activity.startActivity(intent);
                break;
            case R.id.setting_ll:
                intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.kefu_ll: {//客服
                // Needs systemConfig from a 2049 reply with a non-empty waiter URL; before that,
                // the click does nothing.
                if (systemConfig != null && !TextUtils.isEmpty(systemConfig.getWaiterUrl())) {
                    Intent intent = new Intent(activity, KefuActivity.class);
                    intent.putExtra("url", systemConfig.getWaiterUrl());
                    startActivity(intent);
                }
                break;
            }
            case R.id.ll_voice_say_hi:// 语音问候设置
                startActivity(new Intent(activity, GreetMessageActivity.class));
                break;
            case R.id.ll_recharge_limiter:
                startActivity(new Intent(getContext(), RechargeLimiterActivity.class));
                break;
            case R.id.ll_beauty_setting:
                // The beauty screen is reached only through the camera permission request, whose
                // callback receives this fragment and the activity.
                PermissionRequester.requestCamera(getActivity(), new BeautySettingResultCallback(this, getActivity()));
                break;
            case R.id.ll_daily_job:
                MaleDailyDialog.get().show(getChildFragmentManager());
                break;
            case R.id.tv_complete_user_info: {
                Intent intent = new Intent(getContext(), UserInfoEditActivity.class);
                intent.putExtra("userBaseInfo", userBaseInfo);
                // The photo list extra is added only once a detail reply exists; otherwise the
                // edit screen gets just userBaseInfo. handleDailyTaskSkip builds the same intent.
                if (userDetailInfo != null) {
                    intent.putExtra("urls", (Serializable) userDetailInfo.getPhoteList());
                }
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Order matters: userBaseInfo is loaded before updateIdText and refreshUserInfo, which read it
     * without null checks. requestSystemConfig runs last, so its reply finds every view already
     * set up.
     */
    protected void initView() {
        initData();
        initListeners();
        userBaseInfo = UserInfoSharedPreference.getUserInfo(getActivity());
        isMale = isMale();
        Resources resources = getActivity().getResources();
        colorRed = resources.getColor(R.color.btn_red);
        colorDecText = resources.getColor(R.color.dec_text_color);

        // The condensed digit font from assets is applied only to the fan, follow and new-fans
        // counters.
        typeface = Typeface.createFromAsset(ErliaoApplication.getInstance().getAssets(), "fonts/D-DINCondensed.otf");
        fansTv.setTypeface(typeface);
        followTv.setTypeface(typeface);
        addFansTv.setTypeface(typeface);

        // Sliding the switch does not change the setting directly; it opens a confirm dialog for
        // the chosen direction.
        locationSs.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                showOpenNoDisturbDialog();
            }

            @Override
            public void close() {
                showCloseNoDisturbDialog();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestUserDetail();
            }
        });

        new TextConfigSharedPreference();


        String consortiaUrl = UserInfoSharedPreference.getUserInfoString(getActivity(), "consortiaUrl", "");
        // The guild income row is shown only when a non-blank consortiaUrl is stored; with nothing
        // stored, the empty default hides it.
        consortiaLl.setVisibility(StringUtils.isBlank(consortiaUrl) ? View.GONE : View.VISIBLE);

        updateIdText();
        refreshUserInfo();
        // Null default: with no stored URL, the invite row stays hidden when a 1010 reply is
        // handled.
        inviteUrl = UserInfoSharedPreference.getUserInfoString(getContext(), "inviteUrl", null);

        // Female users see the income, diamond, voice greeting and share rows, and male users get
        // the daily job row instead. For llMoneySetting, the last call in each branch decides its
        // visibility: visible for female, gone for male.
        if (!isMale) {// 女性
            incomeLl.setVisibility(View.VISIBLE);
            rlDiamond.setVisibility(View.VISIBLE);
            llMoneySetting.setVisibility(View.GONE);
            llDailyJob.setVisibility(View.GONE);
            llRecharge.setVisibility(View.GONE);
            llVoiceSayHi.setVisibility(View.VISIBLE);
            llMoneySetting.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);
        } else {// 男性
            incomeLl.setVisibility(View.GONE);
            shareRewardLl.setVisibility(View.GONE);
            llRecharge.setVisibility(View.GONE);
            llMoneySetting.setVisibility(View.GONE);
            llDailyJob.setVisibility(View.VISIBLE);
            llVoiceSayHi.setVisibility(View.GONE);
            llMoneySetting.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
        }
        requestSystemConfig();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        butterKnifeUnbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, so each created view is unbound once when it is
        // destroyed.
        butterKnifeUnbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateIdText() {
        // shortId
        numTv.setText("ID: " + userBaseInfo.getShortId());
    }

    public void updateNewFansBadge() {
        // With a stored count of 3 the badge reads +3; a count of 0, a missing key or a negative
        // value leaves it empty.
        int newFanNum = UserInfoSharedPreference.getUserInfoInt(activity, "new_fan_num", 0);
        if (newFanNum > 0) {
            addFansTv.setText("+" + newFanNum);
        } else {
            addFansTv.setText("");
        }
    }

    private void updateJewelText() {
        // Shows paid jewels as a bare number and free jewels with a label prefix.
        diamondTv.setText(String.valueOf(userBaseInfo.getJewel()));
        tv_free_jewel.setText("免费钻石：" + userBaseInfo.getFreeJewel());
    }


    private boolean isMale() {
        // Gender 1 means male and is also the default, so a user with no stored gender is treated
        // as male.
        return UserInfoSharedPreference.getUserInfoInt(getContext(), "gender", 1) == 1;
    }

    private void updateFansFollow() {
        fansTv.setText(userBaseInfo.getFansNum() + "");
        followTv.setText(userBaseInfo.getFollowNum() + "");
    }

    private void updateName() {
        // A null name shows as an empty string rather than the text null.
        String name = userBaseInfo.getName() == null ? "" : userBaseInfo.getName();
        nameTv.setText(name);
    }

    private void updateLevelVisibility() {
        // Gender 1 hides the level icon and the beauty row. For other values only the level icon
        // is made visible, and llBeauty keeps whatever visibility it already had.
        if (userBaseInfo.getGender() == 1) {
            levelImg.setVisibility(View.GONE);
            llBeauty.setVisibility(View.GONE);

        } else {
            levelImg.setVisibility(View.VISIBLE);
        }
    }

    final void showOpenNoDisturbDialog() {
        if (commDialog == null) {
            commDialog = new CommDialog(activity);
            commDialog.setCancelable(false);
        }
        // The confirm and cancel listeners both carry the on flag, so the single dialog instance
        // serves open and close with different callbacks and texts.
        commDialog.showDialogComm(createNoDisturbListener(true), "开启免打扰后，他人将无法\n向你发起视频邀请", createNoDisturbCancelListener(true), "取消", "开启", "开启免打扰", true);
    }

    final void showCloseNoDisturbDialog() {
        if (commDialog == null) {
            commDialog = new CommDialog(activity);
            commDialog.setCancelable(false);
        }
        commDialog.showDialogComm(createNoDisturbListener(false), "关闭免打扰后，他人可\n向你发起视频邀请", createNoDisturbCancelListener(false), "取消", "关闭", "关闭免打扰", true);
    }

    private View.OnClickListener createNoDisturbListener(final boolean on) {
        return new NoDisturbConfirmListener(this, on);
    }

    private View.OnClickListener createNoDisturbCancelListener(final boolean on) {
        return new NoDisturbCancelListener(this, on);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any reply, including an error message, stops the pull-to-refresh spinner; the null check
        // covers a reply arriving while the view field is not set.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

        switch (msg.what) {
            case 1010:// userDetail
                Object userDetailObj = msg.obj;
                if (userDetailObj != null) {
                    // The reply is saved to preferences, and its user replaces userBaseInfo before
                    // refreshUserInfo redraws the header.
                    userDetailInfo = (UserDetailInfo) userDetailObj;
                    UserInfoSharedPreference.saveUserInfoMe(activity, userDetailInfo);
                    userBaseInfo = userDetailInfo.getUser();

                    boolean isLimitTimeDiscounts = userDetailInfo.isLimitTimeDiscounts();

                    // The limited-time recharge row shows only when the server flags a discount
                    // and the stored gender is male.
                    if (isLimitTimeDiscounts && isMale()) {
                        llRechargeLimiter.setVisibility(View.VISIBLE);
                    } else {
                        llRechargeLimiter.setVisibility(View.GONE);
                    }

                    refreshUserInfo();

                    // An inviteSwitch of 1 hides the invite row. Any other value stores
                    // OPEN_INVITE_REWARD as 1 and shows the row only if inviteUrl was non-empty
                    // when initView read it.
                    if (userDetailInfo != null && userDetailInfo.getInviteSwitch() == 1) {
                        llInvite.setVisibility(View.GONE);
                    } else {
                        SharedPreferencesUtil.saveData(getContext(), "OPEN_INVITE_REWARD", 1);
                        llInvite.setVisibility(!TextUtils.isEmpty(inviteUrl) ? View.VISIBLE : View.GONE);
                    }

                    // Copies the search switch, avatar and notification voice and shake flags into
                    // shared session state.
                    if (userBaseInfo != null) {
                        SystemConfigManager.setStatus(userBaseInfo.getSearchSwitch());
                        UserSessionState.getInstance().setHead(userBaseInfo.getHead());
                        UserSessionState.getInstance().setInformVoice(userBaseInfo.getInformVoice());
                        UserSessionState.getInstance().setInformShake(userBaseInfo.getInformShake());
                    }

                    UserSessionState.getInstance().setUserDetail(userDetailInfo);

                }
                break;
            case 100000:
                showMessage((String) msg.obj);
                break;
            case 2024:
                closeLoadingDialog();
                List<DailyTask> datas = (List<DailyTask>) msg.obj;
                // A null or empty task list shows a toast saying there are no tasks, instead of
                // opening an empty dialog.
                if (datas == null || datas.size() == 0) {
                    ErliaoApplication.getInstance().showToast("暂时没有任务");
                    break;
                }
                showDailyTasks(datas);
                break;
            case 2025:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                int currentId = msg.arg1;
                // msg.arg1 is taken as the claimed task id, and the dialog is updated only while
                // it is showing.
                if (dailyTaskDialog != null && dailyTaskDialog.getDialog() != null
                        && dailyTaskDialog.getDialog().isShowing()) {
                    dailyTaskDialog.updateTask(currentId);
                }
                break;
            case 2049:
                if (msg.obj == null) break;
                // A null body is skipped before parsing. Rows are only ever made visible in this
                // branch, so a later config with a switch off does not hide them again.
                systemConfig = GsonTools.fromJson((String) msg.obj, SystemConfig.class);
                SystemConfigManager.setConfig(systemConfig);
                // The cached device parameters are cleared after each new config is stored.
                DeviceParams.cachedParams = null;
                if (systemConfig.getNoDisturbSwitch() == 1) {
                    llKeepSlience.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(systemConfig.getWaiterUrl())) {
                    kefu_ll.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    //获取用户详情
    public void requestUserDetail() {
        // Code 1010 routes the reply to the 1010 branch of handleMessage. uid and tid are both the
        // current user's id, so this asks for the user's own detail.
        BaseRequest request = new ResponseDispatcher(MeFragment.this, ApiUrls.selfUserUrl, 1010);
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("uid", getUserId());
        params1.put("loginKey", getLoginKey());
        params1.put("tid", getUserId());
        request.send(params1, 0, null);
    }

    private void showDailyTasks(List<DailyTask> datas) {
        dailyTaskDialog = DailyTaskDialog.get();
        // The dialog is kept in dailyTaskDialog so that a later 2025 reply can update the claimed
        // task.
        dailyTaskDialog.setWidth(320);
        dailyTaskDialog.setHeight(379);
        dailyTaskDialog.addTasks(datas);
        dailyTaskDialog.setOnItemClickListener(new DailyTaskItemClickListener(this));
        dailyTaskDialog.show(getFragmentManager());
    }

    DailyTaskDialog dailyTaskDialog;

    /**
     * 领取任务
     */
    final void claimDailyTask(int taskId) {
        // The task id is passed as send's second argument, and the 2025 branch reads msg.arg1 as
        // the task id to update.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.updateTaskUrl, 2025);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        request.send(params, taskId, null);
    }


    /**
     * Only the user-update case builds an intent for the final startActivity; the others start
     * their screen or switch tabs directly, and an unknown skipUrl does nothing. skipUrl must be
     * non-null, since a switch on a null String throws NullPointerException.
     */
    final void handleDailyTaskSkip(DailyTask task) {
        Intent intent = null;
        switch (task.skipUrl) {
            case "/api/find/greet":// 语音问候
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showMainTab();
                }
                break;
            case "/api/user/update":// 去完善信息
                intent = new Intent(getContext(), UserInfoEditActivity.class);
                intent.putExtra("userBaseInfo", userBaseInfo);
                if (userDetailInfo != null) {
                    intent.putExtra("urls", (Serializable) userDetailInfo.getPhoteList());
                }
                break;
            case "/api/phone/bind":// 去绑定
                startActivity(new Intent(getContext(), AccountSafeActivity.class));
                break;
            case "/api/gift/user/send": // 跳赠送礼物
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showMeTab();
                }
                break;
        }
        if (intent != null) startActivity(intent);
    }

    final void requestSystemConfig() {
        // The reply comes back under code 2049 as a raw string, which handleMessage parses into
        // SystemConfig.
        RawDataRequest rawDataRequest = new RawDataRequest(this, ApiUrls.systemConfigUrl, 2049);
        rawDataRequest.send();
    }


    private void refreshUserInfo() {
        loadHeadImage();
        updateName();
        updateJewelText();
        updateFansFollow();
        updateLevelVisibility();
        // A doNotDisturb value of 0, or no stored value, turns the switch off; any other stored
        // value turns it on.
        locationSs.setState(UserInfoSharedPreference.getUserInfoInt(activity, "doNotDisturb", 0) == 0 ? false : true);
        updateNewFansBadge();
    }

    private void loadHeadImage() {
        // The avatar comes from the preference key head rather than from userBaseInfo.
        String avatar = UserInfoSharedPreference.getUserInfoString(getContext(), "head", "");
        ImageUtil.setCircleImage(avatar, headImg, R.drawable.btn_male_sele);
    }
}
