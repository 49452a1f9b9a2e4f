/*
 * Background thread that fetches the image at the activity's shareImage URL, decodes it, saves it
 * through FileUtil and stores the saved file on the activity. It then messages the activity's
 * handler, so the handler side should read shareImageFile only after that message arrives.
 */
package com.live.android.erliaorio.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.live.android.erliaorio.utils.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class BitmapDownloadThread extends Thread {

    final CommShareActivity activity;

    BitmapDownloadThread(CommShareActivity activity) {
        this.activity = activity;
    }

    /**
     * 下载分享图片并保存到本地，结束后通知 handler。
     */
    @Override
    public void run() {
        super.run();

        URL myFileUrl = null;
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(activity.shareImage);
            is = myFileUrl.openStream();
            bitmap = BitmapFactory.decodeStream(is);
            activity.shareImageFile = FileUtil.saveBitmapToSdCard(bitmap);
        } catch (Exception e) {
            // 失败时同样通知 handler
        } finally {
            // The stream stays null when building the URL or opening it threw, so it is closed
            // only if it was opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The message carries no payload, and after an exception shareImageFile keeps its earlier
        // value.
        activity.handler.sendEmptyMessage(123);
    }
}
