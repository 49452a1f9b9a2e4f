/*
 * The constructor, run once through PreAgentWeb.ready or go, builds the frame with the WebView and
 * optional bar, gives the bar to the chrome client so onProgressChanged moves it, and attaches the
 * frame to the parent at once; the URL loader, lifecycle hooks, back key and destroy all act on
 * that one WebView, and destroy detaches the frame again.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for AgentWeb (com.just.agentweb): builds a WebView, with a thin progress bar above
 * it, inside the parent the app gives, sets the app's WebViewClient and WebChromeClient, loads
 * the URL, and passes the host's lifecycle and back key to the WebView.
 * {@code AgentWeb.with(activity).setAgentWebParent(parent, params).useDefaultIndicator()
 * .setWebChromeClient(..).setWebViewClient(..).createAgentWeb().ready().go(url)}.
 */
public class AgentWeb {
    private final ViewGroup parent;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final IUrlLoader urlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    };
    private final WebLifeCycle webLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        @Override
        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }
    };

    private AgentWeb(CommonBuilder builder) {
        Activity activity = builder.activity;
        parent = builder.parent;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        } else {
            indicator = null;
        }
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chromeClient.indicator = indicator;
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        if (builder.layoutParams != null) {
            parent.addView(frame, builder.layoutParams);
        } else {
            parent.addView(frame);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Hides the progress indicator, e.g. once the page has finished.
     */
    public void hideProgress() {
        if (indicator != null) {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * The back key goes back in the page history while there is one; returns whether it was used.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Takes the WebView out of its parent and releases it.
     */
    public void destroy() {
        parent.removeView(frame);
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /**
         * A thin horizontal progress bar along the top of the page.
         */
        public CommonBuilder useDefaultIndicator() {
            builder.useIndicator = true;
            return builder;
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    /**
     * The built AgentWeb before its first page: {@link #ready()} makes the WebView, {@link #go}
     * loads the page.
     */
    public static final class PreAgentWeb {
        private final CommonBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(CommonBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (agentWeb == null) {
                agentWeb = new AgentWeb(builder);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && url.length() > 0) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
