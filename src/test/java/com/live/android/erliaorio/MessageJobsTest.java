package com.live.android.erliaorio;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.FriendAskListActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.me.VisitorActivity;
import com.live.android.erliaorio.activity.message.NoReplyActivity;
import com.live.android.erliaorio.activity.message.ChatPersonalActivity;
import com.live.android.erliaorio.activity.message.ChatSystemActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.image.CropAndSendImg;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.voice.VoiceFileUtils;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import standin.server.CallRecords;
import standin.server.Notices;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs F: messages and chat. The signed-in user (a man) uses the app; the other side is driven
 * from here through the stand-in server (the RongCloud relay, the broker, the app's endpoints).
 * A phone-sized screen, so that the chat's message list gets room below its header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MessageJobsTest {
    private static final Duration WAIT = Duration.ofSeconds(10);

    private StandInServer server;
    private AppHost host;
    private User me;
    private User her;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
        // A phone with its shared storage mounted, where the app keeps pictures and voices.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        me = server.createUser("13900002222", 1, "小明", 100);
        her = server.createUser("13900003333", 2, "小红", 100);
    }

    @After
    public void tearDown() {
        host.close();
        server.stop();
    }

    /** F1: the unread count of the messages tab; "一键已读" from the tab's menu clears it everywhere. */
    @Test
    public void f1_markAllReadFromMenu() throws Exception {
        User lan = server.createUser("13900004444", 2, "小兰", 100);
        toMessages();
        says(her, me, "你好呀");
        says(her, me, "在吗");
        says(lan, me, "晚上好");
        waitFor(() -> shown("消息3"));
        host.click(R.id.iv_unread);
        tapText("一键已读");
        waitFor(() -> shown("消息"));
        assertFalse(shown("2"));
        assertFalse(shown("1"));
        assertTrue(shown("在吗"));
        assertTrue(shown("晚上好"));
    }

    /** F1: "关闭全部会话" takes every conversation off the list; "删除全部会话" empties them. */
    @Test
    public void f1_closeAllAndDeleteAll() throws Exception {
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        host.click(R.id.iv_unread);
        tapText("删除全部会话");
        waitFor(() -> !shown("你好呀") && shown("小红"));
        host.click(R.id.iv_unread);
        tapText("关闭全部会话");
        waitFor(() -> !shown("小红"));
    }

    /** F2: a message from another user lists her with the unread count; tapping opens the chat. */
    @Test
    public void f2_conversationOpensChat() throws Exception {
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("小红") && shown("1"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        waitFor(() -> shown("你好呀"));
        host.click(R.id.left_img);
        host.await(MainActivity.class, WAIT);
        waitFor(() -> shown("你好呀") && !shown("1"));
    }

    /** F2: the long-press menu pins a conversation first, and removes it from the list. */
    @Test
    public void f2_pinAndRemove() throws Exception {
        User lan = server.createUser("13900004444", 2, "小兰", 100);
        toMessages();
        says(her, me, "你好呀");
        says(lan, me, "晚上好");
        waitFor(() -> shown("小红") && shown("小兰"));
        assertTrue(texts().indexOf("小兰") < texts().indexOf("小红"));
        longPressText("小红");
        tapText("置顶");
        waitFor(() -> texts().indexOf("小红") < texts().indexOf("小兰"));
        longPressText("小红");
        tapText("移除会话");
        waitFor(() -> !shown("小红") && shown("小兰"));
    }

    /** F2: each conversation row shows whether its user is online. */
    @Test
    public void f2_rowsShowOnlineStatus() throws Exception {
        User lan = server.createUser("13900004444", 2, "小兰", 100);
        toMessages();
        String session = says(lan, me, "晚上好");
        relay("disconnect", new JSONObject().put("token", lan.uid + ":" + lan.imSecret).put("session", session));
        says(her, me, "你好呀");
        // A row's texts: name, latest message, online state, unread count.
        waitFor(() -> shown("小红") && shown("小兰") && "在线".equals(texts().get(texts().indexOf("小红") + 2))
                && "离线".equals(texts().get(texts().indexOf("小兰") + 2)));
    }

    /** F4: the user answers in the chat; the server relays the text to her. */
    @Test
    public void f4_sendTextReachesOtherUser() throws Exception {
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        host.type(R.id.message_et, "在吗");
        host.click(R.id.btn_send_msg);
        waitFor(() -> relayed(me, her).contains("{\"content\":\"在吗\"}"));
        assertTrue(shown("在吗"));
        assertEquals("", ((TextView) host.view(R.id.message_et)).getText().toString());
    }

    /** F4: an emoji picked from the face panel goes into the text and out with it. */
    @Test
    public void f4_emojiIsSentInText() throws Exception {
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        host.click(R.id.img_chat_face);
        AdapterView<?> faces = (AdapterView<?>) host.view(R.id.message_face_bar_gv_emotes);
        faces.performItemClick(faces.getChildAt(0), 0, faces.getItemIdAtPosition(0));
        String typed = ((TextView) host.view(R.id.message_et)).getText().toString();
        assertFalse(typed.isEmpty());
        host.click(R.id.btn_send_msg);
        waitFor(() -> relayed(me, her).size() == 1);
        assertEquals(typed, new JSONObject(relayed(me, her).get(0)).getString("content"));
    }

    /** F4: the call sheet of the chat starts the voice call to her (the call itself is the calls' job). */
    @Test
    public void f4_callSheetOpensVoiceCall() throws Exception {
        shadowOf(host.app).grantPermissions(PermissionRequester.voicePermissions.toArray(new String[0]));
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        host.click(R.id.call_img);
        host.view(R.id.fl_voice_call).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(VoiceMainActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(her.uid, ((UserBaseInfo) call.getSerializableExtra("userBaseInfo")).getUid());
    }

    /** F4: an empty or blank message is not sent; a man short of her message price is offered a top-up. */
    @Test
    public void f4_emptyMessageAndLowBalanceAreRefused() throws Exception {
        synchronized (server.store()) {
            her.chatPrice = 5;
            me.jewel = 3;
        }
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        host.type(R.id.message_et, "   ");
        host.click(R.id.btn_send_msg);
        host.type(R.id.message_et, "在吗");
        host.click(R.id.btn_send_msg);
        waitFor(() -> shown("余额不足是否前往充值"));
        assertEquals(1, relayed(her, me).size() + relayed(me, her).size());
        synchronized (server.store()) {
            assertEquals(3, me.jewel);
        }
    }

    /** F3: a notice of the system conversation lists as 系统通知 and opens the notice screen. */
    @Test
    public void f3_systemNoticeOpensNoticeScreen() throws Exception {
        toMessages();
        Notices.send(server, Notices.SYSTEM, me, "您的头像已通过审核");
        waitFor(() -> shown("系统通知") && shown("您的头像已通过审核"));
        tapText("系统通知");
        host.await(ChatSystemActivity.class, WAIT);
        waitFor(() -> shown("您的头像已通过审核"));
        assertTrue(shown("系统通知"));
    }

    /** F15: a chat message over MQTT raises a notification; tapping it opens the chat with the sender. */
    @Test
    public void f15_notificationTapOpensChat() throws Exception {
        toMessagesWithMqtt();
        server.broker().sendChat(her, me, "晚上好");
        Notification notification = awaitNotification();
        assertEquals("小红", shadowOf(notification).getContentTitle().toString());
        tapNotification(notification);
        host.await(FakeConversationActivity.class, WAIT);
        waitFor(() -> shown("小红"));
        assertEquals(String.valueOf(her.uid), host.front().getIntent().getData().getQueryParameter("targetId"));
    }

    /** F15: a system notice over MQTT notifies with its push title and opens the notice screen. */
    @Test
    public void f15_systemNotificationOpensNoticeScreen() throws Exception {
        toMessagesWithMqtt();
        server.broker().publishSys(me.uid, new JSONObject().put("type", 3003).put("msgId", "n1")
                .put("pushTitle", "官方消息").put("content", "欢迎来到这里").put("time", System.currentTimeMillis()));
        Notification notification = awaitNotification();
        assertEquals("官方消息", shadowOf(notification).getContentTitle().toString());
        assertEquals("欢迎来到这里", shadowOf(notification).getContentText().toString());
        tapNotification(notification);
        host.await(ChatSystemActivity.class, WAIT);
        assertTrue(shown("官方小秘书"));
    }

    /** F6: her picture, voice and gift messages show as their bubbles; the list sums up the last one. */
    @Test
    public void f6_customMessagesShowAsBubbles() throws Exception {
        toMessages();
        sends(her, me, "APP:ImageMsg", new JSONObject().put("url", server.getBaseUrl() + "files/chat/x.jpg"));
        sends(her, me, "APP:VoiceMsg", new JSONObject().put("duration", 5));
        sends(her, me, "APP:GifMsg", new JSONObject().put("name", "玫瑰").put("time", 2).put("icon", "").put("url", ""));
        waitFor(() -> shown("送出玫瑰") && shown("3"));
        tapText("送出玫瑰");
        host.await(FakeConversationActivity.class, WAIT);
        waitFor(() -> shown("5 “") && shown("玫瑰"));
        ListView list = (ListView) host.view(R.id.conversation);
        assertEquals(3, list.getCount());
    }

    /** F6: the long-press menu of a text: her text can be deleted, the user's own text recalled on both sides. */
    @Test
    public void f6_deleteAndRecallTexts() throws Exception {
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        host.type(R.id.message_et, "在吗");
        host.click(R.id.btn_send_msg);
        waitFor(() -> relayed(me, her).size() == 1);
        longPressText("你好呀");
        assertFalse(shown("撤回"));
        tapText("删除消息");
        waitFor(() -> !shown("你好呀"));
        longPressText("在吗");
        tapText("撤回");
        waitFor(() -> !shown("在吗"));
        waitFor(() -> relayed(me, her).size() == 2);
        assertTrue(relayed(me, her).get(1).contains("messageUId"));
    }

    /** F9: asking her to be a friend from the chat (at the friend price); her yes turns the bar off. */
    @Test
    public void f9_friendRequestFromChat() throws Exception {
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        waitFor(() -> ((TextView) host.view(R.id.tv_add_friend)).getText().toString().startsWith("加好友|10"));
        host.click(R.id.tv_add_friend);
        waitFor(() -> shown("添加好友需花费10钻石，好友间免费发文字消息"));
        tapText("确定");
        waitFor(() -> shown("申请中"));
        synchronized (server.store()) {
            assertTrue(her.friendApplicants.contains(me.uid));
            assertEquals(90, me.jewel);
        }
        post(her, "api/relation/updateFriend", new JSONObject().put("tid", me.uid).put("type", 1));
        waitFor(() -> host.view(R.id.rl_add_friend).getVisibility() == View.GONE);
    }

    /** F9: the intimacy grows with the messages and opens its dialog; below the configured minimum no request goes out. */
    @Test
    public void f9_intimacyGatesFriendRequest() throws Exception {
        synchronized (server.store()) {
            server.store().systemConfig.put("addFriendMinIntimacy", 1);
        }
        toMessages();
        says(her, me, "你好呀");
        says(her, me, "在吗");
        waitFor(() -> shown("在吗"));
        tapText("在吗");
        host.await(FakeConversationActivity.class, WAIT);
        waitFor(() -> shown("0.2°c"));
        host.click(R.id.ll_intimacy);
        waitFor(() -> shown("聊天、送礼可提升亲密度，当前0.2°C，达到1°C可加好友"));
        host.view(R.id.tv_add_friend).performClick();
        host.run(Duration.ofMillis(300));
        assertEquals("添加好友需要亲密度1.0°C或以上", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertTrue(her.friendApplicants.isEmpty());
            assertEquals(100, me.jewel);
        }
    }

    /** F10: her friend request shows on the messages tab; agreeing (at the friend price) makes them friends. */
    @Test
    public void f10_agreeToFriendRequest() throws Exception {
        toMessages();
        post(her, "api/relation/addFriend", new JSONObject().put("tid", me.uid));
        waitFor(() -> shown("1"));
        tapText("好友申请");
        host.await(FriendAskListActivity.class, WAIT);
        waitFor(() -> shown("小红"));
        tapText("同意");
        waitFor(() -> shown("添加对方为好友需要花费10钻石，好友间免费发送文字消息"));
        tapText("同意");
        waitFor(() -> shown("已同意"));
        synchronized (server.store()) {
            assertTrue(me.friends.contains(her.uid));
            assertTrue(her.friends.contains(me.uid));
            assertEquals(90, me.jewel);
        }
    }

    /** F10: refusing a request at once, and refusing in the price dialog, leave no friendship and no charge. */
    @Test
    public void f10_rejectRefusesRequest() throws Exception {
        User lan = server.createUser("13900004444", 2, "小兰", 100);
        post(her, "api/relation/addFriend", new JSONObject().put("tid", me.uid));
        post(lan, "api/relation/addFriend", new JSONObject().put("tid", me.uid));
        toMessages();
        tapText("好友申请");
        host.await(FriendAskListActivity.class, WAIT);
        waitFor(() -> shown("小红") && shown("小兰"));
        tapText("拒绝");
        waitFor(() -> shown("已拒绝"));
        tapText("同意");
        waitFor(() -> shown("添加对方为好友需要花费10钻石，好友间免费发送文字消息"));
        tapText("拒绝");
        waitFor(() -> !shown("同意"));
        synchronized (server.store()) {
            assertTrue(me.friends.isEmpty());
            assertTrue(me.friendApplicants.isEmpty());
            assertEquals(100, me.jewel);
        }
    }

    /** F11: a friend is listed under 我的好友; tapping opens the chat with her. */
    @Test
    public void f11_friendsListOpensChat() throws Exception {
        post(her, "api/relation/addFriend", new JSONObject().put("tid", me.uid));
        post(me, "api/relation/updateFriend", new JSONObject().put("tid", her.uid).put("type", 1));
        toMessages();
        tapText("我的好友");
        waitFor(() -> shown("小红"));
        tapText("小红");
        host.await(FakeConversationActivity.class, WAIT);
        assertEquals(String.valueOf(her.uid), host.front().getIntent().getData().getQueryParameter("targetId"));
    }

    /** F12: a missed call from her is in 通话记录 and opens her profile; deleting it takes it off the server's history too. */
    @Test
    public void f12_callHistoryShowsAndDeletes() throws Exception {
        CallRecords.of(server.store()).add(77, her.uid, me.uid, System.currentTimeMillis(), 0);
        toMessages();
        tapText("通话记录");
        waitFor(() -> shown("小红") && shown("未接来电"));
        View row = find("未接来电");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent profile = shadowOf(host.app).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(her.uid, profile.getLongExtra("uid", 0));
        longPressText("未接来电");
        tapText("删除该通话记录");
        waitFor(() -> !shown("未接来电"));
        assertTrue(post(me, "api/call/records", new JSONObject().put("lastCallId", 0)).getJSONArray("records").length() == 0);
    }

    /** F13: who wrote last without an answer is listed under 未回复; one the user answered is not. */
    @Test
    public void f13_unrepliedChats() throws Exception {
        User lan = server.createUser("13900004444", 2, "小兰", 100);
        toMessages();
        says(her, me, "你好呀");
        says(lan, me, "晚上好");
        waitFor(() -> shown("你好呀") && shown("晚上好"));
        tapText("晚上好");
        host.await(FakeConversationActivity.class, WAIT);
        host.type(R.id.message_et, "晚上好呀");
        host.click(R.id.btn_send_msg);
        waitFor(() -> relayed(me, lan).size() == 1);
        host.click(R.id.left_img);
        host.await(MainActivity.class, WAIT);
        tapText("未回复");
        host.await(NoReplyActivity.class, WAIT);
        waitFor(() -> shown("小红"));
        assertFalse(shown("小兰"));
    }

    /** F14: her visit to the profile counts on the 访客 row, which opens the visitors with her. */
    @Test
    public void f14_visitorsListShowsVisit() throws Exception {
        toMessages();
        post(her, "api/user/info", new JSONObject().put("tid", me.uid));
        waitFor(() -> shown("1"));
        tapText("访客");
        host.await(VisitorActivity.class, WAIT);
        waitFor(() -> shown("谁看过我") && shown("小红"));
        synchronized (server.store()) {
            assertEquals(0, me.newVisitNum);
        }
    }

    /**
     * F5: the MQTT chat (which no screen of the app opens: started by its own intent from the
     * manifest). The user's text goes to her through the broker; hers shows, and both are there
     * again from the app's store when the chat reopens.
     */
    @Test
    public void f5_chatOverMqtt() throws Exception {
        toMessagesWithMqtt();
        openMqttChat();
        host.type(R.id.message_et, "在吗");
        host.click(R.id.btn_send_msg);
        waitFor(() -> relayed(me, her).size() == 1);
        assertTrue(relayed(me, her).get(0).startsWith("在吗<###>"));
        publishAs(her, me, "晚上好<###>f1");
        waitFor(() -> shown("晚上好"));
        host.front().finish();
        openMqttChat();
        waitFor(() -> shown("在吗") && shown("晚上好"));
    }

    /** F5: her recall takes her message out of the open chat; a man short of her price is offered a top-up. */
    @Test
    public void f5_recallAndLowBalance() throws Exception {
        synchronized (server.store()) {
            her.chatPrice = 5;
            me.jewel = 3;
        }
        toMessagesWithMqtt();
        openMqttChat();
        publishAs(her, me, "你好呀<###>f1");
        waitFor(() -> shown("你好呀"));
        publishAs(her, me, "95270<>f1");
        waitFor(() -> !shown("你好呀"));
        host.type(R.id.message_et, "在吗");
        host.click(R.id.btn_send_msg);
        waitFor(() -> shown("余额不足是否前往充值"));
        assertFalse(relayed(me, her).stream().anyMatch(content -> content.startsWith("在吗")));
    }

    /** F7: a voice held on the record button goes up to the server, which sends it on to her. */
    @Test
    public void f7_recordedVoiceReachesOtherUser() throws Exception {
        shadowOf(host.app).grantPermissions(PermissionRequester.voicePermissions.toArray(new String[0]));
        toMessagesWithMqtt();
        openMqttChat();
        host.click(R.id.img_chat_voice);
        View button = host.view(R.id.press_voice_tv);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.run(Duration.ofMillis(2600));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> !voicesTo(her).isEmpty());
        String url = voicesTo(her).get(0);
        assertTrue(server.store().file(url.substring(url.indexOf("files/") + 6)).bytes.length > 0);
    }

    /** F7: in the IM chat a held voice goes to her as a voice message, and only there. */
    @Test
    public void f7_voiceInImChat() throws Exception {
        shadowOf(host.app).grantPermissions(PermissionRequester.voicePermissions.toArray(new String[0]));
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        host.await(FakeConversationActivity.class, WAIT);
        host.click(R.id.img_chat_voice);
        View button = host.view(R.id.press_voice_tv);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.run(Duration.ofMillis(2600));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> relayed(me, her).size() == 1);
        assertTrue(new JSONObject(relayed(me, her).get(0)).getInt("duration") >= 2);
        // The file goes up under the message's token, so the server does not send it again by MQTT.
        host.run(Duration.ofSeconds(1));
        assertTrue(voicesTo(her).isEmpty());
    }

    /** F7: her voice message shows with its length; tapping it plays it and keeps the file on the phone. */
    @Test
    public void f7_receivedVoicePlaysAndIsKept() throws Exception {
        byte[] clip = new byte[2048];
        server.store().putFile("chatvoice/her.mp3", new Store.StoredFile(clip, "audio/mpeg", her.uid, 6));
        String url = server.getBaseUrl() + "files/chatvoice/her.mp3";
        toMessagesWithMqtt();
        openMqttChat();
        server.broker().sendVoiceChat(her, me, url, 3);
        waitFor(() -> shown("3″"));
        tapText("3″");
        assertFalse(ErliaoApplication.getInstance().sessionTag.isEmpty());
        File kept = new File(VoiceFileUtils.getCacheFileMainPath(), String.valueOf(url.hashCode()));
        waitFor(kept::exists);
        assertEquals(clip.length, kept.length());
    }

    /**
     * F8: a picture picked in the chat is cropped, uploaded to the server and sent to her as an
     * image message carrying the stored picture's address.
     */
    @Test
    public void f8_pickedPhotoIsUploadedAndSent() throws Exception {
        shadowOf(host.app).grantPermissions(PermissionRequester.storagePermissions.toArray(new String[0]));
        toMessages();
        says(her, me, "你好呀");
        waitFor(() -> shown("你好呀"));
        tapText("你好呀");
        Activity chat = host.await(FakeConversationActivity.class, WAIT);
        host.click(R.id.send_pic_img);
        host.click(R.id.tv_choose_pic);
        // The gallery hands back a picture of the device.
        File picture = new File(host.app.getExternalFilesDir(null), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.await(CropAndSendImg.class, WAIT);
        host.click(R.id.cropimg_btn_send);
        waitFor(() -> relayed(me, her).size() == 1);
        String url = new JSONObject(relayed(me, her).get(0)).getString("url");
        assertTrue(url, url.startsWith(server.getBaseUrl() + "files/chat/"));
        String key = url.substring((server.getBaseUrl() + "files/").length());
        assertTrue(server.store().file(key).bytes.length > 0);
        assertEquals(1, ((ListView) host.view(R.id.conversation)).getCount() - 1);
    }

    // ---- the app's side ----

    /** A returning user from the launcher to the messages tab. */
    private void toMessages() throws Exception {
        host.signedIn(me);
        host.launch();
        host.await(MainActivity.class, WAIT);
        host.click(R.id.tab_message);
    }

    /** Runs the app until the condition holds; fails with what is on screen when it does not. */
    private void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        if (!host.runUntil(condition, WAIT)) {
            throw new AssertionError("not reached on " + host.front().getClass().getSimpleName() + " " + texts());
        }
    }

    /** As toMessages, with the background service the main screen starts connected to the broker. */
    private void toMessagesWithMqtt() throws Exception {
        toMessages();
        waitFor(() -> server.broker().isSubscribed("im/server/unicast/" + me.uid + "/app/2"));
    }

    /** The MQTT chat with her, by the intent its extras ask for. */
    private void openMqttChat() throws Exception {
        Intent intent = new Intent(host.app, ChatPersonalActivity.class)
                .putExtra("uid", her.uid).putExtra("name", "小红").putExtra("head", "").putExtra("gender", 2);
        host.start(intent);
        waitFor(() -> shown("小红"));
    }

    private Notification awaitNotification() throws Exception {
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Taps the notification: the system starts the activity its content intent names. */
    private void tapNotification(Notification notification) throws Exception {
        host.start(shadowOf(notification.contentIntent).getSavedIntent());
        host.run(Duration.ofMillis(300));
    }

    /** The texts on screen, in layout order; the pages a pager is swiped away from are not on screen. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : AppHost.windows(host.front())) {
            collect(window, texts);
        }
        return texts;
    }

    /** Whether the view is a page of a pager that shows another page. */
    private static boolean swipedAway(View view) {
        if (!(view.getParent() instanceof ViewPager)) {
            return false;
        }
        ViewPager pager = (ViewPager) view.getParent();
        int page = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight() + pager.getPageMargin();
        return view.getLeft() != pager.getPaddingLeft() + pager.getCurrentItem() * page;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || swipedAway(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private boolean shown(String text) {
        return texts().contains(text);
    }

    private View find(String text) {
        View found = null;
        for (View window : AppHost.windows(host.front())) {
            View view = find(window, text);
            if (view != null) {
                found = view;
            }
        }
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on " + host.front().getClass().getSimpleName() + " " + texts());
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || swipedAway(view)) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text (a list row through its list). */
    private void tapText(String text) throws Exception {
        View view = find(text);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        host.run(Duration.ofMillis(300));
    }

    private void longPressText(String text) throws Exception {
        View view = find(text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        host.run(Duration.ofMillis(300));
    }

    // ---- the other user's side ----

    /** A request of the user's app to the server's endpoint, with the user's session. */
    private JSONObject post(User user, String path, JSONObject params) throws Exception {
        JSONObject reply = host.post(user, path, params);
        assertTrue(reply.toString(), reply.getBoolean("state"));
        return reply;
    }

    private JSONObject relay(String action, JSONObject params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "rc/" + action)
                .openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** from's client sends a text message to to through the RongCloud relay. */
    /** from's IM client connects, sends a text to the user and stays connected; returns its session. */
    private String says(User from, User to, String text) throws Exception {
        return sends(from, to, "APP:TextMsg", new JSONObject().put("content", text));
    }

    private String sends(User from, User to, String objectName, JSONObject content) throws Exception {
        String token;
        synchronized (server.store()) {
            token = from.uid + ":" + from.imSecret;
        }
        String session = relay("connect", new JSONObject().put("token", token)).getString("session");
        JSONObject message = new JSONObject()
                .put("conversationType", "PRIVATE")
                .put("senderUserId", String.valueOf(from.uid))
                .put("targetId", String.valueOf(to.uid))
                .put("objectName", objectName)
                .put("content", Base64.getEncoder().encodeToString(content.toString().getBytes(StandardCharsets.UTF_8)))
                .put("sentTime", System.currentTimeMillis())
                .put("uId", "t" + System.nanoTime());
        assertTrue(relay("send", new JSONObject().put("token", token).put("session", session).put("message", message))
                .getBoolean("state"));
        return session;
    }

    /** from's app publishes a text chat message (content as the app writes it) on its MQTT send topic. */
    private void publishAs(User from, User to, String content) throws Exception {
        String clientId;
        String userName;
        String pwd;
        synchronized (server.store()) {
            if (from.mqttPwd.isEmpty()) {
                server.store().startSession(from);
            }
            clientId = from.mqttClientId;
            userName = from.mqttUserName;
            pwd = from.mqttPwd;
        }
        MqttClient client = new MqttClient("tcp://127.0.0.1:" + server.getBrokerPort(), clientId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(userName);
        options.setPassword(pwd.toCharArray());
        client.connect(options);
        JSONObject chat = new JSONObject().put("id", System.currentTimeMillis()).put("fromUid", from.uid).put("toUid", to.uid)
                .put("type", 3001).put("subType", 1).put("content", content);
        client.publish("im/client/unicast/" + from.uid + "/send", chat.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        client.disconnect();
        client.close();
    }

    /** The voice messages (their file urls) the server relayed from the user to to over MQTT. */
    private List<String> voicesTo(User to) {
        List<String> urls = new ArrayList<>();
        for (Store.ChatRecord record : server.messages(me.uid, to.uid)) {
            if (record.fromUid == me.uid && "mqtt".equals(record.channel) && "3".equals(record.kind)) {
                urls.add(record.content);
            }
        }
        return urls;
    }

    /** The contents the server relayed from one user to the other, oldest first. */
    private List<String> relayed(User from, User to) {
        List<String> contents = new ArrayList<>();
        for (Store.ChatRecord record : server.messages(from.uid, to.uid)) {
            if (record.fromUid == from.uid) {
                contents.add(record.content);
            }
        }
        return contents;
    }
}
