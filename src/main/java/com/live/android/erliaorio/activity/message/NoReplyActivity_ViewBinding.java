/*
 * Binds NoReplyActivity's title, refresh layout, load-more list and empty view from source, and
 * routes left_img clicks to onViewClick through NoReplyViewClickListener. unbind nulls those
 * fields and the listener, and it can succeed only once.
 */
package com.live.android.erliaorio.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.yy.R;

public class NoReplyActivity_ViewBinding implements Unbinder {
  private NoReplyActivity activity;
  
  private View leftImgView;

  public NoReplyActivity_ViewBinding(final NoReplyActivity activity, View source) {
    this.activity = activity;

    activity.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // The layout ids (refresh, recycler, ll_empty) differ from the field names, so renaming a
    // layout id must be matched here.
    activity.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    activity.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", LoadMoreRecyclerView.class);
    activity.llEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // findRequiredView throws if left_img is missing, and the description text names the bound
    // method in that error.
    leftImgView = butterknife.internal.Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgView.setOnClickListener(new NoReplyViewClickListener(this, activity));
  }

  @Override
  public void unbind() {
    NoReplyActivity activity = this.activity;
    // The first call nulls this.activity, so a second unbind throws IllegalStateException.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvTitle = null;
    activity.refreshLayout = null;
    activity.recyclerView = null;
    activity.llEmpty = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
