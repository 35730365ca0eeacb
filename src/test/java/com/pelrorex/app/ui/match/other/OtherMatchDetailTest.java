/*
 * Drives the app's match detail screens for twelve sports other than the main one, from app launch
 * against a local API and MQTT broker, and checks what each screen shows. Each test opens a match
 * through JumpHelper or a tapped list row, which starts OtherMatchDispatchActivity by intent
 * action; startedBySystem builds that dispatcher by hand and dispatched takes the detail activity
 * it forwards to. The tests then read the header, tab strip, score table and pager pages through
 * the private view-walking helpers at the end. Odds and video flags in AppConfig are global, so
 * tests that need them set them before opening a screen.
 */
package com.pelrorex.app.ui.match.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.match.other.am_football.AMFootballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.badminton.BadmintonMatchDetailActivity;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchActivity;
import com.pelrorex.app.ui.match.other.baseball.BaseballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.common.OtherMatchH2HFragment;
import com.pelrorex.app.ui.match.other.common.OtherMatchOddFragment;
import com.pelrorex.app.ui.match.other.cricket.CricketMatchDetailActivity;
import com.pelrorex.app.ui.match.other.esports.ESportsMatchDetailActivity;
import com.pelrorex.app.ui.match.other.handball.HandballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.hockey.HockeyMatchDetailActivity;
import com.pelrorex.app.ui.match.other.snooker.SnookerMatchDetailActivity;
import com.pelrorex.app.ui.match.other.tabletennis.TableTennisMatchDetailActivity;
import com.pelrorex.app.ui.match.other.tennis.TennisMatchDetailActivity;
import com.pelrorex.app.ui.match.other.volleyball.VolleyballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.water_polo.WaterPoloMatchDetailActivity;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.JumpHelper;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Dispatch through OtherMatchDispatchActivity and the twelve other sports' match detail screens,
 * against the API stand-in and the broker.
 */
public class OtherMatchDetailTest extends AppTestBase {

    @Test
    public void liveRowOpensTheSportScreenThroughTheDispatcher() throws Exception {
        // The splash activity is only a host here; the main screen is started from it directly
        // rather than waiting for the splash flow to move on.
        Activity splash = launch().get();
        MainActivity.startMainActivity(splash);
        MainActivity main = next(splash, MainActivity.class);
        // The main screen opens on Live; the user picks the ice hockey page and taps its live match.
        ViewGroup sports = main.findViewById(R.id.tabLayout_home);
        // The sport tabs are filled asynchronously, so the prefix lookup is polled until a tab
        // whose text starts with "Ice hockey" exists.
        waitUntil(() -> childWithText(sports, "Ice hockey") != null);
        childWithText(sports, "Ice hockey").performClick();
        // The row only appears once the ice hockey page has loaded its list and is resumed, which
        // row() requires.
        waitUntil(() -> row(main, "Harrow Pike") != null);
        row(main, "Harrow Pike").performClick();

        // The tap must go through the dispatcher, which finishes at once and forwards to the
        // hockey screen; dispatched asserts both steps.
        BaseOtherMatchActivity detail = dispatched(main, HockeyMatchDetailActivity.class);
        // The score text is the last header field to be filled from the network, so waiting on it
        // means the whole header has loaded.
        waitUntil(() -> texts(header(detail)).contains("4 - 2"));
        // The main screen switched video on from the stand-in's display config; this match has one.
        assertEquals(Arrays.asList("Harrow Pike", "2nd period", "4 - 2", "2 : 0", "Animation", "Video", "Millbrook Moose"),
                texts(header(detail)));
    }

    /**
     * A sport the dispatcher has no screen for must end the dispatcher without starting anything.
     */
    @Test
    public void dispatcherClosesOnASportItDoesNotHandle() throws Exception {
        Activity host = launch().get();
        OtherMatchDispatchActivity.startOtherMatchDispatchActivity(host, "cycling", "cy-m001");
        // startedBySystem also checks that the intent resolves to the dispatcher, so a wrong
        // action or manifest entry fails here.
        OtherMatchDispatchActivity dispatch = startedBySystem(host, OtherMatchDispatchActivity.class);
        assertTrue(dispatch.isFinishing());
        // A null next activity proves nothing was forwarded, not even a fallback screen.
        assertNull(shadowOf(dispatch).getNextStartedActivity());
    }

