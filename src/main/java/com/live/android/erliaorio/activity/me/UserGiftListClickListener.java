/*
 * Click handler for the gift list screen's bound view: ButterKnife's DebouncingOnClickListener
 * calls doClick, which forwards to the activity's no-argument onViewClicked.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserGiftListClickListener extends DebouncingOnClickListener {
  final UserGiftListActivity_ViewBinding binding;

  final UserGiftListActivity target;

  UserGiftListClickListener(UserGiftListActivity_ViewBinding binding, UserGiftListActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked();
  }
}
