/*
 * Hands each click that DebouncingOnClickListener lets through to SearchUserActivity.onViewClick,
 * which tells controls apart by view id; the stored binding is not read here.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserBindingClickListener
  extends DebouncingOnClickListener
{
  final SearchUserActivity_ViewBinding binding;
  final SearchUserActivity activity;
  
  SearchUserBindingClickListener(SearchUserActivity_ViewBinding paramSearchUserActivity_ViewBinding, SearchUserActivity paramSearchUserActivity)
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
