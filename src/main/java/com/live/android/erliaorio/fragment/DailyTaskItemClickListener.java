/*
 * Routes a tap on a daily-task item by its finishState. State 0 hands the task to
 * MeFragment.handleDailyTaskSkip and then closes the fragment's dailyTaskDialog. State 1 claims
 * the task by id, and state 2 only shows a completed-task toast.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.DailyTask;
import com.live.android.erliaorio.widget.dialog.DailyTaskDialog;

// 每日任务点击监听
class DailyTaskItemClickListener implements DailyTaskDialog.onItemClickListener {

    final MeFragment fragment;

    DailyTaskItemClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(DailyTask task, int position) {
        // A null task is ignored, and so is any finishState other than 0, 1 or 2.
        if (task == null) {
            return;
        }
        switch (task.finishState) {
            case 0:// 去完成
                fragment.handleDailyTaskSkip(task);
                fragment.dailyTaskDialog.dismiss();
                break;
            case 1://领取
                fragment.claimDailyTask(task.id);
                break;
            case 2://已完成
                ErliaoApplication.getInstance().showToast("已完成任务");
                break;
        }
    }

    @Override
    public void onDismiss() {

    }
}
