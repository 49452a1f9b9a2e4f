/*
 * Clears busy on the PreviewTask's owner view while holding that view's monitor.
 */
package com.alipay.zoloz.toyger.callback;

class ResetFlagTask implements Runnable {

    final PreviewTask owner;

    ResetFlagTask(PreviewTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
        synchronized (owner.owner) {
            owner.owner.busy = false;
        }
    }

}
