/*
 * Binds the title, list and refresh views of SelectJobTypeActivity by id and routes clicks on
 * left_img to a SelectJobTypeClickListener; unbind undoes both.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class SelectJobTypeActivity_ViewBinding implements Unbinder {
  private SelectJobTypeActivity target;

  /**
   * Kept so that unbind can detach the click listener, because the activity holds no field for
   * this view.
   */
  private View leftImgView;

  public SelectJobTypeActivity_ViewBinding(SelectJobTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new SelectJobTypeClickListener(this, target));
  }

  @Override
  public void unbind() {
    SelectJobTypeActivity target = this.target;
    // The target is nulled first, so calling unbind twice throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
