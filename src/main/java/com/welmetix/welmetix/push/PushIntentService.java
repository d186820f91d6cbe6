/*
 * Turns push data into system notifications: a standard notification with big text, optional big
 * picture, action buttons and media, plus helpers for sticky-notification colors and for closing
 * the sticky notification. Most methods share data through mutable instance fields rather than
 * parameters, so the caller must fill contentText, contentTitle, channelId, the button labels and
 * actions, actionHelper and similar fields before showStandardPush runs. A big-picture push either
 * resolves a bitmap stored in the intent and calls showStandardPush directly, or hands the work to
 * a background download task. Multi-image pushes are fetched in parallel by AsyncImages. Most
 * methods log failures through AppLogger instead of throwing.
 */
package com.welmetix.welmetix.push;

import a2.ErrorLogger;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import androidx.appcompat.widget.x0_2;
import androidx.emoji2.text.p_2;

import ea.NotificationBuilderFactory;

import h1.PushRenderArgs;

import j2.BaseIntentService;
import j2.BigTextStyle;
import j2.NotificationBuilder;
import j2.PushPayload;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.AsyncImages;

import tk.ImageDownloadTask;

import wk.AppLogger;

import zk.PushActionHelper;

/**
 * Instance fields hold one push's data between the builder methods, so rendering a second push
 * overwrites them.
 */
public class PushIntentService extends BaseIntentService {

    /**
     * Must be assigned before any sticky getter runs, because those getters read resources through
     * it.
     */
    public PushIntentService serviceContext;
    public Notification notification;
    public PushActionHelper actionHelper;
    public String campaignId;
    public String messageId;
    public String pendingUrl = null;
    public String subText;
    public NotificationManager notificationManager;
    public String contentText;
    public String contentTitle;
    public Bitmap largeIcon;
    public String largeIconUrl;
    public String channelId;
    public Bitmap bigPictureBitmap;
    public JSONObject payload;
    public String pushType;
    public NotificationBuilder notificationBuilder;
    public String imageUrl;
    public String clickUrl;
    public Bitmap actionBitmap;
    public int pushIconColor;
    /**
     * Serves both as the zero icon for action buttons and as the zero draw offset in tintBitmap.
     */
    public static final int NO_VALUE = 0;
    public String button1Label;
    public String button1Action;
    public String button2Label;
    public String button2Action;
    public int resourceId;
    public long lastPushTime = 0;
    public String notifyKey;
    public Bitmap iconBitmap;
    public NotificationBuilderFactory bigPictureHelper;
    public p_2 emojiHelper;
    public String bigUrl;
    public String notifyTag;
    public String notifyGroup;
    public String notifyChannel;
    public String notifyUrls;
    public int stickyCloseColor;
    public int stickyIconTextColor;
    public int stickyLogoColor;
    public int stickyIconsColor;
    public int stickyIconsTextSize;
    public Bitmap logoBitmap;
    public Bitmap closeBitmap;
    public int retryCount = 0;
    public ArrayList bitmapList;
    public ArrayList actionList;

