/*
 * Watches the loading of one big gift animation image. On success it waits the gift's own play
 * time and then sends message 1 to the view's handler. On failure it removes the image view,
 * clears the busy flag and starts the next queued gift, so one bad image does not stall the queue.
 */
package com.live.android.erliaorio.widget;

import android.graphics.drawable.Animatable;
import android.util.Log;

import com.facebook.drawee.controller.ControllerListener;
import com.live.android.erliaorio.bean.GiftEntity;

class BigGiftImageListener implements ControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final BigGiftAnimateView giftView;
    final GiftEntity gift;

    BigGiftImageListener(BigGiftAnimateView bigGiftAnimateView, GiftEntity giftEntity) {
        this.giftView = bigGiftAnimateView;
        this.gift = giftEntity;
    }

    @Override
    public void onSubmit(String str, Object obj) {
        Log.i("ChannelBigGiftAnimateVi", "onSubmit: ");
    }

    @Override
    public void onIntermediateImageFailed(String str, Throwable th) {
        Log.i("ChannelBigGiftAnimateVi", "onIntermediateImageFailed: ");
        this.giftView.isAnimation = false;
        this.giftView.removeView(this.giftView.sdvAnimate);
        // The queue is first in, first out: index 0 is taken and removed, and nothing more happens
        // when the queue is empty.
        if (this.giftView.giftInfos.size() > 0) {
            this.giftView.addAnimationData(this.giftView.giftInfos.remove(0));
        }
    }

    @Override
    public void onFinalImageSet(String str, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        Log.i("ChannelBigGiftAnimateVi", "onFinalImageSet: ");
        // getGifTime is used as the delay in milliseconds, so a gift with time 3000 sends message
        // 1 three seconds after its image is set.
        this.giftView.handler.sendEmptyMessageDelayed(1, this.gift.getGifTime());
    }

    @Override
    public void onIntermediateImageSet(String str, com.facebook.imagepipeline.image.ImageInfo imageInfo) {
        Log.i("ChannelBigGiftAnimateVi", "onIntermediateImageSet: ");
    }

    @Override
    public void onFailure(String str, Throwable th) {
        Log.i("ChannelBigGiftAnimateVi", "onFailure: ");
        // Same recovery as onIntermediateImageFailed, here for a failed final image.
        this.giftView.isAnimation = false;
        this.giftView.removeView(this.giftView.sdvAnimate);
        if (this.giftView.giftInfos.size() > 0) {
            this.giftView.addAnimationData(this.giftView.giftInfos.remove(0));
        }
    }

    @Override
    public void onRelease(String str) {
        Log.i("ChannelBigGiftAnimateVi", "onRelease: ");
    }
}
