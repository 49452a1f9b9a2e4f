/*
 * Runnable that, when run, closes the loading dialog held by the given NearByListView, reading
 * that field at run time rather than when the task is built.
 */
package com.live.android.erliaorio.widget;

import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;

class CloseDialogTask implements Runnable {
    final NearByListView nearByListView;

    CloseDialogTask(NearByListView nearByListView) {
        this.nearByListView = nearByListView;
    }

    @Override
    public void run() {
        CommLoadingDialog commLoadingDialog = nearByListView.commLoadingDialog;
        if (commLoadingDialog != null) {
            commLoadingDialog.closeDialog();
        }
    }
}
