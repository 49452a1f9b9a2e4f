/*
 * A background thread lowers BindPhoneActivity's countdown by one about once a second while
 * counting is true. Each tick it posts message 1 to the activity's handler, so the UI update runs
 * on the handler's thread.
 */
package com.live.android.erliaorio.activity.me;

class CountdownThread extends Thread {
    final BindPhoneActivity activity;

    CountdownThread(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void run() {
        super.run();
        while (this.activity.counting) {
            BindPhoneActivity bindPhoneActivity = this.activity;
            bindPhoneActivity.countdown = bindPhoneActivity.countdown - 1;
            if (this.activity.handler != null) {
                this.activity.handler.sendEmptyMessage(1);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace; the loop keeps running until counting
                    // becomes false.
                    e.printStackTrace();
                }
            } else {
                // With no handler to notify, counting is cleared and the loop ends.
                this.activity.counting = false;
            }
        }
    }
}
