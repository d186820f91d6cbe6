/*
 * Callbacks for a branch list save: onTaskStarted before the work, onBranchListSaveTaskFinished
 * with its result after.
 */
package com.ralnovel.activities.activities.asynctask;

public interface BranchListListener {

    void onBranchListSaveTaskFinished(String response);


    void onTaskStarted();

}
