package com.live.android.erliaorio.activity;

import android.view.View;

/**
 * Confirm-button listener for the log-off dialog built inside LogOffActivity$1.
 */
class LogOffConfirmClickListener
  implements View.OnClickListener
{
  final LogOffActivity$1 owner;
  
  LogOffConfirmClickListener(LogOffActivity$1 param1)
  {
    owner = param1;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // this$0 is the LogOffActivity enclosing the anonymous class
    owner.this$0.showLoadingDialog("正在注销中...", 0);
    // The loading dialog is shown before the request so it is already up while the log-off call
    // runs.
    owner.this$0.requestLogOff();
  }
}
