/*
 * Closes the base fragment's loading dialog when run; if no dialog was ever created, it does
 * nothing.
 */
package com.live.android.erliaorio.fragment;

class CloseLoadingDialogTask implements Runnable {

    final BaseFragment fragment;

    CloseLoadingDialogTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.closeDialog();
        }
    }
}
