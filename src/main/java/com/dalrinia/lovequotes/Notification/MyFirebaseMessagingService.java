package com.dalrinia.lovequotes.Notification;

import H.D_2;
import H.w_2;

import O5.j;
import O5.t_2;

import Q5.c_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.net.URL;

import channels.NotificationHelper;

import w.b_2;
import w.k_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public int notificationId = 0;

    @Override
    public final void onMessageReceived(t_2 remoteMessage) {
        j notificationData = remoteMessage.c;
        Bundle bundle = remoteMessage.a;
        // The notification payload is built from the bundle only on first access, then cached on
        // the message.
        if (notificationData == null && c_2.D(bundle)) {
            c_2 notificationParams = new c_2(bundle);
            remoteMessage.c = new j(notificationParams);
        }
        j messageNotification = remoteMessage.c;
        k_2 data;
        // Collects the plain string data entries, leaving out the reserved keys
        if (remoteMessage.b == null) {
            b_2 dataArrayMap = new b_2(0);
            for (String str : bundle.keySet()) {
                Object obj = bundle.get(str);
                if (obj instanceof String) {
                    String str2 = (String) obj;
                    if (!str.startsWith("google.") && !str.startsWith("gcm.") && !str.equals("from") && !str.equals("message_type") && !str.equals("collapse_key")) {
                        dataArrayMap.put(str, str2);
                    }
                }
            }
            remoteMessage.b = dataArrayMap;
        }
        data = remoteMessage.b;
        Log.d("FROM", bundle.getString("from"));
        // Data-only messages, which have no notification payload, post nothing here.
        if (messageNotification != null) {
            Bundle bundle2 = new Bundle();
            // The picture URL is passed to SplashActivity as an extra and may be null.
            bundle2.putString("picture", (String) data.getOrDefault("picture", null));
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtras(bundle2);
            PendingIntent activity;
            if (Build.VERSION.SDK_INT >= 31) {
                // Android 12 and up require a mutability flag, so IMMUTABLE is combined with
                // UPDATE_CURRENT.
                activity = PendingIntent.getActivity(this, 0, intent, 0 | 67108864 | 134217728);
            } else {
                activity = PendingIntent.getActivity(this, 0, intent, 134217728);
            }
            D_2 builder = new D_2(this, "default");
            builder.e = D_2.b((String) messageNotification.a);
            builder.f = D_2.b((String) messageNotification.b);
            builder.c(true);
            builder.e(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.g = activity;
            builder.i = D_2.b("Hello");
            builder.d(BitmapFactory.decodeResource(getResources(), 2131689475));
            Notification notification = builder.t;
            // -65536 is opaque red (0xFFFF0000); the LED blinks 1000 ms on and 300 ms off.
            notification.ledARGB = -65536;
            notification.ledOnMS = 1000;
            notification.ledOffMS = 300;
            // Clears bit 0 and sets it again, leaving FLAG_SHOW_LIGHTS on; defaults 2 is
            // DEFAULT_VIBRATE.
            notification.flags = (notification.flags & -2) | 1;
            notification.defaults = 2;
            int i = notificationId + 1;
            notificationId = i;
            builder.j = i;
            builder.t.icon = 2131689475;
            try {
                String str = (String) data.getOrDefault("picture", null);
                if (!(str == null || "".equals(str))) {
                    // The picture downloads synchronously, since FirebaseMessagingService calls
                    // this method off the main thread. A malformed URL is also an IOException, so
                    // any failure still posts the notification, just without the picture.
                    Bitmap decodeStream = BitmapFactory.decodeStream(new URL(str).openConnection().getInputStream());
                    w_2 bigPictureStyle = new w_2();
                    IconCompat iconCompat = null;
                    // Data that cannot be decoded leaves the big-picture icon null.
                    if (decodeStream != null) {
                        iconCompat = new IconCompat(1);
                        iconCompat.b = decodeStream;
                    }
                    bigPictureStyle.d = iconCompat;
                    bigPictureStyle.b = D_2.b((String) messageNotification.b);
                    bigPictureStyle.c = true;
                    builder.f(bigPictureStyle);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            // The channel must exist before notify on API 26 and up; creating an existing channel
            // again does not reset its user settings.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = NotificationHelper.newMessageChannel();
                NotificationHelper.prepareMessageChannel(channel);
                NotificationHelper.configureMessageChannel(channel);
                NotificationHelper.adjustMessageChannel(channel);
                NotificationHelper.refineMessageChannel(channel);
                NotificationHelper.completeMessageChannel(channel);
                NotificationHelper.applySharedChannelSetting(channel);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            if (notificationManager != null) {
                // Id 0 makes each incoming message replace the previous one.
                notificationManager.notify(0, builder.a());
            }
        }
    }

    @Override
    public final void onNewToken(String str) {
        Log.d("DMA_FCM_Service", "Refreshed token: " + str);
    }
}
