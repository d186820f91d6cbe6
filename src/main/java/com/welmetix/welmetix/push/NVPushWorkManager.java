/*
 * Builds and posts Android notifications from a push payload that was stored under
 * "nv_fcm_payload", running as a WorkManager worker. doWork turns the stored JSON into a Bundle
 * and Intent, checks it through PushData, and copies its values into fields. It can schedule a
 * delayed redelivery, updates the badge count and stored settings, and then routes the push by
 * category. The targets are a standard notification, a big-image notification, a carousel, or a
 * separate handler, and view stats are sent last. The render methods and the tasks and runnables
 * that receive this worker read those shared fields, so they must run after doWork has filled
 * them.
 */
package com.welmetix.welmetix.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.x0_2;
import androidx.emoji2.text.p_2;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import appstate.AppState;

import badge.BadgeCountRunnable;

import builders.NotificationBuilderFactory;

import carousel.CarouselImageTask;

import com.facebook.imagepipeline.producers.n0_2;
import com.facebook.imagepipeline.producers.n1;
import com.facebook.react.uimanager.o_2;

import download.ImageDownloadTask;

import eightpush.TypeEightPushHandler;

import icontask.AppIconTask;

import imagetask.ImageLoaderTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import logging.AppLogger;

import notification.BigTextStyle;
import notification.NotificationBuilder;
import notification.PushPayload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pushdata.IconsLoadTask;
import pushdata.PushData;
import pushdata.TypeFivePushHandler;

import sevenpush.TypeSevenPushHandler;

import stats.ViewStatsTask;

import store.PayloadStore;

import thirteenpush.TypeThirteenPushHandler;

import workresult.WorkData;
import workresult.WorkFailure;
import workresult.WorkResult;
import workresult.WorkSuccess;

/**
 * Nearly all state sits in public fields. Every field except appContext is set by doWork or by the
 * render methods, and collaborators given this instance can read them, so a field that is renamed
 * or written later will change what those collaborators see.
 */
public class NVPushWorkManager extends Worker {
  public final Context appContext;

  /**
   * Carries the whole payload as extras. The redelivery path removes TIME from it, and the render
   * methods read their extras from it.
   */
  public Intent pushIntent;

  public String pushNid;
  public String pushTitle;
  public String message;
  public String resourceName;
  public String subText;
  public String contentTitle;
  public String button1Title; //Action Button Title
  public String button1Link; //Action Button Link
  public String button2Title; //Action Button Title
  public String button2Link; //Action Button Link
  public String channelId;
  public String iconUrl;

  public String bigPicture;

  public String pushCategory; //Push Category <1/2/3/4/5/6/7/8/11/13>
  public String notificationTag;
  /**
   * Parsed from pushData.time in doWork. A nonzero value starts the alarm-based redelivery.
   */
  public long delaySeconds;
  /**
   * Stays null unless the payload holds a non-empty stats_url. sendViewStats reads it to pick
   * which ViewStatsTask constructor to use.
   */
  public String statsUrl = null;

  public ArrayList icons;
  public String carouselSize;
  public String carouselImageUrls;
  public String carouselLabels;
  public String carouselRedirects;

  public String carouselJson;

  public ArrayList carouselItems;

  public int imageWidth;
  /**
   * Caches for the sticky getters below. Each getter writes its field and returns it, so after an
   * exception the last cached value (initially 0) is returned.
   */
  public int stickyIconsColor;
  public int stickyLogoColor;
  public int stickyCloseColor;
  public int stickyIconTextColor;
  public int stickyIconsTextSize;
  /**
   * Scratch field shared by all the sticky getters. Each lookup overwrites it, so it only holds
   * the id from the most recent call.
   */
  public int resId;

  // Json object for error logs
  public JSONObject logDetails;

  public Notification notification;
  public NotificationBuilder builder;
  public NotificationManager notificationManager;
  /**
   * Read from the notiID extra and used only to cancel the current notification in the delay
   * branch. Bundle.getInt gives 0 when the key is absent or not stored as an int.
   */
  public int notificationId;

