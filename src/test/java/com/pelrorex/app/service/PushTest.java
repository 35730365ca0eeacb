/*
 * Drives the app's push service under Robolectric and checks what it posts and where a tap leads.
 * push builds a RemoteMessage with ballType and matchId as data and the title and click action as
 * its notification part, hands it to a newly set-up MyFirebaseMessagingService, then looks up the
 * posted notification by title. tap fires that notification's content intent and checks which
 * activity the started intent resolves to. Each test sets switches through SpUtil before pushing,
 * because those switches decide whether the service posts a notification and with what sound and
 * vibration.
 */
package com.pelrorex.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.match.MatchDetailActivity;
import com.pelrorex.app.ui.match.other.OtherMatchDispatchActivity;
import com.pelrorex.app.ui.match.other.tennis.TennisMatchDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class PushTest extends AppTestBase {

    /** Hands the service a message as the push service would; gives the notification it posted, or null. */
    private static Notification push(String ballType, String matchId, String title, String clickAction) {
        // Only ballType and matchId go in the data payload; the title and click action travel in
        // the notification part, and the body is always "Full time".
        Map<String, String> data = new HashMap<>();
        data.put("ballType", ballType);
        data.put("matchId", matchId);
        // setupService creates a new service instance for every message, so nothing held by a
        // service object carries over from one push to the next.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage("push-sender", data, new RemoteMessage.Notification(title, "Full time", clickAction)));
        // Searching by title, not taking the newest notification, lets a test push several
        // messages and still get its own. Titles must therefore differ within one test, or an
        // earlier notification with the same title would be returned.
        for (Notification notification : shadowOf(manager()).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                // A posted notification on a channel below IMPORTANCE_HIGH fails here, even though
                // it was found.
                assertEquals(NotificationManager.IMPORTANCE_HIGH,
                        manager().getNotificationChannel(notification.getChannelId()).getImportance());
                return notification;
            }
        }
        // null means nothing with this title was posted, which the settings test uses to show a
        // switch held the message back.
        return null;
    }

    private static NotificationManager manager() {
        // Robolectric's shadow of this manager records every posted notification, which is what
        // push reads back.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the notification: the intent it starts, which must resolve to type. */
    private static Intent tap(Notification notification, Class<? extends Activity> type) throws Exception {
        // Under Robolectric the started activity is only recorded on the application, not run, so
        // the next line can take the intent.
        notification.contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving through the package manager checks the activity the intent would reach,
        // whether the intent names a component or only an action such as a click action.
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(started, 0).activityInfo.name);
        return started;
    }

    // Main's start keeps the device's push token, a new token replaces it; with the score
    // reminder on, a football match message shows, and its tap opens that match after a newer one.
    @Test
    public void footballPushOpensMatch() throws Exception {
        // The assertion below needs MainActivity's setup to have stored the current
        // FirebaseMessaging token in SpUtil.
        Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), SpUtil.getPushToken());
        // A new token handed to the service must replace the stored one.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        assertEquals("token-2", SpUtil.getPushToken());

        // The score reminder starts unset, and unset posts nothing (see the settings test), so it
        // is switched on before pushing.
        SpUtil.putInt("KEY_SCORE_REMINDER", 1);
        Notification notification = push("football", "fb-m001", "Redford United 2-1 Oakhaven FC",
                "com.igscore.android.main_match");
        // A newer message for another match is posted before the first is tapped, so if the two
        // notifications shared one PendingIntent whose extras the newer message replaced, the
        // screen below would show fb-m002.
        push("football", "fb-m002", "Another match", "com.igscore.android.main_match");
        MatchDetailActivity match = Robolectric.buildActivity(MatchDetailActivity.class,
                tap(notification, MatchDetailActivity.class)).setup().get();
        assertEquals("fb-m001", match.getIntent().getStringExtra("matchId"));
        // The team names come from the API server after the screen starts, so the test waits for
        // one before checking the other.
        waitUntil(() -> texts(match.getWindow().getDecorView()).contains("Oakhaven FC"));
        assertTrue(texts(match.getWindow().getDecorView()).contains("Redford United"));
    }

    // An other-sport match message opens that sport's detail through the dispatcher.
    @Test
    public void tennisPushOpensTennisMatch() throws Exception {
        SpUtil.putInt("KEY_SCORE_REMINDER", 1);
        Notification notification = push("tennis", "tn-m001", "Henrik Ardell won",
                "com.igscore.android.other_match");
        // The dispatcher has no screen: it forwards and finishes in onCreate, so nothing else runs.
        OtherMatchDispatchActivity dispatch = Robolectric.buildActivity(OtherMatchDispatchActivity.class,
                tap(notification, OtherMatchDispatchActivity.class)).create().get();
        // isFinishing right after create shows the dispatcher finished inside onCreate.
        assertTrue(dispatch.isFinishing());
        TennisMatchDetailActivity match = next(dispatch, TennisMatchDetailActivity.class);
        assertEquals("tn-m001", match.getIntent().getStringExtra("matchId"));
        waitUntil(() -> texts(match.getWindow().getDecorView()).contains("Matteo Ardell"));
    }

    // The reminder off posts nothing; sound and vibration follow their switches, on the
    // notification and its channel; with "Notify for matches: Favorites" only a followed match posts.
    @Test
    public void notificationSettingsDecideWhatIsPosted() {
        String open = "com.igscore.android.main_match";
        // KEY_SCORE_REMINDER is not yet set here, so nothing may be posted.
        assertNull(push("football", "fb-m001", "Reminder off", open));
        SpUtil.putInt("KEY_SCORE_REMINDER", 1);
        // With KEY_SOUND and KEY_VIBRATION unset, both the notification and its channel must be
        // silent.
        Notification quiet = push("football", "fb-m001", "Quiet", open);
        NotificationChannel channel = manager().getNotificationChannel(quiet.getChannelId());
        assertNull(quiet.vibrate);
        // DEFAULT_SOUND is 1 and DEFAULT_VIBRATE is 2, so the mask is 3 and both bits must be
        // clear; a notification with only DEFAULT_LIGHTS (4) still passes.
        assertEquals(0, quiet.defaults & (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
        assertTrue(channel.getSound() == null && !channel.shouldVibrate());
        SpUtil.putInt("KEY_SOUND", 1);
        SpUtil.putInt("KEY_VIBRATION", 1);
        // The channel is looked up again from the loud notification's own channel id rather than
        // reusing the quiet one's object.
        channel = manager().getNotificationChannel(push("football", "fb-m001", "Loud", open).getChannelId());
        assertTrue(channel.getSound() != null && channel.shouldVibrate());

        // With KEY_NOTIFICATION_MATCH at 1, only matches in the favourite list may post.
        SpUtil.putInt("KEY_NOTIFICATION_MATCH", 1);
        assertNull(push("football", "fb-m002", "Not followed", open));
        // The test relies on this returned list being the one the service consults; adding fb-m002
        // to it is what makes the next push post.
        FavoriteManager.getFavoriteMatchList("football").add("fb-m002");
        assertNotNull(push("football", "fb-m002", "Followed", open));
    }
}
