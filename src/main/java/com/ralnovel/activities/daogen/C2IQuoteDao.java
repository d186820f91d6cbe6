/*
 * Maps C2IQuote objects to a one-column SQLite table through greenDAO's AbstractDao. createTable
 * builds the table with an auto-incrementing _id. bindValues puts the id into the insert
 * statement, and readEntity and readKey turn a cursor row back into an object or a key. After an
 * insert, updateKeyAfterInsert copies the new row id onto the object so the same object can later
 * be updated or deleted by key.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "C2IQuote".
*/
public class C2IQuoteDao extends AbstractDao<C2IQuote, Long> {

    public static final String TABLENAME = "C2IQuote";

    /**
     * Properties of entity C2IQuote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the id's position in the table and in every cursor read. The property name
         * is id but the column is _id, and QueryBuilder conditions use the column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public C2IQuoteDao(DaoConfig config) {
        super(config);
    }
    
    public C2IQuoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "C2IQuote" (...), so a
        // second call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"C2IQuote\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"C2IQuote\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, C2IQuote entity) {
        // Clears parameter 1 to NULL first. A null id is then left unbound, and SQLite assigns the
        // next AUTOINCREMENT key instead of reusing the previous statement's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the column at offset, so the key is known without building the object. A NULL
        // column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public C2IQuote readEntity(Cursor cursor, int offset) {
        C2IQuote entity = new C2IQuote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, C2IQuote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(C2IQuote entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the returned rowId is the key. For example, the
        // first insert with a null id into a never-used table gives rowId 1, and the object's id
        // becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(C2IQuote entity) {
        if(entity != null) {
            return entity.getId();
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
