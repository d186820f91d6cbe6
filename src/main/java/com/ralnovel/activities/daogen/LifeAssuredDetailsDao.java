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
 * DAO for table "LifeAssuredDetails".
*/
public class LifeAssuredDetailsDao extends AbstractDao<LifeAssuredDetails, Long> {

    public static final String TABLENAME = "LifeAssuredDetails";

    /**
     * Properties of entity LifeAssuredDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset. The bind
         * index is ordinal + 1, for example PolicyId at 5 binds as parameter 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Dob = new Property(2, String.class, "dob", false, "DOB");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property MobileNumber = new Property(4, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public final static Property PolicyId = new Property(5, String.class, "policyId", false, "POLICY_ID");
    }

    /**
     * Built lazily on the first policy lookup and then shared. Each caller takes a per-thread copy
     * before setting its parameter.
     */
    private Query<LifeAssuredDetails> accountPolicy_LifeAssuredQuery;


    public LifeAssuredDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public LifeAssuredDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid, and SQLite does not reuse
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LifeAssuredDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DOB\" TEXT," + // 2: dob
                "\"EMAIL\" TEXT," + // 3: email
                "\"MOBILE_NUMBER\" TEXT," + // 4: mobileNumber
                "\"POLICY_ID\" TEXT);"); // 5: policyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LifeAssuredDetails\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, LifeAssuredDetails entity) {
        // The statement is reused, so parameters are reset to NULL. A null field skipped below
        // then stores NULL instead of a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, _id stays NULL and SQLite assigns the next row id on insert.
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
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(5, mobileNumber);
        }
 
        String policyId = entity.getPolicyId();
        if (policyId != null) {
            stmt.bindString(6, policyId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the base class can look up an already loaded instance
        // before building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LifeAssuredDetails readEntity(Cursor cursor, int offset) {
        LifeAssuredDetails entity = new LifeAssuredDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dob
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobileNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // policyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LifeAssuredDetails entity, int offset) {
        // Refills an existing instance in place, overwriting every field, including those the
        // cursor holds as NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDob(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobileNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPolicyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LifeAssuredDetails entity, long rowId) {
        // Because _id aliases the rowid, the insert's rowId is the key. For example, an insert
        // returning 42 leaves the entity with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LifeAssuredDetails entity) {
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
    
    /** Internal query to resolve the "lifeAssured" to-many relationship of AccountPolicy. */
    public List<LifeAssuredDetails> _queryAccountPolicy_LifeAssured(String policyId) {
        // The lock ensures only one Query object is built even if two threads call this at once.
        // eq(null) only creates the single placeholder parameter that setParameter fills below.
        synchronized (this) {
            if (accountPolicy_LifeAssuredQuery == null) {
                QueryBuilder<LifeAssuredDetails> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PolicyId.eq(null));
                accountPolicy_LifeAssuredQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands each thread its own Query instance, so setting parameter 0 here
        // does not change a query another thread is running.
        Query<LifeAssuredDetails> query = accountPolicy_LifeAssuredQuery.forCurrentThread();
        // SQL equality never matches NULL, so a null policyId returns an empty list, even when
        // rows with a NULL POLICY_ID exist.
        query.setParameter(0, policyId);
        return query.list();
    }

}
