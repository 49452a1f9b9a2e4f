/*
 * Robolectric tests that drive the app's settings and account screens against a StandInServer and
 * check both what the screen shows and what the server now holds. Each test gets a fresh server
 * and an AppHost bound to it from setUp. Each test writes its users straight into the server's
 * store, signs one in, and walks the screens by tapping view ids. It then asserts on texts, toasts
 * and server fields, waiting with await or runUntil under fixed timeouts. toMe and toSettings give
 * the common entry paths, and requestCode ties the send button to the SMS code the server records.
 */
package com.live.android.erliaorio;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.ContactUsActivity;
import com.live.android.erliaorio.activity.LogOffActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.WebActivity;
import com.live.android.erliaorio.activity.me.AboutActivity;
import com.live.android.erliaorio.activity.me.AccountSafeActivity;
import com.live.android.erliaorio.activity.me.BindPhoneActivity;
import com.live.android.erliaorio.activity.me.FeedBackActivity;
import com.live.android.erliaorio.activity.me.KefuActivity;
import com.live.android.erliaorio.activity.me.NotifySettingActivity;
import com.live.android.erliaorio.activity.me.SettingActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.yy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import crypto.codec.digest.hash.text.password.PasswordEncoder;
import standin.server.Feedbacks;
import standin.server.StandInServer;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M: settings and account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Recreated for every test in setUp, so users, codes and sessions never carry over between
     * tests.
     */
    private StandInServer server;
    /**
     * Built on the same server instance, so requests the app makes under test reach the store the
     * assertions read.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Must run before the AppHost is built, because the host is constructed from this server.
        server = StandInServer.start();
        host = new AppHost(server);
    }

    @After
    public void tearDown() {
        // The host is closed before the server is stopped.
        host.close();
        server.stop();
    }

    /** A returning user on the Me tab. */
    private MainActivity toMe(User user) throws InterruptedException {
        // signedIn prepares the session of the given user before launch, so the app opens straight
        // on MainActivity rather than a login screen; up to ten seconds are allowed for that first
        // screen.
        host.signedIn(user).launch();
        MainActivity main = host.await(MainActivity.class, Duration.ofSeconds(10));
        // The returned MainActivity may no longer be the front activity once later taps open other
        // screens.
        host.tap(R.id.tab_me);
        return main;
    }

    /** A returning user on the settings menu. */
    private SettingActivity toSettings(User user) throws InterruptedException {
        // Builds on toMe, so the same sign-in and Me-tab path is taken before the settings row is
        // tapped.
        toMe(user);
        host.tap(R.id.setting_ll);
        return host.await(SettingActivity.class, Duration.ofSeconds(5));
    }

    /** Flips a switch with a tap of the finger. */
    private void flip(int id) throws InterruptedException {
        // The view must be visible, or the assertion fails before any touch is sent.
        View view = host.view(id);
        assertTrue(view.isShown());
        // Both events share one down time, and the up comes 50 ms after it, so the pair reads as a
        // single tap at point (5, 5) inside the view rather than a long press.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // The 300 ms run after the up event gives the switch's listener time to act and send its
        // request before the caller starts polling the server.
        host.run(Duration.ofMillis(300));
    }

    private boolean toasted(String text) {
        // Only the most recent toast is compared, so an earlier toast with the same text does not
        // count once another has been shown.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Asks for an SMS code to the phone typed in and returns it once the server has sent it. */
    private String requestCode(String phone) throws InterruptedException {
        // The code held before the tap is kept so that a code left by an earlier request is not
        // mistaken for the new one.
        String before = server.lastSmsCode(phone);
        host.tap(R.id.send_btn);
        // Waits until the server has a code for that phone that is non-null and differs from the
        // previous one; if none arrives within five seconds the test fails here.
        assertTrue(host.runUntil(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before),
                Duration.ofSeconds(5)));
        return server.lastSmsCode(phone);
    }

    private static String wrong(String code) {
        // Always returns a six-digit code unequal to the given one: "111111" maps to "222222", and
        // any other code maps to "111111".
        return code.equals("111111") ? "222222" : "111111";
    }

    /** M1: the menu shows the account as protected by its phone; the contact row is for female users only. */
    @Test
    public void m1_settingsMenu() throws Exception {
        // The last argument is the starting balance, as the wallet tests show; the phone given
        // here is what the safety screen must later display.
        User user = server.createUser("13900002222", 1, "小明", 0);
        toSettings(user);
        assertEquals("设置", host.text(R.id.title_tv));
        assertEquals("已保护", host.text(R.id.account_safe_tv));
        // The contact row exists in the layout but must not be shown for this user.
        assertFalse(host.view(R.id.contact_us_ll).isShown());
        host.tap(R.id.account_safe_ll);
        host.await(AccountSafeActivity.class, Duration.ofSeconds(5));
        assertEquals("13900002222", host.text(R.id.phone_num_tv));
    }

    /** M2: an account without a phone binds one with its SMS code and a password; the menu then shows it protected. */
    @Test
    public void m2_bindPhoneWithPassword() throws Exception {
        // An empty phone string gives an account with no bound phone, which the menu must show as
        // unprotected.
        User user = server.createUser("", 1, "小明", 0);
        toSettings(user);
        assertEquals("未保护", host.text(R.id.account_safe_tv));
        host.tap(R.id.account_safe_ll);
        host.await(AccountSafeActivity.class, Duration.ofSeconds(5));
        assertEquals("去绑定手机", host.text(R.id.change_phone_btn));
        host.tap(R.id.change_phone_btn);
        host.await(BindPhoneActivity.class, Duration.ofSeconds(5));
        host.type(R.id.phone_et, "13900005555");
        // The code is requested only after the phone is typed, because requestCode reads the code
        // the server sent to that exact number.
        String code = requestCode("13900005555");
        host.type(R.id.verify_code_et, code);
        host.type(R.id.psw_et, "secret88");
        host.tap(R.id.next_btn);
        // Success is judged by the bind screen closing back to AccountSafeActivity; the server
        // fields are checked only after that.
        assertTrue(host.runUntil(() -> host.front() instanceof AccountSafeActivity, Duration.ofSeconds(5)));
        assertEquals("13900005555", server.user(user.uid).number);
        // The stored password is compared as an encoded value, so this holds only because
        // PasswordEncoder.encode gives the same output for the same input.
        assertEquals(PasswordEncoder.encode("secret88"), server.user(user.uid).pwd);
        // The safety screen shows the new phone once it reloads, so the text is polled rather than
        // read at once.
        assertTrue(host.runUntil(() -> "13900005555".equals(host.text(R.id.phone_num_tv)), Duration.ofSeconds(5)));
    }

    /** M2: the password changes with the SMS code; a short password and a wrong code are refused, the old password no longer holds. */
    @Test
    public void m2_changePassword() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        // Server state is written under the store's monitor, the same lock the test takes for
        // every direct read or write of the store.
        synchronized (server.store()) {
            user.pwd = PasswordEncoder.encode("oldpass1");
        }
        toMe(user);
        host.tap(R.id.pwd_setting_ll);
        host.await(AccountSafeActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.change_pwd_btn);
        host.await(BindPhoneActivity.class, Duration.ofSeconds(5));
        assertEquals("修改密码", host.text(R.id.title_tv));
        host.type(R.id.phone_et, "13900002222");
        String code = requestCode("13900002222");
        // A five-character password is refused at once with a toast and no wait, so the check
        // happens before any request is sent.
        host.type(R.id.psw_et, "12345");
        host.type(R.id.verify_code_et, code);
        host.tap(R.id.next_btn);
        assertTrue(toasted("请输入6-20位密码"));
        host.type(R.id.psw_et, "newpass1");
        // The second attempt has a valid password but a code that can never match, so the refusal
        // must come from the server, and the stored password must still be the old one.
        host.type(R.id.verify_code_et, wrong(code));
        host.tap(R.id.next_btn);
        assertTrue(host.runUntil(() -> toasted("验证码错误"), Duration.ofSeconds(5)));
        assertEquals(PasswordEncoder.encode("oldpass1"), server.user(user.uid).pwd);
        host.type(R.id.verify_code_et, code);
        host.tap(R.id.next_btn);
        assertTrue(host.runUntil(() -> host.front() instanceof AccountSafeActivity, Duration.ofSeconds(5)));
        assertEquals(PasswordEncoder.encode("newpass1"), server.user(user.uid).pwd);
        assertNotEquals(PasswordEncoder.encode("oldpass1"), server.user(user.uid).pwd);
        // The session the reset started is the one the app keeps.
        assertEquals(server.user(user.uid).loginKey, UserInfoSharedPreference.getUserInfoString(host.app, "loginKey", ""));
    }

    /** M2: the account moves to a new phone with that phone's code; a phone of another account is refused. */
    @Test
    public void m2_changePhone() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        // A second account already owns the target phone, so asking for a code to that number must
        // be refused with the bound-elsewhere toast and no code.
        server.createUser("13900006666", 2, "小红", 0);
        toMe(user);
        host.tap(R.id.pwd_setting_ll);
        host.await(AccountSafeActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.change_phone_btn);
        host.await(BindPhoneActivity.class, Duration.ofSeconds(5));
        assertEquals("更换手机号", host.text(R.id.title_tv));
        host.type(R.id.phone_et, "13900006666");
        host.tap(R.id.send_btn);
        assertTrue(host.runUntil(() -> toasted("该手机号已被其他账号绑定"), Duration.ofSeconds(5)));
        host.type(R.id.phone_et, "13900007777");
        // The code is fetched for the new phone, not the old one, so the move proves the new
        // number's code is the one checked.
        host.type(R.id.verify_code_et, requestCode("13900007777"));
        host.tap(R.id.next_btn);
        assertTrue(host.runUntil(() -> host.front() instanceof AccountSafeActivity, Duration.ofSeconds(5)));
        assertEquals("13900007777", server.user(user.uid).number);
        // After the move, no user is found by the old phone, so that number is free for another
        // account.
        assertNull(server.userByPhone("13900002222"));
    }

    /** M3: the sound and vibrate switches of new-message notices are kept by the server. */
    @Test
    public void m3_notifySettingsSaved() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        toSettings(user);
        host.tap(R.id.message_notify_ll);
        host.await(NotifySettingActivity.class, Duration.ofSeconds(5));
        // Flipping the sound switch must clear informVoice alone; informShake is asserted still at
        // 1, so both start on.
        flip(R.id.voice_ss);
        assertTrue(host.runUntil(() -> server.user(user.uid).informVoice == 0, Duration.ofSeconds(5)));
        assertEquals(1, server.user(user.uid).informShake);
        // The second flip is checked the same way: informShake drops to 0 while informVoice keeps
        // the 0 set by the first flip.
        flip(R.id.vibrate_ss);
        assertTrue(host.runUntil(() -> server.user(user.uid).informShake == 0, Duration.ofSeconds(5)));
        assertEquals(0, server.user(user.uid).informVoice);
    }

    /** M4: feedback text, contact and a screenshot picked from the gallery and uploaded reach the server. */
    @Test
    public void m4_feedbackWithScreenshot() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        toSettings(user);
        host.tap(R.id.feed_back_ll);
        Activity feedback = host.await(FeedBackActivity.class, Duration.ofSeconds(5));
        // Content of spaces alone must leave the save button disabled, so blank input counts as
        // empty.
        host.type(R.id.content_edit, "   ");
        assertFalse(host.view(R.id.save_btn).isEnabled());
        host.type(R.id.content_edit, "视频时看不到对方");
        host.type(R.id.contact_edit, "QQ 10086");
        // Storage permissions are granted first so the photo tap goes straight to the picker and
        // does not stop at a permission request.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.view(R.id.user_photo_img).performClick();
        host.run(Duration.ofMillis(300));
        // The picker's intent is taken from the activity's started-for-result record, and its
        // result is fed back later with receiveResult.
        ShadowActivity.IntentForResult gallery = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File screenshot = new File(host.app.getCacheDir(), "screenshot.jpg");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // Writes a real 40 by 40 JPEG at quality 90 into the cache directory, so the app has a
            // readable image to load and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(feedback).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot)));
        // The delete icon appears once a picture is attached, which is the sign the picked file
        // was taken in.
        assertTrue(host.runUntil(() -> host.view(R.id.delete_img).isShown(), Duration.ofSeconds(10)));
        host.tap(R.id.save_btn);
        assertTrue(host.runUntil(() -> host.onScreen("提交成功！感谢您的反馈，\n客服会在24小时内处理问题。"), Duration.ofSeconds(5)));
        synchronized (server.store()) {
            // The first feedback entry is read, so the store is expected to hold no feedback
            // before this test.
            Feedbacks.Entry entry = Feedbacks.of(server.store()).entries.get(0);
            assertEquals("视频时看不到对方", entry.suggestion);
            assertEquals("QQ 10086", entry.contact);
            assertEquals(1, entry.pictures.size());
            // Picture URLs have the form base URL plus "files/" plus a key; cutting that prefix
            // leaves the key of the stored file.
            String key = entry.pictures.get(0).substring((server.getBaseUrl() + "files/").length());
            // Equal byte counts show that the stored file is the size of the screenshot written
            // above.
            assertEquals(screenshot.length(), server.store().file(key).bytes.length);
        }
    }

    /** M5: the about screen says whether the server has a newer version and shows its notes. */
    @Test
    public void m5_aboutAndVersion() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        toSettings(user);
        host.tap(R.id.about_ll);
        host.await(AboutActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> "已是最新版本".equals(host.text(R.id.version_dec_tv)), Duration.ofSeconds(5)));
        host.tap(R.id.version_ll);
        assertTrue(toasted("已经是最新版本"));
        // The about screen is closed before the version is changed, so the next open loads the
        // version info again.
        host.front().finish();
        synchronized (server.store()) {
            // A versionCode of 999 is set so the server's version is taken as newer, and
            // updateInfo carries the notes the dialog must show.
            server.store().version.put("versionCode", 999).put("updateName", "2.0.0")
                    .put("downloadUrl", server.getBaseUrl() + "files/app.apk").put("updateInfo", "修复了视频卡顿").put("required", 0);
        }
        // The 200 ms run lets the closing of the about screen finish before the settings row is
        // tapped again.
        host.run(Duration.ofMillis(200));
        host.tap(R.id.about_ll);
        host.await(AboutActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> "有新的版本".equals(host.text(R.id.version_dec_tv)), Duration.ofSeconds(5)));
        host.tap(R.id.version_ll);
        assertTrue(host.onScreen("修复了视频卡顿"));
    }

    /** M6: customer service (questions, then the service page), the help centre and the contact to copy. */
    @Test
    public void m6_helpAndContact() throws Exception {
        User her = server.createUser("13900003333", 2, "小红", 0);
        synchronized (server.store()) {
            // The service URL is put into the system config before launch, so the app already has
            // it when the service screen opens its link.
            server.store().systemConfig.put("waiterUrl", server.getBaseUrl() + "h5/kefu");
        }
        toMe(her);
        // The service row of the Me tab is polled, since it appears only after the screen has
        // loaded for this user.
        assertTrue(host.runUntil(() -> host.view(R.id.kefu_ll).isShown(), Duration.ofSeconds(5)));
        host.tap(R.id.kefu_ll);
        host.await(KefuActivity.class, Duration.ofSeconds(5));
        ListView questions = (ListView) host.view(R.id.list_view);
        // Clicks the second question by position; the child view, position and id are all 1, so
        // the second row must be laid out.
        questions.performItemClick(questions.getChildAt(1), 1, 1);
        host.run(Duration.ofMillis(200));
        // The answer text is matched by its start because it may continue past the part the test
        // knows.
        assertTrue(AppHost.texts(host.front()).stream().anyMatch(t -> t.startsWith("您可以在<我的>页面点击右上方")));
        host.tap(R.id.iv_link_kefu);
        WebActivity web = host.await(WebActivity.class, Duration.ofSeconds(5));
        assertEquals(server.getBaseUrl() + "h5/kefu", web.getIntent().getStringExtra("URL"));
        web.finish();
        host.front().finish();
        host.tap(R.id.setting_ll);
        host.await(SettingActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.ll_help_center);
        // The help centre opens AgreeActivity with a TYPE extra of 2; -1 is the default read when
        // the extra is missing.
        assertEquals(2, host.await(AgreeActivity.class, Duration.ofSeconds(5)).getIntent().getIntExtra("TYPE", -1));
        // Closing the help screen returns to the settings menu, whose contact row is then checked.
        host.front().finish();
        // This build (the YY app) hides the contact row; the screen opens by its own intent.
        assertFalse(host.view(R.id.contact_us_ll).isShown());
        host.start(new Intent(host.app, ContactUsActivity.class));
        host.tap(R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the shown contact with its label prefix removed.
        assertEquals(host.text(R.id.tv_contact).replace("QQ：", ""), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** M7: logging out ends the session on the server and leaves the app at the login guide. */
    @Test
    public void m7_logout() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        toSettings(user);
        host.tap(R.id.logout_btn);
        // Tapping logout only opens a confirm dialog; the session is ended only after btn_dialog2
        // is tapped.
        assertTrue(host.onScreen("确定退出当前账号？"));
        host.tap(R.id.btn_dialog2);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        // The server's session is gone once the user's login key is empty; the stored uid falling
        // back to the default 0 shows the app cleared its own copy.
        assertTrue(host.runUntil(() -> server.user(user.uid).loginKey.isEmpty(), Duration.ofSeconds(5)));
        assertEquals(0L, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
    }

    /** M8: the account is deleted only after the notice is agreed to and confirmed; its phone is free again. */
    @Test
    public void m8_deleteAccount() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        toSettings(user);
        host.tap(R.id.ll_logoff);
        host.await(LogOffActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.iv_next);
        // Tapping next before the agreement box is ticked must only show the toast and go no
        // further.
        assertTrue(toasted("请勾选同意账号通知事项"));
        host.view(R.id.cb_agree).performClick();
        host.tap(R.id.iv_next);
        // tv_sure is the last confirm; only after it is the account removed and the app sent to
        // the login guide.
        host.tap(R.id.tv_sure);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        assertNull(server.user(user.uid));
        // Looking the phone up returns no user, so the number can be bound again.
        assertNull(server.userByPhone("13900002222"));
        assertEquals(0L, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
    }
}
