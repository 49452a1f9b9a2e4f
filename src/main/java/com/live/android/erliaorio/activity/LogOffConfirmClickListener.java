package com.live.android.erliaorio.activity;

import android.view.View;

/**
 * Confirm-button listener for the log-off dialog built inside LogOffActivity.
 */
class LogOffConfirmClickListener
  implements View.OnClickListener
{
  final LogOffActivity owner;
  
  LogOffConfirmClickListener(LogOffActivity param1)
  {
    owner = param1;
  }
  
  @Override
  public void onClick(View paramView)
  {
    owner.showLoadingDialog("正在注销中...", 0);
    // The loading dialog is shown before the request so it is already up while the log-off call
    // runs.
    owner.requestLogOff();
  }
}