    /**
     * Downloads the URLs in notifyUrlArray on the shared AsyncTask thread pool, so they run in
     * parallel rather than on the serial default executor. AsyncImages is given this service
     * twice, the render arguments and the URL count. A failure while building or starting the task
     * is logged and not rethrown.
     */
    public final void loadImagesAsync(JSONArray notifyUrlArray, String pushId, String displayId, String groupId, Intent runIntent
            , Bitmap actionBitmaps[], String button1action, String button2action) {
        try {
            AsyncImages myTask = new AsyncImages(this, new PushRenderArgs(this, notifyUrlArray, pushId, actionBitmaps, button1action,
                    button2action, runIntent, displayId, groupId, 7), notifyUrlArray.length(), this, 3);
            myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, notifyUrlArray);


        } catch (Exception e) {
            AppLogger.log(this, 2, "NV-PIS", ErrorLogger.format("Error22 = ", e), 0);
        }
    }



    /**
     * Builds the notification from fields set earlier (channelId, contentText, contentTitle,
     * largeIcon, subText, imageUrl, the button labels and actions, notifyTag, actionHelper) and
     * posts it under pushId. Any failure ends in the outer catch, and nothing is posted when it
     * happens before notify. Examples are a null button label, or a pushId that is not a decimal
     * integer.
     */
    public final void showStandardPush(Context pushContext, Intent runIntent
            , PushPayload payload, String pushId) {
        try {

            AppLogger.log(pushContext, 2, "NV-PIS", "Going for Standard Push", 1);
            int identifier;
            // The cast keeps only the low 32 bits of the millisecond clock, so the value wraps and
            // may be negative; it is only handed to the runnable posted after notify.
            int idTag = (int) System.currentTimeMillis();

            notificationManager = (NotificationManager) pushContext.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationBuilder = NotificationBuilderFactory.createBuilder(pushContext, channelId, "");
            NotificationBuilder normalBuilder = notificationBuilder;
            normalBuilder.setContentText(contentText).setContentTitle(contentTitle).setLargeIcon(largeIcon);
            BigTextStyle normalTextStyle = new BigTextStyle();
            normalTextStyle.bigText(contentText);
            normalBuilder.setStyle(normalTextStyle);
            normalBuilder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);
            // A value of 2 equals Notification.PRIORITY_MAX, which pre-channel Android versions
            // use to rank the notification.
            normalBuilder.priority = 2;
            // Auto-cancel removes the notification when it is tapped. Only-alert-once silences
            // sound and vibration when the same id is posted again.
            normalBuilder.setFlag(android.app.Notification.FLAG_ONLY_ALERT_ONCE, true);

            if (!(subText == null || subText.isEmpty())) {
                notificationBuilder.setSubText(subText);
            }


            Boolean wrongIconResource = false;
            // The small icon's name comes from the string resource nv_monoImageName and must name
            // a drawable in this package. If either lookup yields 0, the sm_push_logo drawable is
            // tried; if that is missing too, the builder keeps its default icon.
            int iconResId = pushContext.getResources().getIdentifier("nv_monoImageName", "string", pushContext.getPackageName());
            if (iconResId != 0) {
                String icon = pushContext.getString(iconResId);
                identifier = pushContext.getResources().getIdentifier(icon, "drawable", pushContext.getPackageName());
                if (identifier != 0) {
                    normalBuilder.baseNotification.icon = identifier;
                } else {
                    wrongIconResource = true;
                }
            } else {
                wrongIconResource = true;
            }

            if (wrongIconResource == true) {
                    int mainIcon = pushContext.getResources().getIdentifier("sm_push_logo", "drawable", pushContext.getPackageName());
                    if (mainIcon != 0) {
                        normalBuilder.baseNotification.icon = mainIcon;
                    }
            }

            int smallIconColorCustom = pushContext.getResources().getIdentifier("push_small_icon_background", "color", pushContext.getPackageName());

            // Falls back to the default color when the custom one is missing or cannot be read
            boolean colorApplied = false;
            if (smallIconColorCustom != 0) {
                try {
                    int colorCustom = pushContext.getResources().getColor(smallIconColorCustom);
                    normalBuilder.color = colorCustom;
                    colorApplied = true;
                } catch (Exception e1) {
                }
            }
            if (!colorApplied) {
                normalBuilder.color = Color.parseColor("#a03844");
            }


            normalBuilder = notificationBuilder;
            NotificationBuilderFactory.applyExtras(pushContext, normalBuilder, runIntent.getExtras());


            notificationBuilder = normalBuilder;

            notificationBuilder
                    .setMedia(NotificationBuilderFactory.resolveMedia(pushContext, imageUrl));

            notification = notificationBuilder.build();
            // The default pending intent becomes the tap action. A button is added only when both
            // its label and action are non-empty, so the label "Open" with an empty action adds no
            // button.
            PendingIntent base = actionHelper.createPendingIntent("default", true);
            notificationBuilder.contentIntent = base;

            if (!button1Label.equals("") && !button1Action.equals("")) {
                PendingIntent button1pendingIntent = actionHelper.createPendingIntent("button1", true);
                notificationBuilder.addAction(NO_VALUE, button1Label, button1pendingIntent);
            }

            if (!button2Label.equals("") && !button2Action.equals("")) {
                PendingIntent button2pendingIntent = actionHelper.createPendingIntent("button2", true);
                notificationBuilder.addAction(NO_VALUE, button2Label, button2pendingIntent);
            }

            // payload here is the PushPayload parameter, which shadows the JSONObject field of the
            // same name; when given, it is applied as the style after the BigTextStyle set
            // earlier.
            if (payload != null) {

                notificationBuilder.setStyle(payload);
            }

            // Rebuilt so that the content intent, the actions and the style added after the first
            // build are included.
            notification = notificationBuilder.build();

            // With a non-empty tag the pair (tag, id) identifies the notification, so a later
            // cancel needs the same tag; a pushId of "42" posts as id 42.
            if (notifyTag != null && !notifyTag.equals("") && !notifyTag.isEmpty()) {
                notificationManager.notify(notifyTag, Integer.parseInt(pushId), notification);
            } else {
                notificationManager.notify(Integer.parseInt(pushId), notification);
            }

            try {
                // Posted to the main looper, so the runnable runs on the UI thread whatever thread
                // called this method. Its own try block keeps a failure here from being reported
                // as a failed post.
                Handler mainHandler = new Handler(pushContext.getMainLooper());

                Runnable myRunnable = new x0_2(
                        this, pushContext, idTag, pushId, 3);
                mainHandler.post(myRunnable);
            } catch (Exception error) {
                AppLogger.log(pushContext, 1, "NV-PIS", "Error10 = " + error, 0);
            }


        } catch (Exception e) {
            AppLogger.log(pushContext, 1, "NV-PIS", ErrorLogger.format("Error11 = ", e), 0);
        }
    }

    /**
     * Uses the message extra as the big-picture summary text. A bitmap reference already stored in
     * the intent is resolved at once and shown synchronously. Otherwise the image at bigUrl is
     * fetched by ImageDownloadTask, which receives the style, intent, pushId, tag and group. This
     * method has no catch, so failures here reach the caller.
     */
    public final void handleBigPicturePush(Context pushContext, Intent runIntent, String pushId
            , String notifyTag, String notifyGroup) {

        String contentText = runIntent.getStringExtra("message");
        String content = runIntent.getStringExtra("summary");

        PushPayload bigPictureStyle = new PushPayload();

        if (contentText != null && !contentText.isEmpty()) {
            bigPictureStyle.setSummaryText(contentText);
        }
        if (runIntent.hasExtra("bigImgBitmap")) {
            String dataStr = runIntent.getStringExtra("bigImgBitmap");
            bigPictureStyle.setBigPicture(emojiHelper.x(dataStr, "CrouselFolder"));
            showStandardPush(pushContext, runIntent, bigPictureStyle, pushId);
        } else {
            String url = runIntent.getStringExtra("bigUrl");
            ImageDownloadTask mTask = new ImageDownloadTask(
                    this, bigPictureStyle, pushContext, runIntent, pushId, notifyTag, notifyGroup, 2);

            // execute uses the serial AsyncTask executor, so this download waits behind other
            // serial tasks, unlike the pooled loadImagesAsync.
            mTask.execute(url);

        }
    }

    /**
     * Draws the bitmap through a SRC_IN color filter, so each drawn pixel keeps its alpha but
     * takes the given color. The tinted bitmap is returned.
     */
    public static Bitmap tintBitmap(Bitmap bmpOriginal, int color) {
        Bitmap bmpTinted = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth() - 1, bmpOriginal.getHeight() - 1);
        Paint bmpPaint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        bmpPaint.setColorFilter(filter);
        Canvas myCanvas = new Canvas(bmpTinted);
        myCanvas.drawBitmap(bmpTinted, NO_VALUE, NO_VALUE, bmpPaint);
        return bmpTinted;

    }



    /**
     * A separate service that removes the sticky notification posted under id 1123 with no tag; a
     * tagged notification with that id is not matched.
     */
    public static class StickyPushCloseReceiver extends Service {
        public StickyPushCloseReceiver receiverContext;

        @Override
        public final int onStartCommand(Intent intent, int flags, final int startId) {
            try {
                receiverContext = this;
                NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                if (manager != null) {
                    manager.cancel(1123);
                }
            } catch (Exception ex) {
                AppLogger.log(receiverContext, 1, "NV_StickyPush", ErrorLogger.format("Error46 = ", ex), 0);
            }
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public final IBinder onBind(Intent intent) {
            return null;
        }
    }


    /**
     * Each sticky getter looks up a named resource in the app package and uses a default when it
     * is absent. The result is cached in its field and returned, and the field keeps its previous
     * value if the lookup throws.
     */
    public final Integer getStickyCloseColor() {

        try {
            // resourceId is shared by all the getters, so it is reset before each lookup.
            resourceId = 0;
            resourceId = serviceContext.getResources().getIdentifier("nvStickyCloseBtnColorFilter", "color", serviceContext.getPackageName());

            if (resourceId != 0) {
                stickyCloseColor = serviceContext.getResources().getColor(resourceId);
            } else {
                stickyCloseColor = Color.parseColor("#0000");
            }
        } catch (Exception ex) {
            AppLogger.log(serviceContext, 1, "NV-PIS", ErrorLogger.format("Error44 = ", ex), 0);
        }
        return stickyCloseColor;
    }

    /**
     * Same pattern as above, with its own resource name and fallback color.
     */
    public final Integer getStickyIconTextColor() {

        try {
            resourceId = 0;
            resourceId = serviceContext.getResources().getIdentifier("nvStickyIconTextColor", "color", serviceContext.getPackageName());

            if (resourceId != 0) {
                stickyIconTextColor = serviceContext.getResources().getColor(resourceId);
            } else {
                stickyIconTextColor = Color.parseColor("#424242");
            }
        } catch (Exception ex) {
            AppLogger.log(serviceContext, 1, "NV-PIS", ErrorLogger.format("Error45 = ", ex), 0);
        }
        return stickyIconTextColor;
    }

    public final Integer getStickyIconsColor() {
        try {
            // This getter does not reset resourceId first; getIdentifier overwrites it either way.
            resourceId = serviceContext.getResources().getIdentifier("nvStickyIconsColorFiler", "color", serviceContext.getPackageName());

            if (resourceId != 0) {
                stickyIconsColor = serviceContext.getResources().getColor(resourceId);
            } else {
                stickyIconsColor = Color.parseColor("#0000");
            }
        } catch (Exception ex) {
            AppLogger.log(serviceContext, 1, "NV-PIS", ErrorLogger.format("Error41 = ", ex), 0);
        }
        return stickyIconsColor;
    }

    public final Integer getStickyLogoColor() {

        try {
            resourceId = 0;
            resourceId = serviceContext.getResources().getIdentifier("nvStickyLogoColorFilter", "color", serviceContext.getPackageName());

            if (resourceId != 0) {
                stickyLogoColor = serviceContext.getResources().getColor(resourceId);
            } else {
                stickyLogoColor = Color.parseColor("#0000");
            }
        } catch (Exception ex) {
            AppLogger.log(serviceContext, 1, "NV-PIS", ErrorLogger.format("Error43 = ", ex), 0);
        }
        return stickyLogoColor;
    }

    /**
     * Reads an integer resource and replaces out-of-range sizes: 12 stays 12, while 4 or 16
     * becomes 10, as does a missing resource.
     */
    public final Integer getStickyIconsTextSize() {
        try {
            resourceId = 0;
            resourceId = serviceContext.getResources().getIdentifier("nvStickyIconsTextSize", "integer", serviceContext.getPackageName());

            if (resourceId != 0) {
                stickyIconsTextSize = serviceContext.getResources().getInteger(resourceId);
                if (stickyIconsTextSize < 6 || stickyIconsTextSize > 14) {
                    stickyIconsTextSize = 10;
                }
            } else {
                stickyIconsTextSize = 10;
            }

        } catch (Exception ex) {
            AppLogger.log(serviceContext, 1, "NV-PIS", ErrorLogger.format("Error42 = ", ex), 0);
        }
        return stickyIconsTextSize;
    }

}
