/*
 * Robolectric tests open team detail pages and the transfers page the way other screens start
 * them: from a match header, a league table row, a team's overview or JumpHelper.jump2TeamDetail.
 * Expected texts are mostly read from api results for the same sport, path and JSON body the app
 * asks for, so the tests follow the data rather than fixed strings. Small helpers turn those
 * results into checks: the first team of a table, the newest transfer of a direction, the leader
 * of a statistic, the names of a list. Following a team is checked through LocalFavoriteManager,
 * and every test runs under the NoRxErrors rule.
 */
package com.pelrorex.app.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.base.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lib.common.util.LocalFavoriteManager;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.NoRxErrors;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.match.MatchDetailActivity;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.basketball.TeamBasketballDetailActivity;
import com.pelrorex.app.ui.team.football.TeamDetailActivity;
import com.pelrorex.app.ui.team.football.TransferActivity;
import com.pelrorex.app.util.JumpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Team detail (football and basketball) and the transfers page, opened as the app opens them. */
@Config(qualifiers = "h1000dp")
public class TeamDetailTest extends AppTestBase {

    @Rule
    public final NoRxErrors noRxErrors = new NoRxErrors();

    /** The home team from a match header, each tab filled from the stand-in, follow kept locally. */
    @Test
    public void footballTeamFromAMatchHeader() throws Exception {
        // A plain activity is the host that starts the match page, as a launching screen would.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MatchDetailActivity.startMatchDetailActivity(host, "football", "fb-m001");
        MatchDetailActivity match = next(host, MatchDetailActivity.class);
        waitUntil(() -> texts(match.findViewById(R.id.ll_team_left)).contains("Redford United"));
        match.findViewById(R.id.ll_team_left).performClick();
        TeamDetailActivity team = next(match, TeamDetailActivity.class);

        // The tabs may be added after loading, so their count is polled before their labels are
        // compared.
        waitUntil(() -> tabs(team).size() == 6);
        assertEquals(Arrays.asList("Overview", "Standings", "Matches", "Squad", "Player stats", "Champions"), tabs(team));
        assertEquals("Redford United", text(team, R.id.tv_title));
        assertEquals("Northland/1928/288.0MEUR", text(team, R.id.tv_league_desc));
        // The same request body serves the lineup, transfers and titles requests for this team.
        String team1 = "{\"teamId\":\"fbn-t01\"}";
        JsonObject squad = api("football", "team/detail/lineup", team1);
        String coach = squad.getAsJsonObject("coach").get("name").getAsString();
        // Overview shows the squad's coach and the name of the newest arrival, picked by transfer
        // time.
        shows(team, "Overview", coach, newest(api("football", "team/detail/transfers/recent", team1), "transferIn"));
        // The team on top of the first table's rows in this competition's standings.
        shows(team, "Standings", api("football", "competition/detail/standings", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}")
                .getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject()
                .getAsJsonObject("team").get("name").getAsString());
        shows(team, "Matches", "Northland Premier Division", "Redford United");
        shows(team, "Squad", coach, squad.getAsJsonObject("squad").getAsJsonArray("F").get(0).getAsJsonObject().get("name").getAsString());
        // With no per-game divisor, the leader is simply the player with the most goals.
        shows(team, "Player stats", best(api("football", "competition/detail/statistics/player",
                "{\"teamId\":\"fbn-t01\",\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}").getAsJsonArray("playerStatistics"),
                "goals", null));
        // Every honour name of the titles result must appear on the Champions tab.
        List<String> honours = new ArrayList<>();
        for (JsonElement e : api("football", "team/detail/titles", team1).getAsJsonArray("honorList")) {
            honours.add(e.getAsJsonObject().get("honorName").getAsString());
        }
        shows(team, "Champions", honours.toArray(new String[0]));

        TextView follow = team.findViewById(R.id.tv_follow);
        // The first tap adds the team to the local football favourites and the second removes it
        // again.
        follow.performClick();
        assertTrue(LocalFavoriteManager.getFavoriteTeamList("football").contains("fbn-t01"));
        follow.performClick();
        assertFalse(LocalFavoriteManager.getFavoriteTeamList("football").contains("fbn-t01"));
    }

    /** A team from a league table; its arrivals and departures, a row opening the player. */
    @Test
    public void transfersFromTheTeamOverview() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LeagueDetailActivity.startActivity(host, "football", "fb-esl");
        LeagueDetailActivity league = next(host, LeagueDetailActivity.class);
        View standings = shows(league, "Standings", "Veldt Sporting");
        row(standings.findViewById(R.id.rv_list), "Veldt Sporting").performClick();
        TeamDetailActivity team = next(league, TeamDetailActivity.class);

