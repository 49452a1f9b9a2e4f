/*
 * Background worker for CompressImg's submit. It takes the activity's bitmap, scales it with the
 * activity's BitmapProcessor, writes it through ImgCacheUtil with flag 3, and posts code 100 with
 * the path. It calls sendError when the scaled bitmap is null or recycled or the path is empty. It
 * reads bitmap and bitmapProcessor directly, so it runs only after loadBitmap and initViews have
 * set them.
 */
package com.live.android.erliaorio.image;

import android.graphics.Bitmap;
import android.os.Message;

import com.live.android.erliaorio.image.bitmap.BitmapProcessor;
import com.live.android.erliaorio.utils.ImgCacheUtil;

class CompressThread extends Thread {
    final CompressImg activity;

    CompressThread(CompressImg compressimg) {

        super();
        this.activity = compressimg;
    }

    @Override
    public void run() {

        super.run();
        activity.processedBitmap = Bitmap.createBitmap(activity.bitmap);
        BitmapProcessor bitmapProcessor = activity.bitmapProcessor;
        Bitmap bmp = bitmapProcessor.scale(activity.processedBitmap);
        activity.processedBitmap = bmp;
        ImgCacheUtil imgCacheUtil = new ImgCacheUtil(activity.getUserId2() + "");
        if (activity.processedBitmap == null || activity.processedBitmap.isRecycled()) {
            activity.sendError();
            return;
        }
        String path = imgCacheUtil.writeBitmapToFile(3, activity.processedBitmap);
        if (path.equals("")) {
            activity.sendError();
            return;
        }
        Message message = new Message();
        message.what = 100;
        message.obj = path;
        activity.handler.sendMessage(message);
    }
}
