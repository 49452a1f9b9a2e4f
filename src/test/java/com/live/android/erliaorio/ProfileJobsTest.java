/*
 * Robolectric tests drive the app's profile, follow, Me tab, invite, report and blacklist screens
 * through AppHost, against a StandInServer running in the same process. They check both the text
 * on screen and the server's User objects and stores. setUp builds a fresh server, host and two
 * users who follow each other for every test, and tearDown closes the host before stopping the
 * server. Navigation helpers chain: herProfile calls meTab(me), opens the following list, then
 * taps her row. shown, find and tap search every window of the front activity, so popups and
 * dialogs are reachable. Reflection reaches private fields and a non-public constructor where the
 * app exposes no hook.
 */
package com.live.android.erliaorio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.GeneralWebViewActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.me.BrowseImgActivity;
import com.live.android.erliaorio.activity.me.EditAboutNameActivity;
import com.live.android.erliaorio.activity.me.SelectJobTypeActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.image.CropAndSendImg;
import com.live.android.erliaorio.activity.me.BlackListActivity;
import com.live.android.erliaorio.activity.me.FansFollowActivity;
import com.live.android.erliaorio.activity.me.SettingActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.activity.me.UserGiftListActivity;
import com.live.android.yy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import standin.server.GiftLedger;
import standin.server.ReportApi;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs H: profiles, the social graph, the Me tab, invites, reports and the blacklist. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
    /**
     * Started anew in every setUp; tests read and change its User objects directly to arrange data
     * and to check what the app sent.
     */
    private StandInServer server;
    /**
     * Signs users in, launches and finds activities, clicks views by id, and advances the main
     * looper for a given time.
     */
    private AppHost host;
    /**
     * Created with gender 1 and signed in for most tests; per the test comments, 1 is a man and 2
     * a woman.
     */
    private User me;
    private User her;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
        // Per h7, the last argument is shown as the diamond count on the user's own Me tab; her 50
        // is asserted there.
        me = server.createUser("13900002222", 1, "小明", 100);
        her = server.createUser("13900003333", 2, "小红", 50);
        her.about = "爱旅行";
        her.job = "设计师";
        her.salary = "1-2万";
        // The mutual follow fixes the counts later tests expect: me has 1 following and her as a
        // fan, and her fans count is 1.
        me.follows.add(her.uid);
        her.follows.add(me.uid);
    }

    @After
    public void tearDown() {
        // Runs in reverse of setUp, so the app side shuts down while the server it talks to is
        // still up.
        host.close();
        server.stop();
    }

    /** The signed-in user's Me tab, reached from the launcher. */
    private MainActivity meTab(User user) throws InterruptedException {
        // Sign-in must be set before launch so that the launcher goes to MainActivity rather than
        // to a login flow.
        host.signedIn(user);
        host.launch();
        MainActivity main = host.await(MainActivity.class, Duration.ofSeconds(8));
        // The 500 ms run afterwards lets the tab's requests return before callers read its views.
        main.showMeTab();
        host.run(Duration.ofMillis(500));
        return main;
    }

    /** Her profile, opened from my following list on the Me tab. */
    private UserDetailActivity herProfile() throws InterruptedException {
        meTab(me);
        // follow_ll opens FansFollowActivity; her row is there because setUp made me follow her.
        host.click(R.id.follow_ll);
        host.await(FansFollowActivity.class, Duration.ofSeconds(5));
        // tap throws if the text is not on screen, so the list's load must finish first.
        assertTrue(host.runUntil(() -> shown("小红") != null, Duration.ofSeconds(5)));
        tap("小红");
        UserDetailActivity detail = host.await(UserDetailActivity.class, Duration.ofSeconds(5));
        // Her about text comes only from the server's profile data, so seeing it means the profile
        // has loaded, not just its layout.
        assertTrue(host.runUntil(() -> texts().contains("爱旅行"), Duration.ofSeconds(5)));
        return detail;
    }

    private List<String> texts() {
        return AppHost.texts(host.front());
    }

    /** The last shown text view on screen (any window of the front activity) with this text. */
    private View shown(String text) {
        // Keeps the last match rather than the first, so a view in a later window, such as a popup
        // above the activity, wins over one with the same text beneath it.
        View found = null;
        for (View window : AppHost.windows(host.front())) {
            View view = find(window, text);
            if (view != null) {
                found = view;
            }
        }
        return found;
    }

    private static View find(View view, String text) {
        // A view that is not shown is skipped along with its whole subtree, so hidden pages and
        // collapsed rows never match.
        if (!view.isShown()) {
            return null;
        }
        // String.valueOf turns a null text into "null", so a TextView with no text never equals an
        // ordinary label.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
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

    /** Taps the text as a user would: the row of a list it sits in, else the nearest clickable view. */
    private void tap(String text) throws InterruptedException {
        // The error lists the front activity and all its texts, to show what was on screen
        // instead.
        View view = shown(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + host.front().getClass().getSimpleName() + " " + texts());
        }
        // Climbs ancestors until the parent is no longer a View, which is the window root.
        while (view.getParent() instanceof View) {
            // Rows of an AdapterView react through the list's item listener, not their own click
            // listener, so the row's position is found and an item click is sent as a real tap
            // would.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                host.run(Duration.ofMillis(300));
                return;
            }
            // The first ancestor with its own click listener is the tap target; the text view
            // itself is checked first.
            if (view.hasOnClickListeners()) {
                break;
            }
            view = (View) view.getParent();
        }
        // If nothing had a listener, view is now the window root; performClick must report that a
        // listener handled it.
        assertTrue(view.performClick());
        // 300 ms lets dialogs, toasts and activity starts that the click posts run before the next
        // step.
        host.run(Duration.ofMillis(300));
    }

    /** H1: another user's profile shows what the server holds of her; its chat button opens a chat with her. */
    @Test
    public void h1_profileShowsServerDataAndOpensChat() throws Exception {
        herProfile();
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("小红"));
        // Her uid must appear as its own text, as the server's id for her.
        assertTrue(texts.contains(String.valueOf(her.uid)));
        assertTrue(texts.contains("设计师"));
        assertTrue(texts.contains("1-2万"));
        host.click(R.id.chat_img);
        FakeConversationActivity chat = host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
        // The chat screen is opened with a data Uri whose targetId query parameter names the other
        // user.
        assertEquals(String.valueOf(her.uid), chat.getIntent().getData().getQueryParameter("targetId"));
    }

    /** H3: her profile's gift row and its gift wall list the gifts she received, counted by kind. */
    @Test
    public void h3_giftWallListsReceivedGifts() throws Exception {
        GiftLedger ledger = GiftLedger.of(server.store());
        // Gifts of the same kind add up: roses 2 + 1 give "x3" and the single car gives "x1" on
        // the profile row and on the wall.
        ledger.record(server, me, her, 1, "玫瑰", "", 10, 2);
        ledger.record(server, me, her, 1, "玫瑰", "", 10, 1);
        ledger.record(server, me, her, 2, "跑车", "", 500, 1);
        herProfile();
        // Both counts are awaited because the gift row fills after the profile text checked by
        // herProfile.
        assertTrue(host.runUntil(() -> texts().contains("x3") && texts().contains("x1"), Duration.ofSeconds(5)));
        host.click(R.id.more_tv);
        host.await(UserGiftListActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> texts().contains("跑车"), Duration.ofSeconds(5)));
        List<String> texts = texts();
        // On the full wall each kind appears once with its summed count, not once per record.
        assertTrue(texts.toString(), texts.contains("玫瑰") && texts.contains("x3") && texts.contains("x1"));
    }

    /** H4: the follow button on her profile unfollows, then follows again; the server keeps it. */
    @Test
    public void h4_followButtonTogglesOnServer() throws Exception {
        herProfile();
        // She is already followed from setUp, so the first click unfollows and the second follows
        // again.
        host.click(R.id.follow_img);
        assertTrue(host.runUntil(() -> !me.follows.contains(her.uid), Duration.ofSeconds(5)));
        // The toast is read after the server shows the change, so it belongs to this click.
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        host.click(R.id.follow_img);
        assertTrue(host.runUntil(() -> me.follows.contains(her.uid), Duration.ofSeconds(5)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    /** H9: reporting her from the profile's menu reaches the server with the reason and remark. */
    @Test
    public void h9_reportFromProfileMenu() throws Exception {
        herProfile();
        // more_img on another user's profile opens the menu that holds 举报 and, for her, 拉黑.
        host.click(R.id.more_img);
        tap("举报");
        tap("违法信息");
        // The remark is typed after the reason is chosen; h9_reportNeedsRemarkAndMenuByGender
        // shows a report without one is never sent.
        host.type(R.id.et, "发广告链接");
        host.click(R.id.operation_btn);
        // Reports arrive asynchronously, so the test waits for the first before reading it; only
        // one is expected.
        assertTrue(host.runUntil(() -> !ReportApi.of(server.store()).isEmpty(), Duration.ofSeconds(5)));
        ReportApi.Report report = ReportApi.of(server.store()).get(0);
        assertEquals(her.uid, report.tid);
        assertEquals("违法信息", report.reason);
        assertEquals("发广告链接", report.remark);
    }

    /** H10: block her from her profile, then take her off the blacklist in the settings. */
    @Test
    public void h10_blockThenUnblockFromBlacklist() throws Exception {
        herProfile();
        host.click(R.id.more_img);
        tap("拉黑");
        // btn_dialog2 confirms the block in the dialog that 拉黑 opens.
        host.click(R.id.btn_dialog2);
        assertTrue(host.runUntil(() -> me.blocks.contains(her.uid), Duration.ofSeconds(5)));
        // The stack is MainActivity, then FansFollowActivity, then UserDetailActivity; two
        // finishes return to the Me tab.
        host.front().finish();
        host.front().finish();
        host.await(MainActivity.class, Duration.ofSeconds(5));
        host.click(R.id.setting_ll);
        host.await(SettingActivity.class, Duration.ofSeconds(5));
        host.click(R.id.black_ll);
        host.await(BlackListActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> texts().contains("小红"), Duration.ofSeconds(5)));
        // The title's right button is clicked before 移除 can be tapped on her row.
        host.click(R.id.title_right_tv);
        tap("移除");
        assertTrue(host.runUntil(() -> !me.blocks.contains(her.uid), Duration.ofSeconds(5)));
        // Her name must leave the list as soon as the server drops the block, with no reload of
        // the page.
        assertFalse(texts().contains("小红"));
    }

    /** The Me tab's own view (the main screen holds every tab's views at once). */
    private View meView(int id) {
        // Only MeFragment's view is searched, so an id shared with another tab cannot match; the
        // fragment's view must exist, which meTab ensures.
        for (android.support.v4.app.Fragment fragment : ((MainActivity) host.front()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.live.android.erliaorio.fragment.MeFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** A picture file as the gallery would hand it. */
    private Uri picture(String name) throws IOException {
        // Writes a 64 by 64 JPEG of one solid colour at quality 90 in the app's cache and returns
        // its file Uri, as a picker result would carry.
        File file = new File(host.app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc8844);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** H2: tapping a photo on her profile opens the photo browser on that photo of her photos. */
    @Test
    public void h2_profilePhotoOpensBrowser() throws Exception {
        // Only cover/a.jpg is put in the store; both photo urls are still added to her photo list.
        server.store().putFile("cover/a.jpg", new Store.StoredFile(new byte[]{1}, "image/jpeg", her.uid, 2));
        addPhoto(her, server.getBaseUrl() + "files/cover/a.jpg");
        addPhoto(her, server.getBaseUrl() + "files/cover/b.jpg");
        herProfile();
        ViewGroup pager = (ViewGroup) host.view(R.id.scroll_image);
        // Child index 0 of a ViewPager need not be its first page, so the browser may open on
        // either photo, and both 1/2 and 2/2 are accepted.
        assertTrue(pager.getChildAt(0).performClick());
        host.await(BrowseImgActivity.class, Duration.ofSeconds(5));
        assertTrue(texts().toString(), texts().contains("1/2") || texts().contains("2/2"));
    }

    private void addPhoto(User user, String url) throws Exception {
        // User.Photo has no accessible constructor, so one taking an id and two urls is found and
        // opened by reflection.
        java.lang.reflect.Constructor<User.Photo> photo = User.Photo.class.getDeclaredConstructor(long.class, String.class, String.class);
        photo.setAccessible(true);
        // The id comes from the store's own counter so it cannot clash with other stored ids; the
        // same url fills both string slots.
        user.photos.add(photo.newInstance(server.store().nextId(), url, url));
    }

    /** H5: the Me tab counts fans and follows; its fans and following pages list them. */
    @Test
    public void h5_fansAndFollowingLists() throws Exception {
        User fan = server.createUser("13900004444", 2, "小兰", 0);
        fan.follows.add(me.uid);
        meTab(me);
        assertEquals("2", ((TextView) meView(R.id.fans_tv)).getText().toString());
        assertEquals("1", ((TextView) meView(R.id.follow_tv)).getText().toString());
        host.click(R.id.fans_ll);
        host.await(FansFollowActivity.class, Duration.ofSeconds(5));
        // The fans page must show both; the following page below must show her but not 小兰.
        assertTrue(host.runUntil(() -> pageTexts().contains("小兰") && pageTexts().contains("小红"), Duration.ofSeconds(5)));
        host.click(R.id.tab_follow_tv);
        assertTrue(host.runUntil(() -> pageTexts().contains("小红") && !pageTexts().contains("小兰"), Duration.ofSeconds(5)));
    }

    /** The texts of the page the pager of the front screen shows. */
    private List<String> pageTexts() {
        // texts() would gather every page the pager has built, both tabs included, so only the
        // current page's view is read.
        ViewPager pager = (ViewPager) host.view(R.id.contentViewpager);
        List<String> out = new java.util.ArrayList<>();
        try {
            // FansFollowActivity keeps its page views in a private list, read by reflection and
            // indexed by the pager's current item.
            java.lang.reflect.Field pages = FansFollowActivity.class.getDeclaredField("fansFollowListViews");
            pages.setAccessible(true);
            AppHost.collect((View) ((List<?>) pages.get(host.front())).get(pager.getCurrentItem()), out);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Pulls the Me tab down, as a user refreshes it. */
    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) meView(R.id.swipeRefreshLayout);
        // setRefreshing does not call the refresh listener, so the private mListener is fetched
        // and called directly after showing the spinner, as a real pull does both.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The refresh is over only when the app itself clears the spinner, which it does after its
        // reload.
        assertTrue(host.runUntil(() -> !layout.isRefreshing(), Duration.ofSeconds(5)));
    }

    /** H6: from the Me tab, a new nickname and a new avatar (picked, cropped, uploaded) reach the server. */
    @Test
    public void h6_editNicknameAndAvatar() throws Exception {
        // Storage permissions are granted first so that picking and cropping the avatar is not
        // stopped by a permission request.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        meTab(me);
        host.click(R.id.tv_complete_user_info);
        UserInfoEditActivity edit = host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        host.click(R.id.nick_ll);
        host.await(EditAboutNameActivity.class, Duration.ofSeconds(5));
        host.type(R.id.nick_et, "明明");
        host.click(R.id.next_btn);
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        // By the time the editor is back on top the server already holds the new name, and the
        // editor shows it.
        assertEquals("明明", me.name);
        assertEquals("明明", ((TextView) host.view(R.id.nick_tv)).getText().toString());

        host.click(R.id.head_ll);
        tap("选择照片");
        // The result is delivered to the editor as the answer to its ACTION_PICK request for
        // images; the request intent must match the one the editor started.
        shadowOf(edit).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(picture("face.jpg")));
        host.await(CropAndSendImg.class, Duration.ofSeconds(5));
        host.click(R.id.cropimg_btn_send);
        // The upload is done when the server's head url lies under files/head/; the same url must
        // also be saved locally under "head".
        assertTrue(host.runUntil(() -> me.head.startsWith(server.getBaseUrl() + "files/head/"), Duration.ofSeconds(5)));
        assertEquals(me.head, UserInfoSharedPreference.getUserInfoString(host.app, "head", ""));
    }

    /** H6 rules: a blank nickname is refused before it is sent; the last cover photo cannot be deleted. */
    @Test
    public void h6_blankNicknameAndLastCoverRefused() throws Exception {
        // Me has exactly one cover photo, the case the delete rule protects.
        addPhoto(me, server.getBaseUrl() + "files/cover/only.jpg");
        meTab(me);
        // name_head_ll opens my own profile; there more_img opens the editor, not the report menu
        // shown on others' profiles.
        host.click(R.id.name_head_ll);
        host.await(UserDetailActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> texts().contains(String.valueOf(me.uid)), Duration.ofSeconds(5)));
        host.click(R.id.more_img);
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        host.click(R.id.nick_ll);
        host.await(EditAboutNameActivity.class, Duration.ofSeconds(5));
        // Spaces alone count as blank: the toast appears and the server name stays 小明.
        host.type(R.id.nick_et, "   ");
        host.click(R.id.next_btn);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", me.name);
        // Finishing the name screen leaves the editor on top, holding the cover list.
        host.front().finish();
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        RecyclerView covers = (RecyclerView) host.view(R.id.rv);
        // The second child's cover_img is clicked to bring up the photo's actions, including 删除.
        assertTrue(covers.getChildAt(1).findViewById(R.id.cover_img).performClick());
        host.run(Duration.ofMillis(300));
        tap("删除");
        assertEquals("删除失败，封面至少保留一张", ShadowToast.getTextOfLatestToast());
        // Refused on the client or the server, the list still has its one photo.
        assertEquals(1, me.photos.size());
    }

    /** H7: a woman's Me tab shows her name, id, counts and diamonds; its switch turns do-not-disturb on. */
    @Test
    public void h7_meTabShowsAccountAndSetsDoNotDisturb() throws Exception {
        meTab(her);
        assertEquals("小红", ((TextView) meView(R.id.name_tv)).getText().toString());
        assertEquals("ID: " + her.uid, ((TextView) meView(R.id.num_tv)).getText().toString());
        // Her fans count is 1, from me following her in setUp; the 50 diamonds come from
        // createUser.
        assertEquals("1", ((TextView) meView(R.id.fans_tv)).getText().toString());
        assertEquals("50", ((TextView) meView(R.id.tv_diamond_num)).getText().toString());
        View dnd = meView(R.id.location_ss);
        // The switch is toggled by a touch down and up at one point, 10 ms apart, as a finger tap,
        // rather than by performClick.
        dnd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dnd.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // Turning it on asks for confirmation first; btn_dialog2 accepts, and only then does the
        // server flag become 1.
        assertTrue(host.runUntil(() -> texts().contains("开启免打扰"), Duration.ofSeconds(5)));
        host.click(R.id.btn_dialog2);
        assertTrue(host.runUntil(() -> her.doNotDisturb == 1, Duration.ofSeconds(5)));
    }

    /** H8: a woman's Me tab opens her invite card with her code, and the invite page at her invite url. */
    @Test
    public void h8_inviteCardAndInvitePage() throws Exception {
        meTab(her);
        // The Me tab is refreshed before the share card is opened; the card must then show her
        // invite code.
        pullToRefresh();
        host.click(R.id.ll_share);
        assertTrue(host.runUntil(() -> texts().contains(String.valueOf(her.inviteCode)), Duration.ofSeconds(5)));
        host.click(R.id.iv_close);
        host.click(R.id.share_reward_ll);
        host.await(GeneralWebViewActivity.class, Duration.ofSeconds(5));
        WebView web = (WebView) host.view(R.id.webview);
        // The invite page loads the server's h5/invite url with her code as the code query
        // parameter.
        assertEquals(server.getBaseUrl() + "h5/invite?code=" + her.inviteCode, shadowOf(web).getLastLoadedUrl());
    }

    /** The profile editor of the signed-in user, from the Me tab. */
    private UserInfoEditActivity editor(User user) throws InterruptedException {
        // Audio and storage permissions let the voice recorder and the picture picker run without
        // a permission prompt.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        meTab(user);
        host.click(R.id.tv_complete_user_info);
        return host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
    }

    /** H6 rule: a voice intro under five seconds is not saved. */
    @Test
    public void h6_shortVoiceIntroRefused() throws Exception {
        editor(her);
        host.click(R.id.voice_ll);
        // Two clicks in a row start and stop recording with almost no time passed, far under five
        // seconds.
        host.click(R.id.record_img);
        host.click(R.id.record_img);
        host.click(R.id.right_tv);
        assertEquals("请录制5s以上", ShadowToast.getTextOfLatestToast());
        // her.voice stays the empty string she was created with, so nothing was saved.
        assertEquals("", her.voice);
    }

    /** H6: the job is chosen from the server's list and saved. */
    @Test
    public void h6_jobChosenFromServerList() throws Exception {
        editor(me);
        host.click(R.id.job_ll);
        host.await(SelectJobTypeActivity.class, Duration.ofSeconds(5));
        // The job list is fetched from the server; tapping waits until 程序员 is on screen.
        assertTrue(host.runUntil(() -> shown("程序员") != null, Duration.ofSeconds(5)));
        tap("程序员");
        host.await(UserInfoEditActivity.class, Duration.ofSeconds(5));
        // Choosing a job closes the list, saves it on the server and shows it in the editor at
        // once.
        assertEquals("程序员", me.job);
        assertEquals("程序员", ((TextView) host.view(R.id.job_tv)).getText().toString());
    }

    /** H4 rule: following a user who blocked me is refused; the server keeps no follow. */
    @Test
    public void h4_followRefusedWhenBlocked() throws Exception {
        me.follows.remove(her.uid);
        her.blocks.add(me.uid);
        host.signedIn(me);
        host.launch();
        host.await(MainActivity.class, Duration.ofSeconds(8));
        // Her profile is opened directly by uid, since my following list no longer holds her.
        host.start(new Intent(host.app, UserDetailActivity.class).putExtra("uid", her.uid));
        assertTrue(host.runUntil(() -> texts().contains("爱旅行"), Duration.ofSeconds(5)));
        host.click(R.id.follow_img);
        // The refusal toast is awaited rather than read at once, because it comes after the server
        // answers.
        assertTrue(host.runUntil(() -> "对方已将你拉黑，无法关注".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(5)));
        assertFalse(me.follows.contains(her.uid));
    }

    /** H9 rule: a report without a remark is not sent; a man's profile offers reporting only, no blocking. */
    @Test
    public void h9_reportNeedsRemarkAndMenuByGender() throws Exception {
        herProfile();
        host.click(R.id.more_img);
        tap("举报");
        tap("违法信息");
        // Submitting with no remark must send nothing; 500 ms gives any request time to reach the
        // server.
        host.click(R.id.operation_btn);
        host.run(Duration.ofMillis(500));
        assertTrue(ReportApi.of(server.store()).isEmpty());
        // close_img dismisses the report form before her profile is finished.
        host.click(R.id.close_img);
        host.front().finish();
        // A new user of gender 1, a man per the test comments, is created inline and his profile
        // opened directly by uid.
        host.start(new Intent(host.app, UserDetailActivity.class).putExtra("uid", server.createUser("13900005555", 1, "小刚", 0).uid));
        assertTrue(host.runUntil(() -> texts().contains("小刚"), Duration.ofSeconds(5)));
        host.click(R.id.more_img);
        assertTrue(texts().contains("举报"));
        // His menu offers 举报 but no 拉黑, unlike hers in h10.
        assertFalse(texts().contains("拉黑"));
    }
}