    @Test
    public void everySportOpensOnAMatchOfItsOwn() throws Exception {
        // Each row is ballType, match id, expected screen class, left name, right name and header
        // score, read by index below.
        Object[][] sports = {
                {"tennis", "tn-m009", TennisMatchDetailActivity.class, "Henrik Ardell", "Matteo Ardell", "1 - 0"},
                {"tabletennis", "tt-m003", TableTennisMatchDetailActivity.class, "Dario Juhl", "Rafael Wendt", "1 - 0"},
                {"baseball", "bs-m003", BaseballMatchDetailActivity.class, "Tarrin Owls", "Southmere Sluggers", "4 - 6"},
                {"ice-hockey", "ih-m008", HockeyMatchDetailActivity.class, "Harrow Pike", "Millbrook Moose", "4 - 2"},
                {"amfootball", "af-m003", AMFootballMatchDetailActivity.class, "Fairmoor Bison", "Westvale Rams", "17 - 3"},
                {"badminton", "bd-m003", BadmintonMatchDetailActivity.class, "Viktor Lowe", "Gustav Juhl", "0 - 1"},
                {"volleyball", "vb-m008", VolleyballMatchDetailActivity.class, "Strelna Setters", "Korvan Blockers", "0 - 2"},
                {"esports", "es-m003", ESportsMatchDetailActivity.class, "Crimson Byte", "Team Nova", "1 - 0"},
                {"handball", "hb-m003", HandballMatchDetailActivity.class, "Korvan HK", "Eastmark HC", "14 - 24"},
                {"snooker", "sn-m003", SnookerMatchDetailActivity.class, "Zoltan Essen", "Lukas Fors", "2 - 1"},
                {"cricket", "cr-m003", CricketMatchDetailActivity.class, "Greywater XI", "Isleby Strikers", "219 - 67"},
                {"waterpolo", "wp-m003", WaterPoloMatchDetailActivity.class, "Coriel Dolphins", "Ardenia Sharks", "4 - 5"},
        };
        // One host serves all twelve opens; each dispatched screen is a new activity built from
        // the host's started intent.
        Activity host = launch().get();
        // Odds on, as the main screen sets it from the stand-in's display config: every sport but
        // esports then offers the odds tab.
        AppConfig.setShowOdds(true);
        // The sport key in column 0 doubles as the assertion message, so a failure names the sport
        // whose row broke.
        for (Object[] s : sports) {
            // The cast from Object to a Class bound is unchecked, hence the suppression on this
            // one declaration.
            @SuppressWarnings("unchecked")
            BaseOtherMatchActivity detail = open(host, (String) s[0], (String) s[1],
                    (Class<? extends BaseOtherMatchActivity>) s[2]);
            TabLayout tabs = detail.findViewById(R.id.tabLayout);
            // Tabs are added only after the match data returns, so a non-empty strip marks a
            // loaded screen before names and score are read.
            waitUntil(() -> tabs.getTabCount() > 0);
            assertEquals((String) s[0], s[3], ((TextView) detail.findViewById(R.id.tv_team_name_left)).getText().toString());
            assertEquals((String) s[0], s[4], ((TextView) detail.findViewById(R.id.tv_team_name_right)).getText().toString());
            assertEquals((String) s[0], s[5], ((TextView) detail.findViewById(R.id.tv_score_1)).getText().toString());
            // Esports has no overview or odds page, so its strip has two tabs while every other
            // sport has four, with Odds third.
            assertEquals((String) s[0], "esports".equals(s[0]) ? Arrays.asList("Chat", "Analysis")
                    : Arrays.asList("Overview", "Chat", "Odds", "Analysis"), tabTitles(tabs));
            // The analysis page, the one with the most requests, fills from the stand-in too.
            waitUntil(() -> texts(detail.findViewById(R.id.viewPager)).contains("Upcoming matches"));
        }
    }

