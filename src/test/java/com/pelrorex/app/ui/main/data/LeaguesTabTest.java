/*
 * Tests of the Leagues bottom tab (index 3) inside MainActivity: its sport strip, how that strip
 * stays in step with the Live tab's strip, and the per-sport pages that list popular competitions
 * and expandable regions. Each test enters MainActivity from a bare host activity and switches
 * bottom tabs with tab. Fragments are then located by a recursive walk through the fragment
 * managers, because the sport pages sit in nested child managers. A sport is chosen by tapping the
 * strip tab whose text, after title strips any trailing live count, equals the sport's name. The
 * h1000dp qualifier makes the screen tall, so the RecyclerViews lay out more rows for texts to
 * read.
 */
package com.pelrorex.app.ui.main.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.base.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.MainTabDataFragment;
import com.pelrorex.app.ui.main.MainTabLiveFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Leagues tab, entered from MainActivity. */
@Config(qualifiers = "h1000dp")
public class LeaguesTabTest extends AppTestBase {

    /** The tab has no esports page, yet choosing a sport here or on Live moves the other to the same sport. */
    @Test
    public void leaguesAndLiveTabsKeepTheSameSport() {
        MainActivity main = startMain();
        tab(main, 3);
        // shell waits until the fragment of this type has a view and then returns that view.
        View leagues = shell(main, MainTabDataFragment.class);
        assertFalse(tabTitles(leagues).contains("Esports"));
        chooseSport(leagues, "Ice hockey");
        assertEquals("Ice hockey", selectedSport(leagues));

        // Switching back and forth checks the sync in both directions: Leagues to Live, Live to
        // Leagues, then Leagues to Live again. The leagues view found earlier is reused, so this
        // relies on the Leagues fragment keeping the same view across tab switches.
        tab(main, 1);
        View live = shell(main, MainTabLiveFragment.class);
        assertEquals("Ice hockey", selectedSport(live));
        chooseSport(live, "Snooker");
        tab(main, 3);
        assertEquals("Snooker", selectedSport(leagues));
        chooseSport(leagues, "Tennis");
        tab(main, 1);
        assertEquals("Tennis", selectedSport(live));
    }

    /** Football and basketball: popular competitions, regions that expand, competitions that open. */
    @Test
    public void footballAndBasketballListCompetitionsThatOpenLeagueDetail() {
        MainActivity main = startMain();
        tab(main, 3);
        View leagues = shell(main, MainTabDataFragment.class);
        chooseSport(leagues, "Football");
        // The football content page is matched by its "ballType" argument, not by its position in
        // the pager.
        View football = page(main, "football");
        // The list counts as loaded once the region row appears. While that region is collapsed,
        // its competition must not be listed.
        waitUntil(() -> texts(football).contains("Southmere"));
        assertTrue(texts(football).containsAll(Arrays.asList("Popular", "Northland Premier Division",
                "Eastmark Super League", "Continental Champions Cup", "Leagues", "Europe", "Northland")));
        assertFalse(texts(football).contains("Southmere First League"));
        // The click targets the region header inside the row (rl_region), not the row view itself.
        row(football, "Southmere").findViewById(R.id.rl_region).performClick();
        waitUntil(() -> texts(football).contains("Southmere First League"));
        // Tapping the competition starts LeagueDetailActivity. next returns that activity, so its
        // window text can be checked for the league name.
        row(football, "Southmere First League").performClick();
        LeagueDetailActivity detail = next(main, LeagueDetailActivity.class);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("Southmere First League"));

