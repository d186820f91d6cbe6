/*
 * Rebuilds an interactive five-star rating notification each time the service is started with a
 * rating bundle. onStartCommand parses the bundle into RatingData and reads the chosen star count.
 * bindRatingData copies the parsed values into fields, and buildRatingNotification colors the
 * stars and wires click targets into a RemoteViews layout. postNotification then posts it and
 * stops the service. Each star's click target restarts this same service with its own count and
 * the same bundle, so a tap re-runs the whole path and replaces the notification under the same
 * tag and id.
 */
package com.welmetix.welmetix.push.rate;

import common.ErrorLog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.emoji2.text.p_2;

import com.ralnovel.activities.R;
import com.welmetix.welmetix.internal.NVClickHandler;

import notifications.NotificationHelper;

import imaging.ImageUtils;

import compat.NotificationBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import logs.Logger;

import rating.RatingData;

public class UpdateRatingPN extends Service {

    public NotificationManager notificationManager;

    public NotificationBuilder notificationBuilder;
    public RemoteViews ratingRemoteViews;

    /**
     * Collects the incoming payload and notification id only to attach to error logs.
     */
    public JSONObject payloadJson;
    /**
     * These are filled from RatingData by bindRatingData and read by buildRatingNotification and
     * postNotification, so those two must run after it on the same start.
     */
    public String channelId = "", notificationId, sessionId, notificationTag, notificationType, title, massage, buttonTitle, buttonTarget, buttonUrl, journeyInfo, actionParams, actionExtra, ratingApi, ratingSelectColor, askReview, statsUrl;
    /**
     * Number of stars shown as selected. It is only reassigned when the intent carries countStar,
     * so otherwise it keeps its current value, which is 0 on a fresh instance.
     */
    public int rating;

    public Bitmap iconBitmap, bigImageBitmap;

    /**
     * The service is started, never bound, and returning null refuses binding.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public NotificationHelper notificationHelper;

    /**
     * Runs on every start, including every star tap, and only reaches bindRatingData when the
     * bundle parses into valid RatingData.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logWithContext(this, 2, "NV-URPN", "Update Rating!!", 2);
        // Created fresh on each start so log data from an earlier tap does not carry into this
        // one.
        payloadJson = new JSONObject();

        try {
            String errorMsg = "";
            // Each nested check logs its own error for a missing intent, a missing bundle extra, a
            // null bundle or unparseable data, and none of those paths builds a notification.
            if (intent != null && intent.getExtras() != null) {
                if (intent.hasExtra("bundle")) {
                    Bundle bundle = intent.getExtras().getBundle("bundle");
                    if (bundle != null) {
                        payloadJson.put("Payload", p_2.n(bundle));
                        RatingData ratingData = new RatingData(this, bundle); // Parse Rating Payload
                        if (ratingData.isValid()) {
                            // Each star's PendingIntent supplies countStar 1 to 5, which becomes
                            // the number of highlighted stars.
                            if (intent.hasExtra("countStar")) {
                                rating = intent.getIntExtra("countStar", 0);
                            }
                            try {
                                // A failure reading the channel is logged on its own so the
                                // notification is still built.
                                channelId = intent.getExtras().getString("channel");
                            } catch (Exception ex) {
                                Logger.log(1, "NV-URPN", "Error18 = " + ex, 0);
                            }
                            bindRatingData(ratingData); // Bind Rating View
                        } else {
                            errorMsg = "Error1 => Rating-Data parsing error.";
                            Logger.logWithContext(this, 1, "NV-URPN", errorMsg, 0);
                        }
                    } else {
                        errorMsg = "Error2 => Rating Bundle is NULL.";
                        Logger.logWithContext(this, 1, "NV-URPN", errorMsg, 0);
                    }
                } else {
                    errorMsg = "Error3 => Rating Bundle found NULL.";
                    Logger.logWithContext(this, 1, "NV-URPN", errorMsg, 0);
                }
            } else {
                errorMsg = "Error4 => Rating Intent found NULL.";
                Logger.logWithContext(this, 1, "NV-URPN", errorMsg, 0);
            }
        } catch (Exception e) {
            Logger.logWithContext(this, 1, "NV-URPN", ErrorLog.describe("Error5 = ", e), 0);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Must run before buildRatingNotification, because it creates the builder, the rating_push
     * RemoteViews and the NotificationManager. If creating them throws, the error is logged and
     * copying the RatingData values still proceeds.
     */
    public final void bindRatingData(RatingData ratingData) {
        try {
            notificationHelper = new NotificationHelper();
            notificationBuilder = NotificationHelper.createBuilder(this, channelId, "");
            ratingRemoteViews = new RemoteViews(getPackageName(), R.layout.rating_push);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } catch (Exception e) {
            ErrorLog.log("Error6 = ", e, 1, "NV-URPN", 0);
        }

        try {
            // The id is also recorded in payloadJson so later image-loading errors carry it.
            notificationId = ratingData.nid;
            payloadJson.put("PUSH-NID", notificationId);

            sessionId = ratingData.sid;
            notificationTag = ratingData.tag;
            notificationType = ratingData.type;

            title = ratingData.title;
            massage = ratingData.message;

            buttonTitle = ratingData.buttonTitle;
            buttonTarget = ratingData.buttonTarget;
            buttonUrl = ratingData.buttonUrl;

            journeyInfo = ratingData.journeyInfo;
            actionParams = ratingData.actionParams;
            actionExtra = ratingData.actionExtra;

            ratingApi = ratingData.ratingApi;
            askReview = ratingData.askReview;
            ratingSelectColor = ratingData.selectColor;
            // The payload's icon is the default, and buildRatingNotification replaces it if a
            // stored rate_icon URL is found.
            iconBitmap = ratingData.icon;

            statsUrl = ratingData.statsUrl;

            buildRatingNotification(); // Build Rating Notification
        } catch (Exception e) {
            ErrorLog.log("Error7 = ", e, 1, "NV-URPN", 0);
        }
    }

