/*
 * Shows the face-failure no-retry alert with the dismiss text instead; like the other alert tasks,
 * alertManager must be non-null.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.workspace.dialog.AlertType;

import app.face.sdk.engine.core.strings.AlertStrings;

class FaceFailDismissTask implements Runnable {
    final WorkspaceCallback owner;

    FaceFailDismissTask(WorkspaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.alertManager.showAlert(AlertType.ALERT_FACE_FAIL_NO_RETRY, AlertStrings.faceFailDismiss);
    }
}
