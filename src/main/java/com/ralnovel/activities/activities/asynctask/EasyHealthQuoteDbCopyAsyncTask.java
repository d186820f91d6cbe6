/*
 * Builds the Easy Health premium database on a background thread through
 * EasyHealthPremiumDBHelper.createDataBase, using a weakly held context. It returns null and
 * notifies no caller. An IOException is logged under TAG. A collected context leads only to a
 * debug log. The weak reference is cleared in onPostExecute.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.database.EasyHealthPremiumDBHelper;
import com.ralnovel.activities.utils.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * This is to save Easy Health agent database
 */
public class EasyHealthQuoteDbCopyAsyncTask extends AsyncTask<String, Integer, String> {

    public static final String TAG = "EasyHealthQuoteDbCopyAsyncTask";

    private Context context;
    private WeakReference<Context> mCOntextRef;

    public EasyHealthQuoteDbCopyAsyncTask(Context activity) {
        mCOntextRef = new WeakReference<>(activity);
    }

    private void copyEasyHealthPremiumDatabase() {
        // The context can be collected before the background step starts; the helper is then never
        // created.
        if (mCOntextRef != null && mCOntextRef.get() != null) {
            EasyHealthPremiumDBHelper easyHealthPremiumDBHelper = new EasyHealthPremiumDBHelper(mCOntextRef.get());
            try {
                easyHealthPremiumDBHelper.createDataBase();
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
            }
        } else {
            Logger.d("", "Activity instance getting null");
        }
    }

    @Override
    protected String doInBackground(String... params) {

        copyEasyHealthPremiumDatabase();
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        mCOntextRef.clear();
    }
}
