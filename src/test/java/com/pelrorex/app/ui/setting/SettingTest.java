/*
 * Robolectric tests drive the settings screen as a user reaches it, from the main activity's
 * drawer, and follow each changed preference back into the main screen. openSettings builds a
 * MainActivity, opens settings from it and leaves main stopped in the shared field main. Tests
 * later call restart().resume() on that controller to bring main back once settings closes. Each
 * test changes one setting through a dialog, a list, a drag or a switch, checks the value saved
 * through SpUtil and the row's shown text, then checks a main or detail activity started
 * afterwards.
 */
package com.pelrorex.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.WebViewActivity;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.Constant;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.match.MatchDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class SettingTest extends AppTestBase {

    /**
     * Controller of the main activity built by the latest openSettings call; each call replaces
     * it, so the restart().resume() calls in a test act on the main that opened that test's
     * settings screen.
     */
    ActivityController<MainActivity> main;

    /** Main as MainActivity.startMainActivity opens it, then the drawer's settings row. */
    private SettingActivity openSettings() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // drawer's settings row exists before it is clicked.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main.get().findViewById(R.id.ll_settings).performClick();
        SettingActivity settings = next(main.get(), SettingActivity.class);
        // Main is paused and stopped as it would be under the settings screen, so the later
        // restart().resume() calls start from a stopped state.
        main.pause().stop();
        return settings;
    }

    /** The single-choice dialog the row opens: its checked row, then a tap on the row labelled text. */
    private int pick(SettingActivity settings, int row, String text) {
        settings.findViewById(row).performClick();
        // Running the main looper's queued work lets the click's dialog be shown before
        // getLatestDialog reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Read before any tap, so the result is the choice the dialog opened with, not the one
        // picked; a text matching no row clicks nothing and still returns this position.
        int checked = list.getCheckedItemPosition();
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // performItemClick with the adapter's own row view fires the dialog's item
                // listener, as a tap on that row would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
            }
        }
        // Idling again lets the listener's work (saving, dismissing, finishing) finish before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return checked;
    }

    // Drawer → settings → primary tab "Favorites"; the next start of main opens it.
    @Test
    public void primaryTabOpensOnNextStart() {
        SettingActivity settings = openSettings();
        // The dialog opens on position 1 before Favorites is picked.
        assertEquals(1, pick(settings, R.id.rl_primary_tab, "Favorites"));
        assertTrue(texts(settings.findViewById(R.id.rl_primary_tab)).contains("Favorites"));

        // Built after the pick, this main reads the saved primary tab; Favorites is index 2 in the
        // tab order All, Live, Favorites, Leagues, and the pager must land on the same index as
        // the tab strip.
        MainActivity next = Robolectric.buildActivity(MainActivity.class,
                new Intent(settings, MainActivity.class)).setup().get();
        assertEquals(2, ((TabLayout) next.findViewById(R.id.tabLayout_main)).getSelectedTabPosition());
        assertEquals(2, ((ViewPager2) next.findViewById(R.id.viewPager2_main)).getCurrentItem());
    }

    // Odds format American is saved and shown; the Live tab's upcoming rows and a match's
    // Odds tab show American prices, a handicap line as it was, and Decimal brings decimal back.
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    public void oddsFormatShownOnRowsAndOddsTab() {
        // in German, whose prices are written with a decimal comma
        german(openSettings());
        // German was chosen through an earlier settings screen, so this call builds a fresh main
        // and settings in German, and main now points at the new controller.
        SettingActivity settings = openSettings();
        assertEquals(0, pick(settings, R.id.rl_odds_format, "American"));
        // American is stored as 1 under KEY_ODDS_FORMAT; the default 0 passed in would fail this
        // check if nothing were saved.
        assertEquals(1, SpUtil.getInt("KEY_ODDS_FORMAT", 0));
        assertTrue(texts(settings.findViewById(R.id.rl_odds_format)).contains("American"));
        // The title bar's left button closes settings, and main is brought back so the Live tab
        // shows its rows again.
        settings.findViewById(R.id.ib_title_left).performClick();
        main.restart().resume();
        View live = main.get().getWindow().getDecorView();
        waitUntil(() -> texts(live).contains("Show upcoming matches"));
        click(live, "Show upcoming matches");
        waitUntil(() -> texts(live).contains("Millbrook Rovers"));
        View row = row(live, "Millbrook Rovers");
        // The fourth to sixth texts of a match row are its three prices.
        assertEquals(Arrays.asList("+215", "+258", "+109"), texts(row).subList(3, 6));
        row.performClick();
        MatchDetailActivity match = next(main.get(), MatchDetailActivity.class);
        View odds = shows(match, "Odds", "+215", "+258", "+109");
        RecyclerView list = odds.findViewById(R.id.rv_list);
        click(odds, "Asian handicap");
        assertEquals(Arrays.asList("-125", ",25", "-108"), texts(list.getChildAt(0)));

        // back to main, drawer → settings → Decimal, and the upcoming rows shown anew
        match.finish();
        main.restart().resume();
        main.get().findViewById(R.id.ll_settings).performClick();
        SettingActivity again = next(main.get(), SettingActivity.class);
        pick(again, R.id.rl_odds_format, "Decimal");
        again.findViewById(R.id.ib_title_left).performClick();
        // Hiding the upcoming rows and waiting until they are gone makes the next Show click load
        // them anew, so the check below cannot pass on rows still drawn in the American format.
        main.get().findViewById(R.id.iv_live_hide).performClick();
        waitUntil(() -> !texts(live).contains("Millbrook Rovers"));
        click(live, "Show upcoming matches");
        waitUntil(() -> texts(live).contains("Millbrook Rovers"));
        // A positive American price p is the decimal price 1 + p/100, so +215 becomes 3.15,
        // written 3,15 with the German decimal comma.
        assertEquals(Arrays.asList("3,15", "3,58", "2,09"), texts(row(live, "Millbrook Rovers")).subList(3, 6));
    }

    // The dialog starts at "System default" like the row; Dark restarts main in night mode, dark.
    @Test
    public void darkThemeRestartsMain() {
        SettingActivity settings = openSettings();
        MainActivity before = main.get();
        assertTrue(texts(settings.findViewById(R.id.rl_theme)).contains("System default"));
        // The theme dialog opens on position 0, matching the row's System default text read above.
        assertEquals(0, pick(settings, R.id.rl_theme, "Dark"));

        // Picking Dark finishes both the settings screen and the main screen it was opened from.
        assertTrue(settings.isFinishing());
        assertTrue(before.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MainActivity next = next(settings, MainActivity.class);
        // Masking uiMode keeps only the night bits, so other configuration flags cannot affect the
        // check.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        waitUntil(() -> next.findViewById(R.id.tabLayout_home) != null);
        // A luminance under 0.1 means the home tab strip's background colour is close to black.
        assertTrue(Color.luminance(((ColorDrawable) next.findViewById(R.id.tabLayout_home).getBackground()).getColor()) < 0.1f);
        // main is started twice (by MainFinishEvent, then by the settings); the system keeps one
        // main screen, as MainActivity is singleTask
        Intent again = shadowOf(settings).getNextStartedActivity();
        // Resolving the second started intent gives the manifest's launch mode for MainActivity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(again, 0).activityInfo.launchMode);
    }

    // Choosing German closes settings, and main rebuilds with its strings in German.
    @Test
    public void languageRebuildsMain() {
        SettingActivity settings = openSettings();
        german(settings);

        // German is stored as 4, the same position german() taps in the language list.
        assertEquals(4, SpUtil.getInt("KEY_SETTING_LANGUAGE_SELECT", 0));
        assertTrue(settings.isFinishing());
        // Main reacts to the language change only when restarted, then finishes and starts a new
        // main in German.
        main.restart().resume();
        assertTrue(main.get().isFinishing());
        MainActivity next = next(main.get(), MainActivity.class);
        assertEquals(Arrays.asList("Alle", "Live", "Favoriten", "Ligen"), texts(next.findViewById(R.id.tabLayout_main)));
    }

    /** The language row, then German in its list. */
    private static void german(SettingActivity settings) {
        settings.findViewById(R.id.rl_language).performClick();
        // The language list is shown after the row's click, so it is polled for before use.
        waitUntil(() -> settings.findViewById(R.id.rv_language) != null);
        RecyclerView list = settings.findViewById(R.id.rv_language);
        View german = list.findViewHolderForAdapterPosition(4).itemView;
        // The label is checked before the tap, so a reordered list fails here instead of silently
        // picking another language.
        assertTrue(texts(german).contains("German"));
        german.performClick();
    }

    // Dragging football below basketball reorders the sports; main rebuilds with the new order.
    @Test
    public void sportsOrderDragged() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_sports_order).performClick();
        waitUntil(() -> settings.findViewById(R.id.rv_order) != null);
        RecyclerView list = settings.findViewById(R.id.rv_order);
        assertEquals(Arrays.asList("Football", "Basketball"), texts(list).subList(0, 2));

        // Drags the first row, Football, below the second.
        drag(list, 0, 1);
        assertEquals(Arrays.asList("Basketball", "Football"), texts(list).subList(0, 2));
        // Each default passed is the opposite of the expected value, so these checks fail if the
        // new order was not saved.
        assertEquals(1, SpUtil.getInt("football", 0));
        assertEquals(0, SpUtil.getInt("basketball", 1));

        // The first back press leaves the order page for the main settings page, shown by the
        // About row; the second closes settings.
        settings.findViewById(R.id.ib_title_left).performClick();
        waitUntil(() -> settings.findViewById(R.id.rl_about) != null);
        settings.findViewById(R.id.ib_title_left).performClick();
        assertTrue(settings.isFinishing());
        main.restart().resume();
        MainActivity next = next(main.get(), MainActivity.class);
        // The home tab labels appear after loading; startsWith allows extra text after the sport's
        // name.
        waitUntil(() -> texts(next.findViewById(R.id.tabLayout_home)).size() > 1);
        assertTrue(texts(next.findViewById(R.id.tabLayout_home)).get(0).startsWith("Basketball"));
        assertTrue(texts(next.findViewById(R.id.tabLayout_home)).get(1).startsWith("Football"));
    }

    /** A long press on row from, then a move down until it passes row to, and a release. */
    private static void drag(RecyclerView list, int from, int to) {
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        // x and y are the centre of the pressed row, taken inside the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        // Aims half a row past the centre of the target row; for from 0, to 1, row height h and
        // top 0: y = h/2 and toY = h/2 + h + h/2 = 2h.
        float toY = y + (to - from) * row.getHeight() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Waiting longer than the long-press timeout makes the press count as a long press, which
        // starts the drag before any move arrives.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth of the way from y to toY, with 20 ms between, so the drag
            // follows the finger step by step.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        // A second of idle time lets the drop settle and the new order be saved before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Score reminder → notification settings: switch and bottom sheet saved, status follows.
    @Test
    public void notificationPreferencesSaved() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_score_reminder).performClick();
        waitUntil(() -> settings.findViewById(R.id.rl_football) != null);
        // The football row reads Off before the switch is touched.
        assertTrue(texts(settings.findViewById(R.id.rl_football)).contains("Off"));
        settings.findViewById(R.id.rl_football).performClick();
        waitUntil(() -> settings.findViewById(R.id.sb_score) != null);

        touch(settings.findViewById(R.id.sb_score));
        // Turning the switch on stores 1 under KEY_SCORE_REMINDER.
        assertEquals(1, SpUtil.getInt("KEY_SCORE_REMINDER", 0));
        settings.findViewById(R.id.rl_interface).performClick();
        RecyclerView sheet = settings.findViewById(R.id.rv_bottom);
        // The bottom sheet's rows are laid out only after the looper runs, so view holder 1 exists
        // once this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The second option stores 1 under KEY_NOTIFICATION_INTERFACE, and the row then shows Live
        // section only.
        sheet.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, SpUtil.getInt("KEY_NOTIFICATION_INTERFACE", 0));
        assertTrue(texts(settings.findViewById(R.id.rl_interface)).contains("Live section only"));

        // Going back to the sport list shows the football row as On after the switch was set.
        settings.findViewById(R.id.ib_title_left).performClick();
        waitUntil(() -> settings.findViewById(R.id.rl_football) != null);
        assertTrue(texts(settings.findViewById(R.id.rl_football)).contains("On"));
    }

    // About shows the package's version; the privacy row opens the policy in the web view.
    @Test
    public void aboutShowsVersionAndPolicy() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_about).performClick();
        waitUntil(() -> settings.findViewById(R.id.tv_policy) != null);
        assertTrue(texts(settings.getWindow().getDecorView()).contains("Version 1.0.0"));

        settings.findViewById(R.id.tv_policy).performClick();
        WebViewActivity web = next(settings, WebViewActivity.class);
        // The privacy row passes Constant.PRIVACY to the web view under the url extra.
        assertEquals(Constant.PRIVACY, web.getIntent().getStringExtra("url"));
    }
}
