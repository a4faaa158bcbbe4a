/*
 * Robolectric UI tests for the wallet and account screens, run against the local backend held in
 * server. Each test builds its state directly, either through the store or through HTTP posts. It
 * then drives the screens reached from Mine or Home and checks lists, toasts and the store's
 * balances. me() registers a new user and puts its token in UserCache, so the app acts as that
 * user, and from() opens the next screen and waits for its loading dialog. refreshFails and
 * pageFails swap the cached token to "gone" so that one request fails, then restore it.
 */
package com.jason.allpeopleexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Store;

import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.ui.MainActivity;
import com.jason.allpeopleexchange.ui.activity.BrokerageKitingActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Addresses, red bags, coin log, commission, invite, flow, messages and help, driven from the Mine and Home screens. */
public class WalletTest extends AppTestBase {

    /**
     * Each call registers a new mobile number and logs the app in as that user. A second call in
     * the same test therefore switches the app to the newer user.
     */
    private static String me() {
        String mobile = newMobile();
        UserCache.setToken(register(mobile, "secret1"));
        return mobile;
    }

    /**
     * The token is read from the server's store, not from UserCache, so it works for users the app
     * is not logged in as.
     */
    private static String token(String mobile) {
        return server.store.token(mobile);
    }

    /**
     * Fetches the inviter's uid and registers a new number with it as reg_id, which links the two
     * as inviter and invitee. The SMS code is read back from the store after sendsams. The
     * invitee's token is never put in UserCache, so the app stays logged in as the inviter.
     */
    private static String invitee(String inviter) {
        String uid = post("Single/getUser", "token", token(inviter)).getAsJsonObject("list").get("uid").getAsString();
        String mobile = newMobile();
        post("Single/sendsams", "mob", mobile, "type", "reg");
        post("Single/register", "mobi", mobile, "mobi_code", server.store.lastCode(mobile), "password", "secret1", "reg_id", uid);
        post("Single/login", "username", mobile, "password", "secret1");
        return mobile;
    }

    private static void buy(String mobile, int persons, String... more) {
        buy("智能手机 64G", mobile, persons, more);
    }

    /**
     * Buys persons of the goods in one buy, after someone else bought out a period too full for it;
     * a period sold out here is drawn at once, leaving no countdown behind.
     */
    private static void buy(String title, String mobile, int persons, String... more) {
        // Draw delay is zeroed for the whole buy and restored in finally, even when the assertion
        // fails, so other code keeps the configured delay.
        long delay = server.store.drawDelayMillis;
        server.store.drawDelayMillis = 0;
        try {
            String gid = server.store.currentGid(title);
            int remain = post("goods/goodsInfo", "fid", gid).getAsJsonObject("goods").get("remain").getAsInt();
            // When the current period has fewer places left than asked, a new filler user with
            // exactly that many coins buys them all, and the goods id is read again for the period
            // that follows. For example, with 30 left and 60 wanted, the filler buys 30 and this
            // user's 60 go into the next period.
            if (remain < persons) {
                String filler = newMobile();
                register(filler, "secret1");
                server.store.setCoins(filler, remain);
                post("Jason/quickBuy", "token", token(filler), "fid", gid, "number", "" + remain);
                gid = server.store.currentGid(title);
            }
            // The extra arguments are appended as further name/value pairs, e.g. "packet" and a
            // coupon id to pay with a red bag.
            List<String> form = new ArrayList<>(Arrays.asList("token", token(mobile), "fid", gid, "number", "" + persons));
            form.addAll(Arrays.asList(more));
            assertEquals("y", post("Jason/quickBuy", form.toArray(new String[0])).get("status").getAsString());
        } finally {
            server.store.drawDelayMillis = delay;
        }
    }

    private static void recharge(String mobile, String pack) {
        // The order is marked paid directly in the store, matched by its trade number, before the
        // app-facing confirmation endpoint is called. The confirmation endpoint is what credits
        // the recharge.
        String sn = post("Tobits/alipay_wap", "token", token(mobile), "id", pack).get("out_trade_no").getAsString();
        for (Store.RechargeOrder o : server.store.rechargeOrders()) if (o.ordersn.equals(sn)) o.paid = true;
        post("jason/aliPayisOk", "token", token(mobile), "ordersn", sn);
    }

