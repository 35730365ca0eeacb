/*
 * Opens the match detail screen as the app does, either by tapping a Live row or through
 * MatchDetailActivity.startMatchDetailActivity, and checks its header, each tab page, the screens
 * its links start, its live updates and its chat. Expected values come from the same API the
 * screen loads, through helpers such as header, stat, teamStat and companyOdds. They are compared
 * with the texts of shown views only. Tab pages are reached with page, which clicks the tab and
 * takes the view of the fragment at the same index in the activity's fragmentList. For that reason
 * open waits for fragmentList to be filled. Messages go out through one MQTT client per test,
 * which is created on the first publish and closed after the test.
 */
package com.pelrorex.app.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.ui.MatchVideoActivity;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.player.basketball.BasketballPlayerDetailActivity;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.basketball.TeamBasketballDetailActivity;
import com.pelrorex.app.ui.team.football.TeamDetailActivity;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.UserInfoManager;
import com.ball.third.util.AccountAgent;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Football and basketball match detail (and the detail part of the live updates),
 * opened as the app opens it: a Live row or MatchDetailActivity's own starter, from the main
 * screen, against the API stand-in and the broker.
 * The device is a phone of 400x800 dp, so the pages show more than a row or two.
 */
@Config(qualifiers = "w400dp-h800dp")
public class MatchDetailActivityTest extends AppTestBase {

    // from the stand-in's data: football fb-m034 live (first half), fb-m033 finished; basketball
    // bb-m026 live (Q3), bb-m025 finished
    private static final String FB_LIVE = "fb-m034";
    private static final String FB_DONE = "fb-m033";
    private static final String BB_LIVE = "bb-m026";
    private static final String BB_DONE = "bb-m025";

    /**
     * The main screen of the current test, set by main through open or directly.
     */
    private MainActivity main;
    /**
     * Created on the first publish and reused for the rest of the test, so every message goes out
     * on one connection. It is closed in closePublisher.
     */
    private MqttClient publisher;

    @After
    public void closePublisher() throws Exception {
        // Null when the test published nothing.
        if (publisher != null) {
            publisher.disconnect();
            publisher.close();
        }
    }

    // ------------------------------------------------------------------ header and tabs

    @Test
    public void liveRowOpensDetailWithHeaderAndTabs() {
        // a live match the Live tab's own tests leave alone on the shared broker
        JsonObject h = header("football", "fb-m187");
        main = main();
        String home = name(h, "homeTeam");
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains(home));
        clickText(main.getWindow().getDecorView(), home);
        MatchDetailActivity d = next(main, MatchDetailActivity.class);
        // fragmentList being non-empty is the sign that the tabs and their pages are built.
        waitUntil(() -> d.fragmentList.size() > 0);

