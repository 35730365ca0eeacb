/*
 * Tests of the Favorites bottom tab (index 2) and its four sub-pages: Matches, Teams, Leagues and
 * Players. Favourites are stored through FavoriteManager before the tab opens. Matches are added
 * instead by signing in through LoginActivity and posting subscribe requests with api. Expected
 * names are read by id from the JSON files under stubs/api/data, so the assertions follow that
 * data. Each page has a RecyclerView of sport chips that switches the sport, and reorderSports
 * stores an order that puts basketball before football, to check which chip's rows are shown
 * first.
 */
package com.pelrorex.app.ui.main.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.MainTabCollectFragment;
import com.pelrorex.app.ui.match.MatchDetailActivity;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.basketball.TeamBasketballDetailActivity;

import java.io.FileReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Favorites tab: Matches, Teams, Leagues and Players, entered from MainActivity. */
@Config(qualifiers = "h1000dp")
public class FavoritesTabTest extends AppTestBase {

    /**
     * Signed out, the Matches page shows only its two chips and the empty view's text, so no
     * subscribed match is listed.
     */
    @Test
    public void favoritesTabShowsItsPagesAndNoMatchesWhenSignedOut() {
        MainActivity main = favorites();
        // The first title is compared in upper case, as the tab shows it, unlike the other three.
        TabLayout tabs = collect(main).requireView().findViewById(R.id.tabLayout);
        assertEquals(Arrays.asList("MATCHES", "Teams", "Leagues", "Players"),
                Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(),
                        tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));
        View matches = page(main, MainFavoriteMatchFragment.class);
        waitUntil(() -> matches.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Football", "Basketball", "No data"), texts(matches));
    }

    /** Signed in: the subscribed matches per sport chip, first those of the first chip when the sports are reordered. */
    @Test
    public void matchesListsTheUsersSubscriptionsPerSport() throws Exception {
        // The order is stored before start, so the chips are built in that order.
        reorderSports();
        MainActivity main = startMain();
        signIn(main, "matches-fan@example.org");
        // Five subscriptions: two football and three basketball. sportType is "0" for ids starting
        // with "fb" and "1" for the rest. The uid is read after signIn, once an account is signed
        // in.
        for (String id : new String[]{"fb-m001", "fb-m002", "bb-m004", "bb-m025", "bb-m026"}) {
            api("/v1/common/match/subscribe", "{\"matchId\":\"" + id + "\",\"sportType\":\"" + (id.startsWith("fb") ? 0 : 1)
                    + "\",\"actionType\":1,\"uid\":\"" + AccountAgent.getUid() + "\"}");
        }
        // The tab is opened only after the subscriptions, so the page loads them when it first
        // shows.
        tab(main, 2);
        View matches = page(main, MainFavoriteMatchFragment.class);
        // Names are resolved from the match JSON. Basketball rows show without a chip tap because
        // basketball comes before football in the stored order.
        String home = team("basketball", "bb-m004", "homeId");
        waitUntil(() -> texts(matches).contains(home));
        // drawn as a basketball row: the score is the sum of the quarters (24+24+22+24)
        assertEquals("94", text(row(matches, home), R.id.tv_home_score));
        // today's matches show their status and score, the live one with its clock
        waitUntil(() -> texts(matches).contains(team("basketball", "bb-m026", "homeId")));
        // The row's time-and-status block reads, in order, the status or clock, the home score and
        // the away score.
        assertEquals(Arrays.asList("Q3-05:20", "57", "72"), texts(row(matches, team("basketball", "bb-m026", "homeId")).findViewById(R.id.ll_time_status)));
        // This match is located through its away team's name.
        assertEquals(Arrays.asList("FT", "110", "93"), texts(row(matches, team("basketball", "bb-m025", "awayId")).findViewById(R.id.ll_time_status)));
        // The subscription made through the API is also reported by FavoriteManager.
        assertTrue(FavoriteManager.isFavoriteMatch("basketball", "bb-m004"));
        row(matches, home).performClick();
        // The detail screen receives the sport as "ballType" and the match id as "matchId".
        Intent open = next(main, MatchDetailActivity.class).getIntent();
        assertEquals("basketball", open.getStringExtra("ballType"));
        assertEquals("bb-m004", open.getStringExtra("matchId"));
        // After the chip switches to football, the basketball team must no longer be listed, so
        // the rows are replaced, not added to.
        chip(matches, "Football");
        List<String> football = Arrays.asList(team("football", "fb-m001", "homeId"), team("football", "fb-m001", "awayId"),
                team("football", "fb-m002", "homeId"), team("football", "fb-m002", "awayId"));
        waitUntil(() -> texts(matches).containsAll(football));
        assertFalse(texts(matches).contains(home));
    }

