/*
 * Sends clicks, after ButterKnife's debounce, to WorkStationBaseInfoActivity.onViewClicked with
 * the clicked view; every WorkStationBaseInfo listener here invokes that same handler.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkStationBaseInfoClickListener7 extends DebouncingOnClickListener {
    final WorkStationBaseInfoActivity target;

    WorkStationBaseInfoClickListener7(WorkStationBaseInfoActivity_ViewBinding binding, WorkStationBaseInfoActivity workStationBaseInfoActivity) {
        this.target = workStationBaseInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
