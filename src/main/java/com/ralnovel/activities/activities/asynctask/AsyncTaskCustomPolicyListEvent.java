/*
 * Saves a list of AccountPolicy objects through PolicyListManager on a background thread. The
 * Tasklistner gets onTaskStarted before the save and onTaskFinished after it, both on the UI
 * thread. The context and the listener are held strongly until the task object is released.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy;
import com.ralnovel.activities.utils.Logger;

import java.util.List;

public class AsyncTaskCustomPolicyListEvent extends AsyncTask<String, Integer, String> {

    private final Tasklistner listner;
    private final Context context;
    private final List<AccountPolicy> customPolicyList;


    public AsyncTaskCustomPolicyListEvent(Tasklistner l, Context context, List<AccountPolicy>
            customPolicyList) {
        listner = l;
        this.context = context;
        this.customPolicyList = customPolicyList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        listner.onTaskStarted();
    }


    @Override
    protected String doInBackground(String... params) {
        // All storage work is delegated; this task only moves it off the UI thread.
        PolicyListManager.insertFromCustomListApi(context, customPolicyList);
        return "done";
    }


    @Override
    protected void onPostExecute(String response) {
        Logger.d(AsyncTaskPolicyListEvent.class.getName(), "task finished");
        // Receives "done" and false on every normal completion; the listener must be non-null for
        // both callbacks.
        listner.onTaskFinished(response, false);

    }
}
