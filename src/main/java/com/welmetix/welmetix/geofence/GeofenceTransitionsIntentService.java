/*
 * Turns geofence transition intents into push notifications built from a locally cached payload
 * list. onHandleIntent rebuilds the geofencing event from the intent extras. It then checks a
 * global block period and a per-nid two-hour window, both kept in shared preferences, reads the
 * payload array from a per-business file, and passes each matching payload to processPayload.
 * processPayload branches on the payload type into a standard, big-image or carousel notification,
 * records the nid with the current time, and sends a view stat. showNotification builds the
 * notification, its click and button intents, and either posts it or hands it to an image task; it
 * reads type, tag and carouselItems, which processPayload sets beforehand.
 */
package com.welmetix.welmetix.geofence;

import a5.AppIconLoader;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Parcel;
import android.os.Vibrator;

import androidx.activity.result.GeofencingEvent;
import androidx.appcompat.widget.BusinessIdReader;
import androidx.emoji2.text.ImageLoader;

import com.facebook.imagepipeline.producers.DateFormatResolver;
import com.google.android.gms.internal.measurement.StringFormatter;
import com.ralnovel.activities.R;
import com.welmetix.welmetix.internal.NVClickHandler;

import ea.NotificationBuilderFactory;

import h1.ViewStatsTask;

import hi.BitmapEncoder;

import j2.PushPayload;
import j2.BigTextStyle;
import j2.NotificationBuilder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tk.ImageDownloadTask;
import tk.BigImageNotificationTask;

import wf.GeofenceEvent;

import wk.AppLogger;

