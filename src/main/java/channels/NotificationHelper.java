/*
 * Splits the setup of the two channels into small steps. The quote channel is created, described
 * and set to vibrate; the message channel is created, described, lit red, set to vibrate and
 * badged; newBuilder makes notifications for the quote channel. After a channel is registered with
 * NotificationManager, the system keeps its importance, lights and vibration as first set, so
 * every step must run before registration.
 */
package channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

/**
 * Builds the two notification channels step by step: "quote_of_day" for the daily quote and
 * "default" for push messages. API 26 and up only.
 */
public final class NotificationHelper {
    public static final String QUOTE_CHANNEL_ID = "quote_of_day";
    public static final String MESSAGE_CHANNEL_ID = "default";

    public static NotificationChannel newQuoteChannel() {
        // Default importance makes the daily quote sound, but it does not pop up as a heads-up
        // notification.
        return new NotificationChannel(QUOTE_CHANNEL_ID, "Quote of the Day", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void prepareQuoteChannel(NotificationChannel channel) {
        channel.setDescription("A new quote every day at 10:30");
    }

    public static void completeQuoteChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * Public visibility shows the full notification content on a secure lock screen, and it
     * applies to whichever channel is passed.
     */
    public static void applySharedChannelSetting(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static Notification.Builder newBuilder(Context context) {
        // The builder's channel id must match a registered channel, or on API 26 and up the
        // notification is not shown.
        return new Notification.Builder(context, QUOTE_CHANNEL_ID);
    }

    public static NotificationChannel newMessageChannel() {
        // High importance lets push messages appear as heads-up notifications.
        return new NotificationChannel(MESSAGE_CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void prepareMessageChannel(NotificationChannel channel) {
        channel.setDescription("News and messages");
    }

    public static void configureMessageChannel(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void adjustMessageChannel(NotificationChannel channel) {
        // The colour shows only while lights are enabled, so configureMessageChannel must run as
        // well.
        channel.setLightColor(Color.RED);
    }

    public static void refineMessageChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void completeMessageChannel(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
