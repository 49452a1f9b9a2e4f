/*
 * Turns a tap on a daily-task row into an onItemClick call on the DailyTaskDialog's listener,
 * passing that row's DailyTask from mDatas and its position.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.bean.DailyTask;

class DailyTaskItemClickListener implements View.OnClickListener {
    final DailyTaskDialog.DailyTaskAdapter adapter;
    final DailyTaskDialog.DailyTaskViewHolder holder;


    DailyTaskItemClickListener(DailyTaskDialog.DailyTaskAdapter dailyTaskAdapter, DailyTaskDialog.DailyTaskViewHolder dailyTaskViewHolder) {
        adapter = dailyTaskAdapter;
        holder = dailyTaskViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time rather than bind time; it is -1 (NO_POSITION) while the row is
        // detached or being removed, which the check below skips.
        int position = holder.getAdapterPosition();
        if (adapter.dailyTaskDialog.listener != null && position >= 0) {
            adapter.dailyTaskDialog.listener.onItemClick((DailyTask) adapter.dailyTaskDialog.mDatas.get(position), position);
        }
    }
}
