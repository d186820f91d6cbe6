/*
 * Callback with separate methods for the okay and cancel actions.
 */
package com.ralnovel.activities.utils.interfaces;

public interface DisclaimerButtonAction {
    void onOkay();

    void onCancel();

}