  public Bitmap appIcon;
  public Bitmap stickyBitmap1, stickyBitmap2, stickyBitmap3, stickyBitmap4, stickyBitmap5;

  public p_2 storage;
  public NotificationBuilderFactory builderFactory;
  public PushData pushData;

  /**
   * The context is kept in appContext, which the sticky getters, loadCarousel and loadIcons use in
   * place of a passed-in context.
   */
  public NVPushWorkManager(Context context, WorkerParameters params) {
    super(context, params);
    this.appContext = context;
  }

  /**
   * Returns success when no payload is stored, when PushData rejects it, and when it is handled.
   * WorkFailure results only from an exception that reaches the outer catch, such as malformed
   * JSON or a TIME value that is not a number.
   */
  @Override
  public final WorkResult doWork() {

    Context context = this.appContext;
    try {

      // A null result means there is nothing to show, and the worker finishes with success without
      // touching any state.
      String payload = PayloadStore.get("nv_fcm_payload");
      if (payload != null) {

        JSONObject jsonObject = new JSONObject(payload);
        // Everything after this point reads the payload through the Bundle, so the value types
        // that toBundle produces decide what getString and getInt return later.
        Bundle jsonToBundle = toBundle(jsonObject);
        pushIntent = new Intent();
        pushIntent.putExtras(jsonToBundle);
        storage = new p_2(context);
        builderFactory = new NotificationBuilderFactory();

        pushData = new PushData(context, jsonToBundle);
        logDetails = new JSONObject();

        if (pushData.isValid()) {

          pushNid = pushData.nid;
          pushTitle = pushData.title;
          // Long.valueOf throws on a null or non-numeric time. No inner catch handles that, so the
          // whole run ends in WorkFailure. For example "30" becomes 30, while "soon" fails.
          delaySeconds = Long.valueOf(pushData.time);
          notificationTag = pushData.tag;
          appIcon = pushData.appIcon;
          pushCategory = pushData.category;
          bigPicture = pushData.bigPicture;
          resourceName = pushData.resourceName;
          subText = pushData.subText;
          message = pushData.message;
          contentTitle = pushData.contentTitle;
          button1Title = pushData.button1Title;
          button1Link = pushData.button1Link;
          button2Title = pushData.button2Title;
          button2Link = pushData.button2Link;
          channelId = pushData.channelId;
          iconUrl = pushData.iconUrl;

          // Defaults to 0, which means display. "1" becomes 1 and skips the display and stats
          // block below, but the badge and settings updates still run. A value that cannot be
          // parsed is logged and leaves 0, so the push is shown.
          int isSilent = 0;
          try {
            if (pushIntent.getExtras().getString("isSilent") != null) {
              isSilent = Integer.parseInt(pushIntent.getExtras().getString("isSilent"));
            }
          } catch (Exception e) {
            AppLogger.log(context, 1, "NV-PWM", "Error51 = " + e, 0);
          }

          try {
            logDetails.put("PUSH-NID", pushNid);
            logDetails.put("Payload", storage.n(pushIntent.getExtras()));
          } catch (Exception e) {
            AppLogger.log(context, 1, "NV-PWM", "Error1 = " + e, 0);
          }

          try {
            notificationId = pushIntent.getExtras().getInt("notiID");
          } catch (Exception e) {
            AppLogger.log(context, 1, "NV-PWM", "Error2 = " + e, 0);
          }

          notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


          // The alarm is scheduled and the current notification cancelled, yet execution does not
          // return. The badge update and the category dispatch below still run in this invocation.
          if (delaySeconds != 0) {

            // Deliver the push again after the given delay and remove the current one
            pushIntent.removeExtra("TIME");
            // The intent copy is made after TIME has been removed, so the intent handed to the
            // alarm carries no TIME extra.
            long delay = delaySeconds;
            // The push service handles the redelivered payload.
            Intent intent = new Intent(pushIntent).setClass(context, PushIntentService.class);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The request code is the current time truncated to int. Two redeliveries therefore
            // get separate PendingIntents unless they are created in the same millisecond.
            PendingIntent pi =
                PendingIntent.getService(
                    context,
                    (int) System.currentTimeMillis(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);
            Calendar cal = Calendar.getInstance();

            cal.set(Calendar.HOUR_OF_DAY, 12);
            cal.set(Calendar.MINUTE, 00);
            cal.set(Calendar.SECOND, 00);
            // Converts seconds to milliseconds. For example, a delay of 30 gives 30000, so the
            // alarm fires at now plus 30000 ms on the wall clock. RTC_WAKEUP can wake the device
            // for it.
            long mDelay = delay * 1000;
            if (am != null) {
              am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + mDelay, pi);
            }
            try {
              // The cancel uses the tag and id pair, so with no notiID extra it targets id 0 under
              // that tag.
              notificationManager.cancel(notificationTag, notificationId);
            } catch (Exception e) {
              AppLogger.log(context, 1, "NV-PWM", "Error3 = " + e, 0);
            }
          }

          p_2 settings = new p_2(context);
          settings.J("hitNotificationsApi", true);

          // Counts every valid payload, silent ones included. For example, a stored 4 becomes 5
          // and is written back before the runnable is posted.
          int badgeCount = settings.B().getInt("badge_count", 0);
          badgeCount++;
          settings.H(badgeCount, "badge_count");

          // The key is removed before it is written again below.
          if (settings.B().contains("nvLastPushRecTime")) {
            settings.j("nvLastPushRecTime");
          }
          settings.I("nvLastPushRecTime", n0_2.y(null));

          try {
            storage.l("nv_push_notifications.txt");
          } catch (Exception e) {
            AppLogger.logWithoutContext(1, "NV-PWM", "Error4 = " + e, 0);
          }

          int finalBadgeCount = badgeCount;
          // doWork runs off the main thread, so the badge work is posted to the main looper
          // instead of running inline.
          Handler handler = new Handler(context.getMainLooper());
          handler.post(
              new BadgeCountRunnable(
                  this,
                  finalBadgeCount,
                  3));

          try {
            if (pushIntent.getExtras().containsKey("stats_url")) {
              String sURL = pushIntent.getExtras().getString("stats_url");
              // An empty stats_url is ignored and statsUrl stays null. The literal text "null" is
              // still stored here and is filtered out later in sendViewStats.
              if (sURL != null && !sURL.isEmpty()) {
                statsUrl = sURL;
              }
            }
          } catch (Exception e) {
            AppLogger.log(context, 1, "NV-PWM", "Error6 = " + e, 0);
          }

          // Display and stats need both a non-silent flag and a non-empty nid. Otherwise only the
          // badge and settings updates above take effect.
          if (isSilent == 0 && pushNid != null && !pushNid.isEmpty()) {

            new n1(context, 0).h(pushNid);

            String actionParams = null;
            try {
              actionParams = pushIntent.getExtras().getString("actionParams");
            } catch (Exception e) {
              AppLogger.log(context, 1, "NV-PWM", "Error8 = " + e, 0);
            }

            if (pushCategory != null) {
              // Categories that have no case, such as "9", show nothing, but control still reaches
              // the sendViewStats call below.
              switch (pushCategory) {
                case "1":
                  showStandardPush(context, pushIntent, null, pushNid);
                  break;

                case "2":
                  // Category 2 drops to a standard notification when bigPicture is null or empty.
                  if (bigPicture != null && !bigPicture.isEmpty()) {
                    showBigImagePush(this.appContext, pushIntent, pushNid, pushTitle, actionParams);
                  } else {
                    showStandardPush(context, pushIntent, null, pushNid);
                  }
                  break;

                // Category 4 only logs a message and posts no notification.
                case "4":
                  AppLogger.log(
                      context,
                      2,
                      "NV-PWM",
                      "PushGCM-Message: Modal Push currently not available..",
                      1);
                  break;

                case "5":
                  // The handler is a static singleton that is created on first use. Its static
                  // context is replaced with the current one before every handle call.
                  if (TypeFivePushHandler.instance == null) {
                    TypeFivePushHandler.instance = new TypeFivePushHandler();
                  }
                  TypeFivePushHandler.context = context;
                  TypeFivePushHandler.instance.handle(pushIntent, pushData);
                  break;

                case "3":
                // Categories 3 and 6 share the carousel path. The category string goes on as
                // pushCID.
                case "6":
                  showCarousel(context, pushIntent, pushCategory);
                  break;

                case "7":
                  new TypeSevenPushHandler(context).handle(pushIntent);
                  break;

                case "8":
                  new TypeEightPushHandler(context, pushIntent).handle();
                  break;

                case "11":
                  loadIcons();
                  break;

                case "13":
                  new TypeThirteenPushHandler(context).handle(pushIntent);
                  break;

                default:
                  break;
              }

            } else {
              // A payload with no category is shown as a standard notification.
              showStandardPush(context, pushIntent, null, pushNid);
            }

            // Sent for every displayed push whatever its category, even when rendering failed,
            // because showStandardPush catches its own exceptions.
            sendViewStats(context, pushNid, pushTitle);
          }

        } else {
          AppLogger.log(context, 1, "NV-PWM", "Error9 = Error in Parsing payload ", 0);
        }
      }

      return new WorkSuccess(WorkData.EMPTY);

    } catch (Exception e) {
      return new WorkFailure();
    }
  }

