/*
 * Applies a failed code-login result on whichever thread runs it. It first clears the activity's
 * loading state, then picks the feedback from the result code.
 */
package com.live.android.erliaorio.activity.unlogin;

import com.live.android.erliaorio.app.ErliaoApplication;

class LoginCodeResultRunnable implements Runnable {
    final LoginCodeActivity activity;
    final int resultCode;
    final String message;

    LoginCodeResultRunnable(LoginCodeActivity activity, int resultCode, String message){
        this.activity = activity;
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void run() {
        activity.resetLoadingState();
        // Code 3 shows a fixed "verification code wrong" toast and ignores message. Code 120 hands
        // message to showForbidInfo. Any other code shows message itself as a toast.
        if (this.resultCode == 3) {
            ErliaoApplication.getInstance().showToast("验证码错误");
        } else if (this.resultCode == 120) {
            activity.showForbidInfo(this.message);
        } else {
            ErliaoApplication.getInstance().showToast(this.message);
        }
    }
}
