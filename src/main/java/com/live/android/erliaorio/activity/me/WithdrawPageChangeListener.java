/*
 * Keeps WithdrawRecordActivity's tab strip in step with its ViewPager by reading and writing the
 * activity's fields directly. While the pages scroll, it hands the current tabIndex and the shared
 * slideLayoutParams to pageScroller. When a page is selected, it records the new index, marks the
 * matching tab, fills in that page's total and label, and calls onCreateExtra. It then reapplies
 * slideLayoutParams to slideView.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class WithdrawPageChangeListener implements ViewPager.OnPageChangeListener {
    final WithdrawRecordActivity activity;

    WithdrawPageChangeListener(WithdrawRecordActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        this.activity.pageScroller.onPageScrolled(this.activity.tabIndex, i, v, this.activity.slideLayoutParams);
    }

    @Override
    public void onPageSelected(int i) {
        // Both tabs are cleared first so that only the page picked below stays selected; an index
        // other than 0 or 1 leaves both tabs unselected.
        this.activity.charmTabTv.setSelected(false);
        this.activity.withdrawTabTv.setSelected(false);
        this.activity.tabIndex = i;
        switch (i) {
            case 0:
                this.activity.charmTabTv.setSelected(true);
                TextView textView = this.activity.withdrawTotalTv;
                String str;
                // Type 2 shows income as money, so an incomeMoney of 12.5 gives ￥12.5; any other
                // type shows the bare charm value with no symbol.
                if (this.activity.type == 2) {
                    str = "￥" + this.activity.incomeMoney;
                } else {
                    str = this.activity.charmValue + "";
                }
                textView.setText(str);
                TextView textView2 = this.activity.typeTv;
                String str2 = "获得魅力值";
                if (this.activity.type == 2) {
                    str2 = "获得红包";
                }
                textView2.setText(str2);
                this.activity.onCreateExtra();
                break;
            case 1:
                this.activity.withdrawTabTv.setSelected(true);
                this.activity.withdrawTotalTv.setText("￥" + this.activity.withdrawMoney);
                this.activity.typeTv.setText("累计提现");
                this.activity.onCreateExtra();
                break;
        }
        // Runs for every index and applies the same params object that onPageScrolled passes to
        // pageScroller.
        this.activity.slideView.setLayoutParams(this.activity.slideLayoutParams);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
