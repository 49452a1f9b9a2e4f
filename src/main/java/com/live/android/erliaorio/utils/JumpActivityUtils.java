/*
 * Turns a custom-scheme link into in-app navigation. getIntent strips the prefix, Base64-decodes
 * the rest into JSON and branches on its integer target to start an activity, open the share
 * dialog, copy a link or request a pay order. The pay path is asynchronous: getOrder sends a
 * request with this object as the ResultListener, the callbacks wrap each result in a Message
 * posted to MyHandler, and handleMessageInfo closes the loading dialog and shows the returned HTML
 * through PayWebUtils. The handler is created only when a pay target arrives, so the callbacks
 * depend on that order of calls, and destroy releases the pay view.
 */
package com.live.android.erliaorio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.live.android.erliaorio.activity.CommShareActivity;
import com.live.android.erliaorio.activity.GeneralWebViewActivity;
import com.live.android.erliaorio.activity.me.RechargeMainActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.activity.me.WithdrawMainActivity;
import com.live.android.erliaorio.activity.me.work.RealNameActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationBaseInfoActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;
import com.live.android.erliaorio.widget.dialog.CommShareDialog;
import com.live.android.yy.R;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class JumpActivityUtils implements ResultListener {
    private Context mContext;
    /**
     * Created lazily by initHandler when the first pay target is handled; both result callbacks
     * post to it, so they depend on that having happened first.
     */
    public MyHandler handler;
    public CommLoadingDialog commLoadingDialog;
    /**
     * True while a pay-order request is in flight; getOrder returns early while it is set, so a
     * repeated tap sends no duplicate request. setUnloading clears it when any message is handled.
     */
    public boolean loading;
    public CommShareDialog commShareDialog;
    private PayWebUtils payWebUtils;
    /**
     * Every accepted link must start with this prefix; getIntent ignores any other string,
     * including null or blank ones.
     */
    public static final String uri_title = "hualove://";
    /**
     * Taken from the first data slot of the 1022 response and handed to PayWebUtils before the
     * WX-style pay view is shown.
     */
    private String payReferer;

    /**
     * Bundle keys under which handleResult and handleErrorInfo store the extra callback values
     * inside the Message.
     */
    public String CALLBACK_DATA1 = "call_back_data1";
    public String CALLBACK_DATA2 = "call_back_data2";
    public String CALLBACK_DATA3 = "call_back_data3";
    public String CALLBACK_DATA_INT = "call_back_data_int";

    /**
     * Named target codes matched in getIntent alongside the literal codes written inline there.
     */
    public final int JUMP_BROWSER = 11;
    public final int JUMP_SETTING_NOTIFICATION = 12;
    public final int JUMP_OPEN_WX = 13;
    public final int JUMP_SHARE_DIALOG = 14;
    public final int JUMP_WORK_STATION = 15;
    public final int JUMP_PAY = 16;

    /**
     * The context is used both to start activities and to build dialogs; the notification-settings
     * target only works when it is an Activity.
     */
    public JumpActivityUtils(Context mContext) {
        this.mContext = mContext;
    }


    private void initHandler() {
        handler = new MyHandler(this);
    }

    public void closeLoadingDialog() {
        if (commLoadingDialog != null) {
            commLoadingDialog.closeDialog();
        }
    }

    /**
     * Any exception thrown while releasing the pay view is swallowed, so destroy can be called
     * during teardown without failing.
     */
    public void destroy(){
        try{
            if(payWebUtils != null){
                payWebUtils.destroy();
            }
        }catch (Exception e){
        }
    }

    /**
     * For example, the prefix followed by the Base64 of {"target":4} opens the recharge screen. A
     * missing target defaults to 0, which matches no branch, so nothing happens; unknown targets
     * are ignored the same way. Malformed Base64 or JSON, or any exception in a branch, ends in
     * the catch at the bottom and is only logged.
     */
    public void getIntent(String uri) {
        if (!StringUtils.isBlank(uri) && uri.startsWith(uri_title)) {
            uri = uri.substring(uri_title.length());
            String uriStr = StringUtils.decodeBase64(uri);
            LogDataUtils.printlnData(uriStr);
            Intent intent;
            try {
                JSONObject jsonObject = new JSONObject(uriStr);
                int target = jsonObject.optInt("target", 0);
                if (target == 1) { //网页
                    String title = jsonObject.optString("title", "");
                    String url = jsonObject.optString("url", "");
                    String shareCode = jsonObject.optString("shareCode", "");
                    // Web-page target: the url, a display name and the shareCode are passed
                    // through; missing fields become empty strings.
                    intent = new Intent(mContext, GeneralWebViewActivity.class);
                    intent.putExtra("url", url);
                    // An empty title falls back to a fixed default label for the page header.
                    intent.putExtra("name", TextUtils.isEmpty(title) ? "邀请" : title);
                    intent.putExtra("shareCode", shareCode);
                    mContext.startActivity(intent);
                } else if (target == 2) { //跳到个人主页
                    int uid = jsonObject.optInt("uid", 0);
                    // Only the uid is known here, so a bare UserBaseInfo holding just that id is
                    // passed along with the uid itself; a missing uid becomes 0.
                    UserBaseInfo userBaseInfo = new UserBaseInfo();
                    userBaseInfo.setUid(uid);
                    intent = new Intent(mContext, UserDetailActivity.class);
                    intent.putExtra("userInfo", userBaseInfo);
                    intent.putExtra("uid", userBaseInfo.getUid());
                    mContext.startActivity(intent);
                } else if (target == 4) { // 跳充值中心
                    intent = new Intent(mContext, RechargeMainActivity.class);
                    mContext.startActivity(intent);
                } else if (target == 5) { //跳提现界面
                    intent = new Intent(mContext, WithdrawMainActivity.class);
                    mContext.startActivity(intent);
                } else if (target == 7) {
                    intent = new Intent(mContext, UserInfoEditActivity.class);
                    intent.putExtra("request",true);
                    mContext.startActivity(intent);
                } else if (target == 8) {
                    // Targets 8 and 9 open the same real-name screen; only 8 adds needPhone.
                    intent = new Intent(mContext, RealNameActivity.class);
                    intent.putExtra("needPhone", true);
                    mContext.startActivity(intent);
                } else if (target == 9) {
                    intent = new Intent(mContext, RealNameActivity.class);
                    mContext.startActivity(intent);
                } else if (target == 10) {
                    intent = new Intent(mContext, WorkStationBaseInfoActivity.class);
                    mContext.startActivity(intent);
                } else if(target == JUMP_BROWSER){
                    try{
                        // Hands the URL to whatever app handles ACTION_VIEW; a failure such as no
                        // matching app is caught and logged here, so it does not reach the outer
                        // catch.
                        Uri desktop_uri = Uri.parse(jsonObject.optString("url", ""));
                        intent = new Intent(Intent.ACTION_VIEW, desktop_uri);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
                    }
                } else if(target == JUMP_SETTING_NOTIFICATION){
                    // The settings helper needs an Activity; with any other context this target
                    // does nothing.
                    if(mContext instanceof Activity){
                        NotificationUtils.gotoNotificationSetting((Activity)mContext);
                    }
                } else if(target == JUMP_OPEN_WX){
                    NotificationUtils.getWechatApi(mContext);
                } else if(target == JUMP_SHARE_DIALOG){
                    // Created once and reused, so later share targets on this instance show the
                    // same dialog.
                    if(commShareDialog == null){
                        commShareDialog = new CommShareDialog(mContext, 0);
                    }
                    commShareDialog.showDialogRequest(jsonObject.optString("shareCode", ""));
                } else if(target == JUMP_WORK_STATION){
                    intent = new Intent(mContext, WorkStationActivity.class);
                    mContext.startActivity(intent);
                } else if(target == JUMP_PAY){
                    // The handler must exist before getOrder's request can report back through
                    // handleResult or handleErrorInfo.
                    if(handler == null){
                        initHandler();
                    }
                    // chargeType and code default to 0; a chargeType of 0 takes getOrder's non-1
                    // branch.
                    getOrder(jsonObject.optInt("chargeType", 0), jsonObject.optInt("code", 0));
                } else if(target == 17){
                    //跳转到私信
                    JSONObject extObj = new JSONObject(jsonObject.getString("extObj"));
                    // Reads from the nested extObj, which arrives as a JSON string and is parsed
                    // just above; if it is absent, getString throws and the outer catch logs it. A
                    // missing uid becomes 0, and a private conversation is opened keyed by the uid
                    // as text.
                    long uid = extObj.optLong("uid");
                    String name = extObj.optString("name");
                    IMUtil.startConversation(mContext, Conversation.ConversationType.PRIVATE, String.valueOf(uid), name, null);
                } else if (target == 2002) {
                    // Image-only share: it needs a non-blank formatted image and a shareWay of 0,
                    // 1, 3 or 4, otherwise it returns without navigating. shareWay defaults to -1,
                    // which fails the check.
                    int shareWay = jsonObject.optInt("shareWay", -1);
                    String img = StringUtils.urlFormat(jsonObject.optString("img", ""));
                    LogDataUtils.printlnData(jsonObject.toString());
                    if (StringUtils.isBlank(img)
                            || (shareWay != 0
                            && shareWay != 1
                            && shareWay != 3
                            && shareWay != 4)) { //第二步验证
                        return;
                    } else {
                        String shareCode = jsonObject.optString("shareCode", "");
                        intent = new Intent(mContext, CommShareActivity.class);
                        intent.putExtra("imageOnly", true);
                        intent.putExtra("share_type", getShareType(shareWay));
                        intent.putExtra("share_content", "");
                        intent.putExtra("share_image", img);
                        intent.putExtra("share_link", "");
                        intent.putExtra("share_title", "");
                        intent.putExtra("shareCode", shareCode);
                        mContext.startActivity(intent);
                    }
                } else if (target == 2003) {
                    // Link share: a blank link aborts. shareWay 2 copies the link to the clipboard
                    // and shows a toast; 0, 1, 3 and 4 open the share screen with title,
                    // description and image; any other value does nothing.
                    String link = StringUtils.urlFormat(jsonObject.optString("link", ""));
                    LogDataUtils.printlnData(jsonObject.toString());
                    if (StringUtils.isBlank(link)) { //第一步验证
                        return;
                    } else {
                        int shareWay = jsonObject.optInt("shareWay", -1);
                        if (shareWay == 2) {
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cmb != null) {
                                cmb.setText(link);
                                ErliaoApplication.getInstance().showToast("分享链接已复制");
                            }
                        } else if (shareWay == 1
                                || shareWay == 0
                                || shareWay == 3
                                || shareWay == 4) {
                            String content = jsonObject.optString("description", "");
                            String img = StringUtils.urlFormat(jsonObject.optString("img", ""));
                            String title = jsonObject.optString("title", "");
                            String shareCode = jsonObject.optString("shareCode", "");
                            intent = new Intent(mContext, CommShareActivity.class);
                            intent.putExtra("share_type", getShareType(shareWay));
                            intent.putExtra("share_content", content);
                            // A blank image is sent as an empty string instead of the formatted
                            // value.
                            intent.putExtra("share_image", StringUtils.isBlank(img) ? "" : img);
                            intent.putExtra("share_link", link);
                            intent.putExtra("share_title", title);
                            intent.putExtra("shareCode", shareCode);
                            if (mContext == null) {
                                ErliaoApplication.getInstance().showToast("分享错误，请重新进入页面");
                                return;
                            }
                            mContext.startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
                LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
            }
        }
    }

    /**
     * Public entry point; it only delegates to getIntent.
     */
    public void jumpToOtherActivity(String uri) {
        getIntent(uri);
    }

    /**
     * 结果回调接口
     */
    @Override
    public void handleResult(Object obj, Object data1, Object data2, Object data3, int task, int total, int order, int dataInt) {
        // Repacking the callback into a Message moves its handling onto the looper of the thread
        // that created MyHandler. The task code becomes what, so 1022 or 1023 picks the pay view;
        // non-null extras must be Serializable, or the cast throws.
        Message message = new Message();
        message.what = task;
        message.obj = obj;
        message.arg1 = total;
        message.arg2 = order;
        message.getData().putInt(CALLBACK_DATA_INT, dataInt);
        if(data1 != null){
            message.getData().putSerializable(CALLBACK_DATA1, (Serializable) data1);
        }
        if(data2 != null){
            message.getData().putSerializable(CALLBACK_DATA2, (Serializable) data2);
        }
        if(data3 != null){
            message.getData().putSerializable(CALLBACK_DATA3, (Serializable) data3);
        }
        handler.sendMessage(message);
    }

    /**
     * 处理错误信息
     */
    @Override
    public void handleErrorInfo(String obj, Object data, int task, int total, int order, int dataInt) {
        // Every error uses what = 100000, so handleMessageInfo shows obj as a toast. Here arg2
        // carries the task code, whereas handleResult puts order there.
        Message message = new Message();
        message.what = 100000;
        message.obj = obj;
        message.arg1 = total;
        message.arg2 = task;
        message.getData().putInt(CALLBACK_DATA_INT, dataInt);
        if (data != null) {
            message.getData().putSerializable(CALLBACK_DATA1, (Serializable) data);
        }
        handler.sendMessage(message);
    }

    public void handleMessageInfo(Message msg) {
        // Every message ends the loading state first, so a success and an error both let getOrder
        // run again.
        setUnloading();
        switch (msg.what) {
            case 1022:
                // 1022 answers the chargeType 1 order; the referer must be stored before
                // showHtmlPayViewWX reads it.
                payReferer = (String) msg.getData().get(CALLBACK_DATA1);
                showHtmlPayViewWX((String) msg.obj);
                break;
            case 1023:
                showHtmlPayView((String) msg.obj);
                break;
            case 100000:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
        }
    }

    public void logOutError(Object data1, Object data2, Object data3) {

    }

    /**
     * loading is set before the dialog shows; getOrder checks it to drop repeated requests.
     */
    public void setLoading(int resId, String str) {
        loading = true;
        showLoadingDialog(str, resId);
    }

    public void setUnloading() {
        if (loading) loading = false;
        closeLoadingDialog();
    }

    /**
     * The pay helper is built lazily and reused by both pay views; destroy releases it.
     */
    public void showHtmlPayView(String htmlStr){
        if(payWebUtils == null){
            payWebUtils = new PayWebUtils(mContext);
        }
        payWebUtils.showHtmlPayView(htmlStr);
    }

    public void showHtmlPayViewWX(String htmlStr){
        if(payWebUtils == null){
            payWebUtils = new PayWebUtils(mContext);
        }
        payWebUtils.setPayReferer(payReferer);
        payWebUtils.showHtmlPayViewWX(htmlStr);
    }

    /**
     * The dialog is built on first use and reused for later loads.
     */
    public void showLoadingDialog(String msg, int resId) {
        if (commLoadingDialog == null) {
            commLoadingDialog = new CommLoadingDialog(mContext);
        }
        commLoadingDialog.showDialog(msg, resId);
    }

    /**
     * Both branches send the same parameters to the pre-order URL and differ only in chargeType (1
     * or 2) and in the task code (1022 or 1023) that later routes the response. Any chargeType
     * other than 1, including the default 0, is sent as 2. uid and loginKey come from stored user
     * preferences, defaulting to 0 and empty.
     */
    private void getOrder(int chargeType, int code) {
        if (chargeType == 1) {
            if (loading) return;
            setLoading(R.string.loading_data, null);
            BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.preOrderH5Url, 1022);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("uid", UserInfoSharedPreference.getUserInfoLong(mContext, "uid", 0));
            hashMap.put("loginKey", UserInfoSharedPreference.getUserInfoString(mContext, "loginKey", ""));
            hashMap.put("osType", 0);
            hashMap.put("chargeType", 1);
            hashMap.put("channel", CommTool.getChannel(mContext));
            baseRequest.send(hashMap, 0, null);
        } else {
            if (loading) return;
            setLoading(R.string.loading_data, null);
            BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.preOrderH5Url, 1023);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("uid", UserInfoSharedPreference.getUserInfoLong(mContext, "uid", 0));
            hashMap.put("loginKey", UserInfoSharedPreference.getUserInfoString(mContext, "loginKey", ""));
            hashMap.put("osType", 0);
            hashMap.put("chargeType", 2);
            hashMap.put("channel", CommTool.getChannel(mContext));
            baseRequest.send(hashMap, 0, null);
        }
    }

    /**
     * Maps shareWay to the share screen's type: 0 gives 1, 1 gives 2, 3 gives 4, and any other
     * value, 4 included, gives 5. Callers only pass 0, 1, 3 or 4.
     */
    private int getShareType(int shareWay) {
        int shareType = 1;
        if (shareWay == 0) {
            shareType = 1;
        } else if (shareWay == 1) {
            shareType = 2;
        } else if (shareWay == 3) {
            shareType = 4;
        } else {
            shareType = 5;
        }
        return shareType;
    }

    /**
     * Holds its owner through a weak reference so queued messages do not keep it alive; once the
     * owner is collected, further messages are dropped.
     */
    public static class MyHandler extends android.os.Handler {

        private WeakReference<JumpActivityUtils> jumpActivityUtilsWeakReference;

        public MyHandler(JumpActivityUtils jumpActivityUtils) {
            jumpActivityUtilsWeakReference = new WeakReference<>(jumpActivityUtils);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JumpActivityUtils jumpActivityUtils = jumpActivityUtilsWeakReference.get();
            super.handleMessage(msg);
            if (jumpActivityUtils == null) return;
            jumpActivityUtils.handleMessageInfo(msg);
        }
    }

}
