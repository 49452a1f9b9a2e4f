package com.live.android.erliaorio;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.GreetMessageActivity;
import com.live.android.erliaorio.activity.GreetMessageEditActivity;
import com.live.android.erliaorio.activity.GreetMessageSelectActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.discover.EditTextMsgActivity;
import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;
import com.live.android.erliaorio.activity.discover.VoiceSayHiEditActivity;
import com.live.android.yy.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;

import standin.server.Greetings;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E: greeting content (say-hi texts and voices). */
@RunWith(RobolectricTestRunner.class)
public class GreetingJobsTest {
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

    /** E1: the say-hi settings show the text the server holds; choosing it makes text the way to greet. */
    @Test
    public void e1_sayHiSettingsChooseText() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        synchronized (server.store()) {
            Greetings.of(server).book(me).text = "你好，认识一下";
        }
        sayHiSettings(me);
        assertTrue(host.runUntil(() -> host.onScreen("你好，认识一下"), Duration.ofSeconds(5)));
        host.click(R.id.left_select_img);
        assertTrue(host.runUntil(() -> book(me).defaultWay == Greetings.WAY_TEXT, Duration.ofSeconds(5)));
    }

    /** E1: voice can't be the way to greet before one is recorded: the dialog offers the recorder. */
    @Test
    public void e1_voiceWayNeedsRecording() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        sayHiSettings(me);
        host.run(Duration.ofMillis(500));
        host.click(R.id.right_select_img);
        assertTrue(host.onScreen("请先录音后再选择"));
        assertEquals(Greetings.WAY_NONE, book(me).defaultWay);
    }

    /** E1: a say-hi voice recorded in the settings is uploaded and becomes the way to greet. */
    @Test
    public void e1_recordSayHiVoice() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        grantRecording();
        sayHiSettings(me);
        host.run(Duration.ofMillis(500));
        host.click(R.id.edit_voice_msg_empty_img);
        record(2);
        host.click(R.id.right_tv);
        assertTrue(host.runUntil(() -> book(me).defaultWay == Greetings.WAY_VOICE, Duration.ofSeconds(10)));
        assertEquals(2, book(me).voiceSecond);
        assertTrue(server.store().file(book(me).voiceUrl.substring((server.getBaseUrl() + "files/").length())).bytes.length > 44);
        assertTrue(host.runUntil(() -> "2″".equals(((TextView) host.view(R.id.voice_msg_tv)).getText().toString()), Duration.ofSeconds(5)));
    }

    /** E2: a text say-hi written in the editor is saved by the server and shown back in the settings. */
    @Test
    public void e2_editTextSayHi() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        sayHiSettings(me);
        host.run(Duration.ofMillis(500));
        host.click(R.id.edit_text_msg_empty_img);
        host.await(EditTextMsgActivity.class, Duration.ofSeconds(5));
        host.type(R.id.content_edit, "   ");
        assertFalse(host.view(R.id.save_btn).isEnabled());
        host.type(R.id.content_edit, "周末一起看电影吗");
        host.click(R.id.save_btn);
        host.await(SayHiEditMainActivity.class, Duration.ofSeconds(5));
        assertEquals("周末一起看电影吗", book(me).text);
        assertTrue(host.runUntil(() -> "周末一起看电影吗".equals(((TextView) host.view(R.id.text_msg_tv)).getText().toString())
                && book(me).defaultWay == Greetings.WAY_TEXT, Duration.ofSeconds(5)));
    }

    /** E3: a voice greeting recorded in the chat's editor is uploaded and kept under its name. */
    @Test
    public void e3_recordVoiceGreeting() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        server.createUser("13900000002", 1, "大明", 100);
        voiceGreetingEditor(me);
        record(6);
        host.click(R.id.right_tv);
        assertTrue(host.runUntil(() -> host.view(R.id.fl_input).getVisibility() == View.VISIBLE, Duration.ofSeconds(10)));
        host.type(R.id.et_name, "早安问候");
        host.click(R.id.tv_send);
        assertTrue(host.runUntil(() -> book(me).voices.size() == 1, Duration.ofSeconds(5)));
        Greetings.Item voice = book(me).voices.get(0);
        assertEquals("早安问候", voice.name);
        assertEquals(6, voice.second);
        Store.StoredFile file = server.store().file(voice.content.substring((server.getBaseUrl() + "files/").length()));
        assertTrue(file.bytes.length > 44);
    }

    /** E3: a voice greeting shorter than five seconds is not saved. */
    @Test
    public void e3_shortRecordingIsRefused() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        server.createUser("13900000002", 1, "大明", 100);
        voiceGreetingEditor(me);
        record(3);
        host.click(R.id.right_tv);
        assertTrue(toasted("请录制5s以上"));
        host.run(Duration.ofSeconds(1));
        assertEquals(View.GONE, host.view(R.id.fl_input).getVisibility());
    }

    /** E4: the greeting manager of the Me tab adds a text greeting ("常用语"). */
    @Test
    public void e4_addTextGreeting() throws Exception {
        User me = server.createUser("13900000001", 1, "阿强", 100);
        home(me);
        tab(3);
        host.click(R.id.ll_voice_say_hi);
        host.await(GreetMessageActivity.class, Duration.ofSeconds(5));
        host.click(R.id.ll_text_greet);
        host.await(GreetMessageEditActivity.class, Duration.ofSeconds(5));
        host.click(R.id.next_btn);
        assertTrue(toasted("请输入招呼语"));
        host.type(R.id.et_greet, "下班了吗");
        host.click(R.id.next_btn);
        assertTrue(host.runUntil(() -> toasted("添加成功"), Duration.ofSeconds(5)));
        assertEquals("下班了吗", book(me).texts.get(0).content);
    }

    /** E5: the greet dialog's text greeting is chosen from the list; the server keeps the new default. */
    @Test
    public void e5_chooseDefaultTextGreeting() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        server.createUser("13900000002", 1, "大明", 100);
        host.post(me, "api/find/addTextGreeting", new JSONObject().put("content", "嗨，在吗"));
        host.post(me, "api/find/addTextGreeting", new JSONObject().put("content", "今天过得好吗"));
        home(me);
        host.click(R.id.mf_greet);
        assertTrue(host.runUntil(() -> host.onScreen("嗨，在吗"), Duration.ofSeconds(5)));
        host.click(R.id.tv_text_greet);
        host.await(GreetMessageSelectActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("今天过得好吗"), Duration.ofSeconds(5)));
        host.tapText("今天过得好吗");
        host.await(MainActivity.class, Duration.ofSeconds(5));
        assertTrue(book(me).texts.get(1).isDefault);
        assertFalse(book(me).texts.get(0).isDefault);
        assertTrue(host.runUntil(() -> "今天过得好吗".equals(((TextView) host.view(R.id.tv_text_greet)).getText().toString()),
                Duration.ofSeconds(5)));
    }

    /** E6: a voice greeting chosen in the chat's greeting sheet is sent to the other user. */
    @Test
    public void e6_sendVoiceGreetingFromChat() throws Exception {
        User me = server.createUser("13900000001", 2, "小丽", 0);
        User ming = server.createUser("13900000002", 1, "大明", 100);
        String url = server.getBaseUrl() + "files/greet/" + me.uid + "/night.mp3";
        server.store().putFile("greet/" + me.uid + "/night.mp3", new Store.StoredFile(new byte[2048], "audio/mpeg", me.uid, 11));
        host.post(me, "api/find/addVoiceGreetings", new JSONObject().put("name", "晚安").put("content", url).put("second", 6));
        chatWith(me, "大明");
        host.click(R.id.voice_img);
        assertTrue(host.runUntil(() -> inRow("晚安") != null, Duration.ofSeconds(5)));
        tap(inRow("晚安").findViewById(R.id.ll_box));
        host.click(R.id.tv_send);
        assertTrue(host.runUntil(() -> !Greetings.of(server).sent(me, ming).isEmpty(), Duration.ofSeconds(5)));
        assertEquals(url, Greetings.of(server).sent(me, ming).get(0).content);
        // The device's download service fetches the greeting the chat asked for.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) host.app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue(host.runUntil(() -> downloads.getRequestCount() == 1, Duration.ofSeconds(5)));
        ShadowDownloadManager.ShadowRequest download = shadowOf(downloads.getRequest(0));
        try (InputStream in = new URL(download.getUri().toString()).openStream()) {
            Files.copy(in, Paths.get(download.getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
        }
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(host.runUntil(() -> server.messages(me.uid, ming.uid).stream()
                .anyMatch(m -> m.fromUid == me.uid && "APP:VoiceMsg".equals(m.kind)), Duration.ofSeconds(5)));
    }

    // ---- helpers ----

    private Greetings.Book book(User user) {
        synchronized (server.store()) {
            return Greetings.of(server).book(user);
        }
    }

    /** The say-hi settings, opened from the edit button of a man's discover tab. */
    private SayHiEditMainActivity sayHiSettings(User me) throws InterruptedException {
        home(me);
        tab(1);
        host.click(R.id.edit_img);
        return host.await(SayHiEditMainActivity.class, Duration.ofSeconds(5));
    }

    /** A woman's chat with a man of her home page, opened from his card. */
    private FakeConversationActivity chatWith(User me, String name) throws InterruptedException {
        grantRecording();
        home(me);
        // His card on the nearby grid of her home page.
        assertTrue(host.runUntil(() -> inRow(name, R.id.iv_user_head) != null, Duration.ofSeconds(5)));
        tap(inRow(name, R.id.iv_user_head));
        return host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
    }

    /** The voice greeting editor, opened from the chat's greeting sheet, with its recorder up. */
    private void voiceGreetingEditor(User me) throws InterruptedException {
        chatWith(me, "大明");
        host.click(R.id.voice_img);
        host.click(R.id.tv_to_record);
        host.await(VoiceSayHiEditActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("添加语音招呼"), Duration.ofSeconds(5)));
        host.tapText("添加语音招呼");
    }

    /** Records for the given seconds in the recorder dialog on screen. */
    private void record(int seconds) throws InterruptedException {
        host.click(R.id.record_img);
        String shown = String.format("00:%02d", seconds);
        assertTrue(host.runUntil(() -> shown.equals(((TextView) host.view(R.id.title_tv)).getText().toString()), Duration.ofSeconds(10)));
        host.click(R.id.record_img);
    }

    private void grantRecording() {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    private MainActivity home(User me) throws InterruptedException {
        host.signedIn(me).launch();
        return host.await(MainActivity.class, Duration.ofSeconds(10));
    }

    /** Swipes the main screen to the given bottom tab. */
    private void tab(int index) throws InterruptedException {
        ((ViewPager) host.front().findViewById(R.id.pager)).setCurrentItem(index, false);
        host.run(Duration.ofMillis(300));
    }

    /** The first list row (a RecyclerView's child) showing text, or null. */
    private View inRow(String text) {
        return inRow(text, View.NO_ID);
    }

    /** The first list row (a RecyclerView's child) showing text that holds a view with the given id, or null. */
    private View inRow(String text, int id) {
        List<View> windows = AppHost.windows(host.front());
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
            boolean found = row.getParent() instanceof android.support.v7.widget.RecyclerView
                    && (id == View.NO_ID || row.findViewById(id) != null);
            return found ? row : null;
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

    /** Taps the view, then lets the app react. */
    private void tap(View view) throws InterruptedException {
        if (!view.performClick()) {
            throw new AssertionError("nothing takes a tap on " + view);
        }
        host.run(Duration.ofMillis(300));
    }

    private boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }
}
