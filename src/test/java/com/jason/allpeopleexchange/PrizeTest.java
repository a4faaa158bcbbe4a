/*
 * Tests what a user can do with a prize won in a real draw: claiming goods to an address, claiming
 * a virtual card, converting to coins, giving it to another user, and following shipment in my
 * goods. `win` sets up each prize through the shared fake server, leaving the winner with 0 coins.
 * Other endpoints then put prizes into given states before the screens are opened. The helpers
 * read rows from the tabbed record and goods screens by tab index, so tab 0 lists all, 1 pending,
 * 2 given or awaiting receipt, and 3 done. Ship and draw delays are changed only inside a `try`
 * and restored afterwards.
 */
package com.jason.allpeopleexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jason.allpeopleexchange.ui.activity.AddressActivity;
import com.jason.allpeopleexchange.ui.activity.GetVirtualActivity;
import com.jason.allpeopleexchange.ui.activity.MyGoodActivity;
import com.jason.allpeopleexchange.ui.activity.ObtainRecordActivity;
import com.jason.allpeopleexchange.ui.activity.OrderDetailActivity;
import com.jason.allpeopleexchange.utils.UserCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Issue 10: obtain records, claiming, converting and giving prizes, and my goods, on wins the draw produced. */
public class PrizeTest extends AppTestBase {

