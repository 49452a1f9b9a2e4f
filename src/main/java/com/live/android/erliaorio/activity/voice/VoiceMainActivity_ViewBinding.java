/*
 * Binds VoiceMainActivity's call-screen views with ButterKnife and wires up their clicks. The
 * constructor looks up each view by id in the source hierarchy and stores it in the matching
 * activity field. For clickable views, it also keeps a private reference and attaches a listener
 * built from this binding and the activity. unbind reverses this exactly once: it clears every
 * activity field, removes each stored listener, and drops the activity reference. The constructor
 * must run before the activity reads any bound field, and unbind may only be called once.
 */
package com.live.android.erliaorio.activity.voice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.live.android.erliaorio.widget.GiftAnimationItemView;
import com.live.android.erliaorio.widget.ScrollImage;
import com.live.android.yy.R;

public class VoiceMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled first in unbind, which is how a second
   * unbind call is detected.
   */
  private VoiceMainActivity target;

  /**
   * Each clickable view is held here as well as in the activity field, so unbind can still detach
   * its listener after the activity fields are nulled.
   */
  private View viewLoadingAboveFl;

  private View viewFollowStateImg;

  private View viewRechargeTipLl;

  private View viewRechargeImg;

  private View viewSendGiftImg;

  private View viewCallIncomeTv;

  private View viewGiftIncomeTv;

  private View viewTvUnreadMsg;

  private View viewNewComerImg;

  private View viewRejectTv;

  private View viewAcceptTv;

  private View viewLlMuteVoice;

  private View viewLlHandsFree;

  private View viewLlHangUp;

  private View viewIvSmall;

  /**
   * The new-comer remind button and the more image have no activity field; these two references
   * are the only handles unbind has on them.
   */
  private View viewNewComerRemindBtn;

  private View viewMoreImg;

  /**
   * Every lookup is required: findRequiredView throws IllegalStateException quoting the
   * description when the id is missing from source, and castView or findRequiredViewAsType throw
   * when the view has a different type. A layout change therefore fails here rather than leaving a
   * null field.
   */
  public VoiceMainActivity_ViewBinding(final VoiceMainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed activity field and a click
    // listener.
    View view;
    target.coverImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.loadingFl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
    target.coverAboveImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cover_above_img, "field 'coverAboveImg'", ImageView.class);
    // Clickable views take three steps: find the view untyped, cast it into the activity field,
    // then remember it and attach its listener. The description names both the field and
    // onViewClicked for error messages.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.loading_above_fl, "field 'loadingAboveFl' and method 'onViewClicked'");
    target.loadingAboveFl = butterknife.internal.Utils.castView(view, R.id.loading_above_fl, "field 'loadingAboveFl'", FrameLayout.class);
    viewLoadingAboveFl = view;
    view.setOnClickListener(new LoadingAboveClickListener(this, target));
    // headImg, nameTv and locationTv are display-only, so they are found and cast in one call and
    // get no private reference.
    target.headImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.locationTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.follow_state_img, "field 'followStateImg' and method 'onViewClicked'");
    target.followStateImg = butterknife.internal.Utils.castView(view, R.id.follow_state_img, "field 'followStateImg'", ImageView.class);
    viewFollowStateImg = view;
    // FollowStateClickListener, like the other debounced listeners here, hands the tapped view to
    // target.onViewClicked, so one method receives clicks from many views.
    view.setOnClickListener(new FollowStateClickListener(this, target));
    target.scrollImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_image, "field 'scrollImage'", ScrollImage.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.recharge_tip_ll, "field 'rechargeTipLl' and method 'onViewClicked'");
    target.rechargeTipLl = butterknife.internal.Utils.castView(view, R.id.recharge_tip_ll, "field 'rechargeTipLl'", LinearLayout.class);
    viewRechargeTipLl = view;
    view.setOnClickListener(new RechargeTipClickListener(this, target));
    target.rechargeTipTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recharge_tip_tv, "field 'rechargeTipTv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.recharge_img, "field 'rechargeImg' and method 'onViewClicked'");
    target.rechargeImg = butterknife.internal.Utils.castView(view, R.id.recharge_img, "field 'rechargeImg'", ImageView.class);
    viewRechargeImg = view;
    view.setOnClickListener(new RechargeImgClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.send_gift_img, "field 'sendGiftImg' and method 'onViewClicked'");
    target.sendGiftImg = butterknife.internal.Utils.castView(view, R.id.send_gift_img, "field 'sendGiftImg'", ImageView.class);
    viewSendGiftImg = view;
    view.setOnClickListener(new SendGiftImgClickListener(this, target));
    // sendGiftRechargeLl has no click handler, so it is bound with findRequiredViewAsType and no
    // private reference is kept.
    target.sendGiftRechargeLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.send_gift_recharge_ll, "field 'sendGiftRechargeLl'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.call_income_tv, "field 'callIncomeTv' and method 'onViewClicked'");
    target.callIncomeTv = butterknife.internal.Utils.castView(view, R.id.call_income_tv, "field 'callIncomeTv'", TextView.class);
    viewCallIncomeTv = view;
    view.setOnClickListener(new CallIncomeClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.gift_income_tv, "field 'giftIncomeTv' and method 'onViewClicked'");
    target.giftIncomeTv = butterknife.internal.Utils.castView(view, R.id.gift_income_tv, "field 'giftIncomeTv'", TextView.class);
    viewGiftIncomeTv = view;
    view.setOnClickListener(new GiftIncomeClickListener(this, target));
    target.giftCallIncomeLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gift_call_income_ll, "field 'giftCallIncomeLl'", LinearLayout.class);
    target.voiceImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voiceImg'", ImageView.class);
    target.ivHandFree = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_hand_free, "field 'ivHandFree'", ImageView.class);
    target.bottomLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set.
    target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_unread_msg, "field 'tvUnreadMsg' and method 'onViewClicked'");
    target.tvUnreadMsg = butterknife.internal.Utils.castView(view, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    viewTvUnreadMsg = view;
    view.setOnClickListener(new UnreadMsgClickListener(this, target));
    target.chattingRl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chatting_rl, "field 'chattingRl'", RelativeLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.new_comer_img, "field 'newComerImg' and method 'onViewClicked'");
    target.newComerImg = butterknife.internal.Utils.castView(view, R.id.new_comer_img, "field 'newComerImg'", ImageView.class);
    viewNewComerImg = view;
    view.setOnClickListener(new NewComerImgClickListener(this, target));
    target.newComerWelfareImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_comer_welfare_img, "field 'newComerWelfareImg'", TextView.class);
    target.newComerTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_comer_title_tv, "field 'newComerTitleTv'", TextView.class);
    target.newComerDecTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_comer_dec_tv, "field 'newComerDecTv'", TextView.class);
    target.newComerLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_comer_ll, "field 'newComerLl'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.reject_tv, "field 'rejectTv' and method 'onViewClicked'");
    target.rejectTv = butterknife.internal.Utils.castView(view, R.id.reject_tv, "field 'rejectTv'", TextView.class);
    viewRejectTv = view;
    view.setOnClickListener(new RejectClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.accept_tv, "field 'acceptTv' and method 'onViewClicked'");
    target.acceptTv = butterknife.internal.Utils.castView(view, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    viewAcceptTv = view;
    // The accept view ends up with AcceptClickListener, which routes its taps through the
    // debounced doClick into target.onViewClicked.
    view.setOnClickListener(new AcceptClickListener(this, target));
    target.tipTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.waitingRl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.waiting_rl, "field 'waitingRl'", RelativeLayout.class);
    target.giftAnimationView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationView'", GiftAnimationItemView.class);
    target.callTimeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.call_time_tv, "field 'callTimeTv'", TextView.class);
    target.network_bad_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.network_bad_tv, "field 'network_bad_tv'", TextView.class);
    target.ping_value_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ping_value_tv, "field 'ping_value_tv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_mute_voice, "field 'llMuteVoice' and method 'onViewClicked'");
    target.llMuteVoice = butterknife.internal.Utils.castView(view, R.id.ll_mute_voice, "field 'llMuteVoice'", LinearLayout.class);
    viewLlMuteVoice = view;
    view.setOnClickListener(new MuteVoiceClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_hands_free, "field 'llHandsFree' and method 'onViewClicked'");
    target.llHandsFree = butterknife.internal.Utils.castView(view, R.id.ll_hands_free, "field 'llHandsFree'", LinearLayout.class);
    viewLlHandsFree = view;
    view.setOnClickListener(new HandsFreeClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_hang_up, "field 'llHangUp' and method 'onViewClicked'");
    target.llHangUp = butterknife.internal.Utils.castView(view, R.id.ll_hang_up, "field 'llHangUp'", LinearLayout.class);
    viewLlHangUp = view;
    view.setOnClickListener(new HangUpClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_small, "field 'ivSmall' and method 'onViewClicked'");
    target.ivSmall = butterknife.internal.Utils.castView(view, R.id.iv_small, "field 'ivSmall'", ImageView.class);
    viewIvSmall = view;
    view.setOnClickListener(new IvSmallClickListener(this, target));
    // flContainer, llVoiceCalling, tvVideoPrice and flVideoPrice are display-only and are cleared
    // in unbind like the other plain fields.
    target.flContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.llVoiceCalling = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_voice_calling, "field 'llVoiceCalling'", LinearLayout.class);
    target.tvVideoPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.flVideoPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_video_price, "field 'flVideoPrice'", FrameLayout.class);
    // This view has no activity field, so the description names only the method, and
    // viewNewComerRemindBtn is kept solely so unbind can detach the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.new_comer_remind_btn, "method 'onViewClicked'");
    viewNewComerRemindBtn = view;
    view.setOnClickListener(new NewComerRemindClickListener(this, target));
    // Same pattern as above: the more image is bound only for its click handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_img, "method 'onViewClicked'");
    viewMoreImg = view;
    view.setOnClickListener(new MoreClickListener(this, target));
  }

  /**
   * Must be called at most once: the activity fields are cleared first, then each stored view
   * loses its listener and its reference is dropped.
   */
  @Override
  public void unbind() {
    VoiceMainActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second pass, which would
    // otherwise hit NullPointerException on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the state check even if a step below
    // throws.
    this.target = null;

    // Nulling the activity's view fields releases the old view tree from the activity; any later
    // read of these fields in the activity sees null.
    target.coverImg = null;
    target.loadingFl = null;
    target.coverAboveImg = null;
    target.loadingAboveFl = null;
    target.headImg = null;
    target.nameTv = null;
    target.locationTv = null;
    target.followStateImg = null;
    target.scrollImage = null;
    target.rechargeTipLl = null;
    target.rechargeTipTv = null;
    target.rechargeImg = null;
    target.sendGiftImg = null;
    target.sendGiftRechargeLl = null;
    target.callIncomeTv = null;
    target.giftIncomeTv = null;
    target.giftCallIncomeLl = null;
    target.voiceImg = null;
    target.ivHandFree = null;
    target.bottomLl = null;
    target.rv = null;
    target.tvUnreadMsg = null;
    target.chattingRl = null;
    target.newComerImg = null;
    target.newComerWelfareImg = null;
    target.newComerTitleTv = null;
    target.newComerDecTv = null;
    target.newComerLl = null;
    target.rejectTv = null;
    target.acceptTv = null;
    target.tipTv = null;
    target.waitingRl = null;
    target.giftAnimationView = null;
    target.callTimeTv = null;
    target.network_bad_tv = null;
    target.ping_value_tv = null;
    target.llMuteVoice = null;
    target.llHandsFree = null;
    target.llHangUp = null;
    target.ivSmall = null;
    target.flContainer = null;
    target.llVoiceCalling = null;
    target.tvVideoPrice = null;
    target.flVideoPrice = null;

    // Removing each listener breaks the link from the view to its listener, whose fields hold this
    // binding and the activity; without this step the views would still reach the activity.
    viewLoadingAboveFl.setOnClickListener(null);
    viewLoadingAboveFl = null;
    viewFollowStateImg.setOnClickListener(null);
    viewFollowStateImg = null;
    viewRechargeTipLl.setOnClickListener(null);
    viewRechargeTipLl = null;
    viewRechargeImg.setOnClickListener(null);
    viewRechargeImg = null;
    viewSendGiftImg.setOnClickListener(null);
    viewSendGiftImg = null;
    viewCallIncomeTv.setOnClickListener(null);
    viewCallIncomeTv = null;
    viewGiftIncomeTv.setOnClickListener(null);
    viewGiftIncomeTv = null;
    viewTvUnreadMsg.setOnClickListener(null);
    viewTvUnreadMsg = null;
    viewNewComerImg.setOnClickListener(null);
    viewNewComerImg = null;
    viewRejectTv.setOnClickListener(null);
    viewRejectTv = null;
    viewAcceptTv.setOnClickListener(null);
    viewAcceptTv = null;
    viewLlMuteVoice.setOnClickListener(null);
    viewLlMuteVoice = null;
    viewLlHandsFree.setOnClickListener(null);
    viewLlHandsFree = null;
    viewLlHangUp.setOnClickListener(null);
    viewLlHangUp = null;
    viewIvSmall.setOnClickListener(null);
    viewIvSmall = null;
    // These last two views are reachable only through this binding, so this is the only place
    // their listeners are removed.
    viewNewComerRemindBtn.setOnClickListener(null);
    viewNewComerRemindBtn = null;
    viewMoreImg.setOnClickListener(null);
    viewMoreImg = null;
  }
}
