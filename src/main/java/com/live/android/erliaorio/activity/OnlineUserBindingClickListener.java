/*
 * Forwards clicks to OnlineUserActivity.onViewClick. DebouncingOnClickListener drops a click that
 * follows another too closely, so doClick runs at most once for each quick burst.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineUserBindingClickListener
  extends DebouncingOnClickListener
{
  final OnlineUserActivity_ViewBinding binding;
  final OnlineUserActivity activity;
  
  OnlineUserBindingClickListener(OnlineUserActivity_ViewBinding paramOnlineUserActivity_ViewBinding, OnlineUserActivity paramOnlineUserActivity)
  {
    binding = paramOnlineUserActivity_ViewBinding;
    activity = paramOnlineUserActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    activity.onViewClick(paramView);
  }
}
