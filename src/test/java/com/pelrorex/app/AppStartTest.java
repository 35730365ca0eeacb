/*
 * One test drives the start the way a user would: it launches, lets the splash's clock run, swipes
 * on the guide, backs out of sign-in, then waits for main's starting list to fill. Each step uses
 * next() to check which activity the last one started and then build it. The helpers below do the
 * swipe, find a filled list and write the report.
 */
package com.pelrorex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.app.ui.GuidePageActivity;
import com.pelrorex.app.ui.SplashActivity;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start as a new user meets it: the launcher activity (found through the package
 * manager), the splash, the guide on the first open, sign-in (left with back), then main with its
 * tabs and the starting tab's list filled from the API stand-in. With -Dstart.report=true (the
 * README's start command) it prints the screen it ends on and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTestBase {

    @Test
    public void startsThroughSplashGuideAndSignInToMain() throws Exception {
        Activity splash = launch().get();
        assertTrue(splash instanceof SplashActivity);
        // The paused clock moves on two seconds, after which the splash is expected to have
        // started the next screen and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());

        GuidePageActivity guide = next(splash, GuidePageActivity.class);
        ((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(2);
        // The pager is set to index 2, the third page, and a left fling there is expected to end
        // the guide.
        flingLeft(guide);
        assertTrue(guide.isFinishing());

        LoginActivity login = next(guide, LoginActivity.class);
        // Back on sign-in leads to main without signing in.
        login.findViewById(R.id.iv_back).performClick();
        MainActivity main = next(login, MainActivity.class);

        TabLayout tabs = main.findViewById(R.id.tabLayout_main);
        assertEquals(4, tabs.getTabCount());
        View page = main.findViewById(R.id.viewPager2_main);
        // Polls for up to 30 seconds for a visible list with rows under the pager, which needs the
        // API's answer.
        waitUntil(() -> filledList(page) != null);
        if (Boolean.getBoolean("start.report")) {
            report(main);
        }
    }

    /**
     * Coordinates are pixels. At the configured 360dp width and xhdpi density the screen is 720 px
     * wide, so the finger goes from x 600 to x 50, 550 px leftward in 20 ms.
     */
    private static void flingLeft(Activity activity) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    /** A visible list with rows under the view, or null. */
    private static RecyclerView filledList(View view) {
        // A hidden view is skipped together with all its children, so lists on pages not shown do
        // not count.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        // Depth first in child order; the first filled list found wins.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = filledList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void report(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's own size, and the screen at this Config is 720 by 1280 px.
        // The NATIVE graphics mode is what makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        // Only visible, non-empty text views are listed, in layout order.
        System.out.println("Texts: " + String.join(" | ", texts(decor)));
        System.out.println("Picture: target/start.png");
    }
}
