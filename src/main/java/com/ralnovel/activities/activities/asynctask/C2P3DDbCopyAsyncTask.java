/*
 * Creates the C2p3d premium database through C2p3dPremiumDbHelper.createDataBase on a background
 * thread. There is no listener and the result is null. The weak context is checked before use and
 * cleared in onPostExecute.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.database.C2p3dPremiumDbHelper;
import com.ralnovel.activities.utils.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class C2P3DDbCopyAsyncTask extends AsyncTask<String, Integer, String> {

    private WeakReference<Context> mContextRef;
    public static final String TAG = C2P3DDbCopyAsyncTask.class.getSimpleName();

    public C2P3DDbCopyAsyncTask(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    private void copyC2p3dDatabase() {
        // If the context has already been collected, the task only logs and creates nothing.
        if (mContextRef != null && mContextRef.get() != null) {
            try {
                C2p3dPremiumDbHelper dataBaseActivity = new C2p3dPremiumDbHelper(mContextRef.get());

                dataBaseActivity.createDataBase();
            } catch (IOException e) {
                // An IOException is logged and swallowed, so the task still completes and
                // onPostExecute runs.
                Logger.e(TAG, e.getMessage());
            }
        } else
            Logger.d(TAG, "Activity instance getting null");
    }

    @Override
    protected String doInBackground(String... params) {
        copyC2p3dDatabase();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        mContextRef.clear();
    }
}
