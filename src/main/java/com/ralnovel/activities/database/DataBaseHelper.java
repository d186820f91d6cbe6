package com.ralnovel.activities.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ralnovel.activities.models.QuoteObject;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Quote database copied from assets. It also supports a forced recopy through
 * createDataBase(true).
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String TAG = "DataBaseHelper";

    //The Android's default system path of your application database.
    private static String DB_PATH = "";
    private static String DB_NAME = "hdfcquotedata.db";// Database name
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets
     * and resources.
     */

    public DataBaseHelper(Context context) {
        // Version 1 with an empty onUpgrade means the file is never replaced by a version change,
        // only by a forced copy.
        super(context, DB_NAME, null, 1);
        this.myContext = context;

        final File databasePath = context.getDatabasePath(DB_NAME);
        DB_PATH = databasePath.getPath();
    }


    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        boolean isSaved;
        try {
            String currentPath = myContext.getFilesDir().getAbsolutePath();
            // Every "files" in the path is replaced. Existence alone decides whether to copy.
            String path = currentPath.replace("files", "databases") + File.separator + DB_NAME;

            File object = new File(path);
            isSaved = object.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
            isSaved = false;
        }

        return isSaved;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     */
    private void copyDataBase() throws IOException {
        Logger.i(TAG, "copyDataBase");
        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH;
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    @Override
    public synchronized void close() {
        Logger.i(TAG, "closeDataBase");
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        Logger.i(TAG, "dbExist: " + String.valueOf(dbExist));
        if (dbExist) {
            // do nothing - database already exist
        } else {
            // By calling this method and empty database will be created into the default system path
            // of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                copyDataBase();
                SharedPreferenceUtils.getInstance(myContext).setC2PPDbSaved();
            } catch (IOException e) {
                // The failure is logged and not rethrown, so the saved flag stays unset and
                // callers see a normal return.
                Logger.e(TAG, e.getMessage());
                myContext.deleteDatabase(DB_NAME);
            } finally {
                this.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @TargetApi(Build.VERSION_CODES.P)
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

    }

    public void openDataBase() throws SQLException {
        //Open the database
        Logger.i(TAG, "openDataBase");
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs on the finalizer thread at an unspecified time, closing the shared connection
        // whenever the GC collects this instance.
        this.close();
        super.finalize();
    }

    /**
     * With isForce true, the asset overwrites the existing file even when checkDataBase would
     * report it present.
     */
    public void createDataBase(boolean isForce) throws IOException {
        if (isForce) {
            this.getReadableDatabase();
            try {
                copyDataBase();
                SharedPreferenceUtils.getInstance(myContext).setC2PPDbSaved();
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
                myContext.deleteDatabase(DB_NAME);
            } finally {
                this.close();
            }
        } else {
            createDataBase();
        }
    }

    /**
     * sql must have exactly one ? placeholder, bound to policyTerm, and select "Option" plus a
     * column named "p" + allFieldText (e.g. "abc" gives "pabc"). A missing column makes
     * getColumnIndex return -1 and the read throw.
     */
    public List<QuoteObject> myPremiumValue(String sql, String policyTerm, String allFieldText) {
        this.getReadableDatabase();
        SQLiteDatabase db = this.getReadableDatabase();
        List<QuoteObject> dto = new ArrayList<QuoteObject>();
        QuoteObject dtoObj = null;

        Cursor c = db.rawQuery(sql, new String[]{policyTerm});
        c.moveToFirst();

        // On an empty result moveToFirst leaves the cursor after the last row, so an empty list is
        // returned.
        while (!c.isAfterLast()) {
            dtoObj = new QuoteObject();
            double premium = c.getDouble(c.getColumnIndex("p" + allFieldText));
            dtoObj.setPremium(premium);

            String paysOption = c.getString(c.getColumnIndex("Option"));
            dtoObj.setType(paysOption);

            dto.add(dtoObj);
            c.moveToNext();
        }

        c.close();

        // Closes the helper's connection after every call. The next query reopens it.
        this.close();
        return dto;
    }

    /**
     * Lists every table in sqlite_master, including ones Android or SQLite created themselves such
     * as android_metadata.
     */
    public List<String> myTables() {

        this.getReadableDatabase();
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> tableList = new ArrayList<String>();

        String getTablequery = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor c = db.rawQuery(getTablequery, null);

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                String tablesUis = c.getString(c.getColumnIndex("name"));
                tableList.add(tablesUis);
                c.moveToNext();
            }
        }

        this.close();
        return tableList;
    }

}
