/*
 * Robolectric tests that drive the app's recharge screen, its two web screens, the agency page,
 * the guide-to-main shell and the winning dialog against the test server whose data sits in
 * server.store. Each test opens a screen, taps views through the inherited click, settle and until
 * helpers, and then checks toasts, started intents and the store's recharge orders or coin
 * balance. The private helpers below share that store: pay counts the orders before a tap and
 * waits for one more, and lastOrder then reads the newest one. Login state is set through
 * UserCache before a screen is opened, so every screen that needs a token reads it at start.
 */
package com.jason.allpeopleexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.ui.MainActivity;
import com.jason.allpeopleexchange.ui.activity.AgencyActivity;
import com.jason.allpeopleexchange.ui.activity.AliPayWebActivity;
import com.jason.allpeopleexchange.ui.activity.ChargeActivity;
import com.jason.allpeopleexchange.ui.activity.ChargeDefeatActivity;
import com.jason.allpeopleexchange.ui.activity.ChargeSucceedActivity;
import com.jason.allpeopleexchange.ui.activity.DialogActivity;
import com.jason.allpeopleexchange.ui.activity.GuideActivity;
import com.jason.allpeopleexchange.ui.activity.ObtainRecordActivity;
import com.jason.allpeopleexchange.ui.activity.WebActivity;
import com.jason.allpeopleexchange.utils.UserCache;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

/** Recharge, the web screens, the main shell and the winning pop-up screen. */
public class ShellTest extends AppTestBase {

