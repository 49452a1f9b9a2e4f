/*
 * Builds paths in the voice cache folder on external storage and manages the recording temp file
 * and the URL-keyed cache files there. Every path starts from getCacheFileMainPath, so the
 * recording temp file, DownLoadVoiceUtils downloads and the cache lookup all share one folder.
 */
package com.live.android.erliaorio.utils.voice;

import android.os.Environment;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.utils.CommTool;

import java.io.File;

/**
 * sd卡常用工具类
 *
 */
public class VoiceFileUtils {

    public static String recordTempFileName = "record_temp.mp3";

    /**
     * 删除录音的临时文件
     */
    public static void deleteRecordTempFile() {
        try {
            File file = new File(getCacheFileMainPath() + "/" + recordTempFileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取缓存的主要目录
     *
     * @return
     */
    public static String getCacheFileMainPath() {
        // Any exception while building the path leaves it empty.
        String path = "";
        try {
            // The folder is <external storage>/<AppConstants.defaultFilePath>/media_voice.
            StringBuffer stringBuffer = new StringBuffer(Environment.getExternalStorageDirectory().getPath());
            stringBuffer.append(File.separator);
            stringBuffer.append(AppConstants.defaultFilePath);
            stringBuffer.append(File.separator);
            stringBuffer.append("media_voice");
            path = stringBuffer.toString();
        } catch (Exception e) {
        }
        return path;
    }

    public static File getRecordTempFile() {
        return new File(getCacheFileMainPath() + "/" + recordTempFileName);
    }

    public static String getRecordTempFilePath() {
        return getCacheFileMainPath() + "/" + recordTempFileName;
    }

    /**
     * 查看文件是否已经缓存，并且存在
     *
     * @param url
     * @return
     */
    public static String isCacheFileExist(String url) {
        String path = "";
        try {
            // Cache files are named by the URL's hashCode, matching DownLoadVoiceUtils. An empty
            // result means the file is not cached or the lookup threw.
            File file = new File(getCacheFileMainPath() + "/" + url.hashCode());
            if (file.exists()) {
                path = file.getAbsolutePath();
            }
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * 创建语音缓存文件夹
     *
     */
    public static void makeDirs() {
        try {
            File dir = new File(getCacheFileMainPath());
            // mkdirs also creates missing parent folders. Exceptions are printed with their stack
            // and swallowed.
            if (!dir.exists()) {
                // 判断sd卡上的文件夹是否存在
                dir.mkdirs();// 创建文件夹
            }
        } catch (Exception e) {
            System.out.println(CommTool.getErrorStack(e,-1));
        }
    }
}
