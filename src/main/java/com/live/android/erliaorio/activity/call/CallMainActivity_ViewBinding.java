/*
 * Connects CallMainActivity's layout to the activity. The constructor looks up each view in the
 * source hierarchy by resource id and stores it in a field of the target. It also attaches a click
 * listener to each clickable view, and unbind reverses all of this. Every listener forwards to the
 * target's single onViewClicked method, so the clicked view is the only thing that tells the
 * clicks apart. Lookups are required: a missing id, or a view of the wrong class, makes the
 * constructor throw with a message naming the field.
 */
package com.live.android.erliaorio.activity.call;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.GiftAnimationItemView;
import com.live.android.erliaorio.widget.ScrollImage;
import com.live.android.yy.R;

public class CallMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind. A null value marks a binding that has
   * already been cleared.
   */
  private CallMainActivity target;

  /**
   * This field and the view fields below keep each clickable view so that unbind can set its
   * listener back to null. Each one is assigned once, in the constructor.
   */
  private View viewLoadingAboveFl;

  private View viewFollowStateImg;

  private View viewBlurTv;

  private View viewRechargeTipLl;

  private View viewRechargeImg;

  private View viewSendGiftImg;

  private View viewCallIncomeTv;

  private View viewGiftIncomeTv;

  private View viewMessageImg;

  private View viewVoiceImg;

  private View viewCameraImg;

  private View viewBeautyImg;

  private View viewUnreadMsg;

  private View viewNewComerImg;

  private View viewRejectTv;

  private View viewAcceptTv;

  private View viewSmallImg;

  private View viewLocalFl;

  private View viewLocalFl2;

  /**
   * This field and the next two hold views that get no field on the target. Without them, unbind
   * would have no way to reach these listeners.
   */
  private View viewNewComerRemindBtn;

  private View viewQuitImg;

  private View viewMoreImg;

  /**
   * Requires source to contain every id listed below. The target's fields are assigned directly,
   * so they must be visible from this package. If a lookup throws part way through, the fields
   * assigned before it stay set.
   */
  public CallMainActivity_ViewBinding(CallMainActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. The view is found as a plain View first
    // so the same reference can be cast for the target, stored here and given its listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description is used only
    // in the exception message when the id is absent or the view is not a FrameLayout.
    target.remoteFl = Utils.findRequiredViewAsType(source, R.id.remote_fl, "field 'remoteFl'", FrameLayout.class);
    target.blurBigImg = Utils.findRequiredViewAsType(source, R.id.blur_big_img, "field 'blurBigImg'", ImageView.class);
    target.blurBigImgFl = Utils.findRequiredViewAsType(source, R.id.blur_big_img_fl, "field 'blurBigImgFl'", FrameLayout.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
    target.coverAboveImg = Utils.findRequiredViewAsType(source, R.id.cover_above_img, "field 'coverAboveImg'", ImageView.class);
    // Clickable views are bound in two steps. findRequiredView takes a description naming both the
    // field and the method, and castView then converts the view to the field's type.
    view = Utils.findRequiredView(source, R.id.loading_above_fl, "field 'loadingAboveFl' and method 'onViewClicked'");
    // castView throws if the found view is not a FrameLayout.
    target.loadingAboveFl = Utils.castView(view, R.id.loading_above_fl, "field 'loadingAboveFl'", FrameLayout.class);
    // Kept here so that unbind can later remove the listener set on the next line.
    viewLoadingAboveFl = view;
    // The listener receives both this binding and the target. A click reaches target.onViewClicked
    // with the clicked view once the base class has filtered rapid repeats.
    view.setOnClickListener(new LoadingAboveFlClickListener(this, target));
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_state_img, "field 'followStateImg' and method 'onViewClicked'");
    target.followStateImg = Utils.castView(view, R.id.follow_state_img, "field 'followStateImg'", ImageView.class);
    viewFollowStateImg = view;
    view.setOnClickListener(new FollowStateImgClickListener(this, target));
    target.blurSmallImg = Utils.findRequiredViewAsType(source, R.id.blur_small_img, "field 'blurSmallImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.blur_tv, "field 'blurTv' and method 'onViewClicked'");
    target.blurTv = Utils.castView(view, R.id.blur_tv, "field 'blurTv'", TextView.class);
    viewBlurTv = view;
    view.setOnClickListener(new BlurTvClickListener(this, target));
    // ScrollImage is a project widget, so the layout element with this id must be that class or a
    // subclass of it.
    target.scrollImage = Utils.findRequiredViewAsType(source, R.id.scroll_image, "field 'scrollImage'", ScrollImage.class);
    view = Utils.findRequiredView(source, R.id.recharge_tip_ll, "field 'rechargeTipLl' and method 'onViewClicked'");
    target.rechargeTipLl = Utils.castView(view, R.id.recharge_tip_ll, "field 'rechargeTipLl'", LinearLayout.class);
    viewRechargeTipLl = view;
    view.setOnClickListener(new RechargeTipLlClickListener(this, target));
    target.rechargeTipTv = Utils.findRequiredViewAsType(source, R.id.recharge_tip_tv, "field 'rechargeTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_img, "field 'rechargeImg' and method 'onViewClicked'");
    target.rechargeImg = Utils.castView(view, R.id.recharge_img, "field 'rechargeImg'", ImageView.class);
    viewRechargeImg = view;
    view.setOnClickListener(new RechargeImgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.send_gift_img, "field 'sendGiftImg' and method 'onViewClicked'");
    target.sendGiftImg = Utils.castView(view, R.id.send_gift_img, "field 'sendGiftImg'", ImageView.class);
    viewSendGiftImg = view;
    view.setOnClickListener(new SendGiftImgClickListener(this, target));
    target.sendGiftRechargeLl = Utils.findRequiredViewAsType(source, R.id.send_gift_recharge_ll, "field 'sendGiftRechargeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.call_income_tv, "field 'callIncomeTv' and method 'onViewClicked'");
    target.callIncomeTv = Utils.castView(view, R.id.call_income_tv, "field 'callIncomeTv'", TextView.class);
    viewCallIncomeTv = view;
    view.setOnClickListener(new CallIncomeTvClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.gift_income_tv, "field 'giftIncomeTv' and method 'onViewClicked'");
    target.giftIncomeTv = Utils.castView(view, R.id.gift_income_tv, "field 'giftIncomeTv'", TextView.class);
    viewGiftIncomeTv = view;
    view.setOnClickListener(new GiftIncomeTvClickListener(this, target));
    // Only the container is looked up here; the two income text views inside it were bound with
    // their own listeners above.
    target.giftCallIncomeLl = Utils.findRequiredViewAsType(source, R.id.gift_call_income_ll, "field 'giftCallIncomeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_img, "field 'messageImg' and method 'onViewClicked'");
    target.messageImg = Utils.castView(view, R.id.message_img, "field 'messageImg'", ImageView.class);
    viewMessageImg = view;
    view.setOnClickListener(new MessageImgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.voice_img, "field 'voiceImg' and method 'onViewClicked'");
    target.voiceImg = Utils.castView(view, R.id.voice_img, "field 'voiceImg'", ImageView.class);
    viewVoiceImg = view;
    view.setOnClickListener(new VoiceImgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.camera_img, "field 'cameraImg' and method 'onViewClicked'");
    target.cameraImg = Utils.castView(view, R.id.camera_img, "field 'cameraImg'", ImageView.class);
    viewCameraImg = view;
    view.setOnClickListener(new CameraImgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.beauty_img, "field 'beautyImg' and method 'onViewClicked'");
    target.beautyImg = Utils.castView(view, R.id.beauty_img, "field 'beautyImg'", ImageView.class);
    viewBeautyImg = view;
    view.setOnClickListener(new BeautyImgClickListener(this, target));
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // The RecyclerView is bound without a listener; only its reference is handed to the target.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_unread_msg, "field 'tvUnreadMsg' and method 'onViewClicked'");
    target.tvUnreadMsg = Utils.castView(view, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    viewUnreadMsg = view;
    view.setOnClickListener(new UnreadMsgClickListener(this, target));
    target.chattingRl = Utils.findRequiredViewAsType(source, R.id.chatting_rl, "field 'chattingRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_comer_img, "field 'newComerImg' and method 'onViewClicked'");
    target.newComerImg = Utils.castView(view, R.id.new_comer_img, "field 'newComerImg'", ImageView.class);
    viewNewComerImg = view;
    view.setOnClickListener(new NewComerImgClickListener(this, target));
    // Cast to TextView, so the layout element with this id must be a TextView or a subclass of it.
    target.newComerWelfareImg = Utils.findRequiredViewAsType(source, R.id.new_comer_welfare_img, "field 'newComerWelfareImg'", TextView.class);
    target.newComerTitleTv = Utils.findRequiredViewAsType(source, R.id.new_comer_title_tv, "field 'newComerTitleTv'", TextView.class);
    target.newComerDecTv = Utils.findRequiredViewAsType(source, R.id.new_comer_dec_tv, "field 'newComerDecTv'", TextView.class);
    target.newComerLl = Utils.findRequiredViewAsType(source, R.id.new_comer_ll, "field 'newComerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reject_tv, "field 'rejectTv' and method 'onViewClicked'");
    target.rejectTv = Utils.castView(view, R.id.reject_tv, "field 'rejectTv'", TextView.class);
    viewRejectTv = view;
    view.setOnClickListener(new RejectTvClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.accept_tv, "field 'acceptTv' and method 'onViewClicked'");
    target.acceptTv = Utils.castView(view, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    viewAcceptTv = view;
    view.setOnClickListener(new AcceptTvClickListener(this, target));
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.waitingRl = Utils.findRequiredViewAsType(source, R.id.waiting_rl, "field 'waitingRl'", RelativeLayout.class);
    // GiftAnimationItemView is a project widget, so the cast succeeds only if the layout uses that
    // class or a subclass.
    target.giftAnimationView = Utils.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationView'", GiftAnimationItemView.class);
    target.callTimeTv = Utils.findRequiredViewAsType(source, R.id.call_time_tv, "field 'callTimeTv'", TextView.class);
    // The field name is written exactly as the target declares it, and the same holds on the next
    // line.
    target.network_bad_tv = Utils.findRequiredViewAsType(source, R.id.network_bad_tv, "field 'network_bad_tv'", TextView.class);
    target.ping_value_tv = Utils.findRequiredViewAsType(source, R.id.ping_value_tv, "field 'ping_value_tv'", TextView.class);
    // The reference to this view is kept in viewSmallImg, a name that differs from the target
    // field ivSmall, and unbind clears it through that name.
    view = Utils.findRequiredView(source, R.id.iv_small, "field 'ivSmall' and method 'onViewClicked'");
    target.ivSmall = Utils.castView(view, R.id.iv_small, "field 'ivSmall'", ImageView.class);
    viewSmallImg = view;
    view.setOnClickListener(new SmallImgClickListener(this, target));
    target.llProfileBox = Utils.findRequiredViewAsType(source, R.id.ll_profile_box, "field 'llProfileBox'", LinearLayout.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.flVideoPrice = Utils.findRequiredViewAsType(source, R.id.fl_video_price, "field 'flVideoPrice'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.local_fl, "field 'localFl' and method 'onViewClicked'");
    target.localFl = Utils.castView(view, R.id.local_fl, "field 'localFl'", FrameLayout.class);
    viewLocalFl = view;
    view.setOnClickListener(new LocalFlClickListener(this, target));
    // The resource id is local_fl_2 and the target field is localFl2; both lookups and the
    // listener use that pair.
    view = Utils.findRequiredView(source, R.id.local_fl_2, "field 'localFl2' and method 'onViewClicked'");
    target.localFl2 = Utils.castView(view, R.id.local_fl_2, "field 'localFl2'", FrameLayout.class);
    viewLocalFl2 = view;
    view.setOnClickListener(new LocalFl2ClickListener(this, target));
    // This view is bound only for its click. The description names no field and nothing on the
    // target receives the view, so viewNewComerRemindBtn is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.new_comer_remind_btn, "method 'onViewClicked'");
    viewNewComerRemindBtn = view;
    view.setOnClickListener(new NewComerRemindClickListener(this, target));
    // Bound for its click alone, like the view above. viewQuitImg is the only stored reference to
    // it.
    view = Utils.findRequiredView(source, R.id.quit_img, "method 'onViewClicked'");
    viewQuitImg = view;
    view.setOnClickListener(new QuitImgClickListener(this, target));
    // This is the last click-only view. Its listener is removed in unbind through viewMoreImg.
    view = Utils.findRequiredView(source, R.id.more_img, "method 'onViewClicked'");
    viewMoreImg = view;
    view.setOnClickListener(new MoreImgClickListener(this, target));
  }

  /**
   * Must be called at most once for each binding.
   */
  @Override
  public void unbind() {
    // Reads the target into a local variable before the field is cleared, so the rest of the
    // method can still reach the activity.
    CallMainActivity target = this.target;
    // A second call finds the target null and throws instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is rejected even if a later step of this method throws.
    this.target = null;

    // Every field that the constructor assigned on the target is set back to null. After this, the
    // target no longer holds references to views from the source hierarchy.
    target.remoteFl = null;
    target.blurBigImg = null;
    target.blurBigImgFl = null;
    target.coverImg = null;
    target.loadingFl = null;
    target.coverAboveImg = null;
    target.loadingAboveFl = null;
    target.headImg = null;
    target.nameTv = null;
    target.locationTv = null;
    target.followStateImg = null;
    target.blurSmallImg = null;
    target.blurTv = null;
    target.scrollImage = null;
    target.rechargeTipLl = null;
    target.rechargeTipTv = null;
    target.rechargeImg = null;
    target.sendGiftImg = null;
    target.sendGiftRechargeLl = null;
    target.callIncomeTv = null;
    target.giftIncomeTv = null;
    target.giftCallIncomeLl = null;
    target.messageImg = null;
    target.voiceImg = null;
    target.cameraImg = null;
    target.beautyImg = null;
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
    target.ivSmall = null;
    target.llProfileBox = null;
    target.tvVideoPrice = null;
    target.flVideoPrice = null;
    target.localFl = null;
    target.localFl2 = null;

    // Detaching each listener makes the view drop its reference to the listener, and with it the
    // listener's hold on the target and this binding. These calls dereference the stored views
    // without a null check, so they assume the constructor completed.
    viewLoadingAboveFl.setOnClickListener(null);
    viewLoadingAboveFl = null;
    viewFollowStateImg.setOnClickListener(null);
    viewFollowStateImg = null;
    viewBlurTv.setOnClickListener(null);
    viewBlurTv = null;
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
    viewMessageImg.setOnClickListener(null);
    viewMessageImg = null;
    viewVoiceImg.setOnClickListener(null);
    viewVoiceImg = null;
    viewCameraImg.setOnClickListener(null);
    viewCameraImg = null;
    viewBeautyImg.setOnClickListener(null);
    viewBeautyImg = null;
    viewUnreadMsg.setOnClickListener(null);
    viewUnreadMsg = null;
    viewNewComerImg.setOnClickListener(null);
    viewNewComerImg = null;
    viewRejectTv.setOnClickListener(null);
    viewRejectTv = null;
    viewAcceptTv.setOnClickListener(null);
    viewAcceptTv = null;
    viewSmallImg.setOnClickListener(null);
    viewSmallImg = null;
    viewLocalFl.setOnClickListener(null);
    viewLocalFl = null;
    viewLocalFl2.setOnClickListener(null);
    viewLocalFl2 = null;
    viewNewComerRemindBtn.setOnClickListener(null);
    viewNewComerRemindBtn = null;
    viewQuitImg.setOnClickListener(null);
    viewQuitImg = null;
    viewMoreImg.setOnClickListener(null);
    viewMoreImg = null;
  }
}
