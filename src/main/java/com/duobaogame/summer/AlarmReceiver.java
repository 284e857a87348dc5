/*
 * Turns a broadcast into a local notification whose title and text come from the intent's extras.
 * A missing extra leaves that field null. On Android 8 and up it first makes sure the notification
 * channel exists, since a builder there must name one.
 */
package com.duobaogame.summer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.weldelor.jp.R;

/** Posts the local notification that the game broadcasts as com.duobaogame.summer.LOCALNOTIFICATION. */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";
    private static final String CHANNEL_ID = "local_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created once, named after the app, and later broadcasts reuse it.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            // Before Android 8 there are no channels, so the builder takes no channel ID.
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_TEXT))
                .setAutoCancel(true);
        // The current time cut to an int is the notification ID, so each broadcast posts a new
        // notification rather than replacing the last one, unless two arrive in the same
        // millisecond.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
