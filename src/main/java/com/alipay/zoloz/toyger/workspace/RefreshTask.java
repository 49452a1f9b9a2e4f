/*
 * Refreshes the workspace with its pendingValue as read when the task runs, not when
 * CaptureCallback posted it.
 */
package com.alipay.zoloz.toyger.workspace;

class RefreshTask implements Runnable {
    final CaptureCallback owner;

    RefreshTask(CaptureCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WorkspaceCallback workspaceCallback = owner.owner;
        workspaceCallback.refreshValue(workspaceCallback.pendingValue);
    }
}
