/*
 * Checks OtherBallStatusHelper, OtherMatchEntity and OtherMatchHelper for the sports other than
 * football and basketball, on Robolectric through AppTestBase. Live, end and not-started codes are
 * tested over every status from 0 to 600, so any code outside the listed ranges is asserted to be
 * neither. Scores arrive as JSON text inside the entity's scores and extraScores fields, keyed by
 * "ft", period keys such as "p1", "ot" and cricket's "innings". The last test binds an
 * OtherMatchEntity to the other-sports row and reads score text, labels, bold names, colours and
 * the serve icons back.
 */
package com.pelrorex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.bean.entity.OtherMatchEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Status and score rules of the sports other than football and basketball (OtherBallStatusHelper, OtherMatchEntity, OtherMatchHelper). */
public class OtherBallRulesTest extends AppTestBase {

    /**
     * Labels and colours are compared with the app's own resources, not with fixed text.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void liveEndAndNotStartedCodesPerSport() {
        // Table tennis is live in three blocks: 51 to 55, 331 to 336 and 472 to 473.
        assertLive("tabletennis", 51, 55, 331, 336, 472, 473);
        assertLive("tennis", 51, 55);
        assertLive("snooker", 51, 55, 331, 334);
        assertLive("badminton", 51, 55, 331, 334);
        assertLive("volleyball", 432, 440);
        // Esports has the single live code 2.
        assertLive("esports", 2, 2);
        assertLive("baseball", 411, 470);
        assertLive("handball", 5, 5, 35, 36);
        assertLive("cricket", 532, 543);
        assertLive("amfootball", 44, 47, 331, 333);
        assertLive("waterpolo", 44, 47);
        // Ice hockey's live codes are 10, 30 to 32 and 331 to 332.
        assertLive("ice-hockey", 10, 10, 30, 32, 331, 332);
        // With no ranges, "Tennis" is asserted not live for any code: the sport key is matched
        // with its case, and only the lowercase "tennis" has live codes.
        assertLive("Tennis");
        for (String sport : Arrays.asList("tabletennis", "tennis", "volleyball", "baseball", "amfootball", "waterpolo",
                "ice-hockey", "badminton", "handball", "snooker", "cricket", "esports", "Tennis")) {
            // The same 0 to 600 sweep for end and not-started codes, "Tennis" included.
            for (int s = 0; s <= 600; s++) {
                // End is code 100 for every key but two: esports ends only at 3 and "Tennis"
                // never; cricket also ends at 544.
                boolean end = sport.equals("esports") ? s == 3 : sport.equals("Tennis") ? false
                        : s == 100 || sport.equals("cricket") && s == 544;
                assertEquals(sport + " end " + s, end, OtherBallStatusHelper.isEnd(sport, s));
                // Not started is the same five codes 0, 1, 15, 16 and 99 for every key listed,
                // "Tennis" too.
                assertEquals(sport + " not started " + s, Arrays.asList(0, 1, 15, 16, 99).contains(s),
                        OtherBallStatusHelper.isNotStart(sport, s));
            }
        }
    }

    @Test
    public void statusLabelsPerSport() {
        assertLabel("tennis", 51, R.string.tennis_status_1);
        // Labels are not limited to live codes: tennis 20 lies outside 51 to 55 and still has one.
        assertLabel("tennis", 20, R.string.tennis_status_7);
        assertLabel("tennis", 100, R.string.football_status_ft);
        assertLabel("volleyball", 432, R.string.volleyball_status_1);
        // Codes inside the baseball live range 411 to 470 carry different labels: 433, 411 and 470
        // each have their own.
        assertLabel("baseball", 433, R.string.baseball_status_1);
        assertLabel("baseball", 411, R.string.baseball_status_5);
        // 456 and 457 share one label.
        assertLabel("baseball", 456, R.string.baseball_status_3);
        assertLabel("baseball", 457, R.string.baseball_status_3);
        assertLabel("baseball", 470, R.string.baseball_status_extra);
        // Code 8 is not live for ice hockey yet has a label.
        assertLabel("ice-hockey", 8, R.string.hocky_status_penalty);
        assertLabel("ice-hockey", 32, R.string.hocky_status_2);
        // Labels are shared between sports: hockey 10 reuses the basketball overtime string.
        assertLabel("ice-hockey", 10, R.string.basketball_status_ot);
        assertLabel("esports", 2, R.string.esports_status_1);
        // Esports 3, its end code, shows the same full-time label as tennis 100.
        assertLabel("esports", 3, R.string.football_status_ft);
        assertLabel("esports", 14, R.string.tennis_status_cut_in_half);
        assertLabel("cricket", 533, R.string.cricket_status_1);
        assertLabel("tabletennis", 472, R.string.table_tennis_status_s6);
        assertLabel("badminton", 331, R.string.table_tennis_status_s1p);
        assertLabel("handball", 5, R.string.football_status_ht);
        assertLabel("snooker", 110, R.string.hocky_status_penalty);
        assertLabel("waterpolo", 44, R.string.basketball_status_1);
        assertLabel("amfootball", 6, R.string.am_football_status_ot_awaiting);
        // "-" marks a code without a label: tennis 1 is not started, volleyball 433 is live yet
        // unlabelled, and "Tennis" is not a known key.
        assertEquals("-", OtherBallStatusHelper.getStatusDesc("tennis", 1));
        assertEquals("-", OtherBallStatusHelper.getStatusDesc("volleyball", 433));
        assertEquals("-", OtherBallStatusHelper.getStatusDesc("Tennis", 51));
    }

    @Test
    public void scoresPerSport() {
        // the set sports read "ft" of the scores; the last period gives the set columns
        String sets = "{\"ft\":[3,1],\"p1\":[11,5],\"p2\":[9,11],\"p3\":[11,7],\"p4\":[11,2]}";
        for (String sport : Arrays.asList("tennis", "tabletennis", "badminton", "volleyball", "snooker", "handball",
                "waterpolo", "amfootball", "cricket")) {
            // The scores JSON is passed as a single-quoted string, so the entity parses it from
            // text.
            OtherMatchEntity m = match("{scores:'" + sets + "'}");
            // All nine sports read the "ft" pair 3 and 1 and ignore the period values.
            assertEquals(sport, Arrays.asList(3, 1), Arrays.asList(m.getHomeScore(sport), m.getAwayScore(sport)));
        }
        // p4 is the highest period key present, so its pair 11 and 2 fills the set columns.
        assertEquals(Arrays.asList(11, 2), match("{scores:'" + sets + "'}").getTennisScore().pNum);
        OtherMatchEntity baseball = match("{scores:'{\"ft\":[\"5\",\"7\"]}'}");
        // "ft" given as the strings "5" and "7" still becomes the ints 5 and 7.
        assertEquals(Arrays.asList(5, 7), Arrays.asList(baseball.getHomeScore("baseball"), baseball.getAwayScore("baseball")));
        // ice hockey: "ft" plus one for the side that won overtime
        OtherMatchEntity hockey = match("{scores:'{\"ft\":[\"2\",\"2\"],\"ot\":[\"2\",\"3\"]}'}");
        // "ft" is level at 2-2 and the away side has the larger "ot" value, 3 against 2, so away
        // gets the extra point: 2 and 3.
        assertEquals(Arrays.asList(2, 3), Arrays.asList(hockey.getHomeScore("ice-hockey"), hockey.getAwayScore("ice-hockey")));
        OtherMatchEntity esports = match("{homeScore:2,awayScore:1,scores:'" + sets + "'}");
        // Esports ignores the scores text and uses the plain homeScore and awayScore fields.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(esports.getHomeScore("esports"), esports.getAwayScore("esports")));
        // With no scores text at all, both sides read 0.
        assertEquals(Arrays.asList(0, 0), Arrays.asList(match("{}").getHomeScore("tennis"), match("{}").getAwayScore("tennis")));
    }

    @Test
    public void rowShowsScoreWinnerServeAndCricketInnings() {
        BaseViewHolder row = bind("tabletennis", "{matchStatus:100,statusType:0,servingSide:2,"
                + "scores:'{\"ft\":[1,3],\"p1\":[11,5],\"p2\":[9,11]}'}");
        // Finished at 1-3 from "ft"; status 100 gives the full-time label.
        assertEquals(Arrays.asList("1", "3"), Arrays.asList(text(row, R.id.tv_home_score), text(row, R.id.tv_away_score)));
        assertEquals(app.getString(R.string.football_status_ft), text(row, R.id.tv_item_quarter));
        assertFalse(bold(row, R.id.tv_team_1));
        // Only the winning away team is bolded.
        assertTrue(bold(row, R.id.tv_team_2));
        assertEquals(app.getColor(R.color.color_333333), ((TextView) row.getView(R.id.tv_home_score)).getCurrentTextColor());
        // servingSide 2 shows the away icon and hides the home one.
        assertEquals(View.VISIBLE, row.getView(R.id.iv_away_icon_1).getVisibility());
        assertEquals(View.GONE, row.getView(R.id.iv_home_icon_1).getVisibility());
        // a live match scores in red and names no winner
        row = bind("tennis", "{matchStatus:52,statusType:2,scores:'{\"ft\":[1,0]}'}");
        assertEquals(app.getString(R.string.tennis_status_2), text(row, R.id.tv_item_quarter));
        // The home side leads 1-0, but a live match bolds no one.
        assertFalse(bold(row, R.id.tv_team_1));
        assertEquals(app.getColor(R.color.color_bc2a3d), ((TextView) row.getView(R.id.tv_home_score)).getCurrentTextColor());
        // cricket: runs/wickets(overs) of the first two innings, "-" for an innings not played
        row = bind("cricket", "{matchStatus:533,statusType:2,extraScores:'{\"innings\":[[1,245,45.3,8]]}'}");
        // The single innings given fills the home score as runs/wickets(overs), from 245, 8 and
        // 45.3; the away side has no innings and shows "-".
        assertEquals(Arrays.asList("245/8(45.3)", "-"), Arrays.asList(text(row, R.id.tv_home_score), text(row, R.id.tv_away_score)));
    }

    private void assertLabel(String sport, int status, int label) {
        assertEquals(sport + " " + status, app.getString(label), OtherBallStatusHelper.getStatusDesc(sport, status));
    }

    /** The sport is live exactly for the codes of the given inclusive ranges (pairs of bounds). */
    private static void assertLive(String sport, int... ranges) {
        // Every code from 0 to 600 is compared, so the ranges must list all live codes in that
        // span.
        for (int s = 0; s <= 600; s++) {
            boolean live = false;
            for (int i = 0; i < ranges.length; i += 2) {
                // ranges must hold an even number of bounds; an empty array asserts that the sport
                // is never live.
                live |= s >= ranges[i] && s <= ranges[i + 1];
            }
            assertEquals(sport + " " + s, live, OtherBallStatusHelper.isLive(sport, s));
        }
    }

