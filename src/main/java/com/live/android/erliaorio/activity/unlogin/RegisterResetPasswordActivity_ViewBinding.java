/*
 * ButterKnife binding for RegisterResetPasswordActivity. The constructor fills the activity's nine
 * view fields from source and routes clicks on login_btn, tv_code and left_img to onClick through
 * DebouncingOnClickListener. unbind may run once; it nulls those fields and removes the three
 * listeners.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.CustomVideoView;

import com.live.android.yy.R;

public class RegisterResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as a sign that it was already called.
   */
  private RegisterResetPasswordActivity target;

  /**
   * Click views kept only so unbind can detach their listeners.
   */
  private View loginBtnView;

  private View codeView;

  private View leftImgView;

  public RegisterResetPasswordActivity_ViewBinding(final RegisterResetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, com.live.android.yy.R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, com.live.android.yy.R.id.video_view, "field 'videoView'",
        CustomVideoView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.live.android.yy.R.id.et_phone, "field 'etPhone'", EditText.class);
    // The login button is both a field and a click target, so it is found once and then cast.
    // tv_code below is handled the same way.
    view = Utils.findRequiredView(source, com.live.android.yy.R.id.login_btn,
        "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, com.live.android.yy.R.id.login_btn, "field 'btnLogin'", Button.class);
    loginBtnView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.live.android.yy.R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, com.live.android.yy.R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, com.live.android.yy.R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, com.live.android.yy.R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivBg = Utils.findRequiredViewAsType(source, com.live.android.yy.R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // left_img is bound only for its click, and no activity field refers to it.
    view = Utils.findRequiredView(source, com.live.android.yy.R.id.left_img, "method 'onClick'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterResetPasswordActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPwd = null;
    target.videoView = null;
    target.etPhone = null;
    target.btnLogin = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.ivBg = null;

    // Removing the listeners stops the views from calling onClick on an unbound activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
