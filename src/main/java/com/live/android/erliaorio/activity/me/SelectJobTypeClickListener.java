/*
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which
 * calls the activity's no-argument onViewClicked.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectJobTypeClickListener extends DebouncingOnClickListener {
  final SelectJobTypeActivity_ViewBinding binding;
  final SelectJobTypeActivity activity;
  SelectJobTypeClickListener(SelectJobTypeActivity_ViewBinding binding, SelectJobTypeActivity activity) { this.binding = binding; this.activity = activity; }
  @Override
  public void doClick(View v) { activity.onViewClicked(); }
}
