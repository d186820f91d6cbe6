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
 * Helper for a prebuilt SQLite file shipped in assets as easyHealthPremiumDB.db. It is copied once
 * into the app's database directory and then only read. onCreate and onUpgrade are empty, so the
 * schema comes only from the copied file.
 */
public class EasyHealthPremiumDBHelper extends SQLiteOpenHelper {

	private static final String TAG = "EasyHealthPremiumDBHelper";

	/**
	 * Static and reassigned by every constructor call, so all instances share the path from the
	 * most recent one.
	 */
	private static String DB_PATH;

	private static String DB_NAME = "easyHealthPremiumDB.db";

	private SQLiteDatabase myDataBase;
	private final Context mContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public EasyHealthPremiumDBHelper(Context context) {
		super(context, DB_NAME, null, 2);
		this.mContext = context;
		// Must be set before createDataBase, copyDataBase or openDataBase run, because all of them
		// read DB_PATH.
		DB_PATH = context.getDatabasePath(DB_NAME).getPath();
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 */
	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();
		Logger.i(TAG, "dbExist: " + String.valueOf(dbExist));


		// The copy runs only when the file is absent. An existing file is never replaced, even if
		// the asset changes.
		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path of your application so we are gona be
			// able to overwrite that database with our database.

			this.getReadableDatabase();

			try {
				copyDataBase();
				// The saved flag is set only when copyDataBase returns without throwing. After an
				// IOException it stays unset.
				SharedPreferenceUtils.getInstance(mContext).setEasyHealthDbSaved();
			} catch (IOException e) {
				mContext.deleteDatabase(DB_NAME);
			} finally {
				// Closes the handle opened by getReadableDatabase above whether or not the copy
				// succeeded.
				this.close();
			}

		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {



		try {
			// Builds the path from the files directory, e.g. /data/user/0/app/files becomes
			// /data/user/0/app/databases/easyHealthPremiumDB.db.
			final String mPath = mContext.getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator + DB_NAME;
			File file = new File(mPath);
			// Only the file's existence is checked, not its contents, so a zero-length file counts
			// as present.
			return file.exists();

		} catch (SQLiteException e) {

			// database doesn't exist yet.
			System.out.println("Database doesn't exist");

		}
			return false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 */
	private void copyDataBase() throws IOException {
		Logger.i(TAG,"copyDataBase");
		//Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH;

		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream. The loop copies in chunks of up to 1024 bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {
		Logger.i(TAG,"openDataBase");

		//Open the database
		String myPath = DB_PATH;
		// Opens a separate read-only handle kept in myDataBase, apart from the one
		// SQLiteOpenHelper manages.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@TargetApi(Build.VERSION_CODES.P)
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// Keeps the journal off write-ahead logging, so the database stays in the single copied
		// file with no -wal or -shm companions.
		db.disableWriteAheadLogging();
	}

	// //////////////////////////Get Premium Value with respect to tablename and
	// column name////////////////////
	public double getPremium(String tableName, String columnName, String columnValue) {
		// Each call goes through the helper's managed connection, not myDataBase.
		SQLiteDatabase mDataBase = getReadableDatabase();
		double premiumValue = 0;

		// The filter column is always Type, whatever columnName is. tableName and columnName go
		// into the SQL as identifiers. Only columnValue is bound as an argument.
		String selectChecker = "Type = ?";

		Cursor mCursor = mDataBase.query(tableName, new String[] { columnName }, selectChecker,
				new String[] { columnValue }, null, null, null);

		// Only the first matching row is read. When no row matches, 0 is returned.
		if (mCursor != null && mCursor.moveToFirst()) {

			premiumValue = mCursor.getDouble(0);
			Logger.i("premiumValue", "tableName:" + tableName + " colName:" + columnName + " colValue:" +
					columnValue + " premium:" + premiumValue);
		}
		if (mCursor != null) {
			mCursor.close();
		}

			return premiumValue;
		
	
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
