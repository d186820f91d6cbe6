/*
 * Stores e-vault tag data through EVaultTagManager off the UI thread.
 * EvaultTaskListener.onTaskStarted is called before the work and onEvaultSaveTaskFinished after
 * it. The context is held weakly, and both it and the listener are released after the finish
 * callback.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.managers.EVaultTagManager;
import com.ralnovel.activities.models.evault.EVaultTagResponseModel;
import com.ralnovel.activities.utils.Logger;

import java.lang.ref.WeakReference;

public class AsyncTaskDocumentTagsEvent extends AsyncTask<Void, Void, String> {

    private EvaultTaskListener listner;
    private final EVaultTagResponseModel tagResponseList;
    private WeakReference<Context> mContextRef;

    public AsyncTaskDocumentTagsEvent(Context context, EvaultTaskListener l, EVaultTagResponseModel tagResponseList) {
        mContextRef = new WeakReference<>(context);
        listner = l;
        this.tagResponseList = tagResponseList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        listner.onTaskStarted();
    }


    @Override
    protected String doInBackground(Void... voids) {
        // Only the response part of the model is handed to the manager, on the background thread.
        EVaultTagManager.insertEvaultTagsFromApi(mContextRef.get(), tagResponseList.getResponse());
        return "done";
    }


    @Override
    protected void onPostExecute(String response) {
        Logger.d(AsyncTaskDocumentTagsEvent.class.getName(), "task finished");
        // The listener gets the fixed "done" result.
        listner.onEvaultSaveTaskFinished(response);
        // Clearing both references lets the context and listener be collected even if this task
        // object lives on.
        mContextRef.clear();
        listner = null;
    }
}
