/*
 * Drives the main screen's Live tab from the user's side. Each test starts the app from its
 * launcher, goes through the splash into the Live tab, reads the expected values from the same API
 * the app calls, and compares them with the texts on screen. Live changes are sent as MQTT
 * messages to the broker on the local machine. After sending, the test waits for the list to
 * change rather than asserting at once. The page helper finds a sport's page by its ballType
 * argument and its resumed state, so the sport's tab must be selected before it is called.
 */
package com.pelrorex.app.ui.main.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.data.TabEntity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.util.AppConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Live tab: live counts per sport, the football/basketball lists with their MQTT updates and
 * the other sports' lists, on the API stand-in's data and the broker.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class LiveTabTest extends AppTestBase {

    /**
     * Runs after every test, so no test starts signed in because an earlier test logged in.
     */
    @After
    public void signOut() {
        AccountAgent.logout();
    }

    @Test
    public void liveTabShowsEachSportsLiveCount() throws Exception {
        MainActivity main = start();
        JsonObject counts = api("/v1/common/match/live/count", "{}").getAsJsonObject("liveCounts");
        List<String> expected = new ArrayList<>();
        for (TabEntity tab : new ViewModelProvider(main).get(MainViewModel.class).getShowTabEntityList()) {
            // The count object uses camel-case keys where the tab type is lower-case or
            // hyphenated. For example, tab type "ice-hockey" is read under "iceHockey" and
            // "tabletennis" under "tableTennis". Every other type is used as the key unchanged.
            String key = tab.type.equals("tabletennis") ? "tableTennis" : tab.type.equals("ice-hockey") ? "iceHockey" : tab.type;
            int live = counts.getAsJsonObject(key).get("liveCount").getAsInt();
            // A tab label carries its live count only when the count is above zero. Three live
            // matches give "Tennis 3", but none gives just "Tennis".
            expected.add(live > 0 ? tab.title + " " + live : tab.title);
        }
        SlidingTabLayout strip = live(main).getView().findViewById(R.id.tabLayout_home);
        // The strip's texts are compared as one ordered list, so both the labels and their order
        // must match the view model's tab list.
        waitUntil(() -> texts(strip).equals(expected));
    }

    @Test
    public void footballLiveListShowsFavouritesAndFinishedAndUpcomingOnRequest() throws Exception {
        // Signs in first so the subscription below is stored under this user's uid.
        Task<FirebaseUser> login = AccountAgent.login("fan@example.org", "secret");
        waitUntil(login::isComplete);
        String uid = login.getResult().getUid();
        // Subscribes to fb-m034 on the server before the app starts. The wait below needs the row
        // to be shown and the match to have become a local favourite.
        api("/v1/common/match/subscribe", "{\"matchId\":\"fb-m034\",\"sportType\":\"0\",\"actionType\":1,\"uid\":\"" + uid + "\"}");
        MainActivity main = start();
        View page = page(main, "football").getView();
        waitUntil(() -> texts(page).contains("Oakhaven FC") && FavoriteManager.isFavoriteMatch("football", "fb-m034"));
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("Kingsport City", "Korvan FC", "Eastmark Lions")));
        // Finished and upcoming matches stay off the list until their switches are pressed.
        assertFalse(shown.contains("Redford United"));
        assertFalse(shown.contains("Millbrook Rovers"));

        click(page, "Show finished matches");
        waitUntil(() -> texts(page).contains("Redford United"));
        click(page, "Show upcoming matches");
        waitUntil(() -> texts(page).contains("Millbrook Rovers"));
        // Once shown, finished rows sit above the live row and upcoming rows below it.
        assertTrue(texts(page).indexOf("Redford United") < texts(page).indexOf("Oakhaven FC"));
        assertTrue(texts(page).indexOf("Millbrook Rovers") > texts(page).indexOf("Oakhaven FC"));
        // The hide control removes both the finished and the upcoming rows again.
        page.findViewById(R.id.iv_live_hide).performClick();
        waitUntil(() -> !texts(page).contains("Redford United") && !texts(page).contains("Millbrook Rovers"));
    }

    @Test
    public void footballScoreAndStatusFollowTheBroker() throws Exception {
        MainActivity main = start();
        View page = page(main, "football").getView();
        waitUntil(() -> texts(page).contains("Oakhaven FC"));
        // Read before any message, so the period label can be checked later as unchanged by a
        // score-only message.
        String halfTime = text(row(page, "Korvan FC"), R.id.tv_item_quarter);
        assertTrue(texts(page).contains("Eastmark: Eastmark Super League"));

        // without a score a message changes nothing; messages are applied in order
        publish("football/match/fb-m035", "{\"data\":{\"id\":\"fb-m035\",\"matchStatus\":8},\"time\":1}");
        publish("football/match/fb-m034", "{\"data\":{\"id\":\"fb-m034\",\"matchStatus\":3,\"homeScores\":\"[2,0,0,0,3,0,0]\","
                + "\"awayScores\":\"[1,0,0,1,1,0,0]\",\"score\":[]},\"time\":2}");
        // The row shows the first entry of each score array: home [2,...] and away [1,...] give 2
        // and 1.
        waitUntil(() -> "2".equals(text(row(page, "Oakhaven FC"), R.id.tv_home_score)));
        assertEquals("1", text(row(page, "Oakhaven FC"), R.id.tv_away_score));
        // The test expects a message with status 3 and scores to leave the period label as it was.
        assertEquals(halfTime, text(row(page, "Oakhaven FC"), R.id.tv_item_quarter));
        assertTrue(texts(page).contains("Kingsport City"));

        // a finished match leaves the live list
        publish("football/match/fb-m034", "{\"data\":{\"id\":\"fb-m034\",\"matchStatus\":8,\"homeScores\":\"[2,0,0,0,3,0,0]\","
                + "\"awayScores\":\"[1,0,0,1,1,0,0]\",\"score\":[]},\"time\":3}");
        waitUntil(() -> !texts(page).contains("Oakhaven FC"));
        assertTrue(texts(page).contains("Kingsport City"));
        // with its league's last live match the league's row goes too
        publish("football/match/fb-m127", "{\"data\":{\"id\":\"fb-m127\",\"matchStatus\":8,\"homeScores\":\"[1,1,0,1,4,0,0]\","
                + "\"awayScores\":\"[0,0,0,2,3,0,0]\",\"score\":[]},\"time\":4}");
        // fb-m127 is expected to be the last live match of its league, so after it the league's
        // header row must go too.
        waitUntil(() -> !texts(page).contains("Korvan FC"));
        assertFalse(texts(page).toString(), texts(page).contains("Eastmark: Eastmark Super League"));
    }

    @Test
    public void basketballScoreAndClockFollowTheBroker() throws Exception {
        MainActivity main = start();
        // The tab is clicked by its full label, which includes its live count of one, so this
        // depends on exactly one live basketball match.
        click(live(main).getView().findViewById(R.id.tabLayout_home), "Basketball 1");
        View page = page(main, "basketball").getView();
        waitUntil(() -> texts(page).contains("Ashton Comets"));
        publish("basketball/match/bb-m026", "{\"data\":{\"id\":\"bb-m026\",\"matchStatus\":6,\"remainSeconds\":95,"
                + "\"homeScores\":\"[18,24,15,9,0]\",\"awayScores\":\"[27,32,13,2,0]\",\"score\":[]},\"time\":1}");
        // The shown total is the sum of the quarter scores: 18+24+15+9 = 66 at home and 27+32+13+2
        // = 74 away.
        waitUntil(() -> "66".equals(text(row(page, "Ashton Comets"), R.id.tv_home_score)));
        assertEquals("74", text(row(page, "Ashton Comets"), R.id.tv_away_score));
        // remainSeconds 95 reads 01:35. Only "01:3" is required, so the clock may tick down a few
        // seconds before the check.
        waitUntil(() -> texts(row(page, "Ashton Comets")).toString().contains("01:3"));
    }

    @Test
    public void otherSportLiveListShowsFinishedAndUpcomingWithTheirLastOdds() throws Exception {
        MainActivity main = start();
        // Like the basketball tab, this label includes the live count, here three tennis matches.
        click(live(main).getView().findViewById(R.id.tabLayout_home), "Tennis 3");
        View page = page(main, "tennis").getView();
        waitUntil(() -> texts(page).contains("Greta Tovar"));
        assertTrue(texts(page).containsAll(List.of("Henrik Ardell", "Lukas Essen")));
        assertFalse(texts(page).contains("Henrik Holm"));

        click(page, "Show finished matches");
        waitUntil(() -> texts(page).contains("Henrik Holm"));
        click(page, "Show upcoming matches");
        waitUntil(() -> texts(page).contains("Leon Corra"));
        // The expected odds are the first oddsData value of the first entry the last-odds API
        // returns for tn-m011, the upcoming match with Leon Corra.
        String odds = api("/v1/tennis/match/odds/last", "{\"matchIds\":[\"tn-m011\"]}").getAsJsonObject("matchRecentOdds")
                .getAsJsonArray("tn-m011").get(0).getAsJsonObject().getAsJsonArray("oddsData").get(0).getAsString();
        assertEquals(odds, text(row(page, "Leon Corra"), R.id.tv_odds_1));

        click(page, "Henrik Ardell");
        // Clicking a row starts the detail screen with that row's match id in the "matchId" extra.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("tn-m009", detail.getStringExtra("matchId"));
    }

    // ---------------------------------------------------------------- helpers

    /** From the launcher through the splash (while the app connects to the broker) to the Live tab. */
    private static MainActivity start() throws Exception {
        AppConfig.saveIsFirstOpen();
        Activity splash = launch().get();
        // Holds the test until the app's MQTT client is connected, so messages published later are
        // received.
        waitUntil(() -> MQTTHelper.getInstance().isConnected());
        // Advances the main looper's clock by two seconds, so delayed work on the splash runs
        // before the main screen is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(splash, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabLayout_main);
        // Index 1 of the main tab bar is the Live tab that the tests use.
        tabs.getTabAt(1).view.performClick();
        waitUntil(() -> true);
        return main;
    }

    /**
     * Finds the Live tab fragment by its simple class name and fails the test when it is not among
     * the activity's fragments.
     */
    private static Fragment live(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("MainTabLiveFragment")) {
                return f;
            }
        }
        throw new AssertionError("no live tab");
    }

    /** The sport's page of the Live tab, once it is the page shown. */
    private static Fragment page(MainActivity main, String ballType) {
        // A one-element array lets the lambda hand the found fragment back.
        Fragment[] page = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a resumed fragment counts, so a page that is built but not shown is
                // skipped. Both list fragment types are accepted, since football and basketball
                // use one and the other sports the other.
                if (f.isResumed() && f.getArguments() != null && ballType.equals(f.getArguments().getString("ballType"))
                        && (f instanceof MainTabLiveContentFragment || f instanceof MainTabOtherBallLiveContentFragment)) {
                    page[0] = f;
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    private static void publish(String topic, String payload) throws Exception {
        // Each call connects a new client whose id is made unique with nanoTime, so it cannot
        // clash with another connection.
        MqttClient client = new MqttClient("tcp://127.0.0.1:1883", "live-tab-test-" + System.nanoTime(), new MemoryPersistence());
        client.connect();
        // QoS 1 and not retained, so only clients subscribed at that moment get the message.
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        client.disconnect();
        client.close();
    }

}
