/*
 * Passes each click that DebouncingOnClickListener lets through to LogOffActivity.onViewClick, and
 * the activity tells its controls apart by the view id.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogOffBindingClickListener
  extends DebouncingOnClickListener
{
  final LogOffActivity_ViewBinding binding;
  final LogOffActivity activity;
  
  LogOffBindingClickListener(LogOffActivity_ViewBinding paramLogOffActivity_ViewBinding, LogOffActivity paramLogOffActivity)
  {
    binding = paramLogOffActivity_ViewBinding;
    activity = paramLogOffActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    activity.onViewClick(paramView);
  }
}
