/*
 * Shows the female daily-task prompt, using the hint read from the activity's userDetailInfo at
 * the moment the runnable runs.
 */
package com.live.android.erliaorio.activity;

class EverydayTaskHintRunnable implements Runnable {
    final MainActivity activity;

    EverydayTaskHintRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showFemaleDailyTask(activity.userDetailInfo.getEverydayTaskHint());
    }
}
