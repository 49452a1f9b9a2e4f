/*
 * Runs the main screen under Robolectric against a StandInServer started per test: tab layout by
 * gender, unread counts and forced sign-out over the IM service, update offers, the new-user
 * recommendation, daily job and sign-in rewards, the female daily hint and the platform statement.
 * Each test seeds users, and sometimes server store values, then enters the app either already
 * signed in through launchSignedIn or from a new install through toLoginGuide and a real login.
 * Assertions combine screen text (via AppHost, or inside list rows via row and shows) with server
 * records such as balances, messages and ignored versions. imOnAnotherPhone plays a second device
 * by calling the server's HTTP API through host.post.
 */
package com.live.android.erliaorio;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.activity.GeneralWebViewActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.activity.unlogin.IntroduceActivity;
import com.live.android.erliaorio.activity.unlogin.LoginCodeActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.activity.unlogin.LoginPwdActivity;
import com.live.android.erliaorio.activity.unlogin.SelectGenderActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.fragment.ContactFragment;
import com.live.android.erliaorio.fragment.FemaleDiscoverFragment;
import com.live.android.erliaorio.fragment.MainFragment;
import com.live.android.erliaorio.fragment.MaleDiscoverFragment;
import com.live.android.erliaorio.fragment.MeFragment;
import com.live.android.erliaorio.widget.dialog.FemaleDailyTaskDialog;
import com.live.android.yy.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import crypto.codec.digest.hash.text.password.PasswordEncoder;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs C: the main screen and its start-up pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Started anew for each test; tests seed it and read back the account state it keeps.
     */
    private StandInServer server;
    private AppHost host;

    /**
     * The host is built from the server, so the server starts first.
     */
    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
    }

    @After
    public void tearDown() {
        // The host is closed before the server is stopped.
        host.close();
        server.stop();
    }

    /** A returning user launches the app into the main screen. */
    private MainActivity launchSignedIn(User user) throws InterruptedException {
        // Called before launch so that the app starts as this user; the main screen is then
        // awaited for up to five seconds.
        host.signedIn(user);
        host.launch();
        return host.await(MainActivity.class, Duration.ofSeconds(5));
    }

    /** From the launcher of a new install to the login guide, its agreement ticked. */
    private void toLoginGuide() throws InterruptedException {
        host.launch();
        // Gives the launch screen time to show its consent dialog before tv_sure is tapped.
        host.run(Duration.ofMillis(300));
        host.click(R.id.tv_sure);
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
        host.click(R.id.btn_guide_pass);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        // Ticks the guide's agreement box, without which no way of login opens.
        host.view(R.id.cb_agree).performClick();
    }

    private String toast() {
        // String.valueOf turns a missing toast into the string "null", so equals checks and
        // assertEquals get a string.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The list row (a direct child of a RecyclerView) on screen that shows the text. */
    private View row(String text) {
        // Searches from the last window AppHost lists back to the first, so a list in a later
        // window, such as a pop-up's, is found before one in an earlier window.
        List<View> windows = AppHost.windows(host.front());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = row(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        // The failure lists the screen's texts to show what was there instead.
        throw new AssertionError("no row shows " + text + " on " + AppHost.texts(host.front()));
    }

    /**
     * Only direct children of a RecyclerView count as rows: the first child whose subtree shows
     * the text is returned. Otherwise the search descends into every child, so nested lists are
     * found too. A RecyclerView holds only its laid-out items, so a row scrolled out of view is
     * not found.
     */
    private static View row(View view, String text) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True if any TextView in the subtree shows exactly this text; used both to find rows and to
     * check a row's reward label.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Another phone signs in to the account with an SMS code and connects to the IM service with
     * the token the login hands; returns the IM token and session.
     */
    private String[] imOnAnotherPhone(String phone) throws Exception {
        // Requests an SMS code over the API, logs in with the code the server issued, then
        // connects to the IM service with the token the login returned. Returns {token, session}
        // in that order, which c2_imMessageCountsUnread passes to rc/send.
        host.post("api/phone/checkcode", new JSONObject().put("number", phone).put("checkCodeType", 6));
        JSONObject login = host.post("api/user/login", new JSONObject().put("number", phone).put("CheckCode", server.lastSmsCode(phone)));
        String token = login.getJSONObject("rcIMInfo").getString("token");
        String session = host.post("rc/connect", new JSONObject().put("token", token)).getString("session");
        return new String[]{token, session};
    }

    /** C1: a man's main screen: home, male discover, messages and me, the me tab his account. */
    @Test
    public void c1_maleMainHasFourTabs() throws Exception {
        User user = server.createUser("13900011001", 1, "阿杰", 66);
        MainActivity main = launchSignedIn(user);
        ViewPager pager = main.findViewById(R.id.pager);
        // Four pages, checked one by one below against the fragment type at each position.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(pagerItem(pager, 0) instanceof MainFragment);
        assertTrue(pagerItem(pager, 1) instanceof MaleDiscoverFragment);
        assertTrue(pagerItem(pager, 2) instanceof ContactFragment);
        assertTrue(pagerItem(pager, 3) instanceof MeFragment);
        // The tab titles must appear in TAB_TITLES order, as collected from the bottom navigation.
        assertEquals(TAB_TITLES, navTitles(main));
        host.click(R.id.tab_me);
        // The me tab selects pager position 3.
        assertEquals(3, pager.getCurrentItem());
        // The me tab shows the nickname and the server's uid in the form "ID: <uid>".
        assertTrue(host.runUntil(() -> host.onScreen("阿杰") && host.onScreen("ID: " + user.uid), Duration.ofSeconds(5)));
    }

    /** C1: a woman's main screen has the female discover tab. */
    @Test
    public void c1_femaleMainHasFemaleDiscover() throws Exception {
        User user = server.createUser("13900011002", 2, "小芳", 0);
        MainActivity main = launchSignedIn(user);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // For gender 2 the discover page at position 1 is the female one.
        assertTrue(pagerItem(pager, 1) instanceof FemaleDiscoverFragment);
        host.click(R.id.tab_discover);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(TAB_TITLES, navTitles(main));
    }

    /**
     * Order matters: navTitles is compared with this list as a whole.
     */
    private static final List<String> TAB_TITLES = java.util.Arrays.asList("首页", "发现", "消息", "我的");

    /** The titles the bottom tabs show, selected or not. */
    private static List<String> navTitles(MainActivity main) {
        List<String> out = new java.util.ArrayList<>();
        // Collects the texts under the bottom navigation into out.
        AppHost.collect(main.findViewById(R.id.bottom_nav), out);
        return out;
    }

    private static Object pagerItem(ViewPager pager, int position) {
        // Casts the adapter to FragmentPagerAdapter (a different adapter fails with
        // ClassCastException) and asks getItem for the fragment at the position.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** C2: a message from another user over the IM service counts on the messages tab. */
    @Test
    public void c2_imMessageCountsUnread() throws Exception {
        User user = server.createUser("13900012001", 2, "小丽", 0);
        User other = server.createUser("13900012002", 1, "阿伟", 0);
        launchSignedIn(user);
        String[] im = imOnAnotherPhone("13900012002");
        // An IM private text message from other to user; its content is the Base64 of a small JSON
        // body, and sentTime and uId complete the record the service relays.
        JSONObject message = new JSONObject().put("conversationType", "PRIVATE")
                .put("senderUserId", String.valueOf(other.uid)).put("targetId", String.valueOf(user.uid))
                .put("objectName", "RC:TxtMsg")
                .put("content", Base64.getEncoder().encodeToString("{\"content\":\"你好\"}".getBytes(StandardCharsets.UTF_8)))
                .put("sentTime", System.currentTimeMillis()).put("uId", "m1");
        // The service must accept the send (state true) before the app can count it.
        assertTrue(host.post("rc/send", new JSONObject().put("token", im[0]).put("session", im[1]).put("message", message)).getBoolean("state"));
        // The messages tab shows the unread count together with its title, so one message reads as
        // a single string.
        assertTrue(host.runUntil(() -> host.onScreen("消息1"), Duration.ofSeconds(5)));
    }

    /** C2: the account connecting to IM on another phone signs this one out to the login guide. */
    @Test
    public void c2_imKickedOfflineSignsOut() throws Exception {
        User user = server.createUser("13900012003", 2, "小丽", 0);
        launchSignedIn(user);
        // Waits until the service sees this app connected; a second connection before that would
        // have no session to push offline.
        assertTrue(host.runUntil(() -> server.imOnline(user.uid), Duration.ofSeconds(5)));
        // The same account connecting elsewhere makes the service sign this app out.
        imOnAnotherPhone("13900012003");
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        assertEquals("您的账号已在其他设备登录，请重新登录", toast());
    }

    /** C3: a newer published version is offered at start; update downloads it with progress. */
    @Test
    public void c3_newVersionOfferedAndDownloaded() throws Exception {
        User user = server.createUser("13900013001", 2, "小云", 0);
        // A 64 KiB file stored under app/yy-2.apk is what the update's downloadUrl points to.
        server.store().putFile("app/yy-2.apk", new Store.StoredFile(new byte[64 * 1024], "application/vnd.android.package-archive", 0, 0));
        // required 0 makes this update optional, which is what shows the later button used in the
        // next test.
        server.store().version.put("versionCode", 2).put("updateName", "2.0.0").put("required", 0)
                .put("updateInfo", "新增语音速配").put("updateTime", "2024-05-01")
                .put("downloadUrl", server.getBaseUrl() + "files/app/yy-2.apk");
        launchSignedIn(user);
        assertTrue(host.runUntil(() -> host.onScreen("新增语音速配"), Duration.ofSeconds(5)));
        host.click(R.id.btn_update);
        // The download runs against the stored file and the dialog's progress reaches 100%.
        assertTrue(host.runUntil(() -> host.onScreen("已下载100%"), Duration.ofSeconds(5)));
    }

    /** C3: "later" on an optional update tells the server, which stops offering it. */
    @Test
    public void c3_laterIgnoresVersion() throws Exception {
        User user = server.createUser("13900013002", 2, "小云", 0);
        // No file is stored here; this test never downloads.
        server.store().version.put("versionCode", 2).put("updateName", "2.0.0").put("required", 0)
                .put("updateInfo", "新增语音速配").put("downloadUrl", server.getBaseUrl() + "files/app/yy-2.apk");
        launchSignedIn(user);
        assertTrue(host.runUntil(() -> host.onScreen("新增语音速配"), Duration.ofSeconds(5)));
        host.click(R.id.later_tv);
        // Tapping later records version 2 as ignored on the server.
        assertTrue(host.runUntil(() -> user.ignoredVersion == 2, Duration.ofSeconds(5)));
        // The offer closes and is not shown again.
        assertFalse(host.onScreen("新增语音速配"));
    }

    /**
     * C4: a man who just signed up sees the new-user welcome and the recommended women; greeting
     * them sends each a message.
     */
    @Test
    public void c4_newUserSeesRecommendationAndGreets() throws Exception {
        User first = server.createUser("13900014001", 2, "小花", 0);
        User second = server.createUser("13900014002", 2, "小草", 0);
        // With a welcome image set, the server offers the new-user recommendation.
        server.store().newUserImage = server.getBaseUrl() + "files/welcome.png";
        toLoginGuide();
        host.click(R.id.tv_other_login);
        host.await(LoginCodeActivity.class, Duration.ofSeconds(5));
        host.type(R.id.et_phone, "13900014003");
        host.click(R.id.tv_code);
        assertTrue(host.runUntil(() -> server.lastSmsCode("13900014003") != null, Duration.ofSeconds(5)));
        host.type(R.id.et_code, server.lastSmsCode("13900014003"));
        host.click(R.id.login_btn);
        host.await(SelectGenderActivity.class, Duration.ofSeconds(5));
        // Taps next without picking a gender; the recommendation of women expected below is the
        // one a man gets.
        host.click(R.id.next_btn);
        host.await(MainActivity.class, Duration.ofSeconds(8));
        assertTrue(host.runUntil(() -> host.onScreen("在线女神推荐") && host.onScreen("小花") && host.onScreen("小草"), Duration.ofSeconds(5)));
        host.view(R.id.img);
        host.click(R.id.operation_btn);
        User me = server.userByPhone("13900014003");
        // Each recommended woman received a message from the new account.
        assertTrue(host.runUntil(() -> !server.messages(me.uid, first.uid).isEmpty()
                && !server.messages(me.uid, second.uid).isEmpty(), Duration.ofSeconds(5)));
    }

    /**
     * C5: the daily jobs: a finished job's reward is claimed into the balance; an unfinished one
     * leads to the screen that does it.
     */
    @Test
    public void c5_dailyJobClaimedAndStarted() throws Exception {
        User user = server.createUser("13900015001", 1, "阿飞", 20);
        // A stored head makes the upload-head job count as done, so its reward is ready to claim.
        user.head = server.getBaseUrl() + "files/head/15001.png";
        launchSignedIn(user);
        assertTrue(host.runUntil(() -> host.onScreen("每日任务"), Duration.ofSeconds(5)));
        host.click(R.id.iv_daily_job);
        assertTrue(host.runUntil(() -> host.onScreen("上传头像"), Duration.ofSeconds(5)));
        // The row's label shows the reward as claimable before the tap.
        assertTrue(shows(row("上传头像"), "可领取10钻"));
        // The row's iv_progress control claims a finished job.
        row("上传头像").findViewById(R.id.iv_progress).performClick();
        assertTrue(host.runUntil(() -> shows(row("上传头像"), "已领取10钻"), Duration.ofSeconds(5)));
        // The 10-jewel reward is added to the seeded balance: 20 + 10 = 30.
        assertEquals(30, user.jewel);
        assertEquals("领取奖励成功", toast());

        // An unfinished job's control opens the screen that does the job; for the signature job
        // that is the profile editor.
        row("填写个性签名").findViewById(R.id.iv_progress).performClick();
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
    }

    /**
     * C5: a verified woman is shown the server's daily task hint at start, once the me tab has
     * refreshed her account (here on the way back from her profile editor); a tap closes it.
     */
    @Test
    public void c5_femaleDailyHint() throws Exception {
        User user = server.createUser("13900015002", 2, "小琳", 0);
        // authenticate 1 marks her as verified, which the hint requires.
        user.authenticate = 1;
        // The image the hint shows.
        server.store().everydayTaskHint = server.getBaseUrl() + "files/hint/daily.png";
        launchSignedIn(user);
        host.click(R.id.tab_me);
        // Opening the profile editor and coming back makes the me tab refresh her account, which
        // stores authenticate on the device.
        host.click(R.id.tv_complete_user_info);
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(2));
        host.click(R.id.left_img);
        // Polls until the refreshed value reaches shared preferences.
        assertTrue(host.runUntil(() -> UserInfoSharedPreference.getUserInfoInt(host.app, "authenticate", 0) == 1, Duration.ofSeconds(5)));
        // Relaunches so the start-up checks run again with authenticate now stored.
        host.launch();
        MainActivity main = host.await(MainActivity.class, Duration.ofSeconds(5));
        // The hint is a dialog fragment: it must be attached and its dialog showing.
        assertTrue(host.runUntil(() -> hint(main) != null && hint(main).getDialog().isShowing(), Duration.ofSeconds(5)));
        host.click(R.id.iv_task_list);
        // Tapping the hint's task list removes the fragment, so hint returns null.
        assertTrue(hint(main) == null);
    }

    /**
     * Scans the fragments attached to the activity's support FragmentManager; returns null when no
     * hint is attached.
     */
    private static FemaleDailyTaskDialog hint(MainActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FemaleDailyTaskDialog) {
                return (FemaleDailyTaskDialog) fragment;
            }
        }
        return null;
    }

    /** C6: a man signs in for the day from the daily pop-up; the reward reaches his balance. */
    @Test
    public void c6_dailySignIn() throws Exception {
        User user = server.createUser("13900016001", 1, "阿东", 0);
        launchSignedIn(user);
        // For a man the daily sign-in pop-up opens on its own at start; day 1 is the first row.
        assertTrue(host.runUntil(() -> host.onScreen("第1天"), Duration.ofSeconds(5)));
        assertTrue(shows(row("第1天"), "可领取5钻"));
        row("第1天").findViewById(R.id.iv_progress).performClick();
        assertTrue(host.runUntil(() -> shows(row("第1天"), "已领取5钻"), Duration.ofSeconds(5)));
        // Starting from a balance of 0, the day-1 reward of 5 leaves 5.
        assertEquals(5, user.jewel);
        // The server records today's date among his sign-in days.
        assertTrue(user.signInDays.contains(Store.today()));
        // A second claim on the same day is refused with the toast saying he has already signed in
        // today.
        row("第1天").findViewById(R.id.iv_progress).performClick();
        assertTrue(host.runUntil(() -> "今日已签到".equals(toast()), Duration.ofSeconds(2)));
    }

    /**
     * C7: after a login, opening the messages tab shows the platform statement with the server's
     * notices; confirming opens the statement page.
     */
    @Test
    public void c7_platformStatementAfterLogin() throws Exception {
        User user = server.createUser("13900017001", 2, "小月", 0);
        // Seeded in PasswordEncoder form so the password login below matches.
        user.pwd = PasswordEncoder.encode("moon2024");
        toLoginGuide();
        host.click(R.id.login_pwd);
        host.await(LoginPwdActivity.class, Duration.ofSeconds(2));
        // The password screen has its own agreement box to tick.
        host.view(R.id.cb_agree).performClick();
        host.type(R.id.et_phone, "13900017001");
        host.type(R.id.et_pwd, "moon2024");
        host.click(R.id.login_btn);
        host.await(MainActivity.class, Duration.ofSeconds(5));
        // The statement appears when the messages tab opens after a login, carrying the server's
        // notices.
        host.click(R.id.tab_message);
        assertTrue(host.runUntil(() -> host.onScreen("平台严禁涉黄、涉赌、涉诈等违法内容")
                && host.onScreen("请勿向陌生人转账或透露个人信息"), Duration.ofSeconds(5)));
        // Confirming opens the statement page in the general web view activity.
        host.click(R.id.tv_confirm);
        host.await(GeneralWebViewActivity.class, Duration.ofSeconds(2));
        assertTrue(host.onScreen("平台声明"));
    }
}
