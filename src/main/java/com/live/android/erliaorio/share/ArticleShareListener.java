/*
 * Passes the result of a QQ article share to a ShareCallback. A completed JSON response reports
 * success, while cancel and error each report failure with a fixed message.
 */
package com.live.android.erliaorio.share;

import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ArticleShareListener extends QqShareHelper.JsonUiListener {
    final ShareCallback callback;
    final QqShareHelper outer;

    @Override
    protected void handleJsonComplete(JSONObject jsonObject) {
        this.callback.onSuccess();
    }

    ArticleShareListener(QqShareHelper outer, ShareCallback callback) {
        outer.super();
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        // Overrides the base no-op onCancel so that a cancelled share still reaches the caller.
        this.callback.onFailure("已取消");
    }

    @Override
    public void onError(UiError uiError) {
        this.callback.onFailure("分享失败");
    }
}
