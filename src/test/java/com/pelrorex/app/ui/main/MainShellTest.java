/*
 * Robolectric tests of the main screen's shell: the four bottom tabs and the ViewPager2 they
 * drive, the sport strip of the home tab, and how labels fit at a 360dp width. Each test writes
 * preferences through SpUtil before startMain, so the values are already stored when MainActivity
 * builds its tabs. startMain goes from launch through the splash to MainActivity. The first test
 * also checks that the odds and live display flags, both false before launch, become true once the
 * main screen has loaded.
 */
package com.pelrorex.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.util.AppConfig;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainShellTest extends AppTestBase {

    /** Four tabs, the saved starting tab, tab clicks switch pages, display flags saved from the server. */
    @Test
    public void mainShowsFourTabsFromSavedStartTabAndSavesDisplayFlags() throws Exception {
        // The start tab is stored before launch. Index 3 is the last of the four tabs, so both the
        // TabLayout selection and the pager's current item must then read 3.
        SpUtil.putInt("KEY_PRIMARY_TAB", 3);
        // Both flags must be false here; otherwise the wait at the end of this test would pass
        // without the main screen having saved anything.
        assertFalse(AppConfig.isShowOdds() || AppConfig.isShowLive());
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout_main);
        ViewPager2 pages = main.findViewById(R.id.viewPager2_main);

        List<String> titles = new ArrayList<>();
        // Titles are collected in tab order, so the equality below checks the names and their
        // order together.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("All", "Live", "Favorites", "Leagues"), titles);
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(3, pages.getCurrentItem());

        // Clicking the tab's view takes the same path as a user tap. Idling the main looper lets
        // the posted page change run before the pager is read.
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());

        // The flags are read in a wait, not asserted at once, because they are only set some time
        // after the screen appears.
        waitUntil(() -> AppConfig.isShowOdds() && AppConfig.isShowLive());
    }

    /** The sport strips follow the order the sports-order setting saved. */
    @Test
    public void sportStripsFollowSavedOrder() throws Exception {
        // Each sport key stores its position, taken from its index in this list. The strip is
        // expected to sort by these values, so snooker (0) comes first and waterpolo (13) last.
        List<String> order = Arrays.asList("snooker", "basketball", "football", "tennis", "volleyball", "esports",
                "ice-hockey", "baseball", "cricket", "amfootball", "tabletennis", "badminton", "handball", "waterpolo");
        for (int i = 0; i < order.size(); i++) {
            SpUtil.putInt(order.get(i), i);
        }
        MainActivity main = startMain();
        // The home SlidingTabLayout keeps its tab views inside its first child. The strip fills in
        // later, so the test waits for all 14 tabs, one per stored key, before reading any
        // position.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout_home)).getChildAt(0);
        waitUntil(() -> strip.getChildCount() == 14);
        // startsWith is used because a tab's text may carry more after the sport name. "Water"
        // matches the display name shown for the waterpolo key.
        assertTrue(text(strip, 0).startsWith("Snooker"));
        assertTrue(text(strip, 1).startsWith("Basketball"));
        assertTrue(text(strip, 2).startsWith("Football"));
        assertTrue(text(strip, 13).startsWith("Water"));
    }

    /** At 360dp each bottom tab label shows unshortened, and each sport name fits under its icon in the strip. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void labelsShowWholeAt360dp() throws Exception {
        // The native graphics mode and the 360dp xhdpi qualifiers on this test give each TextView
        // a layout measured at that width, which the ellipsis and height checks below read.
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = textView(tabs.getTabAt(i).view, tabs.getTabAt(i).getText().toString());
            assertEquals(0, label.getLayout().getEllipsisCount(0));
        }
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout_home)).getChildAt(0);
        waitUntil(() -> strip.getChildCount() == 14);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            // getCompoundPaddingTop includes the drawable drawn above the text. The label fits
            // under its icon when that padding, plus the text layout height, plus the bottom
            // padding, stays within the view's height. The sport name is the failure message, so a
            // failing tab names itself.
            assertTrue(text(strip, i), tab.getCompoundPaddingTop() + tab.getLayout().getHeight()
                    + tab.getCompoundPaddingBottom() <= tab.getHeight());
        }
    }

    /**
     * The cast assumes every strip child is a TextView.
     */
    private static String text(ViewGroup strip, int i) {
        return ((TextView) strip.getChildAt(i)).getText().toString();
    }

    /**
     * Two seconds of main-looper time are idled so that work the splash posts within that time
     * runs. next then returns the MainActivity that the splash started.
     */
    private static MainActivity startMain() throws Exception {
        AppConfig.saveIsFirstOpen();
        Activity splash = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, MainActivity.class);
    }
}
