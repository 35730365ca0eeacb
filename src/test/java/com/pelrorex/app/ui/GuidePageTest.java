/*
 * Runs a first start from splash through the three guide pages to sign-in, paging with flingLeft,
 * which sends a synthetic right-to-left swipe through the activity's dispatchTouchEvent and then
 * lets the main looper run.
 */
package com.pelrorex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.util.AppConfig;

import org.junit.Test;

import java.time.Duration;

public class GuidePageTest extends AppTestBase {

    /** The first start shows the three guide pages; only a left fling on the last one leaves, for sign-in. */
    @Test
    public void guidePagesThenFlingLeftOnLastPageLeaves() throws Exception {
        Activity splash = launch().get();
        // Robolectric's main looper is paused, so the splash's delay only passes when the test
        // advances its clock here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GuidePageActivity guide = next(splash, GuidePageActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp);
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            // Page images load after the pager is shown, so each one is waited for.
            waitUntil(() -> page.getDrawable() != null);
        }

        flingLeft(guide);
        flingLeft(guide);
        // Two flings move from page 0 to page 2, the last; the guide has started nothing and is
        // still open.
        assertEquals(2, pager.getCurrentItem());
        assertNull(shadowOf(guide).peekNextStartedActivity());
        assertFalse(guide.isFinishing());

        // A third fling on the last page has no page to go to; that fling is what starts
        // LoginActivity, finishes the guide and clears the first-open flag.
        flingLeft(guide);
        assertNotNull(next(guide, LoginActivity.class));
        assertTrue(guide.isFinishing());
        assertFalse(AppConfig.isFirstOpenApp());
    }

    private static void flingLeft(Activity activity) {
        int width = activity.getWindow().getDecorView().getWidth();
        float y = activity.getWindow().getDecorView().getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Five points from 90% to 10% of the width: on a 1000-px-wide view x runs 900, 700, 500,
        // 300, 100, an 800 px move to the left.
        float[] xs = {width * 0.9f, width * 0.7f, width * 0.5f, width * 0.3f, width * 0.1f};
        for (int i = 0; i < xs.length; i++) {
            // The first point is DOWN, the last UP and the three between MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share downTime t and their event times step 10 ms apart, so the 800 px
            // move takes 40 ms.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, xs[i], y, 0);
            activity.dispatchTouchEvent(e);
            e.recycle();
        }
        // One second of looper time lets the page scroll finish, so getCurrentItem and any started
        // activity reflect the fling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
