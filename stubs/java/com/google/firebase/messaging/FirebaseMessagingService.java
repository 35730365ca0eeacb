/*
 * Stand-in for Firebase Cloud Messaging (Google's cloud push service, not rebuilt here):
 * FirebaseMessagingService, the Service base class the app extends to receive a new token and
 * push messages; both hooks do nothing here. A test hands a message in by calling
 * onMessageReceived(new RemoteMessage(...)) on the service, as the push service would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
