/*
 * Finds branches for one location off the main thread through BranchManager.distance and reports
 * the start and the finish to a Tasklistner. The listener hears about the start before the work
 * runs. The result is handed back on the UI thread, after which the task releases its context and
 * listener.
 */
package com.ralnovel.activities.fragments.locationList;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.ralnovel.activities.daogen.Branch;
import com.ralnovel.activities.managers.BranchManager;
import com.ralnovel.activities.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Worker class to calculate distance and nearest branches.
 */
public class AsyncTaskForBranchLocater extends AsyncTask<String, Integer, List<Branch>> {
    private final Location location;
    /**
     * Weak, so a pending task does not keep the context alive; if it is collected, get() returns
     * null and distance receives that null.
     */
    private final WeakReference<Context> mContextRef;
    private Tasklistner listner;
    private List<Branch> branches;

    public AsyncTaskForBranchLocater(Context context, Tasklistner listner, Location location) {
        this.mContextRef = new WeakReference<>(context);
        this.listner = listner;
        this.location = location;
    }

    @Override
    protected List<Branch> doInBackground(String... strings) {
        // Calculate branches based on current location.
        branches = BranchManager.distance(mContextRef.get(), location.getLatitude() + "", location.getLongitude() + "");
        return branches;
    }

    @Override
    protected void onPostExecute(List<Branch> branches) {
        Logger.d(AsyncTaskForBranchLocater.class.getName(), "task finished");
        if (listner != null) listner.onTaskFinished(branches);
        // Both references are dropped once the result is delivered, so the finished task holds
        // neither the context nor the listener.
        mContextRef.clear();
        listner = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listner.onTaskStarted();
    }

}
