/*
 * Handles taps in MainActivity's daily task dialog. Closing the dialog saves today's day of year.
 * A tapped task is routed by its finishState: 0 hands it to the activity and closes the dialog, 1
 * requests its progress by id, and 2 shows a toast. A null task or any other state does nothing.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.DailyTask;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.widget.dialog.DailyTaskDialog;

import java.util.Calendar;

class DailyTaskClickListener implements DailyTaskDialog.onItemClickListener {

    final MainActivity activity;

    DailyTaskClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onDismiss() {
        // Only the day of year (1 to 366) is stored, with no year; for example, 1 February is
        // saved as 32.
        SharedPreferencesUtil.saveData(activity, "DAILY_TASK_DAY", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    @Override
    public void onItemClick(DailyTask dailyTask, int pos) {
        if (dailyTask != null) {
            switch (dailyTask.finishState) {
                case 0: {
                    activity.handleDailyTask(dailyTask);
                    activity.dailyTaskDialog.dismiss();
                }
                break;
                case 1: {
                    activity.requestTaskProgress(dailyTask.id);
                }
                break;
                case 2: {
                    ErliaoApplication.getInstance().showToast("已完成任务");
                }
                break;
            }
        }
    }
}
