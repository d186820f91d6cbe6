/*
 * Saves the account policy list responses through PolicyListManager.insertFromListApi on a
 * background thread. The Tasklistner gets onTaskStarted before the save and onTaskFinished after
 * it. The context is held strongly and the listener is not cleared afterwards.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.utils.Logger;

import java.util.List;

public class AsyncTaskPolicyListEvent extends AsyncTask<String, Integer, String> {

    private final Tasklistner listner;
    private final Context context;
    private final List<MyAccountPolicyListResponse.Response> accountPolicyList;


    public AsyncTaskPolicyListEvent(Tasklistner l, Context context, List<MyAccountPolicyListResponse.Response>
            accountPolicyList) {
        listner = l;
        this.context = context;
        this.accountPolicyList = accountPolicyList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        listner.onTaskStarted();
    }


    @Override
    protected String doInBackground(String... params) {
        // The result does not depend on what the insert does; "done" is returned unless it throws.
        PolicyListManager.insertFromListApi(context, accountPolicyList);
        return "done";
    }


    @Override
    protected void onPostExecute(String response) {
        Logger.d(AsyncTaskPolicyListEvent.class.getName(), "task finished");
        // Neither callback checks for null, so the listener passed to the constructor must be
        // non-null.
        listner.onTaskFinished(response, false);

    }
}
