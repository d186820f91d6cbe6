/*
 * Opens the writable database through OpenHelper, passing a fixed string literal, for raw SQL in
 * this package's managers.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.database.OpenHelper;

import de.greenrobot.dao.database.Database;

public class Manager {
    protected static Database getDb(Context context) {
        return OpenHelper.getHelper(context).getWritableDatabase("password");
    }
}
