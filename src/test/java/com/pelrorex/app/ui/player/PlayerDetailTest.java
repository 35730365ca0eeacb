/*
 * Drives the football and basketball player screens under Robolectric and compares each tab's
 * contents with what api returns for the same request bodies, so the expected values come from
 * that data rather than from fixed strings. A player is reached either from a team's squad row
 * (the team screen is opened with JumpHelper.jump2TeamDetail) or straight through
 * jump2PlayerDetail. The follow button is checked against the per-sport lists in
 * LocalFavoriteManager. The helpers turn JSON into the strings the screens should show:
 * appearances, per-game averages, honour names and match-list rows. One test parses an honour
 * response with Gson alone, with no screen involved.
 */
package com.pelrorex.app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lib.common.util.LocalFavoriteManager;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.NoRxErrors;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.response.player.GetPlayerHonorResponse;
import com.pelrorex.app.ui.player.basketball.BasketballPlayerDetailActivity;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.basketball.TeamBasketballDetailActivity;
import com.pelrorex.app.ui.team.football.TeamDetailActivity;
import com.pelrorex.app.util.JumpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Player detail (football and basketball), opened from a team's squad as the app opens it. */
@Config(qualifiers = "h1000dp")
public class PlayerDetailTest extends AppTestBase {

    /**
     * As a public JUnit rule field, it wraps every test in this class.
     */
    @Rule
    public final NoRxErrors noRxErrors = new NoRxErrors();

    /** A forward from the team's squad, each tab filled from the stand-in, follow kept locally. */
    @Test
    public void footballPlayerFromTheSquad() throws Exception {
        TeamDetailActivity team = open(TeamDetailActivity.class, "football", "fbn-t01");
        View squad = shows(team, "Squad", "Lukas Zeller");
        row(squad, "Lukas Zeller").performClick();
        PlayerDetailActivity player = next(team, PlayerDetailActivity.class);
        // The squad row passes on the player id, and this is checked before any of the player's
        // content has loaded.
        assertEquals("fb-p0014", player.getIntent().getStringExtra("playerId"));

        waitUntil(() -> text(player, R.id.tv_name).equals("Lukas Zeller"));
        // The description is three parts joined by slashes, in the order shown.
        assertEquals("Northland/Redford United/F", text(player, R.id.tv_desc));
        assertEquals(Arrays.asList("Overview", "Statistics", "Matches", "Honors"), tabs(player));
        String id = "{\"playerId\":\"fb-p0014\"}";
        JsonObject header = api("football", "player/detail/header", id).getAsJsonObject("player");
        // The expected text is built from the header's numbers, so a height of 185 and a weight of
        // 78 give "185cm/78kg".
        shows(player, "Overview", header.get("height").getAsInt() + "cm/" + header.get("weight").getAsInt() + "kg");
        // fb-npd with season fb-npd-s1 is the pair the Statistics tab shows when it first opens.
        shows(player, "Statistics", "Northland Premier Division", "Appearances", appearances("fb-npd", "fb-npd-s1"));
        shows(player, "Matches", "Northland Premier Division", "Redford United");
        shows(player, "Honors", names(api("football", "player/detail/honor", id).getAsJsonArray("honorSeries")));

        TextView follow = player.findViewById(R.id.tv_follow);
        // The first click adds the player to the football list and the second click removes him,
        // so the button toggles the stored state.
        follow.performClick();
        assertTrue(LocalFavoriteManager.getFavoritePlayerList("football").contains("fb-p0014"));
        follow.performClick();
        assertFalse(LocalFavoriteManager.getFavoritePlayerList("football").contains("fb-p0014"));
    }

    /** Statistics: the season and the competition picked give their own figures. */
    /** An honour group that comes without its list is left out, and the others still show. */
    @Test
    public void honorGroupWithoutAListIsLeftOut() {
        // Gson reads this lenient JSON, with its unquoted names and single quotes. The "Cup" group
        // has no honorList, so getGroupList keeps only "League".
        GetPlayerHonorResponse response = new Gson().fromJson("{honorSeries:[{name:'Cup'},"
                + "{name:'League',honorList:[{teamName:'Redford United',logo:'l.png'}]}]}", GetPlayerHonorResponse.class);
        assertEquals(1, response.getGroupList().size());
        assertEquals("League", response.getGroupList().get(0).name);
    }

