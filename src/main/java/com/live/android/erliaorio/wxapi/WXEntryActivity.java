/*
 * Starts WeChat login and share requests and receives the WeChat SDK callbacks for them. onCreate
 * and onNewIntent hand the intent to the SDK, which calls onResp. onResp takes the login branch
 * when the application-wide isWxLogin flag is set and the response is a SendAuth.Resp, the
 * mini-program branch for type 19, and otherwise treats the response as a share result. Results
 * reach the rest of the app as EventBus MessageEvents and toasts, and each branch finishes the
 * activity. The two AsyncTasks build share messages off the main thread and report early failures
 * either through handler2 or through their onPostExecute.
 */
package com.live.android.erliaorio.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.live.android.erliaorio.activity.base.BaseTransActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.utils.FileUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * Entry point for WeChat callbacks. One instance serves three flows, told apart by
 * ErliaoApplication.isWxLogin and the response type: login, mini program launch, and sharing.
 */
public class WXEntryActivity extends BaseTransActivity implements IWXAPIEventHandler {
    /**
     * 微信通讯接口
     */
    public IWXAPI api;

    /**
     * Bound to the main looper in onCreate, so background share tasks can post code 300 to show a
     * toast and finish the activity from the UI thread.
     */
    private Handler handler2;

    public String webpageUrl;

    private void initHandler2() {
        handler2 = new ResultHandler(this, Looper.getMainLooper());
    }

