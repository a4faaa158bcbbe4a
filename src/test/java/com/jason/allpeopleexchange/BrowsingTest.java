/*
 * Drives the browsing screens of the app end to end under Robolectric, against the backend server
 * that AppTestBase starts in this process. Each test first shapes backend state over HTTP with the
 * private helpers (user, buy, fresh, soldOut), which register users, grant coins and buy shares.
 * It then opens MainActivity or a screen by intent and waits with until or shows for the app's
 * replies to run on the main looper. Intents that screens start are read back from the shadow
 * activity and either checked by class name and extras or opened with follow. The helpers at the
 * end lay out list rows on demand and read their texts, so assertions compare plain string lists.
 * The server is shared by every test, so tests take new mobiles and fresh periods instead of
 * assuming empty state.
 */
package com.jason.allpeopleexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jason.allpeopleexchange.base.RollMessage;
import com.jason.allpeopleexchange.ui.MainActivity;
import com.jason.allpeopleexchange.ui.activity.FindActivity;
import com.jason.allpeopleexchange.ui.activity.FindResultActivity;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.HomepageActivity;
import com.jason.allpeopleexchange.utils.UserCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The browsing jobs: home tab, categories, search, announce tab, PK zone and the goods detail with the screens it opens. */
public class BrowsingTest extends AppTestBase {
    /**
     * Exact goods titles in the backend catalogue; tests turn them into period ids with
     * server.store.currentGid.
     */
    private static final String PHONE = "智能手机 64G", EAR = "蓝牙耳机", PAD = "平板电脑 10英寸", CARD = "10元话费卡", CUP = "保温杯", AIR = "空气净化器";
    /**
     * The full home grid in its default order. categoryTab compares against it as a list, so its
     * order matters there, while the sort checks compare it as a set.
     */
    private static final List<String> ALL = Arrays.asList(PHONE, EAR, PAD, "电饭煲 4L", AIR, "50元话费卡", CARD, CUP);

    @Test
    public void homeBannerTickerAndShortcuts() {
        // newMobile gives "139" plus eight digits, so substring(7) keeps the last four digits and
        // makes a nick unlikely to clash with earlier tests.
        String nick = "票" + newMobile().substring(7);
        // A delay of 0 has the period drawn at once, so the ticker has a winner line to show.
        soldOut(user(nick), CUP, 0);
        MainActivity main = freshMain();
        RollMessage ticker = main.findViewById(R.id.rollMsg_home);
        // The first ticker child must read the nick, the fixed middle text and the title, as three
        // text views in that order.
        until("the ticker", () -> ticker.getChildCount() > 1);
        assertEquals(Arrays.asList(nick, " 获得了 ", CUP), texts(ticker.getChildAt(0)));
        assertTrue(ticker.isFlipping());
        // This first pass runs logged out, so the shortcuts that need a login are expected to lead
        // to LoginActivity.
        List<Intent> out = taps(main);
        // The category shortcut starts no activity; it switches the main pager to page 1.
        click(main, R.id.tv_home_category);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        // loggedIn puts the token in UserCache, and freshMain resets the tab fragments, so the
        // second pass sees a logged-in app.
        loggedIn();
        List<Intent> in = taps(freshMain());
        List<String> toOut = new ArrayList<>(), toIn = new ArrayList<>();
        // Banner i from this list is compared with the intent from tapping pager page i, so the
        // pager must show banners in the backend's order.
        JsonArray banners = post("Single/bannerList").getAsJsonArray("list");
        for (int i = 0; i < banners.size(); i++) {
            JsonObject banner = banners.get(i).getAsJsonObject();
            int type = banner.get("type").getAsInt();
            // type is 1-based: type 1 picks index 0, which is LoginActivity logged out and
            // WalletActivity logged in; types 2 and 3 go to PkActivity and AgencyActivity either
            // way.
            toOut.add(new String[]{"LoginActivity", "PkActivity", "AgencyActivity"}[type - 1]);
            toIn.add(new String[]{"WalletActivity", "PkActivity", "AgencyActivity"}[type - 1]);
            // Type 3 banners must also pass the backend's url as the "url" extra.
            if (type == 3) assertEquals(banner.get("url").getAsString(), out.get(i).getStringExtra("url"));
        }
        // The shortcuts follow in the order taps clicks them: search, message, charge, share, PK.
        // Message, charge and share go to login while logged out.
        toOut.addAll(Arrays.asList("FindActivity", "LoginActivity", "LoginActivity", "LoginActivity", "PkActivity"));
        toIn.addAll(Arrays.asList("FindActivity", "MessageActivity", "ChargeActivity", "ShareActivity", "PkActivity"));
        assertEquals(toOut, names(out));
        assertEquals(toIn, names(in));
    }

