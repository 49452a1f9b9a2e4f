package com.live.android.erliaorio;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.SplashActivity;
import com.live.android.erliaorio.activity.unlogin.IntroduceActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.activity.unlogin.LoginPwdActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import crypto.codec.digest.hash.text.password.PasswordEncoder;
import com.live.android.yy.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A: launch and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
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

    /** From the launcher of a new install: consent, introduction, then the login guide. */
    private void toLoginGuide() throws InterruptedException {
        host.launch();
        host.run(Duration.ofMillis(300));
        host.click(R.id.tv_sure);
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
        host.click(R.id.btn_guide_pass);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
    }

    /** Another phone signs in to the account through the server's SMS code login. */
    private void signInOnAnotherPhone(String phone) throws Exception {
        host.post("api/phone/checkcode", new JSONObject().put("number", phone).put("checkCodeType", 6));
        host.post("api/user/login", new JSONObject().put("number", phone).put("CheckCode", server.lastSmsCode(phone)));
    }

    private boolean shown(int id) {
        return host.view(id).isShown();
    }

    /**
     * A1: a returning user passes the session check into the main screen, which caches the
     * server's splash advert; the next launch shows it with its countdown, and skip enters main.
     */
    @Test
    public void a1_returningUserSeesCachedAdvertThenMain() throws Exception {
        User user = server.createUser("13900005555", 2, "小雨", 0);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        server.store().putFile("ad/spring.png", new Store.StoredFile(png.toByteArray(), "image/png", 0, 0));
        server.store().bootImages.put(new org.json.JSONObject()
                .put("imgUrl", server.getBaseUrl() + "files/ad/spring.png").put("jumpUrl", ""));
        host.signedIn(user);

        host.launch();
        assertFalse(shown(R.id.btn_count_down));
        host.await(MainActivity.class, Duration.ofSeconds(5));

        host.launch();
        assertTrue(shown(R.id.btn_count_down));
        TextView countDown = (TextView) host.view(R.id.btn_count_down);
        assertEquals("5 | 跳过", countDown.getText().toString());
        assertTrue(host.runUntil(() -> countDown.getText().toString().equals("4 | 跳过"), Duration.ofSeconds(2)));
        assertTrue(host.front() instanceof SplashActivity);
        host.click(R.id.btn_count_down);
        host.await(MainActivity.class, Duration.ofSeconds(2));
    }

    /** A1: a stored session the server no longer holds is signed out with the server's text. */
    @Test
    public void a1_expiredSessionSignsOut() throws Exception {
        User user = server.createUser("13900005556", 1, "阿明", 0);
        host.signedIn(user);
        server.store().endSession(user);

        host.launch();
        assertTrue(host.runUntil(() -> host.front() == null, Duration.ofSeconds(5)));
        assertEquals(0L, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("登录"));
    }

    /** A2: the consent dialog opens each agreement page; agreeing goes on to the introduction. */
    @Test
    public void a2_consentOpensAgreementsThenAgreeContinues() throws Exception {
        host.launch();
        host.run(Duration.ofMillis(300));
        host.click(R.id.tv_user_agree);
        AgreeActivity agreement = host.await(AgreeActivity.class, Duration.ofSeconds(2));
        assertEquals("用户协议", ((TextView) host.view(R.id.tv_title)).getText().toString());
        String userUrl = shadowOf((WebView) host.view(R.id.webview)).getLastLoadedUrl();
        host.click(R.id.iv_back);
        assertTrue(agreement.isFinishing());

        host.click(R.id.tv_privacy_agree);
        host.await(AgreeActivity.class, Duration.ofSeconds(2));
        assertEquals("隐私政策", ((TextView) host.view(R.id.tv_title)).getText().toString());
        String privacyUrl = shadowOf((WebView) host.view(R.id.webview)).getLastLoadedUrl();
        assertEquals(AgreeActivity.getUserAgreementUrl(), userUrl);
        assertEquals(AgreeActivity.getPrivacyPolicyUrl(), privacyUrl);
        host.click(R.id.iv_back);

        host.click(R.id.tv_sure);
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
    }

    /** A2: refusing the consent closes the app without going on. */
    @Test
    public void a2_refusingConsentCloses() throws Exception {
        host.launch();
        host.run(Duration.ofMillis(300));
        host.click(R.id.tv_quit);
        host.run(Duration.ofSeconds(3));
        assertNull(host.front());
    }

    /**
     * A3: the first launch shows three introduction pages (skip on the first two, enter on the
     * last) and leads to the login guide; a later launch goes straight to the login guide.
     */
    @Test
    public void a3_introductionOnFirstLaunchOnly() throws Exception {
        host.launch();
        host.run(Duration.ofMillis(300));
        host.click(R.id.tv_sure);
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
        ViewPager pager = (ViewPager) host.view(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(shown(R.id.btn_guide_pass));
        assertFalse(shown(R.id.enter_img));
        pager.setCurrentItem(2);
        host.run(Duration.ofMillis(200));
        assertFalse(shown(R.id.btn_guide_pass));
        host.click(R.id.enter_img);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(2));

        host.launch();
        host.run(Duration.ofMillis(300));
        host.click(R.id.tv_sure);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
    }

    /** A4: a ban with an end (120) signs out at launch and the login guide shows the ban. */
    @Test
    public void a4_bannedUntilDateSeesBanOnLoginGuide() throws Exception {
        User user = server.createUser("13900005557", 1, "阿亮", 0);
        host.signedIn(user);
        server.ban(user, "账号封禁7天", "发布违规内容", "2099-01-01 00:00", "如有疑问请联系客服");

        host.launch();
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(host.front()).containsAll(java.util.Arrays.asList(
                "账号封禁7天", String.valueOf(user.uid), "发布违规内容", "2099-01-01 00:00", "如有疑问请联系客服")));
        assertEquals(0L, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
    }

    /** A4: a ban without end (144) keeps the splash with the forbid dialog until quit. */
    @Test
    public void a4_bannedForGoodSeesForbidDialogThenQuits() throws Exception {
        User user = server.createUser("13900005558", 1, "阿亮", 0);
        host.signedIn(user);
        server.ban(user, "永久封禁", "多次违规", "", "");

        host.launch();
        host.run(Duration.ofSeconds(1));
        assertTrue(host.front() instanceof SplashActivity);
        assertTrue(AppHost.texts(host.front()).contains("账号已被封禁"));
        host.click(R.id.tv_quit);
        assertNull(host.front());
        assertEquals(0L, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
    }

    /** A4: a banned account's password login is refused with the ban on screen. */
    @Test
    public void a4_bannedPasswordLoginShowsBan() throws Exception {
        User user = server.createUser("13900005559", 1, "阿亮", 0);
        user.pwd = PasswordEncoder.encode("secret88");
        server.ban(user, "账号封禁3天", "骚扰他人", "2099-02-02 00:00", "");
        toLoginGuide();
        host.view(R.id.cb_agree).performClick();
        host.click(R.id.login_pwd);
        host.await(LoginPwdActivity.class, Duration.ofSeconds(2));
        host.type(R.id.et_phone, "13900005559");
        host.type(R.id.et_pwd, "secret88");
        ((android.widget.CheckBox) host.view(R.id.cb_agree)).setChecked(true);
        host.click(R.id.login_btn);
        assertTrue(host.runUntil(() -> AppHost.texts(host.front()).contains("骚扰他人"), Duration.ofSeconds(5)));
        assertTrue(host.front() instanceof LoginPwdActivity);
    }

    /**
     * A4: the account signs in on another phone; the server tells this phone's MQTT client to
     * leave, and the app signs out to the login guide with the notice.
     */
    @Test
    public void a4_signedInElsewhereIsSignedOut() throws Exception {
        User user = server.createUser("13900005560", 2, "小雪", 0);
        host.signedIn(user);
        host.launch();
        host.await(MainActivity.class, Duration.ofSeconds(5));
        // The client subscribes its topics right after connecting; the kick comes on its sys topic.
        assertTrue(host.runUntil(() -> server.broker().isSubscribed("im/server/unicast/" + user.uid + "/sys/2"),
                Duration.ofSeconds(5)));

        signInOnAnotherPhone("13900005560");
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(host.front()).contains("你的帐号已在另外一台手机登录，请确认是否为本人操作。如非本人操作请尽快登录修改密码。"));
        assertEquals(0L, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
    }
}
