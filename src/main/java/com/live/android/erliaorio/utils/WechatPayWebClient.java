/*
 * WebView client for payment pages: while utils.hasWchatPay is false, a pay-scheme link opens in
 * an external app. Every other URL is loaded in the same WebView with utils.payReferer as the
 * Referer header.
 */
package com.live.android.erliaorio.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.android.erliaorio.app.ErliaoApplication;

import java.util.HashMap;
import java.util.Map;

class WechatPayWebClient extends WebViewClient {
    final PayWebUtils utils;

    WechatPayWebClient(PayWebUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin://wap/pay?")) {
            // Setting the flag first lets only one pay link start the app; later pay links fall
            // through and load in the WebView.
            if (!utils.hasWchatPay) {
                utils.hasWchatPay = true;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    utils.mContext.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // With no app to handle the link, showToast is called with a prompt text.
                    ErliaoApplication.getInstance().showToast("请安装微信最新版！");
                }
                // Returning true stops the WebView from loading the pay scheme itself, whether or
                // not the app started.
                return true;
            }
        }

        // loadUrl with the header, followed by returning true, makes this request the WebView's
        // only load of the URL, so the Referer is always sent.
        Map<String, String> header = new HashMap<>();
        header.put("Referer", utils.payReferer);
        view.loadUrl(url, header);

        return true;
    }
}
