/*
 * Defers WorkspaceCallback.showDialog for a given ValueHolder to whichever thread runs the task,
 * such as a main-thread handler.
 */
package com.alipay.zoloz.toyger.workspace;

import app.core.model.ValueHolder;

class ShowDialogTask implements Runnable {
    final WorkspaceCallback owner;
    final ValueHolder dialog;

    ShowDialogTask(WorkspaceCallback owner, ValueHolder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        owner.showDialog(dialog);
    }
}
