/*
 * Builds and posts one frame of an image carousel notification each time this service is started,
 * then stops the service. onStartCommand copies the start intent's extras into the public fields,
 * reads the frame list from a per-notification file named after the nid, and loads the current
 * frame's picture. showCarouselNotification then fills a custom RemoteViews layout from those
 * fields, attaches click intents to NVClickHandler, and posts the notification under the nid and
 * optional tag. Previous and next controls start this same service again with a neighbouring index
 * and the carried fields, so paging is a chain of service starts that each replace the posted
 * notification.
 */
package com.welmetix.welmetix.push.crousel;

import icons.AppIconLoader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.emoji2.text.p_2;

import com.ralnovel.activities.R;
import com.welmetix.welmetix.internal.NVClickHandler;

import factories.NotificationBuilderFactory;

import builders.NotificationBuilder;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;

import logging.AppLogger;

/**
 * Started-only service whose state lives in public fields: onStartCommand must fill them before
 * showCarouselNotification reads them, which is the order onStartCommand itself follows.
 */
public class UpdateCrouselPN extends Service {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * 9999 is the no-neighbour sentinel for previousId and nextId; they change only when a frame
	 * exists on that side, and every visibility and addAction check compares against it. currentId
	 * is the carousel index to show, read from the nextId extra.
	 */
	public int nextId = 9999, previousId = 9999, currentId, notificationId;
	public String title, message, summary, icon, type, notificationNid, notificationTag;
	/**
	 * carouselKey and carouselValue hold the current frame's k and v entries and become the frame
	 * click's target and url.
	 */
	public String carouselKey, carouselValue, actionParamsArray, target, url, actionExtra;
	public String btnTitleOne, btnUrlOne, btnTargetOne, btnTitleTwo, btnUrlTwo, btnTargetTwo, journeyInfo, statsUrl;
	public String showHeader;
	public UpdateCrouselPN context;
	/**
	 * smallIconBitmap is the app icon loaded in onStartCommand; it fills the small icon view and
	 * is the large-icon fallback. frameImage is the picture of the current frame.
	 */
	public Bitmap smallIconBitmap, frameImage;
	public Intent clickIntent = null;

	public p_2 imageLoader;
	/**
	 * carouselArray is the frame list read from the per-nid file; savedIconArray is parsed from
	 * the crouselSavedIconArray extra and serialised back into both paging intents.
	 */
	public JSONArray carouselArray, savedIconArray;
	public RemoteViews remoteViews;
	public NotificationManager notificationManager;
	public NotificationBuilder notificationBuilder;
	public Notification notification;
	/**
	 * Service intents that restart this class on the neighbouring frame; used by the arrows, the
	 * type 3 buttons and the system action row.
	 */
	public PendingIntent nextPendingIntent, previousPendingIntent;

	public UpdateCrouselPN() {
	}

