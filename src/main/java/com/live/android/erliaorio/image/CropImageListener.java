package com.live.android.erliaorio.image;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.crop.view.TransformImageView;
import com.live.android.yy.R;

class CropImageListener implements TransformImageView.do__2 {

    final CropAndSendImg activity;

    CropImageListener(CropAndSendImg cropandsendimg) {

        super();
        this.activity = cropandsendimg;
    }

    @Override
    public void do__5() {

        // The fade-in is loaded with the application context and run on the activity's cropView.
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.crop_fade_in);
        animation.setAnimationListener(new ShowViewListener(this));
        activity.cropView.startAnimation(animation);
    }

    @Override
    public void do__7(Exception exception) {
    }

    @Override
    public void do__6(float f) {
    }

    @Override
    public void if__4(float f) {
    }
}
