/*
 * Callbacks that report a branch lookup starting and then finishing with its branches.
 */
package com.ralnovel.activities.fragments.locationList;

import com.ralnovel.activities.daogen.Branch;

import java.util.List;

public interface Tasklistner {
    void onTaskStarted();
    void onTaskFinished(List<Branch> branches);
}
