/*
 * Routes navigation to detail screens by sport and opens external links. Each jump method switches
 * on the sport id string: football and basketball reach sport-specific activities, match detail
 * sends other sports to a dispatch screen, and league, team and player jumps do nothing for other
 * sports. jump2Browser wraps the intent launch so failures are logged instead of thrown.
 */
package com.pelrorex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.entity.UniqueTournament;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.match.MatchDetailActivity;
import com.pelrorex.app.ui.match.other.OtherMatchDispatchActivity;
import com.pelrorex.app.ui.player.basketball.BasketballPlayerDetailActivity;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.basketball.TeamBasketballDetailActivity;
import com.pelrorex.app.ui.team.football.TeamDetailActivity;

public class JumpHelper {

    public static void jump2LeagueDetail(Activity activity, String sportId, String leagueId) {

        // A switch on a String throws NullPointerException when sportId is null, and unrecognized
        // ids start nothing.
        switch (sportId) {
            case "football":
                LeagueDetailActivity.startActivity(activity, sportId, leagueId);
                break;
            case "basketball":
                LeagueBasketballDetailActivity.startActivity(activity, sportId, leagueId);
                break;
        }

    }

    /**
     * Allows the jump for UniqueTournament arguments whatever the sport.
     */
    public static boolean canJump2LeagueDetail(String sportId, UniqueTournament competition) {

        return true;

    }

    /**
     * Only football requires a competition with a non-empty curStageId; other sports pass even
     * with a null competition.
     */
    public static boolean canJump2LeagueDetail(String sportId, SimpleCompetitionEntity competition) {

        if ("football".equals(sportId)) {
            if ( competition == null || TextUtils.isEmpty(competition.curStageId)) {
                return false;
            }
        }

        return true;

    }

    public static void jump2TeamDetail(Activity activity, String sportId, String teamId) {
        switch (sportId) {
            case "football":
                TeamDetailActivity.startTeamDetailActivity(activity, sportId, teamId);
                break;
            case "basketball":
                TeamBasketballDetailActivity.startTeamDetailActivity(activity, sportId, teamId);
                break;
        }
    }

    /**
     * Both main sports share one match detail activity, and any other id goes to
     * OtherMatchDispatchActivity.
     */
    public static void jump2MatchDetail(Activity activity, String sportId, String matchId) {
        switch (sportId) {
            case "football":
            case "basketball":
                MatchDetailActivity.startMatchDetailActivity(activity, sportId, matchId);
                break;
            default:
                OtherMatchDispatchActivity.startOtherMatchDispatchActivity(activity, sportId, matchId);
                break;
        }
    }

    public static void jump2PlayerDetail(Activity activity, String sportId, String playerId) {

        // An empty or null player id returns before the sport switch.
        if (TextUtils.isEmpty(playerId)) {
            return;
        }

        switch (sportId) {
            case "football":
                PlayerDetailActivity.startPlayerDetailActivity(activity, playerId);
                break;
            case "basketball":
                BasketballPlayerDetailActivity.startPlayerDetailActivity(activity, playerId);
                break;
        }
    }


    /**
     * An exception from building or starting the intent, such as no app handling the link, is
     * logged under the tag "jump2Browser" rather than passed to the caller.
     */
    public static void jump2Browser(Context context, String url) {
        try {
            jump2BrowserInner(context, url);
        } catch (Exception e) {
            Log.e("jump2Browser", e.getMessage());
        }

    }

    public static void jump2BrowserInner(Context context, String url) {
        // An empty or null URL does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, while an
        // Activity context launches the browser without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