    /** Followed teams resolved by the server, per sport chip, first the first chip's (sports reordered); a row opens the team. */
    @Test
    public void teamsListsTheFollowedTeamsPerSport() {
        reorderSports();
        // Team favourites are stored locally before launch. firstId picks the first basketball
        // team in teams.json.
        FavoriteManager.favoriteTeam("football", "fbn-t01");
        FavoriteManager.favoriteTeam("football", "fbn-t02");
        String basketballTeam = firstId("teams", "basketball");
        FavoriteManager.favoriteTeam("basketball", basketballTeam);
        MainActivity main = favorites();
        subTab(main, 1);
        View teams = page(main, MainFavoriteTeamFragment.class);
        // Basketball is the first chip, so the football team stays hidden until the Football chip
        // is tapped.
        waitUntil(() -> texts(teams).contains(team(basketballTeam)));
        assertFalse(texts(teams).contains(team("fbn-t01")));
        row(teams, team(basketballTeam)).performClick();
        TeamBasketballDetailActivity detail = next(main, TeamBasketballDetailActivity.class);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(team(basketballTeam)));
        chip(teams, "Football");
        waitUntil(() -> texts(teams).contains(team("fbn-t02")));
        assertTrue(texts(teams).contains(team("fbn-t01")));
    }

    @Test
    public void leaguesListsTheFollowedLeagues() {
        // Without a stored order, football is the first chip, and it has no followed league. That
        // is why the empty view is expected before the Basketball chip is tapped.
        FavoriteManager.favoriteLeague("basketball", "bb-nbl");
        FavoriteManager.favoriteLeague("basketball", "bb-cbc");
        MainActivity main = favorites();
        subTab(main, 2);
        View leagues = page(main, MainFavoriteLeagueFragment.class);
        waitUntil(() -> leagues.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        chip(leagues, "Basketball");
        waitUntil(() -> texts(leagues).contains(name("competitions", "bb-cbc")));
        assertTrue(texts(leagues).contains(name("competitions", "bb-nbl")));
        // The basketball league screen receives the competition id in the "id" extra.
        row(leagues, name("competitions", "bb-cbc")).performClick();
        LeagueBasketballDetailActivity detail = next(main, LeagueBasketballDetailActivity.class);
        assertEquals("bb-cbc", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void playersListsTheFollowedPlayers() {
        // Both players are football players, so they show on the first chip without a tap.
        FavoriteManager.favoritePlayer("football", "fb-p0001");
        FavoriteManager.favoritePlayer("football", "fb-p0003");
        MainActivity main = favorites();
        subTab(main, 3);
        View players = page(main, MainFavoritePlayerFragment.class);
        waitUntil(() -> texts(players).contains(name("players", "fb-p0003")));
        assertTrue(texts(players).contains(name("players", "fb-p0001")));
        row(players, name("players", "fb-p0003")).performClick();
        PlayerDetailActivity detail = next(main, PlayerDetailActivity.class);
        // The player screen receives the player id in the "playerId" extra.
        assertEquals("fb-p0003", detail.getIntent().getStringExtra("playerId"));
    }

    /** On each page a sport chip without favourites shows the empty view alone, not the last sport's rows. */
    @Test
    public void aChipWithoutFavoritesShowsOnlyTheEmptyView() throws Exception {
        // One football favourite of each kind is stored, and nothing for basketball.
        FavoriteManager.favoriteTeam("football", "fbn-t01");
        FavoriteManager.favoriteLeague("football", "fb-npd");
        FavoriteManager.favoritePlayer("football", "fb-p0001");
        MainActivity main = startMain();
        signIn(main, "one-sport-fan@example.org");
        // Only a football match is subscribed, so the Basketball chip is empty on every page.
        api("/v1/common/match/subscribe", "{\"matchId\":\"fb-m001\",\"sportType\":\"0\",\"actionType\":1,\"uid\":\""
                + AccountAgent.getUid() + "\"}");
        tab(main, 2);
        List<Class<? extends Fragment>> pages = Arrays.asList(MainFavoriteMatchFragment.class, MainFavoriteTeamFragment.class,
                MainFavoriteLeagueFragment.class, MainFavoritePlayerFragment.class);
        // The list is index-aligned with pages: entry i is the football row that page i must show.
        List<String> football = Arrays.asList(team("football", "fb-m001", "homeId"), team("fbn-t01"), name("competitions", "fb-npd"),
                name("players", "fb-p0001"));
        for (int i = 0; i < pages.size(); i++) {
            // Index 0 selects Matches again, although that page is already shown.
            subTab(main, i);
            View page = page(main, pages.get(i));
            String shown = football.get(i);
            // The football row is awaited first. The check after the Basketball chip then proves
            // the football rows were removed: the texts must be exactly the two chips and the
            // empty view's text.
            waitUntil(() -> texts(page).contains(shown));
            chip(page, "Basketball");
            waitUntil(() -> page.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
            assertEquals(Arrays.asList("Football", "Basketball", "No data"), texts(page));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Puts tennis, then basketball before football, as the sports-order setting stores it. */
    private static void reorderSports() {
        // Each key holds a position, and lower values come first. Tennis has no chip on these
        // pages, so basketball becomes the first chip.
        SpUtil.putInt("tennis", 0);
        SpUtil.putInt("basketball", 1);
        SpUtil.putInt("football", 2);
    }

    private static MainActivity startMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startMainActivity(host);
        return next(host, MainActivity.class);
    }

    /**
     * Starts MainActivity and switches straight to the Favorites bottom tab.
     */
    private static MainActivity favorites() {
        MainActivity main = startMain();
        tab(main, 2);
        return main;
    }

    /**
     * collect is looked up again for each step. The pager is settled so the chosen page is in
     * place before page looks it up.
     */
    private static void subTab(MainActivity main, int index) {
        ((TabLayout) collect(main).requireView().findViewById(R.id.tabLayout)).getTabAt(index).view.performClick();
        settle(collect(main).requireView().findViewById(R.id.viewPager2));
    }

    /** Signs in from the drawer's sign-in entry with an e-mail. */
    private static void signIn(MainActivity main, String email) {
        // The sign-in starts from the ll_login entry in main. Only the account field is filled.
        // The LoginActivity finishing marks the sign-in as done.
        main.findViewById(R.id.ll_login).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(email);
        login.findViewById(R.id.btn_login_sign_in).performClick();
        waitUntil(login::isFinishing);
    }

    private static MainTabCollectFragment collect(MainActivity main) {
        return find(main.getSupportFragmentManager(), MainTabCollectFragment.class);
    }

    private static void chip(View page, String title) {
        // A chip is found by its title among the rows of rv_type. The always-true wait that
        // follows is only a pass through waitUntil after the tap.
        RecyclerView chips = page.findViewById(R.id.rv_type);
        row(chips, title).performClick();
        waitUntil(() -> true);
    }

    private static JsonObject data(String file) {
        // The path is relative to the working directory. try-with-resources closes the reader, and
        // any IOException is rethrown as an AssertionError so the test fails.
        try (FileReader in = new FileReader("stubs/api/data/" + file + ".json")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject item(String file, String key, String id) {
        // Returns the first object in the array under key whose "id" equals id, and fails if none
        // does.
        for (JsonElement e : data(file).getAsJsonArray(key)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id + " not in " + file);
    }

    private static String name(String file, String id) {
        // The array key is the same as the file name, so name("players", id) reads the "players"
        // array of players.json.
        return item(file, file, id).get("name").getAsString();
    }

    private static String team(String id) {
        return name("teams", id);
    }

    /** The name of the match's team (homeId or awayId). */
    private static String team(String sport, String matchId, String side) {
        // For example, team("basketball", "bb-m004", "homeId") reads matches-basketball.json,
        // takes that match's homeId, and returns that team's name from teams.json.
        return team(item("matches-" + sport, "matches", matchId).get(side).getAsString());
    }

    private static String firstId(String file, String sport) {
        // Returns the id of the first entry whose "sport" field equals sport, and fails if there
        // is none.
        for (JsonElement e : data(file).getAsJsonArray(file)) {
            if (sport.equals(e.getAsJsonObject().get("sport").getAsString())) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no " + sport + " in " + file);
    }

}
