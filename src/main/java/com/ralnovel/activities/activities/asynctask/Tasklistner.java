/*
 * Start and finish callbacks for the config and disclaimer tasks; finish also receives a result
 * string and a Boolean.
 */
package com.ralnovel.activities.activities.asynctask;

public interface Tasklistner {
    void onTaskFinished(String result, Boolean iseProposalVisibility);

    void onTaskStarted();
}
