/*
 * Callbacks for the start and the end of an Evault save task.
 */
package com.ralnovel.activities.activities.asynctask;

public interface EvaultTaskListener {
    void onEvaultSaveTaskFinished(String result);

    void onTaskStarted();
}
