/*
 * Posts a fixed policy-details reminder notification, after a short toast, whenever the broadcast
 * it is registered for arrives. On Android O and later the "reminders" channel is created first,
 * because a notification posted to a channel that does not exist is not shown.
 */
package com.ralnovel.activities.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.ralnovel.activities.R;

public class AlarmReciever extends BroadcastReceiver {

    private static final String REMINDER_CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(context, "TRIGGERED", Toast.LENGTH_SHORT).show();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, REMINDER_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_app)
                .setContentTitle("Reminder")
                .setContentText("This reminder set for policy details");

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists leaves it as it is, so this can run on every
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(REMINDER_CHANNEL_ID, "Reminders",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        // With the fixed id 1, each new reminder replaces the previous one instead of stacking.
        nm.notify(1, builder.build());

    }
}
