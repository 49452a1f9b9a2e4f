/*
 * A linear layout manager that always reports it cannot scroll vertically, so the list it lays out
 * does not scroll vertically by itself.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class WorkStationNoScrollLayoutManager extends LinearLayoutManager {

    final WorkStationMainUnCheck workStationUnCheck;

    WorkStationNoScrollLayoutManager(WorkStationMainUnCheck workStationUnCheck, Context context) {
        super(context);
        this.workStationUnCheck = workStationUnCheck;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