    public final void buildRatingNotification() {
        // Load stored rating icon & image
        try {
            // The stored record is keyed by "rating_" plus the notification id, so nid 42 reads
            // "rating_42". Only its first JSON object is read, and a missing or empty record
            // leaves the payload images as they are.
            JSONArray jsonArray = p_2.z(1, this, "rating_" + notificationId);
            if (jsonArray != null) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject != null && jsonObject.length() > 0) {
                    if (jsonObject.has("rate_icon")) {
                        String iconUrl = jsonObject.getString("rate_icon");
                        if (iconUrl != null && !iconUrl.isEmpty()) {
                            // Empty or missing URLs are skipped so an existing icon is not
                            // replaced with nothing.
                            iconBitmap = ImageUtils.toBitmap(iconUrl);
                        }
                    }
                    if (jsonObject.has("rate_rich")) {
                        String imageUrl = jsonObject.getString("rate_rich");
                        if (imageUrl != null && !imageUrl.isEmpty()) {
                            bigImageBitmap = ImageUtils.toBitmap(imageUrl);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Image load failures are logged with payloadJson attached, and the notification is
            // still built without those images.
            Logger.logWithData(1, "NV-URPN", ErrorLog.describe("Error8 = ", e), 0, payloadJson);
        }

        // Bind Rating Stars View
        try {
            // The RemoteViews is new on each start, so all five stars are first set to the
            // unselected color and then the first rating of them are recolored. With rating 3,
            // stars 1 to 3 get the select color and stars 4 and 5 stay unselected.
            for (int j = 1; j <= 5; j++) {
                ratingRemoteViews.setTextColor(getResources().getIdentifier("rating_star" + j, "id", getPackageName()), getResources().getColor(R.color.nvRatingUnSelectColor));
            }
            for (int i = 1; i <= rating; i++) {
                // A non-empty ratingSelectColor from the payload overrides the resource color.
                // Color.parseColor throws on an unparseable string, which jumps to the outer catch
                // and skips wiring the submit button below.
                if (ratingSelectColor != null && !ratingSelectColor.isEmpty())
                    ratingRemoteViews.setTextColor(getResources().getIdentifier("rating_star" + i, "id", getPackageName()), Color.parseColor(ratingSelectColor));
                else
                    ratingRemoteViews.setTextColor(getResources().getIdentifier("rating_star" + i, "id", getPackageName()), getResources().getColor(R.color.nvRatingSelectColor));
            }
            try {
                // Submit hands the current rating and the rating and review parameters to
                // NVClickHandler as a service start, marked with clickType "1" and source-push.
                Intent navIntent = new Intent(this, NVClickHandler.class);
                navIntent.putExtra("tag", notificationTag);
                navIntent.putExtra("nid", notificationId);
                navIntent.putExtra("clickType", "1");
                navIntent.putExtra("rating", rating);
                navIntent.putExtra("ratingApi", ratingApi);
                navIntent.putExtra("askReview", askReview);
                navIntent.putExtra("journeyInfo", journeyInfo);
                navIntent.putExtra("stats_url", statsUrl);
                navIntent.putExtra("sourceOfClick", "source-push");
                navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request codes come from the current time truncated to int. Submit uses it
                // unchanged and each star adds its own number, so within one pass the six codes
                // rise strictly while the clock does not step back. Distinct codes matter because
                // PendingIntents that differ only in extras count as the same one.
                PendingIntent buttonPendingIntent = PendingIntent.getService(this, (int) System.currentTimeMillis(), navIntent, PendingIntent.FLAG_IMMUTABLE);
                ratingRemoteViews.setOnClickPendingIntent(R.id.rating_submit, buttonPendingIntent);
            } catch (Exception e) {
                Logger.log(1, "NV-URPN", "Error9 = " + e, 0);
            }
        } catch (Exception e) {
            ErrorLog.log("Error10 = ", e, 1, "NV-URPN", 0);
        }

        // Set Action (Star Button)
        Bundle bundle = new Bundle();
        // Mirrors the fields as string extras so a star tap can hand the same data back to
        // RatingData on the next onStartCommand. The icon bitmap is not carried, and the rating
        // travels separately as countStar.
        bundle.putString("nid", notificationId);
        bundle.putString("title", title);
        bundle.putString("message", massage);
        bundle.putString("btnTitleOne", buttonTitle);
        bundle.putString("btnTargetOne", buttonTarget);
        bundle.putString("btnUrlOne", buttonUrl);
        bundle.putString("actionParamsArray", actionParams);
        bundle.putString("actionExtra", actionExtra);
        bundle.putString("tag", notificationTag);
        bundle.putString("journeyInfo", journeyInfo);
        bundle.putString("soundRes", null);

        bundle.putString("ratingApi", ratingApi);
        bundle.putString("ratingSelectColor", ratingSelectColor);
        bundle.putString("sid", sessionId);
        bundle.putString("askReview", askReview);
        bundle.putString("type", notificationType);
        bundle.putString("stats_url", statsUrl);

        try {
            // Each star builds its own Intent and PendingIntent in a separate try, so one failure
            // still leaves the other stars wired.
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 1);
            intent.putExtra("bundle", bundle);
            PendingIntent pendingIntent1 = PendingIntent.getService(this, (int) System.currentTimeMillis() + 1, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRemoteViews.setOnClickPendingIntent(R.id.rating_star1, pendingIntent1);
        } catch (Exception e) {
            ErrorLog.log("Error13 = ", e, 1, "NV-URPN", 0);
        }

        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 2);
            intent.putExtra("bundle", bundle);
            PendingIntent pendingIntent2 = PendingIntent.getService(this, (int) System.currentTimeMillis() + 2, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRemoteViews.setOnClickPendingIntent(R.id.rating_star2, pendingIntent2);
        } catch (Exception e) {
            ErrorLog.log("Error14 = ", e, 1, "NV-URPN", 0);
        }

        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 3);
            intent.putExtra("bundle", bundle);
            PendingIntent pendingIntent3 = PendingIntent.getService(this, (int) System.currentTimeMillis() + 3, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRemoteViews.setOnClickPendingIntent(R.id.rating_star3, pendingIntent3);
        } catch (Exception e) {
            ErrorLog.log("Error15 = ", e, 1, "NV-URPN", 0);
        }

        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 4);
            intent.putExtra("bundle", bundle);
            PendingIntent pendingIntent4 = PendingIntent.getService(this, (int) System.currentTimeMillis() + 4, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRemoteViews.setOnClickPendingIntent(R.id.rating_star4, pendingIntent4);
        } catch (Exception e) {
            ErrorLog.log("Error16 = ", e, 1, "NV-URPN", 0);
        }

        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 5);
            intent.putExtra("bundle", bundle);
            PendingIntent pendingIntent5 = PendingIntent.getService(this, (int) System.currentTimeMillis() + 5, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRemoteViews.setOnClickPendingIntent(R.id.rating_star5, pendingIntent5);
        } catch (Exception e) {
            ErrorLog.log("Error17 = ", e, 1, "NV-URPN", 0);
        }

        // Set Button Value (Submit Button)
        try {
            ratingRemoteViews.setTextViewText(R.id.rating_title, title);
            ratingRemoteViews.setTextViewText(R.id.rating_message, massage);
            ratingRemoteViews.setImageViewBitmap(R.id.rating_icon, iconBitmap);
            // Falls back to the literal "Submit" when the payload gives no button title.
            ratingRemoteViews.setTextViewText(R.id.rating_submit, buttonTitle != null && !buttonTitle.isEmpty() ? buttonTitle : "Submit");
            // The big image frame is made visible only when a rich image was loaded; otherwise the
            // layout's own visibility stands.
            if (bigImageBitmap != null) {
                ratingRemoteViews.setImageViewBitmap(R.id.rating_bigImg, bigImageBitmap);
                ratingRemoteViews.setViewVisibility(R.id.rating_frame, View.VISIBLE);
                ratingRemoteViews.setViewVisibility(R.id.rating_bigImg, View.VISIBLE);
            }
            // Fill notification builder
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(massage);
            // The custom layout becomes the notification body, while title and text are also set
            // on the builder.
            notificationBuilder.contentView = ratingRemoteViews;

            // 16 equals Android's Notification.FLAG_AUTO_CANCEL value.
            notificationBuilder.setFlag(16, true);

            // No vibration
            long[] vibrate;
            // An empty pattern gives no vibration, so repeated star taps re-post without buzzing.
            vibrate = new long[]{};

            Notification notification = notificationBuilder.notification;
            notification.vibrate = vibrate;
            // 0 is the default level in Android's notification priorities.
            notificationBuilder.priority = 0;
            notificationBuilder.setLargeIcon(iconBitmap);
            notification.icon = 2131231024;
            notificationHelper.getClass();
            notificationBuilder.color = NotificationHelper.getNotificationColor(UpdateRatingPN.this);
            // Posting is the last step and runs only if every builder call above succeeded.
            postNotification();
        } catch (Exception e) {
            ErrorLog.log("Error11 = ", e, 1, "NV-URPN", 0);
        }
    }

    /* Post Rating Notification */
    public final void postNotification() {
        try {
            // notificationId must parse as an int; otherwise the NumberFormatException is caught
            // below, nothing is posted and stopSelf is skipped.
            if (notificationManager != null) {
                // A non-empty tag posts under the tag plus the numeric id, otherwise under the id
                // alone. Reusing the same pair makes each star tap replace the notification rather
                // than add a new one.
                if (notificationTag != null && !notificationTag.isEmpty())
                    notificationManager.notify(notificationTag, Integer.parseInt(notificationId), notificationBuilder.build());
                else
                    notificationManager.notify(Integer.parseInt(notificationId), notificationBuilder.build());
            } else
                Logger.log(1, "NV-URPN", "Found notification manager NULL.", 0);
            // Stops the service after posting, so the next star tap comes back through
            // onStartCommand on a fresh start.
            stopSelf();
        } catch (Exception e) {
            ErrorLog.log("Error12 = ", e, 1, "NV-URPN", 0);
        }
    }
}
