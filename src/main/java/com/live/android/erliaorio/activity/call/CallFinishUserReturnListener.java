package com.live.android.erliaorio.activity.call;

import new_.this_.do_.do__2;

/**
 * Of the four callbacks, only int__4 acts. The other three are empty and ignore their argument.
 */
class CallFinishUserReturnListener implements do__2.do__3 {
  final CallFinishUserActivity activity;

  CallFinishUserReturnListener(CallFinishUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void if__4(do__2 animation) { }

  @Override
  public void for__4(do__2 animation) { }

  @Override
  public void int__4(do__2 animation) {
    activity.handleReturnAnimation();
  }

  @Override
  public void do__5(do__2 animation) { }
}
