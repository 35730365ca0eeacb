/*
 * Checks how MatchHelper, its time and number helpers and BasketballLeagueMatchHelper fill a match
 * row, running on Robolectric through AppTestBase. Most tests build a MatchContentVo from short
 * Gson JSON, inflate a new in-play row, bind it with MatchHelper.showItemData and then read back
 * text, visibility, bold type and text colour. Clock-based cases set kick-off and match times
 * relative to TimeHelper.getNetTime(), so the expected minutes and dates hold at any run time. The
 * last test calls the static live, sort and league-count rules directly on MatchEntity and
 * CompetitionEntity objects.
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
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.ui.league.basketball.adapter.BasketballLeagueMatchHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Football and basketball status, score and time rules of a match row (MatchHelper and its helpers). */
public class MatchRulesTest extends AppTestBase {

    /**
     * Expected labels and colours come from the same application resources the row uses, so the
     * assertions do not depend on the text of those resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void footballStatusFollowsMatchStatusAndClock() {
        // Read once, so every offset below is measured from the same instant.
        int now = TimeHelper.getNetTime();
        // Statuses 3, 5 and 8 need no kick-off time: each maps straight to a fixed label (half
        // time, "90+", full time).
        assertEquals(app.getString(R.string.football_status_ht), quarter(bind("{matchStatus:3}")));
        assertEquals("90+", quarter(bind("{matchStatus:5}")));
        assertEquals(app.getString(R.string.football_status_ft), quarter(bind("{matchStatus:8}")));
        // elapsed time plus one minute, in minutes; the first half stops at 45+, the second at 90+
        BaseViewHolder first = bind("{matchStatus:2,millisFlag:true,firstHalfKickOffTime:" + (now - 1770) + "}");
        // 1770 s is 29.5 minutes, so 29 whole minutes plus one gives "30"; the extra half minute
        // keeps the result at 30 even if a second passes before the bind.
        assertEquals("30", quarter(first));
        // With millisFlag set, tv_millis carries the minute mark "'".
        assertEquals("'", text(first, R.id.tv_millis));
        // 3000 s is 50 minutes, plus one is 51, past 45, so the first half shows "45+".
        assertEquals("45+", quarter(bind("{matchStatus:2,firstHalfKickOffTime:" + (now - 3000) + "}")));
        // In status 4 the count starts at secondHalfKickOffTime: 120 s is 2 minutes, plus one is
        // 3, added to 45 gives "48"; the first-half time of 4000 s plays no part.
        assertEquals("48", quarter(bind("{matchStatus:4,firstHalfKickOffTime:" + (now - 4000)
                + ",secondHalfKickOffTime:" + (now - 120) + "}")));
        // 3000 s gives 45 + 50 + 1 = 96 minutes, past 90, so "90+".
        assertEquals("90+", quarter(bind("{matchStatus:4,secondHalfKickOffTime:" + (now - 3000) + "}")));
        // a live status without a kick-off time has no label: the status block is hidden
        assertFalse(shown(bind("{matchStatus:2}"), R.id.tv_item_quarter));
    }

    @Test
    public void footballScoreRedCardsAndWinner() {
        // index 0 (regular time) + index 6 while both index 5 are 0; index 5 + index 6 otherwise
        BaseViewHolder row = bind("{matchStatus:8,homeScores:[2,0,1,0,0,0,1],awayScores:[1,0,3,0,0,0,0]}");
        // Both index 5 values are 0, so home is 2 + 1 = 3 and away 1 + 0 = 1; index 2 (1 and 3) is
        // not added, it holds the red cards checked below.
        assertEquals(Arrays.asList("3", "1"), Arrays.asList(text(row, R.id.tv_home_score), text(row, R.id.tv_away_score)));
        // A finished match bolds only the name of the side ahead, here the home team at 3-1.
        assertTrue(bold(row, R.id.tv_team_1));
        assertFalse(bold(row, R.id.tv_team_2));
        // Finished scores take color_333333; the live score further down takes color_bc2a3d.
        assertEquals(app.getColor(R.color.color_333333), ((TextView) row.getView(R.id.tv_home_score)).getCurrentTextColor());
        // one red card shows a blank badge, more show their number
        assertTrue(shown(row, R.id.tv_home_red_card));
        assertEquals(" ", text(row, R.id.tv_home_red_card));
        assertEquals("3", text(row, R.id.tv_away_red_card));
        row = bind("{matchStatus:4,secondHalfKickOffTime:" + TimeHelper.getNetTime()
                + ",homeScores:[1,0,0,0,0,2,0],awayScores:[1,0,0,0,0,4,0]}");
        // Index 5 is non-zero here, so it replaces index 0: 2 + 0 and 4 + 0, while both index 0
        // values of 1 are ignored.
        assertEquals(Arrays.asList("2", "4"), Arrays.asList(text(row, R.id.tv_home_score), text(row, R.id.tv_away_score)));
        // Status 4 is live, so the leading away side is not bolded.
        assertFalse(bold(row, R.id.tv_team_2));
        assertEquals(app.getColor(R.color.color_bc2a3d), ((TextView) row.getView(R.id.tv_away_score)).getCurrentTextColor());
        // Index 2 is 0 on both sides, and no red cards hides the badge.
        assertFalse(shown(row, R.id.tv_home_red_card));
    }

    @Test
    public void notStartedRowShowsKickOffTimeAndOddsInsteadOfStatusAndScore() {
        // One hour ahead; because bind(String) passes showMillis true, the row shows the time of
        // day even if that hour crosses midnight.
        int kickOff = TimeHelper.getNetTime() + 3600;
        BaseViewHolder row = bind("{matchStatus:1,matchTime:" + kickOff + ",homeScores:[0,0,0,0,0,0,0],awayScores:[0,0,0,0,0,0,0]}");
        assertTrue(shown(row, R.id.tv_item_time));
        // The expected text comes from the same DateTimeHelper call, so the test holds in any time
        // zone.
        assertEquals(DateTimeHelper.getTimeString(kickOff), text(row, R.id.tv_item_time));
        assertFalse(shown(row, R.id.tv_item_quarter));
        assertFalse(shown(row, R.id.tv_home_score));
        // Before showOdds is set below, the placeholder block ll_score_default fills the score
        // area.
        assertTrue(shown(row, R.id.ll_score_default));
        // with odds shown, the first three useful odds (no "", "0", "0.0") replace the placeholder
        AppConfig.setShowOdds(true);
        // setShowOdds(true) has to run before this bind: the rows bound earlier in this test show
        // the placeholder, this one the odds.
        row = bind("{matchStatus:1,matchTime:" + kickOff + ",matchOdds:[{companyId:'1',oddsData:['9']},"
                + "{companyId:'2',oddsData:['0','1.9','','2.05','0.0','3']}]}");
        assertFalse(shown(row, R.id.ll_score_default));
        assertTrue(shown(row, R.id.ll_odds));
        // From company '2' the values '0', '' and '0.0' are skipped, leaving 1.9, 2.05 and 3, each
        // shown with two decimals; the '9' of company '1' appears in none of them.
        assertEquals(Arrays.asList("1.90", "2.05", "3.00"),
                Arrays.asList(text(row, R.id.tv_odds_1), text(row, R.id.tv_odds_2), text(row, R.id.tv_odds_3)));
        // a finished match shows neither odds nor placeholder
        row = bind("{matchStatus:8,matchOdds:[{companyId:'2',oddsData:['1.5','2','3']}]}");
        assertFalse(shown(row, R.id.ll_odds));
        assertFalse(shown(row, R.id.ll_score_default));
    }

    @Test
    public void basketballStatusClockAndScore() {
        // Basketball row with the clock flag on; each score list holds one value per period.
        BaseViewHolder row = bind(vo("{matchStatus:4,remainSeconds:125,homeScores:[25,20],awayScores:[30,22]}"), "basketball", true);
        // Status 4 maps to basketball_status_2, and 125 remaining seconds become "-02:05": 2
        // minutes and 5 seconds, each padded to two digits.
        assertEquals(app.getString(R.string.basketball_status_2) + "-02:05", quarter(row));
        // The periods are summed: 25 + 20 = 45 and 30 + 22 = 52.
        assertEquals(Arrays.asList("45", "52"), Arrays.asList(text(row, R.id.tv_home_score), text(row, R.id.tv_away_score)));
        // the end of a quarter shows no clock; full time bolds the winner
        assertEquals(app.getString(R.string.basketball_status_1_end), quarter(bind(vo("{matchStatus:3,remainSeconds:600}"), "basketball", true)));
        // Status 10 reuses the football full-time label; home leads 50 to 45.
        row = bind(vo("{matchStatus:10,homeScores:[20,30],awayScores:[25,20]}"), "basketball", true);
        assertEquals(app.getString(R.string.football_status_ft), quarter(row));
        assertTrue(bold(row, R.id.tv_team_1));
        // not started, or a list that shows no clock: the status block is hidden
        assertFalse(shown(bind(vo("{matchStatus:1}"), "basketball", true), R.id.tv_item_quarter));
        assertFalse(shown(bind(vo("{matchStatus:4,remainSeconds:125}"), "basketball", false), R.id.tv_item_quarter));
    }

    @Test
    public void matchTimeShowsClockForTodayAndDateOtherwise() {
        // Finished matches with showMillis false: the text depends on whether matchTime falls on
        // today.
        int today = TimeHelper.getNetTime();
        // Three days ahead is certain to be another date.
        int later = today + 3 * TimeHelper.ONE_DAY_SECONDS;
        assertEquals(DateTimeHelper.getTimeString(today), text(bind(vo("{matchStatus:8,matchTime:" + today + "}"), "football", false), R.id.tv_item_time));
        // Another day gives the month-day form of getDateMdString.
        assertEquals(DateTimeHelper.getDateMdString(later), text(bind(vo("{matchStatus:8,matchTime:" + later + "}"), "football", false), R.id.tv_item_time));
        // lists that show the clock show the time of day whatever the date
        assertEquals(DateTimeHelper.getTimeString(later), text(bind(vo("{matchStatus:8,matchTime:" + later + "}"), "football", true), R.id.tv_item_time));
        // a league's basketball row of a coming match shows its date and hides quarter and score
        MatchEntity coming = new Gson().fromJson("{matchStatus:1,matchTime:" + later + ",homeScores:[],awayScores:[]}", MatchEntity.class);
        coming.parseMatchVo();
        // The league row has its own basketball layout and helper taking a MatchEntity, so bind()
        // cannot be reused here.
        BaseViewHolder row = new BaseViewHolder(LayoutInflater.from(app).inflate(R.layout.item_in_play_match_basketball_league, new FrameLayout(app), false));
        BasketballLeagueMatchHelper.showItemData(row, coming, "basketball");
        assertTrue(shown(row, R.id.tv_item_time));
        // The league helper takes no clock flag and shows the month-day date for this coming
        // match.
        assertEquals(DateTimeHelper.getDateMdString(later), text(row, R.id.tv_item_time));
        assertFalse(shown(row, R.id.tv_home_score));
    }

    @Test
    public void liveStatusesAndOrder() {
        for (int s = 0; s <= 12; s++) {
            // Every code 0 to 12 is checked: football is live for 2 to 7, basketball for 2 to 9,
            // so 8 and 9 are live only in basketball.
            assertEquals("football " + s, s >= 2 && s <= 7, MatchHelper.isLiveMatch("football", s));
            assertEquals("basketball " + s, s >= 2 && s <= 9, MatchHelper.isLiveMatch("basketball", s));
        }
        // Status 3 is live for both football and basketball, yet a tennis key is not live through
        // MatchHelper.
        assertFalse(MatchHelper.isLiveMatch("tennis", 3));
        // by kick-off time, then by home team name whatever its case
        List<MatchEntity> list = new ArrayList<>(Arrays.asList(entity(300, "Bravo"), entity(100, "Zulu"), entity(300, "alpha")));
        // sortMatchByTime reorders the list in place.
        MatchHelper.sortMatchByTime(list);
        // Zulu at time 100 comes first; alpha precedes Bravo at the tied time 300, which a
        // case-sensitive compare would reverse since "B" sorts before "a".
        assertEquals("Zulu alpha Bravo", list.get(0).homeTeam.name + " " + list.get(1).homeTeam.name + " " + list.get(2).homeTeam.name);
        // a league counts its live matches; leagues go latest first match first, then by name
        CompetitionEntity a = league("Alpha", entity(100, "x"));
        a.matches.get(0).matchStatus = 2;
        CompetitionEntity b = league("bravo", entity(300, "x"), entity(300, "y"), entity(300, "z"));
        b.matches.get(0).matchStatus = 7;
        b.matches.get(1).matchStatus = 8;
        b.matches.get(2).matchStatus = 1;
        CompetitionEntity c = league("Charlie", entity(300, "x"));
        // Of b's statuses 7, 8 and 1, only 7 lies in the football live range 2 to 7, so the count
        // is 1.
        assertEquals(1, b.getLiveMatchCount("football"));
        List<CompetitionEntity> leagues = new ArrayList<>(Arrays.asList(a, c, b));
        LeagueHelper.sortByTime(leagues);
        // a sorts last because its only match, at 100, is the earliest, even though that match is
        // live; b and c tie at 300 and "bravo" goes before "Charlie" by name ignoring case.
        assertEquals(Arrays.asList(b, c, a), leagues);
    }

    /**
     * Only matchTime and the home team name are set; status and scores stay as the class leaves
     * them.
     */
    private static MatchEntity entity(int time, String home) {
        return new Gson().fromJson("{matchTime:" + time + ",homeTeam:{name:'" + home + "'}}", MatchEntity.class);
    }

