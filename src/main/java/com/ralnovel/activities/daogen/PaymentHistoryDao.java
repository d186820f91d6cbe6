/*
 * Maps PaymentHistory to the single-column paymentHistory table for greenDAO's AbstractDao. Only a
 * Long key flows through bindValues, readKey, readEntity and updateKeyAfterInsert, always at bind
 * index 1 and cursor offset + 0. createTable and dropTable manage the schema.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "paymentHistory".
*/
public class PaymentHistoryDao extends AbstractDao<PaymentHistory, Long> {

    public static final String TABLENAME = "paymentHistory";

    /**
     * Properties of entity PaymentHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This column is named "ID", unlike the "_id" key used by the other tables here. Queries
         * built from this Property pick up the right name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public PaymentHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public PaymentHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes the column the SQLite rowid. A highest
        // id freed by a delete can therefore be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"paymentHistory\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"paymentHistory\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, PaymentHistory entity) {
        // Clearing the bindings makes an unset id go in as NULL, so SQLite picks the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PaymentHistory readEntity(Cursor cursor, int offset) {
        PaymentHistory entity = new PaymentHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PaymentHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PaymentHistory entity, long rowId) {
        // Stores the assigned rowid so the entity knows its key after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PaymentHistory entity) {
        // Returns null for a null entity instead of throwing.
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
