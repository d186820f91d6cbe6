package com.ralnovel.activities.fragments

/**
 * Top-level private constants are visible only inside this file.
 */
private const val IS_HOME_FRAGMENT = "IS_HOME_FRAGMENT"
private const val GPS_PERMISSION_ACCESS_CODE = 2
