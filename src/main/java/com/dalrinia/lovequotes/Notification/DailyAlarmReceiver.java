/*
 * Broadcast receiver that shows a daily quote notification. Each broadcast checks a per-day flag
 * in the "isDay" preferences. The first broadcast of a day picks a random quote into the "qod"
 * preferences and sets the flag, so later broadcasts that day repeat the same quote. The stored
 * quote then goes into a notification whose tap opens EditQuoteActivity with that quote. On API 26
 * and up it is built with the platform Notification API and NotificationHelper channels, and below
 * that with NotificationCompat.
 */
package com.dalrinia.lovequotes.Notification;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import channels.NotificationHelper;

import notifier.NotificationContext;

public class DailyAlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences isDay = context.getSharedPreferences("isDay", 0);
        isDay.edit();
        ArrayList<String> arrayList = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("qod", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        ArrayList<String> list = new ArrayList<>();
        // The flag key is the day formatted as dd-MMM-yyyy in the default locale, whose month
        // names vary. A change of locale therefore yields a different key and can give a second
        // pick on the same day.
        Locale locale = Locale.getDefault();
        // Picks a new quote of the day unless today is already marked; the array's first entry is skipped
        if (!isDay.getBoolean(new SimpleDateFormat("dd-MMM-yyyy", locale).format(new Date()), false)) {
            String[] quotes = context.getResources().getStringArray(R.array.quote_of_day);
            // subList(1, length) keeps entries 1 to length-1. For a five-entry array the list
            // holds four quotes, and nextInt(4) returns 0 to 3, which are array entries 1 to 4.
            // The array needs at least two entries: with one, the list is empty and nextInt(0)
            // throws IllegalArgumentException.
            List<String> subList = Arrays.asList(quotes).subList(1, quotes.length);
            ArrayList<String> arrayList2 = new ArrayList<>(subList);
            edit.putString("qod", arrayList2.get(new Random().nextInt(arrayList2.size())));
            // commit writes synchronously, and the quote is stored before the day is flagged. If
            // the flag write is never reached, the next broadcast simply picks again.
            edit.commit();
            isDay.edit().putBoolean(new SimpleDateFormat("dd-MMM-yyyy", locale).format(new Date()), true).commit();
        }
        // Falls back to "KeepCalm" only when no quote has ever been stored under "qod".
        String string = sharedPreferences.getString("qod", "KeepCalm");
        if (Build.VERSION.SDK_INT >= 26) {
            // The extras pass the quote, mark it as coming from the quote of the day, and set a
            // background image path of "-1".
            Intent putExtras = new Intent(context, EditQuoteActivity.class).putExtra("quote", string).putExtra("isForQod", true).putExtra("bgImgPath", "-1");
            Bundle bundle = new Bundle();
            putExtras.putExtras(bundle);
            putExtras.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both branches pass ONE_SHOT plus IMMUTABLE, so the intent fires once and its extras
            // cannot be altered. UPDATE_CURRENT puts today's quote into the pending intent that an
            // earlier, untapped notification left.
            PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(context, 0, putExtras, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, putExtras, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationContext notificationContext = new NotificationContext(context);
            if (Build.VERSION.SDK_INT >= 26) {
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel channel = NotificationHelper.newQuoteChannel();
                    NotificationHelper.prepareQuoteChannel(channel);
                    NotificationHelper.applySharedChannelSetting(channel);
                    NotificationHelper.completeQuoteChannel(channel);
                    // The manager field on NotificationContext is fetched only when still null and
                    // then reused, both here and before notify below.
                    if (notificationContext.manager == null) {
                        notificationContext.manager = (NotificationManager) notificationContext.getSystemService("notification");
                    }
                    // The channel goes through the NotificationHelper calls in this order before
                    // it is registered with the manager.
                    notificationContext.manager.createNotificationChannel(channel);
                }
            }
            Notification.Builder smallIcon = NotificationHelper.newBuilder(notificationContext.getApplicationContext()).setContentIntent(activity).setContentTitle("Quote of the Day").setContentText(string).setSmallIcon(R.mipmap.ic_notification);
            smallIcon.setSound(defaultUri);
            smallIcon.setAutoCancel(true);
            // An InboxStyle with a single line shows the quote when the notification is expanded.
            Notification.Style style = new Notification.InboxStyle().addLine(string);
            smallIcon.setStyle(style);
            if (notificationContext.manager == null) {
                notificationContext.manager = (NotificationManager) notificationContext.getSystemService("notification");
            }
            // Id 0 replaces any earlier quote notification posted on this path that is still
            // showing. The pre-26 path posts with id 5 instead.
            notificationContext.manager.notify(0, smallIcon.build());
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        Intent putExtras = new Intent(context, EditQuoteActivity.class).putExtra("quote", string).putExtra("isForQod", true).putExtra("bgImgPath", "-1");
        putExtras.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without FLAG_ONE_SHOT, this pending intent stays usable after the first tap.
        PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(context, 0, putExtras, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.getActivity(context, 0, putExtras, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        long currentTimeMillis = System.currentTimeMillis();
        // A null channel id is accepted because channels only exist from API 26, and this branch
        // runs below that.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("Quote of the Day");
        builder.setContentText(string);
        builder.setSound(defaultUri);
        builder.setAutoCancel(true);
        builder.setWhen(currentTimeMillis);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(string);
        builder.setStyle(bigTextStyle);
        builder.setContentIntent(activity);
        // The first value is the delay before vibrating, then vibration and pause alternate, 1000
        // ms each.
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationManager.notify(5, builder.build());
    }
}
