/*
 * Adapts OkHttp's Callback to the owning RequestHelper's StringCallback. A transport failure, a
 * missing response or body, or an error while reading the body each end in onError with one fixed
 * message, and a readable body is passed whole as a string to onSuccess, on the thread that
 * invokes these methods.
 */
package com.live.android.erliaorio.net.callback;

import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 回调转发器
 *
 */
class CallbackForwarder implements Callback {
    final RequestHelper owner;

    CallbackForwarder(RequestHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
        owner.callback.onError("请求失败，请稍后再试...");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response == null || response.body() == null) {
            owner.callback.onError("请求失败，请稍后再试...");
            return;
        }
        String data;
        try {
            data = response.body().string();
        } catch (IOException e) {
            // Reusing onFailure logs the read error's stack and reports it the same way as a
            // network failure.
            onFailure(call, e);
            return;
        }
        owner.callback.onSuccess(data);
    }
}
