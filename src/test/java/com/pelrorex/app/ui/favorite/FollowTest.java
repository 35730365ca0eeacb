/*
 * Exercises following through the UI: stars on match rows of the Live and Favorites tabs, checked
 * against the server's subscribe info, and the follow buttons of team, league and player screens,
 * checked against LocalFavoriteManager's per-sport lists. The helpers find things by walking the
 * trees: starRows gathers the innermost visible RecyclerView children holding an iv_favorite,
 * match reads the adapter item behind a row, and page and find search fragment managers
 * recursively for a fragment type, optionally one with a given ballType argument. The 1000 dp tall
 * screen lays out more rows at once, and starRows can only find rows that are attached.
 */
package com.pelrorex.app.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.util.LocalFavoriteManager;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.MainTabLiveFragment;
import com.pelrorex.app.ui.main.favorite.MainFavoriteMatchFragment;
import com.pelrorex.app.ui.main.live.MainTabLiveContentFragment;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.football.TeamDetailActivity;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Following matches on the server and leagues, teams and players locally. */
@Config(qualifiers = "h1000dp")
public class FollowTest extends AppTestBase {

    /** A new app process starts with no followed match ids; the static map outlives the tests' apps. */
    @Before
    public void noFollowedMatches() {
        // Without this, ids followed in an earlier test would still count as followed here.
        FavoriteManager.ballMatchIds.clear();
    }

    /** Signed out the star leads to sign-in; signed in it follows on the server, listed under Favorites. */
    @Test
    public void starOnTheLiveListFollowsTheMatchOnTheServer() {
        MainActivity main = startMain();
        View football = liveSport(main, "Football");
        // Two rows are needed, one to follow and unfollow and one that must stay followed.
        waitUntil(() -> starRows(football).size() >= 2);
        List<View> rows = starRows(football);
        String first = home(rows.get(0));
        String second = home(rows.get(1));

        // Signed out, a star tap opens sign-in and leaves the match unfollowed.
        star(rows.get(0));
        LoginActivity login = next(main, LoginActivity.class);
        assertFalse(match(rows.get(0)).isFavorite);
        signIn(login, "star-fan@example.org");
        // After sign-in the earlier tap must not have reached the server; "0" is football's sport
        // index, and the check looks for the home team's name in the response.
        assertFalse(subscribed("0").contains(first));

        star(rows.get(0));
        star(rows.get(1));
        waitUntil(() -> match(rows.get(0)).isFavorite && match(rows.get(1)).isFavorite);
        assertTrue(subscribed("0").contains(first) && subscribed("0").contains(second));

        // Tab 2 is Favorites, where both followed matches must be listed.
        tab(main, 2);
        View matches = page(main, MainFavoriteMatchFragment.class, null);
        waitUntil(() -> texts(matches).contains(first) && texts(matches).contains(second));
        View favorite = row(matches, first);
        assertTrue(match(favorite).isFavorite);
        // Unfollowing from Favorites must drop only that match on the server.
        star(favorite);
        waitUntil(() -> !match(favorite).isFavorite);
        assertFalse(subscribed("0").contains(first));
        assertTrue(subscribed("0").contains(second));
    }

