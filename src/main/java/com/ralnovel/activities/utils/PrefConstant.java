/*
 * Holds a key string in one place so every reader and writer spells it the same way.
 */
package com.ralnovel.activities.utils;

public final class PrefConstant {


    public static final String PREF_IS_HOME_DATA_PRESENT = "isHomeDataPresent";
}
