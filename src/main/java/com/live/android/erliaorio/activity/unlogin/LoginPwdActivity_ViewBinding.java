/*
 * ButterKnife binding for LoginPwdActivity. The constructor looks up each required view in source,
 * stores the typed result in the activity's fields, and routes clicks on six views to onViewClick
 * through DebouncingOnClickListener. The click views are also kept in fields of this binding so
 * unbind can detach their listeners. unbind clears both the activity fields and the listeners, and
 * may run only once.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.CustomVideoView;
import com.live.android.yy.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private LoginPwdActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View loginBtnView;

  private View loginAgreeView;

  private View resetPwdView;

  private View privacyAgreeView;

  private View registerView;

  private View leftImgView;

  /**
   * The findRequired helpers throw when an id is missing from the layout, with an error that
   * quotes the description string naming the field or method.
   */
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CustomVideoView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The login button is both a field and a click target, so it is found once as a View and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = Utils.castView(view, R.id.login_btn, "field 'btnLogin'", Button.class);
    loginBtnView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, which keeps a double
    // tap from sending the login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvRandomNum = Utils.findRequiredViewAsType(source, R.id.tv_random_num, "field 'tvRandomNum'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Views bound only for clicks have no activity field. This binding's own field is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.tv_privacy_agree, "method 'onViewClick'");
    privacyAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agree_tv, "method 'onViewClick'");
    loginAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'onViewClick'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPwdActivity target = this.target;
    // A second unbind throws instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.videoView = null;
    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvRandomNum = null;
    target.cbAgree = null;
    target.ivBg = null;

    // The listeners refer to the target, so removing them stops the views from calling into an
    // unbound activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    privacyAgreeView.setOnClickListener(null);
    privacyAgreeView = null;
    loginAgreeView.setOnClickListener(null);
    loginAgreeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