    @Test
    public void headToHeadRowOpensThatMatchThroughTheDispatcher() throws Exception {
        // The tennis match tn-m009 has exactly one earlier meeting of the same two players in the
        // API data.
        BaseOtherMatchActivity detail = open(launch().get(), "tennis", "tn-m009", TennisMatchDetailActivity.class);
        waitUntil(() -> texts(detail.findViewById(R.id.viewPager)).contains("Head to head"));
        // The one earlier meeting of the two players: Harbor City Open, three days ago, 2 sets to 1.
        String day = java.time.LocalDate.now().minusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        // The H2H fragment is looked up by class among the pager's fragments, and the row is the
        // innermost list row showing that date.
        waitUntil(() -> rowWithText(page(detail, OtherMatchH2HFragment.class), day) != null);
        rowWithText(page(detail, OtherMatchH2HFragment.class), day).performClick();
        // Tapping an H2H row reopens the detail flow through the dispatcher, landing on another
        // tennis screen for the earlier match.
        BaseOtherMatchActivity earlier = dispatched(detail, TennisMatchDetailActivity.class);
        // Header texts are compared only once the score has arrived, since names can show before
        // it.
        waitUntil(() -> ((TextView) earlier.findViewById(R.id.tv_score_1)).length() > 0);
        // A finished match shows FT in the status slot and the set count as score, with no live
        // fields in between.
        assertEquals(Arrays.asList("Henrik Ardell", "FT", "2 - 1", "Matteo Ardell"), texts(header(earlier)));
    }

    /** Period sports (table tennis, American football, badminton, volleyball, handball, water polo). */
    @Test
    public void periodOverviewShowsEachSetAndMarksTheOneInPlay() throws Exception {
        Activity host = launch().get();
        BaseOtherMatchActivity live = open(host, "volleyball", "vb-m008", VolleyballMatchDetailActivity.class);
        // Volleyball has five set columns plus a total column, so six columns means the table is
        // fully built.
        waitUntil(() -> scoreColumns(live).size() == 6);
        // Sets not yet played in a live match are left blank; the last column has no title and
        // holds the set count, 0 - 2.
        assertEquals(Arrays.asList(
                Arrays.asList("1", "16", "25"), Arrays.asList("2", "23", "25"), Arrays.asList("3", "19", "22"),
                Arrays.asList("4", "", ""), Arrays.asList("5", "", ""), Arrays.asList("", "0", "2")), scoreColumns(live));
        // Header fields after the left name are current set, set score and the points of the set
        // in play, 19 : 22 here.
        assertEquals(Arrays.asList("Set 3", "0 - 2", "19 : 22"), texts(header(live)).subList(1, 4));
        int red = live.getColor(R.color.color_dd2639);
        // Column 2 is set 3, the one in play, so its home score is drawn in the color_dd2639 color
        // while set 2's is not.
        assertEquals(red, columnText(live, 2, 1).getCurrentTextColor());
        assertTrue(red != columnText(live, 1, 1).getCurrentTextColor());

        // A finished match: sets never played show "-", and no set is marked.
        BaseOtherMatchActivity ended = open(host, "volleyball", "vb-m001", VolleyballMatchDetailActivity.class);
        waitUntil(() -> scoreColumns(ended).size() == 6);
        assertEquals(Arrays.asList(Arrays.asList("4", "-", "-"), Arrays.asList("5", "-", "-"),
                Arrays.asList("", "3", "0")), scoreColumns(ended).subList(3, 6));
        // With the match over, the third set's score takes no highlight color even though it was
        // the last set played.
        assertTrue(red != columnText(ended, 2, 1).getCurrentTextColor());
    }

    @Test
    public void tennisOverviewTotalsTheCurrentGamePointsWhileLive() throws Exception {
        BaseOtherMatchActivity detail = open(launch().get(), "tennis", "tn-m009", TennisMatchDetailActivity.class);
        // Tennis shows three set columns plus a total, so four columns means the table is built.
        waitUntil(() -> scoreColumns(detail).size() == 4);
        // While live, the last column holds the current game's points, 40 and 40, instead of a set
        // total.
        assertEquals(Arrays.asList(Arrays.asList("1", "6", "2"), Arrays.asList("2", "4", "1"),
                Arrays.asList("3", "", ""), Arrays.asList("", "40", "40")), scoreColumns(detail));
        // The in-play set's games and the current points are joined into one field: games 4 : 1
        // followed by (40 : 40).
        assertEquals(Arrays.asList("Set 2", "1 - 0", "4 : 1(40 : 40)"), texts(header(detail)).subList(1, 4));
    }

