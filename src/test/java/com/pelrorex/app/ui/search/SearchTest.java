/*
 * Opens the search screen the way a user does: a fresh MainActivity, then the sport tab found by
 * its text prefix, then the title bar's second right button. It then checks the results list by
 * its texts. The basketball test checks that an empty query shows nothing, that "cup" finds only
 * the basketball cup, and that tapping that result opens its league page showing the next match's
 * teams taken from api. The football test checks that "league" returns two competitions in a fixed
 * order and that "zzz" returns none along with a different hint.
 */
package com.pelrorex.app.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.google.gson.JsonObject;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

public class SearchTest extends AppTestBase {

    /** Main (the Live tab at first start), the sport tab named sport, then the title bar's search. */
    private static SearchActivity searchFrom(String sport) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ViewGroup strip = main.findViewById(R.id.tabLayout_home);
        // The tab strip may have no tab for the sport yet when setup returns, so the lookup is
        // repeated until one appears.
        waitUntil(() -> tab(strip, sport) != null);
        tab(strip, sport).performClick();
        ((View) strip.getParent()).findViewById(R.id.ib_title_right2).performClick();
        return next(main, SearchActivity.class);
    }

    private static View tab(View view, String sport) {
        // The search is depth-first and returns the first TextView whose text starts with sport,
        // so a label with more text after the sport name still matches. It returns null when no
        // view matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(sport)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tab(((ViewGroup) view).getChildAt(i), sport);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // An empty search shows nothing; "cup" on the basketball tab finds the basketball cup only,
    // and a result opens its league page, whose overview shows the cup's next match.
    @Test
    public void searchFindsCompetitionOfTheTabsSport() throws Exception {
        SearchActivity search = searchFrom("Basketball");
        RecyclerView results = search.findViewById(R.id.rv_search);
        // Waiting for competitionMap to fill first means the empty result count reflects the empty
        // query, not data that has not loaded yet.
        waitUntil(() -> search.competitionMap.size() > 0);
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals("Type a competition name", ((TextView) search.findViewById(R.id.tv_search_hint)).getText().toString());

        ((EditText) search.findViewById(R.id.et_search)).setText("cup");
        // Requiring exactly one result confirms that cups from other sports are left out on the
        // basketball tab.
        waitUntil(() -> texts(results).equals(Collections.singletonList("Continental Basketball Cup")));
        // findViewHolderForAdapterPosition returns a holder only for a row that has been laid out,
        // and the wait above guarantees that row 0 is shown.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        LeagueBasketballDetailActivity league = next(search, LeagueBasketballDetailActivity.class);
        // The league page receives the competition id in the "id" extra.
        assertEquals("bb-cbc", league.getIntent().getStringExtra("id"));
        JsonObject next = api("/v1/basketball/competition/detail/nextMatch", "{\"competitionId\":\"bb-cbc\"}")
                .getAsJsonObject("nextMatch");
        // Searching the whole decor view finds the two team names wherever the overview places
        // them in the window.
        waitUntil(() -> texts(league.getWindow().getDecorView()).containsAll(Arrays.asList(
                next.getAsJsonObject("homeTeam").get("name").getAsString(),
                next.getAsJsonObject("awayTeam").get("name").getAsString())));
    }

    // Beyond the popular competitions: the full list of the sport is searched too; no match says so.
    @Test
    public void searchCoversAllCompetitions() {
        SearchActivity search = searchFrom("Football");
        RecyclerView results = search.findViewById(R.id.rv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("league");
        // The wait is on the second name, and the exact list is checked afterwards, which also
        // fixes the order of the results.
        waitUntil(() -> texts(results).contains("Southmere First League"));
        assertEquals(Arrays.asList("Eastmark Super League", "Southmere First League"), texts(results));

        ((EditText) search.findViewById(R.id.et_search)).setText("zzz");
        // The count and the hint are checked straight after setText, with no wait.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals("No competitions found", ((TextView) search.findViewById(R.id.tv_search_hint)).getText().toString());
    }
}
