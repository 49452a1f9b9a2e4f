/*
 * Process-wide Application singleton that starts the third-party SDKs and then serves as a shared
 * hub for per-user state. onCreate stores the static instance first and then initializes IM, the
 * thread pool and the image and media libraries. Analytics, login and device-id setup run there
 * only in non-market builds; initServices holds the same steps for other callers. Per-user data is
 * tied to the uid in UserInfoSharedPreference: getDatabase opens a database named after it, and
 * logout reads it to notify the server before clearing it and closing that database. The class
 * also keeps small bitmap and drawable caches, lazy voice upload and download queues, and the
 * current room flag.
 */
package com.live.android.erliaorio.app;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.android.erliaorio.support.DeviceParams;
import com.live.android.erliaorio.login.LoginManager;
import com.live.android.erliaorio.thread.ThreadPoolManager;
import com.live.android.erliaorio.analytics.UmengInit;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.DBOpenHandler;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.location.CityLocationReporter;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.mqtt.managers.MqttChannelManager;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.erliaorio.share.ShareApiClient;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.FileUtil;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.OaidHelper;
import com.live.android.erliaorio.utils.RequestGiftWebpUtil;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.utils.UrlRequest;
import com.live.android.erliaorio.utils.voice.DownLoadVoiceUtils;
import com.live.android.erliaorio.utils.voice.UploadChatVoiceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ErliaoApplication extends Application implements OaidHelper.AppIdsUpdater {
    /**
     * Assigned at the top of onCreate and null before that, so static callers that run earlier get
     * null.
     */
    public static ErliaoApplication instance;
    /**
     * Insertion-ordered map keyed by path and created lazily. Once it holds MAX_BITMAP_CACHE_SIZE
     * entries it is cleared as a whole; the oldest entry is not evicted on its own.
     */
    private LinkedHashMap<String, Bitmap> bitmapCache;
    private DownLoadVoiceUtils voiceDownloader;
    /**
     * Opened lazily by getDatabase for the uid stored at that moment and set back to null by
     * closeDatabase, so the next open uses whatever uid is stored then.
     */
    public SQLiteDatabase database = null;// 数据库，全局指针

    public long lastActiveTime;
    public String sessionTag = "";
    public long roomId = 0;

    // 位图缓存容量
    private static final int MAX_BITMAP_CACHE_SIZE = 10;

    public boolean isInChatActivity;

    /**
     * Written together with roomId in setRoomState and read through isInRoom.
     */
    private boolean inRoom = false;
    private RequestGiftWebpUtil giftWebpRequester;
    /**
     * Built by addVoiceUploadTask on first use and set to null again by logout.
     */
    UploadChatVoiceUtils voiceUploader;
    /**
     * Keyed by resource id, created on the first cacheDrawable call and never trimmed.
     */
    private LinkedHashMap<Integer, Drawable> drawableCache;

    public int appState;
    public boolean isWxLogin;

    /**
     * Order matters: uid and loginKey are read before clearUserInfo wipes them, so the logout
     * request still carries the old credentials. Closing the database afterwards makes the next
     * getDatabase open one for the uid stored at that point. The method is synchronized on the
     * application, as getDatabase and closeDatabase are, so a logout cannot interleave with a
     * database open.
     */
    public synchronized void logout(boolean isMqttDisconnect) {
        voiceUploader = null;
        long uid = UserInfoSharedPreference.getUserInfoLong(getInstance(), "uid", 0L);
        String loginKey = UserInfoSharedPreference.getUserInfoString(getInstance(),
                "loginKey", "");
        sendLogoutRequest(uid, loginKey);
        UserInfoSharedPreference.clearUserInfo(getInstance());
        AppConfigSharedPreferences.setAppInfoString(getInstance(), "request_time", "");
        closeDatabase();
        // The MQTT connection stays open unless the caller passes true.
        if (isMqttDisconnect) {
            MqttManager.getInstance().disconnect();
        }
    }


    /**
     * Sends the logout call with request code 1050 and isCheck set to 0. The response goes to a
     * LogOnlyResponseHandler, and nothing waits for it.
     */
    private void sendLogoutRequest(long uid, String loginKey) {
        BaseRequest logoutHandler = new LogOnlyResponseHandler(ApiUrls.logoutUrl, 1050);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("isCheck", 0);
        parameters.put("uid", uid);
        parameters.put("loginKey", loginKey);
        logoutHandler.send(parameters, 0, null);
    }

    public void unsubscribeChannels(long newerUid, long oldUid) {
        // Both uids go to MqttChannelManager unchanged; the UnsubscribeCallback only logs the
        // outcome, as SubscribeCallback does for subscribeChannels below.
        MqttChannelManager.manager().unsubscribeAll(newerUid, oldUid, new UnsubscribeCallback(this));
    }

    public void subscribeChannels(long newerUid, long oldUid) {
        MqttChannelManager.manager().subscribeAll(newerUid, oldUid, new SubscribeCallback(this));
    }

    /**
     * 获取数据库句柄
     *
     * @return 数据库
     */
    public synchronized SQLiteDatabase getDatabase() {
        // The uid is read on every call but used only when no database is open yet; with no
        // logged-in user it is 0, so the handler gets the name "0".
        long uid = UserInfoSharedPreference.getUserInfoLong(getInstance(), "uid", 0L);
        if (database == null) {
            database = new DBOpenHandler(this, uid + "").getWritableDatabase();
        }
        return database;
    }

    /**
     * Closing twice is harmless because of the null check. If close throws, the exception is
     * swallowed and the field keeps its old reference.
     */
    public synchronized void closeDatabase() {
        if (database != null) {
            try {
                database.close();
                database = null;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void OnIdsAvalid(String oaid) {
        // Called back by the OaidHelper that onCreate or initServices starts; the OAID is stored
        // in DeviceParams.
        DeviceParams.oaid = oaid;
    }

    /**
     * The first call only creates the map and returns null; after that, lookups are synchronized
     * on the map. Example: getCachedBitmap("a.png") before anything is cached yields null.
     */
    public Bitmap getCachedBitmap(String path) {
        if (bitmapCache == null) {
            bitmapCache = new LinkedHashMap<>(MAX_BITMAP_CACHE_SIZE);
        } else {
            synchronized (bitmapCache) {
                return bitmapCache.get(path);
            }
        }
        return null;
    }

    /**
     * 缓存位图
     */
    public void cacheBitmap(String path, Bitmap bitmap) {

        if (bitmapCache == null) {
            bitmapCache = new LinkedHashMap<>(MAX_BITMAP_CACHE_SIZE);
        } else {
            synchronized (bitmapCache) {
                // With 10 entries held, the map is cleared before the put, so adding an 11th
                // bitmap leaves exactly one entry.
                if (bitmapCache.size() >= MAX_BITMAP_CACHE_SIZE) {
                    bitmapCache.clear();
                }
                bitmapCache.put(path, bitmap);
            }
        }

    }

    public void addVoiceDownload(String voiceUrl) {
        // Created on first use and reused for every later URL.
        if (voiceDownloader == null) {
            voiceDownloader = new DownLoadVoiceUtils();
        }
        voiceDownloader.addItem(voiceUrl);
    }

    /* 上传消息文件 */
    public void addVoiceUploadTask(MessageInfo message, int channel) {
        // Recreated here after logout has cleared it.
        if (voiceUploader == null) {
            voiceUploader = new UploadChatVoiceUtils();
        }
        voiceUploader.addTask(message, channel);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in the secondary dex
        // files can load on older devices.
        android.support.multidex.MultiDex.install(this);
    }

    public void submitShareRecord() {
        String shareCode = AppConfigSharedPreferences.getAppInfoString(getInstance(), "current_share_code", "");
        // Sends only when a share code was stored. The uid, room id, loginKey and link come from
        // preferences, with 0 or empty defaults.
        if (!StringUtils.isBlank(shareCode)) {
            new ShareApiClient(null).requestShareWithLink(UserInfoSharedPreference.getUserInfoLong(getInstance(), "uid", 0L)
                    , AppConfigSharedPreferences.getAppInfoLong(getInstance(), "current_share_room_id", 0L)
                    , shareCode, UserInfoSharedPreference.getUserInfoString(getInstance(), "loginKey", "")
                    , AppConfigSharedPreferences.getAppInfoString(getInstance(), "current_share_link", ""));
        }
    }

    public void resumeGiftWebpCheck() {
        // Does nothing until requestGiftWebp has created the requester, and runs only on Wi-Fi.
        if (giftWebpRequester != null && CommTool.isWifiNetWork(this)) {
            giftWebpRequester.fromResumeCheck();
        }
    }

    public void updateCrashUserId() {
        // With no logged-in user, crash reports are tagged with user id "0".
        CrashReport.setUserId(String.valueOf(UserInfoSharedPreference.getUserInfoLong(getInstance(), "uid", 0L)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK setup so that getInstance works for code running inside these
        // initializers.
        instance = this;
        getSystemProperty("persist.sys.usb.config", "");
        Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        IMUtil.initRongIM(instance);
        UmengInit.preInitUmeng(this);
        ThreadPoolManager.getInstance().init();
        // 初始化Fresco
        Fresco.initialize(this);
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new ImageLoader());
        com.opensource.svgaplayer.SVGAParser.Companion.shareParser().init(this);
        // Market builds skip this block, so analytics, OAID, login, ShareTrace and daily-active
        // tracking are not started in onCreate for them.
        if (!MJBUtil.isForMarket(this)) {
            UMConfigure.setLogEnabled(true);// log日志
            // The full Umeng init runs on its own thread, after preInitUmeng above.
            new Thread(new DeviceInitRunnable(this)).start();
            new OaidHelper(this).getDeviceIds(this);
            LoginManager.getInstance().init(this);
            initAnalytics();
            ShareTrace.init(this);
            trackDailyActive(instance);
        }
        initFaceUnity();
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        common.toast.util.ToastUtil.init(this);
        // 初始化扫码库
        ZXingLibrary.initDisplayOpinion(this);
    }

    public void initServices() {
        UMConfigure.setLogEnabled(true);// log日志
        // The full Umeng init starts only in the main process; other processes skip it.
        if (UmengInit.isMainProcess(getInstance())) {
            new Thread(new SecondaryInitRunnable(this)).start();
        }
        initAnalytics();
        new OaidHelper(this).getDeviceIds(this);
        LoginManager.getInstance().init(this);
        initFaceUnity();
        ShareTrace.init(this);
        trackDailyActive(this);
    }

    private void initAnalytics() {
        String id = "YOUR_APPLOG_APP_ID";
        // The channel id is read once, shared with CommTool, and given to AppLog's config.
        String channel = app.channel.HumeChannelReader.getChannelId(this);
        CommTool.setChannel(channel);
        com.bytedance.applog.InitConfig config = new com.bytedance.applog.InitConfig(id, channel);
        config.setUriConfig(0);
        // AppLog's own log output is forwarded to LogDataUtils.
        config.setLogger((msg, throwable) -> LogDataUtils.printlnData(msg));
        config.setEnablePlay(false);
        config.setAbEnable(false);
        config.setAutoStart(true);
        com.bytedance.applog.AppLog.init(this, config);
    }

    private void initFaceUnity() {
        //faceU
        com.faceunity.FURenderer.initFURenderer(getApplicationContext());
    }

    /**
     * Sends user_up at most once per day of year. The day is saved after sending, so later calls
     * on the same day see it as equal. Example: saved 120 and today 121, so the event is sent and
     * 121 is stored.
     */
    private void trackDailyActive(Context context) {
        Calendar calendar = Calendar.getInstance();
        int currentTime = calendar.get(Calendar.DAY_OF_YEAR);
        if (isNewDay()) {
            MobclickAgent.onEvent(context, "user_up");
            SharedPreferencesUtil.saveData(context, "CURRENT_TIME", currentTime);
        }
    }

    private boolean isNewDay() {
        Calendar calendar = Calendar.getInstance();
        int currentTime = calendar.get(Calendar.DAY_OF_YEAR);
        // The -1 default never matches DAY_OF_YEAR (1 to 366), so the first run always counts as a
        // new day.
        int lastTime = (int) SharedPreferencesUtil.getData(this, "CURRENT_TIME", -1);
        if (currentTime != lastTime) {
            return true;
        }
        return false;
    }

    /**
     * Reads a hidden system property by reflection. Any failure, such as a missing class or method
     * or denied access, returns defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            return (String) method.invoke(cls, key, "");
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide frees its memory caches along with the system callback.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Drops every listener and every pending message on the shared main-thread handler before
        // the thread pool shuts down.
        GlobalMessageHandler.getInstance().clearListeners();
        ThreadPoolManager.getInstance().shutdown();
    }

    // 控制内存
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide trims its caches by the same level.
        Glide.get(this).onTrimMemory(level);
    }

    public static ErliaoApplication getInstance() {
        return instance;
    }

    public void setRoomState(boolean inRoom, long roomId) {
        this.roomId = roomId;
        this.inRoom = inRoom;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void initFeatures() {
        // Each call creates a new reporter and starts locating again.
        new CityLocationReporter().startLocating();
    }

    public void showToast(String message) {
        // Blank messages are ignored, so an empty toast never shows.
        if (!StringUtils.isBlank(message)) {
            common.toast.util.ToastUtil.show(message);
        }
    }

    public void requestUrl() {
        UrlRequest requester = new UrlRequest();
        requester.request(AppConstants.defaultTextIf, 1);
    }

    public void requestGiftWebp() {
        // Throttled: the request runs only when external storage exists and
        // TimeUtils.checkTimeSecond accepts the gap to the stored request_webp_time (0 at first)
        // with a limit of 600. The time is saved before the request, so a failed request still
        // holds off the next one.
        if (FileUtil.sdCardExist() &&
                TimeUtils.checkTimeSecond(System.currentTimeMillis(),
                        AppConfigSharedPreferences.getAppInfoLong(getInstance(), "request_webp_time", 0L), 600)) {
            AppConfigSharedPreferences.setAppInfoLong(getInstance(), "request_webp_time", System.currentTimeMillis());
            if (giftWebpRequester == null) {
                giftWebpRequester = new RequestGiftWebpUtil();
            }
            giftWebpRequester.request();
        }
    }

    public void sendPushToken(long uid, String pushToken, String loginKey) {
        // Works like sendLogoutRequest, with request code 1203.
        BaseRequest pushTokenHandler = new LogOnlyResponseHandler(ApiUrls.pushTokenUrl, 1203);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("uid", uid);
        parameters.put("pushToken", pushToken);
        parameters.put("loginKey", loginKey);
        pushTokenHandler.send(parameters, 0, null);
    }

    public void cacheDrawable(int resId, Drawable drawable) {
        if (drawableCache == null) {
            drawableCache = new LinkedHashMap<>();
        }
        // A second put for the same resId replaces the earlier drawable.
        drawableCache.put(resId, drawable);
    }

    public Drawable getCachedDrawable(int resId) {
        // Returns null both before anything has been cached and for ids that were never cached.
        if (drawableCache == null) {
            return null;
        } else {
            synchronized (drawableCache) {
                Drawable drawable = drawableCache.get(resId);
                if(drawable != null){
                    return drawable;
                }else {
                    return null;
                }
            }
        }
    }
}
