/*
 * Robolectric tests that walk the app's wallet, gift and income screens against a StandInServer
 * and check both the screens and the server's Wallet records. setUp builds a fresh server, an
 * AppHost on it and the Wallet view of its store, so tests share no orders, balances or incomes.
 * Tests seed balances, backpacks and income rows straight into the store under its lock, sign a
 * user in, tap through screens and assert on shown texts, toasts and the store. Helpers find gift
 * views across every window of the front activity, open a private chat the way the app does, pick
 * list items by position and read the newest order.
 */
package com.live.android.erliaorio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.live.android.erliaorio.activity.FakeConversationActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.WebActivity;
import com.live.android.erliaorio.activity.me.BillListActivity;
import com.live.android.erliaorio.activity.me.IDCardAuthActivity;
import com.live.android.erliaorio.activity.me.RechargeMainActivity;
import com.live.android.erliaorio.activity.me.WeeklyProfitActivity;
import com.live.android.erliaorio.activity.me.WithdrawMainActivity;
import com.live.android.erliaorio.activity.me.WithdrawMonthlyActivity;
import com.live.android.erliaorio.activity.me.WithdrawRecordActivity;
import com.live.android.erliaorio.activity.me.WithdrawRecordMonthActivity;
import com.live.android.erliaorio.activity.recharge.RechargeLimiterActivity;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.yy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.rong.imlib.model.Conversation;
import standin.server.StandInServer;
import standin.server.User;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs K: wallet, gifts and income. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Recreated by setUp for each test, together with the host and wallet below.
     */
    private StandInServer server;
    private AppHost host;
    /**
     * Wallet view of the server's store; every read or change of it in these tests is done under
     * the store's monitor.
     */
    private Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
        // Taken from the store only after the server has started, so it reflects that server's
        // state.
        wallet = Wallet.of(server.store());
    }

    @After
    public void tearDown() {
        // The host is closed before the server is stopped.
        host.close();
        server.stop();
    }

    /** A returning user on the Me tab. */
    private MainActivity toMe(User user) throws InterruptedException {
        // Up to ten seconds are allowed for the first screen; the Me tab is then tapped on it.
        host.signedIn(user).launch();
        MainActivity main = host.await(MainActivity.class, Duration.ofSeconds(10));
        host.tap(R.id.tab_me);
        return main;
    }

    /** Taps the gift of the given name in the gift panel. */
    private void tapGift(String name) throws InterruptedException {
        // The gift label is searched in every window of the front activity, so a gift panel shown
        // in its own window is found too.
        View gift = find(host.front(), R.id.gift_name_tv, name);
        assertNotNull("no gift " + name, gift);
        // Walks up from the label to its enclosing gift_ll, because the click is handled by that
        // container and not by the label.
        while (gift.getId() != R.id.gift_ll) {
            gift = (View) gift.getParent();
        }
        // The 200 ms run lets the panel mark the gift as picked before the send button is tapped.
        gift.performClick();
        host.run(Duration.ofMillis(200));
    }

    private static View find(Activity activity, int id, String text) {
        // Windows are tried in the order AppHost.windows gives them, and the first match wins.
        for (View window : AppHost.windows(activity)) {
            View found = find(window, id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, int id, String text) {
        // A match needs the id, a TextView and exactly equal text; the search is depth-first,
        // checking a view before its children.
        if (view.getId() == id && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the private chat with the other user the way the app does (the IM kit's view intent). */
    private FakeConversationActivity openChat(User other) throws InterruptedException {
        // The chat opens through IMUtil.startConversation from the front activity, the same call
        // the app uses, and the title is taken from the other user's name.
        IMUtil.startConversation(host.front(), Conversation.ConversationType.PRIVATE, String.valueOf(other.uid), other.name, null);
        return host.await(FakeConversationActivity.class, Duration.ofSeconds(5));
    }

    private static void pick(AdapterView<?> list, int position) {
        // Uses the position as a child index, so the item must be laid out and the list must start
        // at position 0.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private Wallet.Order lastOrder() {
        synchronized (server.store()) {
            // Returns null when no order exists yet; otherwise the newest order, which is the last
            // one appended.
            return wallet.orders.isEmpty() ? null : wallet.orders.get(wallet.orders.size() - 1);
        }
    }

    /** K1: the product grid from the server; Alipay places an H5 order that stays unpaid, the balance stays. */
    @Test
    public void k1_rechargeOrderStaysUnpaid() throws Exception {
        // The last argument is the starting balance of 100, which the recharge screen must show
        // unchanged after the order.
        User user = server.createUser("13900002222", 1, "小明", 100);
        toMe(user);
        host.tap(R.id.tv_recharge);
        host.await(RechargeMainActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> "100".equals(host.text(R.id.diamond_tv)), Duration.ofSeconds(5)));
        assertTrue(host.onScreen("300钻石"));
        // Picks the second product of the grid; the order below records it as product 102.
        pick((AdapterView<?>) host.view(R.id.normal_grid_view), 1);
        // The pay app's package is marked as installed before paying, since without it the app
        // refuses to place an order.
        host.install("com.eg.android.AlipayGphone");
        host.tap(R.id.pay_btn);
        assertTrue(host.runUntil(() -> lastOrder() != null, Duration.ofSeconds(5)));
        Wallet.Order order = lastOrder();
        assertEquals(102, order.product.code);
        assertEquals(2, order.chargeType);
        // The order stays unpaid, and neither the server balance nor the shown balance moves.
        assertFalse(order.paid);
        assertEquals(100, server.user(user.uid).jewel);
        assertEquals("100", host.text(R.id.diamond_tv));
    }

    /** K1 rules: no order without the pay app; WeChat goes through the mini-program order. */
    @Test
    public void k1_payModeNeedsItsApp() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        toMe(user);
        host.tap(R.id.tv_recharge);
        host.await(RechargeMainActivity.class, Duration.ofSeconds(5));
        // No product is picked in this test, so the orders placed use the default selection, which
        // the assertion pins to product 101.
        assertTrue(host.runUntil(() -> host.onScreen("60钻石"), Duration.ofSeconds(5)));
        host.tap(R.id.pay_btn);
        host.run(Duration.ofMillis(300));
        // With no pay app installed, the default mode refuses with a toast; after the mode is
        // switched, the other app's toast follows, and no order exists.
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        host.tap(R.id.pay_mod_wx_img);
        host.tap(R.id.pay_btn);
        host.run(Duration.ofMillis(300));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastOrder());
        // Only after this package is installed does the tap place an order, with charge type 4 and
        // the balance still 0.
        host.install("com.tencent.mm");
        host.tap(R.id.pay_btn);
        assertTrue(host.runUntil(() -> lastOrder() != null, Duration.ofSeconds(5)));
        assertEquals(4, lastOrder().chargeType);
        assertEquals(101, lastOrder().product.code);
        assertEquals(0, server.user(user.uid).jewel);
    }

    /** K2: a limited offer is shown with its price and bought through an H5 order, left unpaid. */
    @Test
    public void k2_limitedOfferOrders() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 20);
        toMe(user);
        host.tap(R.id.ll_recharge_limiter);
        host.await(RechargeLimiterActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("限时特惠 600钻石"), Duration.ofSeconds(5)));
        // Before anything is picked, both the offer's title and its price are checked on screen.
        assertTrue(host.onScreen("¥ 30"));
        assertEquals("20", host.text(R.id.tv_jwel));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) host.view(R.id.recycler);
        // Clicks the first offer row, which must open the confirm step showing the amount to pay.
        list.getChildAt(0).performClick();
        host.run(Duration.ofMillis(300));
        assertTrue(host.onScreen("需要支付30元"));
        // Buying places order 301 unpaid, and the balance of 20 stays as it was.
        host.tap(R.id.iv_buy);
        assertTrue(host.runUntil(() -> lastOrder() != null, Duration.ofSeconds(5)));
        assertEquals(301, lastOrder().product.code);
        assertFalse(lastOrder().paid);
        assertEquals(20, server.user(user.uid).jewel);
    }

    /** K3: the bill screen lists what came in and what went out, each under its tab. */
    @Test
    public void k3_billsByGainAndCost() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        synchronized (server.store()) {
            // The income and the spending are written before sign-in, so the bill screen loads
            // both on its first request.
            wallet.gain(user, 15, "每日签到奖励", "签到");
            wallet.spend(user, 10, "赠送小红棒棒糖x1", "送礼物");
        }
        toMe(user);
        host.tap(R.id.tv_recharge);
        host.await(RechargeMainActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.title_right_tv);
        host.await(BillListActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("每日签到奖励") && host.onScreen("赠送小红棒棒糖x1"), Duration.ofSeconds(5)));
        java.util.List<String> texts = AppHost.texts(host.front());
        assertTrue(texts.contains("+15"));
        assertTrue(texts.contains("-10"));
        // The "+15" row must come before the "-10" row in the screen's text order.
        assertTrue(texts.indexOf("+15") < texts.indexOf("-10"));
    }

    /** K4: a gift sent from the chat costs its price, the receiver earns it, and the chat carries it. */
    @Test
    public void k4_giftFromChatTakesPrice() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 100);
        User her = server.createUser("13900003333", 2, "小红", 0);
        host.signedIn(user).launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        openChat(her);
        host.tap(R.id.send_gift_img);
        assertTrue(host.runUntil(() -> host.onScreen("香水"), Duration.ofSeconds(5)));
        assertEquals("100", host.text(R.id.diamond_tv));
        tapGift("香水");
        host.tap(R.id.send_tv);
        // A balance falling from 100 to 34 means the gift cost 66, which is also the gift income
        // the receiver must now have.
        assertTrue(host.runUntil(() -> server.user(user.uid).jewel == 34, Duration.ofSeconds(5)));
        assertTrue(ShadowToast.showedToast("赠送成功"));
        synchronized (server.store()) {
            // Her gift income is a double, compared with a 0.001 tolerance.
            assertEquals(66.0, wallet.balance(her, Wallet.GIFT_INCOME), 0.001);
        }
        // The chat must also have carried the gift, so at least one message between the two users
        // must exist on the server.
        assertTrue(host.runUntil(() -> !server.messages(user.uid, her.uid).isEmpty(), Duration.ofSeconds(5)));
    }

    /** K4 rule: a gift above the balance is refused and a recharge is offered. */
    @Test
    public void k4_lowBalancePromptsRecharge() throws Exception {
        // A balance of 5 is below the gift's price, so sending must be refused with the recharge
        // prompt.
        User user = server.createUser("13900002222", 1, "小明", 5);
        User her = server.createUser("13900003333", 2, "小红", 0);
        host.signedIn(user).launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        openChat(her);
        host.tap(R.id.send_gift_img);
        assertTrue(host.runUntil(() -> host.onScreen("棒棒糖"), Duration.ofSeconds(5)));
        tapGift("棒棒糖");
        host.tap(R.id.send_tv);
        assertTrue(host.runUntil(() -> host.onScreen("余额不足是否前往充值"), Duration.ofSeconds(5)));
        // The refused gift must leave the balance at 5.
        assertEquals(5, server.user(user.uid).jewel);
        // Confirming the prompt must open the recharge screen.
        host.tap(R.id.btn_dialog2);
        host.await(RechargeMainActivity.class, Duration.ofSeconds(5));
    }

    /** K4: a female user's free gift goes from her backpack, which loses it, and costs nothing. */
    @Test
    public void k4_backpackGiftIsFree() throws Exception {
        User user = server.createUser("13900002222", 1, "小明", 0);
        User her = server.createUser("13900003333", 2, "小红", 0);
        synchronized (server.store()) {
            // She starts with two of gift 1 in her backpack; sending one must leave one.
            wallet.backpack(her).put(1, 2);
        }
        host.signedIn(her).launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        openChat(user);
        host.tap(R.id.send_gift_img);
        assertTrue(host.runUntil(() -> host.onScreen("玫瑰"), Duration.ofSeconds(5)));
        // Switches the panel to the free gifts first, so the gift tapped below is taken from the
        // backpack.
        host.tap(R.id.tv_free_gift);
        tapGift("玫瑰");
        host.tap(R.id.send_tv);
        assertTrue(host.runUntil(() -> {
            synchronized (server.store()) {
                return wallet.backpack(her).get(1) == 1;
            }
        }, Duration.ofSeconds(5)));
        // Her balance stays 0, so the backpack gift was not paid for with diamonds.
        assertEquals(0, server.user(her.uid).jewel);
    }

    /** K5: a female user opening her messages takes the daily free gift into her backpack. */
    @Test
    public void k5_dailyFreeGiftTaken() throws Exception {
        User her = server.createUser("13900003333", 2, "小红", 0);
        host.signedIn(her).launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        host.tap(R.id.tab_message);
        // Opening the messages tab must show the daily gift as three of gift 1; the backpack must
        // hold the same count, and the gift must no longer be due.
        assertTrue(host.runUntil(() -> host.onScreen("玫瑰 x3"), Duration.ofSeconds(5)));
        synchronized (server.store()) {
            assertEquals(Integer.valueOf(3), wallet.backpack(her).get(1));
            assertFalse(wallet.everydayGiftDue(her));
        }
    }

    /** Income of a host made beforehand: two gifts (one last month), a call, a withdrawal of gift income. */
    private User hostWithIncome() {
        User her = server.createUser("13900003333", 2, "小红", 0);
        long now = System.currentTimeMillis();
        synchronized (server.store()) {
            // This gift is dated 40 days back, so it always falls in an earlier calendar month
            // than the others, since no month is longer than 31 days.
            wallet.income(her, Wallet.GIFT_INCOME, 66, "小明送的香水x1", "礼物收益", now - 40L * 86400000L);
            wallet.income(her, Wallet.GIFT_INCOME, 10, "小明送的棒棒糖x1", "礼物收益", now);
            wallet.income(her, Wallet.CALL_INCOME, 120, "视频通话2分钟", "通话收益", now);
            // With these four rows, gift income totals 76 (66 + 10), call income 120, and 50 of
            // the gift income has been withdrawn.
            wallet.income(her, Wallet.GIFT_WITHDRAW, 50, "提现到支付宝", "提现成功", now);
        }
        return her;
    }

    /** K6: the income home shows what is left of each income; withdrawing asks for the identity first. */
    @Test
    public void k6_incomeHomeShowsWhatIsLeft() throws Exception {
        User her = hostWithIncome();
        toMe(her);
        host.tap(R.id.income_ll);
        host.await(WithdrawMainActivity.class, Duration.ofSeconds(5));
        // Call income is shown as 120, and gift income as 26, which is 76 earned minus the 50
        // withdrawn.
        assertTrue(host.runUntil(() -> "120".equals(host.text(R.id.value_tv_1)), Duration.ofSeconds(5)));
        assertEquals("26", host.text(R.id.value_tv_2));
        host.tap(R.id.operation_btn_2);
        IDCardAuthActivity auth = host.await(IDCardAuthActivity.class, Duration.ofSeconds(5));
        // With no identity on record, the withdraw button opens the identity form; the URL carries
        // her uid and login key and ends in the apply route.
        assertEquals(server.getBaseUrl() + "withdraw/index.html?uid=" + her.uid + "&loginKey=" + her.loginKey + "#/apply",
                auth.getIntent().getStringExtra("URL"));
    }

    /** K7: the identity given for withdrawal is kept by the server and opens the withdraw page next time. */
    @Test
    public void k7_identityCheckStored() throws Exception {
        User her = hostWithIncome();
        toMe(her);
        host.tap(R.id.income_ll);
        host.await(WithdrawMainActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.title_right_tv);
        host.await(IDCardAuthActivity.class, Duration.ofSeconds(5));
        host.type(R.id.et_name, "李红");
        host.type(R.id.et_card, "11010519900307002X");
        host.type(R.id.et_phone, "13900003333");
        host.tap(R.id.tv_post);
        // Posting a valid form must return to the income home, and the server must keep the name
        // given.
        assertTrue(host.runUntil(() -> host.front() instanceof WithdrawMainActivity, Duration.ofSeconds(5)));
        synchronized (server.store()) {
            assertEquals("李红", wallet.certifications.get(her.uid).getString("name"));
        }
        // Back in front, the income home reloads what the server holds of her.
        host.run(Duration.ofMillis(300));
        // With the identity now on record, the same button opens WebActivity instead of the
        // identity form.
        host.tap(R.id.operation_btn_2);
        host.await(WebActivity.class, Duration.ofSeconds(5));
    }

    /** K7 rules: the form's fields are checked in order, and the server refuses a malformed identity number. */
    @Test
    public void k7_identityFieldsChecked() throws Exception {
        User her = hostWithIncome();
        toMe(her);
        host.tap(R.id.income_ll);
        host.await(WithdrawMainActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.title_right_tv);
        host.await(IDCardAuthActivity.class, Duration.ofSeconds(5));
        // Posting the empty form must stop at the name check with its toast.
        host.tap(R.id.tv_post);
        host.run(Duration.ofMillis(200));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_name, "李红");
        host.type(R.id.et_card, "1101");
        // The name is filled but the phone has only seven digits, so the phone check refuses with
        // its toast; the four-digit card number draws no toast here.
        host.type(R.id.et_phone, "1390000");
        host.tap(R.id.tv_post);
        host.run(Duration.ofMillis(200));
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_phone, "13900003333");
        host.tap(R.id.tv_post);
        // With a valid phone, the malformed identity number reaches the server, which refuses it;
        // the form stays in front and nothing is stored.
        assertTrue(host.runUntil(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(5)));
        assertTrue(host.front() instanceof IDCardAuthActivity);
        synchronized (server.store()) {
            assertTrue(wallet.certifications.isEmpty());
        }
    }

    /** K8: the gift income's records with their total, and the withdrawals of it under the second tab. */
    @Test
    public void k8_incomeAndWithdrawRecords() throws Exception {
        User her = hostWithIncome();
        toMe(her);
        host.tap(R.id.income_ll);
        host.await(WithdrawMainActivity.class, Duration.ofSeconds(5));
        host.tap(R.id.detail_img_2);
        host.await(WithdrawRecordActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("小明送的香水x1") && host.onScreen("小明送的棒棒糖x1"), Duration.ofSeconds(5)));
        assertEquals("礼物收益明细", host.text(R.id.title_tv));
        // The gift total is 76.0, which includes the gift dated 40 days back.
        assertEquals("76.0", host.text(R.id.withdraw_total_tv));
        host.tap(R.id.withdraw_tab_tv);
        // The withdrawals tab shows the 50 withdrawn as its total, with the withdrawal's
        // description in the list.
        assertTrue(host.runUntil(() -> "￥50.0".equals(host.text(R.id.withdraw_total_tv)), Duration.ofSeconds(5)));
        assertTrue(host.onScreen("提现到支付宝"));
    }

    /**
     * K9: a month of gift income day by day, a day's records; the weekly reward. Both screens are
     * opened by their own intents (the month list's adapter is hosted nowhere, nothing hands the
     * weekly total on).
     */
    @Test
    public void k9_monthByDayAndWeeklyReward() throws Exception {
        User her = hostWithIncome();
        Wallet.Income recent;
        synchronized (server.store()) {
            // The second income row is the gift of 10 made now, whose month and day the screen is
            // checked against.
            recent = wallet.incomes.get(1);
        }
        host.signedIn(her).launch();
        host.await(MainActivity.class, Duration.ofSeconds(10));
        Intent month = new Intent(host.app, WithdrawMonthlyActivity.class);
        // The month screen is given the record as a JSON string with the income's month value and
        // a label, plus the bill type as its own extra.
        month.putExtra("record", "{\"monthInt\":" + recent.month() + ",\"monthStr\":\"本月\"}");
        month.putExtra("billType", Wallet.GIFT_INCOME);
        host.start(month);
        // The two lowest decimal digits of day() are the day of the month and the two above them
        // the month, joined as the screen's day label.
        String day = recent.day() / 100 % 100 + "月" + recent.day() % 100 + "日";
        assertTrue(host.runUntil(() -> host.onScreen(day), Duration.ofSeconds(5)));
        assertTrue(host.onScreen("10"));
        // The 66 gift is in an earlier month, so it must not appear in this month's list.
        assertFalse(host.onScreen("66"));
        android.support.v7.widget.RecyclerView days = (android.support.v7.widget.RecyclerView) host.view(R.id.rv);
        // Opens the first day row by clicking its content_ll; that day's records must show this
        // month's gift and not the older one.
        days.getChildAt(0).findViewById(R.id.content_ll).performClick();
        host.await(WithdrawRecordMonthActivity.class, Duration.ofSeconds(5));
        assertTrue(host.runUntil(() -> host.onScreen("小明送的棒棒糖x1"), Duration.ofSeconds(5)));
        assertFalse(host.onScreen("小明送的香水x1"));

        Intent weekly = new Intent(host.app, WeeklyProfitActivity.class);
        // The weekly total is handed in as the totalProfit extra, and the screen must show it
        // unchanged.
        weekly.putExtra("totalProfit", 130);
        host.start(weekly);
        assertEquals("130", host.text(R.id.tv_total_profit));
    }
}
