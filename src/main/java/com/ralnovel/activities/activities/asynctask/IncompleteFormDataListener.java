/*
 * Callbacks for the start and the end of an incomplete-form-data save task.
 */
package com.ralnovel.activities.activities.asynctask;

public interface IncompleteFormDataListener {
    void onIncompleteFormDataSaveTaskFinished(String result);

    void onTaskStarted();
}
