/*
 * Passes one x/y point, fixed at construction, to the workspace view's setPoint; the point is
 * dropped if no view exists when the task runs.
 */
package com.alipay.zoloz.toyger.workspace;

class PointUpdateTask implements Runnable {
    final WorkspaceCallback owner;
    final double pointX;
    final double pointY;

    PointUpdateTask(WorkspaceCallback owner, double pointX, double pointY) {
        this.owner = owner;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public void run() {
        if (owner.view != null) {
            owner.view.setPoint(pointX, pointY);
        }
    }
}
