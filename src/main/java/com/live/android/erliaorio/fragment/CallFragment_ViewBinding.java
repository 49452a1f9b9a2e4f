/*
 * Attaches the fragment's refresh layout and list from the inflated root view, and sets both
 * fields back to null on unbind.
 */
package com.live.android.erliaorio.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.MySwipeRefreshLayout;
import com.live.android.yy.R;

public class CallFragment_ViewBinding implements Unbinder {
  private CallFragment target;

  public CallFragment_ViewBinding(CallFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain both.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallFragment target = this.target;
    // The target is cleared first, so a second unbind throws; after the first, both of the
    // fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rv = null;
  }
}