        // The same leagues view is used again after a detail activity was started from main.
        chooseSport(leagues, "Basketball");
        View basketball = page(main, "basketball");
        waitUntil(() -> texts(basketball).contains("Continental Basketball Cup"));
        row(basketball, "Continental Basketball Cup").performClick();
        // Basketball competitions open a different activity from football ones, and pass the
        // competition id in the "id" extra.
        assertEquals("bb-cbc", next(main, LeagueBasketballDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /** Other sports: popular tournaments and regions that expand; the app has no league screen for them. */
    @Test
    public void otherSportsListTournamentsByRegion() {
        MainActivity main = startMain();
        tab(main, 3);
        View leagues = shell(main, MainTabDataFragment.class);
        chooseSport(leagues, "Tennis");
        View tennis = page(main, "tennis");
        waitUntil(() -> texts(tennis).contains("Women's Tour"));
        assertTrue(texts(tennis).containsAll(Arrays.asList("Popular", "Harbor City Open", "Westvale Ladies Classic",
                "Leagues", "Men's Tour")));
        // The region is expanded first. Its tournaments then appear inside the region's own row,
        // so the lookup below searches within that row.
        row(tennis, "Men's Tour").findViewById(R.id.rl_region).performClick();
        waitUntil(() -> texts(row(tennis, "Men's Tour")).contains("Harbor City Open"));
        row(row(tennis, "Men's Tour"), "Harbor City Open").performClick();
        // The condition is always true, so the call is there only for the pass through waitUntil
        // itself, before the check that nothing was started.
        waitUntil(() -> true);
        // A null next intent shows that tapping a tennis tournament opens no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        chooseSport(leagues, "Snooker");
        View snooker = page(main, "snooker");
        waitUntil(() -> texts(snooker).contains("Isleby Masters"));
        assertTrue(texts(snooker).contains("Isleby"));
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity startMain() {
        // Robolectric builds and sets up a plain Activity to act as the caller. MainActivity is
        // then entered through its static startMainActivity helper, not the splash, and next
        // returns the MainActivity that this call started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startMainActivity(host);
        return next(host, MainActivity.class);
    }

    private static View shell(MainActivity main, Class<? extends Fragment> type) {
        // The fragment is searched for a second time after the wait, to return it. requireView
        // throws if its view went away in between.
        waitUntil(() -> find(main.getSupportFragmentManager(), type, null) != null);
        return find(main.getSupportFragmentManager(), type, null).requireView();
    }

    /** The Leagues page of the sport. */
    private static View page(MainActivity main, String ballType) {
        // Fragment.class matches any fragment, so only the ballType filter in find decides which
        // page is returned.
        waitUntil(() -> find(main.getSupportFragmentManager(), Fragment.class, ballType) != null);
        return find(main.getSupportFragmentManager(), Fragment.class, ballType).requireView();
    }

    /**
     * Depth-first search: each fragment is checked before its children, and the first match in
     * getFragments order wins. The method returns null when nothing in the tree matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type, String ballType) {
        for (Fragment f : fm.getFragments()) {
            boolean page = f instanceof MainTabDataContentFragment || f instanceof MainTabDataOtherBallContentFragment;
            // && binds tighter than ||. With ballType null, any fragment of the type that has a
            // view matches. Otherwise only a Leagues content page whose "ballType" argument equals
            // ballType matches. requireArguments is reached only for those two page classes.
            if (type.isInstance(f) && (ballType == null || page && ballType.equals(f.requireArguments().getString("ballType")))
                    && f.getView() != null) {
                return type.cast(f);
            }
            // The search recurses into every fragment, including ones that did not match.
            T inner = find(f.getChildFragmentManager(), type, ballType);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static ViewGroup strip(View shell) {
        // The SlidingTabLayout's first child holds one TextView per sport tab, in strip order.
        return (ViewGroup) ((SlidingTabLayout) shell.findViewById(R.id.tabLayout_home)).getChildAt(0);
    }

    private static List<String> tabTitles(View shell) {
        return texts(strip(shell));
    }

    /** Taps the sport's tab (its title, the live count may follow it). */
    private static void chooseSport(View shell, String sport) {
        // Each tab's title is compared with any trailing count removed. The sport pager is then
        // settled so the page change has finished before the method returns. If no title matches,
        // the method fails and lists the titles it did find.
        ViewGroup strip = strip(shell);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (title((TextView) strip.getChildAt(i)).equals(sport)) {
                strip.getChildAt(i).performClick();
                settle(shell.findViewById(R.id.viewPager_tab_home));
                return;
            }
        }
        throw new AssertionError("no tab " + sport + ": " + tabTitles(shell));
    }

    /**
     * Returns the title of the first strip tab in the selected state, or null when no tab is
     * selected.
     */
    private static String selectedSport(View shell) {
        ViewGroup strip = strip(shell);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i).isSelected()) {
                return title((TextView) strip.getChildAt(i));
            }
        }
        return null;
    }

    private static String title(TextView tab) {
        // Only one trailing group of a space and digits is removed. "Volleyball 1" becomes
        // "Volleyball", while a name ending in digits with no space before them is kept whole.
        return tab.getText().toString().replaceAll(" \\d+$", "");
    }

}
