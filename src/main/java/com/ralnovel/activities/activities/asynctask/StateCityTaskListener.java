/*
 * Callbacks for the start and the end of a state-and-city save task.
 */
package com.ralnovel.activities.activities.asynctask;

public interface StateCityTaskListener {
    void onStateCItySaveTaskFinished(String result);

    void onTaskStarted();
}
