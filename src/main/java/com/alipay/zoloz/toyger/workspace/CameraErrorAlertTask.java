/*
 * Shows the camera-initialisation error alert with the camera init error text; alertManager is
 * used without a null check, so it must exist when this runs.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.workspace.dialog.AlertType;

import app.face.sdk.engine.core.strings.AlertStrings;

class CameraErrorAlertTask implements Runnable {
    final WorkspaceCallback owner;

    CameraErrorAlertTask(WorkspaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.alertManager.showAlert(AlertType.ALERT_INIT_CAMERA_ERROR, AlertStrings.cameraInitError);
    }
}
