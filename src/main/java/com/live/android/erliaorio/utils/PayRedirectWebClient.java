/*
 * WebView client that hands payment app links to an external app; it returns false for every URL,
 * so the WebView still loads each URL itself.
 */
package com.live.android.erliaorio.utils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayRedirectWebClient extends WebViewClient {
    final PayWebUtils utils;

    PayRedirectWebClient(PayWebUtils utils) {
        this.utils = utils;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("wsdfsdf", url);
        // For the app-launch scheme, the URL is kept in platformapiUrl and opened only when
        // InstallUtil reports the pay app installed.
        if (url.startsWith("alipays://platformapi/startApp")) {
            if (InstallUtil.checkIsInstallAliPay(utils.mContext)) {
                utils.platformapiUrl = url;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                utils.mContext.startActivity(intent);

            }

        } else if (url.startsWith("https://mclient.alipay.com/h5Continue.htm?")) {
            // The continue page relaunches the URL stored by the app-launch branch, so that branch
            // must have run first.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(utils.platformapiUrl));
            utils.mContext.startActivity(intent);
        }
        return false;

    }
}
