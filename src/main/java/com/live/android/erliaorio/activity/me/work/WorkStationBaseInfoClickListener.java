/*
 * Relays each debounced click on its bound view to WorkStationBaseInfoActivity.onViewClicked and
 * passes that view, so one handler in the activity serves all seven listeners of this kind.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkStationBaseInfoClickListener extends DebouncingOnClickListener {
    final WorkStationBaseInfoActivity target;

    WorkStationBaseInfoClickListener(WorkStationBaseInfoActivity_ViewBinding binding, WorkStationBaseInfoActivity workStationBaseInfoActivity) {
        this.target = workStationBaseInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
