package com.live.android.erliaorio.widget;

import android.graphics.drawable.Animatable;
import android.util.Log;

import com.live.android.erliaorio.bean.GiftEntity;

class BigGiftImageListener2 implements com.facebook.drawee.if_.byte__2<new_.try_.case_.case_.try__2> {
    final BigGiftAnimateView animateView;
    final GiftEntity giftEntity;

    BigGiftImageListener2(BigGiftAnimateView bigGiftAnimateView, GiftEntity giftEntity) {
        this.animateView = bigGiftAnimateView;
        this.giftEntity = giftEntity;
    }

    @Override
    public void if__5(String id, Object caller) {
        Log.i("ChannelBigGiftAnimateVi", "onSubmit: ");
    }

    /**
     * Ends the current gift with the same steps as BigGiftHandler message 1, so the queue keeps
     * moving after this failure.
     */
    @Override
    public void if__4(String id, Throwable throwable) {
        Log.i("ChannelBigGiftAnimateVi", "onIntermediateImageFailed: ");
        animateView.isAnimation = false;
        animateView.removeView(animateView.sdvAnimate);
        if (animateView.giftInfos.size() > 0) {
            animateView.addAnimationData(animateView.giftInfos.remove(0));
        }
    }

    @Override
    public void do__8(String id, new_.try_.case_.case_.try__2 imageInfo, Animatable anim) {
        Log.i("ChannelBigGiftAnimateVi", "onFinalImageSet: ");
        // The gift stays for getGifTime() milliseconds; message 1 then removes it and starts the
        // next.
        animateView.handler.sendEmptyMessageDelayed(1, giftEntity.getGifTime());
    }

    @Override
    public void do__5(String id, new_.try_.case_.case_.try__2 imageInfo) {
        Log.i("ChannelBigGiftAnimateVi", "onIntermediateImageSet: ");
    }

    @Override
    public void do__6(String id, Throwable throwable) {
        // Deletes the file for getGifUrl() and reloads the gift with loadFromInternet. The current
        // view stays until that load reports back.
        Log.i("ChannelBigGiftAnimateVi", "onFailure: ");
        animateView.wallpaperUtil.deleteFile(giftEntity.getGifUrl());
        animateView.loadFromInternet(giftEntity);
    }

    @Override
    public void do__7(String id) {
        Log.i("ChannelBigGiftAnimateVi", "onRelease: ");
    }
}
