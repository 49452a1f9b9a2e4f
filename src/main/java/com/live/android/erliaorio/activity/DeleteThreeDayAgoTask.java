/*
 * When run, deletes records through the activity's onlineUserDao.deleteThreeDayAgoDatas, so a
 * caller can hand this database work to a thread or executor.
 */
package com.live.android.erliaorio.activity;

class DeleteThreeDayAgoTask implements Runnable {

    final OnlineUserActivity activity;

    DeleteThreeDayAgoTask(OnlineUserActivity activity) {

        this.activity = activity;
    }

    public void run() {
        this.activity.onlineUserDao.deleteThreeDayAgoDatas();
    }

}
