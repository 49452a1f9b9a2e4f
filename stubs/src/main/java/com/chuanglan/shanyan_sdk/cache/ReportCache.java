package com.chuanglan.shanyan_sdk.cache;

import android.content.Context;

import com.chuanglan.shanyan_sdk.privacy.LoginConfig;
import com.chuanglan.shanyan_sdk.privacy.LoginTypes;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Shanyan SDK report store (com.chuanglan.shanyan_sdk.cache): keeps the reports
 * not yet sent, oldest first, at most 1000; the oldest are dropped beyond that.
 */
public class ReportCache {
    private static final int MAX_REPORTS = 1000;
    private final Context context;
    private final LinkedList<String> reports = new LinkedList<String>();
    private LoginTypes device;

    public ReportCache(Context context) {
        this.context = context;
    }

    /**
     * The device the next reports belong to.
     */
    public synchronized void save(LoginTypes loginType) {
        this.device = loginType;
    }

    public synchronized void cache(LoginConfig config, boolean force) {
        reports.addLast(toJson(device, config).toString());
        while (reports.size() > MAX_REPORTS) {
            reports.removeFirst();
        }
    }

    public synchronized long count() {
        return reports.size();
    }

    /**
     * The oldest reports, at most the given number.
     */
    public synchronized List<String> query(int limit) {
        return new ArrayList<String>(reports.subList(0, Math.min(limit, reports.size())));
    }

    /**
     * The oldest batch, at most 100 reports.
     */
    public List<String> query() {
        return query(100);
    }

    public synchronized void delete(List<String> sent) {
        for (String report : sent) {
            reports.remove(report);
        }
    }

    public static JSONObject toJson(LoginTypes device, LoginConfig config) {
        JSONObject json = new JSONObject();
        try {
            if (device != null) {
                json.put("did", device.did);
                json.put("appKey", device.appKey);
                json.put("sdkType", device.sdkType);
                json.put("model", device.model);
                json.put("brand", device.brand);
            }
            json.put("code", config.constText);
            json.put("operator", config.ifText);
            json.put("process", config.longText);
            json.put("netType", config.thisText);
            json.put("status", config.classText);
            json.put("result", config.forText);
            json.put("session", config.intText);
            json.put("startTime", config.breakTime);
            json.put("duration", config.catchTime);
            json.put("sign", config.throwText);
        } catch (JSONException ignore) {
        }
        return json;
    }
}
