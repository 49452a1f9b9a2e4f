/*
 * Runnable that closes the BackHomeRewardDialog, reached through the listener's dialog field, when
 * it runs after the posted delay.
 */
package com.live.android.erliaorio.widget.dialog;

class DismissRunnable implements Runnable {
    final BackHomeAnimationListener listener;

    DismissRunnable(BackHomeAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
    }
}
