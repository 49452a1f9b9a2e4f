/*
 * Polls DownloadManager on each Timer tick for one query's status and logs the in-progress states.
 * Once the download succeeds, it stores the local file path in FakeConversationActivity.voicePath
 * and calls requestSendMessage. The shared timer is cancelled from inside run on success or
 * failure, which stops further ticks. The cursor is opened and closed within each tick.
 */
package com.live.android.erliaorio.activity;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

class DownloadStatusPoller extends TimerTask {
    final FakeConversationActivity activity;
    final DownloadManager downloadManager;
    final DownloadManager.Query query;
    final Timer timer;

    DownloadStatusPoller(FakeConversationActivity activity, DownloadManager downloadManager, DownloadManager.Query query, Timer timer) {
        this.activity = activity;
        this.downloadManager = downloadManager;
        this.query = query;
        this.timer = timer;
    }

    public void run() {
        Cursor cursor = null;

        try {
            cursor = this.downloadManager.query(this.query);
            if (cursor != null && cursor.moveToFirst()) {
                // Status values follow DownloadManager: 1 pending, 2 running, 4 paused, 8
                // successful, 16 failed. Only the first row of the query result is read.
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                switch(status) {
                    case 1:
                        Log.d("语音下载", "下载延迟:");
                        break;
                    case 2:
                        Log.d("语音下载", "正在下载:");
                        break;
                    // Paused has no break, so it runs on into the default branch and polling
                    // continues on the next tick.
                    case 4:
                        Log.d("语音下载", "下载暂停:");
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    default:
                        break;
                    // A completed or failed download cancels the timer; every other status leaves
                    // polling to continue on the next tick.
                    case 8:
                        Log.d("语音下载", "下载完成:");
                        if (Build.VERSION.SDK_INT > 23) {
                            String path = cursor.getString(cursor.getColumnIndex("local_uri"));
                            // A null local URI skips the send, but the timer is still cancelled
                            // below.
                            if (path != null) {
                                String filePath = Uri.parse(path).getPath();
                                this.activity.voicePath = filePath;
                                this.activity.requestSendMessage();
                                cursor.close();
                            }
                        } else {
                            this.activity.voicePath = cursor.getString(cursor.getColumnIndex("local_filename"));
                            this.activity.requestSendMessage();
                            cursor.close();
                        }

                        this.timer.cancel();
                        break;
                    case 16:
                        Log.d("语音下载", "下载失败:");
                        this.timer.cancel();
                        break;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

    }
}
