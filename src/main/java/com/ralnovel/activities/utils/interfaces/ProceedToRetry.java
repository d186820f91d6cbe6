/*
 * Callback with separate methods for retrying and for cancelling.
 */
package com.ralnovel.activities.utils.interfaces;

public interface ProceedToRetry {
    void onRetry();
    void onCancel();

}
