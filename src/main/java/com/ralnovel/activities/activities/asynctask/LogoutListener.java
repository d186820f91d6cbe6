/*
 * Single callback reporting, with a result string, that user data was cleared.
 */
package com.ralnovel.activities.activities.asynctask;

public interface LogoutListener {
    void onUserDataCleared(String result);
}