    @Test
    public void oddsTabListsEachCompanyAndOpensItsHistory() throws Exception {
        Activity host = launch().get();
        // Odds are on before the screen opens, since the tab strip is built once from this flag.
        AppConfig.setShowOdds(true);
        BaseOtherMatchActivity detail = open(host, "tennis", "tn-m009", TennisMatchDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() == 4);
        // Index 2 is the Odds tab in the four-tab order Overview, Chat, Odds, Analysis.
        tabs.getTabAt(2).view.performClick();
        RecyclerView companies = page(detail, OtherMatchOddFragment.class).findViewById(R.id.rv_list);
        // The odds list fills after its request returns, so the test waits for the first bound
        // row.
        waitUntil(() -> companies.getChildCount() > 0);
        // One row per company (bet365, 188BET, 1XBET, CrownBet); a match under way shows the
        // first (opening) line of each company's first market.
        assertEquals(4, companies.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1.26", "3.52"), texts(companies.getChildAt(0)));
        assertEquals(Arrays.asList("1.25", "3.49"), texts(companies.getChildAt(1)));

        // Tapping a company row opens a dialog with that company's history, found as Robolectric's
        // most recently shown dialog.
        companies.getChildAt(0).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("bet365", ((TextView) dialog.findViewById(R.id.tv_company_name)).getText().toString());
        RecyclerView history = dialog.findViewById(R.id.rv_list);
        waitUntil(() -> history.getChildCount() > 0);
        assertEquals(4, history.getAdapter().getItemCount());
        // The first text of a history row is skipped; the next two match the opening line shown on
        // the company row, 1.26 and 3.52.
        assertEquals(Arrays.asList("1.26", "3.52"), texts(history.getChildAt(0)).subList(1, 3));
    }

    @Test
    public void hockeyOverviewAddsOvertimeAndShootoutToTheTotal() throws Exception {
        // ih-m013 is a finished hockey match decided after overtime.
        BaseOtherMatchActivity detail = open(launch().get(), "ice-hockey", "ih-m013", HockeyMatchDetailActivity.class);
        // Three periods, OT, SO and the total make six columns.
        waitUntil(() -> scoreColumns(detail).size() == 6);
        // Regulation 2-2, still 2-2 after overtime, the home side wins the shootout.
        assertEquals(Arrays.asList(Arrays.asList("1", "1", "0"), Arrays.asList("2", "0", "1"),
                Arrays.asList("3", "1", "1"), Arrays.asList("OT", "0", "0"), Arrays.asList("SO", "1", "0"),
                Arrays.asList("", "3", "2")), scoreColumns(detail));
        assertEquals("3 - 2", ((TextView) detail.findViewById(R.id.tv_score_1)).getText().toString());
    }

    @Test
    public void baseballOverviewShowsNineInningsRunsHitsErrorsAndTheVenue() throws Exception {
        BaseOtherMatchActivity detail = open(launch().get(), "baseball", "bs-m003", BaseballMatchDetailActivity.class);
        // Nine innings plus R, H and E columns make twelve.
        waitUntil(() -> scoreColumns(detail).size() == 12);
        List<List<String>> columns = scoreColumns(detail);
        // Column index 2 holds inning 3; index 8 holds inning 9, blank here because the ninth
        // inning has no score.
        assertEquals(Arrays.asList("3", "3", "0"), columns.get(2));
        assertEquals(Arrays.asList("9", "", ""), columns.get(8));
        // The last three columns are runs, hits and errors, and the runs column matches the header
        // score 4 - 6.
        assertEquals(Arrays.asList(Arrays.asList("R", "4", "6"), Arrays.asList("H", "9", "12"),
                Arrays.asList("E", "1", "0")), columns.subList(9, 12));
        // The venue appears in the base info list below the table, as a label and value pair.
        assertTrue(texts(detail.findViewById(R.id.ll_base_info_list)).containsAll(Arrays.asList("Venue", "Tarrin Arena")));
    }

    @Test
    public void cricketOverviewShowsEachSideInnings() throws Exception {
        BaseOtherMatchActivity detail = open(launch().get(), "cricket", "cr-m003", CricketMatchDetailActivity.class);
        // Cricket builds a single column holding each side's innings.
        waitUntil(() -> scoreColumns(detail).size() == 1);
        // Each side's cell reads runs/wickets(overs), and the header score uses only the runs, 219
        // - 67.
        assertEquals(Arrays.asList("", "219/5(50)", "67/5(25)"), scoreColumns(detail).get(0));
        assertEquals(Arrays.asList("Innings 1", "219 - 67"), texts(header(detail)).subList(1, 3));
    }

    @Test
    public void snookerOverviewShowsTheFramesWon() throws Exception {
        BaseOtherMatchActivity detail = open(launch().get(), "snooker", "sn-m003", SnookerMatchDetailActivity.class);
        waitUntil(() -> scoreColumns(detail).size() == 1);
        // Snooker's one column is titled S and holds frames won, matching its header score 2 - 1.
        assertEquals(Arrays.asList("S", "2", "1"), scoreColumns(detail).get(0));
    }

    @Test
    public void notStartedMatchCountsDownToItsStart() throws Exception {
        Activity host = launch().get();
        // tn-m011 has not started, so the score slot holds a countdown instead of a score.
        BaseOtherMatchActivity soon = open(host, "tennis", "tn-m011", TennisMatchDetailActivity.class);
        TextView timer = soon.findViewById(R.id.tv_score_1);
        waitUntil(() -> ((TextView) soon.findViewById(R.id.tv_team_name_left)).length() > 0);
        // Idling the main looper one second lets the countdown's first tick replace whatever the
        // slot held at load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 90 minutes after the stand-in's start in its data
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("0[01]:[0-5]\\d:[0-5]\\d"));
        assertEquals(View.GONE, soon.findViewById(R.id.tv_match_status).getVisibility());

        BaseOtherMatchActivity later = open(host, "tennis", "tn-m014", TennisMatchDetailActivity.class);
        TextView days = later.findViewById(R.id.tv_score_1);
        waitUntil(() -> ((TextView) later.findViewById(R.id.tv_team_name_left)).length() > 0);
        // The same one-second idle lets the far-off match write its day count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Three days ahead at 14:00: between two and four days away, shown as whole days plus one.
        assertTrue(days.getText().toString(), days.getText().toString().matches("in [34] days"));
    }

