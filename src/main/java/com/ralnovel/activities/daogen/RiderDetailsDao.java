/*
 * Maps RiderDetails entities to the "RiderDetails" table with greenDAO. Writing and reading share
 * the fixed column order set by the Properties indices: bindValues binds fields at index+1 and
 * readEntity reads them at offset+index. _queryAccountPolicy_Rider lists the rows whose POLICY_ID
 * equals a given string, through one compiled query built on first use and shared by all callers.
 * Unlike ProductDao, the session is passed only to the superclass and not kept.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "RiderDetails".
 * POLICY_ID holds the AccountPolicy policy_no the rider belongs to.
*/
public class RiderDetailsDao extends AbstractDao<RiderDetails, Long> {

    public static final String TABLENAME = "RiderDetails";

    /**
     * Properties of entity RiderDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * sumAssured is an Integer, while SQLite stores it as INTEGER; it is written with bindLong
         * and read back with getInt.
         */
        public final static Property SumAssured = new Property(2, Integer.class, "sumAssured", false, "SUM_ASSURED");
        public final static Property Lastname = new Property(3, String.class, "lastname", false, "LASTNAME");
        /**
         * The riders column is stored as free text; this DAO neither parses nor validates it.
         */
        public final static Property Riders = new Property(4, String.class, "riders", false, "RIDERS");
        public final static Property PolicyId = new Property(5, String.class, "policyId", false, "POLICY_ID");
    }

    /**
     * Built lazily in _queryAccountPolicy_Rider and then reused; access is guarded by
     * synchronizing on this DAO.
     */
    private Query<RiderDetails> accountPolicy_RiderQuery;


    public RiderDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public RiderDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes creation do nothing on an existing table; false makes it fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RiderDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SUM_ASSURED\" INTEGER," + // 2: sumAssured
                "\"LASTNAME\" TEXT," + // 3: lastname
                "\"RIDERS\" TEXT," + // 4: riders
                "\"POLICY_ID\" TEXT);"); // 5: policyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RiderDetails\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, RiderDetails entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values for
        // fields that are null now.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer sumAssured = entity.getSumAssured();
        if (sumAssured != null) {
            // The Integer is widened to long for binding; for example 500000 is stored as 500000.
            stmt.bindLong(3, sumAssured);
        }
 
        String lastname = entity.getLastname();
        if (lastname != null) {
            stmt.bindString(4, lastname);
        }
 
        String riders = entity.getRiders();
        if (riders != null) {
            stmt.bindString(5, riders);
        }
 
        String policyId = entity.getPolicyId();
        if (policyId != null) {
            // policyId is the column that _queryAccountPolicy_Rider filters on; a null here leaves
            // the row out of those results.
            stmt.bindString(6, policyId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RiderDetails readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so missing values become null fields instead of 0
        // or "".
        RiderDetails entity = new RiderDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sumAssured
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // riders
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // policyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RiderDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSumAssured(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLastname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRiders(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPolicyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RiderDetails entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RiderDetails entity) {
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
    
    /** Internal query to resolve the "rider" to-many relationship of AccountPolicy. */
    public List<RiderDetails> _queryAccountPolicy_Rider(String policyId) {
        // Only the first caller builds the query; the lock stops two threads from each building
        // one.
        synchronized (this) {
            if (accountPolicy_RiderQuery == null) {
                QueryBuilder<RiderDetails> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; the real value is set on
                // each call below.
                queryBuilder.where(Properties.PolicyId.eq(null));
                accountPolicy_RiderQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here cannot
        // clash with another thread using the shared query.
        Query<RiderDetails> query = accountPolicy_RiderQuery.forCurrentThread();
        query.setParameter(0, policyId);
        // An unmatched or null policyId gives an empty list; a SQL equality test never matches
        // NULL.
        return query.list();
    }

}
