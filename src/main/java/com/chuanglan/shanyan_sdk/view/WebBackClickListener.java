/*
 * Back button handler for the privacy protocol page. It steps the WebView back through its history
 * when possible, and closes the activity when there is no WebView or nothing to go back to.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 隐私协议页返回按钮点击监听
 * WebView可后退时使用WebView返回逻辑，否则直接关闭Activity
 */
class WebBackClickListener implements View.OnClickListener {
    final CTCCPrivacyProtocolActivity activity;

    WebBackClickListener(CTCCPrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
