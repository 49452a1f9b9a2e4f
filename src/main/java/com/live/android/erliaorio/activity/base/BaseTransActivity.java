/*
 * Counterpart of BaseActivity built on plain Activity instead of AppCompat, with the same message
 * routing. handleResult and handleErrorInfo pack results into a Message for WeakTransHandler,
 * which calls onHandleMessage only while the activity exists and is not finishing, so initHandler
 * must run first. onCreate registers a receiver that finishes the screen on the app-wide finish
 * broadcast. onDestroy closes the loading dialog at once instead of after a delay, then
 * unregisters that receiver, drops queued messages and clears the result listeners.
 */
package com.live.android.erliaorio.activity.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.impl.ActivityResultListener;
import com.live.android.erliaorio.net.callback.MarkerInterface;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;
import com.live.android.yy.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

//透明Activity
public class BaseTransActivity extends Activity implements ResultListener, MarkerInterface {
    /**
     * Zero means not yet loaded, so getUserId2 re-reads preferences until a nonzero uid is stored.
     */
    private long cachedUid;
    private String cachedLoginKey;
    public Context context;
    public CommLoadingDialog loadingDialog;
    /**
     * Created by the field initializer, so onCreate and onDestroy register and unregister the same
     * instance.
     */
    private BroadcastReceiver finishReceiver = new TransFinishReceiver(this);
    /**
     * Null until initHandler runs, and both callback methods send through it directly.
     */
    public WeakTransHandler handler;
    public String callbackData1Key = "call_back_data1";
    public String callbackData2Key = "call_back_data2";
    public String callbackData3Key = "call_back_data3";
    public String callbackIntKey = "call_back_data_int";
    public int screenWidth;
    public int screenHeight;
    /**
     * Set by showBlockingLoading and cleared by resetLoadingState.
     */
    public boolean loadingVisible = false;
    protected List<ActivityResultListener> listeners = new ArrayList<ActivityResultListener>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first listener that returns true stops dispatch, and the superclass then never
        // receives the result.
        for (ActivityResultListener listener : listeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置状态栏颜色
     *
     * @param lightColor true：浅色(白色或者很浅的颜色)
     *                   false：深色(黑色或者很深的颜色)
     */
    public void adjustStatusBar(boolean lightColor) {
        StatusBarCompat.compat(this, lightColor);
        // Below Lollipop only StatusBarCompat runs, and fill_view keeps its layout height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Layouts without a fill_view are skipped. Otherwise it is resized to the status bar
        // height.
        View view = findViewById(R.id.fill_view);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = DisplayUtils.getStatusBarHeight();
        }
    }

    public void closeLoadingDialog() {
        // The dialog is closed immediately, unlike the delayed close in BaseActivity, and the
        // reference is kept for reuse.
        if(loadingDialog != null){
            loadingDialog.closeDialog();
        }
    }

    @Override
    public void handleErrorInfo(String info, Object userData2, int finishID,
                                int resultCode, int resultType, int errorCode) {
        Message msg = new Message();
        // Errors always use what 100000 and carry finishID in arg2. For example, finishID 7 and
        // resultCode 1 give what 100000, arg1 1 and arg2 7.
        msg.what = 100000;
        msg.obj = info;
        msg.arg1 = resultCode;
        msg.arg2 = finishID;
        msg.getData().putInt(callbackIntKey, errorCode);
        if (userData2 != null) {
            msg.getData().putSerializable(callbackData1Key, (Serializable) userData2);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void handleResult(Object result, Object userData2, Object userData3,
                             Object userData4, int finishID, int resultCode, int resultType, int errorCode) {
        Message msg = new Message();
        // Successes are keyed by finishID in what and carry resultType in arg2.
        msg.what = finishID;
        msg.obj = result;
        msg.arg1 = resultCode;
        msg.arg2 = resultType;
        msg.getData().putInt(callbackIntKey, errorCode);
        // Optional user data goes into the Bundle only when non-null. The cast throws if the
        // object is not Serializable.
        if (userData2 != null) {
            msg.getData().putSerializable(callbackData1Key, (Serializable) userData2);
        }
        if (userData3 != null) {
            msg.getData().putSerializable(callbackData2Key, (Serializable) userData3);
        }
        if (userData4 != null) {
            msg.getData().putSerializable(callbackData3Key, (Serializable) userData4);
        }
        handler.sendMessage(msg);
    }

    public long getUserId2() {
        if(cachedUid == 0) {
            cachedUid = UserInfoSharedPreference.getUserInfoLong(this, "uid", 0);
        }
        return cachedUid;
    }

    public String getLoginKey() {
        // A blank cache is refilled from preferences on each call.
        if (StringUtils.isBlank(cachedLoginKey)) {
            cachedLoginKey = UserInfoSharedPreference.getUserInfoString(this, "loginKey", "");
        }
        return cachedLoginKey;
    }

    public void initHandler() {
        // The handler binds to the calling thread's looper, so call this on the main thread before
        // requests start.
        handler = new WeakTransHandler(this);
    }

    /**
     * Weak reference, so queued messages do not keep a destroyed activity reachable.
     */
    public static class WeakTransHandler extends Handler {
        private WeakReference<BaseTransActivity> activityRef;
        public WeakTransHandler(BaseTransActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseTransActivity activity = activityRef.get();
            super.handleMessage(msg);
            // Messages for a collected or finishing activity are dropped.
            if (activity != null && !activity.isFinishing()) {
                activity.onHandleMessage(msg);
            }
        }
    }

    /**
     * Subclasses override this. what holds the finishID, or 100000 for errors.
     */
    public void onHandleMessage(Message msg) {

    }

    public void addActivityListener(ActivityResultListener listener) {
        // Duplicates, judged by equals, are ignored.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeActivityListener(ActivityResultListener listener) {
        listeners.remove(listener);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so subclasses call
        // setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = this;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Any sender of actionActivityFinish finishes this screen. The registration is undone in
        // onDestroy.
        IntentFilter it = new IntentFilter();
        it.addAction(AppConstants.actionActivityFinish);
        this.registerReceiver(finishReceiver, it);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Closes any showing loading dialog directly while the activity is being torn down.
        resetLoadingState();
        if(finishReceiver != null) {
            // unregisterReceiver throws if the receiver was never registered, so this relies on
            // onCreate having completed.
            unregisterReceiver(finishReceiver);
        }
        if(handler != null) {
            // A null token clears every queued message and callback for this handler.
            handler.removeCallbacksAndMessages(null);
        }
        listeners.clear();
    }

    public void resetLoadingState() {
        if(loadingVisible) {
            loadingVisible = false;
        }
        // The dialog is closed immediately rather than after a delay.
        closeLoadingDialog();
    }

    public void showLoadingDialog(String tip, int messageId) {
        // The dialog is built once and reused for each later show.
        if(loadingDialog == null) {
            loadingDialog = new CommLoadingDialog(this);
        }
        loadingDialog.showDialog(tip, messageId);
    }

    public void showBlockingLoading(int messageId, String tip) {
        loadingVisible = true;
        showLoadingDialog(tip, messageId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the Umeng agent can track time on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The same first-true-wins rule as for activity results applies here.
        for (ActivityResultListener listener : listeners) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Empty hook for subclasses. Nothing in this class calls it.
     */
    public void onTransReady() {
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
    }

}