    /** The main pages are kept in static fields: start each test's MainActivity with new ones, as a new process would. */
    @Test
    public void rechargeByEachMethodLeavesCoinsAlone() {
        // A fresh mobile number gives an account with no earlier orders. Its balance is saved here
        // so the last line can show that six unpaid orders leave coins unchanged.
        String mobile = newMobile();
        UserCache.setToken(register(mobile, "secret1"));
        double coins = server.store.coins(mobile);
        ChargeActivity charge = open(ChargeActivity.class, null);
        RecyclerView grid = charge.findViewById(R.id.recycler_charge);
        TextView amount = charge.findViewById(R.id.tv_charge_money);
        // The grid fills from the server after the screen opens, so the test waits for four cells
        // before reading them.
        until("the packages", () -> grid.getChildCount() == 4);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // texts lists each cell's texts in child order, amount then label, so the eight entries
        // are four packages.
        assertEquals("[10, 可购买100M流量, 30, 可购买300M流量, 50, 可购买500M流量, 100, 可购买1024M流量]", texts(grid).toString());
        pick(grid, 2);
        pick(grid, 1);
        // Picking 2 and then 1 leaves only cell 1 marked, so selection is single. The total shows
        // that package's 30.
        assertEquals("[false, true, false, false] 30", picked(grid) + " " + amount.getText());

        TextView protocol = charge.findViewById(R.id.tv_charge_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        // Firing the first clickable span in the protocol text opens the web screen with the
        // protocol title and URL.
        Activity web = follow(charge);
        assertEquals("服务协议 " + API.SERVICE_PROTOCOL, ((TextView) web.findViewById(R.id.tv_yellowTop)).getText() + " "
                + shadowOf((WebView) web.findViewById(R.id.mWeb)).getLastLoadedUrl());

        // With no method chosen, the default opens the in-app AliPayWebActivity, and the order is
        // stored as alipay_web for the picked 30.
        Intent page = pay(charge);
        assertEquals(".ui.activity.AliPayWebActivity 支付宝支付 alipay_web 30.0", page.getComponent().getShortClassName()
                + " " + page.getStringExtra("title") + " " + lastOrder().payType + " " + lastOrder().money);
        assertTrue(page.getStringExtra("url").endsWith("pay?ordersn=" + lastOrder().ordersn));
        // Choosing the WeChat row switches the new order to wechat while the amount stays 30.
        click(charge, R.id.linear_charge_wx);
        assertEquals("微信支付 wechat 30.0", pay(charge).getStringExtra("title") + " " + lastOrder().payType + " " + lastOrder().money);

        ((EditText) charge.findViewById(R.id.et_charge_money)).setText("25");
        settle();
        // A typed amount clears every package mark, and the total follows the text: 25.
        assertEquals("[false, false, false, false] 25", picked(grid) + " " + amount.getText());
        // With a typed amount the web methods are handed to an outside browser through ACTION_VIEW
        // instead of the in-app page.
        Intent browser = pay(charge);
        assertEquals(Intent.ACTION_VIEW + " wechat 25.0", browser.getAction() + " " + lastOrder().payType + " " + lastOrder().money);
        assertTrue(browser.getDataString().endsWith("pay?ordersn=" + lastOrder().ordersn));
        click(charge, R.id.iv_charge_alipay2);
        assertEquals(Intent.ACTION_VIEW + " alipay_web", pay(charge).getAction() + " " + lastOrder().payType);

        click(charge, R.id.linear_charge_zfb);
        // The Alipay app method starts no screen. The order is still stored as alipay_app before
        // the SDK's failure toast appears.
        assertEquals(null, pay(charge));
        until("the Alipay answer", () -> "支付失败".equals(toast()));
        assertEquals("alipay_app 25.0", lastOrder().payType + " " + lastOrder().money);
        click(charge, R.id.linear_charge_wx_app);
        assertEquals(null, pay(charge));
        // The WeChat app method also stores its order and then shows the install hint toast.
        until("the WeChat check", () -> "请先安装微信".equals(toast()));
        assertEquals("wechat_app 25.0", lastOrder().payType + " " + lastOrder().money);
        // Delta 0: none of the six orders was paid, so the balance is untouched.
        assertEquals(coins, server.store.coins(mobile), 0);
    }

    @Test
    public void rechargeWithoutAnAmountMakesNoOrder() {
        loggedIn();
        ChargeActivity charge = open(ChargeActivity.class, null);
        RecyclerView grid = charge.findViewById(R.id.recycler_charge);
        EditText money = charge.findViewById(R.id.et_charge_money);
        until("the packages", () -> grid.getChildCount() == 4);
        pick(grid, 0);
        money.setText("25");
        // Clearing the typed text after a package was picked leaves nothing selected and a total
        // of 0.
        money.setText("");
        settle();
        assertEquals("[false, false, false, false] 0", picked(grid) + " " + ((TextView) charge.findViewById(R.id.tv_charge_money)).getText());
        // The order count is saved so the end can show that none of the three taps created an
        // order.
        int orders = server.store.rechargeOrders().size();
        click(charge, R.id.tv_charge_now);
        // For the default method the refusal shows at once, so the check happens before any
        // request.
        assertEquals("请输入或选择充值金额", toast());
        click(charge, R.id.linear_charge_wx);
        // The toast is reset so the next check sees a new toast, not the identical earlier one.
        ShadowToast.reset();
        click(charge, R.id.tv_charge_now);
        assertEquals("请输入或选择充值金额", toast());
        click(charge, R.id.linear_charge_zfb);
        click(charge, R.id.tv_charge_now);
        // The Alipay app path answers later and with a different message, hence until.
        until("the refusal", () -> "请输入正确的金额".equals(toast()));
        assertEquals(orders, server.store.rechargeOrders().size());
        assertEquals(null, shadowOf(charge).getNextStartedActivity());
    }

    @Test
    public void rechargeResultShowsSucceedOnlyForAPaidOrder() throws Exception {
        String mobile = newMobile();
        UserCache.setToken(register(mobile, "secret1"));
        Activity succeed = alipayAppAnswersPaid(true);
        assertTrue(succeed instanceof ChargeSucceedActivity);
        // Paying 30 grants 30 coins and 300M of traffic, as the success screen shows.
        assertTrue(screen(succeed), screen(succeed).contains("充值金额：30元 | 获得兑宝币：30，流量：300M"));
        assertEquals(30, server.store.coins(mobile), 0);
        // Same Alipay 9000 status, but the stored order is unpaid: the defeat screen opens and the
        // balance stays 30. The screen goes by the server's paid flag.
        assertTrue(alipayAppAnswersPaid(false) instanceof ChargeDefeatActivity);
        assertEquals(30, server.store.coins(mobile), 0);
    }

    /**
     * The shadow below lets the saved QR image be decoded from a file descriptor.
     */
    @Test
    @Config(shadows = FileImageDecoder.class)
    public void webScreenLoadsReloadsAndAnswersItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity web = open(WebActivity.class, new Intent().putExtra("title", "服务协议").putExtra("url", API.SERVICE_PROTOCOL));
        WebView view = web.findViewById(R.id.mWeb);
        assertEquals("服务协议", ((TextView) web.findViewById(R.id.tv_yellowTop)).getText().toString());
        assertEquals(API.SERVICE_PROTOCOL, shadowOf(view).getLastLoadedUrl());
        view.loadUrl("about:blank");
        pullDown(web.findViewById(R.id.sr_web));
        // After about:blank replaced the page, a pull-to-refresh loads the intent's URL again, not
        // the current one.
        assertEquals(API.SERVICE_PROTOCOL, shadowOf(view).getLastLoadedUrl());

        // The page's bridge is registered under the name android.
        WebActivity.myObject bridge = (WebActivity.myObject) shadowOf(view).getJavascriptInterface("android");
        // The image URL is the server base with /Wap/ swapped for /img/, e.g. …/Wap/ becomes
        // …/img/qrcode.png.
        bridge.saveSfkimg(server.base().replace("/Wap/", "/img/") + "qrcode.png");
        until("the image saved", () -> "保存成功".equals(toast()));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // Saving inserts into MediaStore and broadcasts a media scan for a file that is not empty.
        assertTrue(new File(scan.getData().getPath()).length() > 0);
        bridge.openQQ("12345");
        settle();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", shadowOf(web).getNextStartedActivity().getDataString());
        // From here startActivity throws when no app resolves the mqqwpa link, so openQQ takes its
        // error path. The finally block turns this off again for later tests.
        shadowOf(app).checkActivities(true);
        try {
            bridge.openQQ("12345");
            settle();
            assertEquals("请检查是否安装QQ", toast());
        } finally {
            shadowOf(app).checkActivities(false);
        }
        bridge.close();
        assertTrue(web.isFinishing());
    }

