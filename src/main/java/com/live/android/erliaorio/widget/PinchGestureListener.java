/*
 * Gesture callbacks for PinchImageView. Double tap and fling go to the view's own doubleTap and
 * fling only in a particular pinch mode and while no scale animation runs. Single taps and long
 * presses go to the view's click and long-click listeners when they are set.
 */
package com.live.android.erliaorio.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PinchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PinchImageView pinchImageView;

    PinchGestureListener(PinchImageView pinchImageView) {
        this.pinchImageView = pinchImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Double tap needs mPinchMode 1 and fling needs mPinchMode 0; a running mScaleAnimator
        // blocks both.
        if(pinchImageView.mPinchMode == 1 &&
                (pinchImageView.mScaleAnimator == null || !pinchImageView.mScaleAnimator.isRunning())){
            pinchImageView.doubleTap(e.getX(), e.getY());
        }
        // Returning true marks the event as consumed even when nothing was done.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if(pinchImageView.mOnClickListener != null){
            pinchImageView.mOnClickListener.onClick(pinchImageView);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if(pinchImageView.mPinchMode == 0 &&
                (pinchImageView.mScaleAnimator == null || !pinchImageView.mScaleAnimator.isRunning())){
            pinchImageView.fling(velocityX, velocityY);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if(pinchImageView.mOnLongClickListener != null){
            pinchImageView.mOnLongClickListener.onLongClick(pinchImageView);
        }
    }
}
