/*
 * Crop-view listener for CropAndSendImg. When the image finishes loading, it plays the
 * crop_fade_in animation on the activity's cropView with a ShowViewListener attached. Failure,
 * rotation and scale events are ignored.
 */
package com.live.android.erliaorio.image;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.crop.view.TransformImageView;
import com.live.android.yy.R;

class CropImageListener implements TransformImageView.TransformImageListener {

    final CropAndSendImg activity;

    CropImageListener(CropAndSendImg cropandsendimg) {

        super();
        this.activity = cropandsendimg;
    }

    @Override
    public void onLoadComplete() {

        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.crop_fade_in);
        animation.setAnimationListener(new ShowViewListener(this));
        // cropView is package-visible so this class can animate it.
        activity.cropView.startAnimation(animation);
    }

    @Override
    public void onLoadFailure(Exception exception) {
    }

    @Override
    public void onRotate(float f) {
    }

    @Override
    public void onScale(float f) {
    }
}
