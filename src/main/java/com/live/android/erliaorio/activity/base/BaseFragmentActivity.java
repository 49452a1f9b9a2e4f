/*
 * Base activity that measures the screen, reacts to the app-wide finish broadcast, caches the
 * login key and uid read from preferences, and turns request callbacks into Handler messages.
 * handleResult and handleErrorInfo pack their arguments into a Message and send it through
 * WeakFragmentHandler, which calls onHandleMessage only while the activity is still reachable and
 * not finishing. initHandler must run before any request reports back, and onDestroy clears the
 * queue so queued results never reach a destroyed activity.
 */
package com.live.android.erliaorio.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.GlobalMessageHandler;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.MarkerInterface;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the activities that host fragments (MainActivity, FakeConversationActivity). Request
 * results reach onHandleMessage through handler, as in BaseActivity; by default onHandleMessage
 * passes them on to handleMessage.
 */
public class BaseFragmentActivity extends AppCompatActivity implements ResultListener, MarkerInterface {
    /**
     * Kept once a non-blank value is read; while it is blank, every getLoginKey call reads
     * preferences again.
     */
    private String cachedLoginKey;
    /**
     * Zero means not loaded yet, so a stored uid of 0 triggers a preferences read on every call.
     */
    private long cachedUid;
    public Context context;
    public CommLoadingDialog loadingDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private BroadcastReceiver finishReceiver = new FragmentFinishReceiver(this);
    /**
     * Null until initHandler runs; handleResult and handleErrorInfo send through it.
     */
    public WeakFragmentHandler handler;
    /**
     * Bundle keys for the optional user data objects; handleResult uses all three, handleErrorInfo
     * only the first.
     */
    public String callbackData1Key = "call_back_data1";
    public String callbackData2Key = "call_back_data2";
    public String callbackData3Key = "call_back_data3";
    public String callbackIntKey = "call_back_data_int";
    /**
     * Pixel size of the default display, measured in each onCreate.
     */
    public int screenWidth;
    public int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Listens for AppConstants.actionActivityFinish; FragmentFinishReceiver decides what that
        // action does to this activity.
        IntentFilter it = new IntentFilter();
        it.addAction(AppConstants.actionActivityFinish);
        this.registerReceiver(finishReceiver, it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.closeDialog();
            loadingDialog = null;
        }
        unregisterReceiver(finishReceiver);
        // A null token matches every pending message and callback, so nothing queued for this
        // handler runs after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Subclasses override to tell whether their extra setup runs.
     */
    protected boolean shouldInitExtra() {
        return true;
    }

    /**
     * The Handler is built on the calling thread's Looper, so results are delivered on the thread
     * that calls this, normally the main thread.
     */
    public void initHandler() {
        handler = new WeakFragmentHandler(this);
    }

    public void onBaseReady() {
    }

    public void onHandleMessage(Message msg) {
        handleMessage(msg);
    }

    public void handleMessage(Message msg) {
    }

    /**
     * EventBus delivers events here only if a subclass registers this activity; the base method
     * ignores them.
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
    }

    /**
     * Closes the loading dialog 500 ms later.
     */
    public void closeLoadingDelayed() {
        // Posted to the shared GlobalMessageHandler, not to handler, so the runnable is not
        // removed in onDestroy; by then loadingDialog is null and the check skips the close.
        GlobalMessageHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.closeDialog();
                }
            }
        }, 500);
    }

    public String getLoginKey() {
        // Example: with no loginKey stored, the empty default is returned and not kept, so the
        // next call reads preferences again.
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

    /**
     * Same message layout as BaseActivity: errors arrive as what 100000 with the request code in
     * arg2.
     */
    @Override
    public void handleErrorInfo(String info, Object userData2, int finishID,
                                int resultCode, int resultType, int errorCode) {
        // resultType is not carried here; only userData2 is attached.
        Message msg = new Message();
        msg.what = 100000;
        msg.obj = info;
        msg.arg1 = resultCode;
        msg.arg2 = finishID;
        msg.getData().putInt(callbackIntKey, errorCode);
        // Any non-null user data must be Serializable; the cast throws ClassCastException
        // otherwise.
        if (userData2 != null) {
            msg.getData().putSerializable(callbackData1Key, (Serializable) userData2);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void handleResult(Object result, Object userData2, Object userData3,
                             Object userData4, int finishID, int resultCode, int resultType, int errorCode) {
        Message msg = new Message();
        // what is set to the request id, so subclasses switch on finishID; unlike the error path,
        // arg2 holds resultType.
        msg.what = finishID;
        msg.obj = result;
        msg.arg1 = resultCode;
        msg.arg2 = resultType;
        msg.getData().putInt(callbackIntKey, errorCode);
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

    /**
     * Holds the activity weakly; messages for a finishing or collected activity are dropped.
     */
    public static class WeakFragmentHandler extends Handler {
        /**
         * Weak so a pending message does not keep a destroyed activity reachable.
         */
        private WeakReference<BaseFragmentActivity> activityRef;

        public WeakFragmentHandler(BaseFragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragmentActivity activity = activityRef.get();
            // The finishing check also drops results that arrive after finish() but before
            // onDestroy clears the queue.
            if (activity != null && !activity.isFinishing()) {
                activity.onHandleMessage(msg);
            }
        }
    }
}
