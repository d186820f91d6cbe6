/*
 * Gives access to stored disclaimer page rows through the DAO from the application's shared
 * DaoSession. DisclaimerProductManager.insertFromApi writes pages through insertOrReplace here.
 * They can be read back all at once, by page code or by SQLite row id, and deleteAll empties the
 * table.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.DisclaimerPages;
import com.ralnovel.activities.daogen.DisclaimerPagesDao;

import java.util.List;

public class DisclaimerPageManager {

    /***
     * get total number of values in table
     */
    public static long count(Context context) {
        return getDisclaimerPageDao(context).count();
    }

    public static void deleteAll(Context context) {
        getDisclaimerPageDao(context).deleteAll();
    }

    private static DisclaimerPagesDao getDisclaimerPageDao(Context context) {
        DaoSession daoSession = ((HdfcApplication) (context.getApplicationContext())).getDaoSession();
        return daoSession.getDisclaimerPagesDao();
    }

    public static void insertOrReplace(Context context, DisclaimerPages disclaimerPages) {
        getDisclaimerPageDao(context).insertOrReplace(disclaimerPages);
    }

    public static List<DisclaimerPages> loadAll(Context context) {
        return getDisclaimerPageDao(context).loadAll();
    }

    /**
     * Returns every row with this page code as a list, which is empty when none match.
     */
    public static List<DisclaimerPages> loadByPageCode(Context context, String page_code) {
        return getDisclaimerPageDao(context).queryBuilder()
                .where(DisclaimerPagesDao.Properties.Page_code.eq(page_code))
                .build().list();
    }

    /**
     * Looks rows up by SQLite's internal rowid rather than by the entity key.
     */
    public static DisclaimerPages loadByRowId(Context context, long rowid) {
        return getDisclaimerPageDao(context).loadByRowId(rowid);
    }
}
