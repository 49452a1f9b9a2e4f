/*
 * Plays big-gift animations one at a time in a full-size SimpleDraweeView. Gifts that arrive while
 * one is active wait in a first-in, first-out list. addAnimationData is the entry point: it lazily
 * inflates the layout and creates a main-looper handler, skips entries without a usable URL, and
 * passes the gift to loadWebpData. loadWebpData reuses one drawee view, loads a locally cached
 * file when wallpaperUtil reports one, and otherwise calls loadFromInternet, attaching a listener
 * that receives this view and the gift. The isAnimation flag is the shared gate: while it is true
 * new gifts are only queued, and clear() empties the queue and drops the flag.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.erliaorio.bean.ChannelGiftEntity;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.WallpaperUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

 //大礼物播放动画 的动画
public class BigGiftAnimateView extends RelativeLayout {
    private static final String TAG = "ChannelBigGiftAnimateVi";
    Handler handler;
    SimpleDraweeView sdvAnimate;
    /**
     * Set to true as soon as a gift is accepted for playback; within this class only clear() and
     * the blank-URL path set it back to false.
     */
    boolean isAnimation;
    WallpaperUtil wallpaperUtil;

    private Context mContext;

    /**
     * Waiting gifts in arrival order; the next one is taken with remove(0).
     */
    List<ChannelGiftEntity> giftInfos = new ArrayList<>();//礼物列表

    private boolean isInit = false;


    public BigGiftAnimateView(Context context) {
        super(context);
        mContext = context;
        wallpaperUtil = new WallpaperUtil(3);

    }

    private void initHandler() {
        handler = new BigGiftHandler(this, Looper.getMainLooper());
    }
    //加载网络图片
    final void loadFromInternet(GiftEntity channelGiftEntity) {
        // Autoplay starts an animated image as soon as it is decoded. sdvAnimate must already
        // exist, which loadWebpData ensures before calling here.
        PipelineDraweeControllerBuilder build = Fresco.newDraweeControllerBuilder()
                .setUri(channelGiftEntity.getGifUrl());
        build.setAutoPlayAnimations(true);

        build.setControllerListener(new BigGiftImageListener(this, channelGiftEntity));
        DraweeController controller = build.build();
        sdvAnimate.setController(controller);
    }

    private void loadWebpData(final GiftEntity gift) {
        if(sdvAnimate==null){
            sdvAnimate = new SimpleDraweeView(mContext);
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            sdvAnimate.setLayoutParams(params);
        }
        // Removing first keeps addView from throwing for a view that already has this parent, and
        // leaves the drawee as the last, topmost child.
        removeView(sdvAnimate);
        addView(sdvAnimate);
        // the cached file is named after the hash code of the url
        if (wallpaperUtil.IsExist(gift.getGifUrl())) {
            LogDataUtils.printlnData("存在缓存文件");
            // String.valueOf of a hashCode can start with a minus sign, so a URL hashing to -42
            // maps to my_card_path/-42.
            Uri uri = Uri.parse("file://" + wallpaperUtil.my_card_path + "/" + String.valueOf(gift.getGifUrl().hashCode()));
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri);
            controllerBuilder.setAutoPlayAnimations(true);
            controllerBuilder.setControllerListener(new BigGiftCachedImageListener(this, gift));
            DraweeController controller = controllerBuilder.build();
            sdvAnimate.setController(controller);
        } else {
            loadFromInternet(gift);
        }
    }

    /**
     * @param url          图片地址
     * @param seconds 单位毫秒
     */
    public void addAnimationData(String url, int seconds) {
        ChannelGiftEntity channelGiftEntity = new ChannelGiftEntity();
        GiftEntity giftEntity = new GiftEntity();
        // A zero duration falls back to 8330: seconds 0 gives 8330, seconds 5000 stays 5000, and
        // any other value, negative ones included, passes through unchanged.
        giftEntity.setGifTime(seconds == 0 ? 8330 : seconds);
        giftEntity.setGifUrl(url);
        channelGiftEntity.setGift(giftEntity);

        addAnimationData(channelGiftEntity);
    }

    /**
     * Before init() the handler is null; the catch absorbs that. isAnimation is reset so later
     * gifts can play; the current view is left as it is.
     */
    public void clear() {
        try {
            handler.removeCallbacksAndMessages(null);
            giftInfos.clear();
            isAnimation = false;
        } catch (Exception e) {
        }
    }

    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_big_gift_animation_view, this);

        isInit = true;
        initHandler();
    }

    public void addAnimationData(ChannelGiftEntity channelGiftEntity) {

        if (isAnimation) {
            giftInfos.add(channelGiftEntity);
        } else {
            isAnimation = true;
            if (!isInit) {
                init();
            }
            GiftEntity gift = channelGiftEntity.getGift();
            // A null gift or blank URL cannot be shown, so the flag is dropped and the first
            // queued entry is tried by recursion, which takes the else branch again; for queued
            // entries blank, blank, valid, the recursion skips two and loads the third.
            if (gift == null || StringUtils.isBlank(gift.getGifUrl())) {
                isAnimation = false;
                if (giftInfos.size() > 0) {
                    channelGiftEntity = giftInfos.remove(0);
                    addAnimationData(channelGiftEntity);// 取集合的第一条数据
                }
                return;
            }

            loadWebpData(gift);
        }
    }


}
