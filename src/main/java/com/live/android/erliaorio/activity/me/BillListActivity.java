/*
 * Shows two bill lists in a pager, page 0 under the gain label and page 1 under the cost label,
 * with a sliding indicator view. onCreate binds the views and builds the indicator scroller. It
 * then calls onBaseReady, which creates both list pages, attaches the adapter and the page-change
 * listener and opens page 0. Finally it marks the gain label selected and bolds the label that
 * matches selectedTab. A tab click moves the pager only when the other tab is selected, and the
 * back image finishes the activity.
 */
package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.PageScrolledUtils;
import com.live.android.erliaorio.widget.BillListView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity {
    TextView titleTv;
    TextView gainTv;
    TextView costTv;
    View slideView;
    ViewPager contentViewpager;

    int selectedTab;
    List<BillListView> billViews;
    PageScrolledUtils slideScroller;
    FrameLayout.LayoutParams slideLayoutParams;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        // Created after ButterKnife.bind because it needs the bound slide view; both sizes are
        // converted from dp to pixels for the current screen density.
        slideScroller = new PageScrolledUtils(
                DisplayUtils.dip2px(this, 140f),
                DisplayUtils.dip2px(this, 63f),
                slideView);
        // Runs only after binding, because it reads titleTv, slideView and contentViewpager.
        onBaseReady();
        gainTv.setSelected(true);
        onCreateExtra();
    }

    final void onCreateExtra() {
        final TextPaint p1 = gainTv.getPaint();
        final TextPaint p2 = costTv.getPaint();
        // A selectedTab of 0 bolds the gain label and any other value bolds the cost label, so
        // exactly one of the two is bold.
        if (selectedTab == 0) {
            p1.setFakeBoldText(true);
            p2.setFakeBoldText(false);
        } else {
            p1.setFakeBoldText(false);
            p2.setFakeBoldText(true);
        }
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText("我的账单");
        billViews = new ArrayList<>();
        billViews.add(new BillListView(this, 0));
        billViews.add(new BillListView(this, 1));
        // The cast requires the slide view's parent to be a FrameLayout; any other parent type
        // throws ClassCastException here.
        this.slideLayoutParams = (FrameLayout.LayoutParams) this.slideView.getLayoutParams();
        final BillListPagerAdapter adapter = new BillListPagerAdapter(this);
        contentViewpager.setAdapter(adapter);
        contentViewpager.addOnPageChangeListener(new BillListPageChangeListener(this));
        contentViewpager.setCurrentItem(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gain_tv:
                if (selectedTab != 0) {
                    contentViewpager.setCurrentItem(0);
                }
                break;
            case R.id.cost_tv:
                if (selectedTab != 1) {
                    contentViewpager.setCurrentItem(1);
                }
                break;
            case R.id.left_img:
                finish();
                break;
        }
    }
}
