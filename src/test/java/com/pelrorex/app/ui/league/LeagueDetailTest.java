/*
 * Drives the football and basketball league-detail screens under Robolectric and checks each page
 * against answers fetched straight from the same backend through the api helper, so the expected
 * names come from data rather than being written into the tests. Each test either walks in from
 * MainActivity's tab bar or opens the screen through JumpHelper via open. It then waits for the
 * tab count before touching any page, because the tabs fill in asynchronously. Private helpers
 * build the JSON bodies the app sends and derive the expected values: the first team of a table,
 * the top entry of a statistic and a count of matches. Picking a past season in the spinner
 * rebuilds the pager, so tests that do so wait for the tab count to drop from five to four.
 */
package com.pelrorex.app.ui.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lib.common.util.LocalFavoriteManager;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.NoRxErrors;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballMatchesFragment;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.data.MainTabDataContentFragment;
import com.pelrorex.app.util.JumpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** League detail (football and basketball), opened as the app opens it. */
@Config(qualifiers = "h1000dp")
public class LeagueDetailTest extends AppTestBase {

    @Rule
    public final NoRxErrors noRxErrors = new NoRxErrors();

    /** A league from the Leagues tab, each tab filled from the stand-in, follow kept locally. */
    @Test
    public void footballLeagueFromTheLeaguesTab() throws Exception {
        // The bare Activity exists only as a starter: MainActivity is launched from it and next
        // follows the intent it records to the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startMainActivity(host);
        MainActivity main = next(host, MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tabLayout_main)).getTabAt(3).view.performClick();
        // Tab index 3 is the tab the test name calls the Leagues tab; its page is found by
        // fragment class and polled until the league row appears, because the list loads after the
        // click.
        View leagues = page(main, MainTabDataContentFragment.class);
        waitUntil(() -> texts(leagues).contains("Northland Premier Division"));
        row(leagues.findViewById(R.id.rv_home_content), "Northland Premier Division").performClick();
        LeagueDetailActivity league = next(main, LeagueDetailActivity.class);

        // Five tabs means the current season is shown; the past-season test sees four, without
        // Overview.
        waitUntil(() -> tabs(league).size() == 5);
        assertEquals(Arrays.asList("Overview", "Standings", "Matches", "Player stats", "Team stats"), tabs(league));
        assertEquals(Arrays.asList("NPD", "Northland Premier Division", "25-26"), header(league));
        // The header request carries an empty seasonId while next-match carries the season id;
        // each body matches what the app sends, so the server answers the same content the screen
        // received.
        JsonObject next = api("football", "competition/detail/nextMatch", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}")
                .getAsJsonObject("nextMatch");
        String holder = api("football", "competition/detail/header", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"\"}")
                .getAsJsonObject("competition").getAsJsonObject("titleHolderTeam").get("shortName").getAsString();
        View overview = shows(league, "Overview", next.getAsJsonObject("homeTeam").get("shortName").getAsString(),
                next.getAsJsonObject("awayTeam").get("shortName").getAsString(), holder);
        // The countdown is either a clock such as 05:12 or 01:05:12 (the hours group is optional)
        // or "In 3 days", depending on how far away the next match is, so both forms are accepted.
        assertTrue(((TextView) overview.findViewById(R.id.tv_in_day)).getText().toString().matches("(\\d\\d:)?\\d\\d:\\d\\d|In \\d+ days"));
        shows(league, "Standings", firstOfTable("football", "fb-npd-s1"));
        // curRound counts from zero while the label counts from one, so a curRound of 4 is
        // expected as "Regular Season, round 5".
        shows(league, "Matches", "Regular Season, round " + (api("football", "competition/detail/selector",
                "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}").get("curRound").getAsInt() + 1));
        String season = "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}";
        // With no per field, best compares raw goal totals, so the expected name is the first
        // player holding the highest total.
        shows(league, "Player stats", best(api("football", "competition/detail/statistics/player", season)
                .getAsJsonArray("playerStatistics"), "player", "goals", null));
        shows(league, "Team stats", best(api("football", "competition/detail/statistics/team", season)
                .getAsJsonArray("teamStatistics"), "team", "goals", null));

