/*
 * Downloads voice files with OkHttp into the voice cache folder and names each file after the
 * URL's hashCode. addItem starts a download only when the final file is missing and the URL is not
 * already in progress. download records the URL in urlList and taskMaps before enqueueing.
 * downLoadSuccess or downLoadError remove it again, so a URL can be requested anew after a
 * failure.
 */
package com.live.android.erliaorio.utils.voice;

import android.os.Handler;
import android.os.Looper;

import com.live.android.erliaorio.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载语音
 */
public class DownLoadVoiceUtils {

    private List<String> urlList = new ArrayList<>();

    /**
     * 下载任务池
     */
    Map<String, Call> taskMaps = new HashMap<>();

    /**
     * 下载的文件存放的文件夹
     */
    String destFileDir = VoiceFileUtils.getCacheFileMainPath();

    Handler handler;

    private OkHttpClient okHttpClient;

    public DownLoadVoiceUtils() {
        okHttpClient = new OkHttpClient();
        VoiceFileUtils.makeDirs();
        initHandler();
    }

    /**
     * The argument is the URL. An exception while checking counts as not cached.
     */
    private boolean IsExist(String url) {
        try {
            File file = new File(destFileDir + "/" + url.hashCode());
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void deleteTempFile(String url) {
        try {
            File file = new File(destFileDir + "/" + url.hashCode() + "_temp");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 执行下载失败的业务逻辑
     *
     * @param url
     */
    final void downLoadError(String url) {
        deleteTempFile(url);
        taskMaps.remove(url);
        urlList.remove(url);
    }

    /**
     * 执行下载成功的业务逻辑
     *
     * @param url
     */
    final void downLoadSuccess(String url) {
        // On success the "<hash>_temp" file is renamed to "<hash>", the name IsExist checks, so a
        // temp file alone never counts as cached. hashCode can be negative, so a name may start
        // with a minus sign.
        String oldName = destFileDir + "/" + url.hashCode() + "_temp";
        String newName = destFileDir + "/" + url.hashCode();
        FileUtil.renameFile(oldName, newName);
        taskMaps.remove(url);
        urlList.remove(url);
    }

    private void download(String url) {

        // Any temp file left from an earlier attempt is removed before starting.
        deleteTempFile(url);
        urlList.add(url);
        Request request = new Request.Builder().url(url).build();
        //new call
        Call call = okHttpClient.newCall(request);
        taskMaps.put(url, call);
        //异步请求
        call.enqueue(new VoiceDownloadCallback(this, url));
    }

    private void initHandler() {
        // Download messages are handled on the main thread's Looper.
        handler = new DownloadHandler(this, Looper.getMainLooper());
    }

    public void addItem(String fileName) {
        if (!IsExist(fileName) && !urlList.contains(fileName)) {
            download(fileName);
        }
    }
}