    @Test
    public void agencyGoesBackThroughItsPagesAndPayPageHandsOffAppLinks() {
        String url = server.base() + "page/pay?ordersn=1";
        AliPayWebActivity pay = open(AliPayWebActivity.class, new Intent().putExtra("title", "支付宝支付").putExtra("url", url));
        WebView payView = pay.findViewById(R.id.mWeb);
        assertEquals(url, shadowOf(payView).getLastLoadedUrl());
        // Plain web links return false and stay in the WebView, with no outside screen started.
        assertFalse(shadowOf(payView).getWebViewClient().shouldOverrideUrlLoading(payView, "https://example.org/x"));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        // An alipays link is taken over and handed to the system as a VIEW intent with the same
        // URI.
        assertTrue(shadowOf(payView).getWebViewClient().shouldOverrideUrlLoading(payView, "alipays://platformapi/startapp?x=1"));
        assertEquals("alipays://platformapi/startapp?x=1", shadowOf(pay).getNextStartedActivity().getDataString());
        // a page of another site, reached from the pay page, cannot call the bridge; the pay page can
        AliPayWebActivity.myObject bridge = (AliPayWebActivity.myObject) shadowOf(payView).getJavascriptInterface("android");
        shadowOf(payView).getWebViewClient().onPageStarted(payView, "https://example.org/x", null);
        bridge.close();
        // onPageStarted records the current page. close is ignored while that page is on another
        // site and works once the pay URL is current again.
        assertFalse(pay.isFinishing());
        shadowOf(payView).getWebViewClient().onPageStarted(payView, url, null);
        bridge.close();
        assertTrue(pay.isFinishing());

        String mobile = newMobile();
        UserCache.setToken(register(mobile, "secret1"));
        // Only an agent account shows the agency icon on the mine tab, which is tab 4.
        server.store.setAgent(mobile, true);
        MainActivity main = open(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(4).performClick();
        until("the agency icon", () -> main.findViewById(R.id.iv_mine_agency).getVisibility() == View.VISIBLE);
        click(main, R.id.iv_mine_agency);
        AgencyActivity agency = (AgencyActivity) follow(main);
        WebView agencyView = agency.findViewById(R.id.mWeb);
        String daili = shadowOf(agencyView).getLastLoadedUrl();
        assertEquals("代理中心 " + server.base() + "page/daili", ((TextView) agency.findViewById(R.id.tv_yellowTop)).getText() + " " + daili);
        // The shadow WebView does not record history from loadUrl, so the test pushes each entry
        // itself.
        shadowOf(agencyView).pushEntryToHistory(daili);
        shadowOf(agencyView).getWebViewClient().shouldOverrideUrlLoading(agencyView, API.SERVICE_PROTOCOL);
        shadowOf(agencyView).pushEntryToHistory(API.SERVICE_PROTOCOL);
        assertEquals(API.SERVICE_PROTOCOL, shadowOf(agencyView).getLastLoadedUrl());
        click(agency, R.id.iv_yellowTop_back);
        // The title-bar back arrow steps back to the daili page instead of closing.
        assertEquals(daili + " false", agencyView.getUrl() + " " + agency.isFinishing());
        agency.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no history left to go back to, the hardware back key finishes the screen.
        assertTrue(agency.isFinishing());
    }

    @Test
    public void mainShellGuideTabsChargeAndBack() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry is the guide, not MainActivity.
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        GuideActivity guide = open(GuideActivity.class, launch);
        // The banner's first child is the ViewPager with three guide pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) guide.findViewById(R.id.banner_guide_background)).getChildAt(0)).getAdapter().getCount());
        click(guide, R.id.iv_guide_enter);
        assertEquals(".ui.MainActivity", startedClass(guide));
        // The first guide ended by starting MainActivity, so a new guide is opened to test skip.
        guide = open(GuideActivity.class, launch);
        click(guide, R.id.iv_guide_skip);
        assertTrue(guide.isFinishing());
        MainActivity main = (MainActivity) follow(guide);

        ViewPager pages = main.findViewById(R.id.vp_main);
        ViewGroup tabs = main.findViewById(R.id.tabLayout_main);
        tabs.getChildAt(2).performClick();
        // Page and highlighted tab move together. selectedTab finds the tab whose label has the
        // orange colour.
        assertEquals("2 2", pages.getCurrentItem() + " " + selectedTab(tabs));
        click(main, R.id.iv_announce_back);
        assertEquals("0 0", pages.getCurrentItem() + " " + selectedTab(tabs));
        click(main, R.id.tv_home_category);
        assertEquals("1 1", pages.getCurrentItem() + " " + selectedTab(tabs));

        click(main, R.id.iv_main_charge);
        assertEquals(".ui.activity.LoginActivity", startedClass(main));
        loggedIn();
        click(main, R.id.iv_main_charge);
        assertEquals(".ui.activity.ChargeActivity", startedClass(main));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, including restoring the old manager. checkExit turns
        // System.exit into an exception that carries its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals(main.getString(R.string.exitAppHint), toast());
            // Moving the main looper clock ahead 2.5 s makes the next press count as a new first
            // press: the hint again, and no finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            ShadowToast.reset();
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals(main.getString(R.string.exitAppHint) + " false", toast() + " " + main.isFinishing());
            // A third press, right after the second, calls System.exit(0), which the manager above
            // turns into the caught exception.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app stayed");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity was marked finishing before the exit call threw.
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialogOpensObtainRecord() {
        loggedIn();
        DialogActivity dialog = open(DialogActivity.class, null);
        // The dialog's look button must be on screen before it is tapped.
        assertTrue(dialog.findViewById(R.id.iv_mainKrik_look_pop).isShown());
        click(dialog, R.id.iv_mainKrik_look_pop);
        assertTrue(dialog.isFinishing());
        assertTrue(follow(dialog) instanceof ObtainRecordActivity);
    }

    private static void pick(RecyclerView grid, int position) {
        // Tapping a cell child and settling lets the adapter redraw its marks before they are
        // read.
        grid.getChildAt(position).performClick();
        settle();
    }

    private static List<Boolean> picked(RecyclerView grid) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell counts as picked when its check image is visible. The list follows child
            // order.
            out.add(grid.getChildAt(i).findViewById(R.id.iv_charge_type_item).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    private static Store.RechargeOrder lastOrder() {
        List<Store.RechargeOrder> orders = server.store.rechargeOrders();
        // Returns the newest order. It throws IndexOutOfBoundsException if the store has none.
        return orders.get(orders.size() - 1);
    }

    /** Taps 立即充值 and waits for the new order's reply; returns what the screen started then, if any. */
    private static Intent pay(Activity charge) {
        // Counted before the tap, so the wait below needs this tap's order, not an earlier one.
        int count = server.store.rechargeOrders().size();
        click(charge, R.id.tv_charge_now);
        // Waiting for the progress dialog to close as well means the screen has also handled the
        // reply.
        until("the order", () -> server.store.rechargeOrders().size() > count && !ShadowDialog.getLatestDialog().isShowing());
        // Null when the method started no screen, as the two app methods do.
        return shadowOf(charge).getNextStartedActivity();
    }

    /** Pays 30 with the Alipay app; the test then marks the order paid or not and hands the screen Alipay's 9000. */
    private static Activity alipayAppAnswersPaid(boolean paid) throws Exception {
        // A new screen for each call keeps the method choice and amount of an earlier call out of
        // it.
        ChargeActivity charge = open(ChargeActivity.class, null);
        ((EditText) charge.findViewById(R.id.et_charge_money)).setText("30");
        click(charge, R.id.linear_charge_zfb);
        // Reset so the wait below sees this run's failure toast and not one left by an earlier
        // call.
        ShadowToast.reset();
        pay(charge);
        until("the Alipay answer", () -> "支付失败".equals(toast()));
        // Sets the paid flag on the stored order that the screen's result check reads.
        lastOrder().paid = paid;
        Field handler = ChargeActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(charge)).obtainMessage(1001, Collections.singletonMap("resultStatus", "9000")).sendToTarget();
        until("the result", charge::isFinishing);
        // Returns the success or defeat screen that the result started.
        return follow(charge);
    }

    private static void pullDown(View layout) {
        // All events share one timestamp. Only their positions form the drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves, from y 40 to 610 in 30-pixel steps, drag far enough down to trigger the
        // refresh.
        for (int y = 40; y <= 610; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 610, 0));
        // Settling runs the refresh callback that reloads the page.
        settle();
    }

    private static int selectedTab(ViewGroup tabs) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A tab's label is its second child, and orange 0xFFFF6600 marks the selected one. The
            // method returns -1 if no tab has it.
            if (((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getCurrentTextColor() == 0xFFFF6600) return i;
        }
        return -1;
    }

    /** Robolectric's legacy graphics lack SDK 35's file-descriptor ImageDecoder source: decode the file as a stream. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
            // The length is ignored: the descriptor is read as a stream with an 8192-byte buffer
            // through the parent's stream overload.
            return nCreate(new FileInputStream(fd), new byte[8192], animated, src);
        }
    }
}
