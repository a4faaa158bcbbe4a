/*
 * Robolectric tests that drive the account screens against the test server: registration, login,
 * password reset, the Mine tab in both states, nickname and phone changes, logout, the launch
 * version check, and how the callback classes sort replies. Each test types into real views and
 * clicks. Because replies arrive asynchronously, it then waits with until for a toast, a finishing
 * activity or a text. server.store is read directly for verification codes, tokens and uids, and
 * is changed to set coins, agent status or version.
 */
package com.jason.allpeopleexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.Request;

import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.ui.MainActivity;
import com.jason.allpeopleexchange.ui.activity.LoginActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs (issue 7): register, log in, forgot password, the Mine tab, settings, version check. */
public class AccountTest extends AppTestBase {

    @Test
    public void register() {
        // Any Mine item tapped while logged out leads to LoginActivity, which is a short way to
        // reach the register screen.
        Activity login = follow(mineItem(mine().get(), R.id.tv_mine_obtainRecord));
        click(login, R.id.tv_login_register);
        Activity reg = follow(login);
        String taken = newMobile();
        // A second number is registered first. It shows the taken-number check and later serves as
        // an existing inviter.
        register(taken, "secret1");
        type(reg, R.id.et_register_phone, taken);
        // The check fires on typing alone, with no click.
        until("the number check", () -> "该手机号已注册".equals(toast()));
        String mobile = newMobile();
        type(reg, R.id.et_register_phone, mobile);
        click(reg, R.id.tv_register_getVerify);
        // Waits for both the code stored on the server and the first countdown tick, "60s".
        until("the code", () -> server.store.lastCode(mobile) != null && "60s".equals(text(reg, R.id.tv_register_getVerify)));
        assertFalse(reg.findViewById(R.id.tv_register_getVerify).isEnabled());
        type(reg, R.id.et_register_verifyNum, server.store.lastCode(mobile));
        type(reg, R.id.et_register_pwd, "secret1");
        // The code is still correct here, so this refusal must come from the unknown inviter.
        type(reg, R.id.et_register_recommend, "99999999");
        click(reg, R.id.tv_register_now);
        until("the inviter refusal", () -> "推荐人不存在".equals(toast()));
        type(reg, R.id.et_register_recommend, uid(taken));
        // With a valid inviter and a corrupted code, the refusal must come from the code check,
        // and no account may be created.
        type(reg, R.id.et_register_verifyNum, "x" + server.store.lastCode(mobile));
        click(reg, R.id.tv_register_now);
        until("the code refusal", () -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
        assertFalse(exists(mobile));
        type(reg, R.id.et_register_verifyNum, server.store.lastCode(mobile));
        click(reg, R.id.tv_register_now);
        // Success finishes the register screen and shows a toast.
        until("the reply", reg::isFinishing);
        assertEquals("注册成功", toast());
        assertTrue(exists(mobile));
        // The protocol link opens a web screen whose WebView must load API.REGISTER_PROTOCOL.
        click(reg, R.id.tv_register_protocol);
        Activity web = follow(reg);
        assertEquals("注册协议", text(web, R.id.tv_yellowTop));
        assertEquals(API.REGISTER_PROTOCOL, shadowOf((WebView) web.findViewById(R.id.mWeb)).getLastLoadedUrl());
    }

    @Test
    public void logIn() {
        String mobile = newMobile();
        register(mobile, "secret1");
        ActivityController<MainActivity> main = mine();
        // The settings icon also redirects to login while logged out.
        Activity login = follow(mineItem(main.get(), R.id.iv_mine_setting));
        type(login, R.id.et_login_phoneNum, mobile);
        type(login, R.id.et_login_pwd, "wrong1");
        click(login, R.id.tv_login_login);
        until("the refusal", () -> "账号或密码错误".equals(toast()));
        // A refused login leaves the cached token empty.
        assertEquals("", UserCache.getToken());
        assertFalse(login.isFinishing());
        type(login, R.id.et_login_pwd, "secret1");
        click(login, R.id.tv_login_login);
        until("the login", login::isFinishing);
        assertEquals(server.store.token(mobile), UserCache.getToken());
        // After login the push alias is "u" followed by the uid; uid 1001 gives "u1001".
        assertEquals("u" + uid(mobile), JPushInterface.alias);
        // Returning to the main screen must reload the Mine tab, which then shows the mobile
        // number as the name.
        back(main);
        until("the user", () -> mobile.equals(text(main.get(), R.id.tv_mine_name)));
    }

    @Test
    public void forgotPassword() {
        String mobile = newMobile();
        register(mobile, "secret1");
        Activity login = open(LoginActivity.class, null);
        click(login, R.id.tv_login_forget);
        Activity find = follow(login);
        type(find, R.id.et_changeLoginPwd_phone, mobile);
        click(find, R.id.tv_changeLoginPwd_getVerify);
        until("the code", () -> "60s".equals(text(find, R.id.tv_changeLoginPwd_getVerify)));
        type(find, R.id.et_changeLoginPwd_verifyNum, server.store.lastCode(mobile));
        type(find, R.id.et_changeLoginPwd_pwd, "secret2");
        click(find, R.id.tv_changeLoginPwd_sure);
        until("the change", find::isFinishing);
        // logIn returns the login screen, so isFinishing tells whether the old password was
        // refused and the new one accepted.
        assertFalse(logIn(mobile, "secret1").isFinishing());
        assertEquals("", UserCache.getToken());
        assertTrue(logIn(mobile, "secret2").isFinishing());
        assertEquals(server.store.token(mobile), UserCache.getToken());
    }

    @Test
    public void mineTabShowsTheUser() {
        String mobile = loggedInAs();
        // Coins are set before the tab loads. 12.5 appears as is, while flux with no value set
        // shows "0".
        server.store.setCoins(mobile, 12.5);
        ActivityController<MainActivity> main = mine();
        Activity a = main.get();
        until("the user", () -> mobile.equals(text(a, R.id.tv_mine_name)));
        assertEquals("ID:" + uid(mobile), text(a, R.id.tv_mine_id));
        assertEquals("12.5", text(a, R.id.tv_mine_money));
        assertEquals("0", text(a, R.id.tv_mine_fluxNum));
        // An ordinary user gets no agency icon.
        assertEquals(View.GONE, a.findViewById(R.id.iv_mine_agency).getVisibility());
        View icon = a.findViewById(R.id.iv_mine_icon);
        // The avatar counts as loaded once the request kept as the view's tag is complete.
        until("the avatar", () -> icon.getTag() instanceof Request && ((Request) icon.getTag()).isComplete());
        // Making the user an agent on the server shows up only after the tab reloads on return.
        server.store.setAgent(mobile, true);
        back(main);
        until("the agency icon", () -> a.findViewById(R.id.iv_mine_agency).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mineTabLoggedOutAsksForLogin() {
        assertEquals("", UserCache.getToken());
        Activity a = mine().get();
        // These are the expected logged-out placeholders: the app name, a bare "ID:" and "0.00"
        // for both amounts.
        assertEquals("全民兑宝", text(a, R.id.tv_mine_name));
        assertEquals("ID:", text(a, R.id.tv_mine_id));
        assertEquals("0.00", text(a, R.id.tv_mine_money));
        assertEquals("0.00", text(a, R.id.tv_mine_fluxNum));
        assertEquals(View.GONE, a.findViewById(R.id.iv_mine_agency).getVisibility());
        int[] items = {R.id.iv_mine_setting, R.id.tv_mine_address, R.id.linear_mine_moneyDetail, R.id.tv_mine_fluxRecord,
                R.id.tv_mine_fluxOrder, R.id.tv_mine_brokerage, R.id.tv_mine_myCommodity, R.id.tv_mine_fluxConvert,
                R.id.tv_mine_obtainRecord, R.id.iv_mine_charge, R.id.tv_mine_service, R.id.tv_mine_redBag,
                R.id.tv_mine_invite, R.id.tv_mine_participationRecord};
        // Every guarded item must start LoginActivity. The resource entry name is the assertion
        // message, so a failure names the item.
        for (int id : items) {
            click(a, id);
            assertEquals(a.getResources().getResourceEntryName(id), ".ui.activity.LoginActivity", startedClass(a));
        }
        // Help is the only item that opens without login.
        click(a, R.id.tv_mine_help);
        assertEquals(".ui.activity.HelpCenterActivity", startedClass(a));
    }

    @Test
    public void changeNickname() {
        String mobile = loggedInAs();
        ActivityController<MainActivity> main = mine();
        Activity setting = follow(mineItem(main.get(), R.id.iv_mine_setting));
        // Waits for the settings screen's own info reply, so the current name is what gets passed
        // to the editor.
        until("the settings", () -> mobile.equals(text(setting, R.id.tv_setting_phone)));
        click(setting, R.id.linear_setting_name);
        Activity name = follow(setting);
        type(name, R.id.et_change_name_name, "小明");
        click(name, R.id.tv_change_name_save);
        until("the change", name::isFinishing);
        assertEquals("修改成功", toast());
        back(main);
        // The Mine tab reloads on return and shows the new name.
        until("the new name", () -> "小明".equals(text(main.get(), R.id.tv_mine_name)));
    }

    @Test
    public void changePhone() {
        String old = loggedInAs();
        Activity setting = follow(mineItem(mine().get(), R.id.iv_mine_setting));
        until("the settings", () -> old.equals(text(setting, R.id.tv_setting_phone)));
        click(setting, R.id.linear_setting_phone);
        Activity one = follow(setting);
        // The first step shows the old number passed from settings.
        assertEquals(old, text(one, R.id.tv_change_phone1_phone));
        click(one, R.id.tv_change_phone1_get_code);
        until("the old number's code", () -> "60s".equals(text(one, R.id.tv_change_phone1_get_code)));
        type(one, R.id.et_change_phone1_code, server.store.lastCode(old));
        click(one, R.id.tv_change_phone1_next);
        until("the check", one::isFinishing);
        Activity two = follow(one);
        String mobile = newMobile();
        type(two, R.id.et_change_phone2_phone, mobile);
        // The second screen reuses the first screen's get-code id.
        click(two, R.id.tv_change_phone1_get_code);
        until("the new number's code", () -> "60s".equals(text(two, R.id.tv_change_phone1_get_code)));
        type(two, R.id.et_change_phone2_code, server.store.lastCode(mobile));
        click(two, R.id.tv_change_phone2_edit);
        until("the change", two::isFinishing);
        // After the change, the cached token must equal the server's token for the new number.
        assertEquals(server.store.token(mobile), UserCache.getToken());
        // The token is cleared so that the logins below start logged out.
        UserCache.setToken("");
        assertTrue(logIn(mobile, "secret1").isFinishing());
        // The old number no longer logs in.
        assertFalse(logIn(old, "secret1").isFinishing());
    }

    @Test
    public void logOut() {
        String mobile = loggedInAs();
        ActivityController<MainActivity> main = mine();
        until("the user", () -> mobile.equals(text(main.get(), R.id.tv_mine_name)));
        Activity setting = follow(mineItem(main.get(), R.id.iv_mine_setting));
        click(setting, R.id.tv_setting_logout);
        // Logout closes settings at once with no server round trip, so no wait is needed.
        assertTrue(setting.isFinishing());
        assertEquals("", UserCache.getToken());
        // After returning, the tab shows the logged-out placeholders again.
        back(main);
        assertEquals("全民兑宝", text(main.get(), R.id.tv_mine_name));
        assertEquals("ID:", text(main.get(), R.id.tv_mine_id));
    }

    @Test
    public void versionCheckAtLaunch() {
        // The server's version state is shared by all tests, so it is saved here and restored in
        // finally.
        int v = server.store.version.v;
        String info = server.store.version.info;
        try {
            // With the server version at 1 no update dialog may appear. The log tag "当前版本号=" marks
            // that the reply was handled.
            server.store.version.v = 1;
            mine();
            until("the version reply", () -> !ShadowLog.getLogsForTag("当前版本号=").isEmpty());
            assertNull(updateDialog());
            // A higher server version makes a fresh MainActivity show the dialog with the server's
            // info text.
            server.store.version.v = 2;
            server.store.version.info = "新版本说明";
            MainActivity a = mine().get();
            until("the update dialog", () -> updateDialog() != null);
            Dialog dialog = updateDialog();
            assertEquals("新版本说明", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
            // The update button opens the download page through ACTION_VIEW and finishes the main
            // screen.
            dialog.findViewById(R.id.btn_update).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(server.base() + "page/download", next.getDataString());
            assertTrue(a.isFinishing());
        } finally {
            server.store.version.v = v;
            server.store.version.info = info;
        }
    }

    @Test
    public void callbacksSortRepliesByStatus() throws Exception {
        // Each reply is recorded as "ok " or "no " plus the body, in arrival order, so the list
        // size tells how many replies have arrived.
        final List<String> got = new ArrayList<>();
        OkGo.<String>post(API.VERSION_CODE).execute(recorder(got));
        until("a success", () -> got.size() == 1);
        // A well-formed reply goes to mySuccess.
        assertTrue(got.get(0).startsWith("ok "));
        OkGo.<String>post(API.LOGIN).params("username", newMobile()).params("password", "x").execute(recorder(got));
        until("a refusal", () -> got.size() == 2);
        // A refused login reaches myFailure with the JSON body, and the server's message appears
        // as a toast.
        assertTrue(got.get(1).startsWith("no {"));
        assertEquals("账号或密码错误", toast());
        int dead;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // the next request fails to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        OkGo.<String>post("http://127.0.0.1:" + dead + "/Wap/Single/login").execute(recorder(got));
        until("a network error", () -> got.size() == 3);
        // A connection failure reaches myFailure with a null body, recorded as "no null", and a
        // network toast appears.
        assertEquals("no null", got.get(2));
        assertEquals("网络链接失败", toast());

        // On the real login screen, the loading dialog must be showing right after the click and
        // hidden once the refusal toast appears.
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.et_login_phoneNum, newMobile());
        // The reset ensures the toast check below sees only this attempt's toast.
        ShadowToast.reset();
        login.findViewById(R.id.tv_login_login).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());
        until("the refusal", () -> "账号或密码错误".equals(toast()));
        assertFalse(loading.isShowing());
        assertEquals("", UserCache.getToken());
    }

    /**
     * Returns the showing dialog that contains tv_info, which is the update dialog, or null if
     * there is none.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_info) != null) return d;
        }
        return null;
    }

    /**
     * The overrides only record replies, so the toasts checked above come from DialogCallBack's
     * own code. The constructor gets null.
     */
    private static CommonCallBack recorder(final List<String> got) {
        return new DialogCallBack(null) {
            @Override
            public void mySuccess(String body) {
                got.add("ok " + body);
            }

            @Override
            public void myFailure(String body) {
                got.add("no " + body);
            }
        };
    }

    /** MainActivity started afresh, as in a new process (its tab fragments are kept in statics), on the Mine tab. */
    private static ActivityController<MainActivity> mine() {
        ActivityController<MainActivity> main = startMain();
        ((ViewGroup) main.get().findViewById(R.id.tabLayout_main)).getChildAt(4).performClick();
        // Settling after the click on tab index 4 lets the Mine tab finish its load before the
        // test reads it.
        settle();
        return main;
    }

    /**
     * Returns main itself so follow can pick up the activity that the click started.
     */
    private static Activity mineItem(Activity main, int id) {
        click(main, id);
        return main;
    }

    /** The user comes back to the main screen from the one above it. */
    private static void back(ActivityController<MainActivity> main) {
        // Pausing and resuming stands in for the return, which triggers onResume reloads such as
        // the Mine tab's.
        main.pause().resume();
        settle();
    }

    /**
     * Opens a fresh login screen and resets toasts so an older refusal cannot end the wait. It
     * waits until the screen finishes or shows the refusal; callers read isFinishing for the
     * outcome.
     */
    private static Activity logIn(String mobile, String password) {
        final Activity login = open(LoginActivity.class, null);
        type(login, R.id.et_login_phoneNum, mobile);
        type(login, R.id.et_login_pwd, password);
        ShadowToast.reset();
        click(login, R.id.tv_login_login);
        until("the login reply", () -> login.isFinishing() || "账号或密码错误".equals(toast()));
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // settle lets text watchers, and any requests they start, run before the next step.
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * server.store.token throws IllegalArgumentException for an unknown number, and that serves as
     * the existence test.
     */
    private static boolean exists(String mobile) {
        try {
            server.store.token(mobile);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String loggedInAs() {
        String mobile = newMobile();
        // register returns the new account's token, which is cached so the user counts as logged
        // in.
        UserCache.setToken(register(mobile, "secret1"));
        return mobile;
    }

    private static String uid(String mobile) {
        // Reads uid from the list object of the Single/getUser reply for that number's token. This
        // is the same uid the tests expect in "ID:" and as inviter code.
        return post("Single/getUser", "token", server.store.token(mobile)).getAsJsonObject("list").get("uid").getAsString();
    }
}
