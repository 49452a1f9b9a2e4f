/*
 * Runs after a message send fails and brings the send button back, then shows either the recharge
 * dialog or the failure message, based on the result code, an extra value and the user's gender.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.app.ErliaoApplication;

class FakeConversationSendRunnable implements Runnable {
    final FakeConversationActivity activity;
    final int code;
    final int extra;
    final String message;

    FakeConversationSendRunnable(FakeConversationActivity activity, int code, int extra, String message) {
        this.activity = activity;
        this.code = code;
        this.extra = extra;
        this.message = message;
    }

    @Override
    public void run() {
        // All three must match, so code 2016 with extra 600 for a user who is not male still falls
        // through to the toast.
        if (code == 2016 && extra == 600 && activity.isMaleUser) {
            activity.btnSendMsg.setEnabled(true);
            activity.showRechargeDialog();
        } else {
            // In both branches the button is enabled again, so the user can retry after either
            // outcome.
            ErliaoApplication.getInstance().showToast(message);
            activity.btnSendMsg.setEnabled(true);
        }
    }
}
