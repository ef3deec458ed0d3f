/*
 * Handles Firebase Cloud Messaging pushes by turning messages that carry a notification payload
 * into a local notification; data-only messages post nothing. The notification opens
 * SplashActivity with the data entry "picture" as an extra. When that entry holds a URL, the image
 * is downloaded and shown as a big picture. On API 26 and up, a channel is built through
 * NotificationHelper before posting. New tokens are only logged.
 */
package com.dalrinia.lovequotes.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.dalrinia.lovequotes.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import channels.NotificationHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Counts messages handled by this service instance and supplies the number shown on the
     * notification. It starts at 0 for every new instance.
     */
    public int notificationId = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
        // The plain string data entries, without the reserved keys
        Map<String, String> data = remoteMessage.getData();
        Log.d("FROM", remoteMessage.getFrom());
        if (messageNotification != null) {
            Bundle bundle2 = new Bundle();
            // A missing key stores a null "picture" extra.
            bundle2.putString("picture", data.getOrDefault("picture", null));
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtras(bundle2);
            PendingIntent activity;
            if (Build.VERSION.SDK_INT >= 31) {
                // Request code 0 and the same target mean every push reuses one pending intent.
                // UPDATE_CURRENT swaps in the newest extras, so an older notification also opens
                // with the newest picture value. API 31 and up requires an explicit mutability
                // flag.
                activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
            builder.setContentTitle(messageNotification.getTitle());
            builder.setContentText(messageNotification.getBody());
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setContentIntent(activity);
            builder.setContentInfo("Hello");
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_notification));
            builder.setLights(Color.RED, 1000, 300);
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            // The third message handled by one instance shows number 3, while the id passed to
            // notify stays 0.
            int i = notificationId + 1;
            notificationId = i;
            builder.setNumber(i);
            builder.setSmallIcon(R.mipmap.ic_notification);
            try {
                // Null and empty values skip the download. A malformed URL throws
                // MalformedURLException, which is an IOException and is caught below.
                String str = data.getOrDefault("picture", null);
                if (!(str == null || "".equals(str))) {
                    // The image is fetched on the thread that called onMessageReceived, and
                    // posting waits until the download ends.
                    InputStream pictureStream = new URL(str).openConnection().getInputStream();
                    Bitmap decodeStream = BitmapFactory.decodeStream(pictureStream);
                    pictureStream.close();
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    // Data that cannot be decoded leaves the big picture null.
                    bigPictureStyle.bigPicture(decodeStream);
                    bigPictureStyle.setSummaryText(messageNotification.getBody());
                    builder.setStyle(bigPictureStyle);
                }
            } catch (IOException e) {
                // After any IOException the notification is still posted, just without the big
                // picture style.
                e.printStackTrace();
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = NotificationHelper.newMessageChannel();
                NotificationHelper.prepareMessageChannel(channel);
                NotificationHelper.configureMessageChannel(channel);
                NotificationHelper.adjustMessageChannel(channel);
                NotificationHelper.refineMessageChannel(channel);
                NotificationHelper.completeMessageChannel(channel);
                NotificationHelper.applySharedChannelSetting(channel);
                // This is set after the helper calls, so it is the pattern the channel holds when
                // it is created.
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            if (notificationManager != null) {
                // Posting with the fixed id 0 replaces the previous push notification.
                notificationManager.notify(0, builder.build());
            }
        }
    }

    @Override
    public final void onNewToken(String str) {
        Log.d("DMA_FCM_Service", "Refreshed token: " + str);
    }
}