        // Following and unfollowing must change both the label and LocalFavoriteManager's football
        // list; the second click has to undo the first on both.
        TextView follow = league.findViewById(R.id.tv_follow);
        follow.performClick();
        assertEquals("Following", follow.getText().toString());
        assertTrue(LocalFavoriteManager.getFavoriteLeagueList("football").contains("fb-npd"));
        follow.performClick();
        assertEquals("Follow", follow.getText().toString());
        assertFalse(LocalFavoriteManager.getFavoriteLeagueList("football").contains("fb-npd"));
    }

    /** The basketball league of a cup, with its tabs filled for the scope the stand-in selects. */
    @Test
    public void basketballCup() throws Exception {
        // Opened through JumpHelper instead of walking in from the main tabs, as the remaining
        // tests also do.
        LeagueBasketballDetailActivity league = open(LeagueBasketballDetailActivity.class, "basketball", "bb-cbc");
        waitUntil(() -> tabs(league).size() == 5);
        assertEquals(Arrays.asList("CBC", "Continental Basketball Cup", "25-26"), header(league));
        JsonObject next = api("basketball", "competition/detail/nextMatch", "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\"}")
                .getAsJsonObject("nextMatch");
        shows(league, "Overview", next.getAsJsonObject("homeTeam").get("name").getAsString());
        // The result is a JSON fragment such as "scope":2, spliced into the standings and stats
        // bodies below so they ask for the scope the selector reports as current.
        String scope = "\"scope\":" + api("basketball", "competition/detail/scope/selector",
                "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\"}").get("curScope").getAsInt();
        shows(league, "Standings", api("basketball", "competition/standings", "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\","
                + scope + "}").getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("standings").get(0)
                .getAsJsonObject().get("team").getAsJsonObject().get("name").getAsString());
        shows(league, "Matches", "Regular season");
        // The Matches list is expected to hold one row beyond the count of matchKind 1 matches the
        // server returns.
        rows(currentPage(league), 1 + matches("bb-cbc", "bb-cbc-s1"));
        String season = "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\"," + scope + "}";
        // Points are divided per game: 120 points over 4 "court" entries rank as 30, and a count
        // of 0 is treated as 1.
        shows(league, "Player stats", best(api("basketball", "competition/stats/player", season).getAsJsonArray("list"),
                "player", "points", "court"));
        shows(league, "Team stats", best(api("basketball", "competition/stats/team", season).getAsJsonArray("list"),
                "team", "points", "matches"));
    }

    /** Season picker: a past season has no Overview and its own table. */
    @Test
    public void footballSeasonPicker() throws Exception {
        // Opened at the current season; the picker is changed only after all five tabs exist.
        LeagueDetailActivity league = open(LeagueDetailActivity.class, "football", "fb-npd");
        waitUntil(() -> tabs(league).size() == 5);
        ((AppCompatSpinner) league.findViewById(R.id.spinner_season)).setSelection(1);
        // Selection 1 is the previous season, confirmed below by the "24-25" header and the
        // fb-npd-s0 table; the Overview tab disappears for it.
        waitUntil(() -> tabs(league).size() == 4);
        assertEquals(Arrays.asList("Standings", "Matches", "Player stats", "Team stats"), tabs(league));
        assertEquals("24-25", header(league).get(2));
        shows(league, "Standings", firstOfTable("football", "fb-npd-s0"));
    }

    /** A Matches page the pager drops and creates again lists each round once. */
    @Test
    public void footballMatchesOpenedAgainListEachRoundOnce() throws Exception {
        LeagueDetailActivity league = open(LeagueDetailActivity.class, "football", "fb-npd");
        waitUntil(() -> tabs(league).size() == 5);
        // roundCount of the first stage is the number of rounds the Matches list must show.
        JsonObject selector = api("football", "competition/detail/selector", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}");
        int rounds = selector.getAsJsonArray("stages").get(0).getAsJsonObject().get("roundCount").getAsInt();
        String round = "Regular Season, round " + (selector.get("curRound").getAsInt() + 1);
        // Visiting Overview between two Standings visits moves the pager far enough that, per the
        // test's description, the Matches page is dropped and rebuilt. A rebuilt page that
        // appended its rounds a second time would report more items than roundCount.
        shows(league, "Standings", firstOfTable("football", "fb-npd-s1"));
        shows(league, "Overview", "Winners");
        shows(league, "Standings", firstOfTable("football", "fb-npd-s1"));
        assertEquals(rounds, list(shows(league, "Matches", round)).getAdapter().getItemCount());
    }

    /** The Overview's countdown to today's match stops when the user leaves the league. */
    @Test
    public void footballCountdownStopsWhenTheLeagueCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump2LeagueDetail(host, "football", "fb-npd");
        // Threads alive before the activity starts are recorded so that only timers it creates are
        // watched.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<LeagueDetailActivity> controller = Robolectric.buildActivity(LeagueDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View overview = shows(controller.get(), "Overview", "Winners");
        // Only the clock form is accepted here, so the test goes on only once the countdown is
        // running.
        waitUntil(() -> ((TextView) overview.findViewById(R.id.tv_in_day)).getText().toString().matches("(\\d\\d:)?\\d\\d:\\d\\d"));
        List<Thread> timers = new ArrayList<>();
        // java.util.Timer names its threads "Timer-" plus a number by default, so new threads with
        // that prefix are the countdown timers.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-") && !before.contains(t)) {
                timers.add(t);
            }
        }
        assertFalse(timers.isEmpty());
        // The back button must finish the activity; the controller then drives the remaining
        // lifecycle by hand, since nothing else advances it in Robolectric.
        touch(controller.get().findViewById(R.id.iv_back));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Every timer thread found earlier must end once the activity is destroyed.
        waitUntil(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    /** Standings: the home and away tables in their own order, and the top scorers. */
    @Test
    public void footballStandingsHomeAwayAndTopScorers() throws Exception {
        LeagueDetailActivity league = open(LeagueDetailActivity.class, "football", "fb-npd");
        View standings = shows(league, "Standings", firstOfTable("football", "fb-npd-s1"));
        // Type 1 is the home table and type 2 the away table; each is fetched before its row is
        // clicked and compared in the server's order.
        for (int type = 1; type <= 2; type++) {
            List<String> table = table(type);
            row(standings.findViewById(R.id.rv_type), type == 1 ? "Home" : "Away").performClick();
            waitUntil(() -> order(standings, table));
        }
        // The first entry of topScorers is the name expected once the Top scorers row is picked.
        JsonObject scorer = api("football", "competition/detail/topScorers", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}")
                .getAsJsonArray("topScorers").get(0).getAsJsonObject();
        row(standings.findViewById(R.id.rv_type), "Top scorers").performClick();
        waitUntil(() -> texts(standings).contains(scorer.getAsJsonObject("player").get("name").getAsString()));
    }

    /** Player stats: the figure picked on the left orders the players, most first (scoring frequency: least first). */
    @Test
    public void footballPlayerStatsFollowThePickedFigure() throws Exception {
        LeagueDetailActivity league = open(LeagueDetailActivity.class, "football", "fb-npd");
        View stats = shows(league, "Player stats", "Assists");
        // Assists are compared as raw totals, with the list asked for as the page asks for it.
        String assists = best(statistics("assists"), "player", "assists", null);
        row(stats.findViewById(R.id.rv_left), "Assists").performClick();
        // The leader is expected as the second text of the right-hand list, not the first.
        waitUntil(() -> texts(stats.findViewById(R.id.rv_right)).indexOf(assists) == 1);
        String quickest = null;
        double least = Double.MAX_VALUE;
        // The lowest positive scoringFrequencyFiveGoals wins, and a missing or zero value is
        // skipped: values 0, 3.5 and 2.0 pick the player at 2.0.
        for (JsonElement e : statistics("goals")) {
            JsonElement frequency = e.getAsJsonObject().get("scoringFrequencyFiveGoals");
            if (frequency != null && frequency.getAsDouble() > 0 && frequency.getAsDouble() < least) {
                least = frequency.getAsDouble();
                quickest = e.getAsJsonObject().getAsJsonObject("player").get("name").getAsString();
            }
        }
        // Copied into a variable assigned once, because the lambda below can only capture an
        // effectively final local.
        String first = quickest;
        row(stats.findViewById(R.id.rv_left), "Scoring frequency").performClick();
        waitUntil(() -> texts(stats.findViewById(R.id.rv_right)).indexOf(first) == 1);
    }

    /** Season picker: the pages follow the past season, the matches of the current one are gone. */
    @Test
    public void basketballSeasonPicker() throws Exception {
        LeagueBasketballDetailActivity league = open(LeagueBasketballDetailActivity.class, "basketball", "bb-nbl");
        waitUntil(() -> tabs(league).size() == 5);
        // Both counts are fetched before the spinner changes, each with one row added, as in the
        // cup test.
        int current = 1 + matches("bb-nbl", "bb-nbl-s1");
        int previous = 1 + matches("bb-nbl", "bb-nbl-s0");
        rows(shows(league, "Matches"), current);
        ((AppCompatSpinner) league.findViewById(R.id.spinner_season)).setSelection(1);
        waitUntil(() -> tabs(league).size() == 4);
        // The pager has just swapped its pages, so the Matches page is found as the fragment it is.
        shows(league, "Matches");
        // The previous season's Matches page must hold its own count, not the current season's.
        rows(page(league, LeagueBasketballMatchesFragment.class), previous);
    }

    /**
     * Starts the league through JumpHelper from a bare host activity and returns the detail
     * activity of the given type that it launched.
     */
    private static <T extends Activity> T open(Class<T> type, String sport, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump2LeagueDetail(host, sport, id);
        return next(host, type);
    }

    /** Title, league name and the season the picker shows. */
    private static List<String> header(Activity activity) {
        // The third entry is the first text found inside the season spinner, which is the season
        // it shows.
        return Arrays.asList(((TextView) activity.findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tv_league)).getText().toString(),
                texts(activity.findViewById(R.id.spinner_season)).get(0));
    }

    private static RecyclerView list(View page) {
        // Each list-based page keeps its rows in the view with id rv_list.
        return page.findViewById(R.id.rv_list);
    }

    /** The teams of the current NPD table of the type (0 all, 1 home, 2 away), in the stand-in's order. */
    private static List<String> table(int type) throws Exception {
        // The standings body adds the type field to the current season, and only the first table's
        // rows are read.
        List<String> out = new ArrayList<>();
        for (JsonElement e : api("football", "competition/detail/standings", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\","
                + "\"type\":" + type + "}").getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows")) {
            out.add(e.getAsJsonObject().getAsJsonObject("team").get("name").getAsString());
        }
        return out;
    }

    /** The current NPD season's player figures, asked for with the property as the page asks. */
    private static JsonArray statistics(String property) throws Exception {
        // The property field selects which figure the server orders by, matching the body the
        // Player stats page sends.
        return api("football", "competition/detail/statistics/player", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\","
                + "\"property\":\"" + property + "\"}").getAsJsonArray("playerStatistics");
    }

    /** Waits until the page's list holds n rows. */
    private static void rows(View page, int n) {
        try {
            // A timeout surfaces as an AssertionError, which is rethrown with the row count
            // actually reached, for example "3 rows, not 5".
            waitUntil(() -> list(page).getAdapter().getItemCount() == n);
        } catch (AssertionError e) {
            throw new AssertionError(list(page).getAdapter().getItemCount() + " rows, not " + n, e);
        }
    }

    private static String firstOfTable(String sport, String season) throws Exception {
        // Returns the team in the first row of the first table for the given season, with the
        // competition fixed to fb-npd.
        return api(sport, "competition/detail/standings", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"" + season + "\"}")
                .getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject()
                .getAsJsonObject("team").get("name").getAsString();
    }

    /** The name of the entry with the most of the figure (per game when per is given), the first of equals. */
    private static String best(JsonArray list, String who, String figure, String per) {
        JsonObject best = null;
        // Starting below zero lets an entry whose value is 0 still become best, and the strict
        // comparison keeps the first of equal values. An empty list leaves best null, so the name
        // lookup below throws.
        double most = -1;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            double value = o.get(figure).getAsDouble() / (per == null ? 1 : Math.max(1, o.get(per).getAsInt()));
            if (value > most) {
                best = o;
                most = value;
            }
        }
        return best.getAsJsonObject(who).get("name").getAsString();
    }

    private static int matches(String competition, String season) throws Exception {
        // Counts the matches of matchKind 1 returned for the competition and season.
        return api("basketball", "competition/detail/matches", "{\"competitionId\":\"" + competition + "\",\"seasonId\":\""
                + season + "\",\"matchKind\":1}").getAsJsonArray("matches").size();
    }

    /** The stand-in's result for the sport's path, asked as the app asks it. */
    private static JsonObject api(String sport, String path, String body) {
        // Paths are prefixed with "/v1/" and the sport, so "competition/standings" for basketball
        // becomes "/v1/basketball/competition/standings".
        return api("/v1/" + sport + "/" + path, body);
    }
}
