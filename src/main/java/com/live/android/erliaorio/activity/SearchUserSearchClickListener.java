/*
 * Handles taps on a SearchUserActivity view: DebouncingOnClickListener drops repeat taps within
 * its window, and each accepted tap reaches the activity as a single onViewClick call.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding of SearchUserActivity's search button. It also forwards to onViewClick.
 */
class SearchUserSearchClickListener
  extends DebouncingOnClickListener
{
  final SearchUserActivity_ViewBinding binding;
  final SearchUserActivity activity;
  
  SearchUserSearchClickListener(SearchUserActivity_ViewBinding paramSearchUserActivity_ViewBinding, SearchUserActivity paramSearchUserActivity)
  {
    binding = paramSearchUserActivity_ViewBinding;
    activity = paramSearchUserActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The clicked View itself is passed on, so one activity handler can serve several bound views.
    activity.onViewClick(paramView);
  }
}
