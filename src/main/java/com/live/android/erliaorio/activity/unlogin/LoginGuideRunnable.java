/*
 * Runnable that applies the outcome of a login-guide request on the activity. It clears the
 * loading state, then either hands resultStr to the activity's forbid parsing or shows it as a
 * toast, depending on status.
 */
package com.live.android.erliaorio.activity.unlogin;

import com.live.android.erliaorio.app.ErliaoApplication;

class LoginGuideRunnable implements Runnable {
  final LoginGuideActivity activity;

  final String resultStr;

  final int status;

  LoginGuideRunnable(LoginGuideActivity activity, int status, String resultStr) {
    this.activity = activity;
    this.status = status;
    this.resultStr = resultStr;
  }

  @Override
  public void run() {
    // The loading state is reset before branching, so it is cleared whichever path runs.
    activity.resetLoadingState();
    // Status 120 goes to forbid parsing. Every other status passes resultStr to showToast.
    if(status== 120){
      activity.parseForbidInfo(resultStr);
    }
    else{
      ErliaoApplication.getInstance().showToast(resultStr);
    }
  }
}
