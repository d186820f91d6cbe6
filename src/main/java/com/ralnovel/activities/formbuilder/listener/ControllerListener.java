/*
 * Callback carrying a control's new value and the dependency ids it affects.
 */
package com.ralnovel.activities.formbuilder.listener;

import java.util.List;

public interface ControllerListener {
    void onControlValueChanged(String str, List<Long> list);
}
