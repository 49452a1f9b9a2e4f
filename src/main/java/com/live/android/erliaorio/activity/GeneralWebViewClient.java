/*
 * Routes every URL a page in GeneralWebViewActivity tries to open. It checks the scheme or prefix
 * in a fixed order: Alipay, Sina Weibo, WeChat pay, in-app jump links, other non-http schemes and
 * then plain http(s). It also closes the loading dialog once each page has finished loading.
 */
package com.live.android.erliaorio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.JumpActivityUtils;

class GeneralWebViewClient extends WebViewClient {
    final GeneralWebViewActivity activity;

    GeneralWebViewClient(GeneralWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Closes the loading dialog shown when the page started, on every finished load,
        // including redirects.
        activity.closeLoadingDelayed();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Passing the error to the base WebViewClient keeps the platform default, which cancels
        // the load.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any URL starting with "alipay" takes the else branch and goes to the system as an
        // ACTION_VIEW intent.
        if (!url.startsWith("alipays:") && !url.startsWith("alipay")) {
            // Sina Weibo links are passed to the system, and if no app can handle them the user
            // gets a toast asking them to install the client.
            if (url.startsWith("sinaweibo:")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ErliaoApplication.getInstance().showToast("请安装新浪微博客户端！");
                }

            } else {
                // Only the WeChat pay prefix is matched here, and other weixin links fall through
                // to the generic non-http branch.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ErliaoApplication.getInstance().showToast("请安装微信最新版！");
                    }

                } else {
                    // Links with the app's own jump prefix are handled by jumpUtils inside the
                    // app, not by the system.
                    if (url.startsWith(JumpActivityUtils.uri_title)) {
                        activity.jumpUtils.jumpToOtherActivity(url);
                    } else {
                        // Any other scheme not starting with "http" (for example tel: or mailto:)
                        // goes to the system, and a failure is only printed to the log.
                        if (!url.startsWith("http")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(url));
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Because this method always returns true, http and https pages load
                            // only through this explicit call.
                            view.loadUrl(url);
                        }
                    }
                }
            }

        } else {
            // When no app can handle the link, a toast says the Alipay client was not found.
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                ErliaoApplication.getInstance().showToast("未检测到支付宝客户端，请安装后重试。");
            }

        }

        // True in every branch means the WebView never loads a URL on its own.
        return true;
    }
}
