package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second SearchUserActivity click binding. It also forwards to onViewClick.
 */
class SearchUserBindingClickListener2
  extends DebouncingOnClickListener
{
  final SearchUserActivity_ViewBinding binding;
  final SearchUserActivity activity;
  
  SearchUserBindingClickListener2(SearchUserActivity_ViewBinding paramSearchUserActivity_ViewBinding, SearchUserActivity paramSearchUserActivity)
  {
    binding = paramSearchUserActivity_ViewBinding;
    activity = paramSearchUserActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    activity.onViewClick(paramView);
  }
}
