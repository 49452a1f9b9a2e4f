/*
 * Reports a failed chat action from its what and arg1 codes, either by reopening input and showing
 * the recharge dialog or by toasting the given text.
 */
package com.live.android.erliaorio.activity.message;

import com.live.android.erliaorio.app.ErliaoApplication;

class ChatErrorRunnable implements Runnable {
    final ChatPersonalActivity activity;
    private final int what;
    private final int arg1;
    private final String text;

    ChatErrorRunnable(ChatPersonalActivity activity, int what, int arg1, String text) {
        this.activity = activity;
        this.what = what;
        this.arg1 = arg1;
        this.text = text;
    }

    @Override
    public void run() {
        // All three conditions must hold, so what 2016 with arg1 600 for a user whose selfIsMale
        // is false falls through to the toast; re-enabling undoes the disable done in
        // SendMessageClickListener.
        if (what == 2016 && arg1 == 600 && activity.selfIsMale) {
            activity.btnSendMsg.setEnabled(true);
            activity.showRechargeDialog();
        } else if (what == 2059) {
            activity.showRechargeDialog();
        } else {
            ErliaoApplication.getInstance().showToast(text);
        }
    }
}
