/*
 * Maps EVaultTag entities to a two-column SQLite table through greenDAO's AbstractDao. bindValues
 * writes an entity's fields into an insert or update statement. The readEntity overloads rebuild
 * or refill an entity from a cursor row. The primary key is the document code string, which the
 * caller supplies; the database does not generate it. So getKey and updateKeyAfterInsert both take
 * the key from the entity and ignore the SQLite row id.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EVaultTag".
 * Keyed by the document code of the e-vault tag.
*/
public class EVaultTagDao extends AbstractDao<EVaultTag, String> {

    public static final String TABLENAME = "EVaultTag";

    /**
     * Properties of entity EVaultTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the first column in createTable and the cursor position offset + 0. Its
         * bind index is ordinal + 1. The true flag marks it as the primary key.
         */
        public final static Property Document_code = new Property(0, String.class, "document_code", true, "DOCUMENT_CODE");
        public final static Property Document_name = new Property(1, String.class, "document_name", false, "DOCUMENT_NAME");
    }


    public EVaultTagDao(DaoConfig config) {
        super(config);
    }
    
    public EVaultTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // calls do not fail on an existing table. Without it, a second call throws from SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVaultTag\" (" + //
                "\"DOCUMENT_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: document_code
                "\"DOCUMENT_NAME\" TEXT);"); // 1: document_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVaultTag\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, EVaultTag entity) {
        // The statement may be reused across entities, so every parameter is reset to NULL first.
        // A field skipped below because it is null is then stored as NULL, not as the previous
        // entity's value.
        stmt.clearBindings();
 
        String document_code = entity.getDocument_code();
        if (document_code != null) {
            // A null document code stays unbound, so NULL reaches the NOT NULL primary key column
            // and the insert fails. Set the code before inserting.
            stmt.bindString(1, document_code);
        }
 
        String document_name = entity.getDocument_name();
        if (document_name != null) {
            stmt.bindString(2, document_name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EVaultTag readEntity(Cursor cursor, int offset) {
        EVaultTag entity = new EVaultTag( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // document_code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // document_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EVaultTag entity, int offset) {
        entity.setDocument_code(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDocument_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EVaultTag entity, long rowId) {
        // The rowId is ignored because the key is the caller-set document code, not the SQLite row
        // id. The entity is not changed here.
        return entity.getDocument_code();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EVaultTag entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getDocument_code();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
