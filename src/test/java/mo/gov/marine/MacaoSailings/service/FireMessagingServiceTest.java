/*
 * Runs FireMessagingService as the platform does when a push arrives. deliver packs alternating
 * key/value strings into a MESSAGING_EVENT intent and starts the service through Robolectric. A
 * "gcm.token" event must register that token with StubServer and store push_checkbox. A message
 * whose text comes from "content", or else "gcm.notification.body", must wake the screen and post
 * notification 1, which opens DetailsActivity with that text. A message with neither key posts
 * nothing and takes no wake lock.
 */
package mo.gov.marine.MacaoSailings.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Map;

import mo.gov.marine.MacaoSailings.activity.setting.DetailsActivity;
import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class FireMessagingServiceTest {

    /**
     * Both fields are set again for every test, since JUnit makes a new instance per test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private StubServer stub;

    @Before
    public void setUp() {
        stub = StubServer.start();
        stub.reset();
    }

    /** Starts the service with a message event, as the device does when a push arrives. */
    private void deliver(String... keyValues) {
        Bundle extras = new Bundle();
        // Keys and values are read in pairs, so an odd number of arguments throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            extras.putString(keyValues[i], keyValues[i + 1]);
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClass(app, FireMessagingService.class).putExtras(extras);
        // create and then startCommand with flags 0 and start id 1 hand the event to the service
        // on the calling thread.
        Robolectric.buildService(FireMessagingService.class, event).create().startCommand(0, 1);
    }

    @Test
    public void newTokenIsRegisteredWithPushOnAndTheAcceptedFlagStored() {
        deliver("gcm.token", "token-1");

        // Registration finishes off the main thread, so the stored flag is awaited before the
        // server's record is read.
        Wait.until(() -> SPUtils.get("push_checkbox", false).equals(true));
        // clients() is keyed by token; if the token was never registered, get returns null and the
        // next line throws.
        Map<String, String> client = stub.clients().get("token-1");
        assertEquals("1", client.get("open_push"));
        assertEquals("192", client.get("app_version"));
        assertEquals("android", client.get("client_type"));
    }

    @Test
    public void receivedMessageWakesScreenAndPostsNotificationOpeningDetails() {
        // The screen is reported off so that the wake-up path runs and a wake lock is taken.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        deliver("content", "Typhoon signal 8 is hoisted");

        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("Typhoon signal 8 is hoisted", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.getChannelId());
        // getSavedIntent reads the intent inside the PendingIntent, so the tap target can be
        // checked without firing it.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(DetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(app.getString(R.string.introduct), tap.getStringExtra(DetailsActivity.KEY_TITLE));
        assertEquals("Typhoon signal 8 is hoisted", tap.getStringExtra(DetailsActivity.KEY_FAMOUS));

        // without data, the notification's body is shown, replacing the previous notification
        deliver("gcm.notification.body", "Outer Harbour closed");
        // Still one notification: the second post reuses id 1 and replaces the first.
        assertEquals(1, shadowOf(notifications).size());
        posted = shadowOf(notifications).getNotification(1);
        assertEquals("Outer Harbour closed", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Outer Harbour closed",
                shadowOf(posted.contentIntent).getSavedIntent().getStringExtra(DetailsActivity.KEY_FAMOUS));
    }

    @Test
    public void messageWithoutBodyPostsNothing() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        deliver("title", "no content key");
        deliver("gcm.notification.title", "no body");

        // Neither "title" nor "gcm.notification.title" supplies the text, so even with the screen
        // off nothing is posted and no wake lock is taken.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(ShadowPowerManager.getLatestWakeLock());
    }
}
