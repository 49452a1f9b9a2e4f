package com.live.android.erliaorio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.circle.CircleContentActivity;
import com.live.android.erliaorio.activity.circle.CircleDetailActivity;
import com.live.android.erliaorio.activity.circle.CircleTopicActivity;
import com.live.android.erliaorio.activity.circle.MyCircleActivity;
import com.live.android.erliaorio.activity.circle.SendSNSActivity;
import com.live.android.erliaorio.activity.preview.CustomImagePreviewActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.fragment.CircleMainFragment;
import com.live.android.yy.R;

import cn.droidlover.tagedittext.TagEditText;

import org.json.JSONObject;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;
import standin.server.ZoneApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I: moments ("circle"). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleJobsTest {
    private StandInServer server;
    private AppHost host;
    private User me;
    private User her;
    private int herOutfit;
    private int herTrip;
    private int myHike;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
        me = server.createUser("13900002222", 1, "小明", 100);
        her = server.createUser("13900003333", 2, "小红", 50);
        me.follows.add(her.uid);
        her.follows.add(me.uid);
        Store store = server.store();
        store.putFile("zone/10002/a.jpg", new Store.StoredFile(new byte[]{1}, "image/jpeg", her.uid, 9));
        store.putFile("zone/10002/b.jpg", new Store.StoredFile(new byte[]{2}, "image/jpeg", her.uid, 9));
        herOutfit = ZoneApi.post(store, her, "今天的穿搭", 1, Collections.<String>emptyList());
        herTrip = ZoneApi.post(store, her, "海边日落", 0, Arrays.asList(
                server.getBaseUrl() + "files/zone/10002/a.jpg", server.getBaseUrl() + "files/zone/10002/b.jpg"));
        myHike = ZoneApi.post(store, me, "周末去爬山", 0, Collections.<String>emptyList());
    }

    @After
    public void tearDown() {
        host.close();
        server.stop();
    }

    /**
     * The moments feed. Nothing in the app hosts CircleMainFragment, so the test puts it on the
     * main screen of the signed-in user, as a host would.
     */
    private CircleMainFragment feed() throws InterruptedException {
        host.signedIn(me);
        host.launch();
        MainActivity main = host.await(MainActivity.class, Duration.ofSeconds(8));
        CircleMainFragment fragment = new CircleMainFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.run(Duration.ofMillis(500));
        return fragment;
    }

    /** The texts of the feed page shown. */
    private static List<String> page(CircleMainFragment fragment) {
        List<String> out = new ArrayList<>();
        AppHost.collect(shownPage(fragment), out);
        return out;
    }

    /** The feed page shown (the pager keeps the other page laid out beside it). */
    private static View shownPage(CircleMainFragment fragment) {
        ViewPager pager = fragment.getView().findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The row of a list on screen that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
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

    private View screen() {
        return host.front().getWindow().getDecorView();
    }

    /** Taps the view, or the nearest view around it that takes taps, and lets the app react. */
    private void tap(View view) throws InterruptedException {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        host.run(Duration.ofMillis(300));
    }

    /** I1: the feed's "all" tab shows her posts and mine, newest first; "following" only those of whom I follow. */
    @Test
    public void i1_feedAllAndFollowing() throws Exception {
        CircleMainFragment fragment = feed();
        assertTrue(host.runUntil(() -> page(fragment).contains("周末去爬山"), Duration.ofSeconds(5)));
        List<String> all = page(fragment);
        assertTrue(all.toString(), all.indexOf("周末去爬山") < all.indexOf("海边日落"));
        ViewPager pager = fragment.getView().findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        assertTrue(host.runUntil(() -> page(fragment).contains("今天的穿搭"), Duration.ofSeconds(5)));
        List<String> following = page(fragment);
        assertTrue(following.contains("海边日落"));
        assertTrue(following.contains("#今日穿搭#"));
        assertFalse(following.contains("周末去爬山"));
    }

    /** I1 rule: the posts of a user I blocked are left out of the feed. */
    @Test
    public void i1_blockedUsersPostsLeftOut() throws Exception {
        me.blocks.add(her.uid);
        CircleMainFragment fragment = feed();
        assertTrue(host.runUntil(() -> page(fragment).contains("周末去爬山"), Duration.ofSeconds(5)));
        assertFalse(page(fragment).contains("海边日落"));
    }

    /** I2: from her post: like it (the server counts it), open her profile, and open a chat with her. */
    @Test
    public void i2_likeThenProfileAndChatFromPost() throws Exception {
        CircleMainFragment fragment = feed();
        ((ViewPager) fragment.getView().findViewById(R.id.pager)).setCurrentItem(1, false);
        assertTrue(host.runUntil(() -> page(fragment).contains("海边日落"), Duration.ofSeconds(5)));
        assertTrue(row(shownPage(fragment), "海边日落").findViewById(R.id.ll_like).performClick());
        assertTrue(host.runUntil(() -> page(fragment).contains("1"), Duration.ofSeconds(5)));
        assertEquals(1, likesOf(herTrip));

        assertTrue(row(shownPage(fragment), "海边日落").findViewById(R.id.civ_avatar).performClick());
        UserDetailActivity profile = host.await(UserDetailActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> AppHost.texts(profile).contains("小红"), Duration.ofSeconds(5)));
        profile.finish();
        host.await(MainActivity.class, Duration.ofSeconds(5));

        tap(row(shownPage(fragment), "海边日落").findViewById(R.id.tv_greet));
        FakeConversationActivity chat = host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
        assertEquals(String.valueOf(her.uid), chat.getIntent().getData().getQueryParameter("targetId"));
    }

    private int likesOf(int zoneId) {
        return ZoneApi.likes(server.store(), zoneId);
    }

    /** I4: a post's topic tag opens that topic's feed, which lists the topic's posts only. */
    @Test
    public void i4_topicTagOpensTopicFeed() throws Exception {
        CircleMainFragment fragment = feed();
        ((ViewPager) fragment.getView().findViewById(R.id.pager)).setCurrentItem(1, false);
        assertTrue(host.runUntil(() -> page(fragment).contains("#今日穿搭#"), Duration.ofSeconds(5)));
        assertTrue(find(shownPage(fragment), "#今日穿搭#").performClick());
        CircleTopicActivity topic = host.await(CircleTopicActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> AppHost.texts(topic).contains("今天的穿搭"), Duration.ofSeconds(5)));
        assertFalse(AppHost.texts(topic).contains("海边日落"));
        assertEquals("#今日穿搭#", ((TextView) host.view(R.id.title_tv)).getText().toString());
    }

    /** The signed-in user's main screen, reached from the launcher. */
    private MainActivity main() throws InterruptedException {
        host.signedIn(me);
        host.launch();
        return host.await(MainActivity.class, Duration.ofSeconds(8));
    }

    /**
     * I3: a post with text, a photo from the gallery (uploaded as it is picked) and a topic tag (a
     * second tap moves the one selection) is published; the server holds it and my posts, open
     * below, reload with it. Nothing in the app constructs the adapter whose header opens the
     * publish screen, so it opens by its intent.
     */
    @Test
    public void i3_publishTextPhotoAndTopic() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main();
        MyCircleActivity mine = (MyCircleActivity) host.start(new Intent(host.app, MyCircleActivity.class));
        assertTrue(host.runUntil(() -> AppHost.texts(mine).contains("周末去爬山"), Duration.ofSeconds(5)));
        Activity send = host.start(new Intent(host.app, SendSNSActivity.class));
        assertTrue(host.runUntil(() -> find(screen(), "#萌宠#") != null, Duration.ofSeconds(5)));
        assertTrue(find(screen(), "#今日穿搭#").performClick());
        assertTrue(find(screen(), "#萌宠#").performClick());
        ((TagEditText) host.view(R.id.et_content)).append("我家的猫");

        RecyclerView photos = (RecyclerView) host.view(R.id.rv);
        assertTrue(photos.getChildAt(0).findViewById(R.id.user_photo_img).performClick());
        shadowOf(send).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(picture("cat.jpg")));
        assertTrue(host.runUntil(() -> photos.getAdapter().getItemCount() == 2, Duration.ofSeconds(5)));

        host.click(R.id.title_right_tv);
        assertTrue(host.runUntil(send::isFinishing, Duration.ofSeconds(5)));
        assertTrue(ShadowToast.showedToast("发布成功"));
        JSONObject post = ZoneApi.latest(server.store(), me);
        assertEquals("我家的猫", post.getString("msg"));
        assertEquals(4, post.getInt("topicId"));
        assertEquals(1, post.getJSONArray("zoneImgList").length());
        assertTrue(host.runUntil(() -> AppHost.texts(mine).contains("我家的猫"), Duration.ofSeconds(5)));
    }

    /** I3 rule: a post with neither text nor photo is refused before it is sent. */
    @Test
    public void i3_emptyPostRefused() throws Exception {
        main();
        host.start(new Intent(host.app, SendSNSActivity.class));
        host.click(R.id.title_right_tv);
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        assertEquals("周末去爬山", ZoneApi.latest(server.store(), me).getString("msg"));
    }

    /** A picture file as the gallery would hand it. */
    private Uri picture(String name) throws IOException {
        File file = new File(host.app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * I5: my posts, each with a delete button; deleting one removes it on the server and from the
     * list. Nothing in the app opens this screen, so it opens by its intent.
     */
    @Test
    public void i5_myPostsDelete() throws Exception {
        main();
        MyCircleActivity mine = (MyCircleActivity) host.start(new Intent(host.app, MyCircleActivity.class));
        assertTrue(host.runUntil(() -> AppHost.texts(mine).contains("周末去爬山"), Duration.ofSeconds(5)));
        assertFalse(AppHost.texts(mine).contains("海边日落"));
        assertTrue(row(screen(), "周末去爬山").findViewById(R.id.iv_trash).performClick());
        assertTrue(host.runUntil(() -> !AppHost.texts(mine).contains("周末去爬山"), Duration.ofSeconds(5)));
        assertEquals(null, ZoneApi.latest(server.store(), me));
    }

    /**
     * I6: a post's content page shows the post as the server holds it, and its topic tag opens
     * the topic; the detail page shows the post's photos. Nothing in the app opens either, so
     * they open by their intents (the post id, the post's JSON).
     */
    @Test
    public void i6_postContentAndDetail() throws Exception {
        main();
        Activity content = host.start(new Intent(host.app, CircleContentActivity.class).putExtra("zoneId", (long) herOutfit));
        assertTrue(host.runUntil(() -> AppHost.texts(content).contains("今天的穿搭"), Duration.ofSeconds(5)));
        assertTrue(AppHost.texts(content).contains("小红"));
        host.click(R.id.tv_tag);
        host.await(CircleTopicActivity.class, Duration.ofSeconds(5));

        String trip = ZoneApi.json(server.store(), herTrip, me).toString();
        host.start(new Intent(host.app, CircleDetailActivity.class).putExtra("DATA", trip));
        host.run(Duration.ofMillis(300));
        ViewGroup grid = (ViewGroup) host.view(R.id.ngl_images);
        assertEquals(2, grid.getChildCount());
    }

    /** H2: a photo of a post in the feed opens the preview, whose say-hi button opens a chat with the author. */
    @Test
    public void h2_postPhotoPreviewSayHiOpensChat() throws Exception {
        CircleMainFragment fragment = feed();
        ((ViewPager) fragment.getView().findViewById(R.id.pager)).setCurrentItem(1, false);
        assertTrue(host.runUntil(() -> page(fragment).contains("海边日落"), Duration.ofSeconds(5)));
        ViewGroup grid = row(shownPage(fragment), "海边日落").findViewById(R.id.ngl_images);
        assertTrue(grid.getChildAt(1).performClick());
        host.await(CustomImagePreviewActivity.class, Duration.ofSeconds(5));
        tap(find(screen(), "打招呼"));
        FakeConversationActivity chat = host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
        assertEquals(String.valueOf(her.uid), chat.getIntent().getData().getQueryParameter("targetId"));
    }
}
