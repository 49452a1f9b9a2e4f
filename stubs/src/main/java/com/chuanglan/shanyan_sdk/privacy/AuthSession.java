package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;

import com.chuanglan.shanyan_sdk.cache.ReportCache;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Stand-in for the Shanyan SDK statistics reporter (com.chuanglan.shanyan_sdk.privacy): each
 * result is turned into a report by the SDK's ReportTask and kept in the report cache; Shanyan's
 * statistics service cannot be reached here, so every send fails as when offline and the
 * reports stay cached.
 */
public class AuthSession {
    private static final AuthSession INSTANCE = new AuthSession();

    Context context;
    ExecutorService executor;
    ReportCache reportCache;
    long reportCount = 100L;
    int reportBatches;
    int remainingCount;
    boolean sending;
    boolean retried;

    public static AuthSession getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId) {
        this.context = context;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void recordResult(int code, String operator, int processName, String netType, String accessType, String result,
                             String sessionId, long startTime, long uptime, String processId, String accessToken,
                             boolean isCache, boolean isSuccess) {
        if (executor == null) {
            return;
        }
        LoginConfig config = new LoginConfig();
        config.constText = String.valueOf(code);
        config.ifText = operator;
        config.longText = String.valueOf(processName);
        config.thisText = netType;
        config.classText = accessType;
        config.forText = result;
        config.intText = sessionId;
        config.breakTime = startTime;
        config.catchTime = uptime;
        config.tryText = processId;
        config.finalText = accessToken;
        config.floatText = String.valueOf(isCache);
        config.shortText = String.valueOf(isSuccess);
        executor.execute(new ReportTask(this, config, isSuccess));
    }

    /**
     * Sends one report at once.
     */
    void report(LoginTypes loginType, LoginConfig config) {
        JSONArray payload = new JSONArray();
        payload.put(ReportCache.toJson(loginType, config));
        sendRequest("report", false, payload.toString());
    }

    /**
     * Sends the cached reports, one batch after another.
     */
    void flush() {
        if (reportCache == null) {
            return;
        }
        sending = true;
        retried = false;
        remainingCount = reportBatches;
        sendNext();
    }

    void sendNext() {
        List<String> batch = reportCache.query((int) reportCount);
        if (batch.isEmpty()) {
            sending = false;
            return;
        }
        sendRequest("report", true, new JSONArray(batch).toString());
    }

    /**
     * No statistics service answers here: the request fails at once.
     */
    void sendRequest(String requestUrl, boolean output, String payload) {
        new TokenRequestCallback(this, output, requestUrl, payload).onError("-1", "statistics service unreachable");
    }

    void handleFailure() {
        sending = false;
        retried = false;
    }
}
