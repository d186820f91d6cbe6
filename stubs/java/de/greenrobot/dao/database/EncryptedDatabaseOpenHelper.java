/*
 * Stand-in for greenDAO 2.2's EncryptedDatabaseOpenHelper (de.greenrobot.dao, not served by any
 * registry). The real class opens an SQLCipher-encrypted file; SQLCipher is not on this build,
 * so THIS STAND-IN STORES THE DATABASE UNENCRYPTED, on plain android.database.sqlite. The
 * password and the SQLCipher options are accepted and ignored.
 */
package de.greenrobot.dao.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Open helper with the encrypted helper's calls, backed by an unencrypted SQLite file. */
public abstract class EncryptedDatabaseOpenHelper {
    /**
     * greenDAO's class extends SQLCipher's SQLiteOpenHelper, while this one only wraps a plain
     * Android helper. It is therefore not a SQLiteOpenHelper itself and offers just the methods
     * below.
     */
    private final SQLiteOpenHelper delegate;

    public EncryptedDatabaseOpenHelper(Context context, String name, int version) {
        this(context, name, null, version, false);
    }

    /**
     * @param cursorFactory SQLCipher cursor factory in the real library; ignored here
     * @param useRandomSQLCipherSalt SQLCipher option; ignored here
     */
    public EncryptedDatabaseOpenHelper(Context context, String name, Object cursorFactory, int version,
                                       boolean useRandomSQLCipherSalt) {
        delegate = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                EncryptedDatabaseOpenHelper.this.onCreate(new StandardDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                EncryptedDatabaseOpenHelper.this.onUpgrade(new StandardDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                EncryptedDatabaseOpenHelper.this.onOpen(new StandardDatabase(db));
            }
        };
    }

    /** The password is ignored: the file is not encrypted (see the note at the top). */
    public Database getWritableDatabase(String password) {
        return new StandardDatabase(delegate.getWritableDatabase());
    }

    public Database getReadableDatabase(String password) {
        return new StandardDatabase(delegate.getReadableDatabase());
    }

    public Database getEncryptedWritableDb(String password) {
        return getWritableDatabase(password);
    }

    public Database getEncryptedReadableDb(String password) {
        return getReadableDatabase(password);
    }

    public synchronized void close() {
        delegate.close();
    }

    public abstract void onCreate(Database db);

    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }

    public void onOpen(Database db) {
    }
}
