/*
 * End-to-end Robolectric tests that drive the real screens against the shared fake server held by
 * `AppTestBase`. They read and change that server's `store` directly to set balances, look up
 * tokens and current periods, and shorten the draw delay. Several tests set `drawDelayMillis` and
 * restore it in a `finally`, because the store outlives each test. Helpers at the bottom register
 * users, buy shares over HTTP and find the current or an untouched period by title. Screens are
 * moved along with `follow`, `back` and `settle`, so a result must be handed back before the
 * earlier screen is checked again.
 */
package com.jason.allpeopleexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jason.allpeopleexchange.ui.MainActivity;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.ObtainRecordActivity;
import com.jason.allpeopleexchange.ui.activity.ParticipationRecordActivity;
import com.jason.allpeopleexchange.utils.UserCache;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Joining a draw: buying shares, the draw, participation records, launch popups and push messages. */
public class JoiningTest extends AppTestBase {
    /**
     * Titles the fake store knows goods by; `currentGid` maps each to the period now on sale.
     */
    private static final String PHONE = "智能手机 64G", TABLET = "平板电脑 10英寸", CUP = "保温杯", CARD = "10元话费卡";

    @Test
    public void buyShares() {
        // 100 coins pay for the 10 shares with room to spare, so only the 2-off coupon explains
        // the 92 left afterwards.
        String mobile = user(100);
        GoodDetailActivity detail = detail(server.store.currentGid(PHONE));
        // Read before buying so the later check can expect a drop of exactly the shares bought.
        int remain = remain(detail);
        click(detail, R.id.tv_goodDetail_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_buy5).performClick();
        // The dialog shows the cost of the selected share count before anything is paid.
        assertEquals("10", text(dialog.getWindow().getDecorView(), R.id.tv_goodDetail_money_dialog));
        dialog.findViewById(R.id.btnJoin).performClick();
        Activity pay = follow(detail);
        assertTrue(screen(pay), screen(pay).contains("可用余额：100"));
        // The new user has exactly one usable coupon, so the pay screen offers it.
        assertEquals("可用1个红包抵扣", text(pay, R.id.tv_goodPay_selectBag));
        click(pay, R.id.tv_goodPay_selectBag);
        Activity bags = follow(pay);
        row(bags, R.id.recycler_submitBag, 0).performClick();
        // The coupon screen finishes with a result, which must be passed back before the pay
        // screen shows the coupon's effect.
        back(bags, pay);
        assertEquals("满10元减2元", text(pay, R.id.tv_goodPay_selectBag));
        // Worked number: 10 due minus the 2 off for a 10-coin spend leaves 8, and the balance goes
        // from 100 to 92.
        assertEquals("8", text(pay, R.id.tv_goodPay_moneyDown));
        click(pay, R.id.btn_goodPay_pay);
        assertEquals("参与成功，获得10个号码", toast());
        assertEquals(92, server.store.coins(mobile), 0.001);
        back(pay, detail);
        assertEquals(remain - 10, remain(detail));
        // Row 0 of the participant list is the newest buyer, shown by masked mobile with the share
        // count.
        List<String> joined = texts(row(detail, R.id.recycler_goodDetail, 0));
        assertTrue(joined.toString(), joined.contains(mask(mobile)) && joined.contains("参与10人次"));
    }