    @Test
    public void messageOnTheMatchTopicRefreshesHeaderAndOverview() throws Exception {
        Activity host = launch().get();
        // The screen subscribes through the shared MQTT client, so the test waits until it has
        // connected before opening the match.
        waitUntil(MQTTHelper.getInstance()::isConnected);
        BaseOtherMatchActivity detail = open(host, "ice-hockey", "ih-m008", HockeyMatchDetailActivity.class);
        waitUntil(() -> scoreColumns(detail).size() == 4);
        TextView score = detail.findViewById(R.id.tv_score_1);
        // Clearing the score and the table means only the message-driven refresh can refill them.
        score.setText("");
        ((ViewGroup) detail.findViewById(R.id.ll_score_container)).removeAllViews();
        // The user is on the chat tab when the message comes, and stays there.
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Moving to the chat tab checks that the refresh redraws the header and overview without
        // switching the pager back.
        touch(tabs.getTabAt(1).view);
        // Ice hockey's topic is written without the hyphen of its ballType.
        publishUntil("icehockey/match/ih-m008", () -> score.length() > 0 && scoreColumns(detail).size() == 4);
        assertEquals("4 - 2", score.getText().toString());
        // Column 3 is the total column, rebuilt with the same 4 - 2 as the header.
        assertEquals(Arrays.asList("", "4", "2"), scoreColumns(detail).get(3));
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void followSendsTheSubscriptionForTheSignedInUser() throws Exception {
        Activity host = launch().get();
        // Signing in first gives the follow call a user to record the subscription under.
        String uid = signIn(host, "other.fan@example.com");
        BaseOtherMatchActivity detail = open(host, "handball", "hb-m003", HandballMatchDetailActivity.class);
        View follow = detail.findViewById(R.id.iv_favorite);
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_team_name_left)).length() > 0);
        follow.performClick();
        // The favorite icon's tag flips to TRUE once the subscribe request succeeds, so the tag is
        // the signal to query the server.
        waitUntil(() -> Boolean.TRUE.equals(follow.getTag()));
        // The body sends the sport as the string form of the number BallType maps handball to, in
        // the same form the app's subscription list expects.
        String sportType = "" + com.pelrorex.app.bean.enums.BallType.ballTypeMap.get("handball");
        String body = "{\"uid\":\"" + uid + "\",\"sportType\":\"" + sportType + "\"}";
        assertTrue(post("/v1/common/match/subscribe/info", body).contains("\"hb-m003\""));

        follow.performClick();
        waitUntil(() -> Boolean.FALSE.equals(follow.getTag()));
        // A second tap unsubscribes, after which the server's list no longer contains the match
        // id.
        assertFalse(post("/v1/common/match/subscribe/info", body).contains("\"hb-m003\""));
    }

    @Test
    public void animationOpensInPlaceAndVideoAsksASignedOutUserToSignIn() throws Exception {
        Activity host = launch().get();
        // Video on, as the main screen sets it from the stand-in's display config.
        AppConfig.setShowLive(true);
        BaseOtherMatchActivity detail = open(host, "tennis", "tn-m009", TennisMatchDetailActivity.class);
        View video = detail.findViewById(R.id.tv_shipin);
        View animation = detail.findViewById(R.id.tv_donghua);
        waitUntil(() -> video.getVisibility() == View.VISIBLE && animation.getVisibility() == View.VISIBLE);

        // The animation opens in a panel inside the detail screen rather than a new activity.
        animation.performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_animation).getVisibility());
        // Back closes the open panel first; the activity must not finish on that press.
        detail.onBackPressed();
        assertEquals(View.GONE, detail.findViewById(R.id.rl_animation).getVisibility());
        assertFalse(detail.isFinishing());

        video.performClick();
        // A signed-out user tapping video is sent to the sign-in screen and the video panel stays
        // hidden.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_video).getVisibility());

        // A match the stand-in has no animation for (mlive 0) offers none.
        BaseOtherMatchActivity without = open(host, "tennis", "tn-m001", TennisMatchDetailActivity.class);
        waitUntil(() -> ((TextView) without.findViewById(R.id.tv_team_name_left)).length() > 0);
        assertEquals(View.GONE, without.findViewById(R.id.tv_donghua).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens a match as a match row does (JumpHelper), through the dispatcher. */
    private static <T extends BaseOtherMatchActivity> T open(Activity host, String ballType, String matchId, Class<T> type) {
        // JumpHelper starts the dispatcher with the ball type and match id, as the app's list rows
        // do.
        JumpHelper.jump2MatchDetail(host, ballType, matchId);
        return dispatched(host, type);
    }

    /** The dispatcher that host started (by its action) and the detail screen it forwards to. */
    private static <T extends Activity> T dispatched(Activity host, Class<T> type) {
        // The dispatcher is expected to finish in onCreate after starting the detail screen.
        OtherMatchDispatchActivity dispatch = startedBySystem(host, OtherMatchDispatchActivity.class);
        assertTrue(dispatch.isFinishing());
        // next takes the activity the dispatcher started, checked against the expected class.
        return next(dispatch, type);
    }

    /**
     * Like AppTestBase.next, but as the system does for an activity that finishes in onCreate:
     * it is neither started nor shown (the dispatcher's theme shows nothing and isn't AppCompat).
     */
    private static <T extends Activity> T startedBySystem(Activity from, Class<T> type) {
        // The intent is the last one the host started, which by this point must be the
        // dispatcher's.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is checked by resolving the intent through the package manager, since the
        // intent names an action and not a component.
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        // An activity that finished in onCreate is left there; driving it through start, resume
        // and visible would not match what the system does.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private static View header(Activity detail) {
        return detail.findViewById(R.id.ll_match_info);
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** The view of the detail screen's page of that type. */
    private static View page(BaseOtherMatchActivity detail, Class<? extends Fragment> type) {
        // Only fragments attached to the activity's own manager are searched, and the first of the
        // requested class wins.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing page fails the test immediately instead of returning null to later view
        // lookups.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The overview's score table, one [title, home, away] per column. */
    private static List<List<String>> scoreColumns(Activity detail) {
        List<List<String>> out = new java.util.ArrayList<>();
        LinearLayout container = detail.findViewById(R.id.ll_score_container);
        // A missing container yields an empty list, so the size polls in the tests keep waiting
        // instead of throwing.
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            out.add(Arrays.asList(columnText(detail, i, 0).getText().toString(),
                    columnText(detail, i, 1).getText().toString(), columnText(detail, i, 2).getText().toString()));
        }
        return out;
    }

    /** Row 0 is the title, 1 the home score, 2 the away score (a divider sits after the title). */
    private static TextView columnText(Activity detail, int column, int row) {
        ViewGroup col = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.ll_score_container)).getChildAt(column);
        // Child index 1 is the divider under the title, so row 1 maps to child 2 and row 2 to
        // child 3.
        return (TextView) col.getChildAt(row == 0 ? 0 : row + 1);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text starts with
     * the prefix, or null.
     */
    private static View childWithText(ViewGroup group, String prefix) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(prefix)) {
                return child;
            }
            // A view that is both a TextView and a ViewGroup is matched on its own text before its
            // children are searched.
            if (child instanceof ViewGroup) {
                View found = childWithText((ViewGroup) child, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The innermost list row under the view that shows the text. */
    private static View rowWithText(View view, String text) {
        // Inside a list, children are searched before the row itself, so a row of a nested list is
        // returned instead of the outer row holding it.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View inner = rowWithText(list.getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The list row on the Live page in view that shows the text. */
    private static View row(MainActivity main, String text) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Only resumed pages with a view are searched, so rows on off-screen sport pages are
            // ignored.
            View row = page.isResumed() && page.getView() != null ? rowWithText(page.getView(), text) : null;
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Signs in through the app's sign-in screen; returns the user's uid. */
    private static String signIn(Activity host, String email) {
        LoginActivity.startLoginActivity(host);
        LoginActivity login = next(host, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // The sign-in screen finishes once the API accepts the account, after which the uid is
        // read from the account store.
        waitUntil(login::isFinishing);
        return com.ball.third.util.AccountAgent.getUid();
    }

    /** Publishes on the topic (again every half second, until the screen has subscribed) until done. */
    private static void publishUntil(String topic, java.util.function.BooleanSupplier done) throws Exception {
        // A fresh client id per call keeps the broker from dropping an earlier connection with the
        // same id.
        MqttClient client = new MqttClient("tcp://127.0.0.1:1883", "other-test-" + UUID.randomUUID(), new MemoryPersistence());
        client.connect();
        try {
            // A one-element array holds the last publish time so the lambda can update it.
            long[] last = {0};
            waitUntil(() -> {
                // The message is repeated at most every 500 ms because the screen may not have
                // subscribed to the topic when the first one goes out.
                if (System.currentTimeMillis() - last[0] > 500) {
                    last[0] = System.currentTimeMillis();
                    try {
                        // The payload carries only the match id, taken from the topic's last
                        // segment, for example ih-m008; it is sent at QoS 1 and not retained, so
                        // later subscribers never get a stale copy.
                        client.publish(topic, ("{\"id\":\"" + topic.substring(topic.lastIndexOf('/') + 1) + "\"}").getBytes(StandardCharsets.UTF_8), 1, false);
                    } catch (Exception e) {
                        // A publish failure is rethrown unchecked because the polled lambda cannot
                        // throw checked exceptions.
                        throw new AssertionError(e);
                    }
                }
                return done.getAsBoolean();
            });
        } finally {
            // The client is disconnected and closed even if the wait fails, so no broker
            // connection outlives the test.
            client.disconnect();
            client.close();
        }
    }

}
