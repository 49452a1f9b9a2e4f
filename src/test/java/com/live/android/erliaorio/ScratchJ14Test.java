package com.live.android.erliaorio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.yy.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import standin.server.StandInServer;
import standin.server.User;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScratchJ14Test {
    private StandInServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject relay(String action, JSONObject params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "rc/" + action).openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private void says(User from, User to, String objectName, JSONObject content) throws Exception {
        String token;
        synchronized (server.store()) {
            token = from.uid + ":" + from.imSecret;
        }
        JSONObject session = relay("connect", new JSONObject().put("token", token));
        JSONObject message = new JSONObject().put("conversationType", "PRIVATE").put("senderUserId", String.valueOf(from.uid))
                .put("targetId", String.valueOf(to.uid)).put("objectName", objectName)
                .put("content", Base64.getEncoder().encodeToString(content.toString().getBytes(StandardCharsets.UTF_8)))
                .put("sentTime", System.currentTimeMillis()).put("uId", "t" + System.nanoTime());
        System.out.println("SEND " + relay("send", new JSONObject().put("token", token).put("session", session.getString("session")).put("message", message)));
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private void clickText(String text) throws Exception {
        View v = null;
        for (View w : AppHost.windows(host.front())) { View f = find(w, text); if (f != null) v = f; }
        if (v == null) throw new AssertionError("no text " + text + " in " + AppHost.texts(host.front()));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() == null) {
                android.content.pm.ResolveInfo info = host.app.getPackageManager().resolveActivity(next, 0);
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            host.start(next);
            next = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        }
        host.run(Duration.ofMillis(300));
    }

    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
            + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v instanceof android.widget.AdapterView ? " count=" + ((android.widget.AdapterView) v).getCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void explore() throws Exception {
        User me = server.createUser("13900002222", 1, "小明", 100);
        User her = server.createUser("13900003333", 2, "小红", 100);
        host.signedIn(me);
        host.launch();
        MainActivity main = host.await(MainActivity.class, Duration.ofSeconds(10));
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        host.run(Duration.ofSeconds(1));
        says(her, me, "APP:TextMsg", new JSONObject().put("content", "你好呀"));
        host.run(Duration.ofSeconds(2));
        System.out.println("TEXTS2 " + AppHost.texts(host.front()));
        clickText("你好呀");
        host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
        host.run(Duration.ofSeconds(1));
        System.out.println("TEXTS3 " + AppHost.texts(host.front()));
        host.type(R.id.message_et, "在吗");
        host.click(R.id.btn_send_msg);
        host.run(Duration.ofSeconds(2));
        System.out.println("TEXTS4 " + AppHost.texts(host.front()));
        for (standin.server.Store.ChatRecord r : server.messages(me.uid, her.uid)) System.out.println("REC " + r.fromUid + " " + r.kind + " " + r.content);
        AppHost.screenshot(host.front(), new java.io.File("target/j14-1.png"));
    }
}
