package com.ralnovel.activities.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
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

public class DisabilityPremiumDBHelper extends SQLiteOpenHelper {
    /**
     * Log lines from this class carry the tag "CriticalPremiumDBHelper".
     */
    private static final String TAG = CriticalPremiumDBHelper.class.getSimpleName();

    //The Android's default system path of your application database.
    private static String DB_PATH = "";
    private static String DB_NAME = "incomeDisability.db";// Database name
    private SQLiteDatabase myDataBase;
    private final Context mContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets
     * and resources.
     */

    public DisabilityPremiumDBHelper(Context context) {
        // A version change does not recopy the asset, because onUpgrade is empty and the copy only
        // runs when the file is missing.
        super(context, DB_NAME, null, 2);
        this.mContext = context;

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
            String currentPath = mContext.getFilesDir().getAbsolutePath();
            // Every "files" in the path is replaced. Only existence is checked.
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
        InputStream myInput = mContext.getAssets().open(DB_NAME);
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
                SharedPreferenceUtils.getInstance(mContext).setDisabilityPremiumDbSaved();
            } catch (IOException e) {
                // Rethrown as Error carrying only the message. The helper is still closed by
                // finally, and the saved flag stays unset.
                mContext.deleteDatabase(DB_NAME);
                throw new Error(e.getMessage());
            } finally {
                this.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @TargetApi(Build.VERSION_CODES.P)
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        // Keeps the rollback journal so the copied file has no WAL side files.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Returns 0.0 when no row matches, the same as a stored zero.
     */
    public double getPremium(String table, String column, String type) {
        double premium = 0.0;
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "Type = ?";
        String[] cols = new String[]{column};

        Cursor cursor = db.query(table, cols, selection, new String[]{String.valueOf(type)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            premium = (cursor.getDouble(0));
            Logger.i("premiumValue", "tableName:" + table + " colName:" + column + " colValue:" + type + " premium:" + premium);
        }

        if (cursor != null) {
            cursor.close();
        }
        return premium;
    }

    /**
     * The value is read from the column named "Premium", so column must select it. Otherwise
     * getColumnIndex returns -1 and the read throws.
     */
    public Double getPremiumDisability(String table, String column, String type) {
        String premium = "";
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "Type = ?";
        String[] cols = new String[]{column};

        Cursor cursor = db.query(table, cols, selection, new String[]{String.valueOf(type)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            premium = cursor.getString(cursor.getColumnIndex("Premium"));
            Logger.i("premiumValue", "tableName:" + table + " colName:" + column + " colValue:" + type + " premium:" + premium);
        }

        if (cursor != null) {
            cursor.close();
        }

        // No matching row (empty string) or "N/A" in any case becomes 0. Any other non-numeric
        // text makes parseDouble throw NumberFormatException.
        premium = premium.isEmpty() || premium.equalsIgnoreCase("N/A") ? "0" : premium;

        // Example: a stored "1234.5" returns 1234.5.
        return Double.parseDouble(premium);
    }

}
