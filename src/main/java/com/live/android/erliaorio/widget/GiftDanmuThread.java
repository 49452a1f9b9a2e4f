/*
 * Animates the gift banner text while the layout's run flag is set. Every 40 ms it lowers martin
 * by speed and posts message 3 to redraw. When ext is negative, martin snaps to 0 and the loop
 * stops; otherwise the loop stops once martin reaches -ext. Either way, message 1 hides the banner
 * five seconds later.
 */
package com.live.android.erliaorio.widget;

class GiftDanmuThread extends Thread {

    final GiftDanmuLayout giftDanmuLayout;

    GiftDanmuThread(GiftDanmuLayout giftDanmuLayout) {
        this.giftDanmuLayout = giftDanmuLayout;
    }

    @Override
    public void run() {
        super.run();
        while (giftDanmuLayout.run) {
            giftDanmuLayout.martin = giftDanmuLayout.martin - giftDanmuLayout.speed;
            if (giftDanmuLayout.ext < 0) {
                giftDanmuLayout.martin = 0;
                giftDanmuLayout.run = false;
                giftDanmuLayout.mHandler.sendEmptyMessage(3);
                giftDanmuLayout.mHandler.sendEmptyMessageDelayed(1, 5000);
            } else {
                giftDanmuLayout.mHandler.sendEmptyMessage(3);
                if (giftDanmuLayout.martin <= -giftDanmuLayout.ext) {
                    giftDanmuLayout.mHandler.sendEmptyMessageDelayed(1, 5000);
                    giftDanmuLayout.run = false;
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
