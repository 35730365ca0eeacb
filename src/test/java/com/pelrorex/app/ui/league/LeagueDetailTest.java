package com.pelrorex.app.ui.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.common.util.LocalFavoriteManager;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.data.MainTabDataContentFragment;
import com.pelrorex.app.util.JumpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** League detail (J35 football, J36 basketball), opened as the app opens it. */
@Config(qualifiers = "h1000dp")
public class LeagueDetailTest extends AppTestBase {

    /** Errors the app's request chains hand to RxJava instead of to an observer (a crash on a device). */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void collectErrors() {
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @After
    public void noErrors() {
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    /** J35: a league from the Leagues tab, each tab filled from the stand-in, follow kept locally. */
    @Test
    public void footballLeagueFromTheLeaguesTab() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startMainActivity(host);
        MainActivity main = next(host, MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tabLayout_main)).getTabAt(3).view.performClick();
        View leagues = page(main, MainTabDataContentFragment.class);
        waitUntil(() -> texts(leagues).contains("Northland Premier Division"));
        row(leagues.findViewById(R.id.rv_home_content), "Northland Premier Division").performClick();
        LeagueDetailActivity league = next(main, LeagueDetailActivity.class);

        waitUntil(() -> tabs(league).size() == 5);
        assertEquals(Arrays.asList("Overview", "Standings", "Matches", "Player stats", "Team stats"), tabs(league));
        assertEquals(Arrays.asList("NPD", "Northland Premier Division", "25-26"), header(league));
        JsonObject next = api("football", "competition/detail/nextMatch", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}")
                .getAsJsonObject("nextMatch");
        String holder = api("football", "competition/detail/header", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"\"}")
                .getAsJsonObject("competition").getAsJsonObject("titleHolderTeam").get("shortName").getAsString();
        shows(league, "Overview", next.getAsJsonObject("homeTeam").get("shortName").getAsString(),
                next.getAsJsonObject("awayTeam").get("shortName").getAsString(), holder);
        shows(league, "Standings", firstOfTable("football", "fb-npd-s1"));
        shows(league, "Matches", "Regular Season, round " + (api("football", "competition/detail/selector",
                "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}").get("curRound").getAsInt() + 1));
        String season = "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}";
        shows(league, "Player stats", best(api("football", "competition/detail/statistics/player", season)
                .getAsJsonArray("playerStatistics"), "player", "goals", null));
        shows(league, "Team stats", best(api("football", "competition/detail/statistics/team", season)
                .getAsJsonArray("teamStatistics"), "team", "goals", null));

        TextView follow = league.findViewById(R.id.tv_follow);
        follow.performClick();
        assertEquals("Following", follow.getText().toString());
        assertTrue(LocalFavoriteManager.getFavoriteLeagueList("football").contains("fb-npd"));
        follow.performClick();
        assertEquals("Follow", follow.getText().toString());
        assertFalse(LocalFavoriteManager.getFavoriteLeagueList("football").contains("fb-npd"));
    }

    /** J36: the basketball league of a cup, with its tabs filled for the scope the stand-in selects. */
    @Test
    public void basketballCup() throws Exception {
        LeagueBasketballDetailActivity league = open(LeagueBasketballDetailActivity.class, "basketball", "bb-cbc");
        waitUntil(() -> tabs(league).size() == 5);
        assertEquals(Arrays.asList("CBC", "Continental Basketball Cup", "25-26"), header(league));
        JsonObject next = api("basketball", "competition/detail/nextMatch", "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\"}")
                .getAsJsonObject("nextMatch");
        shows(league, "Overview", next.getAsJsonObject("homeTeam").get("name").getAsString());
        String scope = "\"scope\":" + api("basketball", "competition/detail/scope/selector",
                "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\"}").get("curScope").getAsInt();
        shows(league, "Standings", api("basketball", "competition/standings", "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\","
                + scope + "}").getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("standings").get(0)
                .getAsJsonObject().get("team").getAsJsonObject().get("name").getAsString());
        shows(league, "Matches", "Regular season");
        rows(page(league), 1 + matches("bb-cbc", "bb-cbc-s1"));
        String season = "{\"competitionId\":\"bb-cbc\",\"seasonId\":\"bb-cbc-s1\"," + scope + "}";
        shows(league, "Player stats", best(api("basketball", "competition/stats/player", season).getAsJsonArray("list"),
                "player", "points", "court"));
        shows(league, "Team stats", best(api("basketball", "competition/stats/team", season).getAsJsonArray("list"),
                "team", "points", "matches"));
    }

