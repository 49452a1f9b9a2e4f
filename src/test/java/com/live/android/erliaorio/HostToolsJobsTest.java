/*
 * Runs the host-tools flows of the app end to end under Robolectric against a local server that is
 * new for each test. Each test seeds users and anchor records straight into the server's store,
 * signs a user in through AppHost, then taps and types on the real activities. It checks both what
 * the screen shows (texts, toasts, enabled state) and what the store holds. Seeding and anchor
 * lookups lock on server.store() so they do not interleave with the server's own use of the store.
 * Shared steps such as applicant, startWorkStation, pickWheel and submitIdentity bundle what
 * several tests repeat.
 */
package com.live.android.erliaorio;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.live.android.erliaorio.activity.ChargeSettingActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.me.AuthActivity;
import com.live.android.erliaorio.activity.me.work.BeautySettingActivity;
import com.live.android.erliaorio.activity.me.work.RealNameActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationBaseInfoActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationPhotoSureActivity;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;
import com.live.android.yy.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.server.Anchors;
import standin.server.StandInServer;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L: host ("anchor") tools. */
@RunWith(RobolectricTestRunner.class)
public class HostToolsJobsTest {
    private StandInServer server;
    private AppHost host;
    /**
     * Built over the server's store in setUp; tests read and seed per-user anchor records and the
     * list of started certifications through it.
     */
    private Anchors anchors;

    @Before
    public void setUp() throws Exception {
        // A fresh server, host and anchor view for every test, so no user, session or anchor state
        // carries from one test to the next.
        server = StandInServer.start();
        host = new AppHost(server);
        anchors = Anchors.of(server.store());
    }

    @After
    public void tearDown() {
        // Teardown runs in the reverse order of setUp: the host is closed first, then the server
        // it talks to is stopped.
        host.close();
        server.stop();
    }

    /**
     * The device's media store as far as the camera app needs it: a picture file handed to the
     * camera is registered (MediaStore.scanFile) and its path kept, where the camera then writes.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can read it without the provider instance; each call overwrites it,
         * so l4 reads it right after the camera intent has been started.
         */
        static String lastPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any method name is treated the same way, and arg is taken as the file path.
            lastPath = arg;
            Bundle out = new Bundle();
            // The URI's id is the path's hashCode, so the same path always yields the same URI.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + arg.hashCode()));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No rows are served: queries get null rather than a cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports JPEG, which matches the picture l4 writes to the recorded path.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates below change nothing and report no row.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A female user, signed in, on the main screen. */
    private MainActivity launch(User user) throws InterruptedException {
        // The session is stored before launch so the app goes past sign-in; the call then waits up
        // to ten seconds for MainActivity.
        host.signedIn(user).launch();
        return host.await(MainActivity.class, Duration.ofSeconds(10));
    }

    /** The state shown beside a stage of the work station. */
    private String stageState(String stage) {
        // Texts come in screen order, and the state is the text just after the stage label. For
        // example, [..., "实名认证", "已完成"] gives "已完成". If the label is absent, indexOf is -1 and the
        // first text is returned.
        java.util.List<String> texts = AppHost.texts(host.front());
        return texts.get(texts.indexOf(stage) + 1);
    }

    private User female(String phone) {
        // Every call uses the same nickname and arguments, and only the phone differs.
        // l1_identityChecked makes two accounts this way with two phones.
        return server.createUser(phone, 2, "小红", 0);
    }

    private Anchors.Anchor anchor(User user) {
        // Lock the store so the lookup does not run while it is being changed.
        synchronized (server.store()) {
            return anchors.of(user);
        }
    }

    /** A female user who has done face and real-name verification and set her base info. */
    private User applicant() {
        // Each field set here matches what an earlier stage saves. certifyState 1 is what l1
        // checks after face verification, realName is what l2 saves, and head, about and selfie
        // are what l4 saves. With all of them set, l3 finds the work station ready to submit.
        User her = female("13900003333");
        synchronized (server.store()) {
            her.certifyState = 1;
            her.head = server.getBaseUrl() + "files/head/10001/1.jpg";
            her.about = "喜欢唱歌";
            anchors.of(her).realName = "李红";
            anchors.of(her).selfie = server.getBaseUrl() + "files/check/10001/1.jpg";
        }
        return her;
    }

