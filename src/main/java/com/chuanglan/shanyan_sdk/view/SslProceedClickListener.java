/*
 * Dialog button handler that calls proceed on the pending SslErrorHandler, so the WebView
 * continues the load that raised the certificate error.
 */
package com.chuanglan.shanyan_sdk.view;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SSL错误继续监听
 * 用户确认继续加载时执行
 */
class SslProceedClickListener implements DialogInterface.OnClickListener {
    final CTCCPrivacyProtocolActivity.WebClient outer;
    final SslErrorHandler handler;

    SslProceedClickListener(CTCCPrivacyProtocolActivity.WebClient outer, SslErrorHandler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
