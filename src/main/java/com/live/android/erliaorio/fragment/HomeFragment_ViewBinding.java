/*
 * Connects HomeFragment's view fields to views found by id in the inflated layout, and routes
 * clicks on the two tab labels to HomeFragment.onViewClicked. The constructor must run on the
 * inflated view, and each lookup throws if its id is absent. unbind reverses this work by nulling
 * the fragment's fields and removing both click listeners. It can succeed only once.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.HomeDanmuLayout;
import com.live.android.yy.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These two views are kept so that unbind can still remove their listeners after it has nulled
     * the fragment's fields.
     */
    private View tabHotView;

    private View tabFollowView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tab_hot_tv, "field 'tabHotTv' and method 'onViewClicked'");
        target.tabHotTv = Utils.castView(view, R.id.tab_hot_tv, "field 'tabHotTv'", TextView.class);
        tabHotView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_follow_tv, "field 'tabFollowTv' and method 'onViewClicked'");
        target.tabFollowTv = Utils.castView(view, R.id.tab_follow_tv, "field 'tabFollowTv'", TextView.class);
        tabFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
        target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.contentViewpager, "field 'contentViewpager'", ViewPager.class);
        target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", HomeDanmuLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Nulling target before the cleanup makes any later unbind call fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabHotTv = null;
        target.tabFollowTv = null;
        target.tabView = null;
        target.contentViewpager = null;
        target.homeLayout = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        tabHotView.setOnClickListener(null);
        tabHotView = null;
        tabFollowView.setOnClickListener(null);
        tabFollowView = null;

    }
}
