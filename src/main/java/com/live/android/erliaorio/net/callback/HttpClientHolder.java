/*
 * Lazily builds one shared OkHttpClient and hands it out through getInstance().getClient(). The
 * client has 15-second read and write timeouts, a 10-second connect timeout, retry on connection
 * failure, and a HostFallbackInterceptor applied to every request.
 */
package com.live.android.erliaorio.net.callback;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.live.android.erliaorio.net.interceptor.HostFallbackInterceptor;

public class HttpClientHolder {
    private static volatile HttpClientHolder instance;
    private OkHttpClient client;

    private HttpClientHolder() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(15*1000, TimeUnit.MILLISECONDS)
                .writeTimeout(15*1000, TimeUnit.MILLISECONDS)
                .connectTimeout(10*1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true); // 失败自动重试
        client.addInterceptor(new HostFallbackInterceptor());
        this.client = client.build();
    }

    public static HttpClientHolder getInstance() {

        if (instance == null) {
            // 同步锁，仅在还未实例化时执行
            synchronized (HttpClientHolder.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each building a client. The volatile field makes the finished
                // instance visible to the unlocked first check.
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }


}
