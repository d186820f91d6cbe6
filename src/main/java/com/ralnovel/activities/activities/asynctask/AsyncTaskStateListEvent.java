/*
 * Writes state and city data from a Gson JsonObject through StateCityDetailsManager on a
 * background thread. StateCityTaskListener is notified when the task starts and when the save
 * ends. The insert takes only the JSON; the context is held weakly and released at the end.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.utils.Logger;

import java.lang.ref.WeakReference;

public class AsyncTaskStateListEvent extends AsyncTask<String, Integer, String> {

    private StateCityTaskListener listner;
    private final JsonObject event;
    private WeakReference<Context> mContextRef;
    private static final String TAG = AsyncTaskStateListEvent.class.getSimpleName();

    public AsyncTaskStateListEvent(Context context, StateCityTaskListener l, JsonObject event) {
        listner = l;
        this.event = event;
        mContextRef = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // There is no null check here, so the listener must be non-null when the task starts.
        listner.onTaskStarted();
    }


    @Override
    protected String doInBackground(String... strings) {
        StateCityDetailsManager.insertStateCityFromApi(event);
        return "done";
    }


    @Override
    protected void onPostExecute(String response) {
        Logger.d(AsyncTaskStateListEvent.class.getName(), "task finished");
        // Only the finish callback is guarded, after which the listener is set to null.
        if (listner != null) {
            listner.onStateCItySaveTaskFinished(response);
        }
        // Clearing the reference and the listener lets them be collected even if the task object
        // is retained.
        mContextRef.clear();
        listner = null;
    }
}
