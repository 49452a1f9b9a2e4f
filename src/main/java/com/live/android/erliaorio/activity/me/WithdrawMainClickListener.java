/*
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, and doClick passes the
 * clicked view on so onViewClicked can act on it.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawMainClickListener extends DebouncingOnClickListener {
  final WithdrawMainActivity_ViewBinding binding;
  final WithdrawMainActivity activity;
  WithdrawMainClickListener(WithdrawMainActivity_ViewBinding binding, WithdrawMainActivity activity) { this.binding = binding; this.activity = activity; }
  @Override
  public void doClick(View v) { activity.onViewClicked(v); }
}
