package cn.com.chinatelecom.account.api.report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the China Telecom account SDK report entry (cn.com.chinatelecom.account.api.report):
 * one app's request log with its responses, result code, message and data.
 */
public class ReportEntry {
    private final String appId;
    private final long startTime = System.currentTimeMillis();
    private final JSONArray responses = new JSONArray();
    private long endTime;
    private int resultCode = -1;
    private String message = "";
    private String data = "";

    public ReportEntry(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void addResponse(String response) {
        responses.put(response);
    }

    public ReportEntry setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public ReportEntry setMessage(String message) {
        this.message = message;
        return this;
    }

    public ReportEntry setData(String data) {
        this.data = data;
        return this;
    }

    public void finish() {
        endTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", appId);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("resultCode", resultCode);
            json.put("message", message);
            json.put("data", data);
            json.put("responses", responses);
        } catch (JSONException ignore) {
        }
        return json.toString();
    }
}
