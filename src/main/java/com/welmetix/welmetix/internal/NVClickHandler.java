/*
 * Runs as a short-lived Activity that turns a tap on a push notification or an in-app banner into
 * an action. onCreate copies the launching intent's extras into public fields and reports push
 * clicks through ViewStatsTask. It then splits any fragment name off the activity name and calls
 * handleClickTarget, which dispatches on target to launch one of this app's activities, open a
 * URL, open another app or its store page, share text or open the dialer. Push clicks also remove
 * the notification from the stored list, cancel it in the tray and may submit a rating. Click
 * details for a launched screen are passed to p_2 under "click_Data" with "click_Signal", and most
 * paths end by posting a delayed ClickRunnable.
 */
package com.welmetix.welmetix.internal;

import helpers.ErrorLogger;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.p_2;

import com.rn_welmetix.RNWelmetixModule;

import stats.ViewStatsTask;

import rating.RatingApiTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import state.AppState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.PushNotification;

import common.AppLogger;
import common.ClickRunnable;

import notification.NotificationState;

import storage.NotificationStore;

import tasks.PushClickTask;

/**
 * Handles click actions from notifications and in-app messaging.
 * <p>
 * This activity processes various types of user interactions with notifications,
 * executes appropriate actions (open URL, launch activity, share, etc.), and
 * reports click statistics to WelmeTix servers.
 * </p>
 * <p>
 * <strong>Supported Click Targets:</strong>
 * <ul>
 *   <li>0 - Launch Activity</li>
 *   <li>1 - Open URL</li>
 *   <li>2 - Open Third-Party App</li>
 *   <li>3 - Share Text</li>
 *   <li>4 - Dial Number</li>
 * </ul>
 * </p>
 */
public class NVClickHandler extends Activity implements Serializable {
    /**
     * Static, so it holds across instances. When it is true and a push click carries a non-empty
     * "_nv_pu_clid", onCreate hands that id to PushClickTask instead of saving it to shared
     * preferences.
     */
    public static boolean deferredClickEnabled = false;
    /**
     * Compared with "0" after a rating: "0" submits the rating URL in the background, and any
     * other value or null opens it in a browser.
     */
    public String askReview;
    /**
     * Only clickButton has an initializer, so the other fields start null. Values come from the
     * launching intent's extras in onCreate, and fragmentName is derived later by
     * splitFragmentFromActivity. clickButton keeps "1" for push clicks and is replaced by the
     * intent's "clickButton" extra for in-app clicks.
     */
    public String notificationId, target, url, activityName, callToAction, actionParamsArray, fragmentName, sessionId, statsUrl, statsType, tag, ratingApi, journeyInfo, clickButton = "1";
    /**
     * Set to this at the start of onCreate. The action methods start activities and log through
     * it, so they rely on onCreate having run first.
     */
    public NVClickHandler activity;
    /**
     * Built by launchActivity and read back by handleClickTarget for sendPushClickData, so it is
     * assigned before click data for target "0" is collected.
     */
    public Intent launchIntent;
    /**
     * Parsed from actionParamsArray by addActionExtras or buildActionParamsJson.
     * sendPushClickedEvent checks it, and it only sees entries because launchActivity calls
     * addActionExtras first.
     */
    public JSONArray actionParams;
    /**
     * Raw list holding PushNotification objects loaded from NotificationStore. handleClickTarget
     * replaces it with the loaded list, removes the clicked entry and saves it back.
     */
    public ArrayList notifications = new ArrayList<>();
    /**
     * The id used to find the stored notification to remove: notificationId when present,
     * otherwise sessionId.
     */
    public String notificationKey;
    /**
     * True when the intent carries an "isFromInApp" extra at all, whatever its value. False means
     * the click came from a push, which turns on stats, tray cancelling, list cleanup and the
     * rating request.
     */
    public boolean isFromInApp;
    /**
     * clickTypeKey is "clickType" when the push intent had that extra, otherwise "actionType", and
     * clickValue is the matching extra's value. addActionExtras uses both to pick which action
     * parameters apply, and onCreate passes them to sendStatsToServer.
     */
    public String clickValue,clickTypeKey;
    /**
     * Read with a default of 0 and appended as text to ratingApi before the rating request.
     */
    public int rating;

