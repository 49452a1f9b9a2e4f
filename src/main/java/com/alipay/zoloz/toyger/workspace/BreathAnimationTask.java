/*
 * Starts the breathing corner animation, loaded from resources with the fragment's activity, on
 * the fragment's breath view; ResetCaptureUiTask clears it again.
 */
package com.alipay.zoloz.toyger.workspace;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.live.android.yy.R;

class BreathAnimationTask implements Runnable {
    final ToygerGarfieldCaptureFragment fragment;

    BreathAnimationTask(ToygerGarfieldCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.anim_corner_breath);
        fragment.breathView.startAnimation(animation);
    }
}
