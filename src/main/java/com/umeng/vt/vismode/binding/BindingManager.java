/*
 * Keeps view event bindings in step with the foreground activity. The constructor queues a config
 * download on a one-thread executor, and this object is the download listener. An ActivityTracker
 * binds each resumed activity: loadBindingsFor collects that activity's "event_bindings" entries,
 * and dispatchBindings turns them into EventBinding lists grouped by target activity for
 * ClickBindingManager. The main-thread handler exists only while an activity is resumed, so a
 * finished download triggers a rebind only then.
 */
package com.umeng.vt.vismode.binding;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.umeng.commonsdk.debug.UMRTLog;
import com.umeng.vt.constants.AppMetaConstants;
import com.umeng.vt.facade.EventFacade;
import com.umeng.vt.utils.LogUtil;
import com.umeng.vt.vismode.config.ConfigTools;
import com.umeng.vt.vismode.config.NamedThreadFactory;
import com.umeng.vt.vismode.event.BindingFactory;
import com.umeng.vt.vismode.event.ClickBindingManager;
import com.umeng.vt.vismode.event.EventBinding;
import com.umeng.vt.vismode.event.EventBindingRegistry;
import com.umeng.vt.vismode.exposure.ExposureEventEngine;
import com.umeng.vt.vismode.ids.provider.AppIdentityProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class BindingManager implements ConfigDownloadListener {
    private static final int MSG_LOAD_BINDINGS = 256;
    private static final BindingManager INSTANCE = new BindingManager();
    private BindingFactory bindingFactory;
    private ClickBindingManager clickBindingManager;
    private EventBindingRegistry eventRegistry;
    private ExecutorService executor;
    private Handler handler;
    /**
     * Holds entries from the latest loadBindingsFor call as (target activity name, binding JSON).
     * The list is cleared at the start of each load and kept after dispatch, so an empty list
     * means the last load found nothing.
     */
    private List<Pair<String, JSONObject>> pendingBindings;

    // 自内部类，监听Activity的生命周期改变
    @TargetApi(14)
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        /**
         * Unbinds the paused activity and queues the exposure engine's page-disappear callback on
         * the executor. It then drops the handler and the current activity, so a download that
         * finishes while nothing is resumed sends no message.
         */
        @Override
        public void onActivityPaused(final Activity activity) {
            try {
                BindingManager.this.clickBindingManager.unbindActivity(activity);
                if (!BindingManager.this.executor.isShutdown()) {
                    BindingManager.this.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            ExposureEventEngine.getInstance().onPageDisAppear();
                        }
                    });
                }
            } catch (Exception e) {
                EventFacade.monitor(null, null, activity.getClass().getName(), "EXCEPTION_REMOVE_BINDING", e);
            }
            if (BindingManager.this.handler != null) {
                BindingManager.this.handler = null;
            }
            if (this.currentActivity != null) {
                this.currentActivity = null;
            }
        }

        /**
         * The activity most recently resumed, or null after a pause; the handler rebinds this one.
         */
        Activity currentActivity;

        public ActivityTracker() {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
            if (BindingManager.this.handler == null) {
                // Created on the first resume after construction or after a pause, and bound to
                // the main looper so the rebind runs on the UI thread.
                BindingManager.this.handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Rebinds only when an activity is still resumed and the last load
                        // produced no pending bindings, so a download that completes after an
                        // empty first load gives the current activity its new config.
                        if (msg.what == MSG_LOAD_BINDINGS && currentActivity != null && BindingManager.this.pendingBindings.size() == 0) {
                            UMRTLog.i("MobclickRT", "--->>>首次启动，补位读取事件配置。");
                            BindingManager.this.bindActivity(currentActivity);
                        }
                    }
                };
            }
            BindingManager.this.bindActivity(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    /**
     * Skips activities whose canonical class name contains "Weex" or "WebView", and loads and
     * binds only when the click or exposure flag equals 1. Any exception goes to
     * EventFacade.monitor instead of reaching the lifecycle callback.
     */
    private void bindActivity(Activity activity) {
        try {
            String activityName = activity.getClass().getCanonicalName();
            if (activityName.contains("Weex") || activityName.contains("WebView")) {
                return;
            }
            if (AppMetaConstants.isClick == 1 || AppMetaConstants.isExposure == 1) {
                loadBindingsFor(activity);
                this.clickBindingManager.bindActivity(activity);
            }
        } catch (Exception e) {
            EventFacade.monitor(null, null, activity.getClass().getName(), "EXCEPTION_BINDING_VIEW", e);
        }
    }

    /**
     * Example: pending ("A", j1), ("B", j2), ("A", j3) become {A: [b1, b3], B: [b2]}, keeping list
     * order. Entries whose factory call returns null or throws are dropped silently, and nothing
     * is registered when no binding survives.
     */
    private void dispatchBindings() {
        List<Pair<String, EventBinding>> bindings = new ArrayList<Pair<String, EventBinding>>();

        for (int i = 0; i < this.pendingBindings.size(); i++) {
            Pair<String, JSONObject> pair = (Pair) this.pendingBindings.get(i);
            try {
                EventBinding binding = this.bindingFactory.createBinding((JSONObject) pair.second, this.eventRegistry);
                if (binding != null) {
                    bindings.add(new Pair(pair.first, binding));
                }
            } catch (Exception e) {
            }
        }
        Map<String, List<EventBinding>> classBindings = new HashMap<String, List<EventBinding>>();
        for (int i2 = 0; i2 < bindings.size(); i2++) {
            Pair<String, EventBinding> pair2 = (Pair) bindings.get(i2);
            List<EventBinding> activityBindings;
            if (classBindings.containsKey(pair2.first)) {
                activityBindings = (List) classBindings.get(pair2.first);
            } else {
                activityBindings = new ArrayList<EventBinding>();
                classBindings.put((String) pair2.first, activityBindings);
            }
            activityBindings.add(pair2.second);
        }
        if (classBindings.size() > 0) {
            this.clickBindingManager.register(classBindings);
        }
    }

    /**
     * Each call with a non-null context runs setupContext again, which registers another
     * ActivityTracker and replaces the binding factory; a null context only returns the instance.
     */
    public static BindingManager getInstance(Context context) {
        if (context != null) {
            INSTANCE.setupContext(context);
        }
        return INSTANCE;
    }

    /**
     * The config is looked up by the activity's canonical class name. Entries that are not
     * objects, or that have an empty "target_activity", are skipped.
     */
    public void loadBindingsFor(Activity activity) {
        String activityName = activity.getClass().getCanonicalName();
        if (!TextUtils.isEmpty(activityName)) {
            this.pendingBindings.clear();
            JSONObject jsonObject = ConfigTools.getInstance().getConfig(activityName);
            if (jsonObject != null) {
                if (jsonObject.opt("event_bindings") != null) {
                    JSONArray jsonArray = (JSONArray) jsonObject.opt("event_bindings");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object2 = jsonArray.optJSONObject(i);

                            if (!(object2 == null || TextUtils.isEmpty(object2.optString("target_activity")))) {
                                this.pendingBindings.add(new Pair(object2.optString("target_activity"), object2));
                            }
                        }
                    } else {
                        LogUtil.i("Binding", "binding json array is null");
                    }
                } else {
                    LogUtil.i("Binding", "binding json object is null");
                }
            } else {
                LogUtil.i("Binding", "binding json is null");
            }
            if (this.pendingBindings.size() > 0) {
                dispatchBindings();
            }
            // When the new config has no bindings but ClickBindingManager still holds some for
            // this activity, all its bindings are cleared so ones from an earlier config are not
            // kept.
            if (this.pendingBindings.size() == 0 && this.clickBindingManager.hasBindingsFor(activityName)) {
                this.clickBindingManager.clearBindings();
            }
        }
    }

    @Override
    public void onConfigDownloaded() {
        UMRTLog.i("MobclickRT", "--->>> 下载配置完成，通知加载配置。");
        // With no handler, meaning no activity is resumed, the notification is dropped; the next
        // resume runs loadBindingsFor anyway.
        if (this.handler != null) {
            Message message = this.handler.obtainMessage();
            message.what = MSG_LOAD_BINDINGS;
            this.handler.sendMessage(message);
        }
    }

    /**
     * Registers lifecycle callbacks on the application context and builds the binding factory from
     * the package name. Until this runs, bindingFactory is null, so dispatchBindings drops every
     * entry.
     */
    @TargetApi(14)
    private void setupContext(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityTracker());
        String appId = context.getPackageName();
        AppIdentityProvider appIdentityProvider = new AppIdentityProvider(appId, context);
        this.bindingFactory = new BindingFactory(context, appIdentityProvider);
    }

    private BindingManager() {
        this.eventRegistry = new EventBindingRegistry();
        this.handler = null;
        this.clickBindingManager = new ClickBindingManager();
        this.pendingBindings = new ArrayList();
        // One worker with a queue of 10. When the queue is full, DiscardOldestPolicy drops the
        // oldest waiting task, such as an earlier page-disappear callback, to accept the new one.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(10), new NamedThreadFactory("bindService"), new ThreadPoolExecutor.DiscardOldestPolicy());
        if (!(this.executor == null || this.executor.isShutdown())) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Fetches app parameters before starting the download, passing the shared
                        // instance as the listener whose onConfigDownloaded posts the rebind
                        // message.
                        ConfigTools.getInstance().getAppParam();
                        ConfigTools.getInstance().download(BindingManager.getInstance(null));
                    } catch (Exception e) {
                        EventFacade.monitor(null, null, null, "EXCEPTION_GET_APP_PARAM_AND_DOWNLOAD", e);
                    }
                }
            });
        }
    }
}
