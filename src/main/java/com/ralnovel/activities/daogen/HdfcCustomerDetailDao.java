/*
 * Maps HdfcCustomerDetail objects to the SQLite table customerDetails using the same greenDAO
 * hooks. bindValues writes the six fields into a statement, readKey and the two readEntity methods
 * read them back from a cursor, and updateKeyAfterInsert stores the new row id in the entity.
 * Apart from the Long key, each column is nullable TEXT, so a null field is written as SQL NULL
 * and read back as null.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

public class HdfcCustomerDetailDao extends AbstractDao<HdfcCustomerDetail, Long> {

    public static final String TABLENAME = "customerDetails";

    /**
     * Properties of entity HdfcCustomerDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column here is named ID. Ordinals 0 to 5 equal the cursor offsets and are one
         * less than the bind positions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property Office_telephone = new Property(2, String.class, "office_telephone", false, "OFFICE_TELEPHONE");
        public final static Property Residence_telephone = new Property(3, String.class, "residence_telephone", false, "RESIDENCE_TELEPHONE");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
    }

    public HdfcCustomerDetailDao(DaoConfig config) {
        super(config);
    }
    
    public HdfcCustomerDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID uses AUTOINCREMENT, so an insert with the id unbound gets a new value above any row
        // id the table has used. SQLite then never hands a deleted row's id to a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"customerDetails\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"OFFICE_TELEPHONE\" TEXT," + // 2: office_telephone
                "\"RESIDENCE_TELEPHONE\" TEXT," + // 3: residence_telephone
                "\"CITY\" TEXT," + // 4: city
                "\"EMAIL\" TEXT);"); // 5: email
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, execSQL fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"customerDetails\"";
        db.execSQL(sql);
    }

    /**
     * Bindings are cleared first because null fields are skipped rather than bound. Email, with
     * ordinal 5, goes to position 6.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, HdfcCustomerDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String office_telephone = entity.getOffice_telephone();
        if (office_telephone != null) {
            stmt.bindString(3, office_telephone);
        }
 
        String residence_telephone = entity.getResidence_telephone();
        if (residence_telephone != null) {
            stmt.bindString(4, residence_telephone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
    }

    /**
     * Reads just the ID column at offset + 0, returning null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * The six constructor arguments follow ordinal order, so reordering columns means changing
     * this call, the setter path and bindValues together.
     */
    @Override
    public HdfcCustomerDetail readEntity(Cursor cursor, int offset) {
        HdfcCustomerDetail entity = new HdfcCustomerDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // office_telephone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // residence_telephone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // email
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place, with the same offsets as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, HdfcCustomerDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOffice_telephone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResidence_telephone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Writes the insert's row id back into the entity so that later updates and deletes by key
     * reach that row.
     */
    @Override
    protected Long updateKeyAfterInsert(HdfcCustomerDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(HdfcCustomerDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets the base class perform updates on this entity type.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
