/*
 * Shows the face-failure no-retry alert with the retry text; alertManager must be non-null when
 * this runs.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.workspace.dialog.AlertType;

import app.face.sdk.engine.core.strings.AlertStrings;

class FaceFailAlertTask implements Runnable {
    final WorkspaceCallback owner;

    FaceFailAlertTask(WorkspaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.alertManager.showAlert(AlertType.ALERT_FACE_FAIL_NO_RETRY, AlertStrings.retryText);
    }
}
