/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging):
 * the real SDK can never give this host a token (no Google Play services). It hands out this
 * install's token, made once and kept in the app's private storage.
 */
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The Task comes back already complete and never fails, unlike Firebase's, which completes
     * later and can fail.
     */
    public Task<String> getToken() {
        SharedPreferences sp = ActivityThread.currentApplication()
                .getSharedPreferences("stand_in_messaging", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            sp.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