    @Test
    public void buyDialogRules() {
        // An empty token counts as logged out, so joining must send the user to the login screen
        // instead of paying.
        UserCache.setToken("");
        GoodDetailActivity detail = detail(server.store.currentGid(TABLET));
        int remain = remain(detail);
        click(detail, R.id.tv_goodDetail_buy);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("2元/人次", text(dialog, R.id.tv_goodDetail_hint_dialog));
        dialog.findViewById(R.id.rb_buy20).performClick();
        dialog.findViewById(R.id.btnJoin).performClick();
        assertEquals(".ui.activity.LoginActivity", startedClass(detail));
        assertEquals("请登录后参与", toast());

        // Registering sets a token again, so the same detail screen now accepts a buy.
        user(1000);
        click(detail, R.id.tv_goodDetail_buy);
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText count = dialog.findViewById(R.id.et_buyNum_dialog);
        // A count of 0 is refused with a toast, and no screen is started.
        count.setText("0");
        dialog.findViewById(R.id.btnJoin).performClick();
        assertEquals("请填写购买数量", toast());
        assertEquals(null, startedClass(detail));
        // Typing more than is left is clamped to the remainder. At 2 per share, a remainder of 37
        // would show 74 as the cost.
        count.setText("" + (remain + 5));
        assertEquals("参与数量不得大于包尾数量", toast());
        assertEquals("" + remain, count.getText().toString());
        assertEquals("" + remain * 2, text(dialog, R.id.tv_goodDetail_money_dialog));
        // Worked number: the 50 preset, plus two increments and one decrement, gives 51 shares,
        // and 51 × 2 = 102.
        dialog.findViewById(R.id.rb_buy50).performClick();
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.iv_sub).performClick();
        assertEquals("51", count.getText().toString());
        assertEquals("102", text(dialog, R.id.tv_goodDetail_money_dialog));
        dialog.findViewById(R.id.rb_buy_all).performClick();
        assertEquals("" + remain, count.getText().toString());
    }

    @Test
    public void balanceAndCoupons() {
        // 9 coins are enough for 5 shares and too few for 10 until the coupon takes 2 off.
        String mobile = user(9);
        GoodDetailActivity detail = detail(server.store.currentGid(PHONE));
        int remain = remain(detail);
        Activity pay = toPay(detail, "5");
        // At 5 shares the spend is below the coupon's 10 threshold, so no coupon is offered and
        // the full 5 is due.
        assertEquals("无红包抵扣", text(pay, R.id.tv_goodPay_selectBag));
        assertEquals("5", text(pay, R.id.tv_goodPay_moneyDown));

        pay = toPay(detail, "10");
        click(pay, R.id.btn_goodPay_pay);
        assertEquals("余额不足，请先充值", toast());
        // A failed payment keeps the pay screen open and changes neither the balance nor the
        // shares left.
        assertFalse(pay.isFinishing());
        assertEquals(9, server.store.coins(mobile), 0.001);
        assertEquals(remain, remain(detail(server.store.currentGid(PHONE))));

        click(pay, R.id.tv_goodPay_selectBag);
        Activity bags = follow(pay);
        row(bags, R.id.recycler_submitBag, 0).performClick();
        back(bags, pay);
        click(pay, R.id.btn_goodPay_pay);
        assertEquals("参与成功，获得10个号码", toast());
        // 10 due minus 2 off is 8, so 9 − 8 leaves 1 coin.
        assertEquals(1, server.store.coins(mobile), 0.001);
        back(pay, detail);
        assertEquals(remain - 10, remain(detail));

        server.store.setCoins(mobile, 100);
        pay = toPay(detail, "10");
        // The coupon was spent by the payment above, so even with plenty of coins none is offered
        // now.
        assertEquals("无红包抵扣", text(pay, R.id.tv_goodPay_selectBag));
    }

    @Test
    public void soldOutPeriodIsDrawn() {
        long delay = server.store.drawDelayMillis;
        try {
            // A 5-second delay keeps the period in the announcing state long enough to check it
            // before the draw.
            server.store.drawDelayMillis = 5000;
            String mobile = user(1000);
            final GoodDetailActivity detail = detail(fresh(CUP));
            click(detail, R.id.tv_goodDetail_buy);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Buying every share of an untouched cup period (20 of them) sells it out and starts
            // the draw.
            dialog.findViewById(R.id.rb_buy_all).performClick();
            dialog.findViewById(R.id.btnJoin).performClick();
            Activity pay = follow(detail);
            click(pay, R.id.btn_goodPay_pay);
            back(pay, detail);
            assertEquals("揭晓中", text(detail, R.id.tv_goodDetail_type));
            assertEquals(View.VISIBLE, detail.findViewById(R.id.time_goodDetail).getVisibility());
            assertEquals("本期参与20人次", text(detail, R.id.tv_goodDetail_announceManTime));

            // Advances the main looper one second per try, so the countdown and the refresh it
            // triggers both run.
            until("the draw", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return text(detail, R.id.tv_goodDetail_type).equals("已揭晓");
            });
            String code = text(detail, R.id.tv_goodDetail_luckNum);
            // Codes run from 10000001 up to the period's total, here 10000020.
            assertTrue(code, Integer.parseInt(code) >= 10000001 && Integer.parseInt(code) <= 10000020);
            assertEquals("获奖者：" + mask(mobile), text(detail, R.id.tv_goodDetail_luckName));
            assertEquals("本期参与：20人次", text(detail, R.id.tv_goodDetail_luckCount));
            // Tapping buy on a drawn period moves the screen to the next period, which is on sale
            // and untouched again.
            click(detail, R.id.tv_goodDetail_buy);
            assertEquals("进行中", text(detail, R.id.tv_goodDetail_type));
            assertEquals(20, remain(detail));

            // Tab 2 of the main screen lists announced results, so the new winner's row must
            // appear there.
            final MainActivity main = freshMain();
            ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(2).performClick();
            until("the announce row", () -> screen(main).contains(CUP + " | 获得者： | " + mask(mobile) + " | 幸运号码： | " + code));

            Activity records = open(ObtainRecordActivity.class, null);
            assertTrue(screen(records), screen(records).contains(CUP + " | 总需： | 20人次 | 本期参与： | 20人次 | 幸运号码： | " + code));
        } finally {
            // Restored so other tests see the store's usual draw delay.
            server.store.drawDelayMillis = delay;
        }
    }

    @Test
    public void drawGoesToTheHolderOfTheCode() {
        long delay = server.store.drawDelayMillis;
        try {
            // No delay, so the period is drawn as soon as its last share is bought.
            server.store.drawDelayMillis = 0;
            String a = user(100), b = user(100);
            String gid = fresh(CARD);
            buy(a, gid, 4);
            // 4 + 6 fills the 10-share card period. `a` holds codes 10000001–10000004 and `b`
            // holds 10000005–10000010, since codes go out in buy order.
            buy(b, gid, 6);
            GoodDetailActivity detail = detail(gid);
            int code = Integer.parseInt(text(detail, R.id.tv_goodDetail_luckNum));
            assertTrue("" + code, code >= 10000001 && code <= 10000010);
            // Example: code 10000007 makes `b` the winner, with 6 shares shown.
            String winner = code <= 10000004 ? a : b, loser = winner.equals(a) ? b : a;
            assertEquals("获奖者：" + mask(winner), text(detail, R.id.tv_goodDetail_luckName));
            assertEquals("本期参与：" + (winner.equals(a) ? 4 : 6) + "人次", text(detail, R.id.tv_goodDetail_luckCount));

            UserCache.setToken(server.store.token(loser));
            Activity records = open(ObtainRecordActivity.class, null);
            // Only the winner's obtain records list the prize.
            assertFalse(screen(records), screen(records).contains(CARD));
            UserCache.setToken(server.store.token(winner));
            records = open(ObtainRecordActivity.class, null);
            assertTrue(screen(records), screen(records).contains(CARD));
            GoodDetailActivity next = detail(server.store.currentGid(CARD));
            // A new period of the card starts with all 10 shares left.
            assertEquals(10, remain(next));
        } finally {
            server.store.drawDelayMillis = delay;
        }
    }

    @Test
    public void participationRecords() {
        long delay = server.store.drawDelayMillis;
        String mobile = user(100);
        try {
            server.store.drawDelayMillis = 0;
            // The card period fills and draws at once, while the 3 phone shares stay in a running
            // period.
            buy(mobile, fresh(CARD), 10);
            buy(mobile, server.store.currentGid(PHONE), 3);
        } finally {
            server.store.drawDelayMillis = delay;
        }
        MainActivity main = freshMain();
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(4).performClick();
        click(main, R.id.tv_mine_participationRecord);
        Activity records = follow(main);
        View running = row(records, R.id.recycler_ongoing, 0);
        assertTrue(texts(running).toString(), texts(running).contains(PHONE));
        // Only the phone period is still running, so the ongoing list has a single row.
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recycler_ongoing)).getChildCount());
        // My-numbers opens the list of this user's codes, one per share bought.
        running.findViewById(R.id.tv_ongoing_myNum_item).performClick();
        Activity numbers = follow(records);
        assertEquals("参与号码(3)", text(numbers, R.id.tv_myNum_count));
        assertEquals(3, ((RecyclerView) numbers.findViewById(R.id.recycler_myNum)).getChildCount());
        running.findViewById(R.id.tv_ongoing_addTo_item).performClick();
        Activity goods = follow(records);
        // The buy dialog on the goods screen opens after a short delay, so the looper is advanced
        // before checking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btnJoin));
        assertEquals(PHONE, text(goods, R.id.tv_goodDetail_name));

        click(records, R.id.tv_participationRecord_announced);
        View drawn = row(records, R.id.recycler_beforeAnnounced, 0);
        assertTrue(texts(drawn).toString(), texts(drawn).toString().contains(CARD + ", 本期参与：, 10人次, 查看号码, 获得者：, " + mask(mobile)));
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recycler_beforeAnnounced)).getChildCount());
        // Taps row buttons while a refresh is in flight, checking the lists stay usable.
        tapWhileRefreshing(records.findViewById(R.id.recycler_ongoing), R.id.tv_ongoing_myNum_item);
        tapWhileRefreshing(records.findViewById(R.id.recycler_beforeAnnounced), R.id.tv_beforeAnnounced_lookNum);
        FragmentManager pages = ((FragmentActivity) records).getSupportFragmentManager();
        // The tag `FragmentPagerAdapter` gives page 1 of the pager, the announced list.
        Fragment page = pages.findFragmentByTag("android:switcher:" + R.id.vp_participationRecord + ":1");
        // Detaching and reattaching the page rebuilds its view. The adapter must still hold one
        // item, not a duplicate.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        settle();
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.recycler_beforeAnnounced)).getAdapter().getItemCount());
        leaveBeforeReplies(ParticipationRecordActivity.class, null);
    }

    @Test
    public void launchPopups() {
        // A user with 0 coins gets the launch coupon popup, which shows its 2 value.
        user(0);
        MainActivity main = freshMain();
        PopupWindow bag = popup();
        assertTrue(bag.isShowing());
        assertEquals("2", text(bag.getContentView(), R.id.tv_mainBag_money_pop));
        bag.getContentView().findViewById(R.id.iv_mainBag_look_pop).performClick();
        assertEquals(".ui.activity.WalletActivity", startedClass(main));

        long delay = server.store.drawDelayMillis;
        String mobile = user(100);
        try {
            server.store.drawDelayMillis = 0;
            buy(mobile, fresh(CARD), 10);
        } finally {
            server.store.drawDelayMillis = delay;
        }
        // Asks the server to issue a new coupon for the winner before the next launch.
        post("Jason/getNewCoupon", "token", server.store.token(mobile));
        main = freshMain();
        // After a win, the launch popup names the prize instead of the coupon.
        PopupWindow win = popup();
        assertTrue(win.isShowing());
        assertEquals(CARD, text(win.getContentView(), R.id.tv_mainKrik_name_pop));
        win.getContentView().findViewById(R.id.iv_mainKrik_look_pop).performClick();
        assertEquals(".ui.activity.ObtainRecordActivity", startedClass(main));

        freshMain();
        // A third launch shows no popup: the latest one is still the earlier window, now closed.
        assertTrue(popup() == win && !win.isShowing());
    }

    @Test
    public void pushMessages() {
        // Logged out, to show that push messages still reach the main screen.
        UserCache.setToken("");
        MainActivity main = freshMain();
        Application app = RuntimeEnvironment.getApplication();
        String extra = "{\"zhongjiang\":\"1\",\"title\":\"中奖通知\",\"time\":\"2024-05-01 10:00:00\",\"content\":\"恭喜您获得保温杯\"}";
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "中奖通知").putExtra("cn.jpush.android.EXTRA", extra));
        settle();
        PopupWindow win = popup();
        assertTrue(win.isShowing() && win.getContentView().getContext() == main);
        assertEquals("恭喜您获得保温杯", text(win.getContentView(), R.id.tv_mainKrik_name_pop));
        win.getContentView().findViewById(R.id.iv_mainKrik_look_pop).performClick();
        assertEquals(".ui.activity.ObtainRecordActivity", startedClass(main));

        // the opened notification shows its own message, not the last custom one
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"title\":\"发货通知\",\"time\":\"2024-05-02 09:00:00\",\"content\":\"保温杯已发货\"}"));
        settle();
        // Opening the notification starts a screen whose intent is then opened by hand, since
        // Robolectric only records it.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity message = open(com.jason.allpeopleexchange.ui.activity.MessageDetailsActivity.class, next);
        assertEquals("消息中心 | 发货通知 | 2024-05-02 09:00:00 | 保温杯已发货", screen(message));
    }

    private static String user(double coins) {
        // A fresh mobile each call keeps users apart in the shared store.
        String mobile = newMobile();
        UserCache.setToken(register(mobile, "secret1"));
        // Sets the balance exactly, replacing the sign-up balance.
        server.store.setCoins(mobile, coins);
        return mobile;
    }

    private static void buy(String mobile, String gid, int n) {
        // Buys through the server API without using the screens.
        post("Jason/quickBuy", "token", server.store.token(mobile), "fid", gid, "number", "" + n);
    }

    /** The gid of a period of that title that nobody has bought in yet. */
    private static String fresh(String title) {
        String gid = server.store.currentGid(title);
        // A period no one has bought into has `remain` equal to `total`.
        JsonObject goods = post("goods/goodsInfo", "fid", gid).getAsJsonObject("goods");
        int remain = goods.get("remain").getAsInt();
        if (remain == goods.get("total").getAsInt()) return gid;
        String other = newMobile();
        register(other, "secret1");
        server.store.setCoins(other, 10000);
        // Otherwise a throwaway user with ample coins buys what is left. That sells the period
        // out, so `currentGid` then names the next, untouched period.
        buy(other, gid, remain);
        return server.store.currentGid(title);
    }

    private static GoodDetailActivity detail(String gid) {
        return open(GoodDetailActivity.class, new Intent().putExtra("fid", gid));
    }

    private static Activity toPay(Activity detail, String count) {
        // Opens the buy dialog, types the count and joins, returning the pay screen it starts.
        click(detail, R.id.tv_goodDetail_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_buyNum_dialog)).setText(count);
        dialog.findViewById(R.id.btnJoin).performClick();
        return follow(detail);
    }

    /** Hands the result the finished activity set back to the one that started it. */
    private static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // The finished screen's own intent stands in as the request intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    private static int remain(Activity detail) {
        // Drops the first character of the remaining-shares text, then parses the rest as the
        // count.
        return Integer.parseInt(text(detail, R.id.tv_goodDetail_residue).substring(1));
    }

    private static View row(Activity activity, int recycler, final int index) {
        final RecyclerView list = activity.findViewById(recycler);
        // Waits until the list has laid out more than `index` rows, since rows arrive after the
        // network reply.
        until("row " + index, () -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    private static PopupWindow popup() {
        // Latest popup window the application has shown; it may already be dismissed.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or is not a `TextView`.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String mask(String mobile) {
        // Keeps the first three and last four digits of an 11-digit mobile: 13800001234 becomes
        // 138****1234.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