    @Test
    public void obtainRecords() {
        // `user` leaves the last registered user logged in, which is why the token is set again
        // before opening screens.
        String me = user(), other = user();
        win(me, "保温杯");
        String converted = win(me, "10元话费卡"), virtual = win(me, "50元话费卡");
        String given = win(me, "蓝牙耳机"), claimed = win(me, "电饭煲 4L");
        String token = server.store.token(me);
        // Each of these puts one prize into a different state without using the screens:
        // converted, virtual claimed, given, and goods claimed.
        post("Single/toMoney", "token", token, "odid", converted);
        post("Single/confirmWinner2", "token", token, "odid", virtual);
        post("Single/dogiving", "token", token, "odid", given, "mobile", other);
        claimGoods(me, claimed);
        UserCache.setToken(token);
        Activity main = freshMine();
        click(main, R.id.tv_mine_obtainRecord);
        Activity records = follow(main);
        // Tab 0 shows every prize whatever its state, here all five.
        assertEquals(5, tab(records, 0).getAdapter().getItemCount());
        assertEquals("待领取 | 保温杯", entry(tab(records, 1), 0));
        assertEquals("已转赠 | 蓝牙耳机", entry(tab(records, 2), 0));
        RecyclerView done = tab(records, 3);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < done.getAdapter().getItemCount(); i++) rows.add(entry(done, i));
        // The done tab lists the goods claim first and the converted card last, the reverse of the
        // order they were won and handled.
        assertEquals("[待发货 | 电饭煲 4L, 已领取 | 50元话费卡, 已兑换 | 10元话费卡]", rows.toString());
        tap(done, 0, R.id.linear_obtainRecord_parent_item);
        String shown = screen(follow(records));
        // A claimed goods prize opens its order detail, showing the address name that `claimGoods`
        // used.
        assertTrue(shown, shown.contains("已完成") && shown.contains("张三") && shown.contains("电饭煲 4L"));
        tap(done, 1, R.id.linear_obtainRecord_parent_item);
        assertEquals(".ui.activity.GetVirtualActivity", startedClass(records));
        tap(done, 2, R.id.linear_obtainRecord_parent_item);
        // A converted prize starts no screen and only toasts the coins it became.
        assertEquals("已兑换为10兑宝币", toast());
        tap(tab(records, 2), 0, R.id.linear_obtainRecord_parent_item);
        shown = screen(follow(records));
        assertTrue(shown, shown.contains("已转赠") && shown.contains(other) && shown.contains("蓝牙耳机"));
        tap(tab(records, 1), 0, R.id.linear_obtainRecord_parent_item);
        // Tapping a pending row itself starts nothing; its buttons do the work.
        assertNull(startedClass(records));
    }

    @Test
    public void claimGoodsPrize() {
        String me = user();
        win(me, "保温杯");
        Activity records = open(ObtainRecordActivity.class, null);
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_get_item);
        Activity shop = follow(records);
        assertTrue(screen(shop), screen(shop).contains("保温杯"));
        // Claiming with no saved address is refused with a toast.
        click(shop, R.id.tv_getShop_prize);
        assertEquals("请选择收货地址", toast());
        address(me, "张三");
        address(me, "李四");
        // The address list is read when the claim screen opens, so it is reopened to pick up the
        // new addresses.
        shop.finish();
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_get_item);
        shop = follow(records);
        // The first saved address is selected by default.
        assertTrue(screen(shop), screen(shop).contains("张三"));
        click(shop, R.id.recycler_getshop_selectAdd);
        Intent pick = shadowOf(shop).getNextStartedActivity();
        Activity addresses = open(AddressActivity.class, pick);
        // Row 1 is the second address, which sends its choice back as the address screen's result.
        tap((RecyclerView) addresses.findViewById(R.id.reclerview_addrss), 1, R.id.linear_item_address_parent);
        shadowOf(shop).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(screen(shop), screen(shop).contains("李四") && !screen(shop).contains("张三"));
        click(shop, R.id.tv_getShop_prize);
        // A confirmation popup comes first; after its sure button, a second popup reports the
        // claim.
        popup(R.id.tv_call_service_sure).performClick();
        settle();
        assertEquals("确定", ((TextView) popup(R.id.tv_getShop_prize_look_pop)).getText().toString());
        Activity goods = open(MyGoodActivity.class, null);
        // The claimed goods now wait for shipping in my goods.
        assertEquals("待发货 | 保温杯", entry(tab(goods, 1), 0));
        tap(tab(goods, 1), 0, R.id.linear_myGood_parent_item);
        Activity detail = follow(goods);
        assertTrue(screen(detail), screen(detail).contains("李四"));
    }

    @Test
    public void claimVirtualPrize() {
        String me = user();
        win(me, "10元话费卡");
        Activity records = open(ObtainRecordActivity.class, null);
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_get_item);
        // Virtual prizes ask for confirmation in a popup before opening the card screen.
        popup(R.id.tv_call_service_sure).performClick();
        settle();
        Activity cards = follow(records);
        assertEquals(GetVirtualActivity.class, cards.getClass());
        String[] card = row((RecyclerView) cards.findViewById(R.id.recycler_getVirtual), 0,
                R.id.tv_getVirtual_title_item, R.id.tv_getVirtual_num_item, R.id.tv_getVirtual_pwd_item).split(" \\| ");
        assertEquals("10元", card[0]);
        // The card number is 16 digits and the password 12.
        assertTrue(card[1] + card[2], card[1].matches("\\d{16}") && card[2].matches("\\d{12}"));
        // The claimed card leaves the pending tab and appears in done.
        assertEquals(0, tab(records, 1).getChildCount());
        assertEquals("已领取 | 10元话费卡", entry(tab(records, 3), 0));
    }

    @Test
    public void turnPrizeIntoCoins() {
        String me = user();
        win(me, "保温杯");
        double before = server.store.coins(me);
        Activity records = open(ObtainRecordActivity.class, null);
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_convert_item);
        // The convert popup shows the coins this prize is worth, 20 for the cup.
        assertEquals("+20", ((TextView) popup(R.id.tv_obtainRecordConvert_num_pop)).getText().toString());
        popup(R.id.tv_obtainRecordConvert_sure_pop).performClick();
        settle();
        assertEquals("兑换成功，获得20兑宝币", toast());
        assertEquals(before + 20, server.store.coins(me), 0.001);
        assertEquals(0, tab(records, 1).getChildCount());
        assertEquals("已兑换 | 保温杯", entry(tab(records, 3), 0));
    }

    @Test
    public void givePrize() {
        String friend = user();
        // The real name set here is what the gift screen shows once the friend's mobile is typed.
        post("Single/setUserAlipay", "token", server.store.token(friend), "true_name", "王小明", "alipay", friend);
        String me = user();
        win(me, "保温杯");
        Activity records = open(ObtainRecordActivity.class, null);
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_presented_item);
        Activity send = follow(records);
        // An unregistered number toasts as soon as it is typed, and sure then leaves the screen
        // open.
        type(send, R.id.et_send, "13000000000");
        assertEquals("该手机号未注册", toast());
        click(send, R.id.tv_send_sure);
        assertFalse(send.isFinishing());
        type(send, R.id.et_send, friend);
        assertTrue(screen(send), screen(send).contains("转增真实姓名 —— 王小明"));
        type(send, R.id.et_send, "13000000000");
        // Changing the number again clears the name looked up before.
        assertFalse(screen(send), screen(send).contains("王小明"));
        type(send, R.id.et_send, friend);
        assertTrue(screen(send), screen(send).contains("转增真实姓名 —— 王小明"));
        click(send, R.id.tv_send_sure);
        // The gift finishes the screen once the server replies.
        until("the gift", send::isFinishing);
        assertEquals("转赠成功", toast());
        tap(tab(records, 2), 0, R.id.linear_obtainRecord_parent_item);
        Activity detail = follow(records);
        assertTrue(screen(detail), screen(detail).contains("手机号码：" + friend) && screen(detail).contains("真实姓名：王小明"));
        UserCache.setToken(server.store.token(friend));
        Activity theirs = open(ObtainRecordActivity.class, null);
        // The giver's given row and the friend's pending row show the same title and period
        // number: one prize moved between users.
        assertEquals(row(tab(records, 2), 0, R.id.tv_obtainRecord_title_item, R.id.tv_obtainRecord_num_item),
                row(tab(theirs, 1), 0, R.id.tv_obtainRecord_title_item, R.id.tv_obtainRecord_num_item));
    }

    @Test
    public void orderDetailButtonsWaitForTheDetail() {
        UserCache.setToken("");
        // With no token, the detail never loads, so every button must ignore clicks and start
        // nothing.
        Activity detail = open(OrderDetailActivity.class, new Intent().putExtra("type", "2").putExtra("odid", "1"));
        for (int id : new int[]{R.id.linear_orderDetail_logistics, R.id.tv_orderDetail_look, R.id.tv_orderDetail_again, R.id.tv_orderDetail_sure}) {
            click(detail, id);
        }
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void myGoods() {
        long ship = server.store.shipDelayMillis;
        try {
            String me = user();
            // Each claim uses a new address named as in `claimGoods`, with the address `address`
            // saves.
            claimGoods(me, win(me, "保温杯"));
            claimGoods(me, win(me, "电饭煲 4L"));
            Activity main = freshMine();
            click(main, R.id.tv_mine_myCommodity);
            Activity goods = follow(main);
            // The later claim is listed first.
            assertEquals("待发货 | 电饭煲 4L", entry(tab(goods, 1), 0));
            assertEquals("待发货 | 保温杯", entry(tab(goods, 1), 1));
            // With the store's usual ship delay, nothing has shipped yet.
            assertEquals(0, tab(goods, 2).getChildCount());
            // A zero delay ships every claimed order, as the reopened screen shows.
            server.store.shipDelayMillis = 0;
            goods = open(MyGoodActivity.class, null);
            assertEquals(0, tab(goods, 1).getChildCount());
            // Row 1 of the to-receive tab is the cup, since the rice cooker was claimed later.
            tap(tab(goods, 2), 1, R.id.linear_myGood_parent_item);
            Activity detail = follow(goods);
            String shown = screen(detail);
            assertTrue(shown, shown.contains("待收货") && shown.contains("张三") && shown.contains("广东省广州市天河区体育西路1号")
                    && shown.contains("保温杯") && shown.contains("您的包裹已出库"));
            click(detail, R.id.tv_orderDetail_look);
            shown = screen(follow(detail));
            assertTrue(shown, shown.contains("顺丰速运") && shown.contains("您的包裹已出库"));
            // Confirming receipt from the detail moves the cup to done.
            click(detail, R.id.tv_orderDetail_sure);
            assertEquals("确认收货成功", toast());
            assertEquals("已完成 | 保温杯", entry(tab(goods, 3), 0));
            assertEquals("待收货 | 电饭煲 4L", entry(tab(goods, 2), 0));
            // The row's own confirm button does the same for the other order, emptying the tab.
            tap(tab(goods, 2), 0, R.id.tv_mygood_sure_item);
            assertEquals("确认收货成功", toast());
            assertEquals(0, tab(goods, 2).getChildCount());
        } finally {
            server.store.shipDelayMillis = ship;
        }
    }

    @Test
    public void tabbedListsHoldThroughRefreshFailedLoadRecreationAndLeaving() {
        String me = user();
        claimGoods(me, win(me, "保温杯"));
        for (Class<? extends Activity> type : Arrays.asList(ObtainRecordActivity.class, MyGoodActivity.class)) {
            boolean goods = type == MyGoodActivity.class;
            // Leaves the screen before the server replies, so late replies must not touch a gone
            // screen.
            leaveBeforeReplies(type, null);
            Activity screen = open(type, null);
            RecyclerView list = tab(screen, 0);
            tapWhileRefreshing(list, goods ? R.id.linear_myGood_parent_item : R.id.linear_obtainRecord_parent_item);
            // An invalid token makes the pull-to-refresh fail.
            UserCache.setToken("expired");
            drag((View) list.getParent(), -1);
            UserCache.setToken(server.store.token(me));
            settle();
            // The failed load keeps the one row already shown and does not show the empty view.
            assertEquals(1, list.getChildCount());
            assertEquals(View.GONE, ((View) list.getParent().getParent()).findViewById(R.id.relative_noRecord).getVisibility());
            // After recreation, page 2 (given, or awaiting receipt) must still be empty: the
            // single prize is in another tab.
            screen = Robolectric.buildActivity(type).setup().recreate().get();
            settle();
            View page = ((FragmentActivity) screen).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + (goods ? R.id.vp_myGood : R.id.vp_obtainRecord) + ":2").getView();
            assertEquals(0, ((RecyclerView) page.findViewById(goods ? R.id.recycler_myGood : R.id.recycler_obtainRecord)).getAdapter().getItemCount());
        }
    }

    @Test
    public void onlyTheOwnerMayHandleAPrize() {
        String friend = user(), me = user();
        String odid = win(me, "保温杯");
        Activity records = open(ObtainRecordActivity.class, null);
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_presented_item);
        Activity send = follow(records);
        type(send, R.id.et_send, me);
        click(send, R.id.tv_send_sure);
        // Giving to oneself is refused before any request, and the screen stays open.
        assertEquals("不能转赠给自己", toast());
        assertFalse(send.isFinishing());
        // After the gift through the API, the rows still shown to the giver are stale.
        post("Single/dogiving", "token", server.store.token(me), "odid", odid, "mobile", friend);
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_convert_item);
        popup(R.id.tv_obtainRecordConvert_sure_pop).performClick();
        settle();
        // Converting a prize no longer owned fails with a toast, and the balance left at 0 by
        // `win` does not change.
        assertEquals("奖品不存在", toast());
        assertEquals(0, server.store.coins(me), 0.001);
        tap(tab(records, 1), 0, R.id.tv_obtainRecord_get_item);
        follow(records);
        assertEquals("奖品不存在", toast());
        UserCache.setToken(server.store.token(friend));
        Activity theirs = open(ObtainRecordActivity.class, null);
        tap(tab(theirs, 1), 0, R.id.tv_obtainRecord_presented_item);
        send = follow(theirs);
        type(send, R.id.et_send, me);
        click(send, R.id.tv_send_sure);
        // A received gift cannot be given again, but its new owner can still convert it for 20.
        assertEquals("该奖品不能转赠", toast());
        tap(tab(theirs, 1), 0, R.id.tv_obtainRecord_convert_item);
        popup(R.id.tv_obtainRecordConvert_sure_pop).performClick();
        settle();
        assertEquals("兑换成功，获得20兑宝币", toast());
        assertEquals(20, server.store.coins(friend), 0.001);
    }

    @Test
    public void aPrizeIsHandledOnlyOnce() {
        String friend = user(), me = user();
        String goods = win(me, "保温杯"), card = win(me, "10元话费卡");
        Activity records = open(ObtainRecordActivity.class, null);
        // The card was won last and is listed first in the pending tab.
        assertEquals("待领取 | 10元话费卡", entry(tab(records, 1), 0));
        // Both prizes are handled through the API while the screen still shows them as pending.
        post("Single/toMoney", "token", server.store.token(me), "odid", goods);
        post("Single/confirmWinner2", "token", server.store.token(me), "odid", card);
        double coins = server.store.coins(me);
        for (int row = 0; row < 2; row++) {
            tap(tab(records, 1), row, R.id.tv_obtainRecord_convert_item);
            popup(R.id.tv_obtainRecordConvert_sure_pop).performClick();
            settle();
            // Each stale convert is refused, and the loop checks both rows.
            assertEquals("该奖品已处理", toast());
        }
        assertEquals(coins, server.store.coins(me), 0.001);
        // Row 1 is the goods prize, already converted, so claiming it is refused too.
        tap(tab(records, 1), 1, R.id.tv_obtainRecord_get_item);
        follow(records);
        assertEquals("该奖品已处理", toast());
        tap(tab(records, 1), 1, R.id.tv_obtainRecord_presented_item);
        Activity send = follow(records);
        type(send, R.id.et_send, friend);
        click(send, R.id.tv_send_sure);
        // A handled prize cannot be given.
        assertEquals("该奖品不能转赠", toast());
        assertFalse(send.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static String user() {
        String mobile = newMobile();
        // The new user stays logged in for the screens opened next.
        UserCache.setToken(register(mobile, "secret1"));
        return mobile;
    }

    private static JsonObject goods(String gid, String token) {
        // An empty token reads the goods without any user.
        return post("goods/goodsInfo", "fid", gid, "token", token).getAsJsonObject("goods");
    }

    /** Has the user buy every share of a period of the goods of that title (another user first buys what is left of a
     * period begun by others), waits for the draw and returns the win's odid. */
    private static String win(String mobile, String title) {
        // A 50 ms draw delay keeps the wait short, and the previous value is restored in
        // `finally`.
        long delay = server.store.drawDelayMillis;
        server.store.drawDelayMillis = 50;
        try {
            // The throwaway buyer goes first so the period it finishes is not the one `mobile`
            // wins.
            String[] buyers = {newMobile(), mobile};
            register(buyers[0], "secret1");
            String gid = "";
            for (String buyer : buyers) {
                // The current period is looked up again for each buyer, since the first buyer's
                // purchase may have sold one out.
                gid = server.store.currentGid(title);
                JsonObject g = goods(gid, "");
                // For the throwaway buyer, `remain % total` is zero when the period is untouched
                // and otherwise what is left: with 20 total and 7 left it buys 7. The winner buys
                // all `total` shares of the next period.
                int total = g.get("total").getAsInt(), number = buyer.equals(mobile) ? total : g.get("remain").getAsInt() % total;
                // Coins are set to the exact cost, so each buyer ends with 0 coins.
                server.store.setCoins(buyer, number * g.get("yunjiage").getAsInt());
                // An empty packet means no coupon is used.
                post("Jason/quickBuy", "token", server.store.token(buyer), "fid", gid, "number", "" + number, "packet", "");
            }
            final String drawn = gid, token = server.store.token(mobile);
            // Polls the drawn period with the winner's token until its state reports it drawn.
            until("the draw of " + title, () -> goods(drawn, token).get("goodState").getAsString().equals("already"));
            // The win's `odid` is read with the winner's token.
            return goods(drawn, token).get("odid").getAsString();
        } finally {
            server.store.drawDelayMillis = delay;
        }
    }

    private static String address(String mobile, String name) {
        // The province, city and area values are sent as given.
        post("Single/inserAddres", "token", server.store.token(mobile), "name", name, "mobile", "13900000000",
                "address", "体育西路1号", "province", "2", "city", "20", "area", "200");
        JsonArray list = post("Single/selAddress", "token", server.store.token(mobile)).getAsJsonArray("list");
        // The last address in the list is taken as the one just added.
        return list.get(list.size() - 1).getAsJsonObject().get("adressid").getAsString();
    }

    private static void claimGoods(String mobile, String odid) {
        // An `atype` of 0 and a newly added address claim the prize as goods.
        post("Single/confirmAddres", "token", server.store.token(mobile), "odid", odid, "atype", "0", "aid", address(mobile, "张三"));
    }

    /** Clicks the tab of a tabbed list screen and returns that tab's list. */
    private static RecyclerView tab(Activity screen, int index) {
        // Both tabbed screens share this helper, and ids are picked by the screen's class.
        boolean goods = screen instanceof MyGoodActivity;
        ((ViewGroup) screen.findViewById(goods ? R.id.cTab_myGood : R.id.cTab_obtainRecord)).getChildAt(index).performClick();
        ViewPager pager = screen.findViewById(goods ? R.id.vp_myGood : R.id.vp_obtainRecord);
        // The page's view comes from the pager adapter's item at that index.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return page.findViewById(goods ? R.id.recycler_myGood : R.id.recycler_obtainRecord);
    }

    /** State and title (without the period) of a row of the obtain records or my goods. */
    private static String entry(RecyclerView list, int i) {
        // The list's id tells which screen's row ids to read.
        boolean goods = list.getId() == R.id.recycler_myGood;
        return row(list, i, goods ? R.id.tv_mygood_type_item : R.id.tv_obtainRecord_type_item,
                goods ? R.id.tv_mygood_title_item : R.id.tv_obtainRecord_title_item).replaceAll("\\[第\\d+期]", "");
    }

    /** The texts of the views of these ids in the row of the list, joined by " | ". */
    private static String row(RecyclerView list, int row, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(((TextView) item(list, row).findViewById(id)).getText().toString());
        return String.join(" | ", out);
    }

    /** The row's view, scrolled into sight. */
    private static View item(RecyclerView list, int row) {
        // A row not yet bound has no holder, so the list scrolls to it and settles first.
        if (list.findViewHolderForAdapterPosition(row) == null) {
            list.scrollToPosition(row);
            settle();
        }
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static void tap(RecyclerView list, int row, int id) {
        // Settles afterwards so any reply, toast or started screen is in place before the caller
        // checks it.
        item(list, row).findViewById(id).performClick();
        settle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        settle();
    }

    /** The view of that id in the popup window shown last. */
    private static View popup(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails if the last popup has already been dismissed.
        assertTrue(window.isShowing());
        return window.getContentView().findViewById(id);
    }
}
