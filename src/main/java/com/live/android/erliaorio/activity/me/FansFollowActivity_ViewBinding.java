/*
 * Binds the fans and follow screen's views onto a FansFollowActivity. Clicks on the two tabs and
 * the left image go to target.onViewClicked through DebouncingOnClickListener, which drops rapid
 * repeat taps. The clickable views are kept in fields here so unbind can remove their listeners.
 * unbind clears the target's view fields, and calling it twice throws IllegalStateException.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class FansFollowActivity_ViewBinding implements Unbinder {
  private FansFollowActivity target;

  private View tabFansTvView;

  private View tabFollowTvView;

  private View leftImgView;

  public FansFollowActivity_ViewBinding(final FansFollowActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once; the same object is cast into the target field,
    // remembered here for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tab_fans_tv, "field 'tabFansTv' and method 'onViewClicked'");
    target.tabFansTv = Utils.castView(view, R.id.tab_fans_tv, "field 'tabFansTv'", TextView.class);
    tabFansTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_follow_tv, "field 'tabFollowTv' and method 'onViewClicked'");
    target.tabFollowTv = Utils.castView(view, R.id.tab_follow_tv, "field 'tabFollowTv'", TextView.class);
    tabFollowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addFansTv = Utils.findRequiredViewAsType(source, R.id.add_fans_tv, "field 'addFansTv'", TextView.class);
    // tabView is stored as a plain View, so no cast is needed.
    target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
    target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.contentViewpager, "field 'contentViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FansFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the guard above fails on any later call.
    this.target = null;

    target.tabFansTv = null;
    target.tabFollowTv = null;
    target.addFansTv = null;
    target.tabView = null;
    target.contentViewpager = null;

    tabFansTvView.setOnClickListener(null);
    tabFansTvView = null;
    tabFollowTvView.setOnClickListener(null);
    tabFollowTvView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
