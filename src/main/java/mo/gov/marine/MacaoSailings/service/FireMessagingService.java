/*
 * Links the app to Firebase Cloud Messaging: when FCM issues a token, saveClient posts it to the
 * server through PushApi, along with the build's version code and the stored "push_checkbox"
 * preference. The shared state is that SPUtils key: it is read before each registration and
 * written back only when the server answers with action "true". Each incoming message is reduced
 * to one text body. If there is a body, the screen is woken when it is not interactive and a
 * notification is posted that opens DetailsActivity with the text. saveClient is static, so it can
 * be called without a service instance.
 */
package mo.gov.marine.MacaoSailings.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import mo.gov.marine.MacaoSailings.activity.MainActivity;
import mo.gov.marine.MacaoSailings.activity.setting.BuildConfig;
import mo.gov.marine.MacaoSailings.activity.setting.DetailsActivity;
import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.api.push.PushApi;
import mo.gov.marine.basiclib.api.push.dto.PushRes;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;

/**
 * Push service: registers the FCM token with the server and shows received
 * push messages as notifications, waking the screen if it is off.
 */
public class FireMessagingService extends FirebaseMessagingService {
    /**
     * Log tag used by every log call in this class, including the static saveClient.
     */
    private final static String TAG = "FireMessagingService";

    /**
     * Wake-lock tag in "app:tag" form, so the lock can be identified in power diagnostics.
     */
    private final static String WAKE_LOCK_TAG = "MacaoSailings:wake_lock";

    /**
     * Reads the preference at call time and captures it in a final local. A later change to the
     * preference therefore does not affect a request that is already in flight.
     */
    public static void saveClient(final String token) {
        // A default of true means a user who never changed the setting is registered as wanting
        // pushes.
        final boolean isCheck = (boolean) SPUtils.get("push_checkbox", true);


        Log.d(TAG, "注册Token到服务器: " + token);
        PushApi api = PushApi.getInstance();
        // The version code is sent to the server as its decimal string, "192".
        api.saveClient(token, String.valueOf(BuildConfig.VERSION_CODE), isCheck, new ApiCallback<PushRes>() {
            @Override
            public void onSuccess(PushRes pushRes) {
                // Comparing from the literal side means a null action is treated as not confirmed
                // and does not throw.
                if ("true".equals(pushRes.getAction())) {
                    // Writes back the same value that was sent, so the stored preference only ever
                    // reflects a state the server has accepted.
                    SPUtils.put("push_checkbox", isCheck);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Failures are only logged; nothing here retries, so the next attempt comes from
                // the next onNewToken or an outside call to saveClient.
                Log.e(TAG, "Token注册失败: " + errorMsg);
            }

            @Override
            public void onException(Throwable e) {
                Log.e(TAG, "Token注册异常: " + e.getMessage());
            }
        });
    }

    /**
     * Registers a refreshed FCM token with the server
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "获取新Token: " + token);
        // Every token refresh is sent again, because the server-side client record is keyed by the
        // current token.
        saveClient(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "收到FCM消息");
        // Stays null when neither payload yields text, and a null body means no wake-up and no
        // notification.
        String messageBody = null;
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "处理数据消息: " + remoteMessage.getData());
            // The data payload takes precedence. If data is present but has no "content" key, the
            // body stays null and the notification payload is never consulted. An empty string is
            // not null, so it would still be shown.
            messageBody = remoteMessage.getData().get("content");

        } else if (remoteMessage.getNotification() != null) {
            // Otherwise use the notification payload.
            Log.d(TAG, "处理通知消息");
            // Used only for messages that carry no data map at all.
            messageBody = remoteMessage.getNotification().getBody();
        }

        if (messageBody != null) {
            // If the screen is locked, wake up the screen first
            wakeUpScreen();
            // Then handle the push message
            sendNotification(messageBody);
        }
    }

    /**
     * If the screen is locked, wake up the screen to display the notification
     */
    private void wakeUpScreen() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            // Without a PowerManager the screen is left as is, but the notification is still
            // posted by the caller.
            return;
        }

        // isInteractive exists from API 20; older devices fall back to isScreenOn. Both return
        // true when the screen is on.
        boolean isScreenOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
                ? powerManager.isInteractive() : powerManager.isScreenOn(); // 如果为true，则表示屏幕正亮
        if (!isScreenOn) {
            @SuppressLint("InvalidWakeLockTag")
            PowerManager.WakeLock wl = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    WAKE_LOCK_TAG
            );
            // The 3000 ms timeout caps how long the lock could be held. ACQUIRE_CAUSES_WAKEUP
            // turns the screen on at acquire time, and release follows straight after.
            wl.acquire(3000); //点亮屏幕
            wl.release(); //任务结束后释放
            Log.d(TAG, "锁屏状态，已唤醒屏幕");
        }
    }

    /**
     * Display push message using NotificationManager
     */
    private void sendNotification(String messageBody) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The same resource id names both the builder's channel and the channel created below, so
        // the two must stay equal.
        String channelId = getString(R.string.default_notification_channel_id);

        // Create Intent to open Activity when notification is clicked
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra(DetailsActivity.KEY_TITLE, getString(R.string.introduct));
        // The full message text travels as an extra, so DetailsActivity can show more than the
        // collapsed notification line.
        intent.putExtra(DetailsActivity.KEY_FAMOUS, messageBody);
        // Set flags to ensure proper Activity display
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT with the
        // fixed request code 1 replaces the extras of an existing intent, so a tap opens the
        // latest message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    1, //requestCode
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    1, //requestCode
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        // Build notification with compatibility for older Android versions
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(mo.gov.marine.skinlib.R.mipmap.skin_app_icon)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH) // High priority
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // Public visibility
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)); // Notification sound

        // Create notification channel for Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance or sound,
            // so these settings only take effect the first time the channel is created.
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH // High importance
            );
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT); // Set sound
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);
        }

        // Send notification
        int notificationId = 1;
        // The fixed id 1 means each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(notificationId, notificationBuilder.build());
        Log.d(TAG, "已发送通知: " + messageBody);
    }

    /**
     * Variant that opens MainActivity, adds the app name as title and posts under id 0. It uses
     * request code 0 and has no message extras.
     */
    private void sendNotifications(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // On API 31 and above only FLAG_IMMUTABLE is set, so an existing PendingIntent with
        // request code 0 is reused unchanged. Its intent carries no per-message data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0, /* Request code */
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0, /* Request code */
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(mo.gov.marine.skinlib.R.mipmap.skin_app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channel for Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH
            );
            // Shares its channel id with sendNotification, so whichever method creates the channel
            // first fixes its name, importance and sound.
            notificationManager.createNotificationChannel(channel);
        }

        // Id 0 differs from the id 1 used by sendNotification, so one notification from each
        // method can be shown at the same time.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
