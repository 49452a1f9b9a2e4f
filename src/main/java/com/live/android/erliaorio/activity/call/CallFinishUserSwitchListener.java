package com.live.android.erliaorio.activity.call;

import com.nineoldandroids.animation.Animator;

/**
 * Of the four callbacks, only onAnimationEnd acts. The other three are empty and ignore their argument.
 */
class CallFinishUserSwitchListener implements Animator.AnimatorListener {
  final CallFinishUserActivity activity;

  CallFinishUserSwitchListener(CallFinishUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationRepeat(Animator animation) { }

  @Override
  public void onAnimationCancel(Animator animation) { }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.showScoreWithFade();
  }

  @Override
  public void onAnimationStart(Animator animation) { }
}
