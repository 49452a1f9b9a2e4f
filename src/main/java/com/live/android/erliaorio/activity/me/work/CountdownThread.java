/*
 * Once a second, while RealNameActivity.counting stays true, decrements the activity's countdown
 * and sends message 1 to its handler.
 */
package com.live.android.erliaorio.activity.me.work;

import android.os.Handler;

class CountdownThread extends Thread {

    final RealNameActivity activity;

    CountdownThread(RealNameActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        while (activity.counting) {
            activity.countdown--;
            Handler handler = activity.handler;
            // A null handler clears counting and ends the loop; otherwise only outside code can
            // stop it.
            if (handler != null) {
                handler.sendEmptyMessage(1);
            } else {
                activity.counting = false;
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
