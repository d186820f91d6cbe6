/*
 * Creates the disability premium database on a background thread by calling
 * DisabilityPremiumDBHelper.createDataBase with a weakly held context. The caller gets no result
 * and no callback. An IOException is logged under TAG. If the context is gone, only a debug
 * message is written. onPostExecute clears the reference.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.database.DisabilityPremiumDBHelper;
import com.ralnovel.activities.utils.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * This is to save the disability premium database
 */
public class DisabilityPremiumQuoteDbCopyAsyncTask extends AsyncTask<String, Integer, String> {

    public static final String TAG = "DisabilityPremiumQuoteDbCopyAsyncTask";

    private Context context;
    private WeakReference<Context> mCOntextRef;

    public DisabilityPremiumQuoteDbCopyAsyncTask(Context activity) {
        mCOntextRef = new WeakReference<>(activity);
    }

    private void copyCancerCareRateDatabase() {
        // Skips helper creation when the context was collected before the background step ran.
        if (mCOntextRef != null && mCOntextRef.get() != null) {
            DisabilityPremiumDBHelper disabilityPremiumDBHelper = new DisabilityPremiumDBHelper(mCOntextRef.get());
            try {
                disabilityPremiumDBHelper.createDataBase();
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
