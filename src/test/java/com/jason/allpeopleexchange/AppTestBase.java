package com.jason.allpeopleexchange;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jason.allpeopleexchange.ui.MainActivity;
import com.jason.allpeopleexchange.ui.fragment.AnnounceFragment;
import com.jason.allpeopleexchange.ui.fragment.CategoryFragment;
import com.jason.allpeopleexchange.ui.fragment.ChargeFragment;
import com.jason.allpeopleexchange.ui.fragment.HomeFragment;
import com.jason.allpeopleexchange.ui.fragment.MineFragment;
import com.jason.allpeopleexchange.utils.UserCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the backend stand-in, started once in this process and
 * reached through the api.base setting, as the start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final BackendServer server = BackendServer.start(0);
    private static final OkHttpClient http = new OkHttpClient();
    private static int mobiles;

    static {
        System.setProperty("api.base", server.base());
    }

    /** Each test starts as a new process would: MainActivity's tab fragments are kept in statics. */
    @Before
    public void newProcess() {
        resetPages();
    }

    private static void resetPages() {
        try {
            for (Class<?> c : new Class<?>[]{HomeFragment.class, CategoryFragment.class, AnnounceFragment.class, ChargeFragment.class, MineFragment.class}) {
                Field instance = c.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity started afresh, as in a new process. */
    protected static ActivityController<MainActivity> startMain() {
        resetPages();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main;
    }

    protected static MainActivity freshMain() {
        return startMain().get();
    }

    /** MainActivity started afresh, on the Mine tab. */
    protected static MainActivity freshMine() {
        MainActivity main = freshMain();
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(4).performClick();
        settle();
        return main;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected static void until(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests in flight answer and runs what they post. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the steps while the stand-in holds its replies back; they come once the steps are done. */
    protected static void held(Runnable steps) {
        synchronized (server.store) {
            steps.run();
        }
    }

    /** Opens the screen and leaves it before the stand-in answers, then lets the replies come. */
    protected static void leaveBeforeReplies(Class<? extends Activity> type, Intent intent) {
        held(() -> Robolectric.buildActivity(type, intent).setup().pause().stop().destroy());
        settle();
        settle();
    }

    /** Refreshes the list's layout and, before the reply, taps the view of that id (the row itself for 0) in its first row. */
    protected static void tapWhileRefreshing(RecyclerView list, int id) {
        until("a row", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        held(() -> {
            ((SmartRefreshLayout) list.getParent()).autoRefresh();
            (id == 0 ? row : row.findViewById(id)).performClick();
        });
        until("the rows again", () -> list.getAdapter().getItemCount() > 0);
    }

    /** A finger drag on a pull-to-refresh layout: down (1) to refresh, up (-1) to load more. */
    protected static void drag(View layout, int direction) {
        float y = layout.getHeight() / 2f, far = direction * 300 * layout.getResources().getDisplayMetrics().density;
        float[] ys = {y, y + direction * 30, y + far, y + far};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 10, ys[i], 0));
        }
        settle();
    }

    /** A POST to the stand-in, as the app's requests are, for setting up a case. */
    protected static JsonObject post(String path, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        try {
            String body = http.newCall(new Request.Builder().url(server.base() + path).post(form.build()).build())
                    .execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    protected static synchronized String newMobile() {
        return String.format("139%08d", ++mobiles + (System.nanoTime() % 100000) * 100);
    }

    /** Registers a user with the code the stand-in sent, logs in and returns the token. */
    protected static String register(String mobile, String password) {
        post("Single/sendsams", "mob", mobile, "type", "reg");
        post("Single/register", "mobi", mobile, "mobi_code", server.store.lastCode(mobile), "password", password, "reg_id", "");
        return post("Single/login", "username", mobile, "password", password).get("token").getAsString();
    }

    /** A new user, logged in in the app. */
    protected static String loggedIn() {
        String token = register(newMobile(), "secret1");
        UserCache.setToken(token);
        return token;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("nothing was started from " + from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String startedClass(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) fail("no view " + id);
        view.performClick();
        settle();
    }

    /** The texts of the shown text views under the root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    protected static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }
}