    /**
     * Copies one action parameter object onto the intent: "k" is the extra key, "d" picks the
     * value type and "v" holds the value as text. Example: {"k":"count","d":"1","v":"5"} adds an
     * int extra count=5. "d":"3" with "v":"yes" adds false, because Boolean.parseBoolean is true
     * only for "true", ignoring case. A missing "k" gives the empty-string key.
     */
    public static void putExtrasFromJson(JSONObject actionParam, Intent intent) {
        try {
            String key = actionParam.has("k") ? actionParam.getString("k") : "";
            String type = actionParam.has("d") ? actionParam.getString("d") : "";
            String parameterIndex = actionParam.has("ap") ? actionParam.getString("ap") : "";

            // An unknown or missing "d" adds no value, but a non-empty "ap" is still recorded
            // below.
            switch (type) {
                case "1": // Number
                    intent.putExtra(key, Integer.parseInt(actionParam.getString("v")));
                    break;
                case "2": // String
                    intent.putExtra(key, actionParam.getString("v"));
                    break;
                case "3": // Boolean
                    intent.putExtra(key, Boolean.parseBoolean(actionParam.getString("v")));
                    break;
                default:
            }
            // The "ap" value is written as the "parameterIndex" extra, so when several parameters
            // are applied the last one wins. If parsing "v" throws, this step is skipped as well.
            if (!parameterIndex.equals(""))
                intent.putExtra("parameterIndex", parameterIndex);
        } catch (Exception e) {
            ErrorLogger.logError("Error43 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Dials a phone number.
     *
     * @param url The phone number to dial.
     */
    public final void dialNumber(String url) {
        // Opens the dialer with the number filled in and does not place the call; the text is
        // appended to "tel:" unchanged. Finishing is queued only after startActivity succeeds, so
        // on failure the error is logged and this activity stays open.
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Dialling Number", 1);
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            finishClickHandling();
        } catch (Exception e) {
            AppLogger.log(activity, 1, "NV-CHS", ErrorLogger.describe("Error58 = ", e), 0);
        }
    }

    /**
     * Copies text to clipboard.
     *
     * @param actionExtra The JSON data containing text to copy.
     */
    public final void copyToClipboard(String actionExtra) {
        // Tries actionExtra first as a single object with a "copy" string, then as an array whose
        // first element has one. Example: both {"copy":"CODE1"} and [{"copy":"CODE1"}] copy CODE1.
        // Empty or missing text leaves the clipboard unchanged.
        boolean isJsonErrorOccurred = true;
        String clipboardText = null;

        // Extract single JSON object
        try {
            JSONObject copyObject = new JSONObject(actionExtra);
            clipboardText = copyObject.getString("copy");
            isJsonErrorOccurred = false;
        } catch (Exception e) {
            ErrorLogger.logError("Error47 = ", e, 1, "NV-CHS", 1);
        }

        // Extract from JSON array
        if (isJsonErrorOccurred) {
            try {
                JSONArray resultArray = new JSONArray(actionExtra);
                JSONObject copyObject = resultArray.getJSONObject(0);
                clipboardText = copyObject.getString("copy");
            } catch (Exception e) {
                ErrorLogger.logError("Error48 = ", e, 1, "NV-CHS", 0);
            }
        }

        // Copy to clipboard
        if (clipboardText != null && !clipboardText.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", clipboardText);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    /**
     * Finishes this activity shortly after the click has been handled.
     */
    public final void finishClickHandling() {
        // Posts ClickRunnable mode 2 to the main thread 100 ms later. Because onCreate runs on
        // that thread, the runnable cannot run before the current click handling returns. Several
        // paths call this, so it may be queued more than once for one click.
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Going to finish click handing work !!", 0);
            new Handler(Looper.getMainLooper()).postDelayed(new ClickRunnable(this, 2), 100);
        } catch (Exception e) {
            ErrorLogger.logError("Error65 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Handles the click target action based on the configured target type.
     */
    public final void handleClickTarget() {
        // Runs the action for target first, then does follow-up work for push clicks only. Targets
        // "0" and "1" queue finishing here, while "2", "3" and "4" queue it inside their own
        // methods on success. Each case has its own catch, so a failing action still reaches the
        // push follow-up below.
        try {
            if (target != null && !target.isEmpty()) {
                switch (target) {
                    // For banner clicks, sendBannerClickData records the parameters from
                    // actionParamsArray. For pushes, sendPushClickData reads every extra that
                    // launchActivity put on launchIntent.
                    case "0":
                        try {
                            launchActivity();
                            if (isFromInApp) sendBannerClickData();
                            else sendPushClickData(launchIntent);
                            finishClickHandling();
                        } catch (Exception e) {
                            AppLogger.log(activity, 1, "NV-CHS", "Error32 = " + e, 0);
                        }
                        break;
                    case "1":
                        try {
                            // openUrl may already have finished this activity when
                            // AppState.finishOnUrlOpen is set; finishing is queued here anyway.
                            openUrl(url);
                            finishClickHandling();
                        } catch (Exception e) {
                            AppLogger.log(activity, 1, "NV-CHS", "Error33 = " + e, 0);
                        }
                        break;
                    case "2":
                        try {
                            openThirdPartyApp(url);
                        } catch (Exception e) {
                            AppLogger.log(activity, 1, "NV-CHS", "Error34 = " + e, 0);
                        }
                        break;
                    case "3":
                        try {
                            shareText(url);
                        } catch (Exception e) {
                            AppLogger.log(activity, 1, "NV-CHS", "Error35 = " + e, 0);
                        }
                        break;
                    case "4":
                        try {
                            dialNumber(url);
                        } catch (Exception e) {
                            AppLogger.log(activity, 1, "NV-CHS", "Error36 = " + e, 0);
                        }
                        break;
                    default:
                        AppLogger.log(activity, 1, "NV-CHS", "Error37 = Action Not Available ", 0);

                }
            } else {
                AppLogger.log(activity, 1, "NV-CHS", "Error38 target is null ", 0);
            }

        } catch (Exception e) {
            AppLogger.log(activity, 1, "NV-CHS", ErrorLogger.describe("Error39 = ", e), 0);
        }

        // The push follow-up runs whatever happened to the action above, even when target was
        // missing.
        if (!isFromInApp) {
            AppLogger.log(activity, 2, "NV-CHS", "Change Badge Count", 1);
            // Posts ClickRunnable mode 1 to the main looper; the log calls this the badge count
            // change.
            new Handler(activity.getMainLooper()).post(new ClickRunnable(this, 1));

            try {
                AppLogger.log(activity, 2, "NV-CHS", "reset Notification Count", 0);

                // The notification id is preferred; the session id is used only when nid was
                // absent.
                if (notificationId != null) notificationKey = notificationId;
                else if (sessionId != null) notificationKey = sessionId;

                if (notificationKey != null) {
                    NotificationStore notificationStore = new NotificationStore(this, 1);
                    notifications = notificationStore.load();

                    // Removes only the first stored entry whose notificationId matches, then
                    // stops. Entries that fail the cast or the comparison are logged and skipped.
                    if (notifications != null && notifications.size() > 0) {
                        for (int i = 0; i < notifications.size(); i++) {
                            try {
                                PushNotification pNotification = (PushNotification) notifications.get(i);
                                if (pNotification.notificationId.equals(notificationKey)) {
                                    notifications.remove(i);
                                    break;
                                }
                            } catch (Exception e) {
                                AppLogger.print(1, "NV-CHS", "Error41 = " + e, 0);
                            }
                        }
                    }
                    // The list is saved even when nothing matched, and ClickRunnable mode 0 is
                    // posted afterwards.
                    notificationStore.save("PushNotificationLists", notifications);
                    new Handler(getMainLooper()).post(new ClickRunnable(this, 0));
                }
            } catch (Exception e) {
                ErrorLogger.logError("Error42 = ", e, 1, "NV-CHS", 0);
            }

            String tag = this.tag;

            // cn is cleared before the id is parsed, so it is reset even when nid is missing or
            // not a number. In that case parseInt throws and no tray notification is cancelled.
            try {
                // cancel the clicked notification
                NotificationState.cn = false;
                int id = Integer.parseInt(notificationId);
                // When the stored NotificationState id matches this one, the cancel uses the
                // stored values, including their tag. Otherwise the system NotificationManager
                // cancels by this click's tag and id. Tag and id together identify a posted
                // notification, so the tag must be passed when one was used.
                if (NotificationState.nm != null && id == NotificationState.id) {
                    if (NotificationState.tag != null && !NotificationState.tag.isEmpty())
                        NotificationState.nm.cancel(NotificationState.tag, NotificationState.id);
                    else NotificationState.nm.cancel(NotificationState.id);
                } else {
                    try {
                        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        if (manager != null) {
                            AppLogger.log(activity, 2, "NV-CHS", "Cancel Notification", 2);
                            if (tag != null && !tag.isEmpty()) manager.cancel(tag, id);
                            else manager.cancel(id);
                        }
                    } catch (Exception e) {
                        AppLogger.print(1, "NV-CHS", "Error49 = " + e, 0);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError("Error50 = ", e, 1, "NV-CHS", 0);
            }


            try {
                // The rating URL is built by appending the rating as text. Example: a ratingApi
                // ending in "score=" with rating 4 becomes the same text ending in "score=4"; with
                // no rating extra it ends in "score=0".
                if (ratingApi != null && !ratingApi.isEmpty()) {
                    AppLogger.log(activity, 2, "NV-CHS", "Submit Rating", 1);
                    ratingApi = ratingApi.concat(String.valueOf(rating));
                    AppLogger.print(2, "NV-CHS", "ratingApi = " + ratingApi, 2);
                    // askReview "0" sends the request on the serial AsyncTask executor without
                    // leaving the app. Any other value opens the URL in a browser and queues
                    // finishing.
                    if (askReview != null && askReview.equals("0"))
                        new RatingApiTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, ratingApi);
                    else {
                        openUrl(ratingApi);
                        finishClickHandling();
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError("Error60 = ", e, 1, "NV-CHS", 0);
            }
        }
    }

    /**
     * Opens Google Play Store to the app's page.
     *
     * @param packageName The package name of the app.
     */
    public final void openPlayStore(String packageName) {
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Going to Play Store", 1);
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                browserIntent.setData(Uri.parse("market://details?id=" + packageName));
                activity.startActivity(browserIntent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                browserIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                activity.startActivity(browserIntent);
            }
            finishClickHandling();
        } catch (Exception e) {
            ErrorLogger.logError("Error57 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Launches an Activity.
     */
    public final void launchActivity() {
        // Only activities of this app can be launched, because the component uses the app's own
        // package name. activityName must be a full class name, after splitFragmentFromActivity
        // has removed any fragment part. Extras are added in order: action extras, then "source"
        // and "nv_type", then "fragment".
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Launch Activity", 0);
            String activityToLanunch = activity.getPackageName();
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.setComponent(new ComponentName(activityToLanunch, activityName));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent = addActionExtras(launchIntent);
            launchIntent.putExtra("source", "nv");

            if (isFromInApp) launchIntent.putExtra("nv_type", "banner");
            else {
                // For pushes, Push_Clicked is sent after addActionExtras has parsed actionParams,
                // so the event can include attributes.
                sendPushClickedEvent();
                launchIntent.putExtra("nv_type", "push");
            }

            if (fragmentName != null && launchIntent != null) {
                launchIntent.putExtra("fragment", fragmentName);
            }
            // A start failure is logged here and not rethrown, so handleClickTarget still records
            // click data and queues finishing.
            try {
                startActivity(launchIntent);
            } catch (Exception e) {
                AppLogger.log(activity, 1, "NV-CHS", "Error53 = " + e, 0);
            }
        } catch (Exception e) {
            AppLogger.log(activity, 1, "NV-CHS", ErrorLogger.describe("Error54 = ", e), 0);
        }

    }

    /**
     * Opens a third-party application, or its Play Store page when it is not installed.
     *
     * @param url Package name of the app to open.
     */
    public final void openThirdPartyApp(String url) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. That case falls through to openPlayStore with the same name, which
        // queues finishing itself.
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Open Third Party App", 1);
            String packageName = url;
            PackageManager packageManager = activity.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);

            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(launchIntent);
                finishClickHandling();
            } else openPlayStore(packageName);
        } catch (Exception e) {
            ErrorLogger.logError("Error56 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Opens a URL in the default browser.
     *
     * @param url The URL to open.
     */
    public final void openUrl(String url) {
        // The text is parsed as it is; when no app handles it, startActivity throws and the catch
        // logs it. With AppState.finishOnUrlOpen set, this activity finishes at once, on top of
        // any finishing the caller queues.
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Open Url", 1);
            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
            intentUrl.setData(Uri.parse(url));
            intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intentUrl);

            if (AppState.finishOnUrlOpen) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error55 = " + e, 0);
                }
            }
        } catch (Exception e) {
            AppLogger.log(activity, 1, "NV-CHS", ErrorLogger.describe("Error32 = ", e), 0);
        }
    }

    /**
     * Adds action extras from the received intent.
     *
     * @param intent the intent to add extras to.
     * @return the intent with any extras added.
     */
    public final Intent addActionExtras(Intent intent) {
        // Copies each action parameter onto the intent. Entries without "ap" always apply and also
        // add callToAction. Entries with "ap" apply only when they match the click. With
        // clickTypeKey "clickType", clickValue "0" matches "default", and clickValue "2" matches
        // "action2", which is rewritten to "button_2". With "actionType", clickValue "1" matches
        // "slide_1", which is rewritten to "slide_2". Everything else is skipped by continue.
        try {
            if (actionParamsArray != null && !actionParamsArray.equals("")) {
                actionParams = new JSONArray(actionParamsArray);
                for (int i = 0; i < actionParams.length(); i++) {
                    JSONObject actionParam = actionParams.getJSONObject(i);
                    if (actionParam.has("ap")) {
                        String ap = actionParam.getString("ap");
                        if ("clickType".equals(clickTypeKey)) {
                            // clickValue "0" with an ap other than "default" falls into the else
                            // branch and is compared with "action0".
                            if (clickValue.equals("0") && ap.equals("default")) {
                                actionParam.put("ap", "default");
                            } else {
                                int val = Integer.parseInt(clickValue);
                                if (ap.equals("action" + val)) {
                                    actionParam.put("ap", "button_" + val);
                                } else {
                                    continue;
                                }
                            }
                        } else if ("actionType".equals(clickTypeKey)) {
                            int val = Integer.parseInt(clickValue);
                            if (ap.equals("slide_" + val)) {
                                actionParam.put("ap", "slide_" + (val+1));
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        putExtrasFromJson(actionParam, intent);
                    } else {
                        putExtrasFromJson(actionParam, intent);
                        intent.putExtra("callToAction", callToAction);
                    }

                }
            }
            // The same intent object is returned. On failure, extras added before the error stay
            // on it.
            return intent;
        } catch (Exception e) {
            ErrorLogger.logError("Error40 = ", e, 1, "NV-CHS", 0);
            return intent;
        }
    }

    /**
     * Builds {"action_params": {...}, "notification_id": nid} for the Push_Clicked event. Each
     * parameter is converted with the same "k"/"d"/"v" rules as putExtrasFromJson, but "ap" is
     * ignored, so every typed parameter is included. Returns null when parsing fails.
     */
    public final JSONObject buildActionParamsJson() {
        try {
            JSONObject paramsMap = new JSONObject();
            if (actionParamsArray != null && !actionParamsArray.isEmpty()) {
                actionParams = new JSONArray(actionParamsArray);
                for (int i = 0; i < actionParams.length(); i++) {
                    JSONObject actionParam = actionParams.getJSONObject(i);
                    String key = actionParam.has("k") ? actionParam.getString("k") : "";
                    String type = actionParam.has("d") ? actionParam.getString("d") : "";
                    switch (type) {
                        case "1": // Number
                            paramsMap.put(key, Integer.parseInt(actionParam.getString("v")));
                            break;
                        case "2": // String
                            paramsMap.put(key, actionParam.getString("v"));
                            break;
                        case "3": // Boolean
                            paramsMap.put(key, Boolean.parseBoolean(actionParam.getString("v")));
                            break;
                        default:
                    }
                }
            }
            JSONObject jsonContainer = new JSONObject();
            jsonContainer.put("action_params", paramsMap);
            jsonContainer.put("notification_id", notificationId);
            return jsonContainer;
        } catch (Exception e) {
            ErrorLogger.logError("Error64 = ", e, 1, "NV-CHS", 0);
            return null;
        }
    }

    /**
     * Collects every "k"/"v" pair as strings, without the typing or "ap" matching used for pushes,
     * and passes the record to p_2 under "click_Data" with "click_Signal" set to true. Example:
     * clickButton "1" gives parameterIndex "button_1", and any other value gives "button_2". A
     * missing "k" or "v", or a null actionParamsArray, aborts the whole record.
     */
    public final void sendBannerClickData() {
        try {
            JSONArray actionParamArray = new JSONArray(actionParamsArray);
            JSONObject params = new JSONObject();

            for (int i = 0; i < actionParamArray.length(); i++) {
                JSONObject actionParam = actionParamArray.getJSONObject(i);
                params.put(actionParam.getString("k"), actionParam.getString("v"));
            }

            JSONObject output = new JSONObject();
            output.put("source", "nv");
            output.put("type", "banner");
            output.put("parameters", params);
            output.put("ViewControllerToLoad", activityName);
            output.put("parameterIndex", clickButton.equals("1") ? "button_1" : "button_2");

            p_2 loader = new p_2(activity);
            loader.I("click_Data", output.toString());
            loader.J("click_Signal", true);
        } catch (Exception e) {
            ErrorLogger.logError("Error52 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Turns every extra on the launch intent into JSON, including "source", "nv_type",
     * "callToAction" and "fragment", then lifts "parameterIndex" out to the top level. optString
     * gives "" when no parameter set an index. Keys whose values cannot be wrapped are dropped
     * without a log. The record is passed under "click_Data" with "click_Signal" true, as for
     * banner clicks.
     */
    public final void sendPushClickData(Intent intent) {
        try {
            Bundle params = intent.getExtras();
            JSONObject jsonObject = new JSONObject();
            String parameterIndex;

            Set<String> keys = params.keySet();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                try {
                    jsonObject.put(key, JSONObject.wrap(params.get(key)));
                } catch (JSONException e) {
                }
            }

            parameterIndex = jsonObject.optString("parameterIndex");
            jsonObject.remove("parameterIndex");

            JSONObject output = new JSONObject();
            output.put("source", "nv");
            output.put("type", "push");
            output.put("parameters", jsonObject);
            output.put("ViewControllerToLoad", activityName);
            output.put("parameterIndex", parameterIndex);

            p_2 loader = new p_2(activity);
            loader.I("click_Data", output.toString());
            loader.J("click_Signal", true);
        } catch (Exception e) {
            ErrorLogger.logError("Error51 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Sends click statistics to WelmeTix servers.
     *
     * @param keyToSend Whether the value is a click type or an action type.
     * @param clickType  Value of any action if comes from notification.
     * @param statsType Type of stats that need to be sent.
     */
    public final void sendStatsToServer(String keyToSend, String clickType, String statsType) {
        // Uses the constructor that takes statsUrl when onCreate stored a custom one. A missing,
        // empty or "null" stats_url extra leaves statsUrl unset, so the other constructor is used.
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Sending Stats On Server", 0);
            if (statsUrl == null || statsUrl.isEmpty())
                new ViewStatsTask(activity, notificationId, sessionId, statsType, keyToSend, clickType).send();
            else new ViewStatsTask(activity, notificationId, sessionId, statsType, keyToSend, clickType, statsUrl).send();
        } catch (Exception e) {
            ErrorLogger.logError("Error45 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Splits fragment from activity name if applicable.
     */
    public final void splitFragmentFromActivity() {
        // Splits at the first comma. Example: "com.app.MainActivity,HomeFragment" gives
        // activityName "com.app.MainActivity" and fragmentName "HomeFragment", and "A,B,C" gives
        // "A" and "B,C". Must run before launchActivity, which uses both.
        try {
            if (activityName != null && activityName.contains(",")) {
                AppLogger.log(activity, 2, "NV-CHS", "Separate Fragment And Activity", 1);
                int firstIndex = activityName.indexOf(",");
                int lastIndex = activityName.length();
                fragmentName = activityName.substring(firstIndex + 1, lastIndex);
                activityName = activityName.substring(0, firstIndex);
            }
        } catch (Exception e) {
            ErrorLogger.logError("Error46 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Called when the activity is starting.
     * Processes the intent that started this activity and executes the appropriate click action.
     *
     * @param savedInstanceState the saved instance state of the activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // activity is assigned before anything else, since every logger call and action method
            // uses it.
            activity = this;
            AppLogger.log(this, 2, "NV-CHS", "Clicks Handling Work Start", 0);

            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                try {
                    // A push click id either goes straight to PushClickTask, when deferred clicks
                    // are on, or is saved under "_nv_pu_clid" in the "WelmeTix" preferences. Any
                    // exception here is logged and skips only this block.
                    if (intent.getStringExtra("sourceOfClick").equals("source-push")) {
                        String clikId = intent.getStringExtra("_nv_pu_clid");
                        if (deferredClickEnabled && clikId != null && !clikId.isEmpty()) {
                            processPushClick(clikId);
                        } else {
                            try {
                                SharedPreferences sharedpreferences = getSharedPreferences("WelmeTix", Context.MODE_PRIVATE);
                                sharedpreferences.edit().putString("_nv_pu_clid", clikId).apply();
                            } catch (Exception e) {
                                AppLogger.log(this, 1, "NV-PM", "Error1 = " + e, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error = " + e, 0);
                }

                try {
                    // isFromInApp is settled before the reads below, because clickButton, the nid
                    // bookkeeping, the clipboard copy, the click type, the stats URL and statsType
                    // all depend on it.
                    if (intent.hasExtra("isFromInApp")) isFromInApp = true;
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error1 = " + e, 0);
                }

                try {
                    if (isFromInApp) clickButton = intent.getStringExtra("clickButton");
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error2 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("activityToLaunch"))
                        activityName = intent.getStringExtra("activityToLaunch");
                    else AppLogger.log(activity, 1, "NV-CHS", "Error3 = activityToLaunch not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error4 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("actionParamsArray"))
                        actionParamsArray = intent.getStringExtra("actionParamsArray");
                    else AppLogger.log(activity, 1, "NV-CHS", "Error5 = actionParamsArray not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error6 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("type")) intent.getStringExtra("type");
                    else AppLogger.log(activity, 1, "NV-CHS", "Error7 = type not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error8 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("callToAction"))
                        callToAction = intent.getStringExtra("callToAction");
                    else AppLogger.log(activity, 1, "NV-CHS", "Error9 = callToAction not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error10 = " + e, 0);
                }

                try {
                    // For pushes, the nid is also kept in AppState.lastClickedNid.
                    notificationId = intent.getStringExtra("nid");
                    if (!isFromInApp) {
                        AppState.lastClickedNid = notificationId;
                        AppLogger.print(2, "NV-CHS", "NID-Stored-ForEvent = " + notificationId, 2);
                    }
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error11 = " + e, 0);
                }

                try {
                    // The clipboard copy happens only for push clicks, while the intent is being
                    // read and before any action runs.
                    if (intent.hasExtra("actionExtra")) {
                        String actionExtra = intent.getStringExtra("actionExtra");
                        if (!isFromInApp) {
                            copyToClipboard(actionExtra);
                        }
                    } else AppLogger.log(activity, 1, "NV-CHS", "Error12 = actionExtra not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error13 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("sid")) {
                        sessionId = intent.getStringExtra("sid");
                    } else AppLogger.log(activity, 1, "NV-CHS", "Error14 = sid not found", 0);

                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error15 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("tag")) {
                        tag = intent.getStringExtra("tag");
                    } else AppLogger.log(activity, 1, "NV-CHS", "Error16 = tag not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error17 = " + e, 0);
                }
                try {
                    if (intent.hasExtra("journeyInfo")) {
                        journeyInfo = intent.getStringExtra("journeyInfo");
                        // Non-empty journey info is added through NotificationStore mode 0 for
                        // banner and push clicks alike.
                        if (journeyInfo != null && !journeyInfo.isEmpty()) {
                            NotificationStore store = new NotificationStore(this, 0);
                            store.addJourney(journeyInfo);
                        }
                    } else AppLogger.log(activity, 1, "NV-CHS", "Error18 = journeyInfo not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error19 = " + e, 0);
                }


                try {
                    if (intent.hasExtra("target")) {
                        target = intent.getStringExtra("target");
                    } else AppLogger.log(activity, 1, "NV-CHS", "Error20 = target not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error21 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("url")) {
                        url = intent.getStringExtra("url");
                    } else AppLogger.log(activity, 1, "NV-CHS", "Error22 = url not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error23 = " + e, 0);
                }
                if (!isFromInApp) {
                    // The click type extra wins over the action type extra. When neither exists,
                    // clickValue is null with the key "actionType".
                    if(intent.hasExtra("clickType")){
                        clickTypeKey= "clickType";
                        clickValue= intent.getStringExtra("clickType");
                    }else{
                        clickTypeKey= "actionType";
                        clickValue= intent.getStringExtra("actionType");
                    }

                    try {
                        if (intent.hasExtra("stats_url")) {
                            String sUrl = intent.getStringExtra("stats_url");
                            if (sUrl != null && !sUrl.isEmpty() && !sUrl.equals("null"))
                                statsUrl = sUrl;
                        } else AppLogger.log(activity, 1, "NV-CHS", "Error42 = stats_url not found", 0);
                    } catch (Exception e) {
                        AppLogger.log(activity, 1, "NV-CHS", "Error61 = " + e, 0);
                    }
                }

                try {
                    if (intent.hasExtra("rating")) {
                        rating = intent.getIntExtra("rating", 0);
                    } else AppLogger.log(activity, 1, "NV-CHS", "Error25 = rating not found", 0);
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error26 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("askReview"))
                        askReview = intent.getStringExtra("askReview");
                    else AppLogger.log(activity, 1, "NV-CHS", "Error27 = askReview not found", 0);

                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error28 = " + e, 0);
                }

                try {
                    if (intent.hasExtra("ratingApi"))
                        ratingApi = intent.getStringExtra("ratingApi");
                    else AppLogger.log(activity, 1, "NV-CHS", "Error29 = ratingApi not found", 0);

                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error30 = " + e, 0);
                }

                try {
                    if (!isFromInApp) {
                        // Push clicks without a statsType extra are reported as "clicks".
                        if (intent.hasExtra("statsType"))
                            statsType = intent.getStringExtra("statsType");
                        else statsType = "clicks";
                    }
                } catch (Exception e) {
                    AppLogger.log(activity, 1, "NV-CHS", "Error31 = " + e, 0);
                }

                // For "inbox_click" only, stats are sent at most once per notification: the JSON
                // array of reported ids under "nv_clicked_nid_in_center" is checked first.
                // Example: stored ["11","12"] with nid "12" sends nothing, while nid "13" stores
                // ["11","12","13"] and sends. Other stats types are sent on every click. A read or
                // parse error is logged and leaves isSend true.
                if (!isFromInApp) {
                    boolean isSend = true;
                    JSONArray notificationIds = null;
                    //check whether this notification id was already reported from the notification center
                    p_2 loader = new p_2(this);
                    try {
                        if (statsType != null && !statsType.isEmpty() && (statsType.equals("inbox_click") ))
                            if (loader.B().contains("nv_clicked_nid_in_center")) {
                                String nId = loader.B().getString("nv_clicked_nid_in_center", null);
                                if (nId != null && !nId.isEmpty()) {
                                    notificationIds = new JSONArray(nId);
                                    if (notificationIds.length() > 0) {
                                        for (int i = 0; i < notificationIds.length(); i++) {
                                            if (notificationIds.getString(i).equals(notificationId)) {
                                                isSend = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                    } catch (Exception e) {
                        AppLogger.log(activity, 1, "NV-CHS", "Error62 = " + e, 0);
                    }

                    if (isSend) {
                        if (statsType != null && !statsType.isEmpty())
                            if (statsType.equals("inbox_click")) {
                                if (notificationIds != null && notificationIds.length()>0) {
                                    // nothing else to do
                                } else {
                                    notificationIds =  new JSONArray();
                                }
                                notificationIds.put(notificationId);
                                // The updated array is written back before the stats request is
                                // made, so a later inbox click for the same nid is skipped
                                // whatever that request does.
                                loader.I("nv_clicked_nid_in_center",String.valueOf(notificationIds));
                            }

                        // Passes the key chosen earlier in onCreate, its value and statsType.
                        if(clickTypeKey.equals("clickType"))sendStatsToServer("clickType",clickValue, statsType);
                        else sendStatsToServer("actionType",clickValue, statsType);

                    }
                }
                // The fragment split must come before handleClickTarget so that launchActivity
                // gets the bare class name. Both calls run for banner and push clicks.
                splitFragmentFromActivity();
                handleClickTarget();
            } else
                AppLogger.log(activity, 2, "NV-CHS", " RECEIVED INTENT WAS NULL !! ", 0);
        } catch (Exception e) {
            AppLogger.log(activity, 1, "NV-CHS", ErrorLogger.describe("Error63 = ", e), 0);
        }
    }

    /**
     * Shares text with other applications.
     *
     * @param url Text to share.
     */
    public final void shareText(String url) {
        // Wraps the ACTION_SEND intent in a chooser titled "Share via" and puts the flags on the
        // chooser intent; the text is passed unchanged.
        try {
            AppLogger.log(activity, 2, "NV-CHS", "Share Text", 1);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            activity.startActivity(Intent.createChooser(sendIntent, "Share via").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            finishClickHandling();
        } catch (Exception e) {
            AppLogger.log(activity, 1, "NV-CHS", ErrorLogger.describe("Error59 = ", e), 0);
        }
    }

    /**
     * Sends a "Push_Clicked" event to the React Native module when a bridge is registered.
     *
     * Fields included:
     *   status    - always "success"
     *   eventName - always "Push_Clicked"
     *   attributes - present only when actionParams has entries
     */
    public final void sendPushClickedEvent() {
        // The payload is passed to RNWelmetixModule.e together with the registered bridge's
        // module, cast to RNWelmetixModule. A failed cast or send is logged and does not stop
        // launchActivity.
        try {
            if (AppState.reactBridge != null) {
                JSONObject payload = new JSONObject();
                payload.put("status", "success");
                payload.put("eventName", "Push_Clicked");
                if (actionParams != null && actionParams.length() > 0) {
                    payload.put("attributes", buildActionParamsJson());
                }
                RNWelmetixModule.e((RNWelmetixModule) AppState.reactBridge.module, payload);
            }
        } catch (Exception e) {
            ErrorLogger.logError("Error63 = ", e, 1, "NV-CHS", 0);
        }
    }

    /**
     * Hands the push click id to a background task.
     */
    public final void processPushClick(String clicksID) {
        // Runs on the serial AsyncTask executor, so it queues behind other serial tasks such as
        // RatingApiTask instead of running alongside them.
        new PushClickTask(activity, clicksID).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

    }
}