    private void startWorkStation() throws InterruptedException {
        // Opened directly by intent instead of through a menu, then awaited for up to five
        // seconds.
        host.start(new Intent(host.app, WorkStationActivity.class));
        host.await(WorkStationActivity.class, Duration.ofSeconds(5));
    }

    /** Picks the wheel item at index in the picker shown and confirms it. */
    private void pickWheel(int index) throws InterruptedException {
        ((WheelView) host.view(R.id.wheel_view_1)).setCurrentItem(index);
        // Setting the wheel index alone saves nothing; only the sure tap confirms the choice,
        // which l3 and l6 then expect on the server.
        host.tap(R.id.sure_tv);
    }

    /** Submits the identity number on the verification screen; the server starts a face verification. */
    private void submitIdentity(String number) throws InterruptedException {
        // The caller types the name first. The wait ends once the server has recorded a
        // certification start, and the assertion fails if none arrives within five seconds.
        host.type(R.id.et_code, number);
        host.tap(R.id.login_btn);
        assertTrue(host.runUntil(() -> {
            synchronized (server.store()) {
                return !anchors.certifies.isEmpty();
            }
        }, Duration.ofSeconds(5)));
    }

    /**
     * L1: the guide on the main screen leads to the face verification; the verify SDK answers,
     * the user comes back, the server certifies her and the main screen opens again.
     */
    @Test
    public void l1_faceVerificationCertifies() throws Exception {
        User her = female("13900003333");
        synchronized (server.store()) {
            // One anchor notice is put in the store before launch, after which the main screen is
            // expected to show the "去认证" guide.
            server.store().anchorNotices.put(new JSONObject().put("pic", ""));
        }
        // A front camera at index 0 lets the face check pass; l1_identityChecked adds none, and
        // there the check fails.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Without this package the auth screen refuses to go on, as l1_identityChecked shows.
        host.install("com.eg.android.AlipayGphone");
        // Kept so the test can later tell that a new MainActivity was opened.
        MainActivity first = launch(her);
        assertTrue(host.runUntil(() -> host.onScreen("去认证"), Duration.ofSeconds(5)));
        host.tap(R.id.operation_btn);
        host.await(AuthActivity.class, Duration.ofSeconds(5));
        host.type(R.id.et_phone, "李红");
        submitIdentity("11010519900307002X");
        synchronized (server.store()) {
            // Exactly one certification was started for her submission.
            assertEquals(1, anchors.certifies.size());
        }
        // She comes back from the verify app.
        host.leaveAndReturn();
        // The front must be a different MainActivity than first, so the main screen was opened
        // again rather than only resumed.
        assertTrue(host.runUntil(() -> host.front() instanceof MainActivity && host.front() != first, Duration.ofSeconds(5)));
        assertTrue(ShadowToast.showedToast("认证成功"));
        assertEquals(1, server.user(her.uid).certifyState);
        assertEquals("11010519900307002X", anchor(her).certNo);
    }

    /**
     * L1 rules: Alipay is needed; the identity number must be a woman's, and not verified by another
     * account; a failed face check does not certify.
     */
    @Test
    public void l1_identityChecked() throws Exception {
        User other = female("13900004444");
        synchronized (server.store()) {
            // Another account already holds this number, so when she submits it, it is refused.
            anchors.of(other).certNo = "11010519900307002X";
        }
        User her = female("13900003333");
        launch(her);
        host.start(new Intent(host.app, AuthActivity.class));
        host.type(R.id.et_phone, "李红");
        host.type(R.id.et_code, "110105199003070013");
        host.tap(R.id.login_btn);
        // The install check is met first, even though the fields are filled.
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        host.install("com.eg.android.AlipayGphone");
        host.tap(R.id.login_btn);
        // This number is refused with "性别不符合" once the package is installed.
        assertEquals("性别不符合", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_code, "11010519900307002X");
        host.tap(R.id.login_btn);
        // Unlike the two toasts above, this one is waited for because it does not appear at once.
        assertTrue(host.runUntil(() -> "该身份证已认证过其他账号".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(5)));
        synchronized (server.store()) {
            // None of the three refused submissions started a certification.
            assertTrue(anchors.certifies.isEmpty());
        }
        // With no front camera the face check fails: the server does not certify her.
        submitIdentity("110105199003070020");
        host.leaveAndReturn();
        assertTrue(host.runUntil(() -> "认证失败".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(5)));
        assertEquals(0, server.user(her.uid).certifyState);
    }

