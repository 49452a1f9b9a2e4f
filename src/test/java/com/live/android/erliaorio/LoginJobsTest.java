/*
 * Drives the app's sign-in and registration screens end to end under Robolectric against a
 * StandInServer started for each test, checking both what the UI shows (front activity, latest
 * toast, view text) and what the server recorded (users, SMS codes, encoded passwords, gender,
 * inviter). Each test builds a server and an AppHost in setUp and releases them in tearDown.
 * Eleven of the twelve tests begin with toLoginGuide, which walks consent and introduction and
 * ticks the agreement box. signUpWithCode continues from the guide through the SMS-code screen to
 * gender selection. The private finders walk the front window's view tree for tap targets that
 * have no id.
 */
package com.live.android.erliaorio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.me.EditAboutNameActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.activity.unlogin.IntroduceActivity;
import com.live.android.erliaorio.activity.unlogin.LoginCodeActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.activity.unlogin.LoginPwdActivity;
import com.live.android.erliaorio.activity.unlogin.RegisterResetPasswordActivity;
import com.live.android.erliaorio.activity.unlogin.SelectGenderActivity;
import com.live.android.erliaorio.activity.unlogin.WelcomeActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.image.CropAndSendImg;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.wxapi.WXEntryActivity;
import com.live.android.yy.R;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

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
import standin.server.StandInServer;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B: login and registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Started anew in setUp; tests read its users and issued SMS codes directly to check what the
     * app sent.
     */
    private StandInServer server;
    /**
     * Every screen action, wait and launch in these tests goes through this host, which is built
     * on the server.
     */
    private AppHost host;

    /**
     * The server must exist before AppHost, which takes it as its constructor argument.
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

    /** From the launcher of a new install: consent, introduction, then the login guide. */
    private void toLoginGuide() throws InterruptedException {
        host.launch();
        // Gives the launch screen time to show its consent dialog before tv_sure is tapped.
        host.run(Duration.ofMillis(500));
        host.click(R.id.tv_sure);
        // Each await waits up to the given time for that activity to come to the front.
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
        host.click(R.id.btn_guide_pass);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
        // The channel's agreement box starts unticked: the user ticks it.
        host.view(R.id.cb_agree).performClick();
    }

    /** Taps the view on screen that shows the text (a button without an id). */
    private void clickText(String text) throws InterruptedException {
        // Searches from the decor view, so anything in the front activity's window can match.
        View found = withText(host.front().getWindow().getDecorView(), text);
        // Fails both when no view shows the text and when performClick returns false (no click
        // listener), listing the screen's texts to help locate the mismatch.
        if (found == null || !found.performClick()) {
            throw new AssertionError("nothing to tap shows " + text + " on " + AppHost.texts(host.front()));
        }
        // Lets the work the click started run for 300 ms before the caller goes on.
        host.run(Duration.ofMillis(300));
    }

    /**
     * Depth-first, parent before children, in child order; the first exact match wins, so with two
     * views showing the same text the earlier one in the tree is returned. contentEquals compares
     * characters, so a styled CharSequence still matches its plain text. Returns null when nothing
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same walk as withText but matches by class, subclasses included through isInstance; b2 uses
     * it to reach the first CheckBox on the carrier's page.
     */
    private static View withType(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * String.valueOf turns a missing toast (null) into the string "null", so assertEquals reports
     * a readable mismatch instead of comparing with null.
     */
    private String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** From the login guide: a new number signs in with its SMS code and reaches the gender step. */
    private void signUpWithCode(String phone) throws InterruptedException {
        // The other-login entry opens the SMS-code login.
        host.click(R.id.tv_other_login);
        host.await(LoginCodeActivity.class, Duration.ofSeconds(5));
        host.type(R.id.et_phone, phone);
        host.click(R.id.tv_code);
        // The code is sent asynchronously, so this polls the server until it has recorded a code
        // for the number, failing after five seconds.
        assertTrue(host.runUntil(() -> server.lastSmsCode(phone) != null, Duration.ofSeconds(5)));
        // Types the code the server actually issued, so the test never depends on how codes are
        // chosen.
        host.type(R.id.et_code, server.lastSmsCode(phone));
        host.click(R.id.login_btn);
        // A number with no account lands on gender selection after signing in.
        host.await(SelectGenderActivity.class, Duration.ofSeconds(5));
    }

    /** B4: a new phone number signs up with the SMS code the server sent, then chooses a gender. */
    @Test
    public void b4_phoneCodeLoginCreatesAccount() throws Exception {
        toLoginGuide();
        signUpWithCode("13900001111");
        // The account exists as soon as the code login succeeds, before any gender is chosen.
        User user = server.userByPhone("13900001111");
        assertNotNull(user);
        // ask is still set here; b7 shows it cleared once the gender step is submitted.
        assertTrue(user.ask);
    }

    /**
     * B1: the login guide reports the first install once; without the agreement ticked no way
     * of login opens.
     */
    @Test
    public void b1_guideReportsInstallAndNeedsAgreement() throws Exception {
        toLoginGuide();
        // The default -1 keeps an absent key apart from the value 1; the report is asynchronous,
        // so this polls.
        assertTrue(host.runUntil(() -> Integer.valueOf(1).equals(
                SharedPreferencesUtil.getData(host.app, "FIRST_INSTALL", -1)), Duration.ofSeconds(5)));
        // toLoginGuide already ticked the box, so this click unticks it.
        host.view(R.id.cb_agree).performClick();
        // Both ways of login refuse while unticked, each with its own toast.
        host.click(R.id.login_pwd);
        assertEquals("请勾选同意下方用户协议和隐私协议", toast());
        host.click(R.id.tv_other_login);
        assertEquals("请点击同意用户协议", toast());
        // Neither refused press left the guide.
        assertTrue(host.front() instanceof LoginGuideActivity);
        host.view(R.id.cb_agree).performClick();
        host.click(R.id.login_pwd);
        // With the box ticked again, the password login opens.
        host.await(LoginPwdActivity.class, Duration.ofSeconds(2));
    }

    /** B2: one-click login with the phone's own number creates the account and asks its gender. */
    @Test
    public void b2_oneClickLoginWithPhoneNumber() throws Exception {
        // Set before launch and cleared in finally so later tests in the same JVM do not see it;
        // the masked number asserted below is built from this value.
        System.setProperty("standin.phone.number", "13900002468");
        try {
            toLoginGuide();
            host.click(R.id.tv_one_key_login);
            // The carrier page masks the middle: the first three and last four digits stay, so the
            // number ending 2468 shows as 139****2468.
            assertTrue(host.runUntil(() -> AppHost.texts(host.front()).contains("139****2468"), Duration.ofSeconds(5)));
            // The carrier's terms on its page are ticked too.
            withType(host.front().getWindow().getDecorView(), CheckBox.class).performClick();
            // The sign-in button here has no id, so it is found by its label.
            clickText("免密登录");
            host.await(SelectGenderActivity.class, Duration.ofSeconds(5));
            assertTrue(server.userByPhone("13900002468").ask);
        } finally {
            System.clearProperty("standin.phone.number");
        }
    }

    /** B3: WeChat login on a phone without WeChat goes nowhere and asks the server nothing. */
    @Test
    public void b3_weChatLoginWithoutWeChat() throws Exception {
        // Makes Robolectric throw ActivityNotFoundException for intents that no installed activity
        // handles, as a phone without WeChat would.
        shadowOf(host.app).checkActivities(true);
        toLoginGuide();
        host.click(R.id.iv_wechat_login);
        // Gives any asynchronous login attempt a full second to appear before checking that none
        // did.
        host.run(Duration.ofSeconds(1));
        assertTrue(host.front() instanceof LoginGuideActivity);
        // No request reached the server, so no user exists.
        assertTrue(server.store().users().isEmpty());
    }

    /** B3, N3: WeChat answers the application id's wxapi entry; the alias hands it to the app's WXEntryActivity. */
    @Test
    public void b3_weChatAnswerReachesEntryActivity() throws Exception {
        // Builds the share reply WeChat sends back: an OK SendMessageToWX.Resp written into the
        // bundle that MMessageActV2 delivers to targetPkgName.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send returns true when it started the activity.
        assertTrue(MMessageActV2.send(host.app, args));
        // Robolectric records the started intent instead of launching it; this reads that record.
        Intent answer = shadowOf(host.app).getNextStartedActivity();
        // The SDK addresses the wxapi entry under the application id, which differs from the Java
        // package of WXEntryActivity.
        assertEquals("com.live.android.yy.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        // The manifest entry for that name must be an alias whose targetActivity is the app's
        // WXEntryActivity, or the reply would have nowhere to land.
        ActivityInfo entry = host.app.getPackageManager().getActivityInfo(answer.getComponent(), 0);
        assertEquals(WXEntryActivity.class.getName(), entry.targetActivity);
        // Starts the alias's target class with the recorded intent's extras, so the entry handles
        // the same response bundle.
        Activity reached = host.start(new Intent(answer).setClassName(host.app, entry.targetActivity));
        // The entry shows the share-success toast for ERR_OK and finishes itself.
        assertEquals("分享成功", toast());
        assertTrue(reached.isFinishing());
    }

    /** B4: an empty or short number gets no code; a wrong code signs nobody in. */
    @Test
    public void b4_phoneAndCodeChecks() throws Exception {
        toLoginGuide();
        host.click(R.id.tv_other_login);
        host.await(LoginCodeActivity.class, Duration.ofSeconds(5));
        // An empty number is refused before any request.
        host.click(R.id.tv_code);
        assertEquals("请输入手机号码", toast());
        // A seven-digit number is refused as malformed, and the server never issues it a code.
        host.type(R.id.et_phone, "1390000");
        host.click(R.id.tv_code);
        assertEquals("请输入正确的手机号码", toast());
        assertNull(server.lastSmsCode("1390000"));

        host.type(R.id.et_phone, "13900001112");
        host.click(R.id.tv_code);
        assertTrue(host.runUntil(() -> server.lastSmsCode("13900001112") != null, Duration.ofSeconds(5)));
        String code = server.lastSmsCode("13900001112");
        // Chooses a code certain to differ from the issued one: if the server sent 123456 the test
        // types 654321, otherwise 123456.
        host.type(R.id.et_code, code.equals("123456") ? "654321" : "123456");
        host.click(R.id.login_btn);
        // The wrong-code answer comes from the server, so the toast is polled for.
        assertTrue(host.runUntil(() -> "验证码错误".equals(toast()), Duration.ofSeconds(5)));
        assertTrue(host.front() instanceof LoginCodeActivity);
        // A failed code check creates no account.
        assertNull(server.userByPhone("13900001112"));
    }

    /** B5: a password account signs in with its number and password into the main screen. */
    @Test
    public void b5_passwordLoginEntersMain() throws Exception {
        // createUser takes the phone, the gender (1 man, 2 woman, as b7 and b8 show), the name and
        // the starting jewel balance.
        User user = server.createUser("13900003579", 1, "老王", 0);
        // The server keeps passwords in PasswordEncoder form, so the seeded value must be encoded
        // the same way.
        user.pwd = PasswordEncoder.encode("pass1234");
        toLoginGuide();
        host.click(R.id.login_pwd);
        host.await(LoginPwdActivity.class, Duration.ofSeconds(2));
        // The password screen has its own agreement box, which must be ticked as well.
        host.view(R.id.cb_agree).performClick();
        host.type(R.id.et_phone, "13900003579");
        // A wrong password first gets the server's account-or-password error, and the screen stays
        // open for a second try.
        host.type(R.id.et_pwd, "pass9999");
        host.click(R.id.login_btn);
        assertTrue(host.runUntil(() -> "账号或密码错误".equals(toast()), Duration.ofSeconds(5)));
        host.type(R.id.et_pwd, "pass1234");
        host.click(R.id.login_btn);
        host.await(MainActivity.class, Duration.ofSeconds(5));
        // The uid the app saved equals the server's; the default 0 would mean nothing was saved.
        assertEquals(user.uid, UserInfoSharedPreference.getUserInfoLong(host.app, "uid", 0L));
    }

    /** B6: register a new number with a code and password; the server keeps the password. */
    @Test
    public void b6_registerWithPassword() throws Exception {
        toLoginGuide();
        host.click(R.id.login_pwd);
        host.await(LoginPwdActivity.class, Duration.ofSeconds(2));
        host.click(R.id.tv_register);
        host.await(RegisterResetPasswordActivity.class, Duration.ofSeconds(2));
        // One activity serves both registration and reset; its title tells which mode it opened
        // in.
        assertEquals("注册", ((TextView) host.view(R.id.tv_title)).getText().toString());
        host.type(R.id.et_phone, "13900004680");
        host.click(R.id.tv_code);
        assertTrue(host.runUntil(() -> server.lastSmsCode("13900004680") != null, Duration.ofSeconds(5)));
        host.type(R.id.et_code, server.lastSmsCode("13900004680"));
        host.type(R.id.et_pwd, "12345");
        host.click(R.id.login_btn);
        // Asserted without polling, so the length check (6 to 20 characters) happens on the device
        // before any request; five characters fail it.
        assertEquals("请输入6至20位数密码", toast());
        host.type(R.id.et_pwd, "mypass66");
        host.click(R.id.login_btn);
        host.await(SelectGenderActivity.class, Duration.ofSeconds(5));
        // The server stores the encoded form, equal to encoding the plain password again.
        assertEquals(PasswordEncoder.encode("mypass66"), server.userByPhone("13900004680").pwd);
    }

    /** B6: a forgotten password is replaced after an SMS code; a number without account gets none. */
    @Test
    public void b6_resetPassword() throws Exception {
        User user = server.createUser("13900004681", 1, "老李", 0);
        user.pwd = PasswordEncoder.encode("oldpass1");
        toLoginGuide();
        host.click(R.id.login_pwd);
        host.await(LoginPwdActivity.class, Duration.ofSeconds(2));
        host.click(R.id.tv_reset_pwd);
        // Kept so the test can later see it finish after a successful reset.
        RegisterResetPasswordActivity reset = host.await(RegisterResetPasswordActivity.class, Duration.ofSeconds(2));
        assertEquals("重置密码", ((TextView) host.view(R.id.tv_title)).getText().toString());
        host.type(R.id.et_phone, "13900004689");
        host.click(R.id.tv_code);
        // A number with no account gets the not-registered answer from the server and no code.
        assertTrue(host.runUntil(() -> "该手机号未注册".equals(toast()), Duration.ofSeconds(5)));
        host.type(R.id.et_phone, "13900004681");
        host.click(R.id.tv_code);
        assertTrue(host.runUntil(() -> server.lastSmsCode("13900004681") != null, Duration.ofSeconds(5)));
        host.type(R.id.et_code, server.lastSmsCode("13900004681"));
        host.type(R.id.et_pwd, "newpass2");
        host.click(R.id.login_btn);
        // A successful reset finishes the screen instead of opening another one.
        assertTrue(host.runUntil(reset::isFinishing, Duration.ofSeconds(5)));
        // The server updates the same User object it was seeded with.
        assertEquals(PasswordEncoder.encode("newpass2"), user.pwd);
    }

    /** B7: a new user picks female and enters an inviter's code; the server keeps both. */
    @Test
    public void b7_chooseGenderWithInviteCode() throws Exception {
        User inviter = server.createUser("13900005791", 1, "邀请人", 0);
        toLoginGuide();
        signUpWithCode("13900005792");
        host.click(R.id.female_img);
        // An invite code that matches no user is refused by the server and the screen stays.
        host.type(R.id.invite_et, "999");
        host.click(R.id.next_btn);
        assertTrue(host.runUntil(() -> "邀请码不存在".equals(toast()), Duration.ofSeconds(5)));
        // The inviter's real code is accepted.
        host.type(R.id.invite_et, String.valueOf(inviter.inviteCode));
        host.click(R.id.next_btn);
        // Women go on to the profile editor; b8 shows men going straight to the welcome screen.
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        User user = server.userByPhone("13900005792");
        assertEquals(2, user.gender);
        assertEquals(inviter.uid, user.invitedBy);
        // Choosing a gender clears ask, which stayed set after the code sign-up.
        assertFalse(user.ask);
    }

    /**
     * B8: a new woman completes her profile at sign-up: name, about, birthday and a photo from the
     * gallery, uploaded as her head; only then does 下一步 lead through the welcome screen into
     * the main screen, and the server holds what she entered.
     */
    @Test
    public void b8_femaleCompletesProfileThenWelcome() throws Exception {
        toLoginGuide();
        signUpWithCode("13900008643");
        host.click(R.id.female_img);
        host.click(R.id.next_btn);
        UserInfoEditActivity edit = host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        // The title bar's next button stays disabled until the whole profile, photo included, is
        // filled in.
        assertFalse(host.view(R.id.title_right_tv).isEnabled());
        editText(R.id.nick_ll, "小桃");
        editText(R.id.about_ll, "喜欢旅行");
        host.click(R.id.birthday_ll);
        // Confirms the birthday picker without changing it; the value it shows then is what the
        // server receives.
        host.click(R.id.sure_tv);
        // Name, about and birthday alone still leave next disabled; the head photo is also
        // required.
        assertFalse(host.view(R.id.title_right_tv).isEnabled());

        // Storage permissions are granted so the photo picker is not held up by a permission
        // request.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.click(R.id.head_ll);
        // The second row of the photo source list starts the gallery request that is answered
        // below with request code 1001.
        shadowOf((ListView) host.view(R.id.lv_content)).performItemClick(1);
        host.run(Duration.ofMillis(300));
        // A real 64×64 PNG in the cache directory gives the cropper an actual file behind the
        // returned URI.
        File photo = new File(host.app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery (another app) hands the picture back.
        shadowOf(edit).receiveResult(startedForResult(edit, 1001), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.await(CropAndSendImg.class, Duration.ofSeconds(2));
        // Sending the crop uploads the image and returns to the editor.
        host.click(R.id.cropimg_btn_send);
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        // The upload is asynchronous; next turns enabled only once it has finished.
        assertTrue(host.runUntil(() -> host.view(R.id.title_right_tv).isEnabled(), Duration.ofSeconds(5)));

        host.click(R.id.title_right_tv);
        host.await(WelcomeActivity.class, Duration.ofSeconds(2));
        // The welcome text for a woman differs from the one b8_maleWelcomeThenMain expects.
        assertTrue(AppHost.texts(host.front()).contains("正在将你推荐给帅哥"));
        host.await(MainActivity.class, Duration.ofSeconds(5));
        User user = server.userByPhone("13900008643");
        assertEquals("小桃", user.name);
        assertEquals("喜欢旅行", user.about);
        assertEquals("1990-01-01", user.birthday);
        // The uploaded head is served from the server's files/head/ path.
        assertTrue(user.head.startsWith(server.getBaseUrl() + "files/head/"));
    }

    /** Edits a name or about line of the profile editor on its own screen. */
    private void editText(int row, String text) throws InterruptedException {
        // Name and about are edited on a separate screen that writes into nick_et and returns to
        // the editor through next_btn.
        host.click(row);
        host.await(EditAboutNameActivity.class, Duration.ofSeconds(2));
        host.type(R.id.nick_et, text);
        host.click(R.id.next_btn);
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
    }

    /** The request the activity started for a result with the given code (the gallery). */
    private static Intent startedForResult(Activity activity, int requestCode) {
        // Takes recorded start-for-result intents in order, dropping those with other request
        // codes, until one matches; the dropped ones are gone for later calls. With no match it
        // fails, listing the request code it looked for.
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && started.requestCode != requestCode);
        if (started == null) {
            throw new AssertionError("nothing started for result " + requestCode);
        }
        return started.intent;
    }

    /** B8: a new man goes from his gender through the welcome screen into the main screen. */
    @Test
    public void b8_maleWelcomeThenMain() throws Exception {
        toLoginGuide();
        signUpWithCode("13900008642");
        // Men skip the profile editor and go from gender straight to the welcome screen.
        host.click(R.id.male_img);
        host.click(R.id.next_btn);
        host.await(WelcomeActivity.class, Duration.ofSeconds(5));
        assertTrue(AppHost.texts(host.front()).contains("正在为你推荐在线女神"));
        host.await(MainActivity.class, Duration.ofSeconds(5));
        // The server holds gender 1 for the man.
        assertEquals(1, server.userByPhone("13900008642").gender);
    }
}
