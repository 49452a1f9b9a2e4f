/*
 * Hosts a web page in an AgentWeb view inside the fl_container frame, loading the URL that
 * startWebActivity passes. The view and chrome clients are created in the constructor and handed
 * to the builder in onCreate, which produces agentWeb. Pause, resume, destroy and key events are
 * then forwarded to agentWeb. Clicks wired by WebActivity_ViewBinding go to onViewClick, which
 * closes the page or reloads currentUrl.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.live.android.erliaorio.activity.me.ScreenShotBaseActivity;
import com.live.android.yy.R;

public class WebActivity extends ScreenShotBaseActivity {
    /**
     * Frame that the web view fills at full width and height. It is assigned by
     * WebActivity_ViewBinding.
     */
    FrameLayout flContaienr;
    AgentWeb agentWeb;
    TextView tvTitle;
    private String url;
    String currentUrl;
    String name;

    private boolean hasLoaded = false;

    /**
     * webClientListener holds the chrome client and webChromeListener holds the view client. Both
     * are built in the constructor with this activity, so they exist before onCreate gives them to
     * the builder.
     */
    private WebChromeClient webClientListener;
    private WebViewClient webChromeListener;

    public WebActivity() {
        webChromeListener = new WebActivityClient(this);
        webClientListener = new WebActivityChromeClient(this);
    }

    // Loads the current url again
    private void onCreateExtra() {
        agentWeb.getUrlLoader().loadUrl(currentUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The extra keys match those startWebActivity writes. currentUrl starts equal to url and
        // is what refresh reloads.
        url = getIntent().getStringExtra("URL");
        currentUrl = url;
        name = getIntent().getStringExtra("NAME");
        // Order matters: the container is attached and the listeners are set before createAgentWeb
        // builds. agentWeb is only assigned by go(url), so the later lifecycle methods rely on onCreate
        // having finished.
        AgentWeb.CommonBuilder agentBuilder = AgentWeb.with(this)
                .setAgentWebParent(flContaienr, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        agentBuilder.setWebChromeClient(webClientListener);
        agentBuilder.setWebViewClient(webChromeListener);
        AgentWeb.PreAgentWeb preAgentWeb = agentBuilder.createAgentWeb();
        preAgentWeb.ready();
        agentWeb = preAgentWeb.go(url);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own destroy runs.
        agentWeb.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first. Only keys it does not consume reach the default activity
        // handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // The web life cycle is paused before the activity's own onPause.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The web life cycle is resumed before the activity's own onResume.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Starts WebActivity from any Context, with the page URL under URL and the title under NAME.
     */
    public static void startWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("NAME", title);
        context.startActivity(intent);
    }

    public void onViewClick(View view) {
        // Views with any other id are ignored.
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.refresh_img:
                onCreateExtra();
                break;
        }
    }
}