    /** J35 season picker: a past season has no Overview and its own table. */
    @Test
    public void footballSeasonPicker() throws Exception {
        LeagueDetailActivity league = open(LeagueDetailActivity.class, "football", "fb-npd");
        waitUntil(() -> tabs(league).size() == 5);
        ((AppCompatSpinner) league.findViewById(R.id.spinner_season)).setSelection(1);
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
        JsonObject selector = api("football", "competition/detail/selector", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"fb-npd-s1\"}");
        int rounds = selector.getAsJsonArray("stages").get(0).getAsJsonObject().get("roundCount").getAsInt();
        String round = "Regular Season, round " + (selector.get("curRound").getAsInt() + 1);
        shows(league, "Standings", firstOfTable("football", "fb-npd-s1"));
        shows(league, "Overview", "Winners");
        shows(league, "Standings", firstOfTable("football", "fb-npd-s1"));
        assertEquals(rounds, list(shows(league, "Matches", round)).getAdapter().getItemCount());
    }

    /** J36 season picker: the pages follow the past season, the matches of the current one are gone. */
    @Test
    public void basketballSeasonPicker() throws Exception {
        LeagueBasketballDetailActivity league = open(LeagueBasketballDetailActivity.class, "basketball", "bb-nbl");
        waitUntil(() -> tabs(league).size() == 5);
        int current = 1 + matches("bb-nbl", "bb-nbl-s1");
        int previous = 1 + matches("bb-nbl", "bb-nbl-s0");
        rows(shows(league, "Matches"), current);
        ((AppCompatSpinner) league.findViewById(R.id.spinner_season)).setSelection(1);
        waitUntil(() -> tabs(league).size() == 4);
        rows(shows(league, "Matches"), previous);
    }

    private static <T extends Activity> T open(Class<T> type, String sport, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump2LeagueDetail(host, sport, id);
        return next(host, type);
    }

    /** Title, league name and the season the picker shows. */
    private static List<String> header(Activity activity) {
        return Arrays.asList(((TextView) activity.findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tv_league)).getText().toString(),
                texts(activity.findViewById(R.id.spinner_season)).get(0));
    }

    private static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** Taps the tab and waits until its page shows every text. */
    private static View shows(Activity activity, String tab, String... texts) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(tabs(activity).indexOf(tab)).view.performClick();
        // lets the pager's scroll to the page run to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            waitUntil(() -> page(activity) != null && texts(page(activity)).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(tab + " shows " + (page(activity) == null ? null : texts(page(activity))), e);
        }
        return page(activity);
    }

    /** The page the pager shows now. */
    private static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null && f.getView().getParent() == pager) {
                return f.getView();
            }
        }
        return null;
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        waitUntil(() -> find(activity.getSupportFragmentManager(), type) != null
                && find(activity.getSupportFragmentManager(), type).getView() != null);
        return find(activity.getSupportFragmentManager(), type).requireView();
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv_list);
    }

    /** Waits until the page's list holds n rows. */
    private static void rows(View page, int n) {
        try {
            waitUntil(() -> list(page).getAdapter().getItemCount() == n);
        } catch (AssertionError e) {
            throw new AssertionError(list(page).getAdapter().getItemCount() + " rows, not " + n, e);
        }
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    private static String firstOfTable(String sport, String season) throws Exception {
        return api(sport, "competition/detail/standings", "{\"competitionId\":\"fb-npd\",\"seasonId\":\"" + season + "\"}")
                .getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject()
                .getAsJsonObject("team").get("name").getAsString();
    }

    /** The name of the entry with the most of the figure (per game when per is given), the first of equals. */
    private static String best(JsonArray list, String who, String figure, String per) {
        JsonObject best = null;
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
        return api("basketball", "competition/detail/matches", "{\"competitionId\":\"" + competition + "\",\"seasonId\":\""
                + season + "\",\"matchKind\":1}").getAsJsonArray("matches").size();
    }

    /** Asks the API stand-in as the app does; returns the envelope's result. */
    private static JsonObject api(String sport, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("api.port", 18080)
                + "/v1/" + sport + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
