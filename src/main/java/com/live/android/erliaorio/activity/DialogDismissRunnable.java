/*
 * Closes whichever of the activity's two matching dialogs exists, then starts a call through the
 * activity. A callType of 0 requests a call start and 1 a voice start; any other value starts
 * nothing.
 */
package com.live.android.erliaorio.activity;

class DialogDismissRunnable implements Runnable {
    final MainActivity activity;
    DialogDismissRunnable(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        if (activity.callMatchingDialog != null) {
            activity.callMatchingDialog.dismiss();
        }
        if (activity.matchingDialog != null) {
            activity.matchingDialog.dismiss();
        }
        // callType is read when the runnable runs, not when it is created, so a change made in
        // between decides which request is sent.
        if (activity.callType == 0) {
            activity.requestCallStart();
        } else if (activity.callType == 1) {
            activity.requestVoiceStart();
        }
    }
}
