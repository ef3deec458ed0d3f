/*
 * Drives the two notification paths under Robolectric: the daily alarm that is scheduled once Home
 * is up, and the push-message service. For the alarm, the test fires the next scheduled
 * PendingIntent by hand and idles the main looper so the posting code runs. It then checks the
 * posted Notification's extras and content intent against the quote stored in the "qod"
 * preferences. The push test calls onMessageReceived directly on a service Robolectric set up,
 * then reads what the shadow NotificationManager recorded.
 */
package com.dalrinia.lovequotes.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.dalrinia.lovequotes.AppStart;
import com.dalrinia.lovequotes.Notification.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void theDailyAlarmPostsTheDaysQuoteWhichOpensTheEditor() throws Exception {
        // The alarm peeked below must already be scheduled once Home has launched; if none is
        // scheduled, peekNextScheduledAlarm returns null and the send fails.
        HomeActivity home = (HomeActivity) AppStart.launch();
        AlarmManager alarmManager = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));
        // Firing twice checks that a repeat replaces the notification instead of adding a second
        // one, which is why the count asserted below is 1.
        for (int fired = 0; fired < 2; fired++) {
            shadowOf(alarmManager).peekNextScheduledAlarm().operation.send();
            // Sending the PendingIntent only queues its delivery; idling the main looper runs it,
            // so the notification exists before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Both firings post the day's quote, the one Home shows, under one id on one channel.
        assertEquals(1, notifications.getAllNotifications().size());
        assertEquals(1, notifications.getNotificationChannels().size());
        Notification notification = notifications.getAllNotifications().get(0);
        // The expected text comes from the same "qod" preference the day's quote is kept in, so no
        // quote text is hard-coded here.
        String quote = home.getSharedPreferences("qod", 0).getString("qod", null);
        assertEquals("Quote of the Day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(quote, notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent exposes the Intent inside the content PendingIntent, which is what a tap
        // on the notification would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EditQuoteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(quote, open.getStringExtra("quote"));
        assertTrue(open.getBooleanExtra("isForQod", false));
        assertEquals("-1", open.getStringExtra("bgImgPath"));

        // A later day's quote, with this notification still untapped, is the one it opens.
        home.getSharedPreferences("qod", 0).edit().putString("qod", "Another day, another quote").commit();
        shadowOf(alarmManager).peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Still index 0: the refire updates the existing notification, and its content intent must
        // carry the new quote rather than the one saved at the first posting.
        open = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("Another day, another quote", open.getStringExtra("quote"));
    }

    /**
     * Builds a RemoteMessage from a raw Bundle. With withNotification false, only "from" and
     * "picture" are set, so the message has no title or body. A null picture is stored as a null
     * value.
     */
    static RemoteMessage message(boolean withNotification, String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/quotes");
        if (withNotification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "New quotes");
            bundle.putString("gcm.n.body", "Fresh love quotes are waiting");
        }
        bundle.putString("picture", picture);
        return new RemoteMessage(bundle);
    }

    @Test
    public void aPushMessageIsPostedOnTheDefaultChannelAndOpensTheApp() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        // A message without the title and body keys must post nothing, so the count stays 0.
        service.onMessageReceived(message(false, null));
        assertEquals(0, notifications.getAllNotifications().size());

        // A picture that can't be fetched leaves the notification without one.
        service.onMessageReceived(message(true, "not a url"));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("default", notification.getChannelId());
        assertEquals("New quotes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh love quotes are waiting", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // A tap opens SplashActivity, and the raw picture string is passed through unchanged as an
        // extra.
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("not a url", open.getStringExtra("picture"));
        // The first channel registered is the one the service created, with the same "default" id
        // the notification names.
        assertEquals("default", notifications.getNotificationChannels().get(0).getId());
    }
}
