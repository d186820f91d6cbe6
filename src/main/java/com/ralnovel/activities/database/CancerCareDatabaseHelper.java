package com.ralnovel.activities.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Read-only rate database copied from assets. Rates are looked up by age.
 */
public class CancerCareDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "CancerCareDatabaseHelper";

    private static String DB_PATH = "";
    private static String DB_NAME = "hdfc_cancer_care_rates.db";// Database name
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets
     * and resources.
     */

    public CancerCareDatabaseHelper(Context context) {
        // Raising the version does not recopy the file, because onUpgrade is empty and the copy
        // only happens when the file is absent.
        super(context, DB_NAME, null, 3);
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
            // Every "files" in the path is replaced. The check looks only at whether the file
            // exists.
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
                // Set only after a complete copy. On an IOException the incomplete file is removed
                // and the exception is passed on with the flag unset.
                SharedPreferenceUtils.getInstance(myContext).setCCDbSaved();
            } catch (IOException e) {
                new File(DB_PATH).delete();
                throw e;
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

        // Keeps the rollback journal so the copied file has no WAL side files.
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

    public double getPolicyRate(String tableName, String columnName, int age) {
        double policy = 0.0;
        SQLiteDatabase db = this.getReadableDatabase();

        // Age is concatenated into the SQL, e.g. "age = 30.0". tableName and columnName are
        // inserted unquoted, so they must be plain identifiers.
        String selection = "age = " + age + ".0";
        String[] cols = new String[]{columnName};

        Cursor cursor = db.query(tableName, cols, selection, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Index 0 is valid because exactly one column is requested. When no row matches, 0.0
            // is returned, which cannot be told apart from a stored zero.
            policy = (cursor.getDouble(0));
            Logger.i("policy rate", "tableName:" + tableName + " colName:" + columnName + " age:" + age + " policy:" + policy);
        }

        if (cursor != null) {
            cursor.close();
        }
        return policy;
    }

}
