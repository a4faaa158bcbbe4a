/*
 * Runs a Robolectric walk through the app's first screens and captures each one as a bitmap. The
 * outer test chooses native graphics only on machines that support it, then runs the nested Screen
 * class as a separate JUnit run, so the property is already set when Robolectric prepares Screen.
 * Screen opens the manifest's launcher activity and clicks from the guide to home, the second tab
 * and a goods detail. It waits for each list or text to fill, prints what the screen shows and
 * keeps a decor-view bitmap. With native graphics the four bitmaps are joined left to right into
 * target/start.png.
 */
package com.jason.allpeopleexchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the backend stand-in on a local port, the app pointed at it, launched from
 * the manifest's launcher activity under Robolectric; prints what the home and goods detail screens
 * show and saves the guide, home, category tab and goods detail side by side as target/start.png. Run with: mvn -B test -Dtest=StartApp
 */
public class StartApp {

    @Test
    public void start() {
        // Robolectric's native graphics, which draws the PNG, exists for Linux x86-64 and macOS only
        String arch = System.getProperty("os.arch");
        // On macOS any architecture qualifies; elsewhere both common spellings of the x86-64 arch
        // name are accepted, since JVMs report it as either "amd64" or "x86_64".
        boolean png = System.getProperty("os.name").startsWith("Mac") || arch.equals("amd64") || arch.equals("x86_64");
        if (png) System.setProperty("robolectric.graphicsMode", "NATIVE");
        Result result = JUnitCore.runClasses(Screen.class);
        // Cleared afterwards so that later tests in the same JVM start without native graphics.
        System.clearProperty("robolectric.graphicsMode");
        // A nested run's failures do not reach this test on their own, so their traces are printed
        // before the single pass/fail assertion.
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        Assert.assertTrue(result.wasSuccessful());
    }

    public static class Screen extends AppTestBase {
        @Test
        public void home() throws Exception {
            System.out.println("Backend stand-in at " + server.base());
            Context context = RuntimeEnvironment.getApplication();
            // The launcher class is taken from the manifest's launch intent and loaded by name, so
            // the walk starts wherever the app itself starts.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity guide = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
            System.out.println("Launcher: " + guide.getClass().getSimpleName());
            List<Bitmap> shots = new ArrayList<>();
            shots.add(shot(guide));
            guide.findViewById(R.id.iv_guide_enter).performClick();
            // follow returns the activity that the click on the guide's enter button started.
            final Activity main = follow(guide);
            final RecyclerView goods = main.findViewById(R.id.reclerview_home);
            // The home list fills asynchronously from the server; settle then lets layout finish
            // before the screen is read and drawn.
            until("the home goods", () -> goods.getChildCount() > 0);
            settle();
            System.out.println(main.getClass().getSimpleName() + " shows: " + screen(main));
            shots.add(shot(main));

            ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(1).performClick();
            final RecyclerView category = main.findViewById(R.id.recycler_category_content);
            until("the category goods", () -> category.getChildCount() > 0);
            settle();
            shots.add(shot(main));

            // This reuses the home list captured above; its first row is still bound while the
            // category tab is shown, and clicking it opens that goods' detail.
            goods.getChildAt(0).findViewById(R.id.relative_home_parent_item).performClick();
            final Activity detail = follow(main);
            // The detail is treated as loaded once its type text is non-empty.
            until("the goods detail", () -> ((TextView) detail.findViewById(R.id.tv_goodDetail_type)).length() > 0);
            settle();
            System.out.println(detail.getClass().getSimpleName() + " shows: " + screen(detail));
            shots.add(shot(detail));

            // The property is set only by start, so running Screen directly, or on an unsupported
            // machine, prints the text but writes no image.
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("No native graphics on this machine: no PNG written");
                return;
            }
            // guide, home, category tab and goods detail side by side
            Bitmap strip = Bitmap.createBitmap(shots.get(0).getWidth() * shots.size(), shots.get(0).getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(strip);
            // Shot i is drawn at x = i × the first shot's width, so the screens sit edge to edge.
            for (int i = 0; i < shots.size(); i++) canvas.drawBitmap(shots.get(i), i * shots.get(0).getWidth(), 0, null);
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                strip.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screens saved to " + png.getAbsolutePath());
        }

        private static Bitmap shot(Activity activity) {
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height. A decor view that has not been
            // laid out therefore yields a blank 1×1 bitmap instead of an exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
