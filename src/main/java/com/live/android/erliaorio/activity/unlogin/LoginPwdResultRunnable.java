/*
 * Applies a failed password-login result on whichever thread runs it. It clears the loading state
 * and re-enables the login button before showing any feedback.
 */
package com.live.android.erliaorio.activity.unlogin;

import com.live.android.erliaorio.app.ErliaoApplication;

class LoginPwdResultRunnable implements Runnable {
    final LoginPwdActivity activity;
    final int resultCode;
    final String message;

    LoginPwdResultRunnable(LoginPwdActivity activity, int resultCode, String message){
        this.activity = activity;
        this.resultCode = resultCode;
        this.message = message;
    }
    @Override
    public void run() {
        activity.resetLoadingState();
        // Re-enabling btnLogin before the branch unlocks it for a retry whichever of the two
        // outcomes follows.
        activity.btnLogin.setEnabled(true);
        // Code 120 carries forbid details in the message. Any other code passes the message to
        // showToast.
        if (this.resultCode == 120) {
            activity.parseForbidInfo(this.message);
        } else {
            ErliaoApplication.getInstance().showToast(this.message);
        }
    }
}
