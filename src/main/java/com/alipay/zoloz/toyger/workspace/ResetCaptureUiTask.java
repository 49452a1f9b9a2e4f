/*
 * Returns the capture fragment's UI to its starting state: progress shown, hint hidden, ready flag
 * set, retry flag cleared, ring drawn white and animations stopped, before the fragment's own
 * resetState runs.
 */
package com.alipay.zoloz.toyger.workspace;

import android.graphics.Color;
import android.view.View;

class ResetCaptureUiTask implements Runnable {
    final ToygerGarfieldCaptureFragment fragment;

    ResetCaptureUiTask(ToygerGarfieldCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressView.setVisibility(View.VISIBLE);
        fragment.hintView.setVisibility(View.GONE);
        fragment.readyFlag.set(true);
        fragment.retryFlag.set(false);
        fragment.roundProgress.setRoundProgressColor(Color.parseColor("#FFFFFF"));
        // Clearing breathView stops the animation BreathAnimationTask started.
        fragment.breathView.clearAnimation();
        fragment.hintView.clearAnimation();
        fragment.resetState();
    }
}
