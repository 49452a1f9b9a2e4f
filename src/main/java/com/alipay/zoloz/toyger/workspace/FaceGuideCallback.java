/*
 * Tick listener that refreshes the guide from the workspace's pending value on every fifth
 * positive tick.
 */
package com.alipay.zoloz.toyger.workspace;

import app.log.timer.CountdownTimer;

class FaceGuideCallback implements CountdownTimer.TickListener {
    final WorkspaceCallback owner;
    private int frameCount;

    FaceGuideCallback(WorkspaceCallback owner) {
        this.owner = owner;
        frameCount = 0;
    }

    @Override
    public void onTick(int progress) {
        // Ticks with zero or negative progress neither refresh nor count.
        if (progress > 0) {
            // frameCount runs 0,1,2,..., so refresh fires on the 1st, 6th, 11th positive tick; a
            // slot that finds pendingValue null is skipped, not retried.
            if (owner.pendingValue != null && frameCount % 5 == 0) {
                owner.refreshGuide(owner.pendingValue);
            }
            frameCount++;
        }
    }
}
