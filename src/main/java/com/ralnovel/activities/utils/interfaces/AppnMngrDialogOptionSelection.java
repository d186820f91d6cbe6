/*
 * Callback for a two-choice dialog, with one method per choice.
 */
package com.ralnovel.activities.utils.interfaces;

public interface AppnMngrDialogOptionSelection {

    void onConfirmSelected();

    void onCancelSelected();
}
