/*
 * Runnable that calls SendSNSActivity.closeLoadingDelayed whenever it is run, holding only the
 * activity reference.
 */
package com.live.android.erliaorio.activity.circle;

class SendSnsDelayedTask implements Runnable {
    final SendSNSActivity activity;
    SendSnsDelayedTask(SendSNSActivity activity) {
        this.activity = activity;
    }
        @Override
        public void run() {
            activity.closeLoadingDelayed();
        }

}
