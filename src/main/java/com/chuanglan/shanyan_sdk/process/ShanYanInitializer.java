/*
 * Process-wide singleton that wires the SDK components together and holds the caller's callbacks
 * and login-page UI settings. initialize stores the context, creates one single-thread executor,
 * registers listeners on the privacy singletons, initializes those singletons and queues the init
 * task. getPhoneInfo later queues fetches on the same executor. Results come back through the
 * package-private notify methods and reportPreInitResult, which post small Runnable tasks through
 * DeviceUtils.runAsync. Each task reads its callback field from this object, and the auth-page,
 * init-state and switch tasks clear that field after one delivery.
 */
package com.chuanglan.shanyan_sdk.process;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.callback.InitCallback;
import com.chuanglan.shanyan_sdk.callback.InitStateCallback;
import com.chuanglan.shanyan_sdk.callback.MessageCallback;
import com.chuanglan.shanyan_sdk.callback.ResultCallback;
import com.chuanglan.shanyan_sdk.callback.StatusCallback;
import com.chuanglan.shanyan_sdk.callback.SwitchResultCallback;
import com.chuanglan.shanyan_sdk.privacy.ActionDispatcher;
import com.chuanglan.shanyan_sdk.privacy.AuthFailureReporter;
import com.chuanglan.shanyan_sdk.privacy.AuthSession;
import com.chuanglan.shanyan_sdk.privacy.CarrierAuthManager;
import com.chuanglan.shanyan_sdk.privacy.ConfigHolder;
import com.chuanglan.shanyan_sdk.privacy.LoginPageConfig;
import com.chuanglan.shanyan_sdk.privacy.OneKeyLoginTask;
import com.chuanglan.shanyan_sdk.privacy.PackageUtils;
import com.chuanglan.shanyan_sdk.privacy.ShanYanTask;
import com.chuanglan.shanyan_sdk.privacy.SwitchManager;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.EventUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.api.ToolUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShanYanInitializer {
    private ViewGroup rootView;
    /**
     * Package-private so that LoginReadyTask can make the button clickable again after it delivers
     * a login message.
     */
    Button loginButton;
    private CheckBox protocolCheckBox;
    private LoginPageConfig commonUiConfig = null;
    private LoginPageConfig portraitUiConfig = null;
    private LoginPageConfig landscapeUiConfig = null;

    /**
     * Shared with NetworkSwitchListener, which writes it at switch start and reads it when
     * recording the outcome; it stays "0" until then.
     */
    String sessionTimestamp = "0";
    /**
     * volatile, so the double-checked locking in getInstance does not publish a partly built
     * instance to another thread.
     */
    private static volatile ShanYanInitializer instance;
    Context context;
    /**
     * Created on the first initialize that passes the readiness check. Init and phone-info tasks
     * run on it one at a time, in submission order.
     */
    ExecutorService executor;
    /**
     * notifyAuthResult reads this to decide whether to post, and SwitchResultTask clears it after
     * one delivery.
     */
    SwitchResultCallback switchCallback;
    InitCallback initCallback;
    private AuthnHelper authnHelper;
    /**
     * notifyTaskResult checks this before posting, and FailureCallbackTask clears it after one
     * delivery.
     */
    InitStateCallback initStateCallback;

    /**
     * setAuthOptions sets these three together; this flag is passed to ShanYanTask and
     * OneKeyLoginTask when the auth or login step starts.
     */
    boolean authPageEnabled;
    StatusCallback authPageCallback;
    MessageCallback loginCallback;





    /**
     * Routes pre-init outcomes to PreInitResultListener, which calls back into this instance's
     * notify and report methods.
     */
    private void registerPreInitListener() {
        AuthFailureReporter.getInstance().setPreInitListener(new PreInitResultListener(this));
    }







    /**
     *监听
     */
    private void registerAuthListener() {
        ShanYanTask.getInstance().setListener(new LoginResultLogger(this));
    }

    private void registerNetworkListener() {
        CarrierAuthManager.getInstance().setListener(new ProcessResultLogger(this));
    }

    /**
     * Lock-free read on the fast path; the second null check inside the lock stops two threads
     * from each creating an instance.
     */
    public static ShanYanInitializer getInstance() {
        if (instance == null) {
            synchronized (ShanYanInitializer.class) {
                if (instance == null) {
                    instance = new ShanYanInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化实现
     */
    private void executeInitTask(int processType) {
        UuidTask uuidTask = new UuidTask(this, processType);
        // getAndSet(true) returns false only for the caller that finds the flag down. A second
        // call while init is running only logs an error, and its task is discarded.
        if (!AuthFlags.initRunning.getAndSet(true)) {
            executor.execute(uuidTask);
        } else {
            LogUtils.logError("ExceptionShanYanTask", "Initialization is in progress");
        }
    }

    /**
     * The result is posted through DeviceUtils.runAsync only when an InitCallback exists;
     * otherwise it is dropped.
     */
    final void notifyInitCallback(int i, String message) {
        if (initCallback != null) {
            DeviceUtils.runAsync(new CallbackNotifyTask(this, i, message));
        }
    }

    /**
     * Listeners are registered before the singletons are initialized, so results reported during
     * their init already have a receiver. The same AuthnHelper is shared by three singletons.
     * checkSdkVersion may clear cached carrier state before AuthSession is initialized and the
     * preload task is posted.
     */
    private void initSdk(Context context, String appId) {
        registerConfigListener();
        registerPreInitListener();
        registerAuthListener();
        registerNetworkListener();
        authnHelper = AuthnHelper.getInstance(context);
        ActionDispatcher.getInstance().init(context,appId);
        AuthFailureReporter.getInstance().init(context, authnHelper, 0);
        ShanYanTask.getInstance().init(context, authnHelper, appId);
        CarrierAuthManager.getInstance().init(context, authnHelper, appId);
        OneKeyLoginTask.getInstance().init(context, appId);
        checkSdkVersion();
        AuthSession.getInstance().init(context, appId);
        DeviceUtils.runAsync(new PreloadTask(this, context));
    }

    /**
     * taskRunning is cleared before the callback check, so the flag goes down even when no
     * InitStateCallback is set.
     */
    final void notifyTaskResult(int code, String result) {
        AuthFlags.taskRunning.set(false);
        if (initStateCallback != null) {
            DeviceUtils.runAsync(new FailureCallbackTask(this, code, result));
        }
    }

    final void notifyLoginResult(int code, String result) {
        if (loginCallback != null) {
            DeviceUtils.runAsync(new LoginReadyTask(this, code, result));
        }
    }




    /**
     *通知运营商结果
     */
    final void notifyAuthResult(int resultCode, String operator, int processType, String netType, String accessType, String resultMessage,String sessionId, long startTime, long uptime, String processId, String accessToken,boolean isCache, boolean isSuccess) {
        // Reports the event and posts a SwitchResultTask only when a switch callback exists;
        // without one, the result is neither delivered nor recorded here.
        if (switchCallback != null) {
            EventUtils.reportEvent();
            DeviceUtils.runAsync(new SwitchResultTask(this, resultCode, operator, processType, netType,accessType,resultMessage, sessionId, startTime, uptime, processId, accessToken, isCache, isSuccess));
        }
    }

    /**
     * 换网
     */
    public void switchNetwork() {
        // Each call builds a new NetworkSwitchListener, which reads the session id at that moment,
        // and hands it to SwitchManager.
        SwitchManager.getInstance().setCallback(new NetworkSwitchListener(this));
    }

    /**
     * 校验SDK版本，清除环境
     */
    private void checkSdkVersion() {
        // On first run (nothing stored) or when the stored version differs from the constant,
        // saves the constant, resets the init flags and clears cached carrier data. A matching
        // version leaves everything untouched.
        String sdkVersion = SpUtils.getString(context, "sdkVersion", "");
        if (StringUtils.isEmpty(sdkVersion) || !"2.3.2.3".equals(sdkVersion)) {
            SpUtils.putString(context, "sdkVersion", "2.3.2.3");
            clearInitFlags();
            ShanYanInitializer.getInstance().clearCache(context);
        }
    }

    /**
     * Resets the initFlag timestamp to 0 and turns off isInitCache.
     */
    private void clearInitFlags() {
        SpUtils.putLong(context, "initFlag", 0L);
        SpUtils.putBoolean(context, "isInitCache", false);
    }

    private void registerConfigListener() {
        ActionDispatcher.getInstance().setProcessCallback(new AuthEventLogger(this));
    }

    public void setEventListener(ResultCallback resultCallback) {
        AuthFlags.resultCallback = resultCallback;
    }

    /**
     * 初始化入口
     */
    public void initialize(int processType, Context context, String appId, InitCallback initCallback) {
        // The callback, context and processType are stored before the readiness check, so they are
        // kept even when isSdkReady fails and nothing else runs. Exceptions are logged and
        // swallowed, so the caller gets no callback for them from here.
        try {
            this.initCallback = initCallback;
            this.context = context;
            AuthFlags.processType = processType;
            if (DeviceUtils.isSdkReady(context)) {
                LogUtils.logInfo("ProcessShanYanLogger", "initialization start_version=2.3.2.3_appId=" + appId + "_packageSign=" + PackageUtils.getAppSignature(context) + "_packageName=" + PackageUtils.getPackageName(context));
                // The executor is created once; later initialize calls reuse it.
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
                initSdk(context, appId);
                executeInitTask(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "initialization--Exception_e=" + e.toString());
        }
    }

    /**
     * 回调授权页状态并记录结果
     */
    public void reportPreInitResult(int resultCode, String operator,int processType, String netType,String accessType, String resultMessage, String sessionId, long startTime, long uptime, String processId, String accessToken, boolean isCache, boolean isSuccess){
        // Both request flags are cleared first, so a queued auth-page request counts as answered
        // even when no StatusCallback is set. Recording to AuthSession happens only when a
        // callback exists.
        EventUtils.reportEvent();
        AuthFlags.cachePending.set(false);
        AuthFlags.phoneInfoRunning.set(false);
        if (authPageCallback != null){
            DeviceUtils.runAsync(new AuthCallbackTask(this,resultCode,resultMessage));
            AuthSession.getInstance().recordResult(resultCode, operator, processType, netType,accessType, resultMessage,sessionId, startTime, uptime, processId, accessToken, isCache, isSuccess);
        }

    }

    public void getPhoneInfo(int process, String UUID, long token, long loginOpr) {
        PhoneInfoTask getPhoneInfoAsyncTask = new PhoneInfoTask(this, process, token, loginOpr, UUID);
        // Before initialize has set context and executor, reports error 1014 through the switch
        // path, which delivers only if a switch callback exists. Otherwise phoneInfoRunning allows
        // one fetch at a time. A call made while one runs is dropped, except processType 3, which
        // sets cachePending so the running fetch's result also reaches the auth page.
        if (context == null || executor == null) {
            notifyAuthResult(1014, "Unknown_Operator", process, "1", "0", StringUtils.formatError(1014, "未初始化", "未初始化"), loginOpr + "", 0, 0, "1014", "getPhoneInfoMethod()未初始化", true, true);
        } else {
            LogUtils.logInfo("ProcessShanYanLogger", "getPhoneInfoMethod--processName=" + process);
            if (!AuthFlags.phoneInfoRunning.getAndSet(true)) {
                executor.execute(getPhoneInfoAsyncTask);
            } else if (process == 3 ) {
                AuthFlags.cachePending.set(true);
            }
        }
    }



    /**
     * 清除缓存
     */
    public void clearCache(Context context) {
        // All steps share one try block, so an exception from delScrip also skips the preference
        // resets. Resetting timeend to 0 removes the failure cool-down that PreInitResultListener
        // sets. The exception is logged, not thrown.
        try {
            AuthnHelper.getInstance(context).delScrip();
            ToolUtils.clearCache(context);
            SpUtils.putBoolean(context, "preInitStatus", false);
            SpUtils.putLong(context, "timeend", 0L);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "clearScripCache--Exception=" + e);
        }
    }

    /**
     * 设置ContentView
     */
    public void setRootView(ViewGroup contentView) {
        this.rootView = contentView;
    }

    /**
     * 设置登录按钮
     */
    public void setLoginButton(Button loginBtn) {
        this.loginButton = loginBtn;
    }

    /**
     * 设置隐私协议checkBox
     */
    public void setProtocolCheckBox(CheckBox uncheckedImg) {
        this.protocolCheckBox = uncheckedImg;
    }

    /**
     * 设置UI界面
     */
    public void setUiConfigs(LoginPageConfig portraitUiConfig, LoginPageConfig landscapeUiConfig, LoginPageConfig commonUiConfig) {
        this.commonUiConfig = commonUiConfig;
        this.landscapeUiConfig = landscapeUiConfig;
        this.portraitUiConfig = portraitUiConfig;
    }

    /**
     * 设置 一键登录auth参数
     */
    public void setAuthOptions(boolean isFinishAuthActivity, StatusCallback stateCallback, MessageCallback callback) {
        // The flag and callbacks are stored before the page opens, so tasks posted during that
        // flow find them.
        authPageEnabled = isFinishAuthActivity;
        this.authPageCallback = stateCallback;
        this.loginCallback = callback;
        if (DeviceUtils.isSdkReady(context)) {
            ShanYanTask.getInstance().openLoginAuthPage();
        }
    }

    /**
     * Orientation-specific configs take priority: if both are set both are passed, if one is set
     * only that one is passed, and the common config is used only when neither is set. With
     * nothing set, a default built config is installed. The theme passed to authnHelper is built
     * from a default LoginPageConfig, and authnHelper is assigned in initSdk.
     */
    public void applyAuthTheme() {
        LogUtils.logInfo("UIShanYanTask", "setAuthThemeConfig--shanYanUIConfig==" + commonUiConfig + "_shanPortraitYanUIConfig==" + portraitUiConfig + "_shanLandYanUIConfig=" + landscapeUiConfig);
        if (landscapeUiConfig != null && portraitUiConfig != null) {
            ConfigHolder.getInstance().setConfigs(portraitUiConfig, landscapeUiConfig, null);
        } else if (landscapeUiConfig != null && portraitUiConfig == null) {
            ConfigHolder.getInstance().setConfigs(null, landscapeUiConfig, null);
        } else if (landscapeUiConfig == null && portraitUiConfig != null) {
            ConfigHolder.getInstance().setConfigs(portraitUiConfig, null, null);
        } else if (commonUiConfig != null) {
            ConfigHolder.getInstance().setConfigs(null, null, commonUiConfig);
        } else {
            ConfigHolder.getInstance().setDefaultConfig(new LoginPageConfig.Builder().build());
        }
        /*登录页相关*/
        authnHelper.setAuthThemeConfig(new LoginPageConfig.Builder().build().getAuthThemeBuilder().build());
    }
}
