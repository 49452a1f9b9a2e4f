/*
 * Runnable that calls ToygerActivity.restartCapture when run, exactly as RestartCaptureTask does.
 */
package com.alipay.zoloz.toyger.workspace;

class RestartCaptureRetryTask implements Runnable {
    final ToygerActivity activity;

    RestartCaptureRetryTask(ToygerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restartCapture();
    }
}
