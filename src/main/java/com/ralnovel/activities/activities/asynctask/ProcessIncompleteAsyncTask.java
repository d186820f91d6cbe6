/*
 * Runs ProcessIncompleteFormData.init with a context and a list of incomplete form models on a
 * background thread. It then calls the listener's getIncompleteDataProcessed on the main thread.
 * No result is produced, because doInBackground always returns null. onPreExecute adds nothing
 * beyond the superclass call.
 */
package com.ralnovel.activities.activities.asynctask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.models.incompleteFormData.IncompleteFormDataModel;

import java.util.List;

/**
 * Async task that processes a list of incomplete forms and notifies
 * the listener when done.
 */
public class ProcessIncompleteAsyncTask extends AsyncTask<Void, Void, String> {

    private List<IncompleteFormDataModel> list;
    /**
     * Held strongly, unlike the weak references in the other tasks here; the lint warning about a
     * leaked context is suppressed.
     */
    @SuppressLint("StaticFieldLeak") private Context mContext;
    private ProcessIncompleteListener listener;

    public ProcessIncompleteAsyncTask(Context context, List<IncompleteFormDataModel> list, ProcessIncompleteListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
    }

    /*
    * Processing the list of incomplete forms in the background.
    * */
    @Override
    protected String doInBackground(Void... voids) {
        ProcessIncompleteFormData.init(mContext, list);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Called without a null check, so a listener must always be supplied to the constructor.
        listener.getIncompleteDataProcessed();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
