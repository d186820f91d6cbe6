/*
 * Creates the quote database through DataBaseHelper on a background thread. A force flag set by
 * the constructor chooses between createDataBase(true) and createDataBase(). There is no listener,
 * and the weak context is cleared after completion.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.database.DataBaseHelper;
import com.ralnovel.activities.utils.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class C2PPQuoteDbCopyAsyncTask extends AsyncTask<String, Integer, String> {

    private WeakReference<Context> mCOntextRef;
    private Context context;
    /**
     * Boxed flag: false from the one-argument constructor, the caller's value from the
     * two-argument one.
     */
    private Boolean forceUpdate;

    public C2PPQuoteDbCopyAsyncTask(Context context) {
        mCOntextRef = new WeakReference<>(context);
        forceUpdate = false;
    }

    public C2PPQuoteDbCopyAsyncTask(Context context, boolean force) {
        mCOntextRef = new WeakReference<>(context);
        forceUpdate = force;
    }

    private void copyC2PPdatabase() {
        // If the context has already been collected, the task only logs and creates nothing.
        if (mCOntextRef != null && mCOntextRef.get() != null) {
            DataBaseHelper dataBaseActivity = new DataBaseHelper(mCOntextRef.get());
            try {
                // The null check comes before unboxing; only a true value selects the
                // createDataBase(true) variant.
                if (forceUpdate != null && forceUpdate) {
                    dataBaseActivity.createDataBase(true);
                } else {
                    dataBaseActivity.createDataBase();
                }
            } catch (IOException e) {
                // Unlike the C2P3D copy task, an IOException is turned into an Error thrown from
                // doInBackground, so it propagates out of the background thread instead of being
                // logged.
                throw new Error("Unable to create database");
            }
        } else
            Logger.d("", "Activity instance getting null");
    }

    @Override
    protected String doInBackground(String... params) {
        copyC2PPdatabase();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Releases the context once the background work has finished.
        mCOntextRef.clear();
    }
}
