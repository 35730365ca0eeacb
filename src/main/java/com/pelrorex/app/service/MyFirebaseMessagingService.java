/*
 * Caches FCM registration tokens and turns incoming push messages into high-importance system
 * notifications. onNewToken and getPushToken both store a non-empty token under the same
 * "PUSH_TOKEN" preference, so whichever runs last wins. onMessageReceived hands each message to
 * handleNow. handleNow reads the reminder, match-filter, sound and vibration preferences, and
 * creates or reuses the channel that matches the sound and vibration switches. It then posts a
 * notification whose tap starts an activity carrying the message's data as extras, and it does all
 * of this only on Android 8.0 and later.
 */
package com.pelrorex.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.app.R;
import com.devin.util.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.bean.enums.BallType;
import com.pelrorex.app.ui.favorite.FavoriteManager;

import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Receives FCM registration tokens and push messages. Tokens are cached under the "PUSH_TOKEN"
 * key, and each message that the notification settings let through is shown as a heads-up
 * notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Also given to Notification.Builder as its channel id, which setChannelId later replaces with
     * the id of the channel actually created.
     */
    private static final String TAG = "MyFirebaseMessagingService";
    /**
     * Base channel id. handleNow appends ".silent" when sound is off and ".still" when vibration
     * is off, so with sound off and vibration on the id is "com.igscore.app.silent". Because it is
     * not final, changing it moves later notifications to new channels.
     */
    public static String URGENT_CHANNEL = "com.igscore.app";

    @Override
    public void onNewToken(String s) {
        Logger.d(TAG, "onNewToken: " + s);
        // An empty token is not stored, which leaves any earlier cached token in place.
        if (!TextUtils.isEmpty(s)) {
            SpUtil.putString("PUSH_TOKEN", s);
        }
        super.onNewToken(s);


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Any exception from handleNow, including one thrown while reading the message, is printed
        // and swallowed, so the log of the notification body below still runs.
        try {
            Logger.d(TAG, "From: " + remoteMessage.getFrom());


            Logger.d(TAG, "Message data payload: " + remoteMessage.getData());

            handleNow(remoteMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Logger.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }
    }

    private void handleNow(RemoteMessage message) throws URISyntaxException {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The score reminder switch (off until the user turns it on) lets no message through
            // while it is off; "Notify for matches: Favorites" lets through only a followed match.
            Map<String, String> params = message.getData();
            // && binds tighter than ||. With the reminder on and the match filter on, a message
            // whose match is not a favorite returns here; with the filter at 0, every message
            // passes.
            if (SpUtil.getInt("KEY_SCORE_REMINDER", 0) == 0 || SpUtil.getInt("KEY_NOTIFICATION_MATCH", 0) != 0
                    && !FavoriteManager.isFavoriteMatch(params.get("ballType"), params.get("matchId"))) {
                return;
            }
            // Both switches read as off when the preference was never written.
            boolean sound = SpUtil.getInt("KEY_SOUND", 0) != 0;
            boolean vibration = SpUtil.getInt("KEY_VIBRATION", 0) != 0;
            // This runs on every message. Creating a channel whose id already exists keeps the
            // settings it was made with (and those the user changed for it), so each pair of the
            // sound and vibration switches has a channel of its own.
            NotificationChannel mChannel = new NotificationChannel(URGENT_CHANNEL + (sound ? "" : ".silent")
                    + (vibration ? "" : ".still"), "IgScore", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(vibration);
            if (!sound) {
                mChannel.setSound(null, null);
            }
            mChannel.enableLights(true);
            mNotificationManager.createNotificationChannel(mChannel);
            Intent intent = new Intent();

            Logger.d(TAG, "handleNow action: " + message.getNotification().getClickAction());
            // The decoded form is only logged; the intent below gets the raw click action.
            String action = message.getNotification().getClickAction() == null ? null
                    : URLDecoder.decode(message.getNotification().getClickAction());

            Logger.d(TAG, "handleNow action: " + action);
            intent.setAction(message.getNotification().getClickAction());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every data entry becomes a String extra. With no data, the action is replaced by the
            // main-screen action, whatever the click action was.
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
                if (params.containsKey("ballType")) {
                    BallType.isMainBall(params.get("ballType"));
                }
            } else {
                intent.setAction("com.igscore.android.main");
            }
            // Limiting the intent to this package keeps the action from resolving to another app's
            // activity.
            intent.setPackage(getBaseContext().getPackageName());
            PendingIntent contentIntent;
            // The request code is the notification's id, so each notification keeps a PendingIntent
            // of its own and opens its own message's match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentIntent = PendingIntent.getActivity(this, message.getNotification().hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(this, message.getNotification().hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Notification notification = new Notification.Builder(getBaseContext(), TAG)
                    .setSmallIcon(R.mipmap.ic_app_launcher)
                    .setLargeIcon(Icon.createWithResource(getBaseContext(), R.mipmap.ic_app_launcher))
                    .setContentText(message.getNotification().getBody())
                    .setContentTitle(message.getNotification().getTitle())
                    .setVibrate(vibration ? new long[]{0, 1000, 1000, 1000} : null)
                    .setDefaults(Notification.DEFAULT_LIGHTS | (sound ? Notification.DEFAULT_SOUND : 0)
                            | (vibration ? Notification.DEFAULT_VIBRATE : 0))
                    .setContentIntent(contentIntent)
                    .setChannelId(mChannel.getId())
                    .build();
            // Uses the same id as the PendingIntent request code. Posting again with an id that is
            // still shown replaces that notification.
            mNotificationManager.notify(message.getNotification().hashCode(), notification);
        }

    }

    /**
     * Returns at once with an empty LiveData. The value arrives later from the token task via
     * postValue, so observers see it on a later main-thread pass.
     */
    public static LiveData<String> getPushToken() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Logger.w(TAG, "Fetching FCM registration token failed", task.getException());
                            // Failure posts "" rather than null, so observers can tell a failed
                            // fetch from no value yet.
                            liveData.postValue("");
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        // Same rule as onNewToken: only a non-empty token overwrites the cache,
                        // but the posted value is whatever the task returned.
                        if (!TextUtils.isEmpty(token)) {
                            SpUtil.putString("PUSH_TOKEN", token);
                        }
                        liveData.postValue(token);
                        Logger.d(TAG, "getToken:" + token);
                    }
                });
        return liveData;
    }
}
