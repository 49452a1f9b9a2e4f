/*
 * Dismisses the given log-off dialog when its cancel button is pressed; the activity is stored but
 * onClick does not use it.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class LogOffCancelClickListener
  implements View.OnClickListener
{
  final LogOffActivity owner;
  final BaseNiceDialog dialog;
  
  LogOffCancelClickListener(LogOffActivity param1, BaseNiceDialog paramBaseNiceDialog)
  {
    owner = param1;
    dialog = paramBaseNiceDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    dialog.dismiss();
  }
}
