package com.live.android.erliaorio;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.GeneralWebViewActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.OnlineNotifyActivity;
import com.live.android.erliaorio.activity.OnlineUserActivity;
import com.live.android.erliaorio.activity.SearchUserActivity;
import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.discover.FemaleMatcherActivity;
import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.fragment.FemaleDiscoverFragment;
import com.live.android.erliaorio.activity.me.work.RealNameActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.activity.me.RechargeMainActivity;
import com.live.android.erliaorio.activity.me.WithdrawMainActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationBaseInfoActivity;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.erliaorio.utils.JumpActivityUtils;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.Greetings;
import standin.server.Home;
import standin.server.StandInServer;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D: home and discovery. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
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
    }

    /** D1: a man's home page lists the women with the banner above; a card opens the profile. */
    @Test
    public void d1_hotListShowsWomenAndOpensProfile() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        server.createUser("13900000003", 2, "小美", 0);
        server.createUser("13900000004", 1, "大明", 0);
        Home.of(server).addBanner(server.getBaseUrl() + "files/banner.jpg", "");
        home(me);
        assertTrue(host.runUntil(() -> host.onScreen("小丽") && host.onScreen("小美"), Duration.ofSeconds(5)));
        assertFalse(host.onScreen("大明"));
        tapInRow("小丽", R.id.content_fl);
        UserDetailActivity detail = host.await(UserDetailActivity.class, Duration.ofSeconds(5));
        assertEquals(lily.uid, detail.getIntent().getLongExtra("uid", 0));
    }


    /** D2: a woman's home page lists the men near her; a card opens the chat with him. */
    @Test
    public void d2_nearbyListShowsMenAndOpensChat() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        User ming = server.createUser("13900000002", 1, "大明", 100);
        server.createUser("13900000003", 2, "小美", 0);
        home(me);
        assertTrue(host.runUntil(() -> inRow("大明", R.id.iv_user_head) != null, Duration.ofSeconds(5)));
        assertFalse(host.onScreen("小美"));
        tap(rowOf(inRow("大明", R.id.iv_user_head)));
        FakeConversationActivity chat = host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
        assertEquals(String.valueOf(ming.uid), chat.getIntent().getData().getQueryParameter("targetId"));
    }

    /** D1 (floating messages): a message the server floats over the home page runs on a woman's home. */
    @Test
    public void d1_floatMessageRunsOverWomansHome() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        home(me);
        connected(me);
        server.broker().publishSys(me.uid, new JSONObject().put("type", 4002).put("msgId", "f1")
                .put("attachment", new JSONObject().put("html", "大明送给小美一束玫瑰").put("fromUserName", "大明")));
        assertTrue(host.runUntil(() -> host.onScreen("大明送给小美一束玫瑰"), Duration.ofSeconds(5)));
    }

    /** D3: the follow page shows the followed users; another batch of recommendations can be followed. */
    @Test
    public void d3_followPageShowsFollowedAndFollowsRecommended() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        User mei = server.createUser("13900000003", 2, "小美", 0);
        lily.about = "爱笑的女孩";
        me.follows.add(lily.uid);
        home(me);
        assertTrue(host.runUntil(() -> host.onScreen("爱笑的女孩"), Duration.ofSeconds(5)));
        host.click(R.id.change_img);
        assertTrue(host.runUntil(() -> inRow("小美", R.id.follow_btn) != null, Duration.ofSeconds(5)));
        tapInRow("小美", R.id.follow_btn);
        assertTrue(host.runUntil(() -> me.follows.contains(mei.uid), Duration.ofSeconds(5)));
        assertEquals("已关注", ((TextView) inRow("小美", R.id.follow_btn)).getText().toString());
    }

    /** D4: a banner's deep link opens its target, here a user's profile. */
    @Test
    public void d4_bannerDeepLinkOpensProfile() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        Home.of(server).addBanner(server.getBaseUrl() + "files/banner.jpg",
                deepLink(new JSONObject().put("target", 2).put("uid", lily.uid)));
        home(me);
        assertTrue(host.runUntil(() -> clickable(host.view(R.id.scroll_image)) != null, Duration.ofSeconds(5)));
        tap(clickable(host.view(R.id.scroll_image)));
        UserDetailActivity detail = host.await(UserDetailActivity.class, Duration.ofSeconds(5));
        assertEquals(lily.uid, detail.getIntent().getLongExtra("uid", 0));
    }

    /** D4: each target number of a deep link opens its screen. */
    @Test
    public void d4_deepLinkTargetsOpenTheirScreens() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        MainActivity main = home(me);
        Object[][] targets = {
                {1, new JSONObject().put("url", server.getBaseUrl() + "h5/invite"), GeneralWebViewActivity.class},
                {4, new JSONObject(), RechargeMainActivity.class},
                {5, new JSONObject(), WithdrawMainActivity.class},
                {7, new JSONObject(), UserInfoEditActivity.class},
                {8, new JSONObject(), RealNameActivity.class},
                {10, new JSONObject(), WorkStationBaseInfoActivity.class},
                {15, new JSONObject(), WorkStationActivity.class}};
        for (Object[] target : targets) {
            new JumpActivityUtils(main).jumpToOtherActivity(deepLink(((JSONObject) target[1]).put("target", target[0])));
            Intent started = shadowOf(host.app).getNextStartedActivity();
            assertEquals("target " + target[0], ((Class<?>) target[2]).getName(), started.getComponent().getClassName());
        }
        new JumpActivityUtils(main).jumpToOtherActivity(deepLink(new JSONObject().put("target", 17)
                .put("extObj", new JSONObject().put("uid", 10002).put("name", "小丽").toString())));
        assertEquals("10002", shadowOf(host.app).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }


    /** D5: a man's discover tab lists the women; tapping 搭讪 sends his say-hi and turns the button to 私聊. */
    @Test
    public void d5_maleDiscoverGreetsWithSayHi() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        server.createUser("13900000003", 2, "小美", 0);
        sayHi(me, "你好呀，交个朋友吧");
        home(me);
        tab(1);
        assertTrue(host.runUntil(() -> inRow("小丽", R.id.card_say_hi) != null, Duration.ofSeconds(5)));
        assertEquals("搭讪", ((TextView) inRow("小丽", R.id.tv_say_hi_text)).getText().toString());
        tapInRow("小丽", R.id.card_say_hi);
        assertTrue(host.runUntil(() -> "私聊".equals(((TextView) inRow("小丽", R.id.tv_say_hi_text)).getText().toString()),
                Duration.ofSeconds(5)));
        assertTrue(toasted("打招呼成功"));
        assertEquals(1, server.messages(me.uid, lily.uid).size());
        assertTrue(server.messages(me.uid, lily.uid).get(0).content.startsWith("你好呀，交个朋友吧"));
    }

    /** D5: greeting without a say-hi set is refused (620); the dialog leads to the say-hi editor. */
    @Test
    public void d5_greetWithoutSayHiOffersTheEditor() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        home(me);
        tab(1);
        assertTrue(host.runUntil(() -> inRow("小丽", R.id.card_say_hi) != null, Duration.ofSeconds(5)));
        tapInRow("小丽", R.id.card_say_hi);
        assertTrue(host.runUntil(() -> host.onScreen("你还没有设置打招呼内容，设置后即可打招呼"), Duration.ofSeconds(5)));
        assertTrue(server.messages(me.uid, lily.uid).isEmpty());
        host.tapText("去设置");
        host.await(SayHiEditMainActivity.class, Duration.ofSeconds(5));
    }

    /** D6: a voice match opens the voice call with the woman online. */
    @Test
    public void d6_voiceMatchOpensCallWithWomanOnline() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        server.createUser("13900000003", 2, "小美", 0);
        MqttClient lilysApp = appOnline(lily);
        try {
            grantCallPermissions();
            home(me);
            tab(1);
            host.click(R.id.voice_match);
            assertTrue(host.runUntil(() -> host.last(VoiceMainActivity.class) != null, Duration.ofSeconds(8)));
            assertEquals(lily.uid, ((UserBaseInfo) host.last(VoiceMainActivity.class).getIntent().getSerializableExtra("userBaseInfo")).getUid());
        } finally {
            lilysApp.disconnect();
        }
    }

    /** D6: with no woman online the match fails with the server's text; once one is, a video match opens the video call. */
    @Test
    public void d6_matchNeedsWomanOnlineAndVideoOpensVideoCall() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        grantCallPermissions();
        home(me);
        tab(1);
        host.click(R.id.video_match);
        assertTrue(host.runUntil(() -> toasted("暂时没有匹配到合适的人，请稍后再试"), Duration.ofSeconds(5)));
        assertEquals(null, host.last(CallMainActivity.class));
        MqttClient lilysApp = appOnline(lily);
        try {
            host.click(R.id.video_match);
            assertTrue(host.runUntil(() -> host.last(CallMainActivity.class) != null, Duration.ofSeconds(8)));
            assertEquals(lily.uid, ((UserBaseInfo) host.last(CallMainActivity.class).getIntent().getSerializableExtra("userBaseInfo")).getUid());
            assertEquals(null, host.last(VoiceMainActivity.class));
        } finally {
            lilysApp.disconnect();
        }
    }

    /** D7: the card-swipe screen shows the women; a like is kept by the server and opens the chat. */
    @Test
    public void d7_likeOnCardOpensChat() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        User mei = server.createUser("13900000003", 2, "小美", 0);
        matcherScreen(me);
        tap(host.view(R.id.iv_like));
        FakeConversationActivity chat = host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
        User liked = String.valueOf(lily.uid).equals(chat.getIntent().getData().getQueryParameter("targetId")) ? lily : mei;
        assertEquals(Integer.valueOf(1), Home.of(server).love(me, liked));
    }

    /** D7: X passes the top card: it slides off, the next card shows, rollback brings it back. */
    @Test
    public void d7_passedCardComesBackOnRollback() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        User mei = server.createUser("13900000003", 2, "小美", 0);
        FemaleMatcherActivity matcher = matcherScreen(me);
        String passed = topCard(matcher);
        tap(host.view(R.id.iv_not_like));
        host.run(Duration.ofMillis(500));
        assertFalse(matcher.isFinishing());
        assertFalse(host.onScreen(passed));
        assertEquals("小丽".equals(passed) ? "小美" : "小丽", topCard(matcher));
        assertEquals(Integer.valueOf(0), Home.of(server).love(me, "小丽".equals(passed) ? lily : mei));
        tap(host.view(R.id.iv_rollback));
        assertEquals(passed, topCard(matcher));
    }

    /** A man's card-swipe screen, opened from his discover tab, its two cards shown and its tip closed. */
    private FemaleMatcherActivity matcherScreen(User me) throws InterruptedException {
        home(me);
        tab(1);
        host.click(R.id.fl_match);
        FemaleMatcherActivity matcher = host.await(FemaleMatcherActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("小丽") && host.onScreen("小美"), Duration.ofSeconds(5)));
        host.click(R.id.tv_dismiss);
        return matcher;
    }

    /** The name on the top card of the matcher's stack. */
    private static String topCard(FemaleMatcherActivity matcher) {
        ViewGroup cards = (ViewGroup) matcher.findViewById(R.id.iv_user_img).getParent().getParent();
        View top = cards.getChildAt(cards.getChildCount() - 1);
        return ((TextView) top.findViewById(R.id.tv_username)).getText().toString();
    }

    /** D7: once every card is judged the screen asks for more, gets none and shows its empty view. */
    @Test
    public void d7_judgingEveryCardLeavesTheEmptyView() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        User mei = server.createUser("13900000003", 2, "小美", 0);
        FemaleMatcherActivity matcher = matcherScreen(me);
        for (int i = 0; i < 2; i++) {
            tap(host.view(R.id.iv_like));
            host.await(FakeConversationActivity.class, Duration.ofSeconds(5)).finish();
            host.await(FemaleMatcherActivity.class, Duration.ofSeconds(5));
        }
        assertTrue(host.runUntil(() -> matcher.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
        assertEquals(Integer.valueOf(1), Home.of(server).love(me, lily));
        assertEquals(Integer.valueOf(1), Home.of(server).love(me, mei));
    }

    /** D8: a man back after ten days is offered the come-back reward; taking it adds it to his balance. */
    @Test
    public void d8_comeBackRewardIsTaken() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        Home.of(server).setLastSeen(me, System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000);
        home(me);
        assertTrue(host.runUntil(() -> viewShown(R.id.siv_get_reward), Duration.ofSeconds(5)));
        host.click(R.id.siv_get_reward);
        assertTrue(host.runUntil(() -> me.jewel == 150, Duration.ofSeconds(5)));
    }

    /** D9: a woman's discover tab lists the men; 搭讪 sends her say-hi. */
    @Test
    public void d9_femaleDiscoverGreetsMan() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        User ming = server.createUser("13900000002", 1, "大明", 100);
        sayHi(me, "晚上好");
        home(me);
        tab(1);
        assertTrue(host.runUntil(() -> inRow("大明", R.id.card_say_hi) != null, Duration.ofSeconds(5)));
        tapInRow("大明", R.id.card_say_hi);
        assertTrue(host.runUntil(() -> !server.messages(me.uid, ming.uid).isEmpty(), Duration.ofSeconds(5)));
        assertTrue(server.messages(me.uid, ming.uid).get(0).content.startsWith("晚上好"));
        assertTrue(host.runUntil(() -> "私聊".equals(((TextView) inRow("大明", R.id.tv_say_hi_text)).getText().toString()),
                Duration.ofSeconds(5)));
    }

    /** D9: with no men to list the woman's discover tab shows its empty view. */
    @Test
    public void d9_noMenShowsEmptyView() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        server.createUser("13900000002", 2, "小美", 0);
        home(me);
        tab(1);
        assertTrue(host.runUntil(() -> page(FemaleDiscoverFragment.class).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(5)));
    }

    /** D10: the greet button of a woman's home greets the listed men with her default greeting. */
    @Test
    public void d10_batchGreetSendsDefaultGreeting() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        User ming = server.createUser("13900000002", 1, "大明", 100);
        User qiang = server.createUser("13900000003", 1, "阿强", 100);
        textGreeting(me, "嗨，在吗");
        home(me);
        host.click(R.id.mf_greet);
        assertTrue(host.runUntil(() -> host.onScreen("嗨，在吗") && inRow("大明", ROW) != null && inRow("阿强", ROW) != null,
                Duration.ofSeconds(5)));
        host.click(R.id.tv_greet);
        assertTrue(host.runUntil(() -> !server.messages(me.uid, ming.uid).isEmpty() && !server.messages(me.uid, qiang.uid).isEmpty(),
                Duration.ofSeconds(5)));
        assertTrue(server.messages(me.uid, ming.uid).get(0).content.startsWith("嗨，在吗"));
    }

    /** D10: without a default greeting the batch greet is refused with the server's text. */
    @Test
    public void d10_batchGreetWithoutGreetingIsRefused() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        User ming = server.createUser("13900000002", 1, "大明", 100);
        home(me);
        host.click(R.id.mf_greet);
        assertTrue(host.runUntil(() -> inRow("大明", ROW) != null, Duration.ofSeconds(5)));
        host.click(R.id.tv_greet);
        assertTrue(host.runUntil(() -> toasted("请先设置招呼语"), Duration.ofSeconds(5)));
        assertTrue(server.messages(me.uid, ming.uid).isEmpty());
    }

    /** D11: a man coming online is told to the woman's app; the online row lists him and greets him. */
    @Test
    public void d11_onlineUsersListsWhoCameOnline() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        User ming = server.createUser("13900000002", 1, "大明", 100);
        sayHi(me, "晚上好");
        home(me);
        connected(me);
        MqttClient mingsApp = appOnline(ming);
        try {
            tab(2);
            assertTrue(host.runUntil(() -> "1".equals(((TextView) host.view(R.id.tv_online_num)).getText().toString()),
                    Duration.ofSeconds(5)));
            host.click(R.id.ll_online);
            host.await(OnlineUserActivity.class, Duration.ofSeconds(5));
            assertTrue(host.runUntil(() -> inRow("大明", R.id.tv_greet) != null, Duration.ofSeconds(5)));
            tapInRow("大明", R.id.tv_greet);
            assertTrue(host.runUntil(() -> !server.messages(me.uid, ming.uid).isEmpty(), Duration.ofSeconds(5)));
            assertTrue(host.runUntil(() -> "私聊".equals(((TextView) inRow("大明", R.id.tv_greet)).getText().toString()),
                    Duration.ofSeconds(5)));
        } finally {
            mingsApp.disconnect();
        }
    }

    /** D12: the came-online list shows who came online, newest first; a row opens the chat. */
    @Test
    public void d12_cameOnlineListOpensChat() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        User ming = server.createUser("13900000002", 1, "大明", 100);
        appOnline(ming).disconnect();
        home(me);
        host.start(new Intent(host.app, OnlineNotifyActivity.class));
        assertTrue(host.runUntil(() -> inRow("大明", ROW) != null, Duration.ofSeconds(5)));
        tapInRow("大明", ROW);
        FakeConversationActivity chat = host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
        assertEquals(String.valueOf(ming.uid), chat.getIntent().getData().getQueryParameter("targetId"));
    }

    /** D13: searching a user's id shows the user; the result opens the profile. */
    @Test
    public void d13_searchByIdOpensProfile() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        User lily = server.createUser("13900000002", 2, "小丽", 0);
        home(me);
        host.start(new Intent(host.app, SearchUserActivity.class));
        host.type(R.id.et_search, String.valueOf(lily.uid));
        host.click(R.id.title_right_tv);
        assertTrue(host.runUntil(() -> "小丽".equals(((TextView) host.view(R.id.name_tv)).getText().toString()), Duration.ofSeconds(5)));
        host.click(R.id.content_ll);
        UserDetailActivity detail = host.await(UserDetailActivity.class, Duration.ofSeconds(5));
        assertEquals(lily.uid, detail.getIntent().getLongExtra("uid", 0));
    }

    /** D13: an empty field is not sent; an unknown id shows no result. */
    @Test
    public void d13_emptyOrUnknownSearchShowsNoUser() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        home(me);
        host.start(new Intent(host.app, SearchUserActivity.class));
        host.click(R.id.title_right_tv);
        assertTrue(toasted("请输入用户id或者手机号"));
        host.type(R.id.et_search, "99999");
        host.click(R.id.title_right_tv);
        assertTrue(host.runUntil(() -> toasted("没有找到该用户"), Duration.ofSeconds(5)));
        assertEquals(View.VISIBLE, host.view(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, host.view(R.id.content_ll).getVisibility());
    }

    // ---- helpers ----

    /** A deep link as the server writes it: the app's scheme and the target JSON in base64. */
    private static String deepLink(JSONObject target) {
        return JumpActivityUtils.uri_title + android.util.Base64.encodeToString(
                target.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** The first view under root (itself included) that takes taps, or null. */
    private static View clickable(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, then lets the app react. */
    private void tap(View view) throws InterruptedException {
        if (!view.performClick()) {
            throw new AssertionError("nothing takes a tap on " + view);
        }
        host.run(Duration.ofMillis(300));
    }

    /** Sets the user's say-hi text as the way to greet (what the say-hi editor saves). */
    private void sayHi(User user, String text) {
        synchronized (server.store()) {
            Greetings.Book book = Greetings.of(server).book(user);
            book.text = text;
            book.defaultWay = Greetings.WAY_TEXT;
        }
    }

    /** Gives the user a text greeting, her default (what the greeting manager adds). */
    private void textGreeting(User user, String text) throws Exception {
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/find/addTextGreeting")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        new JSONObject().put("uid", user.uid).put("loginKey", session(user)).put("content", text).toString()))
                .build()).execute().close();
    }

    private String session(User user) {
        synchronized (server.store()) {
            if (user.loginKey.isEmpty()) {
                server.store().startSession(user);
            }
            return user.loginKey;
        }
    }

    /** Another user's app connecting to the broker with the identity its session holds. */
    private MqttClient appOnline(User user) throws Exception {
        session(user);
        MqttClient client = new MqttClient("tcp://127.0.0.1:" + server.getBrokerPort(), user.mqttClientId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(user.mqttUserName);
        options.setPassword(user.mqttPwd.toCharArray());
        client.connect(options);
        assertTrue(host.runUntil(() -> server.broker().isOnline(user.uid), Duration.ofSeconds(5)));
        return client;
    }

    /** The user gave the app the microphone, camera and storage earlier. */
    private void grantCallPermissions() {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    /** The view of the main screen's page of the given fragment type. */
    private View page(Class<? extends android.support.v4.app.Fragment> type) {
        for (android.support.v4.app.Fragment fragment : ((MainActivity) host.front()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private boolean viewShown(int id) {
        try {
            return host.view(id).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Waits for the background service the main screen starts to connect the app to the broker. */
    private void connected(User me) throws Exception {
        assertTrue(host.runUntil(() -> server.broker().isOnline(me.uid) && MqttManager.getInstance().isConnected(), Duration.ofSeconds(8)));
        // The service subscribes the app's topics once connected.
        assertTrue(host.runUntil(() -> server.broker().isSubscribed("im/server/unicast/" + me.uid + "/app/2"),
                Duration.ofSeconds(5)));
    }

    private MainActivity home(User me) throws InterruptedException {
        host.signedIn(me).launch();
        return host.await(MainActivity.class, Duration.ofSeconds(10));
    }

    /** Stands for the row itself in {@link #inRow}. */
    private static final int ROW = 0;

    /** The view with the given id in the first list row (a RecyclerView's child) showing text, or null. */
    private View inRow(String text, int id) {
        java.util.List<View> windows = AppHost.windows(host.front());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = inRow(windows.get(i), text, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View inRow(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            if (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                return null;
            }
            return id == ROW ? row : row.findViewById(id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = inRow(group.getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view with the given id in the list row that shows text. */
    private void tapInRow(String text, int id) throws InterruptedException {
        View view = inRow(text, id);
        if (view == null) {
            throw new AssertionError("no row \"" + text + "\" with " + (id == ROW ? "a tap" : host.app.getResources().getResourceEntryName(id))
                    + " on " + host.front().getClass().getSimpleName() + " " + AppHost.texts(host.front()));
        }
        tap(view);
    }

    private boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Swipes the main screen to the given bottom tab. */
    private void tab(int index) throws InterruptedException {
        ((ViewPager) host.front().findViewById(R.id.pager)).setCurrentItem(index, false);
        host.run(Duration.ofMillis(300));
    }
}
