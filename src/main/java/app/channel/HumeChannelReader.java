/*
 * Reads channel data from the installed APK once per process and returns one field from it.
 * loadChannelInfo fills a three-slot array from APK sections and falls back to ApkChannelReader
 * for the first slot. getCachedChannel picks the first non-empty of the first two slots.
 * getChannelId parses that text as JSON and returns its hume_channel_id entry. Both methods are
 * static synchronized on the class and check the loaded flag, so the load runs once.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.channel.reader.ApkChannelReader;

public class HumeChannelReader {


    /**
     * Set after the first load; later calls reuse channelInfo without reading the APK again.
     */
    private static volatile boolean loaded = false;

    /**
     * One slot per section id; it starts with null entries, which TextUtils.isEmpty treats as
     * empty.
     */
    private static String[] channelInfo =new String[3];

    /**
     * 获取channel id
     *
     * @param context 引用
     */
    public static synchronized String getChannelId(Context context) {

        if(!loaded) {
            loadChannelInfo(context);
            loaded = true;
        }

        Map<String, String> dt = parseJsonMap(getCachedChannel(context));

        // No text, invalid JSON or an empty object gives an empty string; an object without the
        // key gives null.
        if (dt != null && dt.size() > 0) {
            return dt.get("hume_channel_id");
        } else {
            return "";
        }
    }

    private static Map<String, String> parseJsonMap(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> keyIter = jsonObject.keys();
            Map<String, String> map = new HashMap<String, String>();
            while (keyIter.hasNext()) {
                String key = keyIter.next().toString();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void loadChannelInfo(Context ctx) {
        int[] ids = new int[]{-1721342362, 1903654775, 1903654776};

        String apkPath = getApkPath(ctx);
        if (TextUtils.isEmpty(apkPath)) {
            channelInfo= new String[]{"","",""};
            return;
        }
        File apk = new File(apkPath);
        // A null result keeps the previous array.
        String[] strings = FileSectionReader.readStrings(apk, ids);
        if (strings != null) {
            channelInfo = strings;
        }

        if (channelInfo.length >= 2 && TextUtils.isEmpty(channelInfo[0]) && TextUtils.isEmpty(channelInfo[1])) { // 如果都没有ChannelId，再试试ApkChannel方式
            String aChId = ApkChannelReader.readChannelId(apk);
            if (aChId == null) {
                aChId = "";
            }
            // Only the first slot is filled, with empty text when the fallback finds nothing.
            channelInfo[0] = aChId;
        }

        // 去掉第三项首尾各两个字符，过短则置空
        if (channelInfo.length >= 3 && !TextUtils.isEmpty(channelInfo[2])) {
            int len = channelInfo[2].length();
            // Example: "abcdefg", of length 7, becomes "cde"; a value of four characters or fewer
            // is cleared.
            if (len > 4) {
                channelInfo[2] = channelInfo[2].substring(2, len - 2);
            } else {
                channelInfo[2] = "";
            }
        }
    }

    private static synchronized String getCachedChannel(Context ctx) {
        if(!loaded) {
            loadChannelInfo(ctx);
            loaded = true;
        }

        // The first slot takes precedence; the second is used only when the first is empty.
        if (!TextUtils.isEmpty(channelInfo[0])) {
            return channelInfo[0];
        }
        if (!TextUtils.isEmpty(channelInfo[1])) {
            return channelInfo[1];
        }

        return "";
    }

    private static String getApkPath(Context ctx) {
        // Any failure while reading the application info yields null, which loadChannelInfo treats
        // as having no APK path.
        try {
            ApplicationInfo info = ctx.getApplicationInfo();
            if (info == null) return null;
            String path = info.sourceDir;
            return path;
        } catch (Throwable e) {}
        return null;
    }
}
