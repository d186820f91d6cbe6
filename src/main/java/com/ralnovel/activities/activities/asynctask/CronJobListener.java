/*
 * Single callback, cronUpdated, for code waiting on a cron update.
 */
package com.ralnovel.activities.activities.asynctask;

public interface CronJobListener {

    void cronUpdated();
}
