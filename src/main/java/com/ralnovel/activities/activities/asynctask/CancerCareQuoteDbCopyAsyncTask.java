/*
 * Creates the Cancer Care rate database on a background thread by handing a weakly held context to
 * CancerCareDatabaseHelper and calling its createDataBase. Nothing is returned to or reported back
 * to a caller. An IOException is only logged under TAG. If the context has been collected, the
 * work is skipped with a debug log. The reference is cleared when the task finishes.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.database.CancerCareDatabaseHelper;
import com.ralnovel.activities.utils.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * This is to save Cancer care agent database
 */
public class CancerCareQuoteDbCopyAsyncTask extends AsyncTask<String, Integer, String> {

    public static final String TAG = "CancerCareQuoteDbCopyAsyncTask";

    private Context context;
    private WeakReference<Context> mContextRef;

    public CancerCareQuoteDbCopyAsyncTask(Context activity) {
        mContextRef = new WeakReference<>(activity);
    }

    private void copyCancerCareRateDatabase() {
        // The context may be collected between construction and execution; in that case no helper
        // is built.
        if (mContextRef != null && mContextRef.get() != null) {
            CancerCareDatabaseHelper mCancerCareDatabaseHelper = new CancerCareDatabaseHelper(mContextRef.get());
            try {
                mCancerCareDatabaseHelper.createDataBase();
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
        mContextRef.clear();
    }
}
