/*
 * Dialog button handler that calls cancel on the pending SslErrorHandler, so the WebView abandons
 * the load that raised the certificate error.
 */
package com.chuanglan.shanyan_sdk.view;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SSL错误取消监听
 * 用户取消继续时执行
 */
class SslCancelClickListener implements DialogInterface.OnClickListener {
    final CTCCPrivacyProtocolActivity.WebClient outer;
    final SslErrorHandler handler;

    SslCancelClickListener(CTCCPrivacyProtocolActivity.WebClient outer, SslErrorHandler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
