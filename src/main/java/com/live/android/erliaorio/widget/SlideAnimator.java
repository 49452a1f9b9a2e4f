/*
 * Moves a SlideSwitch's front rectangle 3 pixels at a time toward its open or closed edge,
 * sleeping 3 ms between steps and redrawing each time. It writes the switch's fields directly, so
 * the switch and this runnable share that state. When the loop ends, the position is snapped to
 * the edge and isOpen is set. If the switch has a listener, the Handler then gets message 1 after
 * opening and 0 after closing.
 */
package com.live.android.erliaorio.widget;

import android.os.Handler;

class SlideAnimator implements Runnable {
    final boolean opening;
    final Handler handler;

    final SlideSwitch slideSwitch;

    SlideAnimator(SlideSwitch slideSwitch, boolean opening, Handler handler) {
        this.slideSwitch = slideSwitch;
        this.opening = opening;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (opening) {
            while (slideSwitch.frontRect_left <= slideSwitch.max_left) {
                // Alpha follows position linearly: with max_left 120 and frontRect_left 60, alpha
                // is 60*255/120 = 127.
                slideSwitch.alpha = (int) ((slideSwitch.frontRect_left * 255.0f) / slideSwitch.max_left);
                slideSwitch.invalidateView();
                slideSwitch.frontRect_left += 3;

                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The loop exits up to one 3-pixel step past the edge, so the end values are set here
            // to land exactly on it.
            slideSwitch.alpha = 0xFF;
            slideSwitch.frontRect_left = slideSwitch.max_left;
            slideSwitch.isOpen = true;
            if (slideSwitch.listener != null)
                handler.sendEmptyMessage(1);
            slideSwitch.frontRect_left_begin = slideSwitch.max_left;
        } else {
            while (slideSwitch.frontRect_left >= slideSwitch.min_left) {
                slideSwitch.alpha = (int) ((slideSwitch.frontRect_left * 255.0f) / slideSwitch.max_left);
                slideSwitch.invalidateView();
                slideSwitch.frontRect_left -= 3;

                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            slideSwitch.alpha = 0;
            slideSwitch.frontRect_left = slideSwitch.min_left;
            slideSwitch.isOpen = false;
            if (slideSwitch.listener != null)
                handler.sendEmptyMessage(0);
            slideSwitch.frontRect_left_begin = slideSwitch.min_left;
        }
    }
}
