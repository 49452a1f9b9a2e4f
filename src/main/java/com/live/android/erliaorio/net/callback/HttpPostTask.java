/*
 * Sends one JSON POST on a new background thread and reports only whether a status line was
 * reached and how long that took, through TimedResultCallback.onResult(code, milliseconds); the
 * response body is never read. execute starts WorkerThread, which runs performRequest. That method
 * opens the connection with openConnection2, which attaches a headKey header built by
 * buildHeaderJson from stored login and app values. It then writes the bytes given to setBody and
 * disconnects. setBody must be called before execute, because the worker reads the field when it
 * sends.
 */
package com.live.android.erliaorio.net.callback;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.CommTool;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpPostTask {

    private TimedResultCallback callback;
    private HttpURLConnection connection;
    private String url;
    private byte[] body = null;
    private WorkerThread worker;


    public HttpPostTask(String url, TimedResultCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    private String buildHeaderJson() {
        JSONObject json = new JSONObject();
        try {
            long uid = UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid", 0);
            json.put("uid", uid);
            String loginKey = UserInfoSharedPreference.getUserInfoString(ErliaoApplication.getInstance(), "loginKey", "");
            json.put("loginKey", loginKey);
            // osType is always sent as 0. Missing stored values fall back to uid 0, an empty
            // loginKey, version 1 and an empty channel.
            int appType = 0;
            json.put("osType", appType);
            int appVersionCode = AppConfigSharedPreferences.getAppInfoInt(ErliaoApplication.getInstance(), "version", 1);
            json.put("version", appVersionCode);
            String appChannel = AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance(), "channel", "");
            json.put("channel", appChannel);
            String androidID = CommTool.getDeviceId(ErliaoApplication.getInstance());
            json.put("imei", androidID);
        } catch (Exception e) {
        }
        return json.toString();
    }

    private HttpURLConnection openConnection2() throws Throwable {
        URL u = new URL(url);

        connection = (HttpURLConnection) u.openConnection();

        connection.setDoInput(true);
        connection.setDoOutput(true);
        // These 5-second limits are separate from, and shorter than, the OkHttp client's timeouts
        // in HttpClientHolder.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        connection.setInstanceFollowRedirects(true);

        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Content-Type", "application/json");

        applyHeaders();

        return connection;
    }

    private void applyHeaders() {
        String headerJson = buildHeaderJson();
        connection.setRequestProperty("headKey", headerJson);
    }

    /**
     * Returns at once. The outcome arrives later through the callback, invoked on the worker
     * thread and not on the caller's.
     */
    public void execute() throws IllegalStateException {
        worker = new WorkerThread();
        worker.start();
    }

    private void performRequest(WorkerThread self) {
        if (!CommTool.isNetworkConnected(ErliaoApplication.getInstance())) {
            // Both values are -1 when there is no network; no connection is opened and no timing
            // is taken.
            callback.onResult(-1, -1);
            return;
        }

        long startTime = System.currentTimeMillis();
        OutputStream os = null;
        while (true) {
            // Stays -2 unless the status code is read, so any exception thrown in the block below
            // reports -2 with the time elapsed so far.
            int resultCode = -2;
            long endTime;
            try {
                connection = openConnection2();

                byte[] postBody = getBody();
                if (postBody != null) {
                    connection.setRequestProperty("Content-Length", String.valueOf(postBody.length));
                    os = connection.getOutputStream();
                    os.write(postBody);
                    os.flush();
                }

                // Reading a header field makes HttpURLConnection connect and send the request if
                // it has not already, so with a null body this line is what actually sends it.
                String contentType = connection.getHeaderField("Content-Type");
                if (contentType != null && contentType.startsWith("text/vnd.wap.wml")) {
                    // WAP gateway page: release this connection, then send the request again
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                        }
                        os = null;
                    }
                    connection.disconnect();
                    // startTime is set once before the loop, so after a resend the reported
                    // duration also covers the earlier attempts.
                    continue;
                }
                // Any status counts as success: a 200 and a 500 both give code 0. For example, a
                // reply 1200 ms after startTime reports onResult(0, 1200).
                connection.getResponseCode();
                endTime = System.currentTimeMillis();
                resultCode = 0;
            } catch (Throwable t) {
                endTime = System.currentTimeMillis();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // The long elapsed milliseconds are narrowed to int for the callback.
            callback.onResult(resultCode, (int) (endTime - startTime));
            return;
        }
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    class WorkerThread extends Thread {
        @Override
        public void run() {

            try {
                performRequest(this);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
