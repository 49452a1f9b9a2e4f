/*
 * Loads payment URLs in off-screen WebViews that are created on first use and reused afterwards.
 * showHtmlPayView uses one view with a PayRedirectWebClient. showHtmlPayViewWX uses a second view
 * with the stored referer as a Referer header, or an external ACTION_VIEW intent on releases 4.4.3
 * and 4.4.4. Both clients are given this object, and destroy tears down whichever views were
 * created.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.live.android.erliaorio.app.ErliaoApplication;

import java.util.HashMap;
import java.util.Map;

public class PayWebUtils {


    Context mContext;
    private WebView webView, webView_WX;
    String payReferer = "";
    /**
     * Package-visible flag reset to false before each load in showHtmlPayViewWX.
     */
    boolean hasWchatPay;
    String platformapiUrl;


    public PayWebUtils(Context context) {
        this.mContext = context;
    }


    /**
     * Each existing view is emptied of child views and destroyed; any exception during teardown is
     * swallowed.
     */
    public void destroy() {
        try {
            if (null != webView) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.removeAllViews();
                webView.destroy();
            }
            if (null != webView_WX) {
                webView_WX.getSettings().setBuiltInZoomControls(true);
                webView_WX.removeAllViews();
                webView_WX.destroy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must be called before showHtmlPayViewWX for the header to carry the intended value.
     */
    public void setPayReferer(String referer) {
        payReferer = referer;
    }

    public void showHtmlPayView(final String url) {

        // A blank URL only shows a toast; no view is created.
        if (StringUtils.isBlank(url)) {
            ErliaoApplication.getInstance().showToast("数据返回错误");
            return;
        }
        // Built once: no cache, images blocked, JavaScript on, file access off, and mixed content
        // refused on API 21 and above.
        if (null == webView) {
            webView = new WebView(mContext);
            WebSettings settings = webView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setBlockNetworkImage(true);
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new PayRedirectWebClient(this));
        }
        // Later calls reuse the same view and client.
        webView.loadUrl(url);
    }

    public void showHtmlPayViewWX(final String url) {

        if (StringUtils.isBlank(url)) {
            ErliaoApplication.getInstance().showToast("数据返回错误");
            return;
        }
        // On these two releases the URL opens in another app, so no Referer header is sent and no
        // WebView is made.
        if ("4.4.3".equals(Build.VERSION.RELEASE) ||
                "4.4.4".equals(Build.VERSION.RELEASE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
        } else {
            hasWchatPay = false;
            if (null == webView_WX) {
                webView_WX = new WebView(mContext);
                WebSettings settings = webView_WX.getSettings();
                settings.setJavaScriptEnabled(true);
                // 设置是否显示缩放控件 默认为false
                settings.setBuiltInZoomControls(false);
                // 设置是否支持缩放 默认为true
                settings.setSupportZoom(false);
                // 设置是否显示控制缩放的控件 默认为true
                settings.setDisplayZoomControls(false);
                settings.setUseWideViewPort(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                settings.setLoadWithOverviewMode(true);
                settings.setDomStorageEnabled(true);

                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setBlockNetworkImage(true);
                settings.setJavaScriptEnabled(true);
                settings.setAllowFileAccess(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
            // Unlike the other view, a fresh client is attached on every call.
            webView_WX.setWebViewClient(new WechatPayWebClient(this));
            Map<String, String> extraHeaders = new HashMap<>();
            // Whatever setPayReferer last stored is sent as the Referer header.
            extraHeaders.put("Referer", payReferer);
            webView_WX.loadUrl(url, extraHeaders);
        }
    }
}
