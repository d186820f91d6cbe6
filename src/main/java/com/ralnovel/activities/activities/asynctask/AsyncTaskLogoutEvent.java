/*
 * Clears stored user data through Utilities.clearUserData on a background thread, then reports to
 * a LogoutListener. Unlike the other tasks here, there is no start callback.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.utils.Utilities;

import java.lang.ref.WeakReference;

public class AsyncTaskLogoutEvent extends AsyncTask<String, Integer, String> {


    private LogoutListener listner;
    private WeakReference<Context> mContextRef;

    public AsyncTaskLogoutEvent(Context context, LogoutListener l) {
        listner = l;
        mContextRef = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    protected String doInBackground(String... params) {
        Utilities.clearUserData(mContextRef.get());
        return "done";
    }


    @Override
    protected void onPostExecute(String response) {
        // The null check lets a caller pass no listener; the data is cleared either way.
        if (listner != null)
            listner.onUserDataCleared(response);
        // Releases the context and listener once the result has been delivered.
        mContextRef.clear();
        listner = null;
    }
}
