/*
 * Fresco controller listener that writes one info line under the ImageUtil tag for each of the six
 * image lifecycle callbacks and has no other effect. Only the event name is logged; ids, image
 * info, animatables and throwables are dropped, so a failure line carries no cause.
 */
package com.live.android.erliaorio.utils;

import android.graphics.drawable.Animatable;
import android.util.Log;

import com.facebook.drawee.controller.ControllerListener;

import com.facebook.imagepipeline.image.ImageInfo;

class ImageLoggingListener implements ControllerListener<ImageInfo> {

    @Override
    public void onSubmit(String id, Object callerContext) {
        Log.i("ImageUtil", "onSubmit: ");
    }

    @Override
    public void onFinalImageSet(
            String id,
            ImageInfo imageInfo,
            Animatable animatable) {
        Log.i("ImageUtil", "onFinalImageSet: ");
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        Log.i("ImageUtil", "onIntermediateImageSet: ");
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        Log.i("ImageUtil", "onIntermediateImageFailed: ");
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        Log.i("ImageUtil", "onFailure: ");
    }

    @Override
    public void onRelease(String id) {
        Log.i("ImageUtil", "onRelease: ");
    }
}
