/*
 * Shows the remote-command failure retry alert with the retry text; alertManager must be non-null
 * when this runs.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.workspace.dialog.AlertType;

import app.face.sdk.engine.core.strings.AlertStrings;

class RemoteCommandRetryTask implements Runnable {
    final WorkspaceCallback owner;

    RemoteCommandRetryTask(WorkspaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.alertManager.showAlert(AlertType.ALERT_REMOTE_COMMAND_FAIL_RETRY, AlertStrings.retryText);
    }
}
