/*
 * Touch listener that, on each finger-down, closes the soft keyboard for messageEt and hides
 * faceOperationRl.
 */
package com.live.android.erliaorio.activity.message;

import android.view.MotionEvent;
import android.view.View;

import com.live.android.erliaorio.utils.CommTool;

class ChatPersonalTouchListener implements View.OnTouchListener {
  final ChatPersonalActivity activity;

  ChatPersonalTouchListener(ChatPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View p0, MotionEvent p1) {if (p1.getAction() == MotionEvent.ACTION_DOWN) {
      CommTool.closeKeyBord(activity,activity.messageEt);
      activity.faceOperationRl.setVisibility(View.GONE);
    }
    // Returning false leaves the event unconsumed, so the touched view still receives it.
    return false;}
}
