/*
 * Receives the loaded image from Glide and sizes dec_img to the screen width minus 32 dp, keeping
 * the image's aspect ratio, then shows the image.
 */
package com.live.android.erliaorio.widget;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.android.erliaorio.utils.DisplayUtils;

class WorkStationDecImageTarget extends SimpleTarget<Drawable> {

    final WorkStationMainCheck workStationCheck;

    WorkStationDecImageTarget(WorkStationMainCheck workStationCheck) {
        this.workStationCheck = workStationCheck;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        int height = resource.getIntrinsicHeight();
        int width = resource.getIntrinsicWidth();
        ViewGroup.LayoutParams layoutParams = workStationCheck.dec_img.getLayoutParams();
        layoutParams.width = workStationCheck.screenWidth - DisplayUtils.dip2px(workStationCheck.workStationActivity, 32);
        // Example: at 3x density, 32 dp is 96 px, so a 1080 px screen and a 500x250 image give a
        // width of 984 and a height of 984*250/500 = 492. Multiplying before dividing keeps
        // precision in integer math.
        layoutParams.height = (workStationCheck.screenWidth - DisplayUtils.dip2px(workStationCheck.workStationActivity, 32)) * height / width;
        workStationCheck.dec_img.setLayoutParams(layoutParams);
        workStationCheck.dec_img.setImageDrawable(resource);
    }
}
