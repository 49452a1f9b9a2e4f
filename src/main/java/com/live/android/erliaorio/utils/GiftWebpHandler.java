/*
 * Handler on the given Looper that receives progress for RequestGiftWebpUtil: every message clears
 * isRunning, message 1 (sent by WallpaperDownloadThread after each download) calls judgeSize, and
 * 1207 first replaces urlList with the list in obj.
 */
package com.live.android.erliaorio.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

class GiftWebpHandler extends Handler {
    final RequestGiftWebpUtil util;

    GiftWebpHandler(RequestGiftWebpUtil util, Looper looper) {
        super(looper);
        this.util = util;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        util.isRunning = false;
        switch (msg.what) {
            case 1:
                util.judgeSize();
                break;
            case 1207:
                util.urlList = (List) msg.obj;
                util.judgeSize();
                break;
        }
    }
}
