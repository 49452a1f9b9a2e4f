/*
 * Binds the views of MeFragment's layout into the fragment's fields and gives each clickable entry
 * a click listener, then undoes all of it in unbind. The constructor looks up each view by id in
 * the given root and casts it to the field's type. For clickable views it also keeps the view in a
 * private field and installs a listener built from this binding and the fragment. unbind may run
 * only once: it clears the fragment's fields, detaches every stored listener and drops the stored
 * views, so the fragment no longer holds the layout.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.SlideSwitch;
import com.live.android.yy.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value here marks the binding
   * as already cleared.
   */
  private MeFragment target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener. Six of them
   * (tv_complete_user_info, pwd_setting_ll, name_head_ll, follow_ll, fans_ll, setting_ll) have no
   * matching fragment field, so the binding holds the only reference to them.
   */
  private View viewIncomeLl;

  private View viewShareRewardLl;

  private View viewConsortiaLl;

  private View viewTvRecharge;

  private View viewLlBeautySetting;

  private View viewRlDiamond;

  private View viewLlMoneySetting;

  private View viewLlDailyJob;

  private View viewLlRechargeLimiter;

  private View viewLlInvite;

  private View viewLlVoiceSayHi;

  private View viewKefuLl;

  private View viewLlShare;

  private View viewTvCompleteUserInfo;

  private View viewPwdSettingLl;

  private View viewNameHeadLl;

  private View viewFollowLl;

  private View viewFansLl;

  private View viewSettingLl;

  /**
   * source must already hold the inflated fragment layout. Every lookup is required, so a missing
   * id or a view of the wrong class throws at once, with the quoted description in the message,
   * rather than leaving a null field.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each clickable entry: find it, cast it into the
    // fragment field, remember it in a view* field, then attach its listener.
    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.addFansTv = Utils.findRequiredViewAsType(source, R.id.add_fans_tv, "field 'addFansTv'", TextView.class);
    target.locationSs = Utils.findRequiredViewAsType(source, R.id.location_ss, "field 'locationSs'", SlideSwitch.class);
    // diamond_tv goes into tvDiamondNum here, while tv_diamond_num further down goes into
    // diamondTv; keep this pairing in mind when editing either field.
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.diamond_tv, "field 'tvDiamondNum'", TextView.class);
    // The description names both the field and the click method, so a failure message shows both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.income_ll, "field 'incomeLl' and method 'onViewClicked'");
    target.incomeLl = Utils.castView(view, R.id.income_ll, "field 'incomeLl'", LinearLayout.class);
    viewIncomeLl = view;
    // Each listener receives this binding and the fragment; FollowClickListener and
    // FansClickListener, for example, forward the click to target.onViewClicked.
    view.setOnClickListener(new MeIncomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_reward_ll, "field 'shareRewardLl' and method 'onViewClicked'");
    target.shareRewardLl = Utils.castView(view, R.id.share_reward_ll, "field 'shareRewardLl'", LinearLayout.class);
    viewShareRewardLl = view;
    view.setOnClickListener(new MeShareRewardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.consortia_ll, "field 'consortiaLl' and method 'onViewClicked'");
    target.consortiaLl = Utils.castView(view, R.id.consortia_ll, "field 'consortiaLl'", LinearLayout.class);
    viewConsortiaLl = view;
    view.setOnClickListener(new MeConsortiaClickListener(this, target));
    target.shareRewardTv = Utils.findRequiredViewAsType(source, R.id.share_reward_tv, "field 'shareRewardTv'", TextView.class);
    target.shareRewardMainTv = Utils.findRequiredViewAsType(source, R.id.share_reward_main_tv, "field 'shareRewardMainTv'", TextView.class);
    target.shareRewardImg = Utils.findRequiredViewAsType(source, R.id.share_reward_img, "field 'shareRewardImg'", ImageView.class);
    // swipeRefreshLayout is cast to the support-library SwipeRefreshLayout, so the layout must use
    // that class or the cast fails.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new MeRechargeClickListener(this, target));
    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'diamondTv'", TextView.class);
    // ll_beauty_setting fills the field llBeauty, so the id and field names differ; trace this
    // entry by its id.
    view = Utils.findRequiredView(source, R.id.ll_beauty_setting, "field 'llBeauty' and method 'onViewClicked'");
    target.llBeauty = Utils.castView(view, R.id.ll_beauty_setting, "field 'llBeauty'", LinearLayout.class);
    viewLlBeautySetting = view;
    view.setOnClickListener(new MeBeautySettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_diamond, "field 'rlDiamond' and method 'onViewClicked'");
    target.rlDiamond = Utils.castView(view, R.id.rl_diamond, "field 'rlDiamond'", RelativeLayout.class);
    viewRlDiamond = view;
    view.setOnClickListener(new MeDiamondClickListener(this, target));
    // recharge_ll is bound as a field only and gets no click listener, unlike tv_recharge above.
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.recharge_ll, "field 'llRecharge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_money_setting, "field 'llMoneySetting' and method 'onViewClicked'");
    target.llMoneySetting = Utils.castView(view, R.id.ll_money_setting, "field 'llMoneySetting'", LinearLayout.class);
    viewLlMoneySetting = view;
    view.setOnClickListener(new MeChargeSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_daily_job, "field 'llDailyJob' and method 'onViewClicked'");
    target.llDailyJob = Utils.castView(view, R.id.ll_daily_job, "field 'llDailyJob'", LinearLayout.class);
    viewLlDailyJob = view;
    view.setOnClickListener(new MeDailyJobClickListener(this, target));
    // ll_keep_slience is also bound without a listener, so unbind only nulls its field.
    target.llKeepSlience = Utils.findRequiredViewAsType(source, R.id.ll_keep_slience, "field 'llKeepSlience'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_limiter, "field 'llRechargeLimiter' and method 'onViewClicked'");
    target.llRechargeLimiter = Utils.castView(view, R.id.ll_recharge_limiter, "field 'llRechargeLimiter'", LinearLayout.class);
    viewLlRechargeLimiter = view;
    view.setOnClickListener(new MeRechargeLimiterClickListener(this, target));
    target.ivRechargeGif = Utils.findRequiredViewAsType(source, R.id.iv_recharge_gif, "field 'ivRechargeGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    viewLlInvite = view;
    view.setOnClickListener(new MeInviteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_voice_say_hi, "field 'llVoiceSayHi' and method 'onViewClicked'");
    target.llVoiceSayHi = Utils.castView(view, R.id.ll_voice_say_hi, "field 'llVoiceSayHi'", LinearLayout.class);
    viewLlVoiceSayHi = view;
    view.setOnClickListener(new MeVoiceSayHiClickListener(this, target));
    // kefu_ll and ll_share keep underscore names on the fragment; the quoted strings only feed
    // error messages, but they should name the real fields.
    view = Utils.findRequiredView(source, R.id.kefu_ll, "field 'kefu_ll' and method 'onViewClicked'");
    target.kefu_ll = Utils.castView(view, R.id.kefu_ll, "field 'kefu_ll'", LinearLayout.class);
    viewKefuLl = view;
    view.setOnClickListener(new MeCustomerServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new MeShareCodeClickListener(this, target));
    target.tv_free_jewel = Utils.findRequiredViewAsType(source, R.id.tv_free_jewel, "field 'tv_free_jewel'", TextView.class);
    // From here on, views are looked up only to receive clicks. The fragment gets no field for
    // them, so the view* fields are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_complete_user_info, "method 'onViewClicked'");
    viewTvCompleteUserInfo = view;
    view.setOnClickListener(new MeCompleteUserInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pwd_setting_ll, "method 'onViewClicked'");
    viewPwdSettingLl = view;
    view.setOnClickListener(new MeAccountSafeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.name_head_ll, "method 'onViewClicked'");
    viewNameHeadLl = view;
    view.setOnClickListener(new MeUserDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.follow_ll, "method 'onViewClicked'");
    viewFollowLl = view;
    // Follow and fans clicks both end in target.onViewClicked, which tells them apart by the
    // view's id.
    view.setOnClickListener(new FollowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fans_ll, "method 'onViewClicked'");
    viewFansLl = view;
    view.setOnClickListener(new FansClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onViewClicked'");
    viewSettingLl = view;
    view.setOnClickListener(new MeSettingClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copy to a local before clearing the field, so the rest of the method can still reach the
    // fragment.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.levelImg = null;
    target.nameTv = null;
    target.numTv = null;
    target.followTv = null;
    target.fansTv = null;
    target.addFansTv = null;
    target.locationSs = null;
    target.tvDiamondNum = null;
    target.incomeLl = null;
    target.shareRewardLl = null;
    target.consortiaLl = null;
    target.shareRewardTv = null;
    target.shareRewardMainTv = null;
    target.shareRewardImg = null;
    target.swipeRefreshLayout = null;
    target.tvRecharge = null;
    target.diamondTv = null;
    target.llBeauty = null;
    target.rlDiamond = null;
    target.llRecharge = null;
    target.llMoneySetting = null;
    target.llDailyJob = null;
    target.llKeepSlience = null;
    target.llRechargeLimiter = null;
    target.ivRechargeGif = null;
    target.llInvite = null;
    target.llVoiceSayHi = null;
    target.kefu_ll = null;
    target.ll_share = null;
    target.tv_free_jewel = null;

    // Removing each listener drops the view's hold on it, and with it the listener's references to
    // this binding and the fragment.
    viewIncomeLl.setOnClickListener(null);
    viewIncomeLl = null;
    viewShareRewardLl.setOnClickListener(null);
    viewShareRewardLl = null;
    viewConsortiaLl.setOnClickListener(null);
    viewConsortiaLl = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewLlBeautySetting.setOnClickListener(null);
    viewLlBeautySetting = null;
    viewRlDiamond.setOnClickListener(null);
    viewRlDiamond = null;
    viewLlMoneySetting.setOnClickListener(null);
    viewLlMoneySetting = null;
    viewLlDailyJob.setOnClickListener(null);
    viewLlDailyJob = null;
    viewLlRechargeLimiter.setOnClickListener(null);
    viewLlRechargeLimiter = null;
    viewLlInvite.setOnClickListener(null);
    viewLlInvite = null;
    viewLlVoiceSayHi.setOnClickListener(null);
    viewLlVoiceSayHi = null;
    viewKefuLl.setOnClickListener(null);
    viewKefuLl = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    // These last views live only in the view* fields, so this is the only place their listeners
    // are removed.
    viewTvCompleteUserInfo.setOnClickListener(null);
    viewTvCompleteUserInfo = null;
    viewPwdSettingLl.setOnClickListener(null);
    viewPwdSettingLl = null;
    viewNameHeadLl.setOnClickListener(null);
    viewNameHeadLl = null;
    viewFollowLl.setOnClickListener(null);
    viewFollowLl = null;
    viewFansLl.setOnClickListener(null);
    viewFansLl = null;
    viewSettingLl.setOnClickListener(null);
    viewSettingLl = null;
  }
}
