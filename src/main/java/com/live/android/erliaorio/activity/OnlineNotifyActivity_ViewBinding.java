/*
 * Built with the activity and its root view. The constructor has to run before the activity's view
 * fields are used, and unbind may run only once, after which those fields are null.
 */
package com.live.android.erliaorio.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Butter Knife binding for OnlineNotifyActivity: fills its four view fields and routes the back
 * image's click to onViewClick; unbind undoes both.
 */
public class OnlineNotifyActivity_ViewBinding implements Unbinder {
  private OnlineNotifyActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View leftImgClickView;

  public OnlineNotifyActivity_ViewBinding(final OnlineNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // findRequiredView throws when the layout has no left_img, so such a layout fails at bind time
    // instead of on a click.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgClickView = view;
    view.setOnClickListener(new OnlineNotifyClickListener(this, target));
  }

  @Override
  public void unbind() {
    OnlineNotifyActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;

    leftImgClickView.setOnClickListener(null);
    leftImgClickView = null;
  }
}
