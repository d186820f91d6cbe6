/*
 * Single callback, getIncompleteDataProcessed, fired after ProcessIncompleteAsyncTask finishes.
 */
package com.ralnovel.activities.activities.asynctask;

public interface ProcessIncompleteListener {

    void getIncompleteDataProcessed();
}
