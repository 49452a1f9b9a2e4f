/*
 * Posted by FrameShooter one second after a shot to clear its pending flag, reopening capture.
 */
package com.alipay.zoloz.toyger.frame;

class ThrottleReset implements Runnable {
    final FrameShooter frame;

    ThrottleReset(FrameShooter shooter) {
        this.frame = shooter;
    }

    @Override
    public void run() {
        frame.shotPending = false;
    }

}
