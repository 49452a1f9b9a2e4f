/*
 * Fetches a URL over HttpURLConnection and parses the whole response body as one JSONObject; the
 * stream and connection are closed whether reading or parsing succeeds or throws.
 */
package com.live.android.erliaorio.utils;

import com.live.android.erliaorio.net.callback.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {

    /**
     * GETs url and parses the body as one JSON object.
     */
    public static JSONObject readJsonFromUrl(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both the connect and read waits stop after five seconds, and a timeout reaches the
        // caller as an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        InputStream is = null;
        try {
            is = connection.getInputStream();
            String text = StreamUtils.readStream(is);
            // A null body becomes a JSONException, the same type a malformed body gives.
            if (text == null) {
                throw new JSONException("empty body");
            }
            return new JSONObject(text);
        } finally {
            if (is != null) {
                is.close();
            }
            connection.disconnect();
        }
    }
}
