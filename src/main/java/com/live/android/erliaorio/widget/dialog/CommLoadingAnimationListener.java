/*
 * Watches a Fresco image request for the loading dialog. When the final image is set, it stores
 * the image's animation handle on the dialog and starts it; every other request event is ignored.
 */
package com.live.android.erliaorio.widget.dialog;

import android.graphics.drawable.Animatable;

class CommLoadingAnimationListener implements com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final CommLoadingDialog dialog;

    CommLoadingAnimationListener(CommLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {

    }

    @Override
    public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {

    }

    @Override
    public void onRelease(String id) {

    }

    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable anim) {
        // The handle is stored on the dialog so the dialog can reach the same animation later.
        // Fresco passes null when the final image is not animated, so the start call is guarded.
        dialog.myAnimatable = anim;
        if (dialog.myAnimatable != null) {
            dialog.myAnimatable.start();
        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {

    }

    @Override
    public void onFailure(String id, Throwable throwable) {

    }
}
