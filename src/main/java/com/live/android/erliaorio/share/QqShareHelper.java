/*
 * Wraps the Tencent QQ SDK for login and sharing from one Activity. login starts an OAuth request
 * whose result flows through AuthTokenListener to the ResultCallback given at construction.
 * shareImage and shareArticle call shareToQQ directly, with listeners that report to a
 * ShareCallback. shareToQq and shareToQzone build a bundle, clamp its text, and hand it to a
 * runnable on a new thread that reports through ShareUiListener. The activity, listener and
 * tencent fields are read directly by those listener and runnable classes.
 */
package com.live.android.erliaorio.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import sdk.connect.login.auth.QQAuth;

import org.json.JSONObject;

public class QqShareHelper {
    public Activity activity;
    /**
     * Receives login results; AuthTokenListener reads it directly through its outer reference.
     */
    ResultCallback listener;
    Tencent tencent;

    public QQAuth shareApi;

    public QqShareHelper(Activity activity, ResultCallback listener) {
        this.activity = activity;
        this.listener = listener;
        this.tencent = Tencent.createInstance("", activity.getApplicationContext());
        this.shareApi = QQAuth.createInstance("", activity.getApplicationContext());
    }

    private void requestUserInfo() {
        // The result arrives later in AuthTokenListener, not as a return value.
        this.tencent.login(this.activity, "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo,add_pic_t", new AuthTokenListener(this));
    }

    public void login() {
        requestUserInfo();
    }

    public Tencent getTencent() {
        return this.tencent;
    }

    /**
     * Shares the local image at imageLocalUrl; the result reaches shareCallback through
     * ImageShareListener.
     */
    public void shareImage(String first, String second, String third, String imageLocalUrl, ShareCallback shareCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", imageLocalUrl);
        bundle.putString("appName", "YOYO");
        bundle.putInt("req_type", 5);
        bundle.putInt("cflag", 2);
        bundle.putString("site", "YOYO");
        bundle.putString("appName", "YOYO");
        this.tencent.shareToQQ(this.activity, bundle, new ImageShareListener(this, shareCallback));
    }

    public void shareArticle(String first, String second, String third, String summary, String imageUrl, ShareCallback shareCallback, String title, String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("summary", summary);
        bundle.putString("site", "YOYO");
        bundle.putString("appName", "YOYO");
        this.tencent.shareToQQ(this.activity, bundle, new ArticleShareListener(this, shareCallback));
    }

    /**
     * A blank title, summary or targetUrl becomes an empty string. Titles longer than 36
     * characters are cut to their first 35 and summaries longer than 80 to their first 79, so a
     * 40-character title becomes 35 characters while a 36-character one passes unchanged.
     */
    public void shareToQq(String title, String summary, String imageUrl, ShareCallback shareCallback, String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        if (StringUtils.isBlank(title)) {
            title = "";
        } else if (title.length() > 36) {
            title = title.substring(0, 35);
        }
        bundle.putString("title", title);
        if (StringUtils.isBlank(summary)) {
            summary = "";
        } else if (summary.length() > 80) {
            summary = summary.substring(0, 79);
        }
        bundle.putString("summary", summary);
        if (StringUtils.isBlank(targetUrl)) {
            targetUrl = "";
        }
        bundle.putString("targetUrl", targetUrl);
        if (!StringUtils.isBlank(imageUrl)) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(imageUrl);
            // The image URL goes in as a one-element list; with a blank imageUrl the key is left
            // out entirely.
            bundle.putStringArrayList("imageUrl", arrayList);
        }
        // The SDK call is made from a newly started thread rather than the caller's thread.
        new Thread(new ShareToQqRunnable(this, bundle, shareCallback)).start();
    }

    /**
     * Unlike shareToQq, there is no blank check: a null title or summary throws
     * NullPointerException on length(), and targetUrl is stored as given. The same truncation
     * limits apply.
     */
    public void shareToQzone(String first, String second, String third, String title, String summary, String imageUrl, String seventh, ShareCallback shareCallback, String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        if (title.length() > 36) {
            title = title.substring(0, 35);
        }
        bundle.putString("title", title);
        if (summary.length() > 80) {
            summary = summary.substring(0, 79);
        }
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        if (!StringUtils.isBlank(imageUrl)) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(imageUrl);
            bundle.putStringArrayList("imageUrl", arrayList);
        }
        new Thread(new ShareToQzoneRunnable(this, bundle, shareCallback)).start();
    }

    /**
     * Forwards to the SDK with the given context.
     */
    public void releaseResource(Context context) {
        this.tencent.releaseResource(context);
    }

    // Base listener that hands JSON results and errors to overridable hooks
    class JsonUiListener implements IUiListener {
        @Override
        public void onCancel() {
        }

        JsonUiListener() {
        }

        @Override
        public void onComplete(Object obj) {
            // The SDK result object is cast to JSONObject; any other type throws
            // ClassCastException inside this callback.
            handleJsonComplete((JSONObject) obj);
        }

        protected void handleError(int code, String message) {
        }

        @Override
        public void onError(UiError uiError) {
            // Only errorCode and errorMessage reach handleError; errorDetail is dropped.
            handleError(uiError.errorCode, uiError.errorMessage);
        }

        // Subclasses override this
        protected void handleJsonComplete(JSONObject jsonObject) {
            throw null;
        }
    }

    /**
     * Listener for the background-thread shares. Each callback is skipped when the callback is
     * null, so a share started without one reports nothing.
     */
    class ShareUiListener implements IUiListener {
        ShareCallback callback;

        public ShareUiListener(ShareCallback shareCallback) {
            this.callback = shareCallback;
        }

        @Override
        public void onCancel() {
            ShareCallback shareCallback = this.callback;
            if (shareCallback != null) {
                shareCallback.onFailure("取消分享");
            }
        }

        @Override
        public void onComplete(Object obj) {
            ShareCallback shareCallback = this.callback;
            if (shareCallback != null) {
                shareCallback.onSuccess();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ShareCallback shareCallback = this.callback;
            if (shareCallback != null) {
                // Logs the code, message and detail, but passes only a fixed prefix plus
                // errorMessage to the callback.
                LogDataUtils.printlnData(uiError.errorCode + "---" + uiError.errorMessage + uiError.errorDetail);
                ShareCallback failureCallback = this.callback;
                StringBuilder sb = new StringBuilder();
                sb.append("取消失败");
                sb.append(uiError.errorMessage);
                failureCallback.onFailure(sb.toString());
            }
        }
    }
}
