/*
 * Dismisses the main fragment's matching dialog, then calls the fragment's isMaleUser.
 */
package com.live.android.erliaorio.fragment;

class MainDismissRunnable implements Runnable {
    final MainFragment fragment;

    MainDismissRunnable(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void run() {
        // The dialog may be null, so the dismiss is skipped in that case.
        if(this.fragment.matchingDialog != null) {
            this.fragment.matchingDialog.dismiss();
        }

        this.fragment.isMaleUser();
    }
}
