package com.live.android.erliaorio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.call.CallFinishAnchorActivity;
import com.live.android.erliaorio.activity.call.CallFinishUserActivity;
import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.me.RechargeMainActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.yy.R;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G: 1-to-1 voice and video calls. The app plays one side; the other side is a user outside
 * the app who hears the call's signals on the broker and answers through the server's API with
 * its own session.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    private StandInServer server;
    private AppHost host;
    private Peer peer;
    private final List<Peer> peers = new CopyOnWriteArrayList<>();
    private MainActivity main;
    private long callId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        for (Peer each : peers) {
            each.client.disconnect();
        }
        server.stop();
    }

    /** G1: a man dials a host from her profile; she accepts; the call connects, is charged, and he hangs up. */
    @Test
    public void g1_videoCallDialAcceptConnectHangUp() throws Exception {
        User her = host(10);
        User him = signedInMan(100);
        CallMainActivity call = dial(her);
        assertTrue(AppHost.texts(call).contains("小美"));
        JSONObject ring = peer.await(20000);
        assertEquals(him.uid, ring.getLong("fromUid"));
        assertEquals(0, ring.getInt("callType"));
        assertEquals("阿强", ring.getJSONObject("attachment").getJSONObject("userSimple").getString("name"));

        assertTrue(api(her, "api/call/accept", new JSONObject().put("callId", ring.getLong("callId"))).getBoolean("state"));
        assertTrue(host.runUntil(() -> call.findViewById(R.id.chatting_rl).getVisibility() == View.VISIBLE
                && ((ViewGroup) call.findViewById(R.id.remote_fl)).getChildCount() > 0, Duration.ofSeconds(5)));
        assertEquals(90, him.jewel);
        assertEquals(10, her.score);
        assertTrue(host.runUntil(() -> UserInfoSharedPreference.getUserInfoInt(host.app, "jewel", -1) == 90, Duration.ofSeconds(5)));

        host.click(R.id.quit_img);
        assertTrue(AppHost.texts(call).contains("是否结束视频通话？"));
        host.click(R.id.btn_dialog2);
        CallFinishUserActivity finish = host.await(CallFinishUserActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(finish).contains("通话时长：00:00"));
        assertEquals(him.uid, peer.await(20006).getLong("fromUid"));
    }

    /** G1 rule: a host on do-not-disturb is not rung; the caller is offered a chat instead (145), which opens. */
    @Test
    public void g1_doNotDisturbHostOffersChat() throws Exception {
        User her = host(10);
        her.doNotDisturb = 1;
        signedInMan(100);
        CallMainActivity call = dial(her);
        assertTrue(host.runUntil(() -> AppHost.texts(call).contains("去聊天"), Duration.ofSeconds(5)));
        host.click(R.id.tv_to_chat);
        assertTrue(call.isFinishing());
        assertTrue(peer.signals.isEmpty());
    }

    /** G1 rule: a woman who has not passed the real-person check is guided to it when she dials (610). */
    @Test
    public void g1_unverifiedWomanGuidedToVerify() throws Exception {
        User him = server.createUser("13900000001", 1, "阿强", 100);
        User her = host(10);
        her.certifyState = 0;
        host.signedIn(her);
        host.launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        CallMainActivity call = dial(him);
        assertTrue(host.runUntil(() -> host.view(R.id.operation_btn).isShown(), Duration.ofSeconds(5)));
        host.click(R.id.operation_btn);
        host.await(WorkStationActivity.class, Duration.ofSeconds(5));
        assertTrue(peer.signals.isEmpty());
    }

    /** G1 rules: a man who cannot pay a minute is offered a recharge when he dials (600) and when he answers a host's call (601). */
    @Test
    public void g1_lowBalancePromptsRecharge() throws Exception {
        User her = host(10);
        User him = signedInMan(5);
        CallMainActivity call = dial(her);
        assertTrue(host.runUntil(() -> AppHost.texts(call).contains("余额不足是否前往充值"), Duration.ofSeconds(5)));
        host.click(R.id.btn_dialog2);
        host.await(RechargeMainActivity.class, Duration.ofSeconds(5));

        long callId = ask(her, him);
        CallMainActivity ringing = host.await(CallMainActivity.class, Duration.ofSeconds(5));
        host.click(R.id.accept_tv);
        assertTrue(host.runUntil(() -> AppHost.texts(ringing).contains("余额不足是否前往充值"), Duration.ofSeconds(5)));
        assertEquals(0, server.call(callId).getInt("state"));
        assertEquals(5, him.jewel);
    }

    /**
     * G1: in a call he hides his camera (the room hears the blur), puts the call in a small window and
     * closes it: the main screen offers the bubble back to the call.
     */
    @Test
    public void g1_blurThenReturnBubble() throws Exception {
        User her = host(10);
        User him = signedInMan(100);
        CallMainActivity call = connected(her);
        peer.listenRoom(callId);
        host.click(R.id.blur_tv);
        assertTrue(host.runUntil(() -> "开启摄像头".equals(((TextView) call.findViewById(R.id.blur_tv)).getText().toString()),
                Duration.ofSeconds(5)));
        JSONObject blur = peer.awaitRoom(2204).getJSONObject("attachment");
        assertEquals(him.uid, blur.getLong("uid"));
        assertTrue(blur.getBoolean("open"));

        host.click(R.id.iv_small);
        call.onPictureInPictureModeChanged(true);
        assertEquals(View.GONE, main.findViewById(R.id.fl_chat).getVisibility());
        call.onPictureInPictureModeChanged(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_chat).getVisibility());
    }

    /** G4: a line typed in the call goes to her through the IM relay and shows in his call chat. */
    @Test
    public void g4_inCallTextReachesPeer() throws Exception {
        User her = host(10);
        User him = signedInMan(100);
        CallMainActivity call = connected(her);
        host.click(R.id.message_img);
        host.type(R.id.message_et, "你好呀");
        host.click(R.id.btn_send_msg);
        assertTrue(host.runUntil(() -> AppHost.texts(call).contains("阿强:你好呀"), Duration.ofSeconds(5)));
        Store.ChatRecord sent = server.messages(him.uid, her.uid).get(0);
        assertEquals("APP:RoomTextMsg", sent.kind);
        assertEquals(her.uid, sent.toUid);
        assertTrue(sent.content.contains("你好呀"));
    }

    /**
     * G4: in a call he sends her the first gift of the call's gift sheet: his balance falls by its
     * price, the gift shows in his call chat and reaches her as an IM gift message of the call, it
     * counts as her income of the call, and the call's gift record lists it.
     */
    @Test
    public void g4_giftInCallCountsForHostAndRecord() throws Exception {
        User her = host(10);
        User him = signedInMan(100);
        CallMainActivity call = connected(her);
        host.click(R.id.send_gift_img);
        assertTrue(host.runUntil(() -> host.view(R.id.send_tv).isEnabled(), Duration.ofSeconds(5)));
        host.click(R.id.send_tv);
        assertTrue(host.runUntil(() -> String.join("", AppHost.texts(call)).contains("送给"), Duration.ofSeconds(5)));
        int price = 90 - him.jewel;
        assertTrue(price > 0);
        assertEquals(price, server.call(callId).getInt("giftIncome"));
        assertTrue(host.runUntil(() -> server.messages(him.uid, her.uid).stream().anyMatch(m -> m.kind.equals("APP:GifMsg")),
                Duration.ofSeconds(5)));
        JSONObject records = api(her, "api/gift/call/records", new JSONObject().put("callId", callId).put("isAll", 1)
                .put("recordId", 0));
        assertEquals(1, records.getJSONArray("list").length());
        assertEquals(price, records.getJSONArray("list").getJSONObject(0).getInt("score"));
    }

    /** G4: when his balance will not cover the next minute the call shows the top-up strip, which opens the top-up sheet. */
    @Test
    public void g4_lowBalanceStripOpensTopUp() throws Exception {
        User her = host(10);
        User him = signedInMan(15);
        CallMainActivity call = connected(her);
        assertEquals(5, him.jewel);
        assertTrue(host.runUntil(() -> call.findViewById(R.id.recharge_tip_ll).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(5)));
        assertTrue(AppHost.texts(call).contains("余额不足1分钟，请及时充值"));
        host.click(R.id.recharge_tip_ll);
        assertTrue(host.view(R.id.recharge_btn).isShown());
        assertEquals(View.GONE, call.findViewById(R.id.recharge_tip_ll).getVisibility());
    }

    /** G2: a man calls a host by voice from her profile at her voice price; she answers and later hangs up; his summary opens and the screen no longer turns off near his ear. */
    @Test
    public void g2_voiceCallChargedAtVoicePriceUntilHostHangsUp() throws Exception {
        User her = host(10);
        her.voicePrice = 6;
        User him = signedInMan(100);
        peer = new Peer(her);
        openProfile(her);
        host.click(R.id.voice_call_img);
        VoiceMainActivity call = host.await(VoiceMainActivity.class, Duration.ofSeconds(5));
        SensorManager sensors = (SensorManager) call.getSystemService(Context.SENSOR_SERVICE);
        Sensor near = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(near);
        JSONObject ring = peer.await(20000);
        assertEquals(1, ring.getInt("callType"));

        api(her, "api/call/accept", new JSONObject().put("callId", ring.getLong("callId")));
        assertTrue(host.runUntil(() -> call.findViewById(R.id.ll_voice_calling).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(5)));
        assertEquals(94, him.jewel);
        // The phone at his ear turns the screen off through the proximity lock, until the call ends.
        assertTrue(host.runUntil(() -> !shadowOf(sensors).getListeners().isEmpty(), Duration.ofSeconds(5)));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(near, new float[] {0f}).build());
        PowerManager.WakeLock proximity = ShadowPowerManager.getLatestWakeLock();
        assertTrue(proximity.isHeld());
        api(her, "api/call/cancel", new JSONObject().put("callId", ring.getLong("callId")));
        CallFinishUserActivity finish = host.await(CallFinishUserActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(finish).contains("小美"));
        assertTrue(host.runUntil(() -> !proximity.isHeld(), Duration.ofSeconds(5)));
    }

    /** G5: after hanging up, the caller rates the host with four stars and a label of that rating; the server keeps it. */
    @Test
    public void g5_callerRatesWithStarsAndLabel() throws Exception {
        User her = host(10);
        User him = signedInMan(100);
        connected(her);
        host.click(R.id.quit_img);
        host.click(R.id.btn_dialog2);
        CallFinishUserActivity finish = host.await(CallFinishUserActivity.class, Duration.ofSeconds(5));

        host.click(R.id.star_img4);
        assertTrue(host.runUntil(() -> AppHost.texts(finish).contains("聊得开心"), Duration.ofSeconds(5)));
        clickText(finish, "聊得开心");
        host.click(R.id.commit_btn);
        assertTrue(host.runUntil(finish::isFinishing, Duration.ofSeconds(5)));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.call(callId).getJSONObject("stars").getInt(String.valueOf(him.uid)));
    }

    /** G6: a man calls the host's app; she accepts on the ringing screen; he hangs up; her summary shows the income, her rating reaches the server. */
    @Test
    public void g6_hostAcceptsThenRatesFromSummary() throws Exception {
        User him = server.createUser("13900000001", 1, "阿强", 100);
        User her = signedInHost(10);
        peer = new Peer(him);
        long callId = ask(him, her);
        CallMainActivity call = host.await(CallMainActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(call).containsAll(java.util.Arrays.asList("阿强", "拒绝")));

        host.click(R.id.accept_tv);
        assertEquals(callId, peer.await(20003).getLong("callId"));
        assertTrue(host.runUntil(() -> ((ViewGroup) call.findViewById(R.id.remote_fl)).getChildCount() > 0
                && "10".equals(((TextView) call.findViewById(R.id.call_income_tv)).getText().toString()), Duration.ofSeconds(5)));
        assertEquals(90, him.jewel);

        api(him, "api/call/cancel", new JSONObject().put("callId", callId));
        CallFinishAnchorActivity finish = host.await(CallFinishAnchorActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(finish).contains("收益：10魅力"));
        host.click(R.id.star_img5);
        host.click(R.id.commit_btn);
        assertTrue(host.runUntil(finish::isFinishing, Duration.ofSeconds(5)));
        assertEquals(5, server.call(callId).getJSONObject("stars").getInt(String.valueOf(her.uid)));
    }

    /** G3: the ringing screen closes when the caller calls off before she answers (SIGNAL 20002 over the broker). */
    @Test
    public void g3_ringingClosesWhenCallerCallsOff() throws Exception {
        User him = server.createUser("13900000001", 1, "阿强", 100);
        signedInHost(10);
        peer = new Peer(him);
        long callId = ask(him, server.userByPhone("13900000002"));
        CallMainActivity call = host.await(CallMainActivity.class, Duration.ofSeconds(5));
        api(him, "api/call/disconnect", new JSONObject().put("callId", callId));
        assertTrue(host.runUntil(call::isFinishing, Duration.ofSeconds(5)));
        assertEquals("对方已取消通话", ShadowToast.getTextOfLatestToast());
    }

    /** G3: a host's invitation to a man comes as SIGNAL 20001; he answers by calling her back, which connects her call and charges him. */
    @Test
    public void g3_hostInvitationAnsweredByCallingBack() throws Exception {
        User her = host(10);
        User him = signedInMan(100);
        peer = new Peer(her);
        long callId = ask(her, him);
        CallMainActivity call = host.await(CallMainActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(call).contains("小美"));
        host.click(R.id.accept_tv);
        assertEquals(callId, peer.await(20003).getLong("callId"));
        assertTrue(host.runUntil(() -> call.findViewById(R.id.chatting_rl).getVisibility() == View.VISIBLE
                && call.channelJoinTime == callId, Duration.ofSeconds(5)));
        assertEquals(1, server.call(callId).getInt("state"));
        assertEquals(90, him.jewel);
    }

    /** G3: an app not connected to the broker gets the invitation as a RongCloud command message, and rings. */
    @Test
    public void g3_inviteReachesAppOffBrokerThroughRongCloud() throws Exception {
        User him = server.createUser("13900000001", 1, "阿强", 100);
        User her = signedInHost(10);
        // Her app loses its broker connection; the IM client stays connected.
        MqttManager.getInstance().disconnect();
        assertTrue(host.runUntil(() -> !server.broker().isOnline(her.uid) && server.imOnline(her.uid), Duration.ofSeconds(10)));
        peer = new Peer(him);
        long callId = ask(him, her);
        CallMainActivity call = host.await(CallMainActivity.class, Duration.ofSeconds(5));
        assertEquals(callId, call.channelJoinTime);
        assertTrue(AppHost.texts(call).contains("阿强"));
    }

    // ---- the app's side ----

    /** A host with the given price signed in on the app, launched to the main screen, listening on the broker. */
    private User signedInHost(int price) throws Exception {
        User her = host(price);
        host.signedIn(her);
        host.launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        assertTrue(host.runUntil(() -> server.broker().isSubscribed("im/server/unicast/" + her.uid + "/signal/2"),
                Duration.ofSeconds(10)));
        return her;
    }

    /** A woman host with the given video price per minute, past the real-person check. */
    private User host(int price) {
        User her = server.createUser("13900000002", 2, "小美", 0);
        her.certifyState = 1;
        her.userType = 1;
        her.videoPrice = price;
        her.voicePrice = price;
        return her;
    }

    /** A man with the given balance, signed in on the app: launched to the main screen, listening on the broker. */
    private User signedInMan(int balance) throws Exception {
        User him = server.createUser("13900000001", 1, "阿强", balance);
        host.signedIn(him);
        host.launch();
        main = host.await(MainActivity.class, Duration.ofSeconds(10));
        assertTrue(host.runUntil(() -> server.broker().isSubscribed("im/server/unicast/" + him.uid + "/signal/2"),
                Duration.ofSeconds(10)));
        return him;
    }

    /** He dials her from her profile and she accepts: the call screen once connected. */
    private CallMainActivity connected(User her) throws Exception {
        CallMainActivity call = dial(her);
        callId = peer.await(20000).getLong("callId");
        assertTrue(api(her, "api/call/accept", new JSONObject().put("callId", callId)).getBoolean("state"));
        assertTrue(host.runUntil(() -> call.findViewById(R.id.chatting_rl).getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
        return call;
    }

    /** Opens the user's profile as a list item does, taps the video call button: the call screen opens. */
    private CallMainActivity dial(User user) throws Exception {
        peer = new Peer(user);
        openProfile(user);
        host.click(R.id.video_call_ll);
        return host.await(CallMainActivity.class, Duration.ofSeconds(5));
    }

    private void openProfile(User user) throws Exception {
        UserBaseInfo info = new UserBaseInfo();
        info.setUid(user.uid);
        info.setName(user.name);
        Intent intent = new Intent(host.app, UserDetailActivity.class);
        intent.putExtra("userBaseInfo", info);
        intent.putExtra("uid", Long.valueOf(user.uid));
        host.start(intent);
        UserDetailActivity detail = host.await(UserDetailActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> detail.findViewById(R.id.video_call_ll) != null, Duration.ofSeconds(5)));
    }

    /** Taps the text on screen. */
    private void clickText(android.app.Activity activity, String text) throws InterruptedException {
        for (View window : AppHost.windows(activity)) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                assertTrue(found.get(0).performClick());
                host.run(Duration.ofMillis(300));
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen");
    }

    // ---- the other side ----

    /** The caller's app asks the server for a video call to callee; the new call's id. */
    private long ask(User caller, User callee) throws Exception {
        JSONObject reply = api(caller, "api/call/ask", new JSONObject().put("fromUid", caller.uid).put("toUid", callee.uid)
                .put("callId", 0).put("callTimeId", String.valueOf(System.currentTimeMillis())));
        assertTrue(reply.toString(), reply.getBoolean("state"));
        return reply.getLong("callId");
    }

    /** The server's API as the user's own app would call it: params with uid and loginKey. */
    private JSONObject api(User user, String path, JSONObject params) throws Exception {
        params.put("uid", user.uid).put("loginKey", user.loginKey);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /** A user outside the app: signed in on the server, listening on the broker for its call signals. */
    private class Peer {
        final MqttClient client;
        final List<JSONObject> signals = new CopyOnWriteArrayList<>();

        Peer(User user) throws Exception {
            server.store().startSession(user);
            client = new MqttClient("tcp://127.0.0.1:" + server.getBrokerPort(), user.mqttClientId, new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(user.mqttUserName);
            options.setPassword(user.mqttPwd.toCharArray());
            client.connect(options);
            peers.add(this);
            client.subscribe("im/server/unicast/" + user.uid + "/signal/2", 1,
                    (topic, message) -> signals.add(new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8))
                            .getJSONObject("data")));
        }

        final List<JSONObject> room = new CopyOnWriteArrayList<>();

        /** Listens to the call's room messages as the peer's app does once the call is up. */
        void listenRoom(long callId) throws Exception {
            client.subscribe("im/server/broadcast/call/" + callId + "/2", 1,
                    (topic, message) -> room.add(new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8))
                            .getJSONObject("data")));
        }

        JSONObject awaitRoom(int type) throws InterruptedException {
            assertTrue("no room message " + type, host.runUntil(() -> first(room, type) != null, Duration.ofSeconds(5)));
            return first(room, type);
        }

        /** The first signal of the type the peer got, waiting for it while the app runs. */
        JSONObject await(int type) throws InterruptedException {
            assertTrue("no signal " + type, host.runUntil(() -> first(signals, type) != null, Duration.ofSeconds(5)));
            return first(signals, type);
        }

        private JSONObject first(List<JSONObject> messages, int type) {
            for (JSONObject message : messages) {
                if (message.optInt("type") == type) {
                    return message;
                }
            }
            return null;
        }
    }
}
