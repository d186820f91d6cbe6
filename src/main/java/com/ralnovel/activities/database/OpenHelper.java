/*
 * Supplies one shared greenDAO encrypted open helper: getHelper builds it on the first call and
 * returns the same instance after that, and a schema version change is handled by dropping and
 * recreating every table rather than migrating rows.
 */
package com.ralnovel.activities.database;

import android.content.Context;

import com.ralnovel.activities.daogen.DaoMaster;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import de.greenrobot.dao.database.Database;

public class OpenHelper {

    private static DaoMaster.EncryptedOpenHelper helper;
    
    private OpenHelper(final Context context) {
        helper = new DaoMaster.EncryptedOpenHelper(context, "hdfc", null, true) {
            @Override
            public void onCreate(Database db) {
                DaoMaster.createAllTables(db, false);
            }

            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                OpenHelper.this.upgrade(db,oldVersion, newVersion,context);
            }
        };
    }
   
    public static DaoMaster.EncryptedOpenHelper getHelper(Context context) {
        if (helper == null) {
            // The constructor stores the helper in the static field, so this new object is
            // discarded; the helper keeps the Context passed on the first call.
            new OpenHelper(context);
        }
        return helper;
    }
    
    private void upgrade (Database db, int oldVersion, int newVersion, Context context) {
        Logger.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by altering tables");
        SharedPreferenceUtils.getInstance(context).setDisclaimerData(false);
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

    }
   
}
