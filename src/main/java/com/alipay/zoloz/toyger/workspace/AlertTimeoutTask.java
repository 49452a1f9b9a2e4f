/*
 * Main-thread runnable that CaptureCallback posts when the capture engine reports ready; it shows
 * the timeout alert through the workspace's alert manager, skipping it when that manager is null.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.workspace.dialog.AlertType;

import app.face.sdk.engine.core.strings.AlertStrings;

class AlertTimeoutTask implements Runnable {
    final CaptureCallback owner;

    AlertTimeoutTask(CaptureCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.alertManager != null) {
            owner.owner.alertManager.showAlert(AlertType.ALERT_TIMEOUT, AlertStrings.alertTimeout);
        }
    }
}
