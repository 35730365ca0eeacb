/*
 * Tests of the Home bottom tab (index 0): MainTabAllHomeFragment with its sport strip and pager of
 * per-sport pages, the day lists on those pages, and the competition page and all-matches-of-a-day
 * pages opened from them. The day lists are driven through the week row, the date dialog, the Live
 * toggle and pull to refresh. start launches through the splash with KEY_PRIMARY_TAB stored.
 * Fragments are found by a recursive search that accepts only resumed ones, so the fragment on
 * screen is returned. Started activities are not run: started resolves the next started intent
 * through the package manager and keeps it in lastIntent for checks on its extras.
 */
package com.pelrorex.app.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.MainTabDataFragment;
import com.pelrorex.app.ui.main.MainTabLiveFragment;
import com.pelrorex.app.ui.match.MatchDetailActivity;
import com.pelrorex.app.ui.match.other.OtherMatchDispatchActivity;
import com.pelrorex.app.ui.search.SearchActivity;
import com.pelrorex.app.util.AppConfig;
import com.lib.common.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The Home ("All") tab: sport strip, day lists of football/basketball and of the other sports, a
 * competition's matches and all matches of a day, on the API stand-in's data.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class HomeTabTest extends AppTestBase {

    /**
     * Signing out after each test keeps an account signed in by one test from carrying over into
     * the next.
     */
    @After
    public void signOut() {
        AccountAgent.logout();
    }

    @Test
    public void sportStripKeepsSavedOrderAndTheChosenSportFollowsToLiveAndLeagues() throws Exception {
        // Basketball and football take positions 0 and 1. The expected list has the other sports
        // after them, with snooker last.
        SpUtil.putInt("basketball", 0);
        SpUtil.putInt("football", 1);
        MainActivity main = start(0);
        // The fragment's tabLayout, fragmentList and viewPager fields are read directly.
        MainTabAllHomeFragment home = found(main.getSupportFragmentManager(), MainTabAllHomeFragment.class);
        assertEquals(Arrays.asList("Basketball", "Football", "Tennis", "Volleyball", "Esports", "Ice hockey", "Baseball",
                "Cricket", "American football", "Table tennis", "Badminton", "Handball", "Water polo", "Snooker"),
                texts(home.tabLayout));

        click(home.tabLayout, "Volleyball");
        // The current pager page's "ballType" argument shows that the pager moved with the strip.
        assertEquals("volleyball", home.fragmentList.get(home.viewPager.getCurrentItem()).getArguments().getString("ballType"));
        tab(main, 1);
        // selected returns the raw tab text, so the Live strip's title includes its count, while
        // the Leagues strip has none.
        assertEquals("Volleyball 1", selected(found(main.getSupportFragmentManager(), MainTabLiveFragment.class)));
        tab(main, 3);
        assertEquals("Volleyball", selected(found(main.getSupportFragmentManager(), MainTabDataFragment.class)));

        tab(main, 0);
        MainTabAllHomeFragment shown = found(main.getSupportFragmentManager(), MainTabAllHomeFragment.class);
        assertEquals("Volleyball", selected(shown));
        // The right-hand title bar icon asks to start SearchActivity.
        touch(shown.titleBar.ivRight2);
        assertEquals(SearchActivity.class.getName(), started(main).activityInfo.name);
        touch(shown.titleBar.ivLeft);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout_main);
        // Thirty steps of 20 ms give 600 ms of main-looper time. computeScroll, which a drawn
        // frame would otherwise call, is called each step so the drawer's slide keeps moving.
        for (int frame = 0; frame < 30; frame++) {
            // the frames that carry the drawer's slide-in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void footballDayListFollowsTheDayLiveToggleRefreshAndFollowedLeagues() throws Exception {
        // The league is followed before start, so the first list already has the favourite
        // section.
        FavoriteManager.favoriteLeague("football", "fb-npd");
        MainActivity main = start(0);
        View page = page(main).getView();
        waitUntil(() -> texts(page).contains("Eastmark Super League"));
        // followed league first, then the others by region (Eastmark, Europe, Northland)
        assertEquals(Arrays.asList("Favorite leagues", "Northland Premier Division", "Other Leagues[A-Z]",
                "Eastmark Super League", "Continental Champions Cup"), leagues(page));
        // The header row's texts in order: two count labels, then the sort entry.
        assertEquals(Arrays.asList("4", "/8", "Sort by time"), texts(row(page, "Sort by time")));

        ((RecyclerView) page.findViewById(R.id.rv_home_week)).getChildAt(3).performClick();
        // After the fourth day in the week row (child 3) is tapped, the list shows only that day's
        // competitions.
        waitUntil(() -> texts(page).contains("Southmere First League"));
        assertEquals(Arrays.asList("Other Leagues[A-Z]", "Eastmark Super League", "Southmere First League"), leagues(page));

        // the live list is today's, whatever day is chosen
        click(page, "Live");
        // With Live on, the list is today's, and the competitions come in a different order from
        // the day list.
        waitUntil(() -> texts(page).contains("Northland Premier Division"));
        assertEquals(Arrays.asList("Other Leagues[A-Z]", "Eastmark Super League", "Continental Champions Cup",
                "Northland Premier Division"), leagues(page));

        ((RecyclerView) page.findViewById(R.id.rv_home_week)).getChildAt(2).performClick();
        // The favourite section is back after another week-row day (child 2) is tapped.
        waitUntil(() -> texts(page).contains("Favorite leagues"));
        // The favourite is removed outside the page, and the list changes only after the pull to
        // refresh.
        FavoriteManager.cancelFavoriteLeague("football", "fb-npd");
        pull(page);
        waitUntil(() -> !texts(page).contains("Favorite leagues"));
        assertEquals(Arrays.asList("Other Leagues[A-Z]", "Eastmark Super League", "Continental Champions Cup",
                "Northland Premier Division"), leagues(page));

        // a day without matches shows none
        page.findViewById(R.id.rl_date_select).performClick();
        // Three days ahead has no matches: the header count reads 0 and only the section title
        // remains.
        pickDate(3);
        waitUntil(() -> texts(row(page, "Sort by time")).contains("0"));
        assertEquals(Arrays.asList("Other Leagues[A-Z]"), leagues(page));
        // The date field shows the chosen day of the month as plain digits.
        assertEquals("" + day(3).get(Calendar.DAY_OF_MONTH), ((TextView) page.findViewById(R.id.tv_date_select)).getText().toString());
    }

    @Test
    public void otherSportDayListFollowsTheDayAndLiveToggle() throws Exception {
        MainActivity main = start(0);
        MainTabAllHomeFragment home = found(main.getSupportFragmentManager(), MainTabAllHomeFragment.class);
        click(home.tabLayout, "Tennis");
        View page = page(main).getView();
        waitUntil(() -> texts(page).contains("Westvale Ladies Classic"));
        assertEquals(Arrays.asList("Other Leagues[A-Z]", "Harbor City Open", "Westvale Ladies Classic"), leagues(page));
        // The tennis list has its own two count labels before the sort entry.
        assertEquals(Arrays.asList("3", "/5", "Sort by time"), texts(row(page, "Sort by time")));

        ((RecyclerView) page.findViewById(R.id.rv_home_week)).getChildAt(3).performClick();
        waitUntil(() -> !texts(page).contains("Westvale Ladies Classic"));
        // After the day change, the header shows a single count and no "/" label.
        assertEquals(Arrays.asList("2", "Sort by time"), texts(row(page, "Sort by time")));
        // a day without matches shows none
        ((RecyclerView) page.findViewById(R.id.rv_home_week)).getChildAt(0).performClick();
        // The first day in the week row (child 0) has no tennis matches, so the empty view shows.
        waitUntil(() -> page.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Other Leagues[A-Z]"), leagues(page));

        click(page, "Live");
        waitUntil(() -> texts(page).contains("Westvale Ladies Classic"));
        // The Live list shows today's tennis, whatever day is chosen. The Harbor City Open row
        // shows a 2.
        assertTrue(texts(row(page, "Harbor City Open")).contains("2"));

        page.findViewById(R.id.rl_date_select).performClick();
        // Yesterday's date, picked in the dialog, brings back both tournaments.
        pickDate(-1);
        waitUntil(() -> texts(row(page, "Sort by time")).contains("5"));
        assertEquals(Arrays.asList("Other Leagues[A-Z]", "Harbor City Open", "Westvale Ladies Classic"), leagues(page));
    }

    @Test
    public void competitionPageFollowsTheLeagueAndOpensStandingsAndMatches() throws Exception {
        MainActivity main = start(0);
        View page = page(main).getView();
        waitUntil(() -> texts(page).contains("Northland Premier Division"));
        // Tapping a competition opens MainHomeLeagueMatchListFragment inside MainActivity, and
        // waitFor returns it once it is resumed.
        click(page, "Northland Premier Division");
        MainHomeLeagueMatchListFragment league = waitFor(main, MainHomeLeagueMatchListFragment.class);
        waitUntil(() -> texts(league.getView()).contains("Millbrook Rovers"));
        assertEquals("Northland Premier Division", league.titleBar.tvTitle.getText().toString());
        assertTrue(texts(league.getView()).contains("Today"));

        // The star in the title bar stores the league as a favourite. The Home day list, still in
        // place, then adds the favourite section.
        touch(league.titleBar.ivRight2);
        assertEquals(Arrays.asList("fb-npd"), FavoriteManager.getFavoriteLeagueList("football"));
        waitUntil(() -> texts(page).contains("Favorite leagues"));
        assertEquals(Arrays.asList("Favorite leagues", "Northland Premier Division", "Other Leagues[A-Z]",
                "Eastmark Super League", "Continental Champions Cup"), leagues(page));

        // The standings entry opens LeagueDetailActivity. A match row opens MatchDetailActivity
        // with the match's id.
        league.getView().findViewById(R.id.ll_standing).performClick();
        assertEquals(LeagueDetailActivity.class.getName(), started(main).activityInfo.name);
        click(league.getView(), "Millbrook Rovers");
        assertEquals(MatchDetailActivity.class.getName(), started(main).activityInfo.name);
        assertEquals("fb-m036", lastIntent.getStringExtra("matchId"));

        // A second tap on the star removes the favourite. The back icon then removes the fragment.
        touch(league.titleBar.ivRight2);
        assertTrue(FavoriteManager.getFavoriteLeagueList("football").isEmpty());
        waitUntil(() -> !texts(page).contains("Favorite leagues"));
        touch(league.titleBar.ivLeft);
        assertFalse(league.isAdded());
    }

    @Test
    public void allMatchesOfTheDayAreGroupedByLeague() throws Exception {
        // The sign-in goes straight through AccountAgent.login, and the test waits for the
        // returned Task to complete.
        Task<FirebaseUser> login = AccountAgent.login("fan@example.org", "secret");
        waitUntil(login::isComplete);
        MainActivity main = start(0);
        View page = page(main).getView();
        waitUntil(() -> texts(page).contains("Sort by time"));
        click(page, "Sort by time");
        MainTabAllSortFragment sort = waitFor(main, MainTabAllSortFragment.class);
        waitUntil(() -> texts(sort.getView()).contains("Veldt Sporting"));
        List<String> shown = texts(sort.getView());
        assertTrue(shown.toString(), shown.contains("Northland: Northland Premier Division"));
        // The team's row comes after its competition's header in the text order, so the matches
        // are grouped under their league.
        assertTrue(shown.toString(), shown.indexOf("Redford United") > shown.indexOf("Northland: Northland Premier Division"));
        // the star subscribes the signed-in user to the match
        row(sort.getView(), "Redford United").findViewById(R.id.iv_favorite).performClick();
        // The star subscribes the match, and the wait lasts until FavoriteManager reports it.
        waitUntil(() -> FavoriteManager.isFavoriteMatch("football", "fb-m033"));

        sort.getView().findViewById(R.id.rl_date_select).performClick();
        // The next day's list replaces today's matches.
        pickDate(1);
        waitUntil(() -> texts(sort.getView()).contains("Quayside Albion"));
        assertFalse(texts(sort.getView()).contains("Redford United"));
        click(sort.getView(), "Quayside Albion");
        assertEquals(MatchDetailActivity.class.getName(), started(main).activityInfo.name);
        assertEquals("fb-m171", lastIntent.getStringExtra("matchId"));
    }

    @Test
    public void otherSportAllMatchesOfTheDayOpenTheirDetail() throws Exception {
        MainActivity main = start(0);
        MainTabAllHomeFragment home = found(main.getSupportFragmentManager(), MainTabAllHomeFragment.class);
        click(home.tabLayout, "Tennis");
        View page = page(main).getView();
        waitUntil(() -> texts(page).contains("Sort by time"));
        click(page, "Sort by time");
        MainTabAllOtherSortFragment sort = waitFor(main, MainTabAllOtherSortFragment.class);
        waitUntil(() -> texts(sort.getView()).contains("Greta Tovar"));
        click(sort.getView(), "Greta Tovar");
        // the dispatcher (no UI of its own) hands the intent on to the sport's detail screen
        assertEquals(OtherMatchDispatchActivity.class.getName(), started(main).activityInfo.name);
        assertEquals("tn-m018", lastIntent.getStringExtra("matchId"));
    }

    // ---------------------------------------------------------------- helpers

    /** From the launcher through the splash to the main screen, then to the given bottom tab. */
    private static MainActivity start(int bottomTab) throws Exception {
        // The first-open flag is saved before launch, as in the other main-screen tests.
        AppConfig.saveIsFirstOpen();
        // the main screen opens on the tab chosen in the settings
        SpUtil.putInt("KEY_PRIMARY_TAB", bottomTab);
        Activity splash = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(splash, MainActivity.class);
        // The bottom tab is also clicked, even when MainActivity already opened on it.
        tab(main, bottomTab);
        return main;
    }

    /**
     * Static and shared: each call to started overwrites it, and later assertions read the most
     * recent value.
     */
    private static Intent lastIntent;

    /** The activity the app asked to start (its own detail screens are other jobs' tests). */
    private static ResolveInfo started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call to started moves on
        // to the next request. resolveActivity returns null when no activity matches, and reading
        // activityInfo on that null then fails.
        lastIntent = shadowOf(from).getNextStartedActivity();
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lastIntent, 0);
    }

    /** The sport page the Home tab shows. */
    private static Fragment page(MainActivity main) {
        MainTabAllHomeFragment home = found(main.getSupportFragmentManager(), MainTabAllHomeFragment.class);
        // fragmentList is indexed like the pager's positions, so the current item picks the sport
        // page on screen.
        return home.fragmentList.get(home.viewPager.getCurrentItem());
    }

    /** The title of the selected tab in the sport strip of a main tab. */
    private static String selected(Fragment tab) {
        // The raw tab text is returned, so a trailing count stays part of it.
        ViewGroup tabs = (ViewGroup) ((SlidingTabLayout) tab.getView().findViewById(R.id.tabLayout_home)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isSelected()) {
                return ((TextView) tabs.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static <T extends Fragment> T waitFor(MainActivity main, Class<T> type) {
        // The tree is searched again to return the fragment once the wait has seen it.
        waitUntil(() -> found(main.getSupportFragmentManager(), type) != null);
        return found(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T found(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Only resumed fragments match, so added but paused copies of the same type are
            // skipped. The search recurses only into added fragments, because
            // getChildFragmentManager throws on a fragment that is not attached.
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? found(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The section titles and competition names of a day list, in order. */
    private static List<String> leagues(View page) {
        // Each row gives either its section title or its competition name, the title winning if
        // both exist, and empty texts are skipped. Only rows laid out as children are read, which
        // the 2400dp-tall qualifier makes room for.
        List<String> out = new ArrayList<>();
        for (View v : rows(page.findViewById(R.id.rv_home_content))) {
            TextView title = v.findViewById(R.id.tv_item_content_title);
            TextView name = v.findViewById(R.id.tv_item_content_title2);
            TextView shown = title != null ? title : name;
            if (shown != null && shown.length() > 0) {
                out.add(shown.getText().toString());
            }
        }
        return out;
    }

    private static List<View> rows(RecyclerView rv) {
        List<View> out = new ArrayList<>();
        // These are the RecyclerView's current children only, not every item in its adapter.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** Picks today + days in the date dialog that is showing, and confirms. */
    private static void pickDate(int days) {
        // The newest dialog must be the date picker, or the cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = day(days);
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the value is passed
        // on unchanged.
        dialog.getDatePicker().updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    private static Calendar day(int days) {
        Calendar c = Calendar.getInstance();
        // add rolls over into the next month or year. For example, on the 30th of a 30-day month,
        // adding 3 gives the 3rd of the next month.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }
}
