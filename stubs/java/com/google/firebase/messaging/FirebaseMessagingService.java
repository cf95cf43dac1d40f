/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the host starts the service
 * with a com.google.firebase.MESSAGING_EVENT intent, and it hands the message (or, with a
 * "gcm.token" extra, a new token) to the subclass, as a device would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            String token = intent.getStringExtra("gcm.token");
            if (token != null) {
                onNewToken(token);
            } else {
                // This runs onMessageReceived on the main thread, unlike Firebase, which calls it
                // on a background thread.
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
