/*
 * Runs as an AsyncTask. onPreExecute tells the listener on the main thread that the save has
 * begun, and doInBackground writes the list and the flag off the main thread. onPostExecute then
 * reports back and drops both references. The context is held only weakly while the task runs.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.managers.BranchManager;
import com.ralnovel.activities.models.branch.StateModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Saves the branch locator's states, cities and branches in the background. Once they are stored the
 * branch list counts as fetched, so the location screen reads it from the database from then on.
 */
public class AsyncTaskBranchListEvent extends AsyncTask<String, Integer, String> {

    private BranchListListener listner;
    private final List<StateModel> event;
    private WeakReference<Context> mContextRef;

    public AsyncTaskBranchListEvent(Context context, BranchListListener l, List<StateModel> event) {
        listner = l;
        this.event = event;
        mContextRef = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listner.onTaskStarted();
    }

    @Override
    protected String doInBackground(String... strings) {
        BranchManager.insertFromApi(mContextRef.get(), event);
        // The flag is set only after the insert returns, so it never marks a list as fetched
        // before the list has been written.
        SharedPreferenceUtils.getInstance(mContextRef.get()).setBranchListFetchedFlag(true);
        // A fixed result: the listener always gets "done", whatever was inserted.
        return "done";
    }

    @Override
    protected void onPostExecute(String response) {
        Logger.d(AsyncTaskBranchListEvent.class.getName(), "task finished");
        if (listner != null) {
            listner.onBranchListSaveTaskFinished(response);
        }
        // Both references are released after the single callback, so the finished task holds
        // neither the context nor the listener.
        mContextRef.clear();
        listner = null;
    }
}
