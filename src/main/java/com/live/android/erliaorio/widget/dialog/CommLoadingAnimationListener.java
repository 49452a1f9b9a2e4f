package com.live.android.erliaorio.widget.dialog;

import android.graphics.drawable.Animatable;

/**
 * Only the callback that receives an Animatable does anything; the other callbacks are left empty.
 */
class CommLoadingAnimationListener implements com.facebook.drawee.if_.byte__2<new_.try_.case_.case_.try__2> {
    final CommLoadingDialog dialog;

    CommLoadingAnimationListener(CommLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void if__5(String id, Object callerContext) {

    }

    @Override
    public void do__5(String id, new_.try_.case_.case_.try__2 imageInfo) {

    }

    @Override
    public void do__7(String id) {

    }

    @Override
    public void do__8(String id, new_.try_.case_.case_.try__2 imageInfo, Animatable anim) {
        // Stored even when null, so it replaces any earlier value on the dialog.
        dialog.myAnimatable = anim;
        if (dialog.myAnimatable != null) {
            dialog.myAnimatable.start();
        }
    }

    @Override
    public void if__4(String id, Throwable throwable) {

    }

    @Override
    public void do__6(String id, Throwable throwable) {

    }
}
