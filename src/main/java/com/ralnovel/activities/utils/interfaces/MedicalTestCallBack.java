/*
 * Callback that reports a clicked item by its position index.
 */
package com.ralnovel.activities.utils.interfaces;

public interface MedicalTestCallBack {
    void clickItem(int position);
}
