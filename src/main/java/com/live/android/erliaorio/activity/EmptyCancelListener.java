/*
 * Cancel listener for the default matching dialog; cancelling takes no action, so callType keeps
 * the 0 set when matching began.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.widget.dialog.MatchingDialog;

class EmptyCancelListener implements MatchingDialog.onCancelMatchListener {

    final DefaultMatchCallback matchingCallback;

    EmptyCancelListener(DefaultMatchCallback defaultmatchcallback) {
        matchingCallback = defaultmatchcallback;
    }

    @Override
    public void onCancel() {
    }
}
