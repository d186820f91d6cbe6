/*
 * Creates the critical premium database on a background thread through
 * CriticalPremiumDBHelper.createDataBase, using a weakly held context. No result or callback
 * reaches the caller. An IOException is logged under TAG. A context that has already been
 * collected skips the work with a debug log. The weak reference is cleared in onPostExecute.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.database.CriticalPremiumDBHelper;
import com.ralnovel.activities.utils.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * This is to save the critical premium database
 */
public class CriticalPremiumQuoteDbCopyAsyncTask extends AsyncTask<String, Integer, String> {

    public static final String TAG = "CriticalPremiumQuoteDbCopyAsyncTask";

    private Context context;
    private WeakReference<Context> mCOntextRef;

    public CriticalPremiumQuoteDbCopyAsyncTask(Context activity) {
        mCOntextRef = new WeakReference<>(activity);
    }

    private void copyCancerCareRateDatabase() {
        // Guards against a context collected before doInBackground runs; nothing is created in
        // that case.
        if (mCOntextRef != null && mCOntextRef.get() != null) {
            CriticalPremiumDBHelper criticalPremiumDBHelper = new CriticalPremiumDBHelper(mCOntextRef.get());
            try {
                criticalPremiumDBHelper.createDataBase();
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
            }
        } else {
            Logger.d("", "Activity instance getting null");
        }
    }

    @Override
    protected String doInBackground(String... params) {
        copyCancerCareRateDatabase();
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        mCOntextRef.clear();
    }
}
