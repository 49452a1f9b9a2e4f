package cn.com.chinatelecom.account.api.report;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;

import sdk.report.log.store.io.LogWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Keeps one open entry per appId. Archived entries queue in pendingEntries, and one timer writes
 * them out 8 seconds later.
 */
public class ReportCache {
    private static final String TAG = "f";
    private static Map<String, ReportEntry> entries = new HashMap<>();
    private static List<ReportEntry> pendingEntries = new ArrayList<>();
    private static ReportEntry lastEntry = null;
    private static int flushScheduled = 0;

    /**
     * Creates and stores an entry when none exists. If anything throws, it returns a fresh entry
     * that is not stored, so edits to it are not kept.
     */
    public static synchronized ReportEntry getEntry(String appId)
    {
        ReportEntry ent = null;
        try {
            if (entries.containsKey(appId)) {
                ent = entries.get(appId);
            }

            if (ent == null) {
                // prepare a new 'ReportEntry'
                ent = new ReportEntry(appId);
                entries.put(appId, ent);
            }
            return ent;
        } catch (Throwable th)
        {
            th.printStackTrace();
        }
        return new ReportEntry(appId);
    }

    public static void sendLog(Context context, String value)
    {
        LogWriter.write(context, value);

    }

    /**
     * An open entry just gets resp. Otherwise each pending entry with this appId gets method,
     * parsed as JSON with "data" removed, and then resp. A method that is not JSON is caught and
     * printed.
     */
    public static synchronized void updateResponse(String appId, String method, String resp) {
        try {
            if (entries.containsKey(appId)) {
                ReportEntry entry = entries.get(appId);
                entry.addResponse(resp);
            } else {
                if (pendingEntries.size() > 0) {
                    for (ReportEntry entry : pendingEntries) {
                        if (entry.getAppId() != null && entry.getAppId().equals(appId)) {
                            JSONObject obj = new JSONObject(method);
                            obj.remove("data");
                            entry.addResponse(obj.toString());
                            entry.addResponse(resp);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Entries are copied and cleared under the lock, and the write happens outside it. lastEntry
     * goes first. flushScheduled is reset so the next archiveEntry starts a new timer.
     */
    private static void flushPending(Context context) {
        if (context == null) {
            return;
        }
        try {
            List<String> out = new ArrayList<>();
            synchronized (ReportCache.class) {
                if (lastEntry != null) {
                    out.add(lastEntry.toString());
                    lastEntry = null;
                }
                for (ReportEntry entry : pendingEntries) {
                    out.add(entry.toString());
                }
                flushScheduled = 0;
                pendingEntries.clear();
            }

            if (out.isEmpty()) {
                return;
            }
            LogWriter.writeAll(context, out);
        }catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Replaces any lastEntry not yet written. It is written only by the next flush, and only
     * archiveEntry schedules one.
     */
    public static synchronized void stashEntry(String appId) {
        try {
            if (entries.containsKey(appId)) {
                ReportEntry entry = entries.get(appId);
                lastEntry = entry;
                lastEntry.finish();
                entries.remove(appId);

            }
        } catch (Throwable th)
        {
            th.printStackTrace();
        }
    }

    /**
     * result stays -1 when resp is empty, is not JSON or lacks "result". data is attached only for
     * a non-zero result.
     */
    public static void recordResult(String appId, String resp, String data){
        int result = -1;
        String msg = "";
        try {
            if (!TextUtils.isEmpty(resp)) {
                JSONObject obj = new JSONObject(resp);
                result = obj.getInt("result");
                msg = obj.optString("msg");
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        if(result == 0)
        {
            getEntry(appId).setResultCode(result).setMessage(msg);
        }else{
            getEntry(appId).setResultCode(result).setMessage(msg).setData(data);
        }
    }

    public static void archiveEntry(String appId) {
        try {
            synchronized (ReportCache.class) {
                if (entries.containsKey(appId)) {
                    ReportEntry entry = entries.get(appId);
                    entry.finish();
                    pendingEntries.add(entry);
                    entries.remove(appId);
                }

                // flushScheduled 1 means a timer is already pending, so at most one flush is
                // queued at a time.
                if (flushScheduled == 1) {
                    return;
                }
                if (pendingEntries.isEmpty()) {
                    return;
                }
                flushScheduled = 1;
            }

            final Timer t = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        ReportCache.flushPending(CtAuth.mContext);
                    } finally {
                        t.cancel();
                    }
                }
            };
            // Each scheduling creates a new Timer, and flushPending runs on that Timer's thread.
            t.schedule(task, 8000L);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