    /**
     * Posts doKeyword with index 1, which every share outcome except success uses; success posts
     * the same code with index 0.
     */
    private void postShareEvent() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessageEventCode(KeywordTokens.doKeyword);
        messageEvent.setIndex(1);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 发送微信的登录请求
     */
    public void sendLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lian_login";
        // Setting the flag before sending lets onResp route the later SendAuth response to the
        // login branch.
        ErliaoApplication.getInstance().isWxLogin = true;
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // The flag is cleared only after the launching intent has been handed to the SDK on the
        // line above; onNewIntent does not clear it.
        ErliaoApplication.getInstance().isWxLogin = false;
        initHandler2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent when this instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        // Only the login flow sets this flag. A stale flag is ignored unless the response is a
        // SendAuth.Resp.
        if (ErliaoApplication.getInstance().isWxLogin && baseResp instanceof SendAuth.Resp) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    SendAuth.Resp response = (SendAuth.Resp) baseResp;
                    String code = response.code;
                    // A null or blank code posts nothing, but the activity still finishes below.
                    if (!StringUtils.isBlank(code)) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.ifKeyword);
                        // The authorization code travels as the event object under ifKeyword; this
                        // activity does nothing further with it.
                        messageEvent.setMessageEventObject(code);
                        EventBus.getDefault().post(messageEvent);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ErliaoApplication.getInstance().showToast("授权取消");
                    break;
                default:
                    ErliaoApplication.getInstance().showToast("授权失败");
                    break;
            }
            // Every login outcome finishes the activity, including errors that only show the
            // generic failure toast.
            finish();
        } else {
            // 19：小程序启动的回调
            if (baseResp.getType() == 19) {
                // The cast relies on type 19 responses being WXLaunchMiniProgram.Resp instances.
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extra = launchMiniProResp.extMsg;
                // Only an extMsg of "true", in any letter case, counts as success; null or other
                // text just finishes without an event or toast.
                if ("true".equalsIgnoreCase(extra)) {
                    EventBus.getDefault().post(new MessageEvent(34));
                    Toast.makeText(this, "支付成功！", Toast.LENGTH_LONG).show();
                }
                finish();
            } else {
                // Any response that is neither a login response nor type 19 lands here as a share
                // result, including a SendAuth.Resp that arrives while isWxLogin is false.
                String resulttxt;
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // Success records the share through the application and posts doKeyword
                        // with index 0.
                        ErliaoApplication.getInstance().submitShareRecord();
                        resulttxt = "分享成功";
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.doKeyword);
                        messageEvent.setIndex(0);
                        EventBus.getDefault().post(messageEvent);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        resulttxt = "取消分享";
                        postShareEvent();
                        break;

                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        resulttxt = "分享被拒绝";
                        postShareEvent();
                        break;

                    default:
                        //没有成功
                        postShareEvent();
                        resulttxt = "分享返回";
                        break;
                }
                ErliaoApplication.getInstance().showToast(resulttxt);
                finish();
            }
        }
    }

    /**
     * 分享网页
     */
    public class ShareWebpageTask extends AsyncTask<Boolean, Void, Void> {
        String title;
        private String webpageUrl;
        /**
         * 描述
         */
        private String description;
        /**
         * 缩略图
         */
        private String thumbPath;
        /**
         * 缩略图是否是本地路径，否则是网络路径
         */
        private boolean thumbIsFile;

        /**
         * 网页分享
         *
         * @param titlestr       标题
         * @param description   描述
         * @param thumbPath     缩略图
         * @param thumbIsFile   缩略图是否是本地路径，否则是网络路径
         */
        public ShareWebpageTask(String titlestr, String webpageUrl, String description,
                                String thumbPath, boolean thumbIsFile) {
            this.title = titlestr;
            // Kept on the task, so each task sends its own URL.
            this.webpageUrl = webpageUrl;
            this.description = description;
            this.thumbPath = thumbPath;
            this.thumbIsFile = thumbIsFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... in) {
            // The install check comes first, so nothing is built when WeChat is absent; the
            // failure goes through handler2 because this method runs on a worker thread.
            if (!api.isWXAppInstalled()) {
                Message msg = new Message();
                msg.what = 300;
                msg.obj = "你还没有安装微信客户端，请安装微信后再分享。";
                handler2.sendMessage(msg);
                return null;
            }

            // 判断是否支持分享到好友圈
            boolean isCircle = in[0];
            // in[0] must be supplied on execute: true targets the timeline, false a chat session.
            // The timeline also needs the installed app's supported API level to reach this
            // constant, or the task stops with a toast.
            if (isCircle) {
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion < 0x21020001) {
                    Message msg = new Message();
                    msg.what = 300;
                    msg.obj = "当前微信版本不支持分享到好友圈";
                    handler2.sendMessage(msg);
                    return null;
                }
            }

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;

            WXMediaMessage msg = new WXMediaMessage(webpage);
            // For the timeline the description serves as both title and description; a chat
            // session shows them separately.
            if (isCircle) {
                msg.title = description;
                msg.description = msg.title;
            } else {
                msg.title = title;
                msg.description = description;
            }
            // With a null thumbPath the page is shared without a thumbnail.
            if (thumbPath != null) {
                try {
                    Bitmap thumbBmp = null;

                    if (thumbIsFile) {
                        File bitmapFile = new File(thumbPath);
                        // A local path that does not exist also leaves the message without a
                        // thumbnail, and no toast is shown.
                        if (bitmapFile.exists()) {
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inPreferredConfig = Bitmap.Config.RGB_565;
                            long length = bitmapFile.length();
                            // Files under 3200 bytes (1024 × 3.125) decode at full size; a
                            // 5000-byte file, for example, decodes with inSampleSize 2, halving
                            // each side, before being scaled to 120×120.
                            if (length < 1024 * 3.125) {
                                opts.inSampleSize = 1;
                            } else {
                                opts.inSampleSize = 2;
                            }
                            Bitmap bmp = BitmapFactory.decodeFile(thumbPath, opts);
                            // The fixed 120×120 size ignores the aspect ratio; the source is
                            // recycled once the scaled copy exists.
                            thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                            bmp.recycle();
                            // bitmapToBytes gets needRecycle true, so thumbBmp is recycled there
                            // after compression.
                            msg.thumbData = bitmapToBytes(thumbBmp, true, thumbPath);
                        }
                    } else {
                        // Remote thumbnails are downloaded on this worker thread; any download or
                        // decode exception is caught below and the share goes ahead without a
                        // thumbnail.
                        Bitmap bmp = decodeUrl(thumbPath);
                        thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                        bmp.recycle();
                        msg.thumbData = bitmapToBytes(thumbBmp, true, thumbPath);
                    }
                } catch (Exception e) {
                    // 缩略图处理失败时不带缩略图继续分享
                }
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Tags the request with "webpage" followed by the current millisecond count.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

            // The outcome arrives later through onResp, which posts the events and finishes the
            // activity; this task itself returns nothing.
            api.sendReq(req);
            return null;
        }

        @Override
        protected void onPostExecute(Void sResponse) {
            super.onPostExecute(sResponse);
        }

    }

    /**
     * 分享图片
     *
     */
    public class ShareImageTask extends AsyncTask<Boolean, Void, String> {
        private String path;
        boolean local;

        public ShareImageTask(String path, boolean local) {
            this.path = path;
            this.local = local;
        }

        /**
         * Returns null when a request was sent, or a message that onPostExecute shows before
         * finishing the activity.
         */
        @Override
        protected String doInBackground(Boolean... in) {

            boolean isCircle = in[0];
            // A local image is passed to WeChat by path; the file is decoded here only to build
            // the thumbnail.
            if (local) {
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(path);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                try {

                    File imageFile = new File(path);
                    if (imageFile.exists()) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;
                        long length = imageFile.length();
                        if (length < 1024 * 3.125) {
                            opts.inSampleSize = 1;
                        } else {
                            opts.inSampleSize = 2;
                        }
                        Bitmap bmp = BitmapFactory.decodeFile(path, opts);

                        int width = bmp.getWidth();
                        int height = bmp.getHeight();
                        int newWidth = 120;
                        int newHeight = 120;
                        // The thumbnail keeps the aspect ratio within 120×120 using integer
                        // arithmetic: a 400×200 image gives newHeight 120*200/400 = 60, so 120×60,
                        // and a square image stays 120×120.
                        if (width > height) {
                            newHeight = newWidth * height / width;
                        } else if (width < height) {
                            newWidth = newHeight * width / height;
                        }

                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);
                        bmp.recycle();
                        msg.thumbData = bitmapToBytes(thumbBmp, true, path);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }else{
                        // A missing file returns a message without sending anything.
                        return "图片路径不存在";
                    }

                } catch (Exception e2) {
                    // Any decode or scaling failure, such as a null bitmap from an unreadable
                    // file, ends the share with this message.
                    return "分享失败--图片处理出错";
                }

            } else {
                // A remote image is downloaded, saved through FileUtil.saveBitmapToSdCard, and the
                // saved file's path is given to WeChat; when saving returns null, the URL string
                // itself becomes imagePath.
                try {
                    WXImageObject imgObj = new WXImageObject();
                    Bitmap bmp = decodeUrl(path);
                    File fil = FileUtil.saveBitmapToSdCard(bmp);
                    if (fil != null) {
                        imgObj.imagePath = fil.getAbsolutePath();
                    } else {
                        imgObj.imagePath = path;
                    }
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    // Unlike the local branch, this thumbnail is forced to 120×120. bmp must stay
                    // alive until the save above and this scaling are done, so it is recycled only
                    // afterwards.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                    bmp.recycle();
                    msg.thumbData = bitmapToBytes(thumbBmp, true, path);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                } catch (Exception e2) {
                    // The exception message is appended when present; a null message leaves just
                    // the prefix.
                    return "分享失败" + (e2.getMessage() != null ? e2.getMessage() : "");
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String sResponse) {
            super.onPostExecute(sResponse);
            // Only error messages finish the activity here; after a successful send it stays open
            // until onResp finishes it.
            if (sResponse != null) {
                ErliaoApplication.getInstance().showToast(sResponse);
                finish();
            }
        }

    }

    /**
     * Decodes the image at url, closing the connection's stream either way.
     */
    private static Bitmap decodeUrl(String url) throws IOException {
        InputStream is = new URL(url).openStream();
        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            is.close();
        }
    }

    /**
     * Compresses at quality 100, to JPEG when path ends with "jpg" and to PNG otherwise, so
     * "a.jpeg" or "a.JPG" become PNG. With needRecycle the bitmap is recycled before the bytes are
     * returned, so callers must not use it afterwards.
     */
    public byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle, String path) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();//生成流
        if(path.endsWith("jpg")){
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        }else {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();//转为byte数组
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond count to type, for example "img" followed by the count;
        // a null type gives the count alone. Two calls with the same type in the same millisecond
        // yield the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
