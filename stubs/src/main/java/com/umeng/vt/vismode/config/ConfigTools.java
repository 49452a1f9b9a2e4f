package com.umeng.vt.vismode.config;

import com.umeng.vt.vismode.binding.ConfigDownloadListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng visual-tracking configuration (com.umeng.vt.vismode.config): keeps the
 * per-page event configuration; the Umeng config service cannot be reached here, so a download
 * brings nothing and the listener is not told of one.
 */
public class ConfigTools {
    private static final ConfigTools INSTANCE = new ConfigTools();
    private final Map<String, JSONObject> pageConfigs = new HashMap<String, JSONObject>();
    private final Map<String, String> appParams = new HashMap<String, String>();

    public static ConfigTools getInstance() {
        return INSTANCE;
    }

    public synchronized JSONObject getConfig(String pageName) {
        return pageConfigs.get(pageName);
    }

    public synchronized Map<String, String> getAppParam() {
        return new HashMap<String, String>(appParams);
    }

    public void download(ConfigDownloadListener listener) {
        // No config service: nothing downloaded.
    }
}
