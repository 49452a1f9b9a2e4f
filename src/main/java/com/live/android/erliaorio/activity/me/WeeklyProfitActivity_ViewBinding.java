/*
 * Binds WeeklyProfitActivity's title and total labels and puts a WeeklyProfitClickHandler on
 * left_img; unbind clears all three.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class WeeklyProfitActivity_ViewBinding implements Unbinder {
  private WeeklyProfitActivity activity;

  /**
   * Only reference to left_img in this class; the activity has no field for it, so unbind needs
   * this to detach the listener.
   */
  private View viewLeftImg;

  public WeeklyProfitActivity_ViewBinding(final WeeklyProfitActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    activity.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    viewLeftImg = view;
    view.setOnClickListener(new WeeklyProfitClickHandler(this, activity));
  }

  @Override
  public void unbind() {
    // The activity is copied out and the field nulled before any clearing, so calling unbind twice
    // throws IllegalStateException at the null check.
    WeeklyProfitActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvTitle = null;
    target.tvTotalProfit = null;

    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
