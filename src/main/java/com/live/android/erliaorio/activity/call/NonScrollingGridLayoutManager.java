/*
 * A grid layout manager with vertical scrolling switched off. A RecyclerView using it lays its
 * items out in spanCount columns but cannot be scrolled vertically.
 */
package com.live.android.erliaorio.activity.call;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

// 禁止垂直滚动的GridLayoutManager
class NonScrollingGridLayoutManager extends GridLayoutManager {
  final CallFinishUserActivity activity;

  NonScrollingGridLayoutManager(CallFinishUserActivity activity, Context context, int spanCount) {
    super(context, spanCount);
    this.activity = activity;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
