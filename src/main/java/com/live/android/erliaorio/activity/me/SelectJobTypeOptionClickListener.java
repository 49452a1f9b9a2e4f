/*
 * Click handler for one job option: records that option's string as the activity's selectedJob,
 * refreshes the job list, then calls submitSelection.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class SelectJobTypeOptionClickListener implements View.OnClickListener {

    final SelectJobTypeActivity.JobAdapter adapter;
    final String option;

    SelectJobTypeOptionClickListener(SelectJobTypeActivity.JobAdapter adapter, String id) {
        this.adapter = adapter;
        // The value passed in as id is the string stored as selectedJob when clicked.
        this.option = id;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedJob = option;
        adapter.notifyDataSetChanged();
        adapter.activity.submitSelection();
    }
}
