/*
 * Single-method callback; each implementer decides what moveToLogin does.
 */
package com.ralnovel.activities.utils;

public interface ProceedToLogin {
    void moveToLogin();
}
