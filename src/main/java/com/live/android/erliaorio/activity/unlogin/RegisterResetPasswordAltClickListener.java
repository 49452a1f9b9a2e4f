/*
 * Butter Knife debouncing click listener that forwards each click on its bound view to
 * RegisterResetPasswordActivity.onClick, which switches on the clicked view.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterResetPasswordAltClickListener extends DebouncingOnClickListener {
  final RegisterResetPasswordActivity_ViewBinding binding;

  final RegisterResetPasswordActivity target;

  RegisterResetPasswordAltClickListener(RegisterResetPasswordActivity_ViewBinding binding,
      RegisterResetPasswordActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
