/*
 * Binds OnlineUserActivity's list, title and empty-state views from a source view, and routes taps
 * on the back image to the activity. If any required id is missing from the source, the
 * constructor fails through Utils. Unbind clears every field and the listener.
 */
package com.live.android.erliaorio.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class OnlineUserActivity_ViewBinding implements Unbinder {
  private OnlineUserActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View leftImgClickView;

  public OnlineUserActivity_ViewBinding(final OnlineUserActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgClickView = view;
    view.setOnClickListener(new OnlineUserBindingClickListener(this, target));
  }

  @Override
  public void unbind() {
    OnlineUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind call hits the null check above
    // and throws instead of clearing twice.
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.flEmpty = null;

    // Detaching the listener stops a late tap from calling into the activity after its views are
    // gone.
    leftImgClickView.setOnClickListener(null);
    leftImgClickView = null;
  }
}