        assertEquals(home, text(d, R.id.tv_team_name_left));
        assertEquals(name(h, "awayTeam"), text(d, R.id.tv_team_name_right));
        assertEquals(score(h, 0), text(d, R.id.tv_score_1));
        // The second score line is the half-time score with spaces removed: scores "1 - 0" become
        // "HT 1-0".
        assertEquals("HT " + score(h, 1).replace(" ", ""), text(d, R.id.tv_score_2));
        assertEquals(Arrays.asList("Overview", "Chat", "Odds", "Lineup", "Statistics", "Analysis", "Standings"), tabs(d));
        // Lets the header's one-second clock run once, so the status shows elapsed minutes,
        // matched as digits followed by a quote or a space.
        tick();
        assertTrue(text(d, R.id.tv_match_status).matches("\\d+['\\s]"));
    }

    @Test
    public void finishedMatchShowsFullTimeWithoutVideo() {
        JsonObject h = header("football", FB_DONE);
        MatchDetailActivity d = open("football", FB_DONE);
        assertEquals(name(h, "homeTeam"), text(d, R.id.tv_team_name_left));
        assertEquals("Full Time", text(d, R.id.tv_match_status));
        assertEquals(score(h, 0), text(d, R.id.tv_score_1));
        // Waited for rather than asserted, because the video control may be hidden only some time
        // after the screen opens.
        waitUntil(() -> d.findViewById(R.id.tv_shipin).getVisibility() != View.VISIBLE);
    }

    @Test
    public void followMatchSubscribesOnServerForTheSignedInUser() {
        main = main();
        // Tapping the sign-in area starts the login screen, which signIn then completes.
        main.findViewById(R.id.ll_login).performClick();
        signIn(shadowOf(main).getNextStartedActivity());
        MatchDetailActivity d = openFrom(main, "football", "fb-m035");
        View star = d.findViewById(R.id.iv_favorite);
        // The request body that lists this user's football subscriptions on the server. It is used
        // after following and again after unfollowing.
        String subscribed = "{\"sportType\":\"0\",\"uid\":\"" + AccountAgent.getUid() + "\"}";

        star.performClick();
        // The star's tag turns TRUE once the follow has taken effect. Only then are the local
        // favourite and the server's list checked.
        waitUntil(() -> Boolean.TRUE.equals(star.getTag()));
        assertTrue(FavoriteManager.isFavoriteMatch("football", "fb-m035"));
        assertTrue(api("/v1/common/match/subscribe/info", subscribed).toString().contains("\"fb-m035\""));

        star.performClick();
        // A second tap unfollows. The tag turns FALSE and the match leaves the server's list.
        waitUntil(() -> Boolean.FALSE.equals(star.getTag()));
        assertFalse(api("/v1/common/match/subscribe/info", subscribed).toString().contains("\"fb-m035\""));
    }

    @Test
    public void followTeamKeepsItLocally() {
        JsonObject h = header("football", FB_DONE);
        MatchDetailActivity d = open("football", FB_DONE);
        String homeId = h.getAsJsonObject("homeTeam").get("id").getAsString();
        // Following a team is checked only in FavoriteManager. Only the home team's id must be
        // added, and a second tap removes it.
        d.findViewById(R.id.iv_shoucang_left).performClick();
        assertTrue(FavoriteManager.getFavoriteTeamList("football").contains(homeId));
        assertFalse(FavoriteManager.getFavoriteTeamList("football").contains(h.getAsJsonObject("awayTeam").get("id").getAsString()));
        d.findViewById(R.id.iv_shoucang_left).performClick();
        assertFalse(FavoriteManager.getFavoriteTeamList("football").contains(homeId));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void liveVideoNeedsSignInThenPlaysInlineAndFullScreen() {
        MatchDetailActivity d = open("football", FB_LIVE);
        TextView video = d.findViewById(R.id.tv_shipin);
        waitUntil(() -> video.getVisibility() == View.VISIBLE);
        // On this small screen with native graphics, the video label must still fit on one line.
        assertEquals(1, video.getLineCount());
        // Without a sign-in, the first tap opens the login screen instead of the video.
        video.performClick();
        signIn(shadowOf(d).getNextStartedActivity());

        // After sign-in the same tap plays the video inline. The web view must have loaded exactly
        // the link the video API returns.
        video.performClick();
        String link = api("/v1/football/video/info", "{\"matchId\":\"" + FB_LIVE + "\"}").get("link").getAsString();
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_video).getVisibility());
        assertEquals(link, shadowOf(web(d.findViewById(R.id.fl_video_container))).getLastLoadedUrl());

        // Full screen opens a separate activity, whose web view must load the same link.
        d.findViewById(R.id.iv_full_screen).performClick();
        MatchVideoActivity full = next(d, MatchVideoActivity.class);
        assertEquals(link, shadowOf(web(full.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void animationLoadsTheWidgetPage() throws Exception {
        MatchDetailActivity d = open("football", FB_LIVE);
        d.findViewById(R.id.tv_donghua).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_animation).getVisibility());
        // The animation web view loads a wrapper page that carries the widget address,
        // URL-encoded, followed by a height parameter whose value is not checked.
        String url = shadowOf(web(d.findViewById(R.id.fl_animation_container))).getLastLoadedUrl();
        String widget = "https://widgets.thesports01.com/en/3d/football?profile=FOOTBALL_PROFILE_ID&uuid=" + FB_LIVE;
        assertTrue(url, url.startsWith("https://www.sportsapp.example/applive?url="
                + URLEncoder.encode(widget, "UTF-8") + "&height="));

        // Back first closes the animation panel instead of leaving the screen.
        d.onBackPressed();
        assertEquals(View.GONE, d.findViewById(R.id.rl_animation).getVisibility());
    }

    // ------------------------------------------------------------------ football tabs

    @Test
    public void overviewShowsTimelineStatisticsAndAds() {
        JsonObject line = api("/v1/football/match/timeline", "{\"matchId\":\"" + FB_DONE + "\"}");
        MatchDetailActivity d = open("football", FB_DONE);
        View page = page(d, "Overview");
        JsonArray hs = line.getAsJsonArray("homeScores");
        JsonArray as = line.getAsJsonArray("awayScores");
        // JsonElement.toString gives the numbers as written, so home 2 and away 1 at index 0 make
        // "FT 2-1". Index 1 gives the half-time line.
        waitUntil(() -> texts(page).contains("FT " + hs.get(0) + "-" + as.get(0)));
        List<String> shown = texts(page);
        assertTrue(shown.contains("HT " + hs.get(1) + "-" + as.get(1)));
        // Incident types 1, 3 and 9 must each show their player and their minute followed by a
        // quote. Type 9 is read from inPlayerName and shown with an "In:" prefix.
        for (int type : new int[]{1, 3, 9}) {
            JsonObject e = incident(line, type);
            String who = type == 9 ? "In:" + e.get("inPlayerName").getAsString() : e.get("playerName").getAsString();
            assertTrue(type + " " + who, shown.contains(who) && shown.contains(e.get("time").getAsString() + "'"));
        }
        JsonObject possession = stat("football", FB_DONE, 25);
        // The overview shows the possession number without a percent sign, unlike the Statistics
        // tab.
        assertEquals(possession.get("home").getAsString(), text(page, R.id.tv_home_ball_possession));
        assertEquals(possession.get("away").getAsString(), text(page, R.id.tv_away_ball_possession));
        // Both ad views must become visible on the overview.
        waitUntil(() -> page.findViewById(R.id.idv_top).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.idv_bottom).getVisibility() == View.VISIBLE);
    }

    @Test
    public void statisticsTabListsEachStatistic() {
        MatchDetailActivity d = open("football", FB_DONE);
        View page = page(d, "Statistics");
        JsonObject corners = stat("football", FB_DONE, 2);
        waitUntil(() -> texts(page).contains("Corner"));
        // The row is the label's parent, so the home and away values are read from that row only.
        View row = (View) find(page, "Corner").getParent();
        assertEquals(corners.get("home").getAsString(), text(row, R.id.tv_home));
        assertEquals(corners.get("away").getAsString(), text(row, R.id.tv_away));
        // On the Statistics tab the same possession value carries a percent sign.
        assertEquals(stat("football", FB_DONE, 25).get("home").getAsString() + "%", text(page, R.id.tv_home_ball_possession));
    }

    @Test
    public void analysisShowsHeadToHeadRecentAndUpcomingAndOpensAMatch() {
        JsonObject h = header("football", FB_LIVE);
        String homeId = h.getAsJsonObject("homeTeam").get("id").getAsString();
        String awayId = h.getAsJsonObject("awayTeam").get("id").getAsString();
        // The first head-to-head match and the home team's first future match are found on the
        // Analysis page by their dates, as formatted by date.
        JsonObject h2h = api("/v1/football/match/analysis/history",
                "{\"homeTeamId\":\"" + homeId + "\",\"awayTeamId\":\"" + awayId + "\",\"size\":12}")
                .getAsJsonArray("matches").get(0).getAsJsonObject();
        JsonObject next = api("/v1/football/match/analysis/future", "{\"teamId\":\"" + homeId + "\",\"size\":3}")
                .getAsJsonArray("matches").get(0).getAsJsonObject();
        MatchDetailActivity d = open("football", FB_LIVE);
        View page = page(d, "Analysis");
        waitUntil(() -> texts(page).contains(date(h2h)) && texts(page).contains(date(next)));
        assertTrue(texts(page).contains(name(next, "awayTeam")));

        // Tapping a head-to-head match opens another detail screen for that match, with the same
        // ballType.
        clickText(page, date(h2h));
        Intent opened = shadowOf(d).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), resolveName(opened));
        assertEquals(h2h.get("id").getAsString(), opened.getStringExtra("matchId"));
        assertEquals("football", opened.getStringExtra("ballType"));
    }

    @Test
    public void oddsTabShowsCompaniesAndTheirHistory() {
        // The "eu" odds list of the first company in the match's odds answer.
        JsonArray eu = companyOdds(api("/v1/football/match/odds", "{\"matchId\":\"" + FB_LIVE + "\"}")
                .getAsJsonArray("matchOdds").get(0).getAsJsonObject(), "eu");
        MatchDetailActivity d = open("football", FB_LIVE);
        View page = page(d, "Odds");
        RecyclerView list = page.findViewById(R.id.rv_list);
        // The list counts as loaded when it has four company rows.
        waitUntil(() -> list.getChildCount() == 4);
        // the chosen chip (the first) looks unlike the others
        RecyclerView chips = page.findViewById(R.id.rv_type);
        assertNotEquals(((TextView) chips.getChildAt(0).findViewById(R.id.tv_type)).getCurrentTextColor(),
                ((TextView) chips.getChildAt(1).findViewById(R.id.tv_type)).getCurrentTextColor());
        // a match under way shows the first line of each company's list
        double first = eu.get(0).getAsJsonObject().getAsJsonArray("oddsData").get(0).getAsDouble();
        // Compared as numbers with a tolerance of 0.005, so the screen's formatting, such as
        // trailing zeros, does not matter.
        assertEquals(first, Double.parseDouble(text(list.getChildAt(0), R.id.tv_column_1)), 0.005);

        list.getChildAt(0).performClick();
        // Clicking a company row opens a dialog with that company's history, one item for each
        // entry of its eu list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's title is the name of the first company in the list.
        assertEquals("bet365", text(dialog.getWindow().getDecorView(), R.id.tv_company_name));
        RecyclerView history = dialog.findViewById(R.id.rv_list);
        waitUntil(() -> history.getChildCount() > 0);
        assertEquals(eu.size(), history.getAdapter().getItemCount());
    }

    @Test
    public void notStartedMatchCountsDownWithoutLineupAndShowsTheLatestOdds() {
        String id = "fb-m036";
        JsonArray eu = companyOdds(api("/v1/football/match/odds", "{\"matchId\":\"" + id + "\"}")
                .getAsJsonArray("matchOdds").get(0).getAsJsonObject(), "eu");
        MatchDetailActivity d = open("football", id);
        // A match that has not started has no Lineup tab.
        assertFalse(tabs(d).contains("Lineup"));
        tick();
        // Before kick-off the status label is hidden and the first score line shows a countdown as
        // hours:minutes:seconds, here under three hours.
        assertEquals(View.GONE, d.findViewById(R.id.tv_match_status).getVisibility());
        assertTrue(text(d, R.id.tv_score_1), text(d, R.id.tv_score_1).matches("0[0-2]:\\d\\d:\\d\\d"));

        RecyclerView list = page(d, "Odds").findViewById(R.id.rv_list);
        waitUntil(() -> list.getChildCount() == 4);
        // Unlike the live match, which shows the first entry of each company's list, a match not
        // yet started shows the last entry.
        double latest = eu.get(eu.size() - 1).getAsJsonObject().getAsJsonArray("oddsData").get(0).getAsDouble();
        assertEquals(latest, Double.parseDouble(text(list.getChildAt(0), R.id.tv_column_1)), 0.005);
    }

    @Test
    public void headToHeadFiltersOnHomeGround() {
        JsonObject h = header("football", FB_LIVE);
        String homeId = h.getAsJsonObject("homeTeam").get("id").getAsString();
        JsonArray h2h = api("/v1/football/match/analysis/history", "{\"homeTeamId\":\"" + homeId
                + "\",\"awayTeamId\":\"" + h.getAsJsonObject("awayTeam").get("id").getAsString() + "\",\"size\":12}")
                .getAsJsonArray("matches");
        // Counts the meetings in which this match's home team was also at home. For example, 12
        // meetings with 5 at home should change the summary from "Last 12," to "Last 5," once the
        // home filter is ticked.
        int atHome = 0;
        for (int i = 0; i < h2h.size(); i++) {
            atHome += homeId.equals(h2h.get(i).getAsJsonObject().getAsJsonObject("homeTeam").get("id").getAsString()) ? 1 : 0;
        }
        MatchDetailActivity d = open("football", FB_LIVE);
        View page = page(d, "Analysis");
        waitUntil(() -> find(page, "Last " + h2h.size() + ",", true) != null);
        page.findViewById(R.id.cb_jiaoFeng_home).performClick();
        // Idles the main looper so the filter's redraw runs before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(texts(page).toString(), find(page, "Last " + atHome + ",", true));
        // Guards against a data set in which the filter removes nothing, which would let the check
        // above pass with the count unchanged.
        assertTrue(atHome < h2h.size());
    }

    @Test
    public void lineupPlayerOpensPlayerDetail() {
        JsonObject lineup = api("/v1/football/match/lineup", "{\"matchId\":\"" + FB_LIVE + "\"}");
        // Takes the first player of the first group in homeLineup. The group's key is not checked.
        JsonObject player = lineup.getAsJsonObject("homeLineup").entrySet().iterator().next().getValue()
                .getAsJsonArray().get(0).getAsJsonObject();
        MatchDetailActivity d = open("football", FB_LIVE);
        View page = page(d, "Lineup");
        waitUntil(() -> find(page, player.get("name").getAsString(), true) != null);
        // Clicks the text as it was found, since the shown text may contain the name with more
        // around it, and clickText needs an exact match.
        clickText(page, find(page, player.get("name").getAsString(), true).getText().toString());
        Intent opened = shadowOf(d).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), resolveName(opened));
        assertEquals(player.get("id").getAsString(), opened.getStringExtra("playerId"));
    }

    @Test
    public void standingsLinkToTeamAndLeague() {
        JsonObject h = header("football", FB_DONE);
        MatchDetailActivity d = open("football", FB_DONE);
        View page = page(d, "Standings");
        String away = name(h, "awayTeam");
        waitUntil(() -> texts(page).contains(away));
        // In the standings the team's name opens the football team screen with that team's id.
        clickText(page, away);
        Intent team = shadowOf(d).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), resolveName(team));
        assertEquals(h.getAsJsonObject("awayTeam").get("id").getAsString(), team.getStringExtra("id"));

        // "Full standings" opens the league screen with the competition's id.
        clickText(page, "Full standings");
        Intent league = shadowOf(d).getNextStartedActivity();
        assertEquals(LeagueDetailActivity.class.getName(), resolveName(league));
        assertEquals(h.getAsJsonObject("competition").get("id").getAsString(), league.getStringExtra("id"));
    }

    // ------------------------------------------------------------------ basketball

    @Test
    public void basketballOverviewShowsQuartersRealtimeAndComparison() {
        JsonObject h = header("basketball", BB_LIVE);
        MatchDetailActivity d = open("basketball", BB_LIVE);
        View page = page(d, "Overview");
        JsonArray hq = h.getAsJsonArray("homeScores");
        waitUntil(() -> text(page, R.id.tv_home_q_1_score).length() > 0);
        assertEquals(hq.get(2).getAsString(), text(page, R.id.tv_home_q_3_score));
        // This match is in Q3, so the fourth-quarter box is still empty. The total is the sum of
        // every entry in homeScores.
        assertEquals("", text(page, R.id.tv_home_q_4_score));
        assertEquals(String.valueOf(sum(hq)), text(page, R.id.tv_home_total_score));
        assertEquals("Q3", text(d, R.id.tv_match_status));

        // The realtime stats come as a JSON string inside the answer, so they are parsed a second
        // time. Index 1 of entry 0 is compared with the home three-pointer view.
        JsonArray real = JsonParser.parseString(api("/v1/basketball/match/stats/realtime",
                "{\"matchId\":\"" + BB_LIVE + "\"}").get("stats").getAsString()).getAsJsonArray();
        waitUntil(() -> text(page, R.id.tv_home_3_points).length() > 0);
        assertEquals(real.get(0).getAsJsonArray().get(1).getAsString(), text(page, R.id.tv_home_3_points));
        JsonObject homeStat = teamStat(BB_LIVE, h.getAsJsonObject("homeTeam").get("id").getAsString());
        waitUntil(() -> text(page, R.id.tv_home_rebounds).length() > 0);
        assertEquals(homeStat.get("rebounds").getAsString(), text(page, R.id.tv_home_rebounds));
        // each side's bar shows that side's share
        assertEquals(homeStat.get("rebounds").getAsInt(), ((ProgressBar) page.findViewById(R.id.pb_home_rebounds)).getProgress());
        // Each bar's progress equals that side's raw count. This is checked against the team stats
        // for the home side and against the shown text for away rebounds.
        assertEquals(homeStat.get("turnovers").getAsInt(), ((ProgressBar) page.findViewById(R.id.pb_home_Turnovers)).getProgress());
        assertEquals(Integer.parseInt(text(page, R.id.tv_away_rebounds)), ((ProgressBar) page.findViewById(R.id.pb_away_rebounds)).getProgress());
    }

    @Test
    public void boxScoreLinksGoToBasketballScreens() {
        JsonObject h = header("basketball", BB_DONE);
        JsonObject home = h.getAsJsonObject("homeTeam");
        // the home team's first starter and first bench player
        JsonObject[] players = new JsonObject[2];
        JsonArray all = api("/v1/basketball/match/stats/player", "{\"matchId\":\"" + BB_DONE + "\"}").getAsJsonArray("all");
        for (int i = 0; i < all.size(); i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            // Slot 0 keeps the home team's first starter and slot 1 its first bench player. Each
            // slot is filled only once, so later home players are ignored.
            int bench = "1".equals(p.get("isSubstitute").getAsString()) ? 1 : 0;
            if (home.get("id").getAsString().equals(p.get("teamId").getAsString()) && players[bench] == null) {
                players[bench] = p;
            }
        }
        MatchDetailActivity d = open("basketball", BB_DONE);
        View page = page(d, "Box score");
        // Waits for the bench player's name before any click, so both chosen players are on the
        // page.
        waitUntil(() -> texts(page).contains(shown(players[1].getAsJsonObject("player"))));
        for (JsonObject p : players) {
            clickText(page, shown(p.getAsJsonObject("player")));
            Intent opened = shadowOf(d).getNextStartedActivity();
            assertEquals(BasketballPlayerDetailActivity.class.getName(), resolveName(opened));
            assertEquals(p.get("playerId").getAsString(), opened.getStringExtra("playerId"));
        }
        // the team row under the players (the team's name is also on the team switch above)
        clickLast(page, shown(home));
        Intent team = shadowOf(d).getNextStartedActivity();
        assertEquals(TeamBasketballDetailActivity.class.getName(), resolveName(team));
        assertEquals(home.get("id").getAsString(), team.getStringExtra("id"));
        assertEquals("basketball", team.getStringExtra("ballType"));
    }

    @Test
    public void basketballStatisticsAnalysisAndStandings() {
        JsonObject h = header("basketball", BB_DONE);
        JsonObject home = teamStat(BB_DONE, h.getAsJsonObject("homeTeam").get("id").getAsString());
        MatchDetailActivity d = open("basketball", BB_DONE);
        View stats = page(d, "Statistics");
        waitUntil(() -> texts(stats).contains("Field Goal"));
        // Field goals show as made/attempted: 30 made of 70 reads "30/70".
        View row = (View) find(stats, "Field Goal").getParent();
        assertEquals(home.get("fieldGoalsScored").getAsString() + "/" + home.get("fieldGoalsTotal").getAsString(), text(row, R.id.tv_home));

        JsonObject recent = api("/v1/basketball/match/analysis/recent", "{\"teamId\":\""
                + h.getAsJsonObject("homeTeam").get("id").getAsString() + "\",\"size\":10}").getAsJsonArray("matches").get(0).getAsJsonObject();
        // The same activity is reused. Each page call switches to the named tab before reading it.
        View analysis = page(d, "Analysis");
        waitUntil(() -> texts(analysis).contains(date(recent)));
        clickText(analysis, date(recent));
        Intent match = shadowOf(d).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), resolveName(match));
        assertEquals(recent.get("id").getAsString(), match.getStringExtra("matchId"));
        assertEquals("basketball", match.getStringExtra("ballType"));

        View standings = page(d, "Standings");
        String away = name(h, "awayTeam");
        waitUntil(() -> texts(standings).contains(away));
        clickText(standings, away);
        Intent team = shadowOf(d).getNextStartedActivity();
        assertEquals(TeamBasketballDetailActivity.class.getName(), resolveName(team));
        clickText(standings, "Full standings");
        Intent league = shadowOf(d).getNextStartedActivity();
        assertEquals(LeagueBasketballDetailActivity.class.getName(), resolveName(league));
        assertEquals(h.getAsJsonObject("competition").get("id").getAsString(), league.getStringExtra("id"));
    }

    // ------------------------------------------------------------------ live updates

    @Test
    public void footballMessageUpdatesHeaderOverviewAndStatistics() {
        MatchDetailActivity d = open("football", FB_LIVE);
        View overview = page(d, "Overview");
        View stats = page(d, "Statistics");
        waitUntil(() -> text(stats, R.id.tv_home_ball_possession).length() > 0);
        // Seconds since the epoch. The message's kick-off time is set ten minutes before it.
        int now = (int) (System.currentTimeMillis() / 1000);
        String msg = "{\"time\":" + now + ",\"data\":{\"id\":\"" + FB_LIVE + "\",\"kickOffTime\":" + (now - 600)
                + ",\"matchStatus\":3,\"homeScores\":\"[3,1,0,0,0,0,0]\",\"awayScores\":\"[2,2,0,0,0,0,0]\","
                + "\"score\":[],\"stats\":[{\"type\":25,\"home\":61,\"away\":39}]}}";
        // Repeats the message until the header shows 3 - 2, so the test does not rest on a single
        // delivery.
        publishUntil("football/match/" + FB_LIVE, msg, () -> "3 - 2".equals(text(d, R.id.tv_score_1)));
        // Index 1 of the arrays gives the half-time line "HT 1-2". The test expects status 3 to
        // read "Half Time" and the message's type-25 value to reach both the Overview and the
        // Statistics tab.
        assertEquals("HT 1-2", text(d, R.id.tv_score_2));
        assertEquals("Half Time", text(d, R.id.tv_match_status));
        assertEquals("61", text(overview, R.id.tv_home_ball_possession));
        assertEquals("61%", text(stats, R.id.tv_home_ball_possession));
    }

    @Test
    public void basketballMessageUpdatesHeaderOverviewAndStatistics() {
        MatchDetailActivity d = open("basketball", BB_LIVE);
        View overview = page(d, "Overview");
        View stats = page(d, "Statistics");
        waitUntil(() -> texts(stats).contains("Field Goal"));
        // The row view before the update. A different view afterwards shows that the Statistics
        // list was rebuilt from the message.
        View before = find(stats, "Field Goal");
        String msg = "{\"time\":1,\"data\":{\"id\":\"" + BB_LIVE + "\",\"matchStatus\":8,\"remainSeconds\":300,"
                + "\"homeScores\":\"[20,20,20,5,0]\",\"awayScores\":\"[10,10,10,4,0]\",\"score\":[],"
                + "\"stats\":[[1,9,8],[2,30,20],[3,1,2],[5,4,3]]}}";
        // The total is the sum of the quarters: 20+20+20+5 = 65 and 10+10+10+4 = 34.
        publishUntil("basketball/match/" + BB_LIVE, msg, () -> "65-34".equals(text(d, R.id.tv_score_1)));
        // The test expects status 8 with these scores to read "Q4".
        assertEquals("Q4", text(d, R.id.tv_match_status));
        assertEquals("5", text(overview, R.id.tv_home_q_4_score));
        assertEquals("65", text(overview, R.id.tv_home_total_score));
        // Each stats entry is read as [type, home, away]. Type 1's home value 9 and type 2's home
        // value 30 must show as the three-pointer and two-pointer counts.
        assertEquals("9", text(overview, R.id.tv_home_3_points));
        assertEquals("30", text(overview, R.id.tv_home_2_points));
        waitUntil(() -> find(stats, "Field Goal") != before);
    }

    // ------------------------------------------------------------------ chat

    @Test
    public void chatShowsHistoryAndSendsUnderTheSignedInUser() {
        MatchDetailActivity d = open("football", FB_LIVE);
        View page = page(d, "Chat");
        JsonArray history = api("/v1/chatroom/message/list", "{\"roomId\":\"0-" + FB_LIVE + "\",\"limit\":100,\"serial\":\"0\"}")
                .getAsJsonArray("messages");
        // The first entry of the list is the message expected on screen once the history has
        // loaded.
        JsonObject last = history.get(0).getAsJsonObject();
        // names and messages come URL-encoded, as the app's chat list reads them
        String lastLine = URLDecoder.decode(last.getAsJsonObject("user").get("name").getAsString(), StandardCharsets.UTF_8) + "："
                + URLDecoder.decode(last.get("message").getAsString(), StandardCharsets.UTF_8);
        waitUntil(() -> texts(page).contains(lastLine));

        EditText input = page.findViewById(R.id.et_chat_content);
        // Sending while signed out opens the login screen. After signIn the same tap sends the
        // text that is still in the input.
        input.setText("Rovers by 2+ goals, 100% sure");
        page.findViewById(R.id.iv_chat_send).performClick();
        signIn(shadowOf(d).getNextStartedActivity());
        page.findViewById(R.id.iv_chat_send).performClick();

        String name = UserInfoManager.getInstance().getUserInfo().name;
        waitUntil(() -> texts(page).contains(name + "：Rovers by 2+ goals, 100% sure"));
        // The broker's copy of the message may come before the send's answer, which clears the input.
        waitUntil(() -> input.getText().toString().isEmpty());
        // The newest message's author must carry the chat user id that the chatroom login returns
        // for this account, and its name must decode to the profile name.
        JsonObject sent = api("/v1/chatroom/message/list", "{\"roomId\":\"0-" + FB_LIVE + "\",\"limit\":1,\"serial\":\"0\"}")
                .getAsJsonArray("messages").get(0).getAsJsonObject().getAsJsonObject("user");
        int serverId = api("/v1/chatroom/login", "{\"uid\":\"" + AccountAgent.getUid() + "\"}").get("userId").getAsInt();
        assertEquals(String.valueOf(serverId), sent.get("userId").getAsString());
        assertEquals(name, URLDecoder.decode(sent.get("name").getAsString(), StandardCharsets.UTF_8));
    }

    @Test
    public void chatMessageShowsOnlyInItsRoom() {
        MatchDetailActivity d = open("basketball", BB_LIVE);
        View page = page(d, "Chat");
        // Waits for the adapter, so the chat page is set up before any message is published.
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter() != null);
        // Room ids start with the sport's number: 0- for football (as in roomId 0-fb-m034) and 1-
        // for basketball. A message sent to the 0- room of this basketball match must not appear
        // on its page.
        publish("chatroom/message/0-" + BB_LIVE, "{\"userId\":\"7\",\"name\":\"Ola\",\"message\":\"wrong room\"}");
        publishUntil("chatroom/message/1-" + BB_LIVE, "{\"userId\":\"7\",\"name\":\"Ola\",\"message\":\"right room\"}",
                () -> texts(page).contains("Ola：right room"));
        assertFalse(texts(page).contains("Ola：wrong room"));
    }

    // ------------------------------------------------------------------ helpers

    /** The main screen, as the splash opens it, once it has its display flags and the broker. */
    private MainActivity main() {
        // Built directly by Robolectric without the splash. It is returned only once the odds flag
        // is set and the broker is connected.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> AppConfig.isShowOdds() && MQTTHelper.getInstance().isConnected());
        return m;
    }

    /** The detail screen started through its own starter from the main screen, header loaded. */
    private MatchDetailActivity open(String ballType, String matchId) {
        main = main();
        return openFrom(main, ballType, matchId);
    }

    private static MatchDetailActivity openFrom(MainActivity main, String ballType, String matchId) {
        // Starts the detail screen the way the app does and picks up the intent it started from
        // the main screen.
        MatchDetailActivity.startMatchDetailActivity(main, ballType, matchId);
        MatchDetailActivity d = next(main, MatchDetailActivity.class);
        waitUntil(() -> d.fragmentList.size() > 0);
        return d;
    }

    private void signIn(Intent login) {
        // The intent must target the login screen. That screen is built from it, the account is
        // filled in and submitted, and the method returns only when the screen finishes itself.
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), resolveName(login));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText("fan@example.org");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("secret");
        activity.findViewById(R.id.btn_login_sign_in).performClick();
        waitUntil(activity::isFinishing);
    }

    /** Selects the tab with this title as a user does and returns its page. */
    private static View page(MatchDetailActivity d, String title) {
        TabLayout tabs = d.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the title with the tab's CharSequence text.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The tab index doubles as the fragmentList index, so tabs and fragments must be
                // in the same order.
                Fragment f = d.fragmentList.get(i);
                // A page that has not yet been created has no view, so this waits until the pager
                // builds it.
                waitUntil(() -> f.getView() != null);
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + title + " in " + tabs(d));
    }

    /** Lets the one-second clocks of the header run once. */
    private static void tick() {
        // 1100 ms, so at least one one-second tick has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static TextView find(View root, String text) {
        return find(root, text, false);
    }

    /** The first shown text view with this text (or, with part, containing it). */
    private static TextView find(View root, String text, boolean part) {
        // Hidden views are skipped together with all their children, so only text a user could see
        // is matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            // With part the view's text need only contain the search text, so "Last 12, ..."
            // matches "Last 12,". Children are searched depth-first in order, and the first match
            // wins.
            if (part ? t.contains(text) : t.equals(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text as a user does: the nearest view that takes the click. */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull(text + " not in " + texts(root), v);
        click(v);
    }

    private static void clickLast(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collectAll(root, text, all);
        // Fails when no shown view has exactly this text. Otherwise the last one in view order is
        // clicked, for text that appears more than once.
        assertFalse(text + " not in " + texts(root), all.isEmpty());
        click(all.get(all.size() - 1));
    }

    private static void collectAll(View root, String text, List<TextView> out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectAll(((ViewGroup) root).getChildAt(i), text, out);
            }
        }
    }

    private static void click(View v) {
        // Walks up to the nearest view with a click listener, so a text inside a clickable row
        // clicks the row. A listener must exist somewhere above.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles the main looper so the click's effects have run before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView web(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView w = web(((ViewGroup) root).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static String resolveName(Intent intent) {
        // An explicit intent names its class. An implicit one is resolved through the package
        // manager.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** Publishes (again every half second) until the screen shows the message. */
    private void publishUntil(String topic, String payload, BooleanSupplier shown) {
        // An array lets the lambda update the time of the last publish. Zero makes the first check
        // publish at once.
        long[] last = {0};
        waitUntil(() -> {
            if (shown.getAsBoolean()) {
                return true;
            }
            // Publishes again at most every 500 ms while the screen does not yet show the message.
            if (System.currentTimeMillis() - last[0] > 500) {
                publish(topic, payload);
                last[0] = System.currentTimeMillis();
            }
            return false;
        });
    }

    private void publish(String topic, String payload) {
        try {
            if (publisher == null) {
                // Connected only on first use, with a random client id.
                publisher = new MqttClient("tcp://127.0.0.1:1883", "match-test-" + UUID.randomUUID(), new MemoryPersistence());
                publisher.connect();
            }
            publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (Exception e) {
            // The client's checked exceptions become test failures, so callers and lambdas need no
            // throws clause.
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- the stand-in's answers

    private static JsonObject header(String ballType, String matchId) {
        // The match info answer. The tests use it as the expected data for the header.
        return api("/v1/" + ballType + "/match/info", "{\"matchId\":\"" + matchId + "\"}");
    }

    private static String name(JsonObject o, String team) {
        return o.getAsJsonObject(team).get("name").getAsString();
    }

    private static String score(JsonObject h, int i) {
        // JsonElement.toString gives the numbers as written: 2 and 1 make "2 - 1", the form the
        // header shows.
        return h.getAsJsonArray("homeScores").get(i) + " - " + h.getAsJsonArray("awayScores").get(i);
    }

    private static int sum(JsonArray a) {
        int s = 0;
        for (int i = 0; i < a.size(); i++) {
            s += a.get(i).getAsInt();
        }
        return s;
    }

    private static JsonObject incident(JsonObject line, int type) {
        // Returns the first incident of this type and fails the test when there is none.
        JsonArray all = line.getAsJsonArray("incidents");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("type").getAsInt() == type) {
                return all.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no incident of type " + type);
    }

    private static JsonObject stat(String ballType, String matchId, int type) {
        // Fetches the match's statistics and returns the first one of this type. It fails the test
        // when there is none.
        JsonArray all = api("/v1/" + ballType + "/match/statistics", "{\"matchId\":\"" + matchId + "\"}").getAsJsonArray("statistics");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("type").getAsInt() == type) {
                return all.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no statistic " + type);
    }

    private static JsonObject teamStat(String matchId, String teamId) {
        // Returns the team stats entry whose team id matches. It fails the test when there is
        // none.
        JsonArray all = api("/v1/basketball/match/stats/team", "{\"matchId\":\"" + matchId + "\"}").getAsJsonArray("teamStats");
        for (int i = 0; i < all.size(); i++) {
            if (teamId.equals(all.get(i).getAsJsonObject().getAsJsonObject("team").get("id").getAsString())) {
                return all.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no team stats for " + teamId);
    }

    private static JsonArray companyOdds(JsonObject company, String type) {
        // Returns the odds list of the first entry with this oddsType. It fails the test when
        // there is none.
        JsonArray all = company.getAsJsonArray("companyOdds");
        for (int i = 0; i < all.size(); i++) {
            if (type.equals(all.get(i).getAsJsonObject().get("oddsType").getAsString())) {
                return all.get(i).getAsJsonObject().getAsJsonArray("odds");
            }
        }
        throw new AssertionError("no odds " + type);
    }

    private static String date(JsonObject match) {
        // matchTime is in seconds, so it is multiplied by 1000 for Date. It is formatted as
        // yyyy/MM/dd in the JVM's default time zone.
        return new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date(match.get("matchTime").getAsLong() * 1000));
    }

    /** The short name the box score shows, or the name when there is none. */
    private static String shown(JsonObject named) {
        // A shortName that is missing, JSON null or empty falls back to name.
        return named.has("shortName") && !named.get("shortName").isJsonNull() && !named.get("shortName").getAsString().isEmpty()
                ? named.get("shortName").getAsString() : named.get("name").getAsString();
    }
}
