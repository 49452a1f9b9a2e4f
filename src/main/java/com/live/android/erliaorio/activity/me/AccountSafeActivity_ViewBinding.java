/*
 * Connects AccountSafeActivity's fields and clicks to its layout. The constructor finds each
 * required view by id and stores it in the activity. For the change-phone, change-password and
 * back views, it also keeps the view and sets a listener built with this binding and the target.
 * unbind reverses this only once: it nulls the activity's fields, detaches the three listeners and
 * drops the views.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View viewChangePhone;

  private View viewChangePwd;

  private View viewLeftImg;

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has another view type, so a layout change shows
    // up when ButterKnife.bind runs in onCreate.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.safeImg = Utils.findRequiredViewAsType(source, R.id.safe_img, "field 'safeImg'", ImageView.class);
    target.safeStateTv = Utils.findRequiredViewAsType(source, R.id.safe_state_tv, "field 'safeStateTv'", TextView.class);
    target.noSafeTv = Utils.findRequiredViewAsType(source, R.id.no_safe_tv, "field 'noSafeTv'", TextView.class);
    target.currentPhoneTv = Utils.findRequiredViewAsType(source, R.id.current_phone_tv, "field 'currentPhoneTv'", TextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phoneNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone_btn, "field 'changePhoneBtn' and method 'onViewClicked'");
    target.changePhoneBtn = Utils.castView(view, R.id.change_phone_btn, "field 'changePhoneBtn'", TextView.class);
    viewChangePhone = view;
    view.setOnClickListener(new AccountSafePhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.change_pwd_btn, "field 'changePwdBtn' and method 'onViewClicked'");
    target.changePwdBtn = Utils.castView(view, R.id.change_pwd_btn, "field 'changePwdBtn'", TextView.class);
    viewChangePwd = view;
    view.setOnClickListener(new AccountSafePwdClickListener(this, target));
    // left_img is only made clickable; it is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    viewLeftImg = view;
    view.setOnClickListener(new AccountSafeBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.safeImg = null;
    target.safeStateTv = null;
    target.noSafeTv = null;
    target.currentPhoneTv = null;
    target.phoneNumTv = null;
    target.changePhoneBtn = null;
    target.changePwdBtn = null;

    // Only the three views that got listeners in the constructor are detached.
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
