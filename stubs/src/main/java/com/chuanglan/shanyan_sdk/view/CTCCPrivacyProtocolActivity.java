package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Shanyan SDK agreement page (com.chuanglan.shanyan_sdk.view): shows the
 * agreement at the "url" extra under the "title" extra; back steps through the page history.
 */
public class CTCCPrivacyProtocolActivity extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setOnClickListener(new WebBackClickListener(this));
        page.addView(title);
        webView = new WebView(this);
        webView.setWebViewClient(new WebClient());
        page.addView(webView);
        setContentView(page);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        new WebBackClickListener(this).onClick(null);
    }

    /**
     * Asks the user before going on past a certificate error.
     */
    class WebClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            new AlertDialog.Builder(CTCCPrivacyProtocolActivity.this)
                    .setMessage("证书校验失败，是否继续访问？")
                    .setPositiveButton("继续", new SslProceedClickListener(this, handler))
                    .setNegativeButton("取消", new SslCancelClickListener(this, handler))
                    .show();
        }
    }
}
