/*
 * Single-method callback invoked when a proceed action is clicked.
 */
package com.ralnovel.activities.utils.interfaces;

public interface ProceedButtonCallback {
    void proceedClicked();
}
