/*
 * OkHttp interceptor that retries a failed request once against another host. If the first attempt
 * throws an IOException, it reads a host from a remote JSON config, swaps that host for
 * ApiUrls.baseUrl in the request URL and proceeds again. If the second attempt also fails, it
 * throws an IOException with a fixed message.
 */
package com.live.android.erliaorio.net.interceptor;

import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.JsonReader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HostFallbackInterceptor implements Interceptor {
    
    /**
     * Replaces every occurrence of ApiUrls.baseUrl in the URL. If the config fetch failed, the
     * host equals baseUrl and the URL is unchanged, so the retry repeats the same request.
     */
    private String rewriteHostUrl(String url) {
        String host = fetchRemoteHost();
        url = url.replace(ApiUrls.baseUrl, host);
        CommTool.parseServerUrl(ApiUrls.baseUrl, host);
        return url;
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = proceedChain(chain, request);
        // proceedChain turns an IOException into null, so null here means the first attempt failed
        // at the network level. An HTTP error response is not null and is returned without a
        // retry.
        if (response == null) {
            String url = rewriteHostUrl(request.url().toString());
            Request newRequest = request.newBuilder().url(url).build();
            
            response = proceedChain(chain, newRequest);
        }
        if (response == null) {
            throw new IOException("数据异常，请重新尝试");
        }
        return response;
    }
    
    private String fetchRemoteHost() {
        try {
            JSONObject js = JsonReader.readJsonFromUrl("https://config.host-provider.example/host.json");
            return js.getString("host");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Falling back to baseUrl makes the rewrite change nothing when the config cannot be read
        // or has no host field.
        return ApiUrls.baseUrl;
    }
    
    private Response proceedChain(Interceptor.Chain chain, Request request) throws IOException {
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
