/*
 * Maps AppointeeDetails objects to rows of one SQLite table for AbstractDao. Properties gives each
 * column's index. bindValues writes fields to statement slots at index plus one. The readEntity
 * methods read cursor columns at offset plus index. These orders must match the column order in
 * createTable. The key is the autoincrement _id, copied back onto the entity after insert.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "AppointeeDetails".
 * Each row is one appointee; NomineeDetails points at it through its appointeeId column.
*/
public class AppointeeDetailsDao extends AbstractDao<AppointeeDetails, Long> {

    public static final String TABLENAME = "AppointeeDetails";

    /**
     * Properties of entity AppointeeDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property whose primary-key flag, the fourth argument, is true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Dob = new Property(2, String.class, "dob", false, "DOB");
        public final static Property Relationship = new Property(3, String.class, "relationship", false, "RELATIONSHIP");
        public final static Property Percentage = new Property(4, Integer.class, "Percentage", false, "PERCENTAGE");
    }


    public AppointeeDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public AppointeeDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement does nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AppointeeDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DOB\" TEXT," + // 2: dob
                "\"RELATIONSHIP\" TEXT," + // 3: relationship
                "\"PERCENTAGE\" INTEGER);"); // 4: Percentage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AppointeeDetails\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, AppointeeDetails entity) {
        // Null fields are skipped below. Clearing first makes each skipped slot SQL NULL instead
        // of a value left over from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, which is NULL, so SQLite assigns the next
            // AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String dob = entity.getDob();
        if (dob != null) {
            stmt.bindString(3, dob);
        }
 
        String relationship = entity.getRelationship();
        if (relationship != null) {
            stmt.bindString(4, relationship);
        }
 
        Integer Percentage = entity.getPercentage();
        if (Percentage != null) {
            // Percentage goes in as a long and comes back through getInt in readEntity.
            stmt.bindLong(5, Percentage);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset; offset is where this entity's columns start in
        // the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppointeeDetails readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so a SQL NULL becomes a null field instead of 0.
        AppointeeDetails entity = new AppointeeDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dob
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // relationship
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // Percentage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppointeeDetails entity, int offset) {
        // Fills an existing entity in place, in the same column order as the constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDob(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelationship(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPercentage(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AppointeeDetails entity, long rowId) {
        // Copies the SQLite rowid onto the entity; for an INTEGER PRIMARY KEY column, the rowid is
        // the _id value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppointeeDetails entity) {
        // A null entity gives a null key rather than an exception.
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