	// this method is used to show the GalleryFrame
	public final void showCarouselNotification(Intent mIntent) {

		notificationBuilder.setContentTitle(title);
		notificationBuilder.setContentText(message);
		// 16 is the value of Notification.FLAG_AUTO_CANCEL.
		notificationBuilder.setFlag(16, true);
		notificationBuilder.setVibrate(new long[] {});
		notificationBuilder.setCustomContentView(remoteViews);
		notificationBuilder.applyDefaults();

		// Type 3 pages with the two action buttons instead of the arrow views, so the arrows are
		// hidden here and again when clicks are wired below.
		if (type.equals("3")) {
			remoteViews.setViewVisibility(R.id.nv_carouselNext, View.GONE);
			remoteViews.setViewVisibility(R.id.nv_carouselPrevious, View.GONE);
		}
		remoteViews.setImageViewBitmap(R.id.nv_carouselFrameImages, frameImage);

		if (summary != null && !summary.isEmpty()) {
			notificationBuilder.setSubText(summary);
			// The layout shows the summary after a bullet and a space, so "Sale" is rendered as "•
			// Sale".
			remoteViews.setTextViewText(R.id.nv_carouselSummary, "\u2022" + " " + summary);
		}

		// From API 31 the header is forced off whatever the showHeader extra said, and this forced
		// "no" is also what the paging intents carry forward.
		if (Build.VERSION.SDK_INT >= 31) {
			showHeader = "no";
		}
		// A non-empty showHeader other than "yes" hides the header. When it is null or empty, the
		// integer resource nvShowHeaderCustomNotif decides: 0 hides it, any other value or a
		// missing resource (identifier 0) keeps it.
		if (showHeader != null && !showHeader.isEmpty()) {
			if (!showHeader.equals("yes")) {
				remoteViews.setViewVisibility(R.id.headerLayout, View.GONE);
			}
		} else {
			int headerID = context.getResources().getIdentifier("nvShowHeaderCustomNotif", "integer", context.getPackageName());
			if (headerID != 0) {
				int headerInt = context.getResources().getInteger(headerID);
				if (headerInt != 1) {
					if (headerInt == 0) {
						remoteViews.setViewVisibility(R.id.headerLayout, View.GONE);
					}
				}

			}
		}

		// The app name comes from the application label resource, else from an app_name string
		// resource, else the view is blanked.
		int appNameID = getApplicationInfo().labelRes;
		if (appNameID != 0) {
			String appNameString = getResources().getString(appNameID);
			remoteViews.setTextViewText(R.id.nv_carouselAppName, appNameString);
		} else {
			int appNameID2 = getResources().getIdentifier("app_name", "string", getPackageName());
			if (appNameID2 != 0) {
				String appNameString = getResources().getString(appNameID2);
				if (!appNameString.isEmpty() && !appNameString.equals(null)) {
					remoteViews.setTextViewText(R.id.nv_carouselAppName, appNameString);
				} else {
					remoteViews.setTextViewText(R.id.nv_carouselAppName, "");
				}
			} else {
				remoteViews.setTextViewText(R.id.nv_carouselAppName, "");
			}
		}
		// Builds a 12-hour clock string from the device time: 13:07 gives hour 1 and "1:07 PM",
		// 12:30 gives 0, which becomes 12, and "12:30 PM".
		Calendar calender = Calendar.getInstance();
		String ampm = "AM";
		int hour = calender.get(Calendar.HOUR_OF_DAY);
		if (hour >= 12) {
			ampm = "PM";
			hour -= 12;
			if (hour == 0) {
				hour = 12;
			}
		}

		int minute = calender.get(Calendar.MINUTE);
		String currentTime = null;
		// Minutes below 10 get a leading zero so 9:05 is not shown as 9:5.
		if (minute < 10) {
			currentTime = hour + ":0" + minute + " " + ampm;
		} else {
			currentTime = hour + ":" + minute + " " + ampm;
		}
		remoteViews.setTextViewText(R.id.nv_carouselTime, currentTime);
		Boolean useDefault = false;
		int monoIconID;
		// Small icon order: a drawable named by the monoIcon extra, else a drawable named by the
		// nv_monoImageName string resource, else the sm_push_logo drawable; if none resolve, no
		// small icon is set here.
		if (mIntent.hasExtra("monoIcon")) {
			Bundle extras = mIntent.getExtras();
			String monoImageName = extras.getString("monoIcon");
			if (monoImageName.isEmpty() || monoImageName.equals(null) || monoImageName.equals("")) {
				useDefault = true;
			} else {
				monoIconID = getResources().getIdentifier(monoImageName, "drawable", getPackageName());
				if (monoIconID == 0) {
					useDefault = true;
				} else {
					notificationBuilder.setSmallIcon(monoIconID);
				}
			}
		} else {
			int monoIconNameID = getResources().getIdentifier("nv_monoImageName", "string", getPackageName());
			if (monoIconNameID == 0) {
				useDefault = true;
			} else {
				String nevID_imageName = getString(monoIconNameID);
				monoIconID = getResources().getIdentifier(nevID_imageName, "drawable", getPackageName());
				if (monoIconID == 0) {
					useDefault = true;
				} else {
					notificationBuilder.setSmallIcon(monoIconID);
				}
			}
		}

		if (useDefault == true) {
			monoIconID = getResources().getIdentifier("sm_push_logo", "drawable", getPackageName());
			if (monoIconID != 0) {
				notificationBuilder.setSmallIcon(monoIconID);
			}
		}

		// Small icon tint comes from the push_small_icon_background color resource; a missing
		// resource or a failing lookup falls back to the fixed color.
		int mColorID = getResources().getIdentifier("push_small_icon_background", "color", getPackageName());
		if (mColorID != 0) {
			try {
				int smallIconColor = getResources().getColor(mColorID);
				notificationBuilder.setColor(smallIconColor);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", " Push MonoIcon Color is not defined!!", DEFAULT_VALUE);
				notificationBuilder.setColor(Color.parseColor("#a03844"));
			}
		} else {
			notificationBuilder.setColor(Color.parseColor("#a03844"));
		}

		remoteViews.setImageViewBitmap(R.id.nv_carouseSmallIcon, smallIconBitmap);

		// Intent for a tap on the notification body; clickType and callToAction "0" set it apart
		// from the buttons' "1" and "2". Each extra sits in its own try so one failure is logged
		// and the remaining extras are still attempted.
		try {
			clickIntent = new Intent(context, NVClickHandler.class);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error30 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("activityToLaunch", url);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error31 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("actionParamsArray", actionParamsArray);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error32 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("clickType", "0");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error33 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("type", type);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error34 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("target", target);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error35 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("callToAction", "0");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error36 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("actionExtra", actionExtra);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error37 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("url", url);
			clickIntent.putExtra("stats_url", statsUrl);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error38 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("journeyInfo", journeyInfo);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error39 = " + e, DEFAULT_VALUE);
		}
		try {
			if (notificationNid != null) {
				clickIntent.putExtra("nid", notificationNid);
			}
			if (notificationTag != null) {
				clickIntent.putExtra("tag", notificationTag);
			}
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error40 = " + e, DEFAULT_VALUE);
		}

		try {
			clickIntent.putExtra("sourceOfClick", "source-push");
			clickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// PendingIntent.getActivity returns an existing PendingIntent when the request code
			// and intent match, keeping its old extras; the time-based request code avoids that so
			// the current extras are delivered.
			PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_IMMUTABLE);
			notificationBuilder.setContentIntent(contentIntent);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error41 = " + e, DEFAULT_VALUE);
		}

