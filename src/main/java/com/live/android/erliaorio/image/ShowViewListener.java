/*
 * As soon as the crop animation starts, makes the activity's crop view visible and shows its crop
 * boxes. The end and repeat callbacks do nothing.
 */
package com.live.android.erliaorio.image;

import android.view.View;
import android.view.animation.Animation;

class ShowViewListener implements Animation.AnimationListener {
    final CropImageListener cropImageListener;

    ShowViewListener(CropImageListener cropImageListener2) {
        this.cropImageListener = cropImageListener2;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        this.cropImageListener.activity.cropView.setVisibility(View.VISIBLE);
        this.cropImageListener.activity.cropImageView.showCropBoxes();
    }
}
