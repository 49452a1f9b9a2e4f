/*
 * Shows the same camera-initialisation error alert type as CameraErrorAlertTask but with the
 * dismiss text; alertManager must be non-null when it runs.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.workspace.dialog.AlertType;

import app.face.sdk.engine.core.strings.AlertStrings;

class CameraErrorDismissTask implements Runnable {
    final WorkspaceCallback owner;

    CameraErrorDismissTask(WorkspaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.alertManager.showAlert(AlertType.ALERT_INIT_CAMERA_ERROR, AlertStrings.dismissText);
    }
}
