/*
 * Posts a system notification for each incoming cloud message and logs refreshed tokens.
 * onMessageReceived clears the two shared fields, fills them from the data payload, and calls
 * sendNotification once for a data payload and once more for a notification payload, so a message
 * carrying both posts two notifications. sendNotification reads those fields to decide whether the
 * notification opens the sent URL or the splash screen, then builds and posts it.
 */
package fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import i2tech.rangolidesign.R;
import i2tech.rangolidesign.SplashscreenActivity;

import java.util.Date;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFireBaseMsgService";
    /**
     * These are set from a data payload and reset for each message, so sendNotification reads
     * only this message's values.
     */
    private String notificationType = "", appUrl = "";

    @Override
    public void onNewToken(String token) {
        // The token is only logged; nothing in this method stores or sends it.
        super.onNewToken(token);

        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "onMessageReceived: ----------------------------");

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        notificationType = "";
        appUrl = "";

        // Check if message contains a data payload.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // get returns null for a missing key; a null type fails the equals check in
            // sendNotification, so the splash screen is opened instead.
            notificationType = remoteMessage.getData().get("type");
            appUrl = remoteMessage.getData().get("app_url");
            String message = remoteMessage.getData().get("message");
            sendNotification(message);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // The fields still hold any values read from a data payload above, so this second
            // notification opens the same target as the first.
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }


    public void sendNotification(String notificationMsg) {
        PendingIntent pendingIntent;
        if ("appDownloadUrl".equals(notificationType) && appUrl != null && appUrl.length() > 0) {
            // Opens the URL sent with the message
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        } else {

            Intent intent = new Intent(this, SplashscreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String tagname = MyFireBaseMessagingService.class.getSimpleName();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // Android O and later need a channel; calling createNotificationChannel again with the
        // same ID does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = "ID";
            CharSequence name = "Name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            notificationManager.createNotificationChannel(mChannel);
            builder = new NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
        } else {
            // Below O the channel ID given to the builder is not used by the platform.
            builder = new NotificationCompat.Builder(getApplicationContext(), tagname);
        }

        // The collapsed notification shows the app name as both title and text; the message itself
        // appears only in the expanded big-text style.
        builder.setSmallIcon(R.drawable.ic_notification)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(getApplicationContext().getString(R.string.app_name))
                .setContentText(getApplicationContext().getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMsg))
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pendingIntent);

        // Seconds since the epoch, reduced modulo Integer.MAX_VALUE to fit an int; for example
        // 1,700,000,000,500 ms gives 1,700,000,000. Two notifications posted within the same
        // second get the same ID, so the later one replaces the earlier.
        int notificationId = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);
        if (notificationManager != null) {
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
