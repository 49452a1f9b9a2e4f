/*
 * Finds the tab strip and the pager in the inflated layout by id and stores them in the fragment's
 * fields. unbind sets those fields to null again.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.live.android.yy.R;

public class CircleMainFragment_ViewBinding implements Unbinder {
  private CircleMainFragment target;

  public CircleMainFragment_ViewBinding(CircleMainFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleMainFragment target = this.target;
    // Clearing target makes a second unbind fail with this exception instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
  }
}
