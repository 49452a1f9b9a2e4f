/*
 * Runnable that calls ToygerActivity.restartCapture on whichever thread runs it.
 */
package com.alipay.zoloz.toyger.workspace;

class RestartCaptureTask implements Runnable {
    final ToygerActivity activity;

    RestartCaptureTask(ToygerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restartCapture();
    }
}
