/*
 * Countdown tick listener that, on each tick, posts main-thread work for the workspace: a timeout
 * alert or a value refresh, then a title-bar check.
 */
package com.alipay.zoloz.toyger.workspace;

import app.log.timer.CountdownTimer;

class CaptureCallback implements CountdownTimer.TickListener {
    final WorkspaceCallback owner;

    CaptureCallback(WorkspaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(int progress) {
        // A ready engine takes priority: the timeout alert is posted and no refresh happens on
        // that tick.
        if (owner.captureEngine != null && owner.captureEngine.isReady()) {
            owner.mainHandler.post(new AlertTimeoutTask(this));
        } else if (owner.captureEngine != null && owner.pendingValue != null && !owner.busy) {
            owner.mainHandler.post(new RefreshTask(this));
        }
        if (owner.busy) {
            owner.busy = false;
        }
        if (owner.mainHandler != null) {
            owner.mainHandler.post(new TitleBarCheckTask(this, progress));
        }
    }
}
