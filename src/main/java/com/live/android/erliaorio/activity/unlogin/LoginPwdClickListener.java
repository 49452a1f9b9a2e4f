/*
 * Butter Knife debouncing click listener that forwards each click on its bound view to
 * LoginPwdActivity.onViewClick with the clicked view.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPwdClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_ViewBinding binding;

  final LoginPwdActivity target;

  LoginPwdClickListener(LoginPwdActivity_ViewBinding binding, LoginPwdActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
