/*
 * WebViewClient for WebActivity. When a page finishes, it hides the progress indicator, closes the
 * activity on one fixed withdraw page URL, and records the URL and title. Every override request
 * is first handed to JumpActivityUtils.
 */
package com.live.android.erliaorio.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.utils.JumpActivityUtils;

class WebActivityClient extends WebViewClient {

    final WebActivity activity;

    WebActivityClient(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView view,
            final String url) {
        super.onPageFinished(view, url);
        activity.agentWeb.hideProgress();
        // The URL is compared as an exact string, so the same page with any extra suffix does not
        // close the activity.
        if ((ApiUrls.baseUrl + "withdraw/index.html#/").equals(url)) {
            activity.finish();
        }
        // These lines still run after finish(), because finish does not return early from this
        // method.
        activity.currentUrl = url;
        // The activity's name is the fallback only when the page title is null; an empty title is
        // shown as is.
        activity.tvTitle.setText(view.getTitle() == null ? activity.name : view.getTitle());
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view,
            final WebResourceRequest request) {
        // The app's link router gets the requested URL and opens
        // the screen an app link names. The superclass still decides whether the load proceeds.
        new JumpActivityUtils(activity).jumpToOtherActivity(request.getUrl().toString());
        return super.shouldOverrideUrlLoading(view, request);
    }
}
