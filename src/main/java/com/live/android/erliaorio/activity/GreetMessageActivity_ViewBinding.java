/*
 * Binds GreetMessageActivity's title, tab bar and pager by id. It also routes clicks on the left
 * button to onViewClick through a debouncing listener, which ignores rapid repeat taps.
 */
package com.live.android.erliaorio.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class GreetMessageActivity_ViewBinding implements Unbinder {
  private GreetMessageActivity target;

  private View view;

  public GreetMessageActivity_ViewBinding(final GreetMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The field view keeps the clicked button so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GreetMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.pager = null;

    // Removing the listener stops clicks from reaching an activity whose fields have already been
    // cleared.
    view.setOnClickListener(null);
    view = null;
  }
}