    @Test
    public void homeSortTabs() {
        // Buying 45 shares of a fresh period and selling out CARD makes the remaining and sold
        // counts differ between goods, so the sort orders are distinguishable.
        buy(user(null), fresh("50元话费卡"), 45, 0);
        soldOut(user(null), CARD, 0);
        MainActivity main = freshMain();
        RecyclerView grid = main.findViewById(R.id.reclerview_home);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0);
        until("the grid", () -> rows(grid).size() == ALL.size());
        // The default grid order is sold shares (numbers column 2), highest first.
        assertTrue(sorted(numbers(grid, 2), false));
        // Step i taps tab taps[i] and expects numbers column by[i] sorted per ascending[i]. Tab 1
        // only has to put CARD first (its by value is not read). Tab 2 sorts by remaining shares,
        // descending then ascending on the second tap. Tab 3 sorts by total, ascending then
        // descending. A repeated tap flips the order.
        int[] taps = {1, 2, 2, 3, 3}, by = {-1, 1, 1, 0, 0};
        boolean[] ascending = {false, false, true, true, false};
        for (int i = 0; i < taps.length; i++) {
            final int k = i;
            tabs.getChildAt(taps[i]).performClick();
            until("sorted by tab " + taps[i], () -> rows(grid).size() == ALL.size()
                    && (k == 0 ? titles(grid, R.id.tv_home_title_item).get(0).equals(CARD) : sorted(numbers(grid, by[k]), ascending[k])));
            // With the size check in the wait, set equality means every title of ALL is shown
            // exactly once after each sort.
            assertEquals(new HashSet<>(ALL), new HashSet<>(titles(grid, R.id.tv_home_title_item)));
        }
    }

    @Test
    public void homeGridGoodsLoadMoreAndRefresh() {
        MainActivity main = freshMain();
        RecyclerView grid = main.findViewById(R.id.reclerview_home);
        View layout = main.findViewById(R.id.sr_home), scroll = main.findViewById(R.id.nestedSv_home);
        until("the grid", () -> new HashSet<>(titles(grid, R.id.tv_home_title_item)).equals(new HashSet<>(ALL)));
        // Tapping a row's parent view must open the detail with the period's gid as "fid" and no
        // "type" extra.
        Intent next = tap(main, grid, titles(grid, R.id.tv_home_title_item).indexOf(PAD), R.id.relative_home_parent_item);
        assertEquals(Arrays.asList(server.store.currentGid(PAD), null), Arrays.asList(next.getStringExtra("fid"), next.getStringExtra("type")));
        // PHONE's remaining count is noted now; after another user buys 2 shares and the grid
        // refreshes, it must read remain - 2.
        int remain = numbers(grid, 1).get(titles(grid, R.id.tv_home_title_item).indexOf(PHONE));
        // All goods fit on the first page, so pulling up only brings the noMoreData toast and no
        // extra rows.
        loadMore(layout, scroll);
        until("no more", () -> main.getString(R.string.noMoreData).equals(toast()));
        assertEquals(ALL.size(), rows(grid).size());
        buy(user(null), server.store.currentGid(PHONE), 2, 0);
        // The nested scroll view is put back at the top before the downward drag so the drag reads
        // as a pull to refresh.
        scroll.scrollTo(0, 0);
        drag(layout, 1);
        until("the refresh", () -> titles(grid, R.id.tv_home_title_item).contains(PHONE)
                && numbers(grid, 1).get(titles(grid, R.id.tv_home_title_item).indexOf(PHONE)) == remain - 2);
        assertEquals(ALL.size(), rows(grid).size());
        // The join button of a row opens the detail, which must then pop the buy dialog without a
        // further tap.
        rows(grid).get(titles(grid, R.id.tv_home_title_item).indexOf(PAD)).findViewById(R.id.tv_home_join_item).performClick();
        Activity detail = follow(main);
        until("the buy dialog", () -> {
            // idleFor moves the looper clock 50 ms per check, so posts delayed in time, such as
            // showing the dialog, also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ShadowDialog.getLatestDialog().findViewById(R.id.btnJoin) != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog buy = ShadowDialog.getLatestDialog();
        // The dialog's hint carries PAD's price per share, the same 2 that the detail test reads
        // as the unit price.
        assertEquals(Arrays.asList(PAD, "2元/人次"), Arrays.asList(str(detail, R.id.tv_goodDetail_name), str(buy.findViewById(R.id.tv_goodDetail_hint_dialog))));
    }

    @Test
    public void categoryTab() {
        MainActivity main = freshMain();
        tab(main, 1);
        RecyclerView cates = main.findViewById(R.id.recycler_category_title), goods = main.findViewById(R.id.recycler_category_content);
        // Five category titles, with only the first marked chosen by default.
        shows(cates, R.id.tv_categoryTitle_item, "全部商品", "手机数码", "家用电器", "话费卡券", "生活用品");
        assertEquals(Arrays.asList(true, false, false, false, false), chosen(cates));
        shows(goods, R.id.tv_categoryContent_title_item, ALL.toArray(new String[0]));
        // Eight goods fill one page, so the pull up ends in the noMoreData toast and leaves the
        // list in ALL's order.
        loadMore(main.findViewById(R.id.sr_category), goods);
        until("no more", () -> main.getString(R.string.noMoreData).equals(toast()));
        assertEquals(ALL, titles(goods, R.id.tv_categoryContent_title_item));
        // Category index 2 narrows the goods to two titles and moves the chosen mark to that row.
        rows(cates).get(2).performClick();
        shows(goods, R.id.tv_categoryContent_title_item, "电饭煲 4L", AIR);
        assertEquals(Arrays.asList(false, false, true, false, false), chosen(cates));
        // After the filter, row 1 is AIR, so its tap must carry AIR's gid.
        assertEquals(server.store.currentGid(AIR), tap(main, goods, 1, R.id.linear_categoryContent_parent_item).getStringExtra("fid"));
    }

    @Test
    public void searchPerKeystrokeAndEnter() {
        MainActivity main = freshMain();
        click(main, R.id.iv_home_search);
        FindActivity find = (FindActivity) follow(main);
        EditText key = find.findViewById(R.id.et_find);
        RecyclerView list = find.findViewById(R.id.recycler_find);
        // Each keystroke searches again: "1" matches PAD and CARD, and appending "0元" leaves only
        // CARD.
        key.append("1");
        shows(list, R.id.txTitle, PAD, CARD);
        key.append("0元");
        shows(list, R.id.txTitle, CARD);
        assertEquals(server.store.currentGid(CARD), tap(find, list, 0, 0).getStringExtra("fid"));
        // Enter, sent as a down then an up event, opens FindResultActivity, which shows the typed
        // key at its top.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Activity result = follow(find);
        RecyclerView found = result.findViewById(R.id.recycler_findResult);
        assertEquals("10元", str(result, R.id.tv_findResult_find));
        shows(found, R.id.txTitle, CARD);
        // Only one title matches, so pulling up must not add rows.
        loadMore(result.findViewById(R.id.sr_findResult), found);
        assertEquals(Arrays.asList(CARD), titles(found, R.id.txTitle));
        assertEquals(server.store.currentGid(CARD), tap(result, found, 0, 0).getStringExtra("fid"));
        // tapWhileRefreshing taps the row while a refresh reply is held back; the null check then
        // requires that a tap during a refresh opens nothing.
        tapWhileRefreshing(found, 0);
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void searchWithoutMatchShowsNoRows() {
        FindActivity find = open(FindActivity.class, null);
        EditText key = find.findViewById(R.id.et_find);
        key.append("话费");
        shows(find.findViewById(R.id.recycler_find), R.id.txTitle, "50元话费卡", CARD);
        // The row is kept from the "话费" results and tapped after "x" is typed, when its data no
        // longer matches; nothing may start.
        View row = rows(find.findViewById(R.id.recycler_find)).get(0);
        key.append("x");
        row.performClick();
        assertEquals(null, shadowOf(find).getNextStartedActivity());
        // shows with no texts waits for an empty list.
        shows(find.findViewById(R.id.recycler_find), R.id.txTitle);
        // Two queries in quick succession; the list must end on the later one, and the check after
        // settle requires that a late reply for "1" does not replace it.
        key.setText("1");
        key.setText("10元");
        shows(find.findViewById(R.id.recycler_find), R.id.txTitle, CARD);
        settle();
        assertEquals(Arrays.asList(CARD), titles(find.findViewById(R.id.recycler_find), R.id.txTitle));
        // Opening the results directly with a key that matches nothing must show the no-record
        // view and no rows.
        Activity result = open(FindResultActivity.class, new Intent().putExtra("key", "话费x"));
        until("no record", () -> result.findViewById(R.id.relative_noRecord).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(result.findViewById(R.id.recycler_findResult)).size());
    }

    @Test
    public void pkZone() {
        MainActivity main = freshMain();
        click(main, R.id.tv_home_pk);
        Activity pk = follow(main);
        RecyclerView cards = pk.findViewById(R.id.recycler_pk);
        String[] pkGoods = {EAR, AIR, CARD};
        // The PK zone lists EAR, AIR and CARD, and pulling up adds nothing, so row 1 is AIR.
        shows(cards, R.id.tv_pk_name_item, pkGoods);
        loadMore(pk.findViewById(R.id.sr_pk), cards);
        until("no more", () -> pk.getString(R.string.noMoreData).equals(toast()));
        assertEquals(Arrays.asList(pkGoods), titles(cards, R.id.tv_pk_name_item));
        Intent next = tap(pk, cards, 1, R.id.relative_pk_parent_item);
        assertEquals(GoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.store.currentGid(AIR), next.getStringExtra("fid"));
        // Same check as in the search test: a row tapped while the refresh reply is held back must
        // start nothing.
        tapWhileRefreshing(cards, R.id.relative_pk_parent_item);
        assertNull(shadowOf(pk).getNextStartedActivity());
    }

    @Test
    public void announceTabCountdownThenWinner() {
        String nick = "揭" + newMobile().substring(7), mobile = user(nick);
        MainActivity main = freshMain();
        // Sold out after the main screen is open, with the draw 8000 ms later, so the announce tab
        // first shows this period counting down.
        String gid = soldOut(mobile, CARD, 8000);
        tab(main, 2);
        RecyclerView list = main.findViewById(R.id.recycler_announce);
        until("the countdown", () -> !rows(list).isEmpty() && rows(list).get(0).findViewById(R.id.relative_now).getVisibility() == View.VISIBLE);
        assertTrue(titles(list, R.id.tv_announce_name_item).get(0).endsWith(CARD));
        long left = ((CountdownView) rows(list).get(0).findViewById(R.id.time_announce_item)).getRemainTime();
        // The countdown starts from at most the 8000 ms draw delay.
        assertTrue(left > 0 && left <= 8000);
        // Waits on the backend, not the app, until the period reads "already".
        until("the draw", () -> goods(gid).get("goodState").getAsString().equals("already"));
        // Advancing the looper clock 8100 ms runs past the 8000 ms countdown, so the row can
        // switch to showing the winner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
        until("the winner", () -> texts(list).contains(nick));
        View row = null;
        for (View r : rows(list)) if (texts(r).contains(nick)) row = r;
        assertEquals(View.VISIBLE, row.findViewById(R.id.relative_already).getVisibility());
        assertTrue(str(row.findViewById(R.id.tv_announce_name_item)).endsWith(CARD));
        // A CARD period has 10 shares and this user bought all of them.
        assertEquals("10人次", str(row.findViewById(R.id.tv_announce_luckCount_item)));
    }

    @Test
    public void goodsDetailButtonsWaitForTheDetail() {
        // Opened with fid "0", then every button is tapped; none may start an activity, so each
        // must wait for a loaded detail.
        Activity detail = open(GoodDetailActivity.class, new Intent().putExtra("fid", "0"));
        for (int id : new int[]{R.id.tv_goodDetail_buy, R.id.linear_goodDetail_announceManTime, R.id.linear_goodDetail_calculate,
                R.id.linear_goodDetail_beforeAnnounce, R.id.linear_goodDetail_trendChart, R.id.tv_goodDetail_countDetailTop}) {
            click(detail, id);
        }
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void goodsDetailRunningWithTopThreeAndRecords() {
        String gid = fresh(PAD), first = user(null), rich = user(null);
        // first buys 2 shares and then rich buys 5; records list the larger buy first.
        buy(first, gid, 2, 0);
        buy(rich, gid, 5, 0);
        Activity detail = open(GoodDetailActivity.class, new Intent().putExtra("fid", gid));
        shows(detail.findViewById(R.id.recycler_goodDetail), R.id.tv_goodDetail_count_item, "参与5人次", "参与2人次");
        // The count reads 150 and the remainder "/143" because 150 - 2 - 5 = 143.
        assertEquals(Arrays.asList("进行中", PAD, "单价：2兑宝币/人次", "150", "/143", "立即参与"), strs(detail, R.id.tv_goodDetail_type,
                R.id.tv_goodDetail_name, R.id.tv_goodDetail_bili, R.id.tv_goodDetail_count, R.id.tv_goodDetail_residue, R.id.tv_goodDetail_buy));
        assertEquals(2, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_goodDetail)).getChildAt(0)).getAdapter().getCount());
        // The first slot shows the first buyer's masked mobile, the second the buyer of 5 shares,
        // and the third the placeholder text since nobody fills it.
        assertEquals(Arrays.asList(mask(first), "参与了5人次", mask(rich), "虚位以待"), strs(detail, R.id.tv_goodDetail_shafaNum,
                R.id.tv_goodDetail_tuhaoTitle, R.id.tv_goodDetail_tuhaoNum, R.id.tv_goodDetail_baoweiNum));
        click(detail, R.id.linear_goodDetail_calculate);
        Activity web = follow(detail);
        assertEquals("计算规则", str(web, R.id.tv_yellowTop));
        // The calculate rule opens a web screen that loads the period's "rule" URL from the
        // backend.
        assertEquals(goods(gid).get("rule").getAsString(), shadowOf((WebView) web.findViewById(R.id.mWeb)).getLastLoadedUrl());
        click(detail, R.id.tv_goodDetail_krikRecord);
        Activity record = follow(detail);
        RecyclerView list = record.findViewById(R.id.recycler_joinRecord);
        shows(list, R.id.tv_joinRecord_num_item, "参与号码(5)", "参与号码(2)");
        // A tap during a held refresh must start nothing, and both records must show again
        // afterwards.
        tapWhileRefreshing(list, 0);
        assertNull(shadowOf(record).getNextStartedActivity());
        shows(list, R.id.tv_joinRecord_num_item, "参与号码(5)", "参与号码(2)");
        rows(list).get(0).performClick();
        Activity codes = follow(record);
        // Codes are numbered in buying order, so first got 10000001 and 10000002 and rich's five
        // run from 10000003 to 10000007.
        shows(codes.findViewById(R.id.recycler_joinDetail), R.id.tv_joinDetail_show_item, codes(3, 7));
        assertEquals("参与号码(5)", str(codes, R.id.tv_joinDetail_num));
    }

    @Test
    public void goodsDetailBuyersPaged() {
        String gid = fresh(EAR), mobile = user(null);
        // 21 single-share buys make 21 buyer records, one more than a page.
        for (int i = 0; i < 21; i++) buy(mobile, gid, 1, 0);
        Activity detail = open(GoodDetailActivity.class, new Intent().putExtra("fid", gid));
        RecyclerView buyers = detail.findViewById(R.id.recycler_goodDetail);
        View layout = detail.findViewById(R.id.sr_goodDetail), content = ((ViewGroup) layout).getChildAt(0);
        // The first page holds 20 buyers, the second pull adds the last one, and a third pull only
        // brings the end-of-list toast.
        until("page 1", () -> rows(buyers).size() == 20);
        loadMore(layout, content);
        until("page 2", () -> rows(buyers).size() == 21);
        loadMore(layout, content);
        assertEquals("已经到底了~~~", toast());
        assertEquals(21, rows(buyers).size());
    }

    @Test
    public void goodsDetailCountdownAndMyCodes() {
        String mobile = user(null);
        // The token is set in UserCache so the detail counts this user's own codes.
        UserCache.setToken(server.store.token(mobile));
        // A 20000 ms draw delay keeps the period announcing; the check that over 5000 ms remain
        // leaves room for the time the test spends.
        Activity detail = open(GoodDetailActivity.class, new Intent().putExtra("fid", soldOut(mobile, CARD, 20000)));
        until("the countdown", () -> str(detail, R.id.tv_goodDetail_type).equals("揭晓中"));
        CountdownView countdown = detail.findViewById(R.id.time_goodDetail);
        assertTrue(countdown.getVisibility() == View.VISIBLE && countdown.getRemainTime() > 5000);
        assertEquals(Arrays.asList("本期参与10人次", "立即前往"), strs(detail, R.id.tv_goodDetail_announceManTime, R.id.tv_goodDetail_buy));
        click(detail, R.id.linear_goodDetail_announceManTime);
        Activity mine = follow(detail);
        // The user bought all 10 shares, so the list holds codes 10000001 to 10000010.
        shows(mine.findViewById(R.id.recycler_myNum), R.id.tv_myNum_show_item, codes(1, 10));
        assertEquals("参与号码(10)", str(mine, R.id.tv_myNum_count));
    }

    @Test
    public void goodsDetailDrawnWithPastPeriodsTrendAndRunningPeriod() {
        String nick = "赢" + newMobile().substring(7), mobile = user(nick), gid = soldOut(mobile, CUP, 0);
        Activity detail = drawn(gid);
        String code = str(detail, R.id.tv_goodDetail_luckNum);
        // CUP has 20 shares, so the winning code lies in 10000001..10000020; string comparison
        // works because all codes have the same length.
        assertTrue(code.compareTo("10000001") >= 0 && code.compareTo("10000020") <= 0);
        assertEquals(Arrays.asList("获奖者：" + nick, "本期参与：20人次", mask(mobile), mask(mobile)), strs(detail, R.id.tv_goodDetail_luckName,
                R.id.tv_goodDetail_luckCount, R.id.tv_goodDetail_shafaNum, R.id.tv_goodDetail_baoweiNum));
        click(detail, R.id.tv_goodDetail_countDetail);
        assertEquals(goods(gid).get("rule").getAsString(), shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
        click(detail, R.id.iv_goodDetail_luckHead);
        assertEquals(nick, shadowOf(detail).getNextStartedActivity().getStringExtra("name"));
        click(detail, R.id.linear_goodDetail_beforeAnnounce);
        Activity past = follow(detail);
        RecyclerView list = past.findViewById(R.id.recycler_beforeAnnounce);
        until("the past periods", () -> !rows(list).isEmpty() && titles(list, R.id.tv_beforeAnnounced_name_item).get(0).equals(nick));
        assertEquals(Arrays.asList(code, "20人次"), Arrays.asList(titles(list, R.id.tv_beforeAnnounced_luckNum_item).get(0), titles(list, R.id.tv_beforeAnnounced_count_item).get(0)));
        assertEquals(gid, tap(past, list, 0, 0).getStringExtra("fid"));
        click(detail, R.id.linear_goodDetail_trendChart);
        View chart = follow(detail).findViewById(R.id.chart_trendChart);
        List<String> drawn = new ArrayList<>();
        // A Canvas subclass records every text the chart draws instead of reading pixels.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // The chart labels the code minus 10000000, e.g. 10000013 is drawn as "13".
        assertTrue(drawn.toString(), drawn.contains("" + (Integer.parseInt(code) - 10000000)));
        // On a drawn period the buy button switches the detail to the running period of the same
        // goods.
        click(detail, R.id.tv_goodDetail_buy);
        until("the running period", () -> str(detail, R.id.tv_goodDetail_type).equals("进行中"));
        assertEquals(Arrays.asList(CUP, "立即参与"), strs(detail, R.id.tv_goodDetail_name, R.id.tv_goodDetail_buy));
    }

    @Test
    public void buyerAvatarOpensHomepage() {
        String nick = "主" + newMobile().substring(7), gid = soldOut(user(nick), CUP, 0);
        Activity detail = drawn(gid);
        RecyclerView buyers = detail.findViewById(R.id.recycler_goodDetail);
        // The winner bought the whole period, so the buyer list holds just that nick.
        shows(buyers, R.id.tv_goodDetail_name_item, nick);
        String code = str(detail, R.id.tv_goodDetail_luckNum);
        rows(buyers).get(0).performClick();
        Activity home = follow(detail);
        assertEquals(nick, str(home, R.id.tv_homepage_name));
        RecyclerView joins = home.findViewById(R.id.recycler_joinRecord_fragment), wins = home.findViewById(R.id.recycler_getRecord_fragment);
        shows(joins, R.id.tv_joinRecord_title_item, CUP);
        assertEquals(Arrays.asList(nick, code), Arrays.asList(titles(joins, R.id.tv_joinRecord_luckName_item).get(0), titles(joins, R.id.tv_joinRecord_luckNum_item).get(0)));
        rows(joins).get(0).findViewById(R.id.tv_joinRecord_look_item).performClick();
        Activity codes = follow(home);
        // The join record's look button opens the winner's 20 codes, 10000001 to 10000020.
        shows(codes.findViewById(R.id.recycler_joinDetail), R.id.tv_joinDetail_show_item, codes(1, 20));
        assertEquals(gid, tap(home, joins, 0, R.id.linear_joinRecord_parent_item).getStringExtra("fid"));
        ((ViewGroup) home.findViewById(R.id.tab_homepage)).getChildAt(1).performClick();
        settle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_homepage)).getCurrentItem());
        shows(wins, R.id.tv_getRecord_title_item, CUP);
        assertEquals(code, titles(wins, R.id.tv_getRecord_luckNum_item).get(0));
        assertEquals(gid, tap(home, wins, 0, R.id.linear_getRecord_parent_item).getStringExtra("fid"));
    }

    @Test
    public void sortAndCategoryTapsDropStaleRepliesAndLeftRows() {
        loggedIn();
        // A MainActivity is destroyed before its replies arrive; the test then goes on in a new
        // one, so those late replies must not disturb it.
        leaveBeforeReplies(MainActivity.class, null);
        MainActivity main = freshMain();
        RecyclerView grid = main.findViewById(R.id.reclerview_home), goods = main.findViewById(R.id.recycler_category_content);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0);
        until("the grid", () -> rows(grid).size() == ALL.size());
        // All three taps happen while replies are held: sort tab 1, a join tap and sort tab 2. The
        // grid must end sorted by tab 2 and keep eight rows, so tab 1's late reply must not win or
        // add rows.
        held(() -> {
            tabs.getChildAt(1).performClick();
            grid.getChildAt(0).findViewById(R.id.tv_home_join_item).performClick();
            tabs.getChildAt(2).performClick();
        });
        until("sorted by progress", () -> rows(grid).size() == ALL.size() && sorted(numbers(grid, 1), false));
        settle();
        assertEquals(ALL.size(), rows(grid).size());
        tab(main, 1);
        RecyclerView cates = main.findViewById(R.id.recycler_category_title);
        shows(goods, R.id.tv_categoryContent_title_item, ALL.toArray(new String[0]));
        // Same pattern on categories: index 3, a goods tap, then index 2; only category 2's two
        // goods may remain after settle.
        held(() -> {
            rows(cates).get(3).performClick();
            goods.getChildAt(0).findViewById(R.id.linear_categoryContent_parent_item).performClick();
            rows(cates).get(2).performClick();
        });
        shows(goods, R.id.tv_categoryContent_title_item, "电饭煲 4L", AIR);
        settle();
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    @Test
    public void eachHomepageKeepsItsUser() {
        String mine = user(null), other = user(null);
        soldOut(mine, CUP, 0);
        buy(other, fresh(EAR), 1, 0);
        Activity home = open(HomepageActivity.class, homepage(mine));
        // Opening a second homepage for another user must leave the first page's lists on the
        // first user.
        open(HomepageActivity.class, homepage(other));
        RecyclerView joins = home.findViewById(R.id.recycler_joinRecord_fragment), wins = home.findViewById(R.id.recycler_getRecord_fragment);
        tapWhileRefreshing(joins, R.id.linear_joinRecord_parent_item);
        tapWhileRefreshing(wins, R.id.linear_getRecord_parent_item);
        shows(joins, R.id.tv_joinRecord_title_item, CUP);
        shows(wins, R.id.tv_getRecord_title_item, CUP);
        // A homepage closed before its replies arrive must not fail when they come.
        leaveBeforeReplies(HomepageActivity.class, homepage(mine));
    }

    private static Intent homepage(String mobile) {
        // The homepage is opened by "uid", read from the backend's user record for that mobile's
        // token.
        return new Intent().putExtra("uid", post("Single/getUser", "token", server.store.token(mobile)).getAsJsonObject("list").get("uid").getAsString());
    }

    private static void tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(i).performClick();
        settle();
    }

    /** Taps each home banner in turn, then the shortcuts to other screens; the intents they started. */
    private static List<Intent> taps(MainActivity main) {
        // The banner widget's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        until("the banners", () -> pager.getAdapter() != null);
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            settle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                // Only the child whose left edge equals the pager's scroll offset is the page in
                // view, so only it is tapped.
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) pager.getChildAt(c).performClick();
            }
            // getNextStartedActivity takes one intent per tap, so entry i belongs to tap i; a tap
            // that starts nothing adds null.
            started.add(shadowOf(main).getNextStartedActivity());
        }
        for (int id : new int[]{R.id.iv_home_search, R.id.iv_home_msg, R.id.tv_home_charge, R.id.tv_home_share, R.id.tv_home_pk}) {
            click(main, id);
            started.add(shadowOf(main).getNextStartedActivity());
        }
        return started;
    }

    private static List<String> names(List<Intent> intents) {
        List<String> out = new ArrayList<>();
        // Keeps only the simple class name, e.g. "…ui.activity.PkActivity" becomes "PkActivity".
        for (Intent intent : intents) out.add(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        return out;
    }

    /** The goods detail of a drawn period, once it shows the winner. */
    private static Activity drawn(String gid) {
        Activity detail = open(GoodDetailActivity.class, new Intent().putExtra("fid", gid));
        until("the winner", () -> str(detail, R.id.tv_goodDetail_type).equals("已揭晓"));
        return detail;
    }

    /** The rows of a list, all laid out, in order. */
    private static List<View> rows(View list) {
        // Exact width and unspecified height let the list lay out rows for all its items, not only
        // those that fit the screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) rows.add(((ViewGroup) list).getChildAt(i));
        return rows;
    }

    private static List<String> titles(View list, int id) {
        List<String> out = new ArrayList<>();
        // str casts to TextView, so every row must hold a text view of that id.
        for (View row : rows(list)) out.add(str(row.findViewById(id)));
        return out;
    }

    /** Waits until the list shows these texts in the given view of its rows. */
    private static void shows(View list, int id, String... expected) {
        until(Arrays.toString(expected), () -> titles(list, id).equals(Arrays.asList(expected)));
    }

    /** Taps the view (the row itself for 0) of a row; the intent it started. */
    private static Intent tap(Activity activity, RecyclerView list, int row, int id) {
        View view = rows(list).get(row);
        (id == 0 ? view : view.findViewById(id)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String str(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String str(Activity activity, int id) {
        return str(activity.findViewById(id));
    }

    private static List<String> strs(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(str(activity, id));
        return out;
    }

    /** The lucky codes from the first'th to the last'th of a period. */
    private static String[] codes(int first, int last) {
        String[] out = new String[last - first + 1];
        // E.g. codes(3, 7) gives 10000003 through 10000007.
        for (int i = 0; i < out.length; i++) out[i] = "" + (10000000 + first + i);
        return out;
    }

    /** Whether each category title is marked as the chosen one. */
    private static List<Boolean> chosen(RecyclerView list) {
        List<Boolean> out = new ArrayList<>();
        // A non-null background is what marks the chosen title.
        for (View row : rows(list)) out.add(row.findViewById(R.id.tv_categoryTitle_item).getBackground() != null);
        return out;
    }

    /** Total, remaining or sold shares (0, 1, 2) of each home goods, in grid order. */
    private static List<Integer> numbers(RecyclerView grid, int which) {
        List<Integer> out = new ArrayList<>();
        for (View row : rows(grid)) {
            int total = Integer.parseInt(str(row.findViewById(R.id.tv_home_count_item)));
            // substring(1) drops the leading character, e.g. "/143" gives 143.
            int remain = Integer.parseInt(str(row.findViewById(R.id.tv_home_residue_item)).substring(1));
            // E.g. total 150 and remaining 143 give sold 7.
            out.add(new int[]{total, remain, total - remain}[which]);
        }
        return out;
    }

    private static boolean sorted(List<Integer> values, boolean ascending) {
        // Equal neighbours pass in either direction.
        for (int i = 1; i < values.size(); i++) if (ascending ? values.get(i - 1) > values.get(i) : values.get(i - 1) < values.get(i)) return false;
        return true;
    }

    /** Scrolls the content to its end and pulls up for more. */
    private static void loadMore(View layout, View content) {
        // 1 << 20 (1048576) pixels is far past any list here, to reach the end before pulling up.
        content.scrollTo(0, 1 << 20);
        settle();
        drag(layout, -1);
    }

    /** A registered user with that nick name (none for null). */
    private static String user(String nick) {
        String mobile = newMobile(), token = register(mobile, "secret1");
        if (nick != null) post("Single/setNickName", "token", token, "nick", nick);
        return mobile;
    }

    private static String mask(String mobile) {
        // E.g. 13912345678 becomes 139****5678.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private static JsonObject goods(String gid) {
        return post("goods/goodsInfo", "fid", gid).getAsJsonObject("goods");
    }

    /** The user buys n shares of the period, given just the coins for them; if that sells it out, it is drawn delayMillis later. */
    private static void buy(String mobile, String gid, int n, long delayMillis) {
        // drawDelayMillis is store state shared with every buy, so it is set for this buy only and
        // restored in finally, even when the assertion fails.
        long delay = server.store.drawDelayMillis;
        server.store.drawDelayMillis = delayMillis;
        try {
            // Exactly n times the per-share price in coins, so the buy spends the whole balance.
            server.store.setCoins(mobile, n * goods(gid).get("yunjiage").getAsInt());
            // Status "y" is the backend's success reply.
            assertEquals("y", post("Jason/quickBuy", "token", server.store.token(mobile), "fid", gid, "number", "" + n).get("status").getAsString());
        } finally {
            server.store.drawDelayMillis = delay;
        }
    }

    /** The gid of a period of that title with no buys yet (another user buys up the running one if needed). */
    private static String fresh(String title) {
        JsonObject g = goods(server.store.currentGid(title));
        // A partly bought period is sold out by another user, e.g. 143 left of 150 means buying
        // 143, so currentGid then names a new period with no buys.
        if (g.get("remain").getAsInt() < g.get("total").getAsInt()) buy(user(null), g.get("gid").getAsString(), g.get("remain").getAsInt(), 0);
        return server.store.currentGid(title);
    }

    /** The user buys every share of a fresh period of that title, drawn delayMillis later; its gid. */
    private static String soldOut(String mobile, String title, long delayMillis) {
        String gid = fresh(title);
        // Buying every share of the fresh period sells it out, which starts its draw after
        // delayMillis.
        buy(mobile, gid, goods(gid).get("total").getAsInt(), delayMillis);
        return gid;
    }
}