    /** Loading one sport's favourite matches keeps the stars of the other sports' lists. */
    @Test
    public void favoritesOfOneSportKeepTheOtherSportsStars() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_login).performClick();
        signIn(next(main, LoginActivity.class), "two-sports@example.org");
        View football = liveSport(main, "Football");
        waitUntil(() -> starRows(football).size() > 0);
        star(starRows(football).get(0));
        View basketball = liveSport(main, "Basketball");
        waitUntil(() -> starRows(basketball).size() > 0);
        String id = match(starRows(basketball).get(0)).matchId;
        star(starRows(basketball).get(0));
        // The wait needs both the row's entity and the server's basketball ("1") list to agree
        // that the match is followed.
        waitUntil(() -> match(rowOf(basketball, id)).isFavorite && subscribed("1").contains(id));

        tab(main, 2);
        // Opening Favorites loads the favourite matches, the step that must not clear the
        // basketball row's star.
        View matches = page(main, MainFavoriteMatchFragment.class, null);
        waitUntil(() -> starRows(matches).size() > 0);
        tab(main, 1);
        RecyclerView list = (RecyclerView) rowOf(basketball, id).getParent();
        // A one-element array lets the anonymous observer set a flag that the waitUntil lambda
        // reads, since captured locals must be effectively final.
        boolean[] rebound = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebound[0] = true;
            }
        });
        // Tapping the "Show finished matches" row reloads the list, which rebinds the rows from
        // their entities.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Show finished matches")) {
                list.getChildAt(i).findViewById(R.id.rl_item_root_view).performClick();
            }
        }
        waitUntil(() -> rebound[0]);
        // As in star, a further waitUntil runs before the rows are read.
        waitUntil(() -> true);
        assertTrue(match(rowOf(basketball, id)).isFavorite);
    }

    /** Follow from the team, league and player screens, kept per sport; reopened it shows, unfollow drops it. */
    @Test
    public void followTeamLeagueAndPlayerFromTheirScreens() {
        // A bare Activity serves as the host that JumpHelper starts each detail screen from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump2TeamDetail(host, "football", "fbn-t01");
        follow(next(host, TeamDetailActivity.class), "Following");
        JumpHelper.jump2LeagueDetail(host, "basketball", "bb-nbl");
        follow(next(host, LeagueBasketballDetailActivity.class), "Following");
        JumpHelper.jump2PlayerDetail(host, "football", "fb-p0003");
        follow(next(host, PlayerDetailActivity.class), "Following");
        // Each list holds exactly the one id followed for that sport, and the other sport's lists
        // stay empty, so the lists are kept per sport.
        assertEquals(Arrays.asList("fbn-t01"), LocalFavoriteManager.getFavoriteTeamList("football"));
        assertEquals(Arrays.asList("bb-nbl"), LocalFavoriteManager.getFavoriteLeagueList("basketball"));
        assertEquals(Arrays.asList("fb-p0003"), LocalFavoriteManager.getFavoritePlayerList("football"));
        assertTrue(LocalFavoriteManager.getFavoriteLeagueList("football").isEmpty());
        assertTrue(LocalFavoriteManager.getFavoriteTeamList("basketball").isEmpty());

        JumpHelper.jump2TeamDetail(host, "football", "fbn-t01");
        TeamDetailActivity team = next(host, TeamDetailActivity.class);
        // The follow label is read only after the team's data has loaded, so it reflects the
        // stored follow rather than the label shown at start.
        waitUntil(() -> texts(team.getWindow().getDecorView()).contains("Redford United"));
        assertEquals("Following", label(team));
        follow(team, "Follow");
        assertTrue(LocalFavoriteManager.getFavoriteTeamList("football").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the screen's follow button; it then shows the label. */
    private static void follow(Activity screen, String label) {
        screen.findViewById(R.id.tv_follow).performClick();
        // The label must change at once on the tap, with no wait.
        assertEquals(label, label(screen));
    }

    private static String label(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_follow)).getText().toString();
    }

    private static MainActivity startMain() {
        // MainActivity is built from the intent startMainActivity sends, so it gets the same
        // extras a real start would.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startMainActivity(host);
        return next(host, MainActivity.class);
    }

    /** The rows with a star, in the lists under root. */
    private static List<View> starRows(View root) {
        List<View> out = new ArrayList<>();
        collectStarRows(root, out);
        return out;
    }

    /** The innermost list children holding a star (pager pages are list children too). */
    private static void collectStarRows(View view, List<View> out) {
        // Invisible subtrees are skipped, so hidden pager pages and gone rows never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view is added only when none of its descendants were, which keeps the innermost rows.
        int before = out.size();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectStarRows(((ViewGroup) view).getChildAt(i), out);
            }
        }
        // For a pager page that is itself a list child, its rows are added first, out grows, and
        // the page is skipped; a plain row adds nothing below it and, having a RecyclerView parent
        // and a star, is added.
        if (out.size() == before && view.getParent() instanceof RecyclerView && view.findViewById(R.id.iv_favorite) != null) {
            out.add(view);
        }
    }

    private static String home(View row) {
        return ((TextView) row.findViewById(R.id.tv_team_1)).getText().toString();
    }

    /** The row that shows the match. */
    private static View rowOf(View root, String matchId) {
        for (View row : starRows(root)) {
            if (matchId.equals(match(row).matchId)) {
                return row;
            }
        }
        // Throwing AssertionError makes a missing row fail the test like an assertion.
        throw new AssertionError("no row shows " + matchId);
    }

    /** The match a row shows; its isFavorite is set together with the star's icon. */
    private static MatchEntity match(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        // The child's adapter position selects the data item; the cast holds only for lists of
        // MatchEntity.
        return (MatchEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(list.getChildAdapterPosition(row));
    }

    private static void star(View row) {
        row.findViewById(R.id.iv_favorite).performClick();
        // Each tap is followed by a waitUntil, so callers read state after the click's work has
        // had a pass.
        waitUntil(() -> true);
    }

    /** Chooses the sport on the Live tab; its page. */
    private static View liveSport(MainActivity main, String sport) {
        View live = page(main, MainTabLiveFragment.class, null);
        // The strip is the tab layout's first child; a label may end in a count, so "Basketball
        // 12" becomes "Basketball" before comparing.
        ViewGroup strip = (ViewGroup) ((ViewGroup) live.findViewById(R.id.tabLayout_home)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i)).getText().toString().replaceAll(" \\d+$", "").equals(sport)) {
                strip.getChildAt(i).performClick();
            }
        }
        // The pager is settled before looking up the sport's page fragment.
        settle(live.findViewById(R.id.viewPager_tab_home));
        // The content fragment carries the sport in lower case as its ballType argument, so
        // "Football" looks for "football".
        return page(main, MainTabLiveContentFragment.class, sport.toLowerCase());
    }

    private static void signIn(LoginActivity login, String email) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(email);
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // The sign-in screen finishes once sign-in completes, which is what is waited for.
        waitUntil(login::isFinishing);
    }

    /** The view of the fragment (of the sport, when given). */
    private static View page(MainActivity main, Class<? extends Fragment> type, String ballType) {
        waitUntil(() -> find(main.getSupportFragmentManager(), type, ballType) != null);
        // find runs again because the waitUntil lambda can only return a boolean.
        return find(main.getSupportFragmentManager(), type, ballType).requireView();
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type, String ballType) {
        for (Fragment f : fm.getFragments()) {
            // Fragments without a view are passed over; a null ballType accepts any fragment of
            // the type.
            if (type.isInstance(f) && f.getView() != null
                    && (ballType == null || f.getArguments() != null && ballType.equals(f.getArguments().getString("ballType")))) {
                return type.cast(f);
            }
            // The search goes depth-first through child fragment managers, returning the first
            // match in that order.
            T inner = find(f.getChildFragmentManager(), type, ballType);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The signed-in user's subscribed matches of the sport (its index), as the API stand-in answers them. */
    private static String subscribed(String sportType) {
        // The JSON body joins the sport index and the signed-in uid; the raw response text is
        // returned, and callers search it for team names or match ids.
        return post("/v1/common/match/subscribe/info", "{\"sportType\":\"" + sportType + "\",\"uid\":\"" + AccountAgent.getUid() + "\"}");
    }

}
