/*
 * Maps Branch objects to a SQLite table for AbstractDao, keyed by the text branch id rather than a
 * row number. The key sits in the middle of the column list, at index 4, so readKey, the
 * Properties ordinal and bindValues slot 5 must agree on that position. After insert the entity's
 * own id is returned, not SQLite's rowid. Column order in createTable, the Properties ordinals,
 * the bindValues slots and the Branch constructor arguments all follow one sequence.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "Branch".
 * Keyed by BRANCHID. LAT and _LONG are kept as text, the way the branch list sends them.
*/
public class BranchDao extends AbstractDao<Branch, String> {

    public static final String TABLENAME = "Branch";

    /**
     * Properties of entity Branch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run 0 to 12 in table column order; a query built from these properties uses the
         * column name given as the last argument.
         */
        public final static Property StateId = new Property(0, String.class, "stateId", false, "STATE_ID");
        public final static Property StateName = new Property(1, String.class, "stateName", false, "STATE_NAME");
        public final static Property CityId = new Property(2, String.class, "cityId", false, "CITY_ID");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        /**
         * Only this property is flagged as primary key, matching BRANCHID in createTable.
         */
        public final static Property Branchid = new Property(4, String.class, "branchid", true, "BRANCHID");
        public final static Property Branchadd1 = new Property(5, String.class, "branchadd1", false, "BRANCHADD1");
        public final static Property Branchadd2 = new Property(6, String.class, "branchadd2", false, "BRANCHADD2");
        public final static Property Pincode = new Property(7, String.class, "pincode", false, "PINCODE");
        public final static Property Landlineno1 = new Property(8, String.class, "landlineno1", false, "LANDLINENO1");
        public final static Property Lat = new Property(9, String.class, "lat", false, "LAT");
        public final static Property _long = new Property(10, String.class, "_long", false, "_LONG");
        public final static Property Weekdays = new Property(11, String.class, "weekdays", false, "WEEKDAYS");
        public final static Property Saturday = new Property(12, String.class, "saturday", false, "SATURDAY");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public BranchDao(DaoConfig config) {
        super(config);
    }
    
    public BranchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a second creation into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Branch\" (" + //
                "\"STATE_ID\" TEXT," + // 0: stateId
                "\"STATE_NAME\" TEXT," + // 1: stateName
                "\"CITY_ID\" TEXT," + // 2: cityId
                "\"CITY\" TEXT," + // 3: city
                "\"BRANCHID\" TEXT PRIMARY KEY NOT NULL ," + // 4: branchid
                "\"BRANCHADD1\" TEXT," + // 5: branchadd1
                "\"BRANCHADD2\" TEXT," + // 6: branchadd2
                "\"PINCODE\" TEXT," + // 7: pincode
                "\"LANDLINENO1\" TEXT," + // 8: landlineno1
                "\"LAT\" TEXT," + // 9: lat
                "\"_LONG\" TEXT," + // 10: _long
                "\"WEEKDAYS\" TEXT," + // 11: weekdays
                "\"SATURDAY\" TEXT);"); // 12: saturday
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Branch\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, Branch entity) {
        // Null fields are skipped below. Clearing first makes each skipped slot NULL rather than a
        // value left from the previous entity bound to this statement.
        stmt.clearBindings();
 
        String stateId = entity.getStateId();
        if (stateId != null) {
            // Slots are 1-based, one above the property ordinal: stateId, ordinal 0, goes to slot
            // 1.
            stmt.bindString(1, stateId);
        }
 
        String stateName = entity.getStateName();
        if (stateName != null) {
            stmt.bindString(2, stateName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(3, cityId);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String branchid = entity.getBranchid();
        if (branchid != null) {
            // A null branchid leaves slot 5 as NULL, which the NOT NULL key column rejects, so an
            // insert needs an entity that already has its id.
            stmt.bindString(5, branchid);
        }
 
        String branchadd1 = entity.getBranchadd1();
        if (branchadd1 != null) {
            stmt.bindString(6, branchadd1);
        }
 
        String branchadd2 = entity.getBranchadd2();
        if (branchadd2 != null) {
            stmt.bindString(7, branchadd2);
        }
 
        String pincode = entity.getPincode();
        if (pincode != null) {
            stmt.bindString(8, pincode);
        }
 
        String landlineno1 = entity.getLandlineno1();
        if (landlineno1 != null) {
            stmt.bindString(9, landlineno1);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            // Latitude and longitude are bound as strings like every other field, so the stored
            // text is exactly what the entity held.
            stmt.bindString(10, lat);
        }
 
        String _long = entity.get_long();
        if (_long != null) {
            stmt.bindString(11, _long);
        }
 
        String weekdays = entity.getWeekdays();
        if (weekdays != null) {
            stmt.bindString(12, weekdays);
        }
 
        String saturday = entity.getSaturday();
        if (saturday != null) {
            stmt.bindString(13, saturday);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from column 4, not 0, because BRANCHID is the fifth column; with offset
        // 10 it is cursor column 14.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }    

    /** @inheritdoc */
    @Override
    public Branch readEntity(Cursor cursor, int offset) {
        // Reads all 13 columns in constructor order, turning SQL NULL into null fields. With a
        // nonzero offset, column i of this table is cursor column offset plus i.
        Branch entity = new Branch( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // stateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stateName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // branchid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // branchadd1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // branchadd2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pincode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // landlineno1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lat
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // _long
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // weekdays
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // saturday
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Branch entity, int offset) {
        // Refreshes an existing object in place through the setters, using the same columns and
        // null handling as the constructor path above.
        entity.setStateId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStateName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBranchid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBranchadd1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBranchadd2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPincode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLandlineno1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read with getString to match the TEXT column, so the value comes back unchanged from
        // what bindValues stored.
        entity.setLat(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.set_long(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWeekdays(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSaturday(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Branch entity, long rowId) {
        // The key is the entity's own branch id, so the rowid passed in goes unused and
        // AbstractDao gets back the key the entity already carried.
        return entity.getBranchid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Branch entity) {
        // Same value readKey reads from column 4, so keys taken from entities and from cursors
        // compare equal.
        if(entity != null) {
            return entity.getBranchid();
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
