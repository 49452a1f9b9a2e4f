package com.live.android.erliaorio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.live.android.erliaorio.activity.CommShareActivity;
import com.live.android.erliaorio.activity.GeneralWebViewActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.WebActivity;
import com.live.android.erliaorio.activity.me.WithdrawMainActivity;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.yy.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import standin.server.StandInServer;
import standin.server.User;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs N: web pages and sharing. */
@RunWith(RobolectricTestRunner.class)
public class WebShareJobsTest {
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

    /** The first WebView inside the view. */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A link of the app's own scheme, as the H5 pages write them: hualove:// + base64(JSON). */
    private static String appLink(JSONObject target) {
        return "hualove://" + Base64.getEncoder().encodeToString(target.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The female user's invite page, opened from the share reward row of the Me tab. */
    private GeneralWebViewActivity openInvitePage(User her) throws InterruptedException {
        host.signedIn(her).launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        host.tap(R.id.tab_me);
        host.tap(R.id.share_reward_ll);
        return host.await(GeneralWebViewActivity.class, Duration.ofSeconds(5));
    }

    /** Follows a link the user taps on the page, as the WebView hands it to the page's client. */
    private void followLink(Activity page, String url) throws InterruptedException {
        WebView view = webView(page.getWindow().getDecorView());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        host.run(Duration.ofMillis(300));
    }

    /** The share page the invite page links to (deep link 1 with share code "invite"), with its share menu. */
    private GeneralWebViewActivity openSharePage(User her) throws Exception {
        GeneralWebViewActivity invite = openInvitePage(her);
        followLink(invite, appLink(new JSONObject().put("target", 1).put("title", "邀请好友")
                .put("url", server.getBaseUrl() + "h5/invite?code=" + her.inviteCode).put("shareCode", "invite")));
        assertTrue(host.runUntil(() -> host.front() != invite && host.view(R.id.right_img).isShown(), Duration.ofSeconds(5)));
        return (GeneralWebViewActivity) host.front();
    }

    /** N1: the H5 page loads the server's page; its app link opens the share page whose menu offers the four ways. */
    @Test
    public void n1_h5PageWithShareMenu() throws Exception {
        User her = server.createUser("13900003333", 2, "小红", 0);
        GeneralWebViewActivity invite = openInvitePage(her);
        assertEquals("分享有奖", host.text(R.id.title_tv));
        assertEquals(server.getBaseUrl() + "h5/invite?code=" + her.inviteCode,
                shadowOf(webView(invite.getWindow().getDecorView())).getLastLoadedUrl());
        assertFalse(host.view(R.id.right_img).isShown());
        openSharePage(her);
        assertEquals("邀请好友", host.text(R.id.title_tv));
        host.tap(R.id.right_img);
        assertTrue(AppHost.texts(host.front()).containsAll(java.util.Arrays.asList("微信", "朋友圈", "QQ", "QQ空间")));
    }

    /** N1 rules: an http link stays in the page, another scheme goes to the system, an unknown share code shows no menu. */
    @Test
    public void n1_linksRoutedByScheme() throws Exception {
        User her = server.createUser("13900003333", 2, "小红", 0);
        GeneralWebViewActivity invite = openInvitePage(her);
        followLink(invite, server.getBaseUrl() + "h5/invite?code=1");
        assertEquals(server.getBaseUrl() + "h5/invite?code=1", shadowOf(webView(invite.getWindow().getDecorView())).getLastLoadedUrl());
        WebView view = webView(invite.getWindow().getDecorView());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mqqwpa://im/chat?uin=1");
        Intent outside = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("mqqwpa://im/chat?uin=1", outside.getDataString());
        followLink(invite, appLink(new JSONObject().put("target", 1).put("title", "活动")
                .put("url", server.getBaseUrl() + "h5/invite?code=1").put("shareCode", "nothing")));
        assertTrue(host.runUntil(() -> host.front() != invite, Duration.ofSeconds(5)));
        host.run(Duration.ofMillis(500));
        assertEquals("活动", host.text(R.id.title_tv));
        assertFalse(host.view(R.id.right_img).isShown());
    }

    /** N2: the plain web page shows the withdraw page and closes when the page returns to the withdraw home. */
    @Test
    public void n2_plainWebPage() throws Exception {
        User her = server.createUser("13900003333", 2, "小红", 0);
        synchronized (server.store()) {
            Wallet.of(server.store()).certifications.put(her.uid, new JSONObject().put("name", "李红")
                    .put("identity", "11010519900307002X").put("number", "13900003333"));
        }
        host.signedIn(her).launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        host.tap(R.id.tab_me);
        host.tap(R.id.income_ll);
        host.await(WithdrawMainActivity.class, Duration.ofSeconds(5));
        host.run(Duration.ofMillis(500));
        host.tap(R.id.operation_btn_1);
        WebActivity web = host.await(WebActivity.class, Duration.ofSeconds(5));
        WebView view = webView(host.view(R.id.fl_container));
        assertNotNull(view);
        String apply = server.getBaseUrl() + "withdraw/index.html?uid=" + her.uid + "&loginKey=" + her.loginKey + "#/apply";
        assertEquals(apply, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, apply);
        assertFalse(web.isFinishing());
        String page;
        try (InputStream in = new URL(apply).openConnection(Proxy.NO_PROXY).getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // A device's WebView titles the page from its <title>; Robolectric's gives the address.
        String title = page.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        WebView titled = new WebView(web) {
            @Override
            public String getTitle() {
                return title;
            }
        };
        shadowOf(view).getWebViewClient().onPageFinished(titled, apply);
        assertEquals("提现", host.text(R.id.title_tv));
        shadowOf(view).getWebViewClient().onPageFinished(view, server.getBaseUrl() + "withdraw/index.html#/");
        assertTrue(web.isFinishing());
    }

    /** N3: without WeChat the share says so and closes; without QQ nothing is shared; no share is reported to the server. */
    @Test
    public void n3_shareWithoutWeChatOrQq() throws Exception {
        User her = server.createUser("13900003333", 2, "小红", 0);
        openSharePage(her);
        host.tap(R.id.right_img);
        Activity page = host.front();
        host.tap(R.id.weixin_tv);
        assertTrue(host.runUntil(() -> "你还没有安装微信客户端，请安装微信后再分享。".equals(ShadowToast.getTextOfLatestToast()),
                Duration.ofSeconds(5)));
        // The share screen has closed: the share page is in front again.
        assertTrue(host.runUntil(() -> host.front() == page, Duration.ofSeconds(5)));
        assertEquals("invite", AppConfigSharedPreferences.getAppInfoString(host.app, "current_share_code", ""));
        assertEquals(server.getBaseUrl() + "h5/invite?code=" + her.inviteCode,
                AppConfigSharedPreferences.getAppInfoString(host.app, "current_share_link", ""));

        host.tap(R.id.right_img);
        host.tap(R.id.qq_tv);
        CommShareActivity qq = host.await(CommShareActivity.class, Duration.ofSeconds(5));
        host.run(Duration.ofMillis(500));
        assertFalse(ShadowToast.showedToast("分享成功"));
        assertEquals(0, server.user(her.uid).jewel);
        synchronized (server.store()) {
            assertTrue(Wallet.of(server.store()).bills.isEmpty());
        }
        assertFalse(qq.isFinishing());
    }
}
