/*
 * Turns data-payload push messages into system notifications and keeps the device's push token
 * registered through the Torvaria client. For each data message it reports receipt via
 * TorvariaAsyncRunner. Only when the "_msg" title is present does it build a notification,
 * optionally with a downloaded picture, whose tap opens SplashActivity with the message and
 * delivery ids, deep link and mobile number as extras. The NotificationManager obtained while
 * posting is kept in a static field, so clearNotifications can cancel all shown notifications;
 * before the first post that call does nothing. On a new token, the token is saved to preferences
 * and then registered under the stored email or "Guest".
 */
package com.ralnovel.activities.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.SplashActivity;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.torvaria.Torvaria;
import com.ralnovel.activities.torvaria.TorvariaAsyncRunner;
import com.ralnovel.activities.torvaria.TorvariaException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Assigned in sendNotification, so it stays null until the first notification in this process.
     */
    private static NotificationManager notificationManager;

    public static void clearNotifications() {
        if (notificationManager != null)
            notificationManager.cancelAll();
    }

    /**
     * Falls back to "Guest" when the stored email is null or empty, so registration always sends a
     * user key.
     */
    private String getUserKey() {
        String userKey = SharedPreferenceUtils.getInstance(this).getUserEmail();
        if (userKey == null || userKey.isEmpty())
            userKey = "Guest";
        return userKey;
    }

    /**
     * Builds and posts one notification whose tap target is a PendingIntent to SplashActivity
     * carrying the message's routing extras and is_notification_flow=true.
     */
    private void sendNotification(String title, String messageBody, String messageId, String deliveryId, Bitmap bitmap, String deepLink, String mNumber) {
        Intent intent = new Intent(this, SplashActivity.class);

        // CLEAR_TOP with SINGLE_TOP brings back an existing SplashActivity in the task, instead of
        // stacking a new copy over it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);

        intent.putExtra("_mId", messageId);
        intent.putExtra("_dId", deliveryId);
        intent.putExtra("message.deepLink", deepLink);
        intent.putExtra("is_notification_flow", true);
        intent.putExtra("message.mobileNumber", mNumber);

        // The time-based request code keeps each notification's PendingIntent separate, since with
        // FLAG_UPDATE_CURRENT a shared code would overwrite the extras of an earlier notification.
        // The cast binds before the mask, which keeps the low 28 bits and gives a non-negative
        // int.
        int requestID = (int) System.currentTimeMillis() & 0xfffffff;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This must match the channel id that createChannel registers, "updates".
        String notificationChannelID = "updates";
        if (title == null || title.isEmpty()) {
            title = getString(R.string.app_name);
        }

        long when = Calendar.getInstance().getTimeInMillis();
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Kept in the static field so clearNotifications can reach it later.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelID)
                .setSmallIcon(R.mipmap.ic_launcher_app)
                .setWhen(when)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setStyle(bitmap != null ?
                        new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(title).setSummaryText(messageBody) :
                        new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // heads-up pop-up while the app is in the foreground, on api > 15
        if (!Utilities.isAppIsInBackground(this) && Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // On Android O and later the builder priority is ignored and the channel's
            // IMPORTANCE_LOW applies instead.
            builder.setPriority(Notification.PRIORITY_HIGH).setFullScreenIntent(pendingIntent, true);
        }
        // The post time, cast to int, is the notification id, so separate messages stack rather
        // than replace each other; a truncated negative value is still a valid id.
        notificationManager.notify((int) when, builder.build());
    }

    /**
     * Registers the "updates" channel with low importance, no launcher badge and full content on
     * the lock screen. Registering it again does not change an existing channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel(NotificationManager notificationManager) {
        // The user-visible name of the channel.
        String name = "Northwind Update";

        String notificationChannelId = "updates";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(notificationChannelId, name, importance);

        // Configure the notification channel.
        mChannel.setShowBadge(false);

        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Downloads and decodes the image on the calling thread. Returns null for a null or empty URL,
     * for data that does not decode to a bitmap, and for any network error, which is logged.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            if (imageUrl == null || imageUrl.isEmpty())
                return null;
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the input stream even if decoding throws.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }

        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
        return null;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.d(TAG, "From: " + remoteMessage.getFrom());

        // Only data payloads produce a notification here.
        if (remoteMessage.getData().size() > 0) {
            Logger.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> messageData = remoteMessage.getData();

            String messageText = messageData.get("message.text");
            String messageTitle = messageData.get("_msg");
            String messageImageUrl = messageData.get("message.ImageUrl");
            String deepLink = messageData.get("message.deepLink");
            String mNumber = messageData.get("message.mobileNumber");
            // Integer.valueOf below needs a numeric string, so a missing "_mId" becomes "0".
            final String messageId = messageData.get("_mId") != null ? messageData.get("_mId") : "0";
            final String deliveryId = messageData.get("_dId");

            // Receipt is reported whether or not a notification is shown; the callbacks only log
            // the outcome.
            new TorvariaAsyncRunner(Torvaria.getInstance(this)).notifyReceive(Integer.valueOf(messageId), deliveryId, new TorvariaAsyncRunner.RequestListener() {
                @Override
                public void onComplete(final String response, final Object state) {
                    Logger.d(TAG, "notifyReceive onComplete. " + "Message ID: " + messageId + ", Delivery ID: " + deliveryId);
                }

                @Override
                public void onIOException(final IOException e, final Object state) {
                    Logger.e(TAG, "notifyReceive onIOException : " + e.getMessage());
                }

                @Override
                public void onTorvariaException(final TorvariaException e, final Object state) {
                    Logger.e(TAG, "notifyReceive onTorvariaException : " + e.getErrorString() + " " + e.getErrorCode());
                }
            });

            if (messageTitle == null || messageTitle.isEmpty()) {
                /**
                 if empty, ignore message
                 */
            } else {
                /**
                 if there is a title for the notification, then display the notification
                 */
                sendNotification(messageTitle, messageText, messageId, deliveryId, getBitmapfromUrl(messageImageUrl), deepLink, mNumber);
            }
        }

        // A notification payload is only logged here; no notification is built from it.
        if (remoteMessage.getNotification() != null) {
            Logger.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }




    /**
     * Called when FCM issues a new or rotated registration token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("=TOKEN=", "token refreshed");

        // The token is stored before registration, so it is kept even if the Torvaria call fails.
        SharedPreferenceUtils.getInstance(this).setFirebaseRegistrationToken(token);

        // register the device with this token at Torvaria
        new TorvariaAsyncRunner(Torvaria.getInstance(this)).registerDevice(token, getUserKey(), null, this, new TorvariaAsyncRunner.RequestListener() {
            @Override
            public void onComplete(String response, Object state) {
                Logger.d(TAG, "registerDevice onComplete");
            }

            @Override
            public void onIOException(IOException e, Object state) {
                Logger.e(TAG, "registerDevice onIOException : " + e.getMessage());
            }

            @Override
            public void onTorvariaException(TorvariaException e, Object state) {
                Logger.e(TAG, "registerDevice onTorvariaException : " + e.getErrorString() + " " + e.getErrorCode());
            }
        });
    }
}