    /** Opens what the click starts and waits for its loading dialog to close. */
    private static Activity from(Activity activity, int id) {
        click(activity, id);
        Activity next = follow(activity);
        loaded();
        return next;
    }

    private static void loaded() {
        // A missing dialog counts as closed, so screens that never show one pass at once.
        until("the loading dialog to close", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks and waits for the toast the click is to bring. */
    private static void click(Activity activity, int id, final String expected) {
        // The reset stops an identical toast from an earlier click from satisfying the wait.
        ShadowToast.reset();
        click(activity, id);
        until(expected, () -> expected.equals(toast()));
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static int rows(Activity activity, int id) {
        return list(activity, id).getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns holders that are laid out, so the list is
        // scrolled to the row and settled first.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Comes back to an activity, as when the one above it finishes. */
    private static void resume(Activity activity) {
        // onResume is called directly on the lower activity after the one above it finished, so it
        // reruns its resume work such as reloading its list.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        loaded();
    }

    /** Scrolls the list to its end and drags up there, asking for the next page. */
    private static void pullUp(Activity activity, int layoutId, int listId) {
        RecyclerView list = list(activity, listId);
        // The list must sit at its last row before the drag, otherwise the pull is taken as a
        // scroll rather than a request for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        View layout = activity.findViewById(layoutId);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Synthesized drag at the layout's horizontal centre: down at y 400, moves to 380 and then
        // 100, up at 100, events 20 ms apart. This is a 300-pixel upward pull.
        int[] ys = {400, 380, 100, 100};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], layout.getWidth() / 2f, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** Asks for the list again with the login gone, so the reply fails: only the rows still listed are shown. */
    private static void refreshFails(Activity activity, int layoutId, int listId) {
        String token = UserCache.getToken();
        // Any request made while the token is "gone" fails. The real token is put back only after
        // the loading dialog closes.
        UserCache.setToken("gone");
        ((SmartRefreshLayout) activity.findViewById(layoutId)).autoRefresh();
        loaded();
        UserCache.setToken(token);
        // After the failed reply, the adapter's row count must equal the child views the list
        // holds.
        assertEquals(rows(activity, listId), list(activity, listId).getChildCount());
    }

    /** Pulls up for the next page with the login gone, so that page fails. */
    private static void pageFails(Activity activity, int layoutId, int listId) {
        String token = UserCache.getToken();
        UserCache.setToken("gone");
        pullUp(activity, layoutId, listId);
        loaded();
        // The token is restored so that a following pullUp fetches the same page successfully.
        UserCache.setToken(token);
    }

    @Test
    public void addressNewWithAreaPicker() {
        me();
        MainActivity main = freshMine();
        final Activity addresses = from(main, R.id.tv_mine_address);
        assertTrue(screen(addresses).contains("暂无收货地址"));
        Activity add = from(addresses, R.id.layout_address_add);
        type(add, R.id.et_add_address_name, "张三");
        type(add, R.id.et_add_address_tel, "13912345678");
        type(add, R.id.et_add_address_address, "体育西路1号");
        // Saving without an area must only show the expected toast and leave the form open.
        click(add, R.id.layout_address_save, "请选择所在地区");
        assertFalse(add.isFinishing());

        click(add, R.id.iv_add_address_select);
        View pop = popup().getContentView();
        // Each step is a popup level and the row to pick: province 0, city 0, district 1. Each
        // level loads only after the pick above it, hence the wait before each click.
        for (int[] step : new int[][]{{R.id.recycler_selectAddress_sheng_pop, 0}, {R.id.recycler_selectAddress_shi_pop, 0}, {R.id.recycler_selectAddress_qu_pop, 1}}) {
            final RecyclerView level = pop.findViewById(step[0]);
            until("the area level", () -> level.getAdapter().getItemCount() > 0);
            row(level, step[1]).performClick();
            settle();
        }
        // The area field shows the three names separated by spaces, while the list row further
        // down shows them joined with the street.
        assertEquals("广东省 广州市 越秀区", texts(add.findViewById(R.id.tv_add_address_area)).get(0));
        click(add, R.id.layout_address_save);
        until("the save", add::isFinishing);
        assertEquals("添加成功", toast());

        resume(addresses);
        until("the new address", () -> rows(addresses, R.id.reclerview_addrss) == 1);
        String shown = texts(list(addresses, R.id.reclerview_addrss)).toString();
        assertTrue(shown, shown.contains("张三") && shown.contains("广东省广州市越秀区体育西路1号"));
    }

    @Test
    public void addressEditDefaultAndDeleteKeepOneDefault() {
        String mobile = me();
        for (String name : new String[]{"甲", "乙"}) {
            // Two addresses are posted directly with numeric province, city and area ids. The
            // first one added becomes the default, as the next assertion checks.
            post("Single/inserAddres", "token", token(mobile), "name", name, "mobile", "13912345678", "address", "路" + name,
                    "province", "3", "city", "30", "area", "300");
        }
        final Activity addresses = from(freshMine(), R.id.tv_mine_address);
        final RecyclerView rowsList = list(addresses, R.id.reclerview_addrss);
        assertEquals("[true, false]", defaults(rowsList));

        row(rowsList, 1).findViewById(R.id.tv_item_address_edit).performClick();
        Activity edit = follow(addresses);
        assertEquals("乙", ((EditText) edit.findViewById(R.id.et_add_address_name)).getText().toString());
        type(edit, R.id.et_add_address_name, "乙二");
        click(edit, R.id.layout_address_save);
        until("the edit", edit::isFinishing);
        assertEquals("修改成功", toast());

        resume(addresses);
        until("the edited address", () -> texts(rowsList).contains("乙二"));
        // Setting the second row as default must move the mark away from the first.
        row(rowsList, 1).findViewById(R.id.tv_defalt_address).performClick();
        until("the default", () -> "设置成功".equals(toast()));
        assertEquals("[false, true]", defaults(rowsList));

        row(rowsList, 1).findViewById(R.id.tv_item_address_delete).performClick();
        // Cancelling the confirmation popup must leave both rows in place.
        popup().getContentView().findViewById(R.id.tv_pop_address_cancel).performClick();
        settle();
        assertEquals(2, rows(addresses, R.id.reclerview_addrss));
        row(rowsList, 1).findViewById(R.id.tv_item_address_delete).performClick();
        assertTrue(texts(popup().getContentView()).contains("确定删除该收货地址吗？"));
        popup().getContentView().findViewById(R.id.tv_pop_address_confirm).performClick();
        until("the delete", () -> rows(addresses, R.id.reclerview_addrss) == 1);
        assertEquals("删除成功", toast());
        // Deleting the default row makes the remaining row the default.
        assertEquals("[甲]", texts(row(rowsList, 0).findViewById(R.id.tv_item_address_name)).toString());
        assertEquals("[true]", defaults(rowsList));
        row(rowsList, 0).findViewById(R.id.tv_item_address_delete).performClick();
        popup().getContentView().findViewById(R.id.tv_pop_address_confirm).performClick();
        until("the last delete", () -> rows(addresses, R.id.reclerview_addrss) == 0);
    }

    @Test
    public void redBagValidCouponLeadsToCategoryTab() {
        me();
        MainActivity main = freshMine();
        ViewPager pages = main.findViewById(R.id.vp_main);
        // The Mine screen opens on page 4 of the main pager.
        assertEquals(4, pages.getCurrentItem());
        click(main, R.id.tv_mine_redBag);
        // The request intent is captured before follow consumes it, because Robolectric does not
        // deliver results by itself. receiveResult then hands the wallet's result back to main by
        // hand.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        final Activity wallet = follow(main);
        until("the coupons", () -> rows(wallet, R.id.recycler_not_out_of_date) == 1);
        String shown = texts(list(wallet, R.id.recycler_not_out_of_date)).toString();
        assertTrue(shown, shown.contains("新人红包") && shown.contains("满10可用"));
        assertEquals(0, rows(wallet, R.id.recycler_out_of_date));

        row(list(wallet, R.id.recycler_not_out_of_date), 0).performClick();
        assertTrue(wallet.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        settle();
        // Choosing a usable red bag finishes the wallet, and its result moves main to page 1.
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void couponStatesUsedAndExpired() {
        String mobile = me();
        server.store.setCoins(mobile, 20);
        String coupon = post("Lottery/coupon", "token", token(mobile)).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // Paying 10 with the new user's first coupon marks that coupon used. The unused list is
        // then empty and the used list has one row.
        buy(mobile, 10, "packet", coupon);
        final Activity wallet = from(freshMine(), R.id.tv_mine_redBag);
        until("the empty wallet", () -> wallet.findViewById(R.id.relative_noRecord).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(wallet, R.id.recycler_not_out_of_date));
        final Activity used = from(wallet, R.id.tv_used);
        until("the used coupon", () -> rows(used, R.id.recycler_used) == 1);
        assertTrue(texts(list(used, R.id.recycler_used)).contains("满10可用"));
        pullUp(used, R.id.sr_WalletUsed, R.id.recycler_used);
        // A pull-up past the single used coupon brings the no-more-data toast and adds no rows.
        until("the end of the list", () -> used.getString(R.string.noMoreData).equals(toast()));
        assertEquals(1, rows(used, R.id.recycler_used));
        assertEquals(View.GONE, used.findViewById(R.id.relative_noRecord).getVisibility());
        refreshFails(used, R.id.sr_WalletUsed, R.id.recycler_used);

        String other = me();
        // A second user whose coupons are expired shows them only in the expired list, while the
        // no-record view stays visible for the valid list.
        server.store.expireCoupons(other);
        final Activity expired = from(freshMine(), R.id.tv_mine_redBag);
        until("the expired coupon", () -> rows(expired, R.id.recycler_out_of_date) == 1);
        assertEquals(0, rows(expired, R.id.recycler_not_out_of_date));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.relative_noRecord).getVisibility());
    }

    @Test
    public void coinLogShowsTotalAndPagedEntries() {
        String mobile = me();
        recharge(mobile, "2");
        // One recharge and 20 single buys give 21 log entries, one more than the first page of 20.
        for (int i = 0; i < 20; i++) buy(mobile, 1);
        final Activity log = from(freshMine(), R.id.linear_mine_moneyDetail);
        until("the first page", () -> rows(log, R.id.recycler_moneyDetail) == 20);
        // Total 10 = the recharge's +30 minus 20 buys of 1 coin each.
        assertEquals("10", texts(log.findViewById(R.id.tv_moneyDetail_money)).get(0));
        List<String> first = texts(row(list(log, R.id.recycler_moneyDetail), 0));
        assertTrue(first.toString(), first.contains("-1") && first.get(0).endsWith("智能手机 64G 1人次"));
        // The first pull for page two fails, and the next pull must fetch it again, bringing the
        // rows to 21.
        pageFails(log, R.id.sr_moneyDetail, R.id.recycler_moneyDetail);
        pullUp(log, R.id.sr_moneyDetail, R.id.recycler_moneyDetail);
        until("the second page", () -> rows(log, R.id.recycler_moneyDetail) == 21);
        List<String> last = texts(row(list(log, R.id.recycler_moneyDetail), 20));
        assertTrue(last.toString(), last.contains("+30") && last.contains("充值"));
        refreshFails(log, R.id.sr_moneyDetail, R.id.recycler_moneyDetail);
    }

    @Test
    public void commissionWithdrawToBoundAlipayAndShiftToCoins() {
        String mobile = me();
        String friend = invitee(mobile);
        server.store.setCoins(friend, 120);
        // Two buys of 60 give the inviter 6 commission each, 10 percent of each buy, 12 in all.
        buy(friend, 60);
        buy(friend, 60);
        final Activity brokerage = from(freshMine(), R.id.tv_mine_brokerage);
        until("the commission", () -> rows(brokerage, R.id.recycler_myBrokerage) == 3);
        assertEquals("12", texts(brokerage.findViewById(R.id.tv_myBrokerageTop_money)).get(0));
        assertTrue(texts(row(list(brokerage, R.id.recycler_myBrokerage), 1)).containsAll(Arrays.asList("+6", "已到账")));

        Activity kiting = from(brokerage, R.id.tv_myBrokerageTop_kiting);
        String shown = screen(kiting);
        assertTrue(shown, shown.contains("佣金余额 12元") && shown.contains("单笔最低提现10元") && shown.contains("请绑定支付宝账号"));
        Activity ali = from(kiting, R.id.linear_brokerageKiting_alipay);
        type(ali, R.id.et_ali_name, "张三");
        type(ali, R.id.et_ali_acount, "zs@example.com");
        click(ali, R.id.tv_ali_save);
        until("the binding", ali::isFinishing);
        resume(kiting);
        assertTrue(screen(kiting).contains("张三 zs@example.com"));
        // Withdrawing 10 of the 12 to the newly bound account leaves 2 in commission.
        type(kiting, R.id.et_brokerageKiting, "10");
        click(kiting, R.id.tv_brokerageKiting_kiting);
        until("the withdrawal", kiting::isFinishing);
        assertEquals("提现申请已提交", toast());
        assertEquals(2, server.store.commission(mobile), 0.001);

        Activity shift = from(brokerage, R.id.tv_myBrokerageTop_shift);
        assertTrue(screen(shift).contains("佣金余额 2元"));
        // Shifting the remaining 2 into coins leaves commission at 0 and coins at 2.
        type(shift, R.id.et_brokerageShift, "2");
        click(shift, R.id.tv_brokerageShift_shift);
        until("the shift", shift::isFinishing);
        assertEquals("转入成功", toast());
        assertEquals(0, server.store.commission(mobile), 0.001);
        assertEquals(2, server.store.coins(mobile), 0.001);
        resume(brokerage);
        until("the new log", () -> rows(brokerage, R.id.recycler_myBrokerage) == 5);
        assertTrue(texts(row(list(brokerage, R.id.recycler_myBrokerage), 1)).containsAll(Arrays.asList("-2", "转入兑宝币")));
    }

    @Test
    public void alipayRowOpensBindingWithoutTheUserInfo() {
        // The empty token means the user info request has nothing to return, yet the row must
        // still open the binding screen.
        UserCache.setToken("");
        Activity kiting = open(BrokerageKitingActivity.class, null);
        click(kiting, R.id.linear_brokerageKiting_alipay);
        assertEquals(".ui.activity.AliActivity", startedClass(kiting));
    }

    @Test
    public void flowListsAskForAFailedPageAgain() {
        String mobile = me();
        // Twenty-one recharges and 21 flow conversions give each flow list 21 rows, so the second
        // page holds exactly one.
        for (int i = 0; i < 21; i++) recharge(mobile, "3");
        for (int i = 0; i < 21; i++) post("Single/flowToDuiBaoBi", "token", token(mobile), "flow", "10");
        MainActivity main = freshMine();
        // Each triple is the Mine entry, the refresh layout and the list, and both flow lists are
        // run through the same page checks.
        for (final int[] ids : new int[][]{{R.id.tv_mine_fluxOrder, R.id.sr_fluxOrder, R.id.recycler_fluxOrder},
                {R.id.tv_mine_fluxRecord, R.id.sr_fluxRecord, R.id.recycler_fluxRecord}}) {
            final Activity log = from(main, ids[0]);
            until("the first page", () -> rows(log, ids[2]) == 20);
            pageFails(log, ids[1], ids[2]);
            pullUp(log, ids[1], ids[2]);
            until("the failed page", () -> rows(log, ids[2]) == 21);
            refreshFails(log, ids[1], ids[2]);
        }
    }

    @Test
    public void balancesNeverGoBelowZero() {
        String mobile = me();
        String friend = invitee(mobile);
        server.store.setCoins(friend, 50);
        // A buy of 50 gives the inviter 5 commission. Withdrawing 10 fails first for the missing
        // binding, then for the balance. Shifting 5.01 fails by one hundredth, and both balances
        // stay as they were.
        buy(friend, 50);
        final Activity brokerage = from(freshMine(), R.id.tv_mine_brokerage);
        Activity kiting = from(brokerage, R.id.tv_myBrokerageTop_kiting);
        type(kiting, R.id.et_brokerageKiting, "10");
        click(kiting, R.id.tv_brokerageKiting_kiting, "请先绑定支付宝");
        post("Single/setUserAlipay", "token", token(mobile), "true_name", "张三", "alipay", "zs@example.com");
        resume(kiting);
        click(kiting, R.id.tv_brokerageKiting_kiting, "佣金余额不足");
        assertFalse(kiting.isFinishing());
        Activity shift = from(brokerage, R.id.tv_myBrokerageTop_shift);
        type(shift, R.id.et_brokerageShift, "5.01");
        click(shift, R.id.tv_brokerageShift_shift, "佣金余额不足");
        assertEquals(5, server.store.commission(mobile), 0.001);
        assertEquals(0, server.store.coins(mobile), 0.001);

        Activity flux = from(freshMine(), R.id.tv_mine_fluxConvert);
        // A new user has no flow, so conversion is refused and flow stays 0.
        click(flux, R.id.tv_fluxConvert_sure, "流量不足");
        assertEquals(0, server.store.flow(mobile));
    }

    @Test
    public void inviteFromHomeListsInvitedUsers() {
        String mobile = me();
        String friend = invitee(mobile);
        final Activity share = from(freshMain(), R.id.tv_home_share);
        // The share page must load the invite address with the inviter's token as its query.
        assertEquals(API.INVITE + "?token=" + token(mobile), shadowOf((WebView) share.findViewById(R.id.web_share)).getLastLoadedUrl());
        final Activity record = from(share, R.id.tv_invite_record);
        until("the invited users", () -> rows(record, R.id.reclerview_invited_record) == 1);
        assertEquals("1", texts(record.findViewById(R.id.tv_invited_total_num)).get(0));
        // The friend's number is masked as its first three digits, four stars and everything from
        // index 7. For an 11-digit number this keeps the last four.
        String masked = friend.substring(0, 3) + "****" + friend.substring(7);
        assertTrue(texts(list(record, R.id.reclerview_invited_record)).contains(masked));
    }

    @Test
    public void flowToCoinsAndToPhoneThenRecords() {
        String mobile = me();
        recharge(mobile, "3");
        MainActivity main = freshMine();
        final Activity flux = from(main, R.id.tv_mine_fluxConvert);
        // Recharge pack 3 grants 500 flow and 50 coins.
        assertEquals("500", texts(flux.findViewById(R.id.tv_fluxConvert_flow)).get(0));
        assertEquals("(10M=1兑宝币)", texts(flux.findViewById(R.id.tv_fluxConvert_bili)).get(0));
        RecyclerView picks = list(flux, R.id.recycler_fluxConvert);
        row(picks, 1).performClick();
        // Row 1 converts 200M at 10M per coin into 20 coins, leaving 300 flow and 50 + 20 = 70
        // coins.
        click(flux, R.id.tv_fluxConvert_sure, "兑换成功，获得20兑宝币");
        until("the new balance", () -> texts(flux.findViewById(R.id.tv_fluxConvert_flow)).get(0).equals("300"));
        assertEquals(70, server.store.coins(mobile), 0.001);

        // Row 5 opens a popup for a custom amount. An empty amount brings the expected toast, and
        // 50 is then added to the choices as 50M.
        row(picks, 5).performClick();
        View pop = popup().getContentView();
        pop.findViewById(R.id.tv_fluxConvert_sure_pop).performClick();
        assertEquals("请输入兑换数量", toast());
        ((EditText) pop.findViewById(R.id.et_fluxConvert_num_pop)).setText("50");
        pop.findViewById(R.id.tv_fluxConvert_sure_pop).performClick();
        settle();
        assertTrue(texts(picks).contains("50M"));
        click(flux, R.id.linear_fluxConvert_kiting);
        type(flux, R.id.et_fluxConvert_phoneNum, "13912345678");
        // Charging 50M to a phone number leaves 300 − 50 = 250 flow.
        click(flux, R.id.tv_fluxConvert_sure, "提现申请已提交");
        assertEquals(250, server.store.flow(mobile));

        final Activity record = from(main, R.id.tv_mine_fluxRecord);
        until("the records", () -> rows(record, R.id.recycler_fluxRecord) == 2);
        // Records list the newest first: the phone charge and then the coin conversion.
        assertTrue(texts(row(list(record, R.id.recycler_fluxRecord), 0)).containsAll(Arrays.asList("充入13912345678", "50M")));
        assertTrue(texts(row(list(record, R.id.recycler_fluxRecord), 1)).containsAll(Arrays.asList("兑换20兑宝币", "200M")));
        pullUp(record, R.id.sr_fluxRecord, R.id.recycler_fluxRecord);
        until("the end of the list", () -> record.getString(R.string.noMoreData).equals(toast()));
        assertEquals(2, rows(record, R.id.recycler_fluxRecord));

        final Activity orders = from(main, R.id.tv_mine_fluxOrder);
        until("the orders", () -> rows(orders, R.id.recycler_fluxOrder) == 1);
        assertEquals("500M", texts(orders.findViewById(R.id.tv_fluxOrder)).get(0));
        assertTrue(texts(list(orders, R.id.recycler_fluxOrder)).containsAll(Arrays.asList("+50兑宝币", "赠送500M流量")));
    }

    @Test
    public void messagesFromHomeWithDetails() {
        String mobile = me();
        server.store.setCoins(mobile, 10);
        // Ten coins buy all 10 places of the goods, and the period is drawn at once. This adds a
        // win notice above the registration message.
        buy("10元话费卡", mobile, 10);
        final Activity messages = from(freshMain(), R.id.iv_home_msg);
        until("the messages", () -> rows(messages, R.id.recycler_message) == 2);
        RecyclerView shown = list(messages, R.id.recycler_message);
        assertEquals("注册成功", texts(row(shown, 1)).get(0));
        List<String> win = texts(row(shown, 0));
        assertEquals("中奖通知", win.get(0));
        row(shown, 0).findViewById(R.id.layoutLook).performClick();
        Activity details = follow(messages);
        // Title, time and content on the detail screen must match the first three texts of the
        // message row.
        assertEquals(win.get(0), texts(details.findViewById(R.id.tv_title)).get(0));
        assertEquals(win.get(1), texts(details.findViewById(R.id.tv_time)).get(0));
        assertEquals(win.get(2), texts(details.findViewById(R.id.tv_content)).get(0));
        assertTrue(win.get(2).contains("10元话费卡"));
        refreshFails(messages, R.id.sr_message, R.id.recycler_message);
    }

    @Test
    public void helpCenterArticleOpensItsPage() {
        me();
        final Activity help = from(freshMine(), R.id.tv_mine_help);
        // Article row 2 opens the help page with id=2 under the server's base address.
        until("the articles", () -> rows(help, R.id.reclerview_help_center) == 4);
        assertEquals("服务时间\n周一至周日 9:00-21:00", texts(help.findViewById(R.id.tv_helpCenter_time)).get(0));
        View article = row(list(help, R.id.reclerview_help_center), 2);
        assertEquals("[如何领取奖品]", texts(article).toString());
        article.performClick();
        Activity web = follow(help);
        assertTrue(screen(web).contains("帮助中心"));
        assertEquals(server.base() + "page/help?id=2", shadowOf((WebView) web.findViewById(R.id.mWeb)).getLastLoadedUrl());
    }

    /** Which rows show the default mark. */
    private static String defaults(RecyclerView list) {
        // A row counts as default when its mark's left compound drawable was created from
        // a_selected. The result reads like "[true, false]", one entry per row in adapter order.
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView mark = row(list, i).findViewById(R.id.tv_defalt_address);
            out.add(shadowOf(mark.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.a_selected);
        }
        return out.toString();
    }
}
