/*
 * Installs a prebuilt SQLite rate database from the app assets and reads premium factors from it.
 * createDataBase must run before any lookup: if the file is missing, it lets SQLiteOpenHelper
 * create an empty file, overwrites it with the asset bytes, and records a saved flag. Each get
 * method turns the user's choices into short codes for gender, pay option, sum assured and smoker
 * status, and joins them with underscores into a row key. executeSqlQuery then returns the Premium
 * text from the first row in the named table whose type matches that key.
 */
package com.ralnovel.activities.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class C2p3dPremiumDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "C2p3dPremiumDbHelper";
    /**
     * Static, so every instance shares it; each constructor sets it, and both the copy and
     * openDataBase write to or read from this path.
     */
    private static String DB_PATH = "";
    private static String DB_NAME = "hdfc_c2p3d_calc.db";// Database name
    private SQLiteDatabase myDataBase;
    private final Context myContext;
    private static final String NA = "NA";
    private static final String RP = "RP";
    private static final String SP = "SP";
    private static final String MALE = "Male";
    private static final String INCREMENTAL = "Incremental";
    private static final int SIXTY_LAKH = 6000000;
    private static final int FIFTY_LAKH = 5000000;
    private static final int ONE_LAKH = 100000;
    /**
     * The pattern has no integer digit and up to five fraction digits, so 4999999 / 100000 is
     * written as "49.99999".
     */
    private static DecimalFormat FORMAT_UPTO_FIVE_DECIMAL_DIGITS = new DecimalFormat(".#####");


    public C2p3dPremiumDbHelper(Context context) {
        // onCreate and onUpgrade are empty, so the tables come only from the copied asset, and a
        // version change does not copy the file again.
        super(context, DB_NAME, null, 2);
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
            // Gets the databases folder by putting "databases" in place of "files" in the files
            // folder path. Only the file's presence is checked, not what it contains.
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
        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH;
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so the loop stops once the whole asset has been
        // written.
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
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Does nothing when the file already exists. Otherwise the empty file from getReadableDatabase
     * is overwritten by the asset copy.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            // do nothing - database already exist
        } else {
            // By calling this method and empty database will be created into the default system path
            // of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                copyDataBase();
                // Reached only when the copy finished without an IOException. A failed copy leaves
                // the flag unset, deletes the partial file and is passed on to the caller.
                SharedPreferenceUtils.getInstance(myContext).setC2p3dDatabaseSaved();
            } catch (IOException e) {
                myContext.deleteDatabase(DB_NAME);
                throw e;
            } finally {
                // Closing the helper drops its open connection to the empty file, so the next
                // getReadableDatabase opens the copied file.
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

        // Keeps the database in rollback-journal mode, so all of its data stays in the one file
        // rather than in a separate write-ahead log.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

    }

    /**
     * The read-only handle is kept in myDataBase and closed by close(). The lookups below use
     * getReadableDatabase instead.
     */
    public void openDataBase() throws SQLException {
        //Open the database
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public String getGenderCode(String inputVal) {
        String val = "";
        // Switching on a null string throws NullPointerException. The match is case-sensitive, so
        // "male" or any other value gives "F".
        switch (inputVal) {
            case MALE:
                val = "M";
                break;
            default:
                val = "F";
        }

        return val;
    }

    public String getPremiumPayingOptionCode(String singleOrTopUp) {
        String val = "";
        // Only the exact text "SINGLE" gives SP; every other value gives RP.
        switch (singleOrTopUp) {
            case "SINGLE":
                val = SP;
                break;
            default:
                val = RP;
                break;
        }

        return val;
    }

    public String getSumAssuredCode(String sumAssured) {
        // input    output
        // 4999999  49.99999
        // 5000000  50
        // 5500000  55
        // Incremental Incremental
        if (sumAssured.equalsIgnoreCase(INCREMENTAL)) {
            sumAssured = INCREMENTAL;
        } else {
            // Input that is not a number throws NumberFormatException.
            Long sumAssuredLong = Long.valueOf(sumAssured);
            if (sumAssuredLong == FIFTY_LAKH - 1) {
                sumAssured = FORMAT_UPTO_FIVE_DECIMAL_DIGITS.format((double) sumAssuredLong / (double) ONE_LAKH);
            } else {
                // Integer division drops the remainder, so 5500000 and 5550000 both give "55".
                sumAssured = String.valueOf(sumAssuredLong / ONE_LAKH);
            }
        }

        return sumAssured;
    }

    /**
     * Returns NA for numeric sums below 5000000. For example, "4999999" gives NA, while "5000000"
     * or "Incremental" give Y or N. A null smoker throws when it is unboxed, but only on those two
     * branches.
     */
    public String getSmokerCode(String sumAssured, Boolean smoker) {
        String code = NA;
        if (sumAssured.equalsIgnoreCase(INCREMENTAL)) {
            code = smoker ? "Y" : "N";
        } else if (Long.valueOf(sumAssured) >= FIFTY_LAKH) {
            code = smoker ? "Y" : "N";
        }
        return code;
    }

    public String getPptConversionFactor(String ppt, String sumAssured) {
        String tableName = "ppt_conversion_factor";
        // Example: ppt "10" with sumAssured "50" gives "PPT_10_50".
        String type = "PPT_" + ppt + "_" + sumAssured;
        return executeSqlQuery(tableName, type);
    }

    public String getWaiverOfPremiumFactor(String type, String amount, String gender) {
        String tableName = "3d_life_option";
        // Example: type "A", amount "10", gender "Male" gives "WOP_CI_M_10_A".
        String rowType = "WOP_CI_" + getGenderCode(gender) + "_" + amount + "_" + type;
        return executeSqlQuery(tableName, rowType);
    }

    public String getAccidentialDeathBenefitFactor(String premPayingOpt, String term, String gender) {
        String tableName = "extra_life_option";
        StringBuilder typeSb = new StringBuilder();
        // The regular-pay key leaves out the term, e.g. "ADB_RP_F". The single-pay key ends with
        // it, e.g. "ADB_SP_M_20".
        if (getPremiumPayingOptionCode(premPayingOpt).equalsIgnoreCase(RP)) {
            typeSb.append("ADB");
            typeSb.append("_");
            typeSb.append("RP");
            typeSb.append("_");
            typeSb.append(getGenderCode(gender));
        } else {
            typeSb.append("ADB");
            typeSb.append("_");
            typeSb.append(getPremiumPayingOptionCode(premPayingOpt));
            typeSb.append("_");
            typeSb.append(getGenderCode(gender));
            typeSb.append("_");
            typeSb.append(term);
        }

        return executeSqlQuery(tableName, typeSb.toString());
    }

    public String getSubOptionCode(String subOption) {
        String code = "LI";
        // The match ignores case. Any other text, including an empty string, gives "LI".
        if (subOption.equalsIgnoreCase("Increasing Income")) {
            code = "II";
        }
        return code;
    }

    public String getSumAssuredConversionFactor(String subOption, String sumAssured, String pt, String gender) {
        String tableName = "income_replacement_option";
        String type = "SACF" + "_" + getSubOptionCode(subOption) + "_" + getGenderCode(gender) + "_" + pt + "_" + sumAssured;
        return executeSqlQuery(tableName, type);
    }

    public String getPremiumRate(String tableName, String premPayingOpt, String sumAssured, String gender, String pt, String ppt, Boolean smoker) {
        String type = "";
        // These two tables are keyed without the pay option or policy term. For Male, "5500000",
        // ppt "10" and a non-smoker the key is "M_55_10_N". Other tables with regular pay and pt
        // "20" get "RP_55_M_20_10_N".
        if (tableName.equalsIgnoreCase("life_long_prot_option") || tableName.equalsIgnoreCase("3D_Life_long_Prot_option")) {
            StringBuilder typeSb = new StringBuilder();
            typeSb.append(getGenderCode(gender));
            typeSb.append("_");
            typeSb.append(getSumAssuredCode(sumAssured));
            typeSb.append("_");
            typeSb.append(ppt);
            typeSb.append("_");
            typeSb.append(getSmokerCode(sumAssured, smoker));
            type = typeSb.toString();
        } else {
            StringBuilder typeSb = new StringBuilder();
            typeSb.append(getPremiumPayingOptionCode(premPayingOpt));
            typeSb.append("_");
            typeSb.append(getSumAssuredCode(sumAssured));
            typeSb.append("_");
            typeSb.append(getGenderCode(gender));
            typeSb.append("_");
            typeSb.append(pt);
            typeSb.append("_");
            typeSb.append(ppt);
            typeSb.append("_");
            typeSb.append(getSmokerCode(sumAssured, smoker));

            type = typeSb.toString();
        }

        return executeSqlQuery(tableName, type);
    }

    public String executeSqlQuery(String tableName, String type) {
        String columnName = "Premium";
        SQLiteDatabase db = this.getReadableDatabase();

        String[] cols = new String[]{columnName};
        // Double quotes make table names that start with a digit, such as 3d_life_option, valid
        // SQL identifiers.
        tableName = "\"" + tableName + "\"";

        String col;
        // The key is passed as a bound argument, so its text is never parsed as SQL. A null key
        // becomes the text "null".
        Cursor cursor = db.query(tableName, cols, "type = ?", new String[]{String.valueOf(type)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            col = cursor.getString(cursor.getColumnIndex(columnName));
        } else {
            // Callers get null when no row matches the key. The helper's database is left open for
            // later lookups.
            col = null;
        }

        if (cursor != null) {
            cursor.close();
        }
        return col;
    }
}
