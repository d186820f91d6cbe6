/*
 * An AsyncTask whose constructor accepts a context, a force-run flag, a cron name and a
 * CronJobListener; as written, nothing is stored and doInBackground returns null without doing
 * work.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

public class CronJobAsyncTask extends AsyncTask<Void, Void, Void> {

    public CronJobAsyncTask(Context context, boolean isForceRun, String cronName, CronJobListener cronJobListener) {

    }

    @Override
    protected Void doInBackground(Void... Void) {
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
