/*
 * Finds GreetMessageSelectActivity's title, list and add-button views by id, and sends clicks on
 * the add button and the back image to the activity. Both clickable views are kept so unbind can
 * remove their listeners. unbind also nulls the activity's three fields and throws if it is called
 * a second time.
 */
package com.live.android.erliaorio.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class GreetMessageSelectActivity_ViewBinding implements Unbinder {
  private GreetMessageSelectActivity target;

  private View titleRightView;

  private View leftImgView;

  public GreetMessageSelectActivity_ViewBinding(final GreetMessageSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.rvGreeting = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvGreeting'", RecyclerView.class);
    // The add button is both a field and a click target. One lookup serves both, which is why the
    // lookup message names the field and the method.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'tvTitleRight' and method 'onViewClick'");
    target.tvTitleRight = Utils.castView(view, R.id.title_right_tv, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new GreetMessageSelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgView = view;
    view.setOnClickListener(new GreetMessageSelectViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    GreetMessageSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvGreeting = null;
    target.tvTitleRight = null;

    // Detaching the listeners drops their references to the activity held by views that may
    // outlive it.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
