/*
 * Cancel listener for the exclusive matching dialog; it reaches MainActivity through the callback
 * that created it and sets callType to -1.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.widget.dialog.MatchingDialog;

class MatchCancelListener implements MatchingDialog.onCancelMatchListener {

    final ExclusiveMatchCallback matchingCallback;

    MatchCancelListener(ExclusiveMatchCallback exclusivematchcallback) {
        matchingCallback = exclusivematchcallback;
    }

    @Override
    public void onCancel() {
       matchingCallback.activity.callType = -1;
    }
}
