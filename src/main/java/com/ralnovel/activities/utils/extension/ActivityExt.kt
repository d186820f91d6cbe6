/*
 * Activity helpers for runtime permissions and for the fragment back stack. replaceFragment reads
 * the top back-stack entry through getCurrentFragment and pops it when the new fragment carries
 * the same tag, then adds the replacement to the back stack under that tag, so tags passed here
 * are what getCurrentFragment later returns.
 */
package com.ralnovel.activities.utils.extension

import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity

fun AppCompatActivity.checkAndRequestPermission(permissionRequest: Int, vararg permissions: String): Boolean {
    val permissionNeeded by lazy { ArrayList<String>() }
    // Before Android M permissions are granted at install, so true is returned without checking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this,
                            permission) != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded.add(permission)
            }
        }
        if (!permissionNeeded.isEmpty()) {
            // Only missing permissions are requested; false tells the caller to wait for the
            // result delivered to the activity with this request code.
            requestPermissions(permissionNeeded.toTypedArray(), permissionRequest)
            return false
        } else {
            return true
        }
    } else {
        return true
    }
}

fun AppCompatActivity.getCurrentFragment(): String {
    val fm = supportFragmentManager
    if (fm.backStackEntryCount > 0) {
        val tag = if (fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name != null) {
            fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name
        } else {
            ""
        }
        return tag!!
    }
    return ""
}

fun AppCompatActivity.getCurrentFragmentInstance(): Fragment? {
    val fragments = supportFragmentManager.fragments
    if(fragments != null && fragments.size > 0){
        return fragments[fragments.size - 1]
    }
    return null
}

/**
 * Replace Fragment
 * @param fragment to add
 * @param containerId container to replace fragment
 * @param tag is String and of type name of the fragment
 * @param optionalFlag is Boolean to determine whether to commit allowing state loss (maybe the activity is in the background)
 */
@JvmOverloads
fun AppCompatActivity.replaceFragment(fragment: Fragment , containerId : Int , tag : String , optionalFlag : Boolean = false ) {
    val fragmentManager = supportFragmentManager
    // With more than one entry, a top entry whose tag matches ignoring case is popped first so the
    // same screen is not stacked twice.
    if(fragmentManager.backStackEntryCount > 1 && getCurrentFragment().equals(tag, ignoreCase = true)){
        fragmentManager.popBackStackImmediate()
    }
    if(optionalFlag){
        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state instead of throwing.
        fragmentManager.beginTransaction().addToBackStack(tag).replace(containerId , fragment).commitAllowingStateLoss()
    }else{
        fragmentManager.beginTransaction().addToBackStack(tag).replace(containerId , fragment).commit()
    }
}
