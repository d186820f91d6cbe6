/*
 * Maps StateCityDetails entities to and from the SQLite table stateCityDetails through greenDAO's
 * AbstractDao, keyed by a Long in _id. The five data fields, stateCode, state, cityCode, city and
 * pincode, are all text columns. createTable and dropTable manage the table, bindValues writes an
 * entity into statement parameters, and readKey and both readEntity methods read a cursor row
 * back. All of them depend on the same column order as the ordinals in Properties.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "stateCityDetails".
*/
public class StateCityDetailsDao extends AbstractDao<StateCityDetails, Long> {

    /**
     * The createTable and dropTable SQL spell this same name out, so a rename has to touch all
     * three.
     */
    public static final String TABLENAME = "stateCityDetails";

    /**
     * Properties of entity StateCityDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The code fields and pincode are String columns, so values are stored exactly as given,
         * including any leading zeros, and they compare as text in queries.
         */
        public final static Property StateCode = new Property(1, String.class, "stateCode", false, "STATE_CODE");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "CITY_CODE");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property Pincode = new Property(5, String.class, "pincode", false, "PINCODE");
    }


    public StateCityDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public StateCityDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, so a NULL id on insert lets SQLite choose
        // the key; no other column has constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"stateCityDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATE_CODE\" TEXT," + // 1: stateCode
                "\"STATE\" TEXT," + // 2: state
                "\"CITY_CODE\" TEXT," + // 3: cityCode
                "\"CITY\" TEXT," + // 4: city
                "\"PINCODE\" TEXT);"); // 5: pincode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"stateCityDetails\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index is ordinal + 1; for example, pincode (ordinal 5) binds at 6. clearBindings
     * runs first so that a null field, which is skipped, ends up NULL instead of keeping a value
     * from an earlier binding of the same statement.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, StateCityDetails entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String stateCode = entity.getStateCode();
        if (stateCode != null) {
            stmt.bindString(2, stateCode);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String pincode = entity.getPincode();
        if (pincode != null) {
            stmt.bindString(6, pincode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each constructor argument comes from column offset + ordinal, with an isNull check so a NULL
     * column always becomes a null field.
     */
    @Override
    public StateCityDetails readEntity(Cursor cursor, int offset) {
        StateCityDetails entity = new StateCityDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stateCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pincode
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the row, setting a field to null wherever its column is
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, StateCityDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStateCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPincode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Since _id aliases the rowid, the rowid returned by the insert becomes the entity's id and
     * the returned key.
     */
    @Override
    protected Long updateKeyAfterInsert(StateCityDetails entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity and for an entity whose id has not been assigned yet.
     */
    @Override
    public Long getKey(StateCityDetails entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