    private static CompetitionEntity league(String name, MatchEntity... matches) {
        CompetitionEntity league = new CompetitionEntity();
        league.competitionName = name;
        // Arrays.asList keeps the same MatchEntity objects, so statuses set through league.matches
        // change the entities passed in.
        league.matches = Arrays.asList(matches);
        return league;
    }

    private static MatchContentVo vo(String json) {
        // Gson reads the lenient JSON used throughout: unquoted keys and single-quoted strings.
        MatchContentVo vo = new Gson().fromJson(json, MatchContentVo.class);
        vo.matchId = "m";
        return vo;
    }

    private BaseViewHolder bind(String json) {
        // The string form binds a football row with showMillis true.
        return bind(vo(json), "football", true);
    }

    /** Binds a match to a fresh football-list row, as MatchContentAdapter does. */
    private BaseViewHolder bind(MatchContentVo vo, String ballType, boolean showMillis) {
        // Only homeScores is checked; both sides get seven zeros when the JSON has none, which
        // also covers the basketball calls without scores.
        if (vo.homeScores == null) {
            vo.homeScores = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
            vo.awayScores = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
        }
        // Each call inflates a new row, so nothing from an earlier bind carries over; the
        // FrameLayout parent only supplies layout params, as the row is not attached to it.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(app).inflate(R.layout.item_in_play_match, new FrameLayout(app), false));
        MatchHelper.showItemData(holder, vo, ballType, showMillis);
        return holder;
    }

    private static String quarter(BaseViewHolder row) {
        // Checking visibility first makes a hidden status fail with "status shown" instead of
        // comparing text left in a hidden view.
        assertTrue("status shown", shown(row, R.id.tv_item_quarter));
        return text(row, R.id.tv_item_quarter);
    }

    private static String text(BaseViewHolder row, int id) {
        return ((TextView) row.getView(id)).getText().toString();
    }

    private static boolean bold(BaseViewHolder row, int id) {
        TextView view = row.getView(id);
        // A null typeface counts as not bold; otherwise the BOLD bit of its style decides.
        return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    /** The view and every parent up to the row are visible. */
    private static boolean shown(BaseViewHolder row, int id) {
        // The walk stops at itemView without testing it; a hidden container between the view and
        // the row makes the view count as not shown even when its own visibility is VISIBLE.
        for (View v = row.getView(id); v != row.itemView; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
