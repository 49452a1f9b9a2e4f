/*
 * Moves the text left by speed every 40 ms and posts each step to the handler for redrawing.
 */
package com.live.android.erliaorio.widget;

class DanmuScrollThread extends Thread {
    final HomeDanmuLayout layout;

    DanmuScrollThread(HomeDanmuLayout homeDanmuLayout) {
        this.layout = homeDanmuLayout;
    }

    @Override
    public void run() {
        super.run();
        while (this.layout.run) {
            this.layout.martin = this.layout.martin - this.layout.speed;
            // A negative ext pins the margin at 0 and stops at once. Otherwise scrolling stops
            // when martin reaches -ext: starting from 0 at speed 5 with ext 200, that takes 40
            // steps, about 1.6 s. Either way the view hides 1500 ms later.
            if (this.layout.ext < 0) {
                this.layout.martin = 0;
                this.layout.run = false;
                this.layout.mHandler.sendEmptyMessage(3);
                this.layout.mHandler.sendEmptyMessageDelayed(1, 1500);
            } else {
                this.layout.mHandler.sendEmptyMessage(3);
                if (this.layout.martin <= (-this.layout.ext)) {
                    this.layout.mHandler.sendEmptyMessageDelayed(1, 1500);
                    this.layout.run = false;
                }
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