  /**
   * Copies the bitmap without its last row and column into a mutable ARGB_8888 bitmap, then draws
   * that copy onto itself through a SRC_IN color filter. Visible pixels take the given color and
   * keep their alpha. For example, a 48x48 input gives a 47x47 result. The input must be at least
   * 2x2, because a width or height of 0 makes createBitmap throw.
   */
  public static Bitmap tintBitmap(Bitmap bitmap, int color) {
    Bitmap mutableBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1)
        .copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(mutableBitmap);
    Paint paint = new Paint();
    paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(mutableBitmap, 0, 0, paint);
    return mutableBitmap;
  }

  /**
   * Converts JSON into a Bundle recursively, so a nested object becomes a nested Bundle. org.json
   * gives Integer, Long or Double for numbers, so {"notiID": 7} is stored with putInt, while "7"
   * in quotes stays a String. Any other value type, such as a JSONArray, is stored as its class
   * simple name, so an array value becomes the text "JSONArray".
   */
  public static Bundle toBundle(JSONObject object) {
    Bundle bundle = new Bundle();
    try {
      Iterator<String> iterator = object.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        Object value = object.get(key);

        switch (value.getClass().getSimpleName()) {
          case "Integer":
            bundle.putInt(key, (Integer) value);
            break;
          case "String":
            bundle.putString(key, (String) value);
            break;
          case "Long":
            bundle.putLong(key, (Long) value);
            break;
          case "Boolean":
            bundle.putBoolean(key, (Boolean) value);
            break;
          case "JSONObject":
            Bundle subBundle = toBundle((JSONObject) value);
            bundle.putBundle(key, subBundle);
            break;
          case "Float":
            bundle.putFloat(key, (Float) value);
            break;
          case "Double":
            bundle.putDouble(key, (Double) value);
            break;
          default:
            bundle.putString(key, value.getClass().getSimpleName());
            break;
        }
      }
    } catch (JSONException e) {
      AppLogger.log(AppState.context, 1, "NV-PWM", "Error = " + e, 0);
    }

    return bundle;
  }

  /**
   * Builds a ViewStatsTask and wraps it in a CarouselImageTask along with the array length, then
   * runs the wrapper with the array as its parameter. Any exception while building or starting it
   * is logged and nothing is shown, because showCarousel has already chosen not to fall back to a
   * standard push.
   */
  public final void loadCarousel(
      JSONArray jArray,
      String bitmapCBS,
      String sNid,
      String actionParams,
      Intent intent,
      Bitmap[] largeStyleBitmap,
      String bitmapCBS1,
      String pushCID) {

    try {
      CarouselImageTask imageLoaderCallback =
          new CarouselImageTask(
              this,
              new ViewStatsTask(
                  this,
                  jArray,
                  bitmapCBS,
                  largeStyleBitmap,
                  bitmapCBS1,
                  pushCID,
                  intent,
                  sNid,
                  actionParams, 6),
              jArray.length(),
              appContext, 2);

      // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks, including the
      // icon download that showCarousel may have started.
      imageLoaderCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jArray);
    } catch (Exception e) {
      AppLogger.log(appContext, 2, "NV-PWM", "Error22 = " + e, 0);
    }
  }

  /**
   * The order is: fix the nid, prepare the two per-nid file names, fill icon slot 0, read
   * actionParams and sid, then parse the crousel extra. Only a non-empty array goes to
   * loadCarousel. A missing, empty, non-string or malformed value, or an empty array, ends in a
   * standard notification.
   */
  public final void showCarousel(Context context, Intent intent, String pushCID) {

    Bitmap[] largeStyleBitmap = new Bitmap[9999];
    String sNid;
    // Overwrites the shared pushNid field. The file names below and the standard fallback then use
    // the nid from this intent.
    if (intent.hasExtra("nid")) {
      pushNid = intent.getStringExtra("nid");
    }

    // Both names depend on the nid. For example, nid "42" gives "crousel_file_custom_42.txt" and
    // "crousel_file_icon_42.txt".
    String bitmapCBS = "crousel_file_custom_" + pushNid + ".txt";
    String bitmapCBS1 = "crousel_file_icon_" + pushNid + ".txt";
    try {
      storage.l(bitmapCBS);
      storage.l(bitmapCBS1);
    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error15 = " + e, 0);
    }

    Boolean showAppIcon = false;

    if (intent.hasExtra("icon")) {

      String iconUrl = intent.getExtras().getString("icon");

      int resId = context.getResources().getIdentifier(iconUrl, "drawable", context.getPackageName());

      if (iconUrl != null && !iconUrl.isEmpty()) {

        if (iconUrl.endsWith(".jpg") || iconUrl.endsWith(".jpeg") || iconUrl.endsWith(".png")) {

          // Runs with plain execute while the carousel task below runs on the thread pool, so the
          // two can overlap.
          ImageLoaderTask imageLoaderTask = new ImageLoaderTask(
              new o_2(this, context, largeStyleBitmap, 25));

          imageLoaderTask.execute(iconUrl);

        } else {

          if (resId != 0) {
            largeStyleBitmap[0] = BitmapFactory.decodeResource(context.getResources(), resId);
          } else {
            AppLogger.logWithDetails(
                context,
                2,
                "NV-PWM",
                "Value in Crousel-\"icon\" key is not URL or Drawable. So AppIcon is displayed.",
                0,
                logDetails);
            showAppIcon = true;
          }
        }

      } else {
        AppLogger.logWithDetails(
            context,
            2,
            "NV-PWM",
            "Crousel-\"icon\" key is Null/Empty. So AppIcon is displayed.",
            0,
            logDetails);
        showAppIcon = true;
      }

    } else {
      AppLogger.logWithDetails(
          context,
          2,
          "NV-PWM",
          "Crousel-\"icon\" key is not found in Payload. So AppIcon is displayed.",
          0,
          logDetails);
      showAppIcon = true;
    }

    // All three fallback cases put the payload's appIcon into slot 0.
    if (showAppIcon == true) {
      try {
        largeStyleBitmap[0] = appIcon;
      } catch (Exception e) {
        AppLogger.log(context, 1, "NV-PWM", "Error17 = " + e, 0);
      }
    }

    String actionParams = null;
    try {
      actionParams = intent.getExtras().getString("actionParams");
    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error18 = " + e, 0);
    }

    String sid = null;
    try {
      sid = intent.getExtras().getString("sid");
    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error19 = " + e, 0);
    }

    // Only a non-empty array that is handed to loadCarousel clears this flag. Every other case
    // leaves it true and reaches the fallback at the end.
    Boolean isCrouselTask = true; // To check if Crousel task is failed in any case to go back to Standard Push

    // getString returns null when crousel is absent or was not stored as a String. That case takes
    // the Null/Empty branch.
    String carousel = intent.getExtras().getString("crousel");

    if (carousel != null && !carousel.isEmpty()) {

      try {

        // A parse failure is logged and leaves the flag true, so the push still appears as
        // standard.
        JSONArray jArray = new JSONArray(carousel);
        int length = jArray.length();

        if (length > 0) {
          isCrouselTask = false;
          loadCarousel(
              jArray, bitmapCBS, sid, actionParams, intent, largeStyleBitmap, bitmapCBS1, pushCID);
        } else {
          AppLogger.logWithDetails(
              context,
              2,
              "NV-PWM",
              "Crousel key is not having array. So, displayed as Standard.",
              0,
              logDetails);
        }

      } catch (JSONException e) {
        AppLogger.logWithDetails(context, 1, "NV-PWM", "Error20 = " + e, 0, logDetails);
      }

    } else {
      AppLogger.logWithDetails(context, 2, "NV-PWM", "Crousel key is Null/Empty. So, displayed as Standard.", 0, logDetails);
    }

    if (isCrouselTask) {
      sNid = pushNid;
      showStandardPush(this.appContext, intent, null, sNid);
    }
  }

  /**
   * Builds the notification from the fields doWork filled and posts it with sNID as the
   * notification id. sNID must parse as an int: "1234" posts with id 1234, but "abc" throws. The
   * four button fields must be non-null, or equals throws. Any exception is logged as Error11 and
   * no notification is posted.
   */
  public final void showStandardPush(Context context, Intent intent, PushPayload payload, String sNID) {
    try {
      AppLogger.log(context, 2, "NV-PWM", "Going for Standard Push", 1);
      int iNid = (int) System.currentTimeMillis();
      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      builder = NotificationBuilderFactory.createBuilder(context, channelId, "");
      builder.setTitle(contentTitle);
      builder.setText(message);
      builder.setLargeIcon(appIcon);

      // Big text is set first so the expanded view shows the full message. A non-null payload
      // replaces this style further down.
      BigTextStyle style2 = new BigTextStyle();
      style2.setBigText(message);
      builder.setStyle(style2);

      builder.setFlag(16, true); // FLAG_AUTO_CANCEL
      builder.priority = 1;

      builder.setFlag(8, true); // FLAG_ONLY_ALERT_ONCE

      if (subText != null && !subText.isEmpty()) {
        builder.setSubText(subText);
      }

      Boolean setDefaultLargeIcon = false;

      // The small icon comes from a drawable whose name is held in the string resource
      // nv_monoImageName. If either lookup fails, the sm_push_logo drawable is tried. If that is
      // also missing, the builder's existing icon stays.
      int monochromeImageId = context.getResources().getIdentifier("nv_monoImageName", "string", context.getPackageName());

      if (monochromeImageId != 0) {

        String monochromeImageName = context.getString(monochromeImageId);

        int resourceId = context.getResources().getIdentifier(monochromeImageName, "drawable",
            context.getPackageName());

        if (resourceId != 0) {
          builder.notification.icon = resourceId;
        } else {
          setDefaultLargeIcon = true;
        }

      } else {
        setDefaultLargeIcon = true;

      }

      if (setDefaultLargeIcon == true) {

        int fallbackImageId = context.getResources().getIdentifier("sm_push_logo",
            "drawable", context.getPackageName());

        if (fallbackImageId != 0) {
          builder.notification.icon = fallbackImageId;
        }
      }

      int colorId = context.getResources().getIdentifier("push_small_icon_background",
          "color", context.getPackageName());

      // The accent color comes from the push_small_icon_background color resource. A fixed color
      // is used when the resource is missing or reading it throws.
      if (colorId != 0) {
        try {
          builder.color = context.getResources().getColor(colorId);
        } catch (Exception e) {
          builder.color = Color.parseColor("#a03844");
        }
      } else {
        builder.color = Color.parseColor("#a03844");
      }

      NotificationBuilderFactory.applyExtras(context, builder, intent.getExtras());

      builder.applyResource(NotificationBuilderFactory.resolveResource(context, resourceName));

      // This build is replaced by the rebuild further down, so the intents and actions set between
      // the two builds only take effect through that second build.
      notification = builder.build();
      PendingIntent bodyPI = pushData.createPendingIntent("default", true);
      builder.contentIntent = bodyPI;

      // An action is added only when both its title and its link are non-empty, and it uses icon
      // 0.
      if (!button1Title.equals("") && !button1Link.equals("")) {
        PendingIntent button1PI = pushData.createPendingIntent("button1", true);

          builder.addAction(0, button1Title, button1PI);
      }

      if (!button2Title.equals("") && !button2Link.equals("")) {
        PendingIntent button2PI = pushData.createPendingIntent("button2", true);

          builder.addAction(0, button2Title, button2PI);
      }

      if (payload != null) {
        builder.setStyle(payload);
      }

      notification = builder.build(); //Need to rebuild the notification after all setups..

      // With a tag, the tag and id pair identifies the notification, so the same nid under
      // different tags gives separate notifications.
      if (notificationTag != null && !notificationTag.equals("") && !notificationTag.isEmpty()) {
        notificationManager.notify(notificationTag, Integer.parseInt(sNID), notification);
      } else {
        notificationManager.notify(Integer.parseInt(sNID), notification);
      }

      try {
        Handler handler = new Handler(context.getMainLooper());
        // Posted to the main looper together with iNid and sNID. A failure here is logged and does
        // not undo the notification that was already posted.
        handler.post(new x0_2(this, context, iNid, sNID, 2));
      } catch (Exception e) {
        AppLogger.log(context, 1, "NV-PWM", "Error10 = " + e, 0);
      }


    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error11 = " + e, 0);
    }
  }

  /**
   * doWork calls this when the bigPicture field is non-empty, but the image is read from
   * bigImgBitmap or bigUrl. A bigImgBitmap extra is resolved through storage right away and shown
   * at once. Otherwise the payload, intent and ids go to an ImageDownloadTask started with bigUrl.
   * In that case nothing is posted here.
   */
  public final void showBigImagePush(
      Context context, Intent intent, String sNID, String title, String actionParams) {

    // This local shadows the message field. It only sets the style text, while showStandardPush
    // still uses the field for the collapsed text.
    String message = intent.getStringExtra("message");
    String summaryText = intent.getStringExtra("summary");

    PushPayload payload = new PushPayload();

    // Message text is passed via style
    if (message != null && !message.isEmpty()) {
      payload.setText(message);
    }

    if (intent.hasExtra("bigImgBitmap")) {
      String mediaUrl = intent.getStringExtra("bigImgBitmap");
      payload.setPicture(storage.x(mediaUrl, "CrouselFolder"));

      showStandardPush(context, intent, payload, sNID);

    } else {

      String mediaUrl = intent.getStringExtra("bigUrl");
      ImageDownloadTask imageDownloadTask = new ImageDownloadTask(this, payload, context, intent, sNID,
          title, actionParams, 1);

      imageDownloadTask.execute(mediaUrl);
    }
  }

  /**
   * Reads the nvStickyCloseBtnColorFilter color resource, or parses a fixed color string when it
   * is missing. The result is cached in stickyCloseColor. If anything throws, the earlier cached
   * value is returned.
   */
  public final Integer getStickyCloseColor() {
    Context context = this.appContext;
    Integer stickyCloseColor;

    try {
      resId = 0;
      resId = context.getResources().getIdentifier("nvStickyCloseBtnColorFilter",
          "color", context.getPackageName());

      if (resId != 0) {
        stickyCloseColor = context.getResources().getColor(resId);
      } else {
        stickyCloseColor = Color.parseColor("#0000");
      }

      this.stickyCloseColor = stickyCloseColor;

    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error44 = " + e, 0);
    }
    return this.stickyCloseColor;
  }

  /**
   * Same lookup pattern for nvStickyIconTextColor, with a fixed gray as the fallback.
   */
  public final Integer getStickyIconTextColor() {

    Context context = this.appContext;
    Integer iconTextColor;

    try {
      resId = 0;
      resId = context.getResources().getIdentifier("nvStickyIconTextColor", "color", context.getPackageName());
      if (resId != 0) {
        iconTextColor = context.getResources().getColor(resId);
      } else {
        iconTextColor = Color.parseColor("#424242");
      }

      stickyIconTextColor = iconTextColor;

    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error45 = " + e, 0);
    }
    return stickyIconTextColor;
  }

  /**
   * Same pattern for nvStickyIconsColorFiler. The resource name is spelled this way, and a color
   * resource must match it exactly to be found.
   */
  public final Integer getStickyIconsColor() {

    Context context = this.appContext;
    Integer stickyIconColor;

    try {
      resId = context.getResources().getIdentifier("nvStickyIconsColorFiler",
          "color", context.getPackageName());

      if (resId != 0) {
        stickyIconColor = context.getResources().getColor(resId);
      } else {
        stickyIconColor = Color.parseColor("#0000");
      }
      stickyIconsColor = stickyIconColor;
    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error41 = " + e, 0);
    }
    return stickyIconsColor;
  }

  /**
   * Same pattern for nvStickyLogoColorFilter.
   */
  public final Integer getStickyLogoColor() {
    Context context = this.appContext;
    Integer logoColor;

    try {
      resId = 0;
      resId = context.getResources().getIdentifier("nvStickyLogoColorFilter",
          "color", context.getPackageName());
      if (resId != 0) {
        logoColor = context.getResources().getColor(resId);
      } else {
        logoColor = Color.parseColor("#0000");
      }
      stickyLogoColor = logoColor;
    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error43 = " + e, 0);
    }
    return stickyLogoColor;
  }

  /**
   * Reads the integer resource nvStickyIconsTextSize and keeps only values from 6 to 14. For
   * example, 12 is kept, while 16 or 4 become 10, and a missing resource also gives 10.
   */
  public final Integer getStickyIconsTextSize() {

    Context context = this.appContext;
    Integer textSize;

    try {
      resId = 0;
      resId = context.getResources().getIdentifier("nvStickyIconsTextSize",
          "integer", context.getPackageName());

      if (resId != 0) {
        textSize = context.getResources().getInteger(resId);

        if (textSize < 6 || textSize > 14) {
          textSize = 10;
        }

      } else {
        textSize = 10;
      }

      stickyIconsTextSize = textSize;

    } catch (Exception e) {
      AppLogger.log(context, 1, "NV-PWM", "Error42 = " + e, 0);
    }

    return stickyIconsTextSize;
  }

  /**
   * Sends a "views" event for the nid. A stats URL that is null, empty or the literal text "null"
   * selects the constructor without a URL, and any other value is passed through.
   */
  public final void sendViewStats(Context context, String sNID, String pushCID) {

    String statsURL = statsUrl;
    ViewStatsTask asyncTask;

    if (statsURL != null && !statsURL.isEmpty() && !statsURL.equals("null")) {
      asyncTask = new ViewStatsTask(context, sNID, pushCID, "views", "", "",
          statsURL);
    } else {
      asyncTask = new ViewStatsTask(context, sNID, pushCID, "views", "", "");
    }

    asyncTask.send();
  }

  /**
   * The app-icon task starts whenever iconUrl is non-empty, before the icons list is checked. A
   * missing or empty list therefore only logs and returns, while that task keeps running.
   */
  public final void loadIcons() {

    String strAppIcon = pushData.iconUrl;
    if (strAppIcon != null && !strAppIcon.equals("")) {
      new AppIconTask(4, this, strAppIcon).execute();
    }

    icons = pushData.icons;

    if (icons == null || icons.size() <= 0) {
      AppLogger.log(this.appContext, 1, "NV-PWM", "Error25 = Error in icons List", 0);
      return;
    }

    // Runs only with a non-empty icons list taken from pushData, which is also stored in the icons
    // field for the task to use.
    IconsLoadTask task = new IconsLoadTask(this, icons, 0);
    task.execute();
  }

}
