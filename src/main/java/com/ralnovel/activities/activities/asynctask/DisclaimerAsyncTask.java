/*
 * Replaces the locally stored disclaimers with those in a received DisclaimerResponseModel on a
 * background thread, then reports to a Tasklistner. doInBackground clears product and page records
 * and inserts the response's products. It then saves the version, the generic label and message, a
 * formatted save time and a flag into shared preferences. onPostExecute reports "done" with false,
 * then releases the context and listener; onPreExecute calls the listener unchecked, so it must be
 * non-null.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.managers.DisclaimerPageManager;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Async task class for parsing and saving disclaimer data.
 */
public class DisclaimerAsyncTask extends AsyncTask<String, Integer, String> {
    private Tasklistner listner;
    private final DisclaimerResponseModel event;
    private WeakReference<Context> mContextRef;

    public DisclaimerAsyncTask(Context context, Tasklistner l, DisclaimerResponseModel event) {
        listner = l;
        this.event = event;
        this.mContextRef = new WeakReference<>(context);
    }

    @Override
    protected String doInBackground(String... params) {

        //Parse disclaimer data; the answer replaces the stored disclaimers, as each start fetches them again
        DisclaimerProductManager.deleteAll(mContextRef.get());
        // Both stores are emptied before the insert so that no earlier entry survives; only
        // products are reinserted from the response.
        DisclaimerPageManager.deleteAll(mContextRef.get());
        DisclaimerProductManager.insertFromApi(mContextRef.get(), event.getResponse().getProducts());
        // The version is saved under the "DISCLAIMER_VERSION" key together with the new data.
        SharedPreferenceUtils.getInstance(mContextRef.get()).setSplashApiVersion("DISCLAIMER_VERSION", event.getResponse().getVersion());


        SharedPreferenceUtils.getInstance(mContextRef.get()).setGenericDisclaimerLabel(event.getResponse().getGenericLabel());
        SharedPreferenceUtils.getInstance(mContextRef.get()).setGenericDisclaimerMessage(event.getResponse().getGenericMessage());

        // The pattern gives the day, the short month name, a four-digit year and 24-hour time to
        // the minute, using the device's default locale and time zone.
        String timestamp = new SimpleDateFormat("dd-MMM-yyyy HH:mm").format(Calendar.getInstance().getTime());
        SharedPreferenceUtils.getInstance(mContextRef.get()).setGenericDisclaimerTimeStamp(timestamp);

        // Set last, after every other write in this method, so an exception in an earlier step
        // leaves it unset.
        SharedPreferenceUtils.getInstance(mContextRef.get()).setDisclaimerData(true);

        return "done";
    }

    @Override
    protected void onPostExecute(String result) {
        Logger.d(AsyncTaskBranchListEvent.class.getName(), "task finished");
        if (listner != null) {
            // Passes false here, while C2p3dConfigAsyncTask passes true to the same callback.
            listner.onTaskFinished(result, false);
        }
        mContextRef.clear();

        listner = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listner.onTaskStarted();
    }
}