    @Test
    public void footballStatisticsFollowThePickedSeasonAndCompetition() throws Exception {
        // The plain host activity serves only as the origin of the jump, and next reads the
        // activity it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump2PlayerDetail(host, "football", "fb-p0014");
        PlayerDetailActivity player = next(host, PlayerDetailActivity.class);
        View statistics = shows(player, "Statistics", "Appearances", appearances("fb-npd", "fb-npd-s1"));
        AppCompatSpinner year = statistics.findViewById(R.id.spinner_year);
        // Index 1 of the season spinner is expected to be season fb-npd-s0, the one after the s1
        // season shown first.
        year.setSelection(1);
        String past = appearances("fb-npd", "fb-npd-s0");
        waitUntil(() -> figure(statistics, "Appearances").equals(past));
        ((AppCompatSpinner) statistics.findViewById(R.id.spinner_league)).setSelection(1);
        // After the competition switches to fb-ccc, the expected figure is that competition's s1
        // season, not the s0 season picked just before.
        String cup = appearances("fb-ccc", "fb-ccc-s1");
        // Requiring the competition name as well stops a matching number left over from the
        // previous competition from passing the check.
        waitUntil(() -> figure(statistics, "Appearances").equals(cup) && texts(statistics).contains("Continental Champions Cup"));
    }

    /** A player from the basketball squad; his two competitions' figures and matches, his honours. */
    @Test
    public void basketballPlayerFromTheSquad() throws Exception {
        TeamBasketballDetailActivity team = open(TeamBasketballDetailActivity.class, "basketball", "bbn-t02");
        View squad = shows(team, "Squad", "Goran Marr");
        row(squad, "Goran Marr").performClick();
        BasketballPlayerDetailActivity player = next(team, BasketballPlayerDetailActivity.class);
        assertEquals("bb-p0301", player.getIntent().getStringExtra("playerId"));

        waitUntil(() -> text(player, R.id.tv_name).equals("Goran Marr"));
        assertEquals(Arrays.asList("Overview", "Matches", "Honors"), tabs(player));
        String league = average("bb-nbl");
        View overview = shows(player, "Overview", "Northland Basketball League", league);
        // FT% shows the free-throw accuracy of the newest season (the table's first row)
        RecyclerView averages = overview.findViewById(R.id.rv_right);
        // Child 0 of the averages table is its header row, and column 10 of it is FT%.
        assertEquals("FT%", texts(averages.getChildAt(0)).get(10));
        // The first data row (child 1) is compared with entry 1 of stats, fetched with the same
        // scope 5 request that average uses.
        JsonObject newest = api("basketball", "player/detail/stats/all", "{\"playerId\":\"bb-p0301\",\"competitionId\":\"bb-nbl\",\"scope\":5}")
                .getAsJsonArray("stats").get(1).getAsJsonObject();
        assertEquals(newest.get("freeThrowsAccuracy").getAsString(), texts(averages.getChildAt(1)).get(10));
        // the totals header names each column once, in the order of the values
        assertEquals(Arrays.asList("PTS", "REB", "AST", "BLK", "STL", "FG", "3PT", "FT", "OREB", "DREB", "TOV", "PF"),
                texts(((RecyclerView) overview.findViewById(R.id.rv_right_total)).getChildAt(0)));
        ((AppCompatSpinner) overview.findViewById(R.id.spinner_player)).setSelection(1);
        // Selecting spinner index 1 is expected to switch the overview to bb-cbc.
        String cup = average("bb-cbc");
        waitUntil(() -> texts(overview).contains("Continental Basketball Cup") && texts(overview).contains(cup));

        // The expected list gives each competition's name followed by its match ids, bb-nbl first,
        // which matches how rows flattens header rows and match rows.
        List<String> rows = new ArrayList<>();
        for (String competition : new String[]{"bb-nbl", "bb-cbc"}) {
            rows.add(competition.equals("bb-nbl") ? "Northland Basketball League" : "Continental Basketball Cup");
            for (JsonElement e : api("basketball", "player/detail/schedule", "{\"playerId\":\"bb-p0301\",\"teamId\":\"bbn-t02\","
                    + "\"competitionId\":\"" + competition + "\"}").getAsJsonArray("matchList")) {
                rows.add(e.getAsJsonObject().get("matchId").getAsString());
            }
        }
        View matches = shows(player, "Matches", "Northland Basketball League");
        // Using equals means the order must match and there must be no extra or missing rows.
        waitUntil(() -> rows(matches).equals(rows));
        shows(player, "Honors", names(api("basketball", "player/detail/honor", "{\"playerId\":\"bb-p0301\"}")
                .getAsJsonArray("honorSeries")));

        TextView follow = player.findViewById(R.id.tv_follow);
        follow.performClick();
        assertTrue(LocalFavoriteManager.getFavoritePlayerList("basketball").contains("bb-p0301"));
    }

