/*
 * Binds a FemaleDiscoverFragment to its inflated view: the constructor writes three views into the
 * fragment's fields and attaches click listeners to two more, keeping those two views so unbind
 * can detach them. unbind must follow the constructor and can run only once; it clears both the
 * fragment fields and the listeners.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.yy.R;

/**
 * Looks up the female discover tab's views and routes its two buttons to onViewClick; unbind
 * undoes both.
 */
public class FemaleDiscoverFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind sees null and throws.
   */
  private FemaleDiscoverFragment target;

  private View editImgView;

  private View batchGreetView;

  public FemaleDiscoverFragment_ViewBinding(final FemaleDiscoverFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type;
    // the quoted name is what the error reports.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rvUser'", LoadMoreRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_img, "method 'onViewClick'");
    editImgView = view;
    view.setOnClickListener(new FemaleDiscoverViewClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.tv_batch_greet, "method 'onViewClick'");
    batchGreetView = view;
    view.setOnClickListener(new FemaleDiscoverViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    FemaleDiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated call stops at the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvUser = null;
    target.llEmpty = null;

    editImgView.setOnClickListener(null);
    editImgView = null;
    batchGreetView.setOnClickListener(null);
    batchGreetView = null;
  }
}
