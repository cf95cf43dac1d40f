/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a received message read from the extras
 * the host delivers it with. Extras whose keys start with "gcm.notification." form the
 * notification part; every other string extra is the data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        String body = null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if ("gcm.notification.body".equals(key)) {
                body = String.valueOf(value);
            } else if (!key.startsWith("gcm.") && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        notification = body == null ? null : new Notification(body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