    private static <T extends Activity> T open(Class<T> type, String sport, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump2TeamDetail(host, sport, id);
        // The cast to T happens through next, so type must be the activity class that the team
        // jump starts for this sport.
        return next(host, type);
    }

    /** The match list as competition names (its headers) and match ids, in its order. */
    private static List<String> rows(View page) {
        List<String> out = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Returning an empty list while there is no adapter lets a waiting check keep failing
        // quietly instead of throwing.
        if (list.getAdapter() == null) {
            return out;
        }
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Every row that is not a CompetitionEntity is cast to MatchEntity, and the cast fails
            // on any other type.
            out.add(row instanceof CompetitionEntity ? ((CompetitionEntity) row).competitionName : ((MatchEntity) row).matchId);
        }
        return out;
    }

    /** The text shown right after the label. */
    private static String figure(View page, String label) {
        List<String> shown = texts(page);
        // Returns "" while the label is not shown, so the texts [..., "Appearances", "12"] give
        // "12". The label must not be the last text, because index + 1 would then be out of range.
        return shown.contains(label) ? shown.get(shown.indexOf(label) + 1) : "";
    }

    private static String[] names(JsonArray list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list) {
            // Every honour group must have a name field, or getAsString fails.
            out.add(e.getAsJsonObject().get("name").getAsString());
        }
        // Returned as an array so it can be passed where shows takes its texts.
        return out.toArray(new String[0]);
    }

    private static String appearances(String competition, String season) throws Exception {
        // The appearances figure is read from the matches object's court field, as a string.
        return api("football", "player/detail/statistics", "{\"playerId\":\"fb-p0014\",\"competitionId\":\"" + competition
                + "\",\"seasonId\":\"" + season + "\"}").getAsJsonObject("matches").get("court").getAsString();
    }

    /** bb-p0301's points per game in the current season of the competition, as the table writes it. */
    private static String average(String competition) throws Exception {
        JsonObject season = api("basketball", "player/detail/stats/all", "{\"playerId\":\"bb-p0301\",\"competitionId\":\""
                + competition + "\",\"scope\":5}").getAsJsonArray("stats").get(0).getAsJsonObject();
        // Each call divides points by matches and keeps one decimal, so 250 points over 20 matches
        // gives "12.5". With zero matches, the double division gives infinity rather than
        // throwing.
        return String.format("%.1f", season.get("points").getAsDouble() / season.get("matches").getAsInt());
    }

    /** The stand-in's result for the sport's path, asked as the app asks it. */
    private static JsonObject api(String sport, String path, String body) {
        // The sport and path are joined under "/v1/", for example
        // "/v1/football/player/detail/honor".
        return api("/v1/" + sport + "/" + path, body);
    }
}
