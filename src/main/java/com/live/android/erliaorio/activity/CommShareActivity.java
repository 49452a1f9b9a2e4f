/*
 * Carries out one share request taken from intent extras, to WeChat friends (1), WeChat moments
 * (2), QQ friends (4) or QQ zone (5), then closes itself. WeChat shares run as an image or webpage
 * task with a moments flag. QQ shares first reuse a cached token from TencentSharePrefs, or start
 * a QQ login whose result arrives in onResult, which stores the token and resumes the share.
 * Outcomes come back as handler messages in onHandleMessage, which toasts and finishes, and an
 * EventBus event with the doKeyword code also finishes the activity.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.WindowManager;

import com.live.android.erliaorio.activity.base.BaseTransActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.share.AuthToken;
import com.live.android.erliaorio.share.QqShareHelper;
import com.live.android.erliaorio.share.ResultCallback;
import com.live.android.erliaorio.share.ShareCallback;
import com.live.android.erliaorio.share.ShareTarget;
import com.live.android.erliaorio.share.TencentSharePrefs;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class CommShareActivity extends WXEntryActivity implements ResultCallback {

    ///1：微信好友，2：微信朋友圈，4：qq好友，5：qq空间
    private int shareType;

    private String shareContent, shareLink, shareTitle;
    String shareImage;

    private QqShareHelper shareManager;
    /**
     * Checked when message 123 arrives; this class only reads it, so whatever sends that message
     * has to set it first.
     */
    File shareImageFile;


    /**
     * QQ credentials passed to the QqShareHelper share calls; expiresIn holds the remaining
     * lifetime in seconds, as a string.
     */
    private String accessToken, openId, expiresIn;

    /**
     * imageOnly chooses image-only shares over webpage or article shares; localImage is passed to
     * the WeChat tasks together with the image path.
     */
    private boolean imageOnly = false, localImage;


    @Override
    public void initHandler() {
        super.initHandler();
        handler = new BaseTransActivity.WeakTransHandler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the Tencent SDK so QQ login and share callbacks are
        // delivered; WeChat shares create no helper, so nothing is forwarded for them.
        if (shareManager != null && shareManager.getTencent() != null) {
            shareManager.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        shareType = getIntent().getIntExtra("share_type", -1);
        shareContent = getIntent().getStringExtra("share_content");
        shareImage = getIntent().getStringExtra("share_image");
        shareLink = getIntent().getStringExtra("share_link");
        shareTitle = getIntent().getStringExtra("share_title");
        imageOnly = getIntent().getBooleanExtra("imageOnly", false);
        localImage = getIntent().getBooleanExtra("localImage", false);
        String shareCode = getIntent().getStringExtra("shareCode");
        // A blank share code or link is stored as an empty string, so values from an earlier share
        // do not linger; the room id defaults to 0.
        AppConfigSharedPreferences.setAppInfoString(this, "current_share_code", StringUtils.isBlank(shareCode) ? "" : shareCode);
        AppConfigSharedPreferences.setAppInfoLong(this, "current_share_room_id", getIntent().getLongExtra("roomId", 0l));
        AppConfigSharedPreferences.setAppInfoString(this, "current_share_link", !StringUtils.isBlank(shareLink) ? shareLink : "");

        // Registered here and unregistered in onDestroy; onEvent depends on this registration to
        // close the activity.
        EventBus.getDefault().register(this);
        initHandler();
        // Types outside 1 to 5 close at once. Type 3 passes the range test but matches no case, so
        // nothing is shared and the activity stays open.
        if (shareType > 0 && shareType <= 5) {
            switch (shareType) {
                case 1://微信好友
                    shareToSession();
                    break;
                case 2://微信朋友圈
                    shareToTimeline();
                    break;
                case 4://qq好友
                    // The QQ types create the helper before loading credentials, because the
                    // cached-token path calls it directly.
                    shareManager = new QqShareHelper(this, this);
                    loadAuthInfo();
                    break;
                case 5://qq空间
                    shareManager = new QqShareHelper(this, this);
                    loadAuthAndShare();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getMessageEventCode() == KeywordTokens.doKeyword) {
            finish();
        }
    }


    /**
     * 请求授权
     */
    private void requestAuthorization() {
        // A new helper replaces any existing one; its login result comes back through onResult
        // with type 25.
        shareManager = new QqShareHelper(this, this);
        shareManager.login();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 微信好友
     */
    private void shareToSession() {
        if (imageOnly) {
            new ShareImageTask(shareImage, localImage).execute(false);
        } else {
            new ShareWebpageTask(shareTitle, shareLink, shareContent, shareImage, localImage).execute(false);
        }
    }

    /**
     * 微信朋友圈
     */
    private void shareToTimeline() {
        if (imageOnly) {
            new ShareImageTask(shareImage, localImage).execute(true);
        } else {
            new ShareWebpageTask(shareTitle, shareLink, shareContent, shareImage, localImage).execute(true);
        }
    }


    /**
     * 分享创建监听器
     */
    private ShareCallback createShareListener(final String shareTarget) {
        return new ShareMessageCallback(this);
    }


    private void loadAuthInfo() {
        TencentSharePrefs tencentSharePrefs = TencentSharePrefs.getInstance(this);
        accessToken = tencentSharePrefs.getString("token", "");
        // The stored expires_in is an absolute time in milliseconds, so this yields the seconds
        // left: a stored value of now plus 7,200,000 gives "7200". With nothing stored, the
        // default 0 gives a large negative number.
        expiresIn = String.valueOf((tencentSharePrefs.getLong("expires_in", 0) - System.currentTimeMillis()) / 1000);
        openId = tencentSharePrefs.getString("openid", "");
        // Only a non-blank openid decides; expiry is not checked here, and an expired token is
        // handled later by the message 5 path.
        if (!StringUtils.isBlank(openId)) {
            shareAfterLogin();
        } else {
            requestAuthorization();
        }
    }

    /**
     * Same cached-credential load as loadAuthInfo, but it resumes with the QQ zone share instead
     * of the QQ friend share.
     */
    private void loadAuthAndShare() {
        TencentSharePrefs tencentSharePrefs = TencentSharePrefs.getInstance(this);
        accessToken = tencentSharePrefs.getString("token", "");
        expiresIn = String.valueOf((tencentSharePrefs.getLong("expires_in", 0) - System.currentTimeMillis()) / 1000);
        openId = tencentSharePrefs.getString("openid", "");
        if (!StringUtils.isBlank(openId)) {
            shareAuthorized();
        } else {
            requestAuthorization();
        }
    }

    private void shareAfterLogin() {
        if (imageOnly) {
            // Image-only QQ friend shares first download the image on a separate thread; the share
            // itself happens when message 123 arrives.
            postShareEvent();
        } else {
            shareManager.shareArticle(accessToken, expiresIn, openId, shareContent, shareImage, createShareListener(ShareTarget.qqTarget), shareTitle, shareLink);
        }
    }


    /**
     * Image-only requests go to shareToQq without credentials; all others go to shareToQzone with
     * the cached or freshly obtained credentials.
     */
    private void shareAuthorized() {
        if (imageOnly) {
            shareManager.shareToQq(shareTitle, shareContent, shareImage, createShareListener(ShareTarget.qqZoneTarget), shareLink);
        } else {
            shareManager.shareToQzone(accessToken, expiresIn, openId, shareTitle, shareContent, shareImage, shareContent, createShareListener(ShareTarget.qqZoneTarget), shareLink);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // -3 shows msg.obj as text, -2 records a successful share and 6 reports an unsupported
        // WeChat version, and each of these finishes. 5 restarts QQ login instead of finishing.
        switch (msg.what) {
            case -3:
                String message = String.valueOf(msg.obj);
                ErliaoApplication.getInstance().showToast(message);
                initHandler2();
                break;
            case -2://分享成功
                ErliaoApplication.getInstance().showToast("分享成功");
                ErliaoApplication.getInstance().submitShareRecord();
                initHandler2();
                break;
            case 5://qq授权过期
                ErliaoApplication.getInstance().showToast("重新授权");
                requestAuthorization();
                break;
            case 6://微信不支持分享到朋友圈
                ErliaoApplication.getInstance().showToast("当前微信版本不支持分享到好友圈");
                initHandler2();
                break;
            case 123:
                // Shares the downloaded file only when it was set and still exists on disk;
                // otherwise it reports the failure and finishes.
                if (shareImageFile != null && shareImageFile.exists()) {
                    shareManager.shareImage(accessToken, expiresIn, openId, shareImageFile.getAbsolutePath(), createShareListener(ShareTarget.qqTarget));
                } else {
                    ErliaoApplication.getInstance().showToast("分享失败-图片加载失败");
                    initHandler2();
                }
                break;
        }
    }

    /**
     * Only ends the activity; each terminal branch of onHandleMessage goes through here.
     */
    private void initHandler2() {
        finish();
    }

    @Override
    public void onResult(Object retObj, Object retExtra, int type) {
        if (type == 25) {
            // A null login result shows an error but leaves the activity open.
            if (retObj == null) {
                ErliaoApplication.getInstance().showToast("数据出错");
                return;
            }
            AuthToken authToken = (AuthToken) retObj;
            accessToken = authToken.getAccessToken();
            openId = authToken.getOpenId();
            expiresIn = authToken.getExpiresAt();
            TencentSharePrefs tencentSharePrefs = TencentSharePrefs.getInstance(this);
            tencentSharePrefs.putString("token", accessToken);
            tencentSharePrefs.putString("openid", openId);
            // Stores expiry as an absolute time so later loads can subtract the current time; for
            // example, an expiresAt of "7200" stores now plus 7,200,000 ms. A non-numeric value
            // makes parseLong throw.
            tencentSharePrefs.putLong("expires_in", System.currentTimeMillis() + (Long.parseLong(expiresIn) * 1000));
            // Resumes whichever share triggered the login; other share types only keep the saved
            // token.
            if (shareType == 5) {
                shareAuthorized();
            } else if (shareType == 4) {
                shareAfterLogin();
            }
        }
    }

    private void postShareEvent() {
        // Starts the download thread used by image-only QQ friend shares, handing it this
        // activity.
        new BitmapDownloadThread(this).start();
    }


}
