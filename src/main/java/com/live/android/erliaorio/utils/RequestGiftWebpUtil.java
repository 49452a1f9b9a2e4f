/*
 * Fetches data through HomeDataCallback and downloads queued URLs one at a time on worker threads.
 * Network callbacks are passed as Messages to a handler on the constructing thread's looper. The
 * isRunning flag stops request() and fromResumeCheck() from starting overlapping work.
 */
package com.live.android.erliaorio.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.HomeDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestGiftWebpUtil implements ResultListener {

    List<String> urlList = new ArrayList();
    WallpaperUtil wallpaperUtil;
    boolean isRunning;

    public RequestGiftWebpUtil() {
        wallpaperUtil = new WallpaperUtil(3);
        initHandler();
    }

    private void initHandler(){
        // Binds to the looper of the thread running the constructor, so every Message posted below
        // is handled there, not on the network or download thread.
        handler = new GiftWebpHandler(this, Looper.myLooper());
    }

    Handler handler;

    /**
     * Skips while the user is in a room or the queue is empty, and downloads only on Wi-Fi; off
     * Wi-Fi the URL stays queued for a later fromResumeCheck().
     */
    final void judgeSize(){
        if (ErliaoApplication.getInstance().isInRoom() || urlList.size() <= 0)
            return;
        if (CommTool.isWifiNetWork(ErliaoApplication.getInstance())) {
            String url = urlList.remove(0);
            startDownLoad(url);
        }
    }

    private void startDownLoad(String url){
        isRunning = true;
        WallpaperDownloadThread thread = new WallpaperDownloadThread(this, url);
        thread.start();
    }

    public void fromResumeCheck(){
        if (!isRunning)
            judgeSize();
    }



    @Override
    public void handleResult(Object arg, Object arg2, Object arg3, Object arg4, int i, int i1, int i2, int i3) {
        Message message = new Message();
        message.obj = arg;
        message.what = i;
        handler.sendMessage(message);
    }

    @Override
    public void handleErrorInfo(String s, Object arg2, int i, int i1, int i2, int i3) {
        Message message = new Message();
        // Errors are told apart from results by this what code, with the int argument i carried as
        // obj.
        message.what = 100000;
        message.obj = i;
        handler.sendMessage(message);
    }

    public void logOutError(Object arg, Object arg2, Object arg3) {

    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public void request(){
        // Within this class only setRunning() clears the flag, so repeat calls return early until
        // it is reset.
        if (isRunning){
            return;
        }
        isRunning = true;
        new HomeDataCallback(this, ApiUrls.cacheUrl, 1207).send(new HashMap<String, Object>(), 0, null);
    }
}
