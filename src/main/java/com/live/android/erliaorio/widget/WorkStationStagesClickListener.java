/*
 * Click handler for one stage row in the adapter. Each tap passes the stage's location value to
 * the adapter's jumpActivityUtils through jumpToOtherActivity.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.WorkStationStages;

class WorkStationStagesClickListener implements View.OnClickListener {

    final WorkStationStages stages;
    final WorkStationMainUnCheck.WorkStationAdapter workStationUnCheckAdapter;

    WorkStationStagesClickListener(WorkStationMainUnCheck.WorkStationAdapter workStationUnCheckAdapter, WorkStationStages stages) {
        this.workStationUnCheckAdapter = workStationUnCheckAdapter;
        this.stages = stages;
    }

    @Override
    public void onClick(View v) {
        workStationUnCheckAdapter.jumpActivityUtils.jumpToOtherActivity(stages.getLocation());
    }
}
