/*
 * Shows the camera-initialisation error alert with the retry text, a third string for that alert
 * type; alertManager must be non-null when it runs.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.workspace.dialog.AlertType;

import app.face.sdk.engine.core.strings.AlertStrings;

class CameraErrorRetryTask implements Runnable {
    final WorkspaceCallback owner;

    CameraErrorRetryTask(WorkspaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.alertManager.showAlert(AlertType.ALERT_INIT_CAMERA_ERROR, AlertStrings.cameraErrorRetry);
    }
}
