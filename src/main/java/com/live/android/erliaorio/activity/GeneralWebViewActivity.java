/*
 * Shows a web page from the "url" extra under a title bar whose left button closes the screen,
 * refresh button reloads the page and right button opens a share dialog. onCreate reads the
 * extras, registers with EventBus, asks for share data when a share code is given, and then calls
 * onBaseReady to set up the WebView and start loading. A long press on an image in the page stores
 * its address in imageUrl and opens a one-item menu, and SaveImageTask can save that image off the
 * main thread. A RewardInfo event of type 1 becomes handler message 2, which opens the reward
 * dialog. Handler message 1 shows the share button only when shareInfo is set.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.share.ShareApiClient;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.RewardInfo;
import com.live.android.erliaorio.bean.ShareInfo;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.JumpActivityUtils;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.WallpaperUtil;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.erliaorio.widget.dialog.CommShareDialog;
import com.live.android.erliaorio.widget.dialog.ShareRewardDialog;
import com.live.android.yy.R;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralWebViewActivity extends BaseActivity implements View.OnClickListener {

    ImageButton leftImg;
    TextView titleTv;
    ImageButton refreshImg;
    ImageButton rightImg;
    WebView webView;
    private String url;
    private String pageTitle;
    private String shareCode = "";
    ShareRewardDialog rewardDialog;
    /**
     * True when the launching intent carries a "shot" extra; shouldInitExtra then returns false.
     */
    private boolean shotMode = false;
    JumpActivityUtils jumpUtils;
    private CommShareDialog shareDialog;
    ShareInfo shareInfo;
    String imageUrl;
    private WallpaperUtil wallpaperSaver;

    /**
     * Labels for the menu shown after a long press on an image; it has a single entry.
     */
    String[] menuItems = new String[]{"保存图片"};
    CommListViewDialog listDialog;
    @Override
    public void onBaseReady() {
        super.onBaseReady();
        leftImg.setOnClickListener(this);
        refreshImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new GeneralWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener());
        titleTv.setText(pageTitle == null ? "活动" : pageTitle);
        // When offline, a toast is shown and the method returns before the loading dialog and
        // loadUrl, so the WebView stays blank until refresh is tapped.
        if (!CommTool.isNetworkConnected(this)) {
            ErliaoApplication.getInstance().showToast("当前网络不可用");

            return;
        }
        if (url != null) {
            showLoadingDialog("正在加载内容...",0);
            webView.loadUrl(url);
        }
    }

    @Override
    protected boolean shouldInitExtra() {
        return !shotMode;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // Back first walks the page's own history. Only when there is no earlier page does the key
        // go to super, which handles it as a normal back press.
        if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                // The down event is kept from super, so the activity stays open while the WebView
                // steps back one page.
                return false;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.right_img) {
            // The share dialog is built on first use and reused after that; shareCode from the
            // intent is passed to it with the page's share fields.
            if (shareDialog == null) {
                shareDialog = new CommShareDialog(this, 1);
            }
            shareDialog.showDialog(shareInfo.getShare_content(), shareInfo.getShare_image(), shareInfo.getShare_link(), shareInfo.getShare_title(), "", shareCode, 0L);
        } else if (view.getId() == R.id.refresh_img) {
            webView.reload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Checked before super.onCreate so that shotMode already holds its final value once the
        // base class starts.
        if (getIntent().hasExtra("shot")) {
            shotMode = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_webview);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        wallpaperSaver=new WallpaperUtil(2);
        // A missing "url" extra leaves url null, and onBaseReady then sets up the WebView without
        // loading anything.
        url = getIntent().getStringExtra("url");
        jumpUtils = new JumpActivityUtils(this);
        EventBus.getDefault().register(this);
        initHandler();
        shareCode = getIntent().getStringExtra("shareCode");

        pageTitle = getIntent().getStringExtra("name");
        // A missing or blank "name" extra falls back to a default title. This means pageTitle is
        // never null by the time onBaseReady runs.
        if (StringUtils.isBlank(pageTitle)) {
            pageTitle = "文明公约";
        }
        // Share data is requested only for a non-blank share code; otherwise shareInfo stays null
        // and message 1 keeps the share button hidden.
        if (!StringUtils.isBlank(shareCode)) {
            new ShareApiClient(new GeneralWebViewShareListener(this)).requestShare(getUserId2(), 0L, getLoginKey(), shareCode);
        }
        LogDataUtils.printlnData(url);
        onBaseReady();//初始化界面
        initHandler();
        // Without this registration, long presses on the WebView would never reach
        // onCreateContextMenu.
        registerForContextMenu(webView);

    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        try {
            // Only image hits are handled: plain images and images inside links. Any other long
            // press, and any exception thrown here, does nothing.
            if (v instanceof WebView) {
                WebView webV = (WebView) v;
                WebView.HitTestResult result = webV.getHitTestResult();
                if (null != result) {
                    int type = result.getType();
                    // 获取链接
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        if(listDialog==null){
                            listDialog=new CommListViewDialog(this);
                        }
                        // The image address is kept on the activity so that SaveImageTask reads it
                        // later; a newer long press replaces it.
                        imageUrl=result.getExtra();
                        listDialog.showDialogList(menuItems,null);
                        listDialog.setOnitemClick(new GeneralWebViewItemClickListener(this));
                    }
                }
            }
        }catch (Exception e){}

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity from EventBus so RewardInfo events stop arriving after
        // destruction.
        EventBus.getDefault().unregister(this);
        try {
            if (webView != null) {
                WebSettings webSettings = webView.getSettings();
                // The WebView is hidden and emptied before destroy(). Any exception during this
                // cleanup is ignored, so jumpUtils may be left undestroyed if the WebView step
                // throws.
                webSettings.setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
            }
            if (jumpUtils != null) {
                jumpUtils.destroy();
            }

        } catch (Exception e) {

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardInfoBack(RewardInfo rewardInfo) {
        // Only type 1 rewards show a dialog. For example, a type 1 reward with jewel 5 becomes
        // message 2 with arg1 = 5, handled one second later.
        if (rewardInfo.getType() == 1) {
            Message message = new Message();
            message.what = 2;
            message.arg1 = rewardInfo.getJewel();
            handler.sendMessageDelayed(message, 1000L);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 1:
                if (shareInfo != null) {
                    rightImg.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (rewardDialog == null) {
                    // The reward dialog is created once and reused, and each show passes the jewel
                    // count carried in arg1.
                    rewardDialog = new ShareRewardDialog(this, new GeneralWebViewDismissListener(this));
                }
                rewardDialog.showRewardDialog(msg.arg1);
                break;
        }
    }

    private class DownloadStartListener implements DownloadListener {

        /**
         * Downloads are not handled in the WebView: the URL is handed to any app that can view it.
         * A failure, such as no matching app, is ignored.
         */
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    }
    /**
     * Holds the activity only weakly, so a running save does not keep a closed activity in memory.
     */
    static class SaveImageTask extends AsyncTask<String, Void, String> {

        private final WeakReference<GeneralWebViewActivity> activityRef;

        public SaveImageTask(GeneralWebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... params) {
            GeneralWebViewActivity activity = activityRef.get();
            if (activity == null) {
                // If the activity is already gone, the task returns an empty string. onPostExecute
                // then finds the activity null and shows nothing.
                return "";
            } else {
                // imageUrl is read when the task runs, not when it is created, so it uses the most
                // recent long-pressed image.
                if (activity.wallpaperSaver.loadSaveimage(activity.imageUrl)) {
                    return "图片已保存至：" + AppConstants.defaultFilePath + "/download";
                } else {
                    return "保存失败！";
                }
            }
        }

        @Override
        protected void onPostExecute(String message) {
            GeneralWebViewActivity activity = activityRef.get();
            // No toast is shown once the activity has been collected or is finishing.
            if (activity == null || activity.isFinishing()) return;
            ErliaoApplication.getInstance().showToast(message);
        }
    }
}
