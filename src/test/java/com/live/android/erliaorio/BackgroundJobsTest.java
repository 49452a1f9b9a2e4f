package com.live.android.erliaorio;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.me.FeedBackActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.activity.unlogin.IntroduceActivity;
import com.live.android.erliaorio.activity.unlogin.LoginCodeActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.live.android.yy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import standin.server.Presence;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs O: what runs behind the screens, from the app's start against the stand-in server and broker. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private StandInServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
    }

    @After
    public void tearDown() {
        host.close();
        server.stop();
        System.clearProperty("location.city");
    }

    /** A returning user on the main screen (the app as the launcher starts it). */
    private MainActivity signedIn(User user) throws Exception {
        host.signedIn(user).launch();
        return host.await(MainActivity.class, Duration.ofSeconds(8));
    }

    /** A returning user on the main screen, with the background service's MQTT client subscribed. */
    private User signedInWithMqtt() throws Exception {
        User user = server.createUser("13900002222", 1, "甲", 100);
        signedIn(user);
        assertTrue(host.runUntil(() -> server.broker().isSubscribed("im/server/unicast/" + user.uid + "/sys/2"),
                Duration.ofSeconds(8)));
        return user;
    }

    /** Answers the system's permission prompt the activity raised last, as the user would. */
    private void answerPermissions(Activity activity, boolean grant) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(host.app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        host.run(Duration.ofMillis(300));
    }

    /** O2: the main screen starts the background service, which connects to the broker the server handed. */
    @Test
    public void o2_serviceConnectsToBroker() throws Exception {
        User user = server.createUser("13900002222", 1, "甲", 100);
        host.signedIn(user).launch();
        assertFalse(server.broker().isOnline(user.uid));
        host.await(MainActivity.class, Duration.ofSeconds(8));
        assertTrue(host.runUntil(() -> server.broker().isOnline(user.uid), Duration.ofSeconds(8)));
        assertTrue(MqttManager.getInstance().isConnected());
    }

    /**
     * O3, O5: another user's chat reaches this app on its app topic and is dispatched: the app
     * publishes its acknowledgement on its chat-status topic (the server marks it delivered) and
     * shows a notification.
     */
    @Test
    public void o3_chatMessageIsDispatchedAndAcknowledged() throws Exception {
        User user = signedInWithMqtt();
        User other = server.createUser("13900003333", 2, "乙", 0);
        Store.ChatRecord record = server.broker().sendChat(other, user, "晚上好");
        assertTrue(host.runUntil(() -> record.delivered, Duration.ofSeconds(8)));
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(host.runUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), Duration.ofSeconds(5)));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("乙", shadowOf(notification).getContentTitle().toString());
    }

    /**
     * O4, O16: a kick naming this client's MQTT id logs it out: the session ends, the close-all
     * broadcast closes the main screen and the login guide tells why.
     */
    @Test
    public void o4_kickForThisClientLogsOut() throws Exception {
        User user = signedInWithMqtt();
        Activity main = host.front();
        server.broker().kick(user.uid, user.mqttClientId);
        LoginGuideActivity guide = host.await(LoginGuideActivity.class, Duration.ofSeconds(8));
        assertTrue(AppHost.texts(guide).contains("帐号异常登录退出"));
        assertTrue(main.isFinishing());
        assertEquals(0L, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
        assertTrue(host.runUntil(() -> user.loginKey.isEmpty() && !server.broker().isOnline(user.uid), Duration.ofSeconds(5)));
    }

    /** O4: a kick naming other clients of the same account, one whose id starts with this one's, leaves this one signed in and connected. */
    @Test
    public void o4_kickForOtherClientIsIgnored() throws Exception {
        User user = signedInWithMqtt();
        server.broker().kick(user.uid, "app-" + user.uid + "-other", user.mqttClientId + "-old");
        host.run(Duration.ofSeconds(2));
        assertTrue(host.front() instanceof MainActivity);
        assertTrue(server.broker().isOnline(user.uid));
        assertEquals(user.uid, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
    }

    /** O9: with location allowed, the main screen reports the device's position; the server keeps it. */
    @Test
    public void o9_positionReportedToServer() throws Exception {
        System.setProperty("location.city", "杭州市");
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        User user = server.createUser("13900002222", 1, "甲", 100);
        signedIn(user);
        assertTrue(host.runUntil(() -> "杭州市".equals(server.user(user.uid).city), Duration.ofSeconds(5)));
        assertEquals("杭州市", UserInfoSharedPreference.getUserInfoString(host.app, "city", ""));
    }

    /** O14, O9: location refused: the explanation dialog names what is missing; no position is reported. */
    @Test
    public void o14_refusedLocationExplainsAndReportsNoPosition() throws Exception {
        User user = server.createUser("13900002222", 1, "甲", 100);
        MainActivity main = signedIn(user);
        answerPermissions(main, false);
        assertTrue(AppHost.texts(main).contains("权限申请"));
        assertTrue(AppHost.texts(main).toString().contains("获取定位信息"));
        host.run(Duration.ofSeconds(1));
        assertEquals("火星", UserInfoSharedPreference.getUserInfoString(host.app, "city", ""));
        assertEquals("", server.user(user.uid).city);
    }

    /** O10: the main screen pings the server every 10 s with its session: the server sees the user present. */
    @Test
    public void o10_presencePingRepeats() throws Exception {
        User user = server.createUser("13900002222", 1, "甲", 100);
        signedIn(user);
        Presence presence = server.store().area(Presence.class, Presence::new);
        assertTrue(host.runUntil(() -> presence.pings(user.uid) >= 3, Duration.ofSeconds(10)));
    }
    /** O6: the backend's ban command over RongCloud closes the main screen and shows the ban on the login guide. */
    @Test
    public void o6_banCommandShowsForbidDialog() throws Exception {
        User user = server.createUser("13900002222", 1, "甲", 100);
        signedIn(user);
        server.sendCommand(user, "9001", "{\"uid\":" + user.uid + ",\"title\":\"账号已封禁\",\"content\":\"发布违规内容\",\"unTime\":\"\",\"tip\":\"\"}");
        LoginGuideActivity guide = host.await(LoginGuideActivity.class, Duration.ofSeconds(8));
        assertTrue(AppHost.texts(guide).contains("账号已封禁"));
        assertTrue(AppHost.texts(guide).contains("发布违规内容"));
    }

    /** O6: a visit command counts one new visitor on the messages tab. */
    @Test
    public void o6_visitCommandCountsVisitor() throws Exception {
        User user = server.createUser("13900002222", 1, "甲", 100);
        signedIn(user);
        server.sendCommand(user, "5002", "");
        assertTrue(host.runUntil(() -> {
            android.view.View count = host.front().findViewById(R.id.tv_visitor_num);
            return count != null && count.isShown() && "1".equals(((android.widget.TextView) count).getText().toString());
        }, Duration.ofSeconds(8)));
    }

    /** O8: on a vivo phone, an unread message puts its count on the launcher icon of the app's launcher activity. */
    @Test
    public void o8_unreadCountOnLauncherBadge() throws Exception {
        ShadowBuild.setManufacturer("vivo");
        User user = server.createUser("13900002222", 1, "甲", 100);
        User other = server.createUser("13900003333", 2, "乙", 0);
        signedIn(user);
        server.sendText(other, user, "在吗");
        String launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName())
                .getComponent().getClassName();
        assertTrue(host.runUntil(() -> {
            for (Intent intent : shadowOf(host.app).getBroadcastIntents()) {
                if ("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM".equals(intent.getAction())
                        && intent.getIntExtra("notificationNum", 0) == 1
                        && launcher.equals(intent.getStringExtra("className"))) {
                    return true;
                }
            }
            return false;
        }, Duration.ofSeconds(8)));
    }
    /**
     * O7: after a login the app hands the server this device's push token (the one the push
     * registration at the IM init gave the app), so pushes reach this device.
     */
    @Test
    public void o7_pushTokenSentAfterLogin() throws Exception {
        User user = server.createUser("13900004444", 1, "甲", 100);
        host.launch();
        host.run(Duration.ofMillis(500));
        host.click(R.id.tv_sure);
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
        host.click(R.id.btn_guide_pass);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        host.view(R.id.cb_agree).performClick();
        host.click(R.id.tv_other_login);
        host.await(LoginCodeActivity.class, Duration.ofSeconds(5));
        host.type(R.id.et_phone, "13900004444");
        host.click(R.id.tv_code);
        assertTrue(host.runUntil(() -> server.lastSmsCode("13900004444") != null, Duration.ofSeconds(5)));
        host.type(R.id.et_code, server.lastSmsCode("13900004444"));
        host.click(R.id.login_btn);
        host.await(MainActivity.class, Duration.ofSeconds(5));
        String token = AppConfigSharedPreferences.getAppInfoString(host.app, "device_token", "");
        assertFalse(token.isEmpty());
        assertTrue(host.runUntil(() -> token.equals(server.user(user.uid).pushToken), Duration.ofSeconds(5)));
    }
    /**
     * O11, O14: a feedback screenshot: the storage permission is explained and granted, the
     * picture chosen in the gallery is uploaded with a server token, and the screen shows it.
     */
    @Test
    public void o11_screenshotUploadedWithToken() throws Exception {
        User user = server.createUser("13900002222", 1, "甲", 100);
        signedIn(user);
        File shot = new File(host.app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the settings screen opens it.
        Activity feedback = host.start(new Intent(host.app, FeedBackActivity.class));
        host.click(R.id.user_photo_img);
        assertTrue(AppHost.texts(feedback).contains("读取设备上的照片及文件"));
        host.click(R.id.tv_sure);
        answerPermissions(feedback, true);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertTrue(host.runUntil(() -> !server.store().fileKeys("feedback/" + user.uid + "/").isEmpty(), Duration.ofSeconds(8)));
        assertTrue(host.runUntil(() -> host.view(R.id.delete_img).isShown(), Duration.ofSeconds(5)));
    }
    /** How many messages from one user the local database of an account holds. */
    private int storedMessages(long owner, long from) {
        File file = host.app.getDatabasePath(owner + ".db");
        if (!file.exists()) {
            return 0;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM message WHERE from_uid = ?", new String[]{String.valueOf(from)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            db.close();
        }
    }

    /**
     * O12: a message received by one account is kept in that account's own database; after it
     * is logged out, the next account on the phone has a database of its own.
     */
    @Test
    public void o12_messagesKeptInTheAccountsOwnDatabase() throws Exception {
        User user = signedInWithMqtt();
        User other = server.createUser("13900003333", 2, "乙", 0);
        server.broker().sendChat(other, user, "晚上好");
        assertTrue(host.runUntil(() -> storedMessages(user.uid, other.uid) == 1, Duration.ofSeconds(8)));
        server.broker().kick(user.uid, user.mqttClientId);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(8));
        User next = server.createUser("13900005555", 1, "丙", 0);
        signedIn(next);
        assertTrue(host.app.getDatabasePath(next.uid + ".db").exists());
        assertEquals(0, storedMessages(next.uid, other.uid));
        assertEquals(1, storedMessages(user.uid, other.uid));
    }

    /** A woman on the main screen opens the conversation with a man, as RongIM.startConversation opens it. */
    private Activity womanInConversation() throws Exception {
        User user = server.createUser("13900002222", 2, "丁", 0);
        User other = server.createUser("13900003333", 1, "戊", 100);
        signedIn(user);
        Activity chat = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + host.app.getPackageName()
                + "/conversation/private?targetId=" + other.uid + "&title=" + other.name))
                .setClass(host.app, FakeConversationActivity.class));
        host.run(Duration.ofMillis(500));
        return chat;
    }

    /**
     * O15: the server's system config, fetched and kept by the app, rules the chat screen: with
     * voice chat switched on a woman may record voice (the microphone is explained and asked for).
     */
    @Test
    public void o15_voiceChatAllowedByServerConfig() throws Exception {
        Activity chat = womanInConversation();
        host.click(R.id.img_chat_voice);
        assertTrue(AppHost.texts(chat).contains("进行通话和本地录音"));
    }

    /** O15: with voice chat switched off in the server's config a woman is told to chat in text. */
    @Test
    public void o15_voiceChatSwitchedOffTellsToType() throws Exception {
        server.store().systemConfig.put("voiceChatSwitch", 0);
        Activity chat = womanInConversation();
        host.click(R.id.img_chat_voice);
        assertEquals("请使用文字聊天", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.texts(chat).contains("进行通话和本地录音"));
    }
    /**
     * O16: on Wi-Fi the main screen fetches the gift animations the server lists and keeps each
     * on the phone for the gift effects.
     */
    @Test
    public void o16_giftAnimationsCachedOnWifi() throws Exception {
        byte[] animation = "RIFF-webp-rose".getBytes(StandardCharsets.UTF_8);
        server.store().putFile("gift/rose.webp", new Store.StoredFile(animation, "image/webp", 0L, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        signedIn(server.createUser("13900002222", 1, "甲", 100));
        String url = server.getBaseUrl() + "files/gift/rose.webp";
        File cached = new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                + AppConstants.defaultFilePath + File.separator + "webp", String.valueOf(url.hashCode()));
        assertTrue(host.runUntil(cached::exists, Duration.ofSeconds(8)));
        assertArrayEquals(animation, Files.readAllBytes(cached.toPath()));
    }
    /**
     * O1: a new install starts up (IM, analytics, images, login SDKs through their stand-ins),
     * and the login guide reports the device, named by its Android id, to the server.
     */
    @Test
    public void o1_newInstallReportsItsDevice() throws Exception {
        Settings.Secure.putString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        host.launch();
        host.run(Duration.ofMillis(500));
        host.click(R.id.tv_sure);
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
        host.click(R.id.btn_guide_pass);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> server.store().booted("a1b2c3d4e5f60718"), Duration.ofSeconds(5)));
    }

    /**
     * O13: the start reports the day's first use to analytics once a day, and crash reports
     * carry the signed-in user's id.
     */
    @Test
    public void o13_dailyUseAndCrashUserReported() throws Exception {
        Field crashUser = CrashReport.class.getDeclaredField("userId");
        crashUser.setAccessible(true);
        User user = server.createUser("13900002222", 1, "甲", 100);
        signedIn(user);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
                (int) SharedPreferencesUtil.getData(host.app, "CURRENT_TIME", -1));
        assertEquals(String.valueOf(user.uid), crashUser.get(null));
    }
}
