/*
 * Reports the outcome of a QQ image share to a ShareCallback. Completion is success and cancel
 * sends a fixed message. An error sends a fixed prefix followed by the SDK's error message, detail
 * and code, joined with no separators.
 */
package com.live.android.erliaorio.share;

import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ImageShareListener extends QqShareHelper.JsonUiListener {
    final ShareCallback callback;
    final QqShareHelper outer;

    @Override
    protected void handleJsonComplete(JSONObject jsonObject) {
        this.callback.onSuccess();
    }

    ImageShareListener(QqShareHelper outer, ShareCallback callback) {
        outer.super();
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        this.callback.onFailure("已取消");
    }

    @Override
    public void onError(UiError uiError) {
        ShareCallback shareCallback = this.callback;
        StringBuilder sb = new StringBuilder();
        sb.append("分享失败");
        sb.append(uiError.errorMessage);
        sb.append(uiError.errorDetail);
        sb.append(uiError.errorCode);
        shareCallback.onFailure(sb.toString());
    }
}