        JsonObject transfers = api("football", "team/detail/transfers/recent", "{\"teamId\":\"fbe-t02\"}");
        JsonArray in = transfers.getAsJsonArray("teamTransfers").get(0).getAsJsonObject().getAsJsonArray("transferIn");
        // The Overview header carries the arrival count, e.g. Arrivals(3) for three entries in
        // transferIn.
        View overview = shows(team, "Overview", "Arrivals(" + in.size() + ")");
        overview.findViewById(R.id.tv_arrivals_title).performClick();
        TransferActivity page = next(team, TransferActivity.class);
        assertEquals(Arrays.asList("Arrivals", "Departures"), tabs(page));
        View arrivals = shows(page, "Arrivals", names(in).toArray(new String[0]));
        // Tapping the newest arrival's row must open that same transfer's player, matched by id.
        row(arrivals.findViewById(R.id.rv_list), newest(transfers, "transferIn")).performClick();
        assertEquals(id(transfers, "transferIn"), next(page, PlayerDetailActivity.class).getIntent().getStringExtra("playerId"));
        // Departures list every player of transferOut.
        shows(page, "Departures", names(transfers.getAsJsonArray("teamTransfers").get(0).getAsJsonObject()
                .getAsJsonArray("transferOut")).toArray(new String[0]));
    }

    /** A basketball team from its league's table, each tab filled, follow kept locally. */
    @Test
    public void basketballTeamFromALeagueTable() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LeagueBasketballDetailActivity.startActivity(host, "basketball", "bb-nbl");
        LeagueBasketballDetailActivity league = next(host, LeagueBasketballDetailActivity.class);
        View standings = shows(league, "Standings", "Ashton Comets");
        row(standings.findViewById(R.id.rv_list), "Ashton Comets").performClick();
        TeamBasketballDetailActivity team = next(league, TeamBasketballDetailActivity.class);

        waitUntil(() -> tabs(team).size() == 6);
        assertEquals(Arrays.asList("Overview", "Standings", "Matches", "Squad", "Player stats", "Champions"), tabs(team));
        assertEquals("Ashton Comets", text(team, R.id.tv_title));
        String team4 = "{\"teamId\":\"bbn-t04\"}";
        JsonObject header = api("basketball", "team/detail/header", team4);
        // Overview shows the record as won-lost, e.g. won 20 and lost 8 gives 20-8.
        shows(team, "Overview", header.get("won").getAsInt() + "-" + header.get("lost").getAsInt());
        shows(team, "Standings", "Dunmore Storm", "Ashton Comets");
        shows(team, "Matches", "Ashton Comets");
        JsonObject squad = api("basketball", "team/detail/lineup", team4);
        shows(team, "Squad", squad.getAsJsonObject("coach").get("name").getAsString(),
                squad.getAsJsonArray("squad").get(0).getAsJsonObject().get("name").getAsString());
        View stats = shows(team, "Player stats", "Gustav Corra");
        // Choosing this category in the left list reorders the ranking on the right.
        click(stats.findViewById(R.id.rv_left), "Assist/turnover ratio");
        // assists over turnovers (40/11, 26/9), not assists per game (5.0 each for Corra and Varga)
        waitUntil(() -> texts(stats.findViewById(R.id.rv_right)).subList(0, 6)
                .equals(Arrays.asList("1", "Gustav Corra", "3.6", "2", "Viktor Janek", "2.9")));
        shows(team, "Champions", "Northland Basketball League", "Continental Basketball Cup");

        TextView follow = team.findViewById(R.id.tv_follow);
        follow.performClick();
        // Follow is tapped once here, so the team stays in the basketball favourites.
        assertTrue(LocalFavoriteManager.getFavoriteTeamList("basketball").contains("bbn-t04"));
    }

    /** Standings: the competition picked in the page's picker gives its own table. */
    @Test
    public void footballStandingsFollowThePickedCompetition() throws Exception {
        TeamDetailActivity team = open(TeamDetailActivity.class, "football", "fbn-t01");
        // The table for the team's default competition is shown first, its top team being the
        // first row of type 0.
        View standings = shows(team, "Standings", first("football", "competition/detail/standings",
                "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\",\"type\":0}", "rows"));
        ((AppCompatSpinner) standings.findViewById(R.id.spinner_standing)).setSelection(1);
        String cup = first("football", "competition/detail/standings",
                "{\"competitionId\":\"fb-ccc\",\"seasonId\":\"fb-ccc-s1\",\"type\":0}", "rows");
        waitUntil(() -> texts(standings).contains(cup));
        // The table heading names the picked competition and season.
        assertTrue(texts(standings).contains("Continental Champions Cup 2025-2026"));
    }

    /** Standings: a past season picked in the page's picker gives that season's table. */
    @Test
    public void basketballStandingsFollowThePickedSeason() throws Exception {
        TeamBasketballDetailActivity team = open(TeamBasketballDetailActivity.class, "basketball", "bbn-t04");
        View standings = shows(team, "Standings", first("basketball", "competition/standings",
                "{\"competitionId\":\"bb-nbl\",\"seasonId\":\"bb-nbl-s1\",\"scope\":5}", "standings"));
        // The season picker is filled after loading; selecting index 1 before it holds two entries
        // would select nothing.
        waitUntil(() -> ((AppCompatSpinner) standings.findViewById(R.id.spinner_standing)).getCount() == 2);
        ((AppCompatSpinner) standings.findViewById(R.id.spinner_standing)).setSelection(1);
        List<String> past = names("basketball", "competition/standings",
                "{\"competitionId\":\"bb-nbl\",\"seasonId\":\"bb-nbl-s0\",\"scope\":5}");
        // The past season's teams must all be listed and in the same order as the api result.
        waitUntil(() -> texts(standings.findViewById(R.id.rv_list)).containsAll(past) && order(standings, past));
    }

    /**
     * Starts the team page through JumpHelper from a plain host activity and returns the activity
     * of the given type that it started.
     */
    private static <T extends Activity> T open(Class<T> type, String sport, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump2TeamDetail(host, sport, id);
        return next(host, type);
    }

    /** The team on top of the first table. */
    private static String first(String sport, String path, String body, String rows) throws Exception {
        // rows names the row array, rows for football and standings for basketball; an empty table
        // list or row list throws at get(0).
        return api(sport, path, body).getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray(rows).get(0)
                .getAsJsonObject().getAsJsonObject("team").get("name").getAsString();
    }

    /** The teams of the first basketball table, in its order. */
    private static List<String> names(String sport, String path, String body) throws Exception {
        List<String> out = new ArrayList<>();
        // Reads the standings key, the basketball shape of a table, keeping the result's order.
        for (JsonElement e : api(sport, path, body).getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("standings")) {
            out.add(e.getAsJsonObject().getAsJsonObject("team").get("name").getAsString());
        }
        return out;
    }

    /**
     * Player names of a transfer list, in the list's order.
     */
    private static List<String> names(JsonArray transfers) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : transfers) {
            out.add(e.getAsJsonObject().getAsJsonObject("player").get("name").getAsString());
        }
        return out;
    }

    /** The newest transfer of the direction. */
    private static JsonObject latest(JsonObject transfers, String direction) {
        // Strict > keeps the first of transfers with equal times; an empty list returns null, and
        // newest and id then fail on it.
        JsonObject latest = null;
        for (JsonElement e : transfers.getAsJsonArray("teamTransfers").get(0).getAsJsonObject().getAsJsonArray(direction)) {
            if (latest == null || e.getAsJsonObject().get("transferTime").getAsInt() > latest.get("transferTime").getAsInt()) {
                latest = e.getAsJsonObject();
            }
        }
        return latest;
    }

    private static String newest(JsonObject transfers, String direction) {
        return latest(transfers, direction).getAsJsonObject("player").get("name").getAsString();
    }

    private static String id(JsonObject transfers, String direction) {
        return latest(transfers, direction).getAsJsonObject("player").get("id").getAsString();
    }

    /** The player with the most of the figure (per game when per is given), the first of equals. */
    private static String best(JsonArray list, String figure, String per) {
        JsonObject best = null;
        // Starting below zero lets a player with a zero figure still be chosen; strict > keeps the
        // first of equal values, and an empty list leaves best null, failing below.
        double most = -1;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            // Games are raised to at least 1, so zero games divides by 1; 12 goals over 4 games
            // gives 3.0, over 0 games 12.0.
            double value = o.get(figure).getAsDouble() / (per == null ? 1 : Math.max(1, o.get(per).getAsInt()));
            if (value > most) {
                best = o;
                most = value;
            }
        }
        return best.getAsJsonObject("player").get("name").getAsString();
    }

    /** The stand-in's result for the sport's path, asked as the app asks it. */
    private static JsonObject api(String sport, String path, String body) {
        // Builds the path as /v1/sport/path, e.g. /v1/football/team/detail/lineup, and passes it
        // with the body to the two-argument api.
        return api("/v1/" + sport + "/" + path, body);
    }
}