/**
 * IntentService runs onHandleIntent on a worker thread, one intent at a time, so the file retries,
 * sleeps and image downloads below run off the main thread.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    /**
     * Tag from the payload most recently read by processPayload. When non-empty, showNotification
     * posts with it as the notification tag and adds it to click intents.
     */
    public String tag;
    /**
     * Set to this at the start of every intent and used as the Context for preference and logging
     * calls.
     */
    public GeofenceTransitionsIntentService serviceInstance;
    /**
     * Payload cache file name, built from a prefix, the business id and '.txt', so each business
     * id reads its own file.
     */
    public String geofenceFileName;
    /**
     * Payload type string from the last processed payload. Null until one sets it;
     * showNotification uses "3" to take the carousel path and passes the value on in click
     * intents.
     */
    public String type = null;
    /**
     * Preference wrapper: getPreferences() gives the SharedPreferences read here, and putString
     * writes values back.
     */
    public ImageLoader prefs;
    /**
     * nidAndTimeArray holds the nid/time records that processPayload writes to preferences.
     * carouselItems holds the slides of a type 3 payload, rewritten in place with encoded images.
     */
    public JSONArray nidAndTimeArray, carouselItems = new JSONArray();
    /**
     * Payload array parsed from the cache file. It stays null when every read attempt fails, and
     * then no payload is handled.
     */
    public JSONArray cachedItems = null;
    /**
     * Request ids of the geofences that triggered the current event, in list order.
     */
    public ArrayList nidList;
    /**
     * Business id from BusinessIdReader, or the stored 'bid' preference when the reader gives 0.
     */
    public int businessId;
    /**
     * Collects the nid and payload being handled and is attached to some error and info logs.
     */
    public JSONObject debugInfo;

    /**
     * The name goes to IntentService, which uses it for its worker thread.
     */
    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    /**
     * Runs once per delivered intent. Each run resets the file name, nid/time array and debug
     * info, while type, tag and carouselItems keep their values until a new payload sets them.
     */
    @Override
    public final void onHandleIntent(Intent intent) {

        serviceInstance = this;
        wk.AppLogger.log(this, 2, "NV-GTIS", "InGeoService!!!!!", 0);
        prefs = new ImageLoader(this.serviceInstance);

        BusinessIdReader bidr = new BusinessIdReader(serviceInstance);
        businessId = bidr.businessId;

        // A business id of 0 means the reader found none, so the stored 'bid' is used; that is
        // still 0 when absent.
        if (businessId == 0){
            businessId = prefs.getPreferences().getInt("bid", 0);
        }

        // processPayload builds the carousel file name from the same business id.
        geofenceFileName = StringFormatter.buildFileName(new StringBuilder("nv_geofence_"), businessId, ".txt");
        this.nidAndTimeArray = new JSONArray();
        this.debugInfo = new JSONObject();

        // Read the geofencing event carried by the intent.
        GeofencingEvent event;
        // With a null intent, event stays null and the method does nothing further.
        if (intent != null) {
            // -1 means no error. Any other value later ends handling with an error log.
            int errorCode = intent.getIntExtra("gms_error_code", -1);
            int transitionExtra = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
            // Only transitions 1, 2 and 4 are kept. Any other value, or a missing extra, becomes
            // -1, which no later branch handles.
            if (transitionExtra != 1 && transitionExtra != 2 && transitionExtra != 4) {
                transitionExtra = -1;
            }
            // The extra holds one marshalled byte array per geofence.
            ArrayList serializedGeofences = (ArrayList) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
            ArrayList geofences;
            if (serializedGeofences == null) {
                geofences = null;
            } else {
                geofences = new ArrayList<>(serializedGeofences.size());
                int size = serializedGeofences.size();
                for (int i = 0; i < size; i++) {
                    byte[] bytes = (byte[]) serializedGeofences.get(i);
                    // Each array is unmarshalled into a fresh Parcel. The Parcel is rewound to
                    // position 0 so the creator reads from the start, then recycled once the
                    // geofence object exists.
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    GeofenceEvent geofence = GeofenceEvent.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    geofences.add(geofence);
                }
            }
            Location triggeringLocation = (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
            // An event exists only when a geofence list is present or an error code was set. An
            // intent with neither yields null and is ignored.
            if (geofences != null || errorCode != -1) {
                event = new GeofencingEvent(errorCode, transitionExtra, geofences, triggeringLocation);
            } else {
                event = null;
            }
        } else {
            event = null;
        }

        if (event != null) {
            // Any error code stops handling here. The logged debugInfo is still the empty object
            // created above.
            if (event.errorCode != -1) {
                wk.AppLogger.logWithData(this, 1, "NV-GTIS", "////---------Geofence Error--------////", 1, debugInfo);
                return;
            }
            int transition = event.geofenceTransition;
            // Only transitions 1 and 2 lead to a notification; 4 and -1 fall through with no
            // action.
            if (transition == 1 || transition == 2) {
                // Skip geofence pushes while the configured block period is still running.
                String EventStoredLastDate = prefs.getPreferences().getString("nv_GeoTransactionalEventStoredDate", "");
                wk.AppLogger.log(this, 2, "NV-GTIS", "EventStoredLastDate = " + EventStoredLastDate, 2);
                // isCall becomes true on every path except an active block: no stored date, no
                // block key, a block of 0 or less, an unparsable date, or a block that has run
                // out.
                Boolean isCall = false;
                if (EventStoredLastDate != null && !EventStoredLastDate.isEmpty()) {

                    if (prefs.getPreferences().contains("nv_blockGeofencePushForHours")) {

                        // The value is compared with elapsed minutes below and divided by 60 in
                        // the log, so the code uses it as a number of minutes.
                        long nv_blockGeofencePushForHours = prefs.getPreferences().getLong("nv_blockGeofencePushForHours", 0);
                        wk.AppLogger.log(this, 2, "NV-GTIS", "Geo Push blocked for " + nv_blockGeofencePushForHours + " hrs.", 0);
                        if (nv_blockGeofencePushForHours > 0) {


                            // The pattern is resolved from the stored string. The current time is
                            // formatted with that pattern and parsed back, so both dates have the
                            // same precision before subtraction; with a date-only pattern, both
                            // become midnight and the difference counts whole days.
                            String dateStyle = DateFormatResolver.resolvePattern(EventStoredLastDate);
                            wk.AppLogger.log(this, 2, "NV-GTIS", "Geo-DateFormat-Style = " + dateStyle, 0);

                            try {
                                long difference, minDiff, diff;
                                String Hrs;

                                Calendar cal = Calendar.getInstance();
                                DateFormat dateFormat = new SimpleDateFormat(dateStyle, Locale.ENGLISH);
                                String currDate = dateFormat.format(cal.getTime());
                                Date EventStoredLastDateFormatted = dateFormat.parse(EventStoredLastDate);
                                Date todaysFormatted = dateFormat.parse(currDate);

                                // difference is in milliseconds. A stored date in the future gives
                                // a negative minDiff, which is below any positive block and keeps
                                // the block active.
                                difference = todaysFormatted.getTime() - EventStoredLastDateFormatted.getTime();
                                minDiff = TimeUnit.MILLISECONDS.toMinutes(difference);

                                wk.AppLogger.log(this, 2, "NV-GTIS", "difference = " + difference + "     minDiff = " + minDiff, 2);

                                // The block stays active while fewer minutes than the block value
                                // have passed since the stored date.
                                if (minDiff < nv_blockGeofencePushForHours) {

                                    // Remaining time is shown in whole hours when over 60 minutes.
                                    // Block 120 with minDiff 45 gives diff 75, shown as 1 hour(s)
                                    // by integer division. Block 120 with minDiff 90 gives 30
                                    // min(s).
                                    diff = nv_blockGeofencePushForHours - minDiff;

                                    if (diff > 60) {
                                        Hrs = " hour(s)";
                                        diff = (diff / 60);
                                    } else {
                                        Hrs = " min(s)";
                                    }

                                    // The block value is shown divided by 60, so 120 shows as 2
                                    // hours and 90 as 1 hour by integer division.
                                    wk.AppLogger.log(this, 2, "NV-GTIS", "Geofence push has been stopped for " + (nv_blockGeofencePushForHours / 60) + " hour(s)." + " It will be resumed in " + diff + Hrs, 1);

                                } else {
                                    isCall = true;
                                }
                            } catch (ParseException e) {
                                // A stored date that its own resolved pattern cannot parse does
                                // not block the push.
                                wk.AppLogger.log(this, 1, "NV-GTIS", "Error69 = " + e, 0);
                                isCall = true;
                            }
                        } else {
                            isCall = true;
                        }
                    } else {
                        isCall = true;
                    }
                } else {
                    isCall = true;
                }

                if (isCall) {
                    // The cache file is read up to 20 times, with a one-second pause after each
                    // failed attempt. A missing or unparsable file therefore holds this worker for
                    // about 20 seconds before the event is dropped.
                    int preferencesErrorCount = 20;
                    for (int i = 0; i < preferencesErrorCount; ++i) {
                        String filePath = geofenceFileName;
                        JSONArray dataToBeCached = null;
                        InputStream inputStream = null;
                        try {
                            // openFileInput reads from the app's private files directory. A
                            // missing file throws FileNotFoundException and counts as a failed
                            // attempt.
                            inputStream = openFileInput(filePath);
                            if (inputStream != null) {
                                // Lines are joined without separators. For JSON this only removes
                                // whitespace between tokens.
                                InputStreamReader stringBuilder = new InputStreamReader(inputStream);
                                BufferedReader line = new BufferedReader(stringBuilder);
                                StringBuilder fileData = new StringBuilder();
                                String line2 = "";
                                while ((line2 = line.readLine()) != null) {
                                    fileData.append(line2);
                                }
                                inputStream.close();
                                // Content that is not a JSON array throws JSONException and, like
                                // a read error, leaves dataToBeCached null for this attempt.
                                dataToBeCached = new JSONArray(fileData.toString());
                            }
                        } catch (FileNotFoundException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error63 = " + e, 0);
                        } catch (IOException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error64 = " + e, 0);
                        } catch (JSONException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error65 = " + e, 0);
                        } catch (Exception e) {
                            // The handlers run from Exception up to Throwable, so any failure,
                            // errors included, is only logged and the loop tries again.
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error66 = " + e, 0);
                        } catch (StackOverflowError e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error67 = " + e, 0);
                        } catch (Throwable e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error68 = " + e, 0);
                        }

                        // cachedItems is reassigned on every attempt, so it ends up as the first
                        // array parsed successfully, or null.
                        cachedItems = dataToBeCached;
                        if (cachedItems == null) {
                            try {
                                // An interrupt only logs, and the next attempt starts at once.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                wk.AppLogger.log(this, 1, "NV-GTIS", "Error1 = " + e, 0);
                            }
                        } else {
                            wk.AppLogger.log(this, 3, "NV-GTIS", "Data fetched from file.", 0);
                            break;
                        }
                    }
                    // If no attempt gave a readable cache, the event ends here without a
                    // notification.
                    if (cachedItems != null) {
                        // The list is non-null here. An event with a null list needs an error
                        // code, and an error code already returned above.
                        List triggeringGeofences = (List) event.triggeringGeofences;

                        nidList = new ArrayList();
                        // Collect the request ids of the triggering geofences.
                        Iterator it = triggeringGeofences.iterator();
                        while (it.hasNext()) {
                            // Each triggering geofence contributes its request id.
                            nidList.add(((GeofenceEvent) it.next()).requestId);
                        }

                        for (int j = 0; j < (int) nidList.size(); j++) {
                            String str = (String) nidList.get(j);
                            // The nid is the text before the first '-', so request id '512-home'
                            // gives nid '512'.
                            String nid = str.substring(0, str.indexOf("-"));

                            try {
                                // debugInfo is overwritten for each nid, so it names the one most
                                // recently handled.
                                debugInfo.put("Geo-PUSH-NID", nid);
                            } catch (JSONException e) {
                                wk.AppLogger.log(this, 1, "NV-GTIS", "Error73 = " + e, 0);
                            }


                            Boolean NidRestricted = false;
                            // The stored list holds objects with nv_nid and nv_time. nv_time is
                            // the millisecond time the nid was recorded by processPayload.
                            String GeofenceNidAndTime = prefs.getPreferences().getString("nv_GeofenceNidAndTime", "");
                            // The list is rebuilt here. Entries for other nids and this nid's
                            // still-running entries are kept, and this nid's expired entries are
                            // dropped so they no longer block it.
                            JSONArray nidAndTimeArrayNew = new JSONArray();
                            if (GeofenceNidAndTime != null && !GeofenceNidAndTime.isEmpty()) {
                                try {
                                    JSONArray storedNidAndTime = new JSONArray(GeofenceNidAndTime);
                                    for (int k = 0; k < (int) storedNidAndTime.length(); k++) {
                                        JSONObject nidTimeObj = storedNidAndTime.getJSONObject(k);
                                        if (nidTimeObj.getString("nv_nid").equals(nid)) {
                                            long blockTime = nidTimeObj.getLong("nv_time");
                                            // 7,200,000 ms is two hours. An entry recorded at
                                            // 10:00 blocks its nid until 12:00, and from then on
                                            // it is left out of the rebuilt list.
                                            if ((blockTime + 7200000) <= System.currentTimeMillis()) {
                                                NidRestricted = false;
                                            } else {
                                                nidAndTimeArrayNew.put(nidTimeObj);

                                                try {
                                                    // Remaining time in whole minutes: 5,400,000 ms left
                                                    // gives 5,400 seconds, then 90 minutes.
                                                    long expDuration = ((blockTime + 7200000) - System.currentTimeMillis());
                                                    expDuration = expDuration / 1000;
                                                    expDuration = expDuration / 60;
                                                    AppLogger.log(serviceInstance, 2, "NV-GTIS", "Push will resume after " + expDuration + " minutes", 1);
                                                } catch (Exception e) {
                                                    AppLogger.log(this, 1, "NV-GTIS", "Error6 = " + e, 0);
                                                }
                                                AppLogger.log(serviceInstance, 3, "NV-GTIS", "Geofence ---> 2hr check activated.", 0);
                                                NidRestricted = true;
                                                continue;
                                            }
                                        } else {
                                            nidAndTimeArrayNew.put(nidTimeObj);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A malformed stored list ends the scan early. Only what was
                                    // copied before the failure is written back below.
                                    wk.AppLogger.log(this, 1, "NV-GTIS", "Error7 = " + e, 0);
                                }
                                // The pruned list is saved before the payload is processed;
                                // processPayload then reads this same key to add a fresh entry.
                                prefs.putString("nv_GeofenceNidAndTime", nidAndTimeArrayNew.toString());
                            }
                            AppLogger.log(this, 2, "NV-GTIS", "NidRestricted = " + NidRestricted, 0);

                            // A restricted nid is skipped. Otherwise the cache is searched in
                            // order for a payload with the same nid, and only the first match is
                            // processed.
                            if(!NidRestricted) {
                                for (int i = 0; i < cachedItems.length(); i++) {

                                    JSONObject objOne = null;
                                    try {
                                        objOne = cachedItems.getJSONObject(i);
                                    } catch (JSONException e) {
                                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error2 = " + e, 0);
                                    }

                                    String nidTemp = "";
                                    try {
                                        nidTemp = objOne.getString("nid");
                                    } catch (JSONException e) {
                                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error3 = " + e, 0);
                                    }

                                    try {
                                        // Matching is plain string equality, so '0512' and '512'
                                        // are different nids.
                                        if (nidTemp.equals(nid)) {
                                            processPayload(objOne);
                                            // The payload is added to debugInfo only after
                                            // processPayload returns, so logs written during
                                            // processing do not include it.
                                            debugInfo.put("Geo-Payload", objOne);
                                            break;
                                        }

                                    } catch (Exception e) {
                                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error5 = " + e, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and posts the notification; a null this.type is shown as standard. Nothing is
     * posted and the service is stopped unless message, title and target are all non-empty.
     */
    public final void showNotification(Context context, JSONObject dataObject, PushPayload push_payload, String passId, String sid, String actionParams) {

        // Each field is read in its own try, so a missing key only logs and leaves its variable
        // null. message, title, url and target are then changed to empty strings.
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(NOTIFICATION_SERVICE);
        String message = null, summary = null, btnTargetOne = null, btnTargetTwo = null, actionExtra = null;

        try{
            message = dataObject.getString("message");
        }catch (Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error30 = " + e, 0);
        }

        try{
            summary = dataObject.getString("summary");
        }catch (Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error31 = " + e, 0);
        }

        try{
            btnTargetOne = dataObject.getString("btnTargetOne");
        }catch (Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error32 = " + e, 0);
        }

        try{
            btnTargetTwo = dataObject.getString("btnTargetTwo");
        }catch (Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error33 = " + e, 0);
        }

        try{
            actionExtra = dataObject.getString("actionExtra");
        }catch (Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error34 = " + e, 0);
        }

        if(message == null){
            message = "";
        }

        String title = null;
        try{
            title = dataObject.getString("title");
        }catch (Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error35 = " + e, 0);
        }

        if(title == null){
            title = "";
        }




        // stats_url counts as absent when it is empty or the literal text 'null'.
        String stats_url = null;
        try {
            stats_url = dataObject.getString("stats_url");
            if (stats_url != null && !stats_url.isEmpty() && !stats_url.equals("null")) { } else {
                stats_url = null;
            }
        }catch(Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error72 = "+e, 0);
        }

        String iconUrl = null, url = null, target = null;

        try {
            iconUrl = dataObject.getString("icon");
        } catch (JSONException e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error36 = " + e, 0);
        }

        try {
            url = dataObject.getString("url");
        } catch (JSONException e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error37 = " + e, 0);
        }

        if(url == null) {
            url = "";
        }

        try {
            target = dataObject.getString("target");
        } catch (JSONException e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error38 = " + e, 0);
        }

        if(target == null) {
            target = "";
        }

        // message, title and target must all be non-empty. A payload without a target key gets
        // target '' and only stops the service.
        if (!message.equals("") && !title.equals("") && !target.equals("")) {

            // The millisecond clock cast to int keeps only its low 32 bits. This value goes only
            // into the carousel update intent; the posted id comes from passId.
            int notificationID = (int) System.currentTimeMillis();
            NotificationBuilder mInfoData;
            String b1T = null, b1Url = null, b2T = null, b2Url = null, vibtoggle;

            try {
                b1T = dataObject.getString("btnTitleOne");
            } catch (JSONException e) {
                wk.AppLogger.log(this, 1, "NV-GTIS", "Error39 = " + e, 0);
            }
            try {
                b1Url = dataObject.getString("btnUrlOne");
            } catch (JSONException e) {
                wk.AppLogger.log(this, 1, "NV-GTIS", "Error40 = " + e, 0);
            }
            try {
                b2T = dataObject.getString("btnTitleTwo");
            } catch (JSONException e) {
                wk.AppLogger.log(this, 1, "NV-GTIS", "Error41 = " + e, 0);
            }
            try {
                b2Url = dataObject.getString("btnUrlTwo");
            } catch (JSONException e) {
                wk.AppLogger.log(this, 1, "NV-GTIS", "Error42 = " + e, 0);
            }

            // setVib defaults to '0', and only the exact value '1' turns on the vibration handling
            // below.
            try {
                vibtoggle = "0";
                if (dataObject.has("setVib"))
                    vibtoggle = dataObject.getString("setVib");

            } catch (Exception e) {
                vibtoggle = "0";
                wk.AppLogger.log(this, 1, "NV-GTIS", "Error43 = " + e, 0);
            }

            // A missing channel key passes an empty channel id to the builder factory.
            String strDefaultChannelId ="";
            try {
                strDefaultChannelId = dataObject.getString("channel");

            } catch (Exception e) {
                strDefaultChannelId ="";
                wk.AppLogger.log(context, 1, "NV-GTIS", "Error70 = "+e, 0);
            }

            // The builder gets the title and the message, which is also the big text. Flag 16 is
            // set for auto-cancel, as commented, and priority, flags and icon are set directly on
            // its fields.
            mInfoData = NotificationBuilderFactory.create(this ,   strDefaultChannelId  ,"");
            mInfoData.setTitle(title);
            mInfoData.setText(message);
            BigTextStyle bigTextStyle = new BigTextStyle();
            bigTextStyle.setBigText(message);
            mInfoData.setStyle(bigTextStyle);
            mInfoData.setFlag(16, true); // auto-cancel
            mInfoData.priority = 1;
            mInfoData.notification.icon = 2131231024;
            mInfoData.setFlag(8, true);
            // Set Sub Text
            if (summary != null && !summary.isEmpty()) {
                mInfoData.setSubText(summary);
            }

            mInfoData.notification.icon = 2131231024;
            // The accent color comes from an app color resource.
            mInfoData.color = getResources().getColor(R.color.push_small_icon_background);

            AudioManager audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);

            // Vibration is set up only when the ringer is in vibrate mode and setVib is '1'. In
            // any other case this block is skipped.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

                if (vibtoggle.equals("1")) {

                    String strVibratePattern = "";

                    try {
                        if(dataObject.has("vibMode") ){
                            strVibratePattern = dataObject.getString("vibMode") ;

                            // A vibMode that is present but empty or 'null' gets the default
                            // pattern, the same as a missing key.
                            if (strVibratePattern != null &&  !strVibratePattern.equals("null")  && !strVibratePattern.equals("")  && !strVibratePattern.isEmpty()){

                                // Custom pattern in the form p(a,b,c,...)
                                if (strVibratePattern.startsWith("p(")) {
                                    // The text between the first '(' and the last ')' is split on
                                    // commas, so 'p(0,300,200,300)' gives [0, 300, 200, 300]. A
                                    // non-numeric part throws NumberFormatException, which is
                                    // caught below, and then neither a custom nor a default
                                    // pattern is set.
                                    String[] pattern = strVibratePattern.substring(strVibratePattern.indexOf("(") + 1, strVibratePattern.lastIndexOf(")")).split(",");
                                    long[] longPattern = new long[pattern.length];
                                    for (int i = 0; i < pattern.length; i++)
                                        longPattern[i] = Long.parseLong(pattern[i]);

                                    // Vibrate directly with the custom pattern
                                    Vibrator vibrator = ((Vibrator) getSystemService(VIBRATOR_SERVICE));
                                    // Vibrate only if device supports vibration
                                    if (vibrator.hasVibrator()) {
                                        // The custom pattern vibrates the device right away, once,
                                        // with repeat index -1. It is not attached to the
                                        // notification, so it runs before the notification is
                                        // posted.
                                        vibrator.vibrate(longPattern, -1); // Vibrate with the specified pattern
                                    }
                                } else {
                                    // Set the vibratePattern with default pattern
                                    long[] vibratePattern = new long[]{
                                            1000, 1000, 1000, 1000, 1000
                                    };
                                    // The default is five 1000 ms entries set on the notification
                                    // itself, which the platform reads as alternating off and on
                                    // durations.
                                    mInfoData.notification.vibrate = (vibratePattern);
                                }
                            }else{
                                long[] vibratePattern = new long[]{
                                        1000, 1000, 1000, 1000, 1000
                                };
                                mInfoData.notification.vibrate = (vibratePattern);
                            }
                        }else{
                            long[] vibratePattern = new long[]{
                                    1000, 1000, 1000, 1000, 1000
                            };
                            mInfoData.notification.vibrate = (vibratePattern);
                        }
                    } catch (Exception e) {
                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error44 = " + e, 0);
                    }

                }
            }

            // The default notification sound is set whether or not vibration was configured.
            mInfoData.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


            Intent updateServiceIntent = null;

            try {
                // For a carousel, the click target and url come from the first slide's 'k' and
                // 'v'. An update intent is prepared for the Next button with nextId 1 and the int
                // id. If the class cannot be loaded, the outer catch skips the content intent.
                if ("3".equals(type)) {

                    updateServiceIntent = new Intent(context, Class.forName("com.welmetix.welmetix.UpdateNotificationService"));
                    updateServiceIntent.putExtra("nextId", 1);
                    updateServiceIntent.putExtra("notiID", notificationID);
                    target = carouselItems.getJSONObject(0).getString("k");
                    url = carouselItems.getJSONObject(0).getString("v");

                }

                // On click, attach parameters to the temIntent and pass it to the activity.
                Intent temIntent = null;
                try {

                    // Every click intent goes to NVClickHandler with the target, url, stats url
                    // and the geofence source marker. callToAction '0' marks a click on the
                    // notification body.
                    temIntent = new Intent(context, NVClickHandler.class);
                    temIntent.putExtra("activityToLaunch", url);
                    temIntent.putExtra("actionParamsArray", actionParams);
                    temIntent.putExtra("target", target);
                    temIntent.putExtra("url", url);
                    temIntent.putExtra("sourceOfClick", "source-geofence");
                    temIntent.putExtra("type", this.type);
                    temIntent.putExtra("journeyInfo", "");
                    temIntent.putExtra("stats_url",stats_url);
                }catch (Exception e){
                    wk.AppLogger.log(this, 1, "NV-GTIS", "Error45 = " + e, 0);
                }

                try {
                    temIntent.putExtra("callToAction", "0");
                }catch (Exception e){
                    wk.AppLogger.log(this, 1, "NV-GTIS", "Error46 = " + e, 0);
                }

                try {
                    if(passId!=null){
                        temIntent.putExtra("nid", passId);
                    }

                    if(sid!=null){
                        temIntent.putExtra("sid", sid);
                    }
                }catch (Exception e){
                    wk.AppLogger.log(this, 1, "NV-GTIS", "Error47 = " + e, 0);
                }

                try {
                    temIntent.putExtra("tag",tag);
                }catch (Exception e){
                    wk.AppLogger.log(this, 1, "NV-GTIS", "Error48 = " + e, 0);
                }

                try {
                    temIntent.putExtra("actionExtra",actionExtra);

                }catch (Exception e){
                    wk.AppLogger.log(this, 1, "NV-GTIS", "Error49 = "+ e, 0);
                }

                try {
                    temIntent.putExtra("isFromNC", false);
                    temIntent.putExtra("clickType", "0");
                }catch (Exception e){
                    wk.AppLogger.log(this, 1, "NV-GTIS", "Error50 = " + e, 0);
                }

                // With SINGLE_TOP and CLEAR_TOP, an existing handler activity is reused and
                // brought to the top instead of stacked again.
                temIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // PendingIntents with the same request code and an equal intent ignoring extras
                // would be shared, so the clock value keeps this one apart from earlier
                // notifications. FLAG_IMMUTABLE keeps the extras fixed.
                PendingIntent pendingIntent3 = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), temIntent, PendingIntent.FLAG_IMMUTABLE);
                mInfoData.contentIntent = pendingIntent3;
            }catch (Exception e){
                wk.AppLogger.log(this, 1, "NV-GTIS", "Error51 = " + e, 0);
            }


            // Carousel buttons default to 'Previous' and 'Next' unless btnTitleOne or btnTitleTwo
            // is given. The first button carries no intent, and the second opens the update
            // intent.
            if ("3".equals(type)) {
                String carouselBtnOne = "Previous";
                String carouselBtnTwo = "Next";
                if (b1T != null) {
                    carouselBtnOne = b1T;
                }

                if (b2T != null) {
                    carouselBtnTwo = b2T;
                }

                mInfoData.addAction(R.drawable.small, carouselBtnOne, null);
                mInfoData.addAction(R.drawable.small, carouselBtnTwo, PendingIntent.getActivity(context, (int) System.currentTimeMillis() + 1, updateServiceIntent, PendingIntent.FLAG_IMMUTABLE));
            } else {
                // Standard and big-image notifications get up to two buttons. Each button is added
                // only when both its title and its url are non-empty.
                if (b1T != null && b1Url != null && !b1T.isEmpty() && !b1Url.isEmpty()) {
                    try{
                        Intent temIntent1 = new Intent(context, NVClickHandler.class);
                        temIntent1.putExtra("activityToLaunch", b1Url);
                        temIntent1.putExtra("actionParamsArray", actionParams);
                        // The button target comes from btnTargetOne, not from the body target.
                        temIntent1.putExtra("target", btnTargetOne);
                        temIntent1.putExtra("url", b1Url);
                        temIntent1.putExtra("type", this.type);
                        temIntent1.putExtra("stats_url",stats_url);
                        temIntent1.putExtra("sourceOfClick", "source-geofence");

                        try {
                            temIntent1.putExtra("journeyInfo", "");
                            temIntent1.putExtra("isFromNC", false);
                            temIntent1.putExtra("clickType", "0");
                        }catch (Exception e){
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error52 = " + e, 0);
                        }

                        try {
                            temIntent1.putExtra("callToAction", "1");
                            // clickType was set to '0' above and is replaced by '1' here, so
                            // button one reports callToAction '1' and clickType '1'.
                            temIntent1.putExtra("clickType", "1");
                        }catch (Exception e){
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error53 = " + e, 0);
                        }

                        try {
                            temIntent1.putExtra("actionExtra",actionExtra);
                        }catch (Exception e){
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error54 = " + e, 0);
                        }

                        if(passId!=null){
                            temIntent1.putExtra("nid",passId);
                        }

                        if (tag != null) {
                            temIntent1.putExtra("tag", tag);
                        }

                        if(sid!=null){
                            temIntent1.putExtra("sid", sid);
                        }

                        temIntent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request codes offset by +1 and +2 keep each button's PendingIntent apart
                        // from the body's. All three target the same component and differ only in
                        // extras.
                        PendingIntent pendingIntent1 = PendingIntent.getActivity(context, (int) System.currentTimeMillis() + 1, temIntent1,PendingIntent.FLAG_IMMUTABLE);
                        mInfoData.addAction(0, b1T, pendingIntent1);
                    }catch (Exception e){
                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error55 = " + e, 0);
                    }
                }
                // Button two follows the same steps with callToAction and clickType '2', and it
                // does not add the type extra.
                if (b2T != null && b2Url != null && !b2T.isEmpty() && !b2Url.isEmpty()) {
                    Intent temIntent = null;
                    try {
                        temIntent = new Intent(context, NVClickHandler.class);
                        temIntent.putExtra("activityToLaunch", b2Url);
                        temIntent.putExtra("actionParamsArray", actionParams);
                        temIntent.putExtra("target", btnTargetTwo);
                        temIntent.putExtra("url", b2Url);
                        temIntent.putExtra("stats_url", stats_url);
                        temIntent.putExtra("sourceOfClick", "source-geofence");
                    } catch (Exception e) {
                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error57 = " + e, 0);
                    }

                    try {
                        temIntent.putExtra("journeyInfo", "");
                        temIntent.putExtra("isFromNC", false);
                        temIntent.putExtra("clickType", "2");
                    } catch (Exception e) {
                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error57.1 = " + e, 0);
                    }

                    try {
                        try {
                            temIntent.putExtra("callToAction", "2");
                        } catch (Exception e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error58 = " + e, 0);
                        }

                        try {
                            temIntent.putExtra("actionExtra",actionExtra);
                        }catch (Exception e){
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error59 = " + e, 0);
                        }

                        if (passId != null) {
                            temIntent.putExtra("nid", passId);
                        }

                        if (tag != null) {
                            temIntent.putExtra("tag", tag);
                        }

                        if (sid != null) {
                            temIntent.putExtra("sid", sid);
                        }

                        temIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, (int) System.currentTimeMillis() + 2, temIntent, PendingIntent.FLAG_IMMUTABLE);
                        mInfoData.addAction(0, b2T, pendingIntent2);
                    } catch (Exception e) {
                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error60 = " + e, 0);
                    }
                }
            }

            // A given payload style is applied after the BigTextStyle, so it is the last style
            // passed to the builder.
            if (push_payload !=null){
                mInfoData.setStyle(push_payload);
            }

            // Without an icon URL, the icon loaded from this app's package (size 28) becomes the
            // large icon and the notification is posted here. With a URL, the builder, manager and
            // parsed nid go to BigImageNotificationTask, which is executed with that URL.
            if (iconUrl == null){
                mInfoData.setLargeIcon(new AppIconLoader(context, 28).loadIconFromPackage(context.getPackageManager(), context.getPackageName()));

                if(this.tag != null  && !this.tag.equals("") && !this.tag.isEmpty()) {
                    // passId must parse as an int because it is the posted id. A later post with
                    // the same nid and tag replaces this notification.
                    notificationManager.notify(tag, Integer.parseInt(passId), mInfoData.build());
                }else {
                    notificationManager.notify(Integer.parseInt(passId), mInfoData.build());
                }
            } else{
                new BigImageNotificationTask(this, mInfoData, notificationManager, Integer.parseInt(passId), 0).execute(iconUrl);
            }
        }else {
            // Without the required text the service is stopped, and nothing is posted.
            stopSelf();
        }
    }

    /**
     * Reads the shared fields of one cached payload, shows it according to its type, records its
     * nid for the two-hour window, and sends a view stat. type and tag are stored in fields
     * because showNotification reads them from there.
     */
    public final void processPayload(JSONObject payload) {
        String passId = null;
        String actionParams = null;
        JSONObject objFour = payload;

        try {
            actionParams = objFour.getString("actionParams");
        } catch (Exception e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error8 = " + e, 0);
        }

        // Getting push type to see what type of push it is.
        try {
            type = objFour.getString("type");
        } catch (JSONException e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error9 = " + e, 0);
        }

        try {
            passId = objFour.getString("nid");
        } catch (JSONException e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error10 = " + e, 0);
        }

        String sid = null;
        try {
            sid = objFour.getString("sid");
        } catch (JSONException e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error11 = " + e, 0);
        }
        String bigurl = null;
        try {
            bigurl = objFour.getString("bigUrl");
        } catch (JSONException e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error12 = " + e, 0);
        }
        String stats_url = null;
        try {
            stats_url = objFour.getString("stats_url");
            if (stats_url != null && !stats_url.isEmpty() && !stats_url.equals("null")) { } else {
                stats_url = null;
            }
        }catch(Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error71 = "+e, 0);
        }
        try {
            this.tag = objFour.getString("tag");
        }catch (Exception e){
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error13 = "+e, 0);
        }

        // Type values other than '1', '2' and '3' match no case and build no notification. The nid
        // is still recorded and a view still sent below.
        if (null != type) {
            switch (type) {
                case "1":

                    showNotification(this, payload , null,passId, sid, actionParams);
                    break;
                case "2":
                    // Type 2 needs a non-empty bigUrl; otherwise it is shown through the standard
                    // path.
                    if (bigurl != null && !bigurl.isEmpty()) {
                        String title = null, message = null;
                        try {
                            title = objFour.getString("title");
                        } catch (JSONException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error25 = " + e, 0);
                        }
                        try {
                            bigurl = objFour.getString("bigUrl");
                        } catch (JSONException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error26 = " + e, 0);
                        }
                        try {
                            message = objFour.getString("message");
                        } catch (JSONException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error27 = " + e, 0);
                        }
                        try {
                            objFour.getString("summary");
                        } catch (JSONException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error28 = " + e, 0);
                        }
                        PushPayload pushPayload = new PushPayload();
                        // The title goes through NotificationBuilder.formatText, and the message
                        // is set only when non-empty.
                        pushPayload.title = NotificationBuilder.formatText(title);
                        if (message != null && !message.isEmpty()) {
                            pushPayload.setMessage(message);
                        }
                        // ImageDownloadTask is given this service, the prepared PushPayload, the
                        // original payload and its ids, and is executed with the image URL.
                        new ImageDownloadTask(GeofenceTransitionsIntentService.this, pushPayload ,this, payload, passId, sid, actionParams, 0).execute(bigurl);
                    } else {
                        wk.AppLogger.logJson(2, "NV-GTIS", "\"bigurl\" is NULL/EMpty. So, push will be shown as Standard.", 2, debugInfo);
                        showNotification(this, payload ,null, passId, sid, actionParams);
                    }
                    break;
                case "3":
                    try {
                        // The slides come from the 'crousel' key, a JSON string holding an array
                        // of objects with k, v and d.
                        carouselItems = new JSONArray(objFour.getString("crousel"));

                        String bigImage = null;
                        try {
                            // The first slide's image URL is read before the loop, because the
                            // loop replaces each slide's d with the encoded image.
                            bigImage = carouselItems.getJSONObject(0).getString("d");
                        } catch (JSONException e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error15 = " + e, 0);
                        }
                        try {
                            actionParams = objFour.getString("actionParams");
                        } catch (Exception e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error16 = " + e, 0);
                        }

                        // Each slide is rebuilt as {k, v, d}, and slide 0 also carries
                        // actnPrmsAry. A slide missing k, v or d throws before the put, so it
                        // keeps its original form.
                        for (int i = 0; i < carouselItems.length(); i++) {

                            try {
                                JSONObject animalDetailsObj = new JSONObject();
                                if (i == 0) {
                                    animalDetailsObj.put("actnPrmsAry", actionParams);
                                }
                                animalDetailsObj.put("k", carouselItems.getJSONObject(i).getString("k"));
                                animalDetailsObj.put("v", carouselItems.getJSONObject(i).getString("v"));
                                String imageUrl = carouselItems.getJSONObject(i).getString("d");

                                // Download the slide image and store it encoded.
                                String encodedImage = null;
                                // The image is downloaded on this worker thread while the loop
                                // runs, so a slow host delays every later step.
                                InputStream urlInput = null;
                                URL url = null;
                                try {
                                    url = new URL(imageUrl);
                                    urlInput = url.openStream();
                                    Bitmap bitmap = BitmapFactory.decodeStream(urlInput);
                                    if (bitmap != null) {
                                        encodedImage = BitmapEncoder.encode(bitmap);
                                    }
                                } catch (Exception e) {
                                    AppLogger.logNoContext(1, "NV-BM", "Error1 = " + e, 1);
                                } finally {
                                    if (urlInput != null) {
                                        try {
                                            urlInput.close();
                                        } catch (Exception e) {
                                            AppLogger.logNoContext(1, "NV-BM", "Error1 = " + e, 1);
                                        }
                                    }
                                }

                                // A failed download or undecodable stream leaves encodedImage
                                // null. JSONObject.put with a null value removes the key, so that
                                // slide ends up without d.
                                animalDetailsObj.put("d", encodedImage);
                                // put(i, ...) replaces the slide at index i, so the array length
                                // stays the same.
                                carouselItems.put(i, animalDetailsObj);


                            } catch (Exception e) {
                                wk.AppLogger.log(this, 1, "NV-GTIS", "Error17 = " + e, 0);
                            }
                        }

                        String strCarousel = carouselItems.toString();
                        try {
                            // MODE_PRIVATE replaces the whole file content with the rebuilt slide
                            // array. The slides have a file of their own, so the geofence payload
                            // cache is left as it is.
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(StringFormatter.buildFileName(new StringBuilder("nv_geofence_crousel_"), businessId, ".txt"), Context.MODE_PRIVATE));
                            outputStreamWriter.write(strCarousel);
                            outputStreamWriter.close();
                            AppLogger.logNoContext(2, "NV-U", "File Written!!!!!!!!!!!!!", 0);
                        } catch (Exception e) {
                            AppLogger.logNoContext(1, "NV-U", "Error1 = " + e, 0);
                        }


                        String title = null, message = null;
                        try {
                            title = objFour.getString("title");
                        } catch (Exception e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error18 = " + e, 0);
                        }
                        try {
                            message = objFour.getString("message");
                        } catch (Exception e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error19 = " + e, 0);
                        }
                        // nid and sid are read again and copied into final locals, which the
                        // download task receives.
                        String nId = null, sId = null;
                        try {
                            nId = objFour.getString("nid");
                        } catch (Exception e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error20 = " + e, 0);
                        }
                        try {
                            sId = objFour.getString("sid");
                        } catch (Exception e) {
                            wk.AppLogger.log(this, 1, "NV-GTIS", "Error21 = " + e, 0);
                        }
                        PushPayload pushPayload = new PushPayload();
                        pushPayload.title = NotificationBuilder.formatText(title);
                        pushPayload.setMessage(message);
                        final String finalActionParams = actionParams;
                        final String finalNId = nId;
                        final String finalSId = sId;
                        // bigImage is the original first-slide URL. If it could not be read, it is
                        // null and the task is executed with null.
                        new ImageDownloadTask(GeofenceTransitionsIntentService.this, pushPayload,this, payload, finalNId, finalSId, finalActionParams, 0).execute(bigImage);

                    } catch (Exception e) {
                        wk.AppLogger.log(this, 1, "NV-GTIS", "Error22 = " + e, 0);
                    }
                    break;
            }
        } else {
            wk.AppLogger.logJson(2, "NV-GTIS", "\"type\" is NULL. So, push will be shown as Standard.", 2, debugInfo);
            showNotification(this ,payload, null, passId, sid, actionParams);
        }
        // Runs for every payload that reaches this point, whatever its type. A nid already in the
        // stored list keeps its old time. Otherwise an entry with the current time is added, which
        // starts the two-hour block that onHandleIntent checks.
        try {
            JSONObject nidAndTimeObj = new JSONObject();
            String GeofenceNidAndTime = prefs.getPreferences().getString("nv_GeofenceNidAndTime", "");
            Boolean makeEntry = true;

            if (GeofenceNidAndTime != null && !GeofenceNidAndTime.isEmpty()) {
                nidAndTimeArray = new JSONArray(GeofenceNidAndTime);
                for (int i = 0; i < (int) nidAndTimeArray.length(); i++) {
                    JSONObject nidTimeObj = nidAndTimeArray.getJSONObject(i);
                    // A stored entry without nv_nid throws; the catch below then skips writing the
                    // list for this call.
                    if (nidTimeObj.getString("nv_nid").equals(passId)) {
                        makeEntry = false;
                        break;
                    }
                }

                if (makeEntry) {
                    nidAndTimeObj.put("nv_nid", passId);
                    long entryTime = System.currentTimeMillis();
                    nidAndTimeObj.put("nv_time", entryTime);
                    nidAndTimeArray.put(nidAndTimeObj);
                }
            } else {
                nidAndTimeArray = new JSONArray();
                nidAndTimeObj.put("nv_nid", passId);
                long entryTime = System.currentTimeMillis();
                nidAndTimeObj.put("nv_time", entryTime);
                nidAndTimeArray.put(nidAndTimeObj);
            }

            // The whole list is written back as one string. This method only adds entries;
            // onHandleIntent drops expired ones for each nid.
            prefs.putString("nv_GeofenceNidAndTime", nidAndTimeArray.toString());
        } catch (Exception e) {
            wk.AppLogger.log(this, 1, "NV-GTIS", "Error14 = " + e, 0);
        }

        ViewStatsTask viewStats = null;
        // The stats URL is passed only when present. Both constructors report a 'views' event for
        // passId and sid, which send() then dispatches.
        if (stats_url != null && !stats_url.isEmpty() && !stats_url.equals("null")) {
            viewStats = new ViewStatsTask(this, passId, sid, "views", "", "", stats_url);
        }else{
            viewStats = new ViewStatsTask(this, passId, sid, "views", "", "");
        }
        viewStats.send();
    }
}
