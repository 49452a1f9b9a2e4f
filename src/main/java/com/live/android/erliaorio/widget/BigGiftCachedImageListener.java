/*
 * Fresco controller listener for one big-gift image shown in a BigGiftAnimateView. When the final
 * image is set, it schedules the gift's removal after getGifTime milliseconds through the view's
 * handler. An intermediate failure ends the gift at once and starts the next queued one. A full
 * failure deletes the local file for the gift URL and loads the gift again from the network. The
 * remaining callbacks only log.
 */
package com.live.android.erliaorio.widget;

import android.graphics.drawable.Animatable;
import android.util.Log;

import com.live.android.erliaorio.bean.GiftEntity;

class BigGiftCachedImageListener implements com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final BigGiftAnimateView animateView;
    final GiftEntity giftEntity;

    BigGiftCachedImageListener(BigGiftAnimateView bigGiftAnimateView, GiftEntity giftEntity) {
        this.animateView = bigGiftAnimateView;
        this.giftEntity = giftEntity;
    }

    @Override
    public void onSubmit(String id, Object caller) {
        Log.i("ChannelBigGiftAnimateVi", "onSubmit: ");
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        Log.i("ChannelBigGiftAnimateVi", "onIntermediateImageFailed: ");
        // isAnimation is cleared first, then the head of giftInfos, if there is one, goes to
        // addAnimationData, so queued gifts play in arrival order; an empty queue leaves the view
        // idle.
        animateView.isAnimation = false;
        animateView.removeView(animateView.sdvAnimate);
        if (animateView.giftInfos.size() > 0) {
            animateView.addAnimationData(animateView.giftInfos.remove(0));
        }
    }

    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable anim) {
        Log.i("ChannelBigGiftAnimateVi", "onFinalImageSet: ");
        // Message 1 is handled by BigGiftHandler, which does the same teardown and dequeue as the
        // intermediate-failure path, only delayed by the gift's display time.
        animateView.handler.sendEmptyMessageDelayed(1, giftEntity.getGifTime());
    }

    @Override
    public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {
        Log.i("ChannelBigGiftAnimateVi", "onIntermediateImageSet: ");
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        Log.i("ChannelBigGiftAnimateVi", "onFailure: ");
        // The local copy for this URL is removed before loadFromInternet fetches it again.
        animateView.wallpaperUtil.deleteFile(giftEntity.getGifUrl());
        animateView.loadFromInternet(giftEntity);
    }

    @Override
    public void onRelease(String id) {
        Log.i("ChannelBigGiftAnimateVi", "onRelease: ");
    }
}
