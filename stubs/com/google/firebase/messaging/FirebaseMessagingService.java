package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service (the push service is not available here): a
 * plain Service whose two callbacks the app overrides. Whoever delivers a push message or a new
 * token calls them directly.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null, unlike Firebase, whose service returns a binder.
        return null;
    }
}
