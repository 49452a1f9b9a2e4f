package com.live.android.erliaorio;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.lovewall.FallInLoveWallActivity;
import com.live.android.erliaorio.activity.lovewall.MoreInLoveActivity;
import com.live.android.yy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.server.GiftLedger;
import standin.server.StandInServer;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs J: the love wall. */
@RunWith(RobolectricTestRunner.class)
public class LoveWallJobsTest {
    private StandInServer server;
    private AppHost host;
    private User me;
    private User her;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
        me = server.createUser("13900002222", 1, "小明", 100);
        her = server.createUser("13900003333", 2, "小红", 50);
    }

    @After
    public void tearDown() {
        host.close();
        server.stop();
    }

    private List<String> texts() {
        return AppHost.texts(host.front());
    }

    /** The main screen of the signed-in user, once the app's MQTT client listens on its app topic. */
    private MainActivity main(User user) throws InterruptedException {
        host.signedIn(user);
        host.launch();
        MainActivity main = host.await(MainActivity.class, Duration.ofSeconds(8));
        assertTrue(host.runUntil(() -> server.broker().isSubscribed("im/server/unicast/" + user.uid + "/app/2"),
                Duration.ofSeconds(10)));
        return main;
    }

    /**
     * J1: a gift sent on the server is announced to the app, which shows it in the message tab's
     * gift banner; the banner opens the love wall with the day's top gift and today's gifts.
     */
    @Test
    public void j1_giftBannerOpensLoveWall() throws Exception {
        main(her);
        GiftLedger ledger = GiftLedger.of(server.store());
        ledger.record(server, me, her, 1, "玫瑰", "", 10, 1);
        ledger.record(server, me, her, 2, "跑车", "", 500, 1);
        assertTrue(host.runUntil(() -> host.front().findViewById(R.id.emp_view) != null, Duration.ofSeconds(10)));
        View banner = host.front().findViewById(R.id.emp_view);
        assertTrue(banner.performClick());
        host.await(FallInLoveWallActivity.class, Duration.ofSeconds(5));
        // The top entry is today's most valuable gift; the list below holds today's gifts as received.
        assertTrue(host.runUntil(() -> texts().contains("玫瑰"), Duration.ofSeconds(5)));
        assertEquals("跑车", ((TextView) host.view(R.id.tv_gift_name)).getText().toString());
        assertEquals("小明", ((TextView) host.view(R.id.tv_sender_name)).getText().toString());
        assertEquals("小红", ((TextView) host.view(R.id.tv_getter_name)).getText().toString());
    }

    /** J2: the love wall's "more" lists every entry the server holds, newest first. */
    @Test
    public void j2_moreListsAllEntries() throws Exception {
        GiftLedger ledger = GiftLedger.of(server.store());
        ledger.record(server, me, her, 1, "玫瑰", "", 10, 1);
        ledger.record(server, her, me, 3, "棒棒糖", "", 1, 5);
        host.signedIn(me);
        host.launch();
        host.await(MainActivity.class, Duration.ofSeconds(8));
        host.start(new Intent(host.app, FallInLoveWallActivity.class));
        host.click(R.id.tv_more);
        host.await(MoreInLoveActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> texts().contains("小红  送给  小明 棒棒糖x5"), Duration.ofSeconds(5)));
        List<String> texts = texts();
        assertTrue(texts.indexOf("小红  送给  小明 棒棒糖x5") < texts.indexOf("小明  送给  小红 玫瑰"));
    }

    /** J2 rule: with no entries the "more" page shows its empty view; with no gift today the top stays empty. */
    @Test
    public void j2_noEntriesShowsEmptyView() throws Exception {
        host.signedIn(me);
        host.launch();
        host.await(MainActivity.class, Duration.ofSeconds(8));
        host.start(new Intent(host.app, FallInLoveWallActivity.class));
        host.run(Duration.ofMillis(500));
        assertEquals("", ((TextView) host.view(R.id.tv_gift_name)).getText().toString());
        host.click(R.id.iv_up_wall_tip);
        assertEquals("数据异常，请重新进入页面", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_more);
        host.await(MoreInLoveActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.view(R.id.fl_empty).getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
    }
}
