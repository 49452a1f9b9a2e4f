/*
 * Answers pull-to-refresh on the recharge screen by calling the activity's loadRechargeList each
 * time the gesture fires.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

class RechargeMainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final RechargeMainActivity activity;

    RechargeMainRefreshListener(RechargeMainActivity rechargeMainActivity) {
        this.activity = rechargeMainActivity;
    }

    @Override
    public void onRefresh() {
        activity.loadRechargeList();
    }
}
