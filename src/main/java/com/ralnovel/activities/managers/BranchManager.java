/*
 * Stores branch records through the greenDAO session held by the application object and answers
 * lookups over them. Typed queries use the Branch DAO, fetched again on each call. The state, city
 * and nearby-branch lists run raw SQL on the database from Manager.getDb and walk the cursor by
 * hand. insertFromApi flattens a nested state, city and branch response into one row per branch,
 * and distance reads the LAT and _LONG text columns back to find branches near a point.
 */
package com.ralnovel.activities.managers;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.Branch;
import com.ralnovel.activities.daogen.BranchDao;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.models.branch.BranchModel;
import com.ralnovel.activities.models.branch.CityModel;
import com.ralnovel.activities.models.branch.StateModel;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class BranchManager {
    public static String TAG = "BranchManager";

    /***
     * get total number of values in table
     */
    public static long count(Context context) {
        return getBranchDao(context).count();
    }

    /**
     * Returns every branch within 10,000 metres of the given point, in table order, because
     * Location.distanceTo measures in metres. An empty table yields an empty list.
     */
    public static List<Branch> distance(Context context, String latS, String longS) {
        List<Branch> branchList = new ArrayList<>();
        Cursor cursor = Manager.getDb(context).rawQuery("SELECT * FROM Branch", null);
        cursor.moveToFirst();
        Location locationA = new Location("point A");
        // These parses sit outside the try, so a null or non-numeric latS or longS throws to the
        // caller instead of being skipped.
        locationA.setLatitude(Double.valueOf(latS));
        locationA.setLongitude(Double.valueOf(longS));

        while (!cursor.isAfterLast()) {
            Location locationB = new Location("point B");
            Logger.d("BranchID :", "LAT : " + cursor.getString(cursor.getColumnIndex("LAT")) + " LONG : " + cursor.getString(cursor.getColumnIndex("_LONG")));
            // A row whose LAT or _LONG is null or not a number fails here and is logged and
            // skipped, so one bad row does not stop the scan.
            try {
                locationB.setLatitude(Double.valueOf(cursor.getString(cursor.getColumnIndex("LAT"))));
                locationB.setLongitude(Double.valueOf(cursor.getString(cursor.getColumnIndex("_LONG"))));
                // For example, a branch 0.05 degrees of latitude away (about 5.6 km) is kept, and
                // one 0.1 degrees away (about 11 km) is dropped.
                if (locationA.distanceTo(locationB) <= 10000) {
                    // The matching row is fetched again by its BRANCHID through getBranchByBranch,
                    // so the list holds full Branch entities rather than cursor values.
                    branchList.add(BranchManager.getBranchByBranch(context, cursor.getString(cursor.getColumnIndex("BRANCHID"))));
                    Logger.d("Distance", BranchManager.getBranchByBranch(context, cursor.getString(cursor.getColumnIndex("BRANCHID"))).toString());
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
            cursor.moveToNext();
        }
        cursor.close();
        return branchList;
    }

    /**
     * Returns the single branch with this Branchid, or null when none matches.
     */
    public static Branch getBranchByBranch(Context context, String branch) {
        QueryBuilder<Branch> branchQueryBuilder = BranchManager.getBranchDao(context).queryBuilder();
        return branchQueryBuilder.where(BranchDao.Properties.Branchid.eq(branch)).build().unique();
    }

    public static Branch getBranchByBranchByLoc(Context context, String lat, String longstr) {
        QueryBuilder<Branch> branchQueryBuilder = BranchManager.getBranchDao(context).queryBuilder();
        // Both coordinates are compared as exact strings, so "12.5" does not match a stored
        // "12.50".
        return branchQueryBuilder.where(BranchDao.Properties.Lat.eq(lat), BranchDao.Properties._long.eq(longstr)).build().unique();
    }

    private static BranchDao getBranchDao(Context context) {
        // The application context is cast to the app's Application subclass, so any Context from
        // this app works, and its shared DaoSession supplies the DAO.
        DaoSession daoSession = ((HdfcApplication) (context.getApplicationContext())).getDaoSession();
        return daoSession.getBranchDao();
    }

    public static List<Branch> getBranches(Context context, String state, String city) {
        // Both the state name and the city must match exactly. The result is an empty list when
        // nothing does.
        return getBranchDao(context).queryBuilder().where(BranchDao.Properties.StateName.eq(state), BranchDao.Properties.City.eq(city)).build().list();
    }

    public static List<String> getCities(Context context, String state) {
        List<String> cityList = new ArrayList<>();
        String[] args = {state};
        // The state is bound as a query parameter. DISTINCT lists each city once even when it has
        // several branches.
        Cursor cursor = Manager.getDb(context).rawQuery("SELECT DISTINCT CITY FROM Branch WHERE STATE_NAME = ?", args);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cityList.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return cityList;
    }

    public static List<String> getStates(Context context) {
        List<String> stateList = new ArrayList<>();
        // GROUP BY yields one row per distinct state name. The lowercase table name still resolves
        // because SQLite table names are case-insensitive.
        Cursor cursor = Manager.getDb(context).rawQuery("SELECT STATE_NAME FROM branch GROUP BY STATE_NAME", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            stateList.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return stateList;
    }

    /**
     * Each branch row copies its state's id and name and its city's id and name, so each row
     * stands alone without separate state or city tables.
     */
    public static void insertFromApi(Context context, List<StateModel> states) {
        for (StateModel state : states) {
            for (CityModel city : state.getCity()) {
                for (BranchModel branch : city.getBranches()) {
                    Branch branch1 = new Branch();
                    branch1.setStateId(state.getStateId());
                    branch1.setStateName(state.getStateName());
                    branch1.setCityId(city.getCityId());
                    branch1.setCity(city.getCity());
                    branch1.setLandlineno1(branch.getLandlineno1());
                    branch1.setPincode(branch.getPincode());
                    branch1.setBranchadd1(branch.getBranchadd1());
                    branch1.setBranchadd2(branch.getBranchadd2());
                    branch1.setLat(branch.getLat());
                    branch1.set_long(branch.get_long());
                    branch1.setBranchid(branch.getBranchid());
                    branch1.setWeekdays(branch.getWeekdays());
                    branch1.setSaturday(branch.getSaturday());
                    // Rows are written one at a time with insert-or-replace, so importing the same
                    // data again overwrites rows whose keys already exist.
                    insertOrReplace(context, branch1);
                }
            }
        }
    }

    public static void insertOrReplace(Context context, Branch branch) {
        getBranchDao(context).insertOrReplace(branch);
    }

    public static Branch load(Context context, String id) {
        return getBranchDao(context).load(id);
    }

    public static List<Branch> loadAll(Context context) {
        return getBranchDao(context).loadAll();
    }
}
