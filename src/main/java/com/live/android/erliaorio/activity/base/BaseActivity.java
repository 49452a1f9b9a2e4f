/*
 * Base screen that turns network callbacks into messages for the main thread and handles shared
 * chores for its subclasses. handleResult and handleErrorInfo pack a response into a Message and
 * send it through WeakActivityHandler. That handler passes it to onHandleMessage only while the
 * activity is alive and not finishing, so initHandler must run before any callback arrives.
 * onCreate registers a receiver that finishes the screen on the app-wide finish broadcast, and
 * onDestroy unregisters it, drops queued messages and clears the listeners. Registered
 * ActivityResultListeners get first pick of activity and permission results, and a loading dialog
 * is built when first needed and closed after a short delay.
 */
package com.live.android.erliaorio.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.GlobalMessageHandler;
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

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity implements ResultListener, MarkerInterface {
    /**
     * Cached by getLoginKey on its first non-blank read from preferences.
     */
    private String cachedLoginKey;
    /**
     * Cached by getUserId2. Zero means not loaded yet, so a stored zero is read from preferences
     * again on every call.
     */
    private long cachedUid;
    public Context context;
    public CommLoadingDialog loadingDialog;
    /**
     * Created by the field initializer, so the instance onCreate registers is the same one
     * onDestroy unregisters.
     */
    private BroadcastReceiver finishReceiver = new ActivityFinishReceiver(this);
    /**
     * Null until initHandler runs. handleResult and handleErrorInfo send through it directly, so
     * initHandler has to be called before any request can call back.
     */
    public WeakActivityHandler handler;
    //设置消息类型key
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
    /**
     * Consulted in registration order by onActivityResult and onRequestPermissionsResult, and
     * emptied in onDestroy.
     */
    protected List<ActivityResultListener> listeners = new ArrayList<ActivityResultListener>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first listener that returns true consumes the result: the loop stops and the
        // superclass never sees it. With listeners A then B and A returning true, B is skipped.
        for (ActivityResultListener listener : listeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void resetLoadingState() {
        if (loadingVisible) {
            loadingVisible = false;
        }
        // The dialog is not closed here but 500 ms later, through closeLoadingDelayed.
        closeLoadingDelayed();
    }

    public void showDefaultLoading() {
        showLoadingDialog(null, R.string.loading_data);
    }

    public void showLoadingDialog(String tip, int messageId) {
        // The dialog is built once and reused for each later show. onDestroy nulls it, so a call
        // after that builds a fresh one.
        if (loadingDialog == null) {
            loadingDialog = new CommLoadingDialog(this);
        }
        loadingDialog.showDialog(tip, messageId);
    }

    /**
     * 设置状态栏颜色
     *
     * @param lightColor true：浅色(白色或者很浅的颜色)
     *                   false：深色(黑色或者很深的颜色)
     */
    public void adjustStatusBar(boolean lightColor) {
        StatusBarCompat.compat(this, lightColor);
        // Below Lollipop only StatusBarCompat runs, and the fill_view placeholder keeps its layout
        // height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Layouts without a fill_view are skipped. Otherwise the placeholder is sized to the
        // status bar height so it takes the bar's space.
        View view = findViewById(R.id.fill_view);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = DisplayUtils.getStatusBarHeight();
        }
    }

    public void closeLoadingDelayed() {
        // This runs on the app-wide GlobalMessageHandler, which onDestroy does not clear. The task
        // reads loadingDialog only when it fires, and after onDestroy it finds null.
        GlobalMessageHandler.getInstance().postDelayed(new LoadingDismissTask(this), 500);
    }

    @Override
    public void handleErrorInfo(String info, Object userData2, int finishID,
                                int resultCode, int resultType, int errorCode) {
        Message msg = new Message();
        // Errors always use what 100000 and carry finishID in arg2 instead of resultType. For
        // example, finishID 7 with resultCode 1 gives what 100000, arg1 1 and arg2 7, so
        // onHandleMessage tells errors apart by what and finds the request in arg2.
        msg.what = 100000;
        msg.obj = info;
        msg.arg1 = resultCode;
        msg.arg2 = finishID;
        msg.getData().putInt(callbackIntKey, errorCode);
        if (userData2 != null) {
            // The cast throws ClassCastException when the user data is not Serializable.
            msg.getData().putSerializable(callbackData1Key, (Serializable) userData2);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void handleResult(Object result, Object userData2, Object userData3,
                             Object userData4, int finishID, int resultCode, int resultType, int errorCode) {
        Message msg = new Message();
        // Successes are keyed by finishID in what and carry resultType in arg2. A finishID of 7
        // arrives as what 7, while an error for the same request arrives as what 100000.
        msg.what = finishID;
        msg.obj = result;
        msg.arg1 = resultCode;
        msg.arg2 = resultType;
        msg.getData().putInt(callbackIntKey, errorCode);
        // Each optional user-data object is stored under its callbackData key only when non-null,
        // so a missing key means the caller passed null.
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

    public void showBlockingLoading(int messageId, String tip) {
        loadingVisible = true;
        showLoadingDialog(tip, messageId);
    }

    public String getLoginKey() {
        // A blank cache is filled from preferences, so a stored blank value is read again on every
        // call.
        if (StringUtils.isBlank(cachedLoginKey)) {
            cachedLoginKey = UserInfoSharedPreference.getUserInfoString(this, "loginKey", "");
        }
        return cachedLoginKey;
    }

    public long getUserId2() {
        if (cachedUid == 0) {
            cachedUid = UserInfoSharedPreference.getUserInfoLong(this, "uid", 0);
        }
        return cachedUid;
    }

    public void initHandler() {
        // A Handler built without a looper binds to the calling thread's looper, so this call
        // belongs on the main thread before any request starts.
        handler = new WeakActivityHandler(this);
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a destroyed activity reachable.
     */
    public static class WeakActivityHandler extends Handler {
        private WeakReference<BaseActivity> activityRef;

        public WeakActivityHandler(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = activityRef.get();
            // Messages that arrive after the activity is collected or has begun finishing are
            // dropped without notice.
            if (activity != null && !activity.isFinishing()) {
                activity.onHandleMessage(msg);
            }
        }
    }

    /**
     * Subclasses override this to react to results. what holds the finishID, or 100000 for an
     * error.
     */
    public void onHandleMessage(Message msg) {

    }

    protected void handleStringMessage(Message msg) {
        // Expects msg.obj to be a String, such as the info text handleErrorInfo stores, and shows
        // it as a toast.
        String info = (String) msg.obj;
        showMessage(info);
    }

    /**
     * 子类重写以决定onCreate中是否执行onCreateExtra
     */
    protected boolean shouldInitExtra() {
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so
        // subclasses must call setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = this;
        // A subclass that returns false from shouldInitExtra skips onCreateExtra.
        if (this.shouldInitExtra()) {
            this.onCreateExtra();
        }

        DisplayMetrics dm = new DisplayMetrics();
        // The display size is captured in pixels once, each time onCreate runs.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        IntentFilter it = new IntentFilter();
        it.addAction(AppConstants.actionActivityFinish);
        // Any sender of actionActivityFinish closes each live screen whose receiver is registered.
        // This registration is matched by the unregister in onDestroy.
        this.registerReceiver(finishReceiver, it);
    }

    public void addActivityListener(ActivityResultListener listener) {
        // Duplicate registrations, judged by equals, are ignored, so a listener is never consulted
        // twice for one result.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeActivityListener(ActivityResultListener listener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(listener);
    }

    private void onCreateExtra() {

    }

    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog now, while its window is still attached.
        if (loadingDialog != null) {
            loadingDialog.closeDialog();
            loadingDialog = null;
        }
        if (finishReceiver != null) {
            // unregisterReceiver throws if the receiver was never registered, so this relies on
            // onCreate having completed.
            unregisterReceiver(finishReceiver);
        }

        if (handler != null) {
            // A null token removes every pending message and callback, so results already queued
            // never reach onHandleMessage.
            handler.removeCallbacksAndMessages(null);
        }
        listeners.clear();
    }

    public void showMessage(String message) {
        // The toast goes through the application instance rather than this activity.
        ErliaoApplication.getInstance().showToast(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume so the Umeng analytics agent can track time spent on
        // this screen.
        MobclickAgent.onPause(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Empty hook for subclasses. Nothing in this class calls it.
     */
    public void onBaseReady() {
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
    }

}
