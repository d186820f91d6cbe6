/*
 * Fragment-side permission helper plus toolbar title access that goes through the host activity
 * only when it is an HdfcBaseActivity; otherwise getting yields an empty string and setting does
 * nothing.
 */
package com.ralnovel.activities.utils.extension

import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import com.ralnovel.activities.activities.HdfcBaseActivity

/**
 * check & request permission
 * @param permissionRequest - Request code
 * @param permissions -Vararg of String eg., (Manifest.permission.CAMERA)
 */

fun Fragment.checkAndRequestPermission(permissionRequest: Int, vararg permissions: String): Boolean {
    val permissionNeeded by lazy { ArrayList<String>() }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Without an attached activity no permission is checked, the list stays empty and true is
        // returned.
        this.activity?.let { it ->
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(it,
                                permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionNeeded.add(permission)
                }
            }
        }
        if (!permissionNeeded.isEmpty()) {
            // Requesting through the fragment routes the result to the fragment's own
            // onRequestPermissionsResult.
            requestPermissions(permissionNeeded.toTypedArray(), permissionRequest)
            return false
        } else {
            return true
        }
    } else {
        return true
    }
}
fun Fragment.getToolbarTitle(): String {
    var toolbarTitle: String? = null
    activity?.let { activity ->
        if (activity is HdfcBaseActivity) {
            toolbarTitle = activity.getToolBarTitle()
        }
    }
    // A null title from the activity also yields an empty string.
    toolbarTitle?.let {
        return it
    }
    return ""
}

fun Fragment.setToolbarTitle(title: String?) {
    activity?.let { activity ->
        if (activity is HdfcBaseActivity) {
            activity.onToolbarText(title)
        }
    }
}
