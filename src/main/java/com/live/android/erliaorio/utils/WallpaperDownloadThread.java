/*
 * Background thread that downloads url through WallpaperUtil's temp-then-rename path unless the
 * file is already cached, then sends message 1 to util.handler whether or not the download worked.
 */
package com.live.android.erliaorio.utils;

class WallpaperDownloadThread extends Thread {
    final RequestGiftWebpUtil util;
    final String url;

    WallpaperDownloadThread(RequestGiftWebpUtil util, String url) {
        this.util = util;
        this.url = url;
    }

    @Override
    public void run() {
        super.run();
        if (!util.wallpaperUtil.IsExist(url))
            util.wallpaperUtil.loadAndSaveTempImage(url);
        util.handler.sendEmptyMessage(1);
    }
}