    /** L2: the real-name stage asks for name, identity number and phone with its SMS code; a wrong code is refused once. */
    @Test
    public void l2_realNameWithPhoneCode() throws Exception {
        User her = female("13900003333");
        synchronized (server.store()) {
            // Already face-verified, so the work station lists its stages.
            her.certifyState = 1;
        }
        launch(her);
        startWorkStation();
        assertTrue(host.runUntil(() -> host.onScreen("实名认证"), Duration.ofSeconds(5)));
        host.tapText("实名认证");
        host.await(RealNameActivity.class, Duration.ofSeconds(5));
        host.type(R.id.name_et, "李红");
        host.type(R.id.id_et, "11010519900307002X");
        host.type(R.id.phone_et, "13900003333");
        host.tap(R.id.send_btn);
        assertTrue(host.runUntil(() -> server.lastSmsCode("13900003333") != null, Duration.ofSeconds(5)));
        String code = server.lastSmsCode("13900003333");
        // The typed code always differs from the real one: if the server sent 123456, then 654321
        // is typed, otherwise 123456.
        host.type(R.id.verify_code_et, code.equals("123456") ? "654321" : "123456");
        host.tap(R.id.commit_tv);
        assertTrue(host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(5)));
        // The refused code leaves realName empty. The real code is then accepted on retry, so one
        // wrong try does not void it.
        assertEquals("", anchor(her).realName);
        host.type(R.id.verify_code_et, code);
        host.tap(R.id.commit_tv);
        assertTrue(host.runUntil(() -> host.front() instanceof WorkStationActivity, Duration.ofSeconds(5)));
        assertEquals("李红", anchor(her).realName);
        assertEquals("13900003333", anchor(her).phone);
        // The stage label is then followed by "已完成".
        assertTrue(host.runUntil(() -> stageState("实名认证").equals("已完成"), Duration.ofSeconds(5)));
    }

    /** L3: with every stage done the application is handed in and shows as under review. */
    @Test
    public void l3_applicationSubmitted() throws Exception {
        User her = applicant();
        launch(her);
        startWorkStation();
        assertTrue(host.runUntil(() -> host.onScreen("资料已完善，可以提交认证"), Duration.ofSeconds(5)));
        // Submitting is allowed only while the button is enabled, and after submission it stays
        // disabled.
        assertTrue(host.view(R.id.operation_btn).isEnabled());
        host.tap(R.id.operation_btn);
        assertTrue(host.runUntil(() -> host.onScreen("资料审核中"), Duration.ofSeconds(5)));
        assertEquals(Anchors.REVIEWING, anchor(her).status);
        assertFalse(host.view(R.id.operation_btn).isEnabled());
    }

    /** L3: an approved host picks her video price from the prices of her level; the picker reopens on it, the last of them. */
    @Test
    public void l3_approvedHostSetsVideoPrice() throws Exception {
        User her = applicant();
        synchronized (server.store()) {
            anchors.of(her).status = Anchors.APPROVED;
            // Level 2 with price 20; per the test's comment, picking index 2 gives 40, the last
            // price of that level.
            her.anchorLevel = 2;
            her.videoPrice = 20;
        }
        launch(her);
        startWorkStation();
        assertTrue(host.runUntil(() -> host.onScreen("20钻石/分钟"), Duration.ofSeconds(5)));
        host.tap(R.id.price_ll);
        pickWheel(2);
        assertTrue(host.runUntil(() -> host.onScreen("40钻石/分钟"), Duration.ofSeconds(5)));
        assertEquals(40, server.user(her.uid).videoPrice);
        // Reopening and confirming without moving the wheel must keep 40, which shows the picker
        // opens on the current price.
        host.tap(R.id.price_ll);
        host.tap(R.id.sure_tv);
        // One second gives any request sent by the confirm time to reach the server before the
        // check.
        host.run(Duration.ofSeconds(1));
        assertEquals(40, server.user(her.uid).videoPrice);
    }

    /** L4: nickname, about and a selfie taken with the front camera, confirmed and uploaded, are saved. */
    @Test
    public void l4_baseInfoWithSelfie() throws Exception {
        User her = female("13900003333");
        synchronized (server.store()) {
            // The head is set beforehand, so the base info screen has only the selfie left to ask
            // for.
            her.head = server.getBaseUrl() + "files/head/10001/1.jpg";
        }
        // Registered under "media" before launch, so the app's call about its picture file reaches
        // this provider and sets lastPath.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        launch(her);
        startWorkStation();
        assertTrue(host.runUntil(() -> host.onScreen("基本资料"), Duration.ofSeconds(5)));
        host.tapText("基本资料");
        Activity baseInfo = host.await(WorkStationBaseInfoActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("点击自拍"), Duration.ofSeconds(5)));
        host.type(R.id.nick_et, "红红");
        host.type(R.id.about_et, "");
        // With about empty, next stays disabled.
        assertFalse(host.view(R.id.next_btn).isEnabled());
        host.type(R.id.about_et, "喜欢唱歌");
        host.tap(R.id.take_photo_tv);
        // No camera runs here: the test takes the intent the activity started and plays the
        // camera's part.
        ShadowActivity.IntentForResult camera = shadowOf(baseInfo).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The camera's output is written to the path the provider recorded, as a 40x40 JPEG.
        File picture = new File(MediaStoreProvider.lastPath);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes back with no data, so the app has to read the picture from that path.
        shadowOf(baseInfo).receiveResult(camera.intent, Activity.RESULT_OK, null);
        host.await(WorkStationPhotoSureActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.sure_btn);
        // Confirming returns to the same base info instance, whose prompt has changed to "点击重拍".
        assertTrue(host.runUntil(() -> host.front() == baseInfo && host.onScreen("点击重拍"), Duration.ofSeconds(10)));
        host.tap(R.id.next_btn);
        assertTrue(host.runUntil(() -> !anchor(her).selfie.isEmpty(), Duration.ofSeconds(5)));
        assertEquals("红红", server.user(her.uid).name);
        assertEquals("喜欢唱歌", server.user(her.uid).about);
        // The selfie URL is the base URL plus "files/" plus the store key; for example, base +
        // "files/check/10001/1.jpg" gives the key "check/10001/1.jpg". Equal byte counts show that
        // the whole picture was uploaded.
        String key = anchor(her).selfie.substring(server.getBaseUrl().length() + "files/".length());
        assertEquals(picture.length(), server.store().file(key).bytes.length);
    }

    /** L5: the beauty screen opens with the camera allowed, and the preset chosen there is kept. */
    @Test
    public void l5_beautyPresetKept() throws Exception {
        User her = female("13900003333");
        launch(her);
        host.tap(R.id.tab_me);
        host.tap(R.id.ll_beauty_setting);
        // Without the camera permission, the tap does not open the beauty screen.
        assertFalse(host.front() instanceof BeautySettingActivity);
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.tap(R.id.ll_beauty_setting);
        host.await(BeautySettingActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.btn_beauty_2);
        assertTrue(host.view(R.id.btn_beauty_2).isSelected());
        host.tap(R.id.save_btn);
        assertTrue(ShadowToast.showedToast("保存成功"));
        // A new instance has to read the saved preset back, so button 2 is selected again and
        // button 3 is not.
        host.start(new Intent(host.app, BeautySettingActivity.class));
        host.run(Duration.ofMillis(300));
        assertTrue(host.view(R.id.btn_beauty_2).isSelected());
        assertFalse(host.view(R.id.btn_beauty_3).isSelected());
    }

    /** L6: the video price chosen from the server's list is saved on the server and shown. */
    @Test
    public void l6_callPriceSaved() throws Exception {
        User her = female("13900003333");
        synchronized (server.store()) {
            // Level 1; per the assertions below, index 1 of the picker gives 20.
            her.anchorLevel = 1;
        }
        launch(her);
        host.tap(R.id.tab_me);
        host.tap(R.id.ll_money_setting);
        host.await(ChargeSettingActivity.class, Duration.ofSeconds(5));
        // Before any choice is made, the price shows "免费".
        assertEquals("免费", ((TextView) host.view(R.id.tv_video_price)).getText().toString());
        // Half a second lets the screen finish its startup work before the picker is opened.
        host.run(Duration.ofMillis(500));
        host.tap(R.id.ll_video_price);
        pickWheel(1);
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("修改成功"), Duration.ofSeconds(5)));
        assertEquals("20钻", ((TextView) host.view(R.id.tv_video_price)).getText().toString());
        assertEquals(20, server.user(her.uid).videoPrice);
        // Only the video price changes; the voice price stays 0.
        assertEquals(0, server.user(her.uid).voicePrice);
    }
}
