/*
 * Maps CustomerDetails objects to and from the CustomerDetails SQLite table through greenDAO.
 * Properties fixes each field's column position, createTable and dropTable manage the schema,
 * bindValues writes an entity into a statement, and the two readEntity methods rebuild one from a
 * cursor row. Column order is the shared contract: property ordinal n is read from cursor offset
 * plus n and bound at statement index n plus one. A change in one place must therefore be repeated
 * in the others.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CustomerDetails".
 */
public class CustomerDetailsDao extends AbstractDao<CustomerDetails, Long> {

    public static final String TABLENAME = "CustomerDetails";

    /**
     * Properties of entity CustomerDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag, and maps to _id. The five
         * ordinals after it must stay in step with createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Office_telephone = new Property(4, String.class, "office_telephone", false, "OFFICE_TELEPHONE");
        public final static Property Residence_telephone = new Property(5, String.class, "residence_telephone", false, "RESIDENCE_TELEPHONE");
    }


    public CustomerDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CustomerDetails\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"EMAIL\" TEXT," + // 2: email
                "\"CITY\" TEXT," + // 3: city
                "\"OFFICE_TELEPHONE\" TEXT," + // 4: office_telephone
                "\"RESIDENCE_TELEPHONE\" TEXT);"); // 5: residence_telephone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CustomerDetails\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, CustomerDetails entity) {
        // The statement may be reused, so old bindings are cleared first. A null field is then
        // simply left unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indices start at 1, so the id with ordinal 0 goes to index 1. A null id
            // stays NULL, so the INTEGER PRIMARY KEY column takes a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String office_telephone = entity.getOffice_telephone();
        if (office_telephone != null) {
            stmt.bindString(5, office_telephone);
        }
 
        String residence_telephone = entity.getResidence_telephone();
        if (residence_telephone != null) {
            stmt.bindString(6, residence_telephone);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CustomerDetails entity) {
        // A null entity yields a null key instead of throwing.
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
    
    /** @inheritdoc */
    @Override
    public CustomerDetails readEntity(Cursor cursor, int offset) {
        // Reads six columns starting at offset. With offset 3, id comes from column 3 and
        // residence_telephone from column 8. The isNull checks turn SQL NULL into Java null rather
        // than a default value.
        CustomerDetails entity = new CustomerDetails(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // office_telephone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // residence_telephone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerDetails entity, int offset) {
        // Overwrites all six fields of the given entity, setting to null any field whose column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOffice_telephone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResidence_telephone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CustomerDetails entity, long rowId) {
        // Copies the row id assigned by the database back into the entity, so later calls to
        // getKey return it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