		// -------------- If we click the Frame Image: -----------------------------
		try {
			// Intent for a tap on the frame image: it carries the frame's own v as url and
			// activityToLaunch, k as target, and the frame index.
			Intent frameClickIntent;
			try {
				frameClickIntent = new Intent(context, NVClickHandler.class);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error42 = " + e, DEFAULT_VALUE);
				frameClickIntent = null;
			}

			try {
				frameClickIntent.putExtra("type", type);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error45 = " + e, DEFAULT_VALUE);
			}

			try {
				frameClickIntent.putExtra("activityToLaunch", carouselValue);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error43 = " + e, DEFAULT_VALUE);
			}

			try {
				frameClickIntent.putExtra("actionParamsArray", actionParamsArray);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error44 = " + e, DEFAULT_VALUE);
			}

			try {
				// The index is sent as text, so a tap on the third frame sends "2" for both
				// actionType and callToAction.
				frameClickIntent.putExtra("actionType", String.valueOf(currentId));
				frameClickIntent.putExtra("callToAction", String.valueOf(currentId));
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error46 = " + e, DEFAULT_VALUE);
			}

			try {
				frameClickIntent.putExtra("target", carouselKey);
				frameClickIntent.putExtra("stats_url", statsUrl);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error47 = " + e, DEFAULT_VALUE);
			}

			try {
				frameClickIntent.putExtra("journeyInfo", journeyInfo);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error48 = " + e, DEFAULT_VALUE);
			}

			try {
				frameClickIntent.putExtra("actionExtra", actionExtra);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error49 = " + e, DEFAULT_VALUE);
			}

			try {

				if (notificationNid != null) {
					frameClickIntent.putExtra("nid", notificationNid);
				}
				if (notificationTag != null) {
					frameClickIntent.putExtra("tag", notificationTag);
				}
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error50 = " + e, DEFAULT_VALUE);
			}

			try {
				frameClickIntent.putExtra("url", carouselValue);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error38 = " + e, DEFAULT_VALUE);
			}
			try {
				frameClickIntent.putExtra("sourceOfClick", "source-push");
				frameClickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Offset by one from the body click's request code so the two activity
				// PendingIntents stay separate.
				PendingIntent contentIntent1 = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + 1, frameClickIntent, PendingIntent.FLAG_IMMUTABLE);
				remoteViews.setOnClickPendingIntent(R.id.nv_carouselFrameImages, contentIntent1);
			} catch (Exception e) {
				AppLogger.log(context, 1, "NV-UCS", "Error51 = " + e, DEFAULT_VALUE);
			}

		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error51 = " + e, DEFAULT_VALUE);
		}
		try {

			// Neighbours are bounded by the array: with three frames, index 0 leaves previousId at
			// 9999 and sets nextId to 1, while index 2 sets previousId to 1 and leaves nextId at
			// 9999. A null carouselArray throws here and is logged, leaving both at their current
			// values.
			if ((currentId - 1) >= 0) {
				previousId = currentId - 1;
			}

			if (currentId < carouselArray.length() - 1) {
				nextId = currentId + 1;
			}

			if (previousId == 9999) {
				remoteViews.setViewVisibility(R.id.nv_carouselPrevious, View.GONE); // if Previous Id is the first Image, don't show "Previous"
			} else {
				remoteViews.setViewVisibility(R.id.nv_carouselPrevious, View.VISIBLE);
			}

			if (nextId == 9999) {
				remoteViews.setViewVisibility(R.id.nv_carouselNext, View.GONE); // If nextId is the last Image, don't show "Next"
			} else {
				remoteViews.setViewVisibility(R.id.nv_carouselNext, View.VISIBLE);
			}
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error43 = " + e, DEFAULT_VALUE);
		}

		AppLogger.log(context, 1, "NV-UCS", "prevID2 = " + previousId + " currID2 = " + currentId + " nextID2 = " + nextId, 2);

		Intent previousFrameIntent = null;
		Intent nextFrameIntent = null;
		try {
			// Previous restarts this service with previousId in the nextId extra, because
			// onStartCommand reads the index to show from nextId. It forwards the text, button,
			// target, tracking and header fields so the rebuilt notification matches this one.
			previousFrameIntent = new Intent(this, UpdateCrouselPN.class);
			previousFrameIntent.putExtra("nextId", previousId);
			previousFrameIntent.putExtra("notiID", notificationId);
			previousFrameIntent.putExtra("nid", notificationNid);
			previousFrameIntent.putExtra("tag", notificationTag);
			previousFrameIntent.putExtra("title", title);
			previousFrameIntent.putExtra("message", message);
			previousFrameIntent.putExtra("summary", summary);
			previousFrameIntent.putExtra("type", type);
			previousFrameIntent.putExtra("icon", icon);
			if (savedIconArray != null) {
				previousFrameIntent.putExtra("crouselSavedIconArray", savedIconArray.toString());
			}
			previousFrameIntent.putExtra("btnTitleOne", btnTitleOne);
			previousFrameIntent.putExtra("btnUrlOne", btnUrlOne);
			previousFrameIntent.putExtra("btnTitleTwo", btnTitleTwo);
			previousFrameIntent.putExtra("btnUrlTwo", btnUrlTwo);
			previousFrameIntent.putExtra("actionExtra", actionExtra);
			previousFrameIntent.putExtra("btnTargetOne", btnTargetOne);
			previousFrameIntent.putExtra("btnTargetTwo", btnTargetTwo);
			previousFrameIntent.putExtra("target", target);
			previousFrameIntent.putExtra("url", url);
			previousFrameIntent.putExtra("stats_url", statsUrl);
			previousFrameIntent.putExtra("showHeader", showHeader);

			if (actionParamsArray != null) {
				previousFrameIntent.putExtra("actionParamsArray", actionParamsArray);
			}
			if (journeyInfo != null) {
				previousFrameIntent.putExtra("journeyInfo", journeyInfo);
			}

			// Mirror of the previous intent, pointing one frame forward.
			nextFrameIntent = new Intent(this, UpdateCrouselPN.class);
			nextFrameIntent.putExtra("nextId", nextId);
			nextFrameIntent.putExtra("notiID", notificationId);
			nextFrameIntent.putExtra("nid", notificationNid);
			nextFrameIntent.putExtra("tag", notificationTag);
			nextFrameIntent.putExtra("title", title);
			nextFrameIntent.putExtra("message", message);
			nextFrameIntent.putExtra("summary", summary);
			nextFrameIntent.putExtra("type", type);
			nextFrameIntent.putExtra("icon", icon);
			nextFrameIntent.putExtra("target", target);
			nextFrameIntent.putExtra("url", url);
			if (savedIconArray != null) {
				nextFrameIntent.putExtra("crouselSavedIconArray", savedIconArray.toString());
			}
			nextFrameIntent.putExtra("btnTitleOne", btnTitleOne);
			nextFrameIntent.putExtra("btnUrlOne", btnUrlOne);
			nextFrameIntent.putExtra("btnTitleTwo", btnTitleTwo);
			nextFrameIntent.putExtra("btnUrlTwo", btnUrlTwo);
			nextFrameIntent.putExtra("actionExtra", actionExtra);
			nextFrameIntent.putExtra("btnTargetOne", btnTargetOne);
			nextFrameIntent.putExtra("btnTargetTwo", btnTargetTwo);
			nextFrameIntent.putExtra("stats_url", statsUrl);
			nextFrameIntent.putExtra("showHeader", showHeader);

			if (actionParamsArray != null) {
				nextFrameIntent.putExtra("actionParamsArray", actionParamsArray);
			}
			if (journeyInfo != null) {
				nextFrameIntent.putExtra("journeyInfo", journeyInfo);
			}
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "ClassNotFoundException = " + e, DEFAULT_VALUE);
		}

		// the -1 and +1 offsets give the two service intents different request codes
		previousPendingIntent = PendingIntent.getService(this, (int) System.currentTimeMillis() - 1,
				previousFrameIntent, PendingIntent.FLAG_IMMUTABLE);

		// The system action row gets previous and next actions, when that neighbour exists, that
		// point at the frame-switching service intents.
		if (previousId != 9999) {
			notificationBuilder.addAction(R.drawable.small, btnTitleOne, previousPendingIntent);
		}

		nextPendingIntent = PendingIntent.getService(this, (int) System.currentTimeMillis() + 1,
				nextFrameIntent, PendingIntent.FLAG_IMMUTABLE);
		if (nextId != 9999) {
			notificationBuilder.addAction(R.drawable.small, btnTitleTwo, nextPendingIntent);
		}

		// Type 6 pages with the arrow views; type 3 hides them and pages with the two action
		// buttons, each wired only when that neighbour exists.
		if (type.equals("6")) {
			remoteViews.setOnClickPendingIntent(R.id.nv_carouselPrevious, previousPendingIntent);
			remoteViews.setOnClickPendingIntent(R.id.nv_carouselNext, nextPendingIntent);
		} else if (type.equals("3")) {
			remoteViews.setViewVisibility(R.id.nv_carouselPrevious, View.GONE);
			remoteViews.setViewVisibility(R.id.nv_carouselNext, View.GONE);
			if (previousId != 9999) {
				remoteViews.setOnClickPendingIntent(R.id.nv_carouselActionBtn1, previousPendingIntent);
			}
			if (nextId != 9999) {
				remoteViews.setOnClickPendingIntent(R.id.nv_carouselActionBtn2, nextPendingIntent);
			}
		}

		// Button labels default to Previous and Next unless the button titles are non-empty.
		String actionBtn1 = "Previous";
		if (btnTitleOne != null && !btnTitleOne.isEmpty()) {
			actionBtn1 = btnTitleOne;
		}

		String actionBtn2 = "Next";
		if (btnTitleTwo != null && !btnTitleTwo.isEmpty()) {
			actionBtn2 = btnTitleTwo;
		}

		remoteViews.setTextViewText(R.id.nv_carouselActionBtn1, actionBtn1);
		remoteViews.setTextViewText(R.id.nv_carouselActionBtn2, actionBtn2);

		// useDefault is reused as the large-icon flag: it stays true unless the saved icon loads
		// below.
		useDefault = true;
		if (type.equals("6")) {
			// In type 6 a button is shown only when both its title and url are non-empty; its
			// click opens NVClickHandler with clickType "1" instead of paging, and a button
			// lacking either is hidden.
			if (btnTitleOne != null && btnUrlOne != null && !btnTitleOne.isEmpty() && !btnUrlOne.isEmpty()) {
				try {
					Intent clickIntentBtn1 = new Intent(this, NVClickHandler.class);
					clickIntentBtn1.putExtra("activityToLaunch", btnUrlOne);
					clickIntentBtn1.putExtra("actionParamsArray", actionParamsArray);
					clickIntentBtn1.putExtra("clickType", "1");
					clickIntentBtn1.putExtra("type", type);
					clickIntentBtn1.putExtra("target", btnTargetOne);
					clickIntentBtn1.putExtra("url", btnUrlOne);
					clickIntentBtn1.putExtra("notiID", notificationId);
					clickIntentBtn1.putExtra("callToAction", "1");
					clickIntentBtn1.putExtra("actionExtra", actionExtra);
					clickIntentBtn1.putExtra("tag", notificationTag);
					clickIntentBtn1.putExtra("nid", notificationNid);
					clickIntentBtn1.putExtra("journeyInfo", journeyInfo);
					clickIntentBtn1.putExtra("stats_url", statsUrl);
					clickIntentBtn1.putExtra("showHeader", showHeader);
					clickIntentBtn1.putExtra("sourceOfClick", "source-push");
					clickIntentBtn1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// Request codes +2 and +3 keep the two button PendingIntents apart from the
					// body and frame ones.
					PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + 2, clickIntentBtn1, PendingIntent.FLAG_IMMUTABLE);
					if (previousId != 9999) {
						notificationBuilder.addAction(0, btnTitleOne, previousPendingIntent);
					}
					remoteViews.setOnClickPendingIntent(R.id.nv_carouselActionBtn1, contentIntent);
				} catch (Exception e) {
					AppLogger.log(context, 1, "NV-UCS", "Error56 = " + e, DEFAULT_VALUE);
				}
			} else {
				remoteViews.setViewVisibility(R.id.nv_carouselActionBtn1, View.GONE);
			}

			// Same rules as button one, with clickType and callToAction "2" and the second target
			// and url.
			if (btnTitleTwo != null && btnUrlTwo != null && !btnTitleTwo.isEmpty() && !btnUrlTwo.isEmpty()) {
				try {
					Intent clickIntentBtn2 = new Intent(this, NVClickHandler.class);
					clickIntentBtn2.putExtra("activityToLaunch", btnUrlTwo);
					clickIntentBtn2.putExtra("actionParamsArray", actionParamsArray);
					clickIntentBtn2.putExtra("clickType", "2");
					clickIntentBtn2.putExtra("type", type);
					// Long.parseLong throws on a non-numeric btnUrlTwo. TIME is then left out and
					// button 2 still gets its click intent.
					try {
						clickIntentBtn2.putExtra("TIME", Long.parseLong(btnUrlTwo));
					} catch (NumberFormatException e) {
						AppLogger.log(context, 1, "NV-UCS", "Error57 = " + e, DEFAULT_VALUE);
					}
					clickIntentBtn2.putExtra("notiID", notificationId);
					clickIntentBtn2.putExtra("target", btnTargetTwo);
					clickIntentBtn2.putExtra("url", btnUrlTwo);
					clickIntentBtn2.putExtra("callToAction", "2");
					clickIntentBtn2.putExtra("actionExtra", actionExtra);
					clickIntentBtn2.putExtra("journeyInfo", journeyInfo);
					clickIntentBtn2.putExtra("stats_url", statsUrl);
					clickIntentBtn2.putExtra("showHeader", showHeader);
					clickIntentBtn2.putExtra("sourceOfClick", "source-push");
					if (notificationTag != null) {
						clickIntentBtn2.putExtra("tag", notificationTag);
					}
					if (notificationNid != null) {
						clickIntentBtn2.putExtra("nid", notificationNid);
					}
					clickIntentBtn2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					PendingIntent contentIntentBtn1 = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + 3, clickIntentBtn2, PendingIntent.FLAG_IMMUTABLE);
					if (nextId != 9999) {
						notificationBuilder.addAction(0, btnTitleTwo, nextPendingIntent);
					}
					remoteViews.setOnClickPendingIntent(R.id.nv_carouselActionBtn2, contentIntentBtn1);
				} catch (Exception e) {
					AppLogger.log(context, 1, "NV-UCS", "Error49 = " + e, DEFAULT_VALUE);
				}
			} else {
				useDefault = true;
				remoteViews.setViewVisibility(R.id.nv_carouselActionBtn2, View.GONE);
			}
		}

		// The large icon is loaded from the first saved icon entry's icon name in
		// CrouselIconFolder; a missing array, key or bitmap leaves useDefault true.
		try {
			if (savedIconArray != null) {
				String iconName = savedIconArray.getJSONObject(0).getString("icon");
				if (iconName != null && !iconName.isEmpty()) {
					Bitmap mBitmap = imageLoader.x(iconName, "CrouselIconFolder");
					if (mBitmap != null) {
						notificationBuilder.setLargeIcon(mBitmap);
						useDefault = false;
					}
				}
			}
		} catch (Exception e) {
			// falls back to the app icon below
		}

		// Falls back to the app icon as the large icon.
		if (useDefault == true) {
			notificationBuilder.setLargeIcon(smallIconBitmap);
		}
		notification = notificationBuilder.build();
		// A non-empty tag posts under tag and id, otherwise under id alone; reposting the same
		// pair replaces the shown notification, which is how paging swaps frames. The id is parsed
		// from the nid string, so nid must be a decimal int or parseInt throws here.
		if (notificationTag != null && !notificationTag.equals("") && !notificationTag.isEmpty()) {
			notificationManager.notify(notificationTag, Integer.parseInt(notificationNid), notification);
		} else {
			notificationManager.notify(Integer.parseInt(notificationNid), notification);
		}
		// The service ends after each post; the next page tap starts it again.
		stopSelf();
	}

	/**
	 * Reads the start intent in a needed order: nid before the carousel file name is built, and
	 * currentId before the frame entries are looked up, then hands off to
	 * showCarouselNotification.
	 */
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {

		context = this;
		AppLogger.log(this, 2, "NV-UCS", "Update Crousal!!", DEFAULT_VALUE);

		// type is only set when present, yet showCarouselNotification calls type.equals without a
		// null check, so the start intent must carry it.
		if (intent.hasExtra("type")) {
			type = intent.getStringExtra("type");
		}

		try {
			notificationNid = intent.getStringExtra("nid");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error6 = " + e, DEFAULT_VALUE);
		}

		imageLoader = new p_2(this);

		// A fresh RemoteViews on each start means view settings from the previous frame do not
		// carry over.
		remoteViews = new RemoteViews(getPackageName(), R.layout.nv_carousel_push_layout);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		String channel;
		try {
			// getStringExtra returns null for a missing extra, so the catch only covers failures
			// while reading; null or empty is passed on to the builder factory.
			channel = intent.getStringExtra("channel");
		} catch (Exception e) {
			channel = "";
			AppLogger.log(context, 1, "NV-UCS", "Error54 = " + e, DEFAULT_VALUE);
		}
		notificationBuilder = NotificationBuilderFactory.create(this, channel, "UpdateCrouselPN");

		try {
			// getExtras can be null, and the resulting exception is caught and logged with the
			// field left as it was.
			journeyInfo = intent.getExtras().getString("journeyInfo");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error1 = " + e, DEFAULT_VALUE);
		}
		try {
			// With no crouselSavedIconArray extra the JSONArray constructor throws and
			// savedIconArray stays unchanged, null on a new instance.
			savedIconArray = new JSONArray(intent.getStringExtra("crouselSavedIconArray"));
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error2 = " + e, DEFAULT_VALUE);
		}

		try {
			statsUrl = intent.getStringExtra("stats_url");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error55 = " + e, DEFAULT_VALUE);
		}
		try {
			// A missing nextId gives index 0, the first frame.
			currentId = intent.getIntExtra("nextId", 0);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error4 = " + e, DEFAULT_VALUE);
		}

		try {
			notificationId = intent.getIntExtra("notiID", 0);
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error5 = " + e, DEFAULT_VALUE);
		}

		try {
			// url and target become "" when absent so later uses get a string.
			url = intent.getStringExtra("url");
			if (url == null) {
				url = "";
			}
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error7 = " + e, DEFAULT_VALUE);
		}

		try {
			target = intent.getStringExtra("target");
			if (target == null) {
				target = "";
			}
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error8 = " + e, DEFAULT_VALUE);
		}

		// The frame list file is keyed by nid: nid "42" reads crousel_file_custom_42.txt.
		String crouselFileName = "crousel_file_custom_" + notificationNid + ".txt";
		carouselArray = p_2.z(1, context, crouselFileName);
		try {
			// The entry at currentId names the frame picture in CrouselFolder; an index past the
			// array end throws and is logged, leaving frameImage unset.
			frameImage = imageLoader.x(carouselArray.getJSONObject(currentId).getString("imageName"), "CrouselFolder");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error9 = " + e, DEFAULT_VALUE);
		}

		try {
			carouselKey = carouselArray.getJSONObject(currentId).getString("k");
		} catch (JSONException e) {
			AppLogger.log(context, 1, "NV-UCS", "Error10 = " + e, DEFAULT_VALUE);
		}

		try {
			carouselValue = carouselArray.getJSONObject(currentId).getString("v");
		} catch (JSONException e) {
			AppLogger.log(context, 1, "NV-UCS", "Error11 = " + e, DEFAULT_VALUE);
		}

		try {
			actionParamsArray = intent.getStringExtra("actionParamsArray");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error12 = " + e, DEFAULT_VALUE);
		}

		try {
			notificationTag = intent.getStringExtra("tag");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error13 = " + e, DEFAULT_VALUE);
		}
		try {
			title = intent.getStringExtra("title");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error14 = " + e, DEFAULT_VALUE);
		}

		try {
			message = intent.getStringExtra("message");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error15 = " + e, DEFAULT_VALUE);
		}

		try {
			summary = intent.getStringExtra("summary");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error16 = " + e, DEFAULT_VALUE);
		}

		try {
			icon = intent.getExtras().getString("icon");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error17 = " + e, DEFAULT_VALUE);
		}

		try {
			// Loads the app's own icon with AppIconLoader, passing 28.
			AppIconLoader mAppIconLoader = new AppIconLoader(context, 28);
			smallIconBitmap = mAppIconLoader.loadAppIcon(getPackageManager(), getPackageName());
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error18 = " + e, DEFAULT_VALUE);
		}

		try {
			btnTitleOne = intent.getExtras().getString("btnTitleOne");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error19 = " + e, DEFAULT_VALUE);
		}

		try {
			btnUrlOne = intent.getExtras().getString("btnUrlOne");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error20 = " + e, DEFAULT_VALUE);
		}

		try {
			btnTitleTwo = intent.getExtras().getString("btnTitleTwo");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error21 = " + e, DEFAULT_VALUE);
		}

		try {
			btnUrlTwo = intent.getExtras().getString("btnUrlTwo");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error22 = " + e, DEFAULT_VALUE);
		}

		try {
			btnTargetOne = intent.getExtras().getString("btnTargetOne");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error23 = " + e, DEFAULT_VALUE);
		}

		try {
			btnTargetTwo = intent.getExtras().getString("btnTargetTwo");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error24 = " + e, DEFAULT_VALUE);
		}

		try {
			actionExtra = intent.getExtras().getString("actionExtra");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error25 = " + e, DEFAULT_VALUE);
		}

		// Read last, and may still be replaced with "no" on API 31+ inside
		// showCarouselNotification.
		try {
			showHeader = intent.getStringExtra("showHeader");
		} catch (Exception e) {
			AppLogger.log(context, 1, "NV-UCS", "Error = " + e, DEFAULT_VALUE);
		}

		AppLogger.log(context, 1, "NV-UCS", "prevID1 = " + previousId + "           " + "currID1 = " + currentId + "         " + "nextID1 = " + nextId, 2);
		// The notification is built and posted synchronously inside onStartCommand.
		showCarouselNotification(intent);

		// Returns the default Service start mode.
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Binding is not supported: the service is only started through intents.
	 */
	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

}
