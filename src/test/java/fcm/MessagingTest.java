/*
 * Runs the messaging service under Robolectric, feeding it RemoteMessages built in the test. Each
 * test then reads the posted notification from the shadow NotificationManager and the intent saved
 * in its content PendingIntent. A fresh service is started before each test. The tests check the
 * title and big text, and whether a tap opens the message's URL or the splash screen.
 */
package fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import i2tech.rangolidesign.SplashscreenActivity;

/**
 * Push messages to the messaging service, and what a tap on their notification opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private static final String URL = "https://play.google.com/store/apps/details?id=i2tech.photomixer.creator";
    private MyFireBaseMessagingService service;

    @Before
    public void startService() {
        // setupService creates the service and runs its onCreate.
        service = Robolectric.setupService(MyFireBaseMessagingService.class);
    }

    private static RemoteMessage data(String type, String appUrl) {
        // The keys type, app_url and message are the data the service reads. The sender address
        // only satisfies the builder.
        return new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("type", type).addData("app_url", appUrl).addData("message", "New designs").build();
    }

    private Notification posted() {
        List<Notification> all = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be present. When a test sends two messages, this passes
        // only if the second replaced the first rather than being added.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private Intent tap() {
        // The shadow returns the Intent wrapped inside the notification's PendingIntent.
        return shadowOf(posted().contentIntent).getSavedIntent();
    }

    private void assertTapOpensSplash() {
        assertEquals(SplashscreenActivity.class.getName(), tap().getComponent().getClassName());
    }

    @Test
    public void anAppDownloadUrlMessageOpensItsUrl() {
        service.onMessageReceived(data("appDownloadUrl", URL));
        assertEquals("Rangoli Design", posted().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New designs", posted().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(Intent.ACTION_VIEW, tap().getAction());
        assertEquals(URL, tap().getDataString());
    }

    @Test
    public void aMessageOfAnotherTypeOrWithoutUrlOpensTheSplashScreen() {
        // A type other than appDownloadUrl falls back to the splash screen even when a URL is
        // given, and so does an empty URL below.
        service.onMessageReceived(data("news", URL));
        assertTapOpensSplash();
        service.onMessageReceived(data("appDownloadUrl", ""));
        assertTapOpensSplash();
    }

    @Test
    public void aNotificationPayloadIsPostedAfterTheDataPayload() {
        Bundle message = new Bundle();
        // The gcm.n. keys give this message a notification payload with body "Diwali is here",
        // alongside the data key message.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Diwali is here");
        message.putString("message", "New designs");
        service.onMessageReceived(new RemoteMessage(message));
        // Both are posted within one second, so the notification payload's replaces the data one's.
        assertEquals("Diwali is here", posted().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // This message has no type or app_url, so the tap opens the splash screen.
        assertTapOpensSplash();
    }
}
