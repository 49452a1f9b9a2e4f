package com.live.android.erliaorio.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Binds CircleDetailActivity's refresh layout and comment list; the back image gets a click
 * listener that goes to onViewClick.
 */
public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  private View viewIvBack;

  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // iv_back is a click target only, kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new CircleDetailViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