    private static OtherMatchEntity match(String json) {
        // Gson reads the lenient JSON of the tests, with unquoted keys and single-quoted strings.
        return new Gson().fromJson(json, OtherMatchEntity.class);
    }

    /** Binds a match to a fresh row of the other sports' list, as OtherMatchContentAdapter does. */
    private BaseViewHolder bind(String sport, String json) {
        OtherMatchEntity m = match(json);
        // None of the test JSON carries teams, so both sides get names here; the away team also
        // uses the HomeTeam type.
        m.homeTeam = new OtherMatchEntity.HomeTeam();
        m.homeTeam.name = "Home";
        m.awayTeam = new OtherMatchEntity.HomeTeam();
        m.awayTeam.name = "Away";
        // A new row of the other-sports layout for each call, not attached to the FrameLayout
        // parent.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(app).inflate(R.layout.item_in_play_match_other, new FrameLayout(app), false));
        OtherMatchHelper.showItemData(holder, m, sport, true);
        return holder;
    }

    private static String text(BaseViewHolder row, int id) {
        return ((TextView) row.getView(id)).getText().toString();
    }

    private static boolean bold(BaseViewHolder row, int id) {
        TextView view = row.getView(id);
        // A null typeface counts as not bold; otherwise the BOLD bit of its style decides.
        return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }
}
