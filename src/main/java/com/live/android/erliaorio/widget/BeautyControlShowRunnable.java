/*
 * Runnable that resets the beauty panel's view: it shows tab 1, sends skin-detect value 1 and
 * heavy-blur value 0 to the control listener, then redraws the current selection and the filter
 * highlight.
 */
package com.live.android.erliaorio.widget;

class BeautyControlShowRunnable implements Runnable {
    final BeautyControlView beautyControlView;

    BeautyControlShowRunnable(BeautyControlView beautyControlView) {
        this.beautyControlView = beautyControlView;
    }

    @Override
    public void run() {
        beautyControlView.showTab(1);
        // mOnFaceUnityControlListener is called with no null check, so it must be set before this
        // runs.
        beautyControlView.mOnFaceUnityControlListener.onSkinDetectSelected((float) 1);
        beautyControlView.mOnFaceUnityControlListener.onHeavyBlurSelected((float) 0);
        beautyControlView.showWhichSelected(beautyControlView.selectType);
        beautyControlView.showFilterSelect();
    }
}
