package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "NomineeDetails".
 * POLICY_ID holds the AccountPolicy policy_no the nominee belongs to; APPOINTEE_ID the _id of its
 * AppointeeDetails row.
*/
public class NomineeDetailsDao extends AbstractDao<NomineeDetails, Long> {

    public static final String TABLENAME = "NomineeDetails";

    /**
     * Properties of entity NomineeDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals match the createTable column order and the cursor offsets; each bind index is
         * ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Dob = new Property(2, String.class, "dob", false, "DOB");
        public final static Property Relationship = new Property(3, String.class, "relationship", false, "RELATIONSHIP");
        /**
         * The Integer is stored in an INTEGER column and bound with bindLong, which widens it;
         * readEntity reads it back with getInt.
         */
        public final static Property Percentage = new Property(4, Integer.class, "Percentage", false, "PERCENTAGE");
        public final static Property AppointeeId = new Property(5, Long.class, "appointeeId", false, "APPOINTEE_ID");
        public final static Property PolicyId = new Property(6, String.class, "policyId", false, "POLICY_ID");
    }

    /**
     * Set only by the two-argument constructor. attachEntity, getSelectDeep and loadCurrentDeep
     * all use it, so deep loading needs a DAO created with a session.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first lookup and reused; callers take a per-thread copy before setting
     * the parameter.
     */
    private Query<NomineeDetails> accountPolicy_NomineeDetailsQuery;


    public NomineeDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public NomineeDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NomineeDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DOB\" TEXT," + // 2: dob
                "\"RELATIONSHIP\" TEXT," + // 3: relationship
                "\"PERCENTAGE\" INTEGER," + // 4: Percentage
                "\"APPOINTEE_ID\" INTEGER," + // 5: appointeeId
                "\"POLICY_ID\" TEXT);"); // 6: policyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NomineeDetails\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, NomineeDetails entity) {
        // The statement is reused between entities, so all parameters are reset to NULL. Null
        // fields skipped below then store NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns the next row id on insert.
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
            stmt.bindLong(5, Percentage);
        }
 
        Long appointeeId = entity.getAppointeeId();
        if (appointeeId != null) {
            // Stores only the appointee's key. The AppointeeDetails row itself is not written
            // here.
            stmt.bindLong(6, appointeeId);
        }
 
        String policyId = entity.getPolicyId();
        if (policyId != null) {
            stmt.bindString(7, policyId);
        }
    }

    /**
     * Runs when the base class attaches a loaded or inserted entity. It then hands the entity this
     * DAO's session.
     */
    @Override
    protected void attachEntity(NomineeDetails entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NomineeDetails readEntity(Cursor cursor, int offset) {
        NomineeDetails entity = new NomineeDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dob
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // relationship
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Percentage
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // appointeeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // policyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NomineeDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDob(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelationship(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPercentage(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAppointeeId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPolicyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NomineeDetails entity, long rowId) {
        // _id aliases the rowid, so the insert's rowId becomes the entity's id. For example, rowId
        // 7 makes getId() return 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NomineeDetails entity) {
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
    
    /** Internal query to resolve the "nomineeDetails" to-many relationship of AccountPolicy. */
    public List<NomineeDetails> _queryAccountPolicy_NomineeDetails(String policyId) {
        // The lock keeps two threads from each building a Query. eq(null) only creates the
        // placeholder that setParameter fills.
        synchronized (this) {
            if (accountPolicy_NomineeDetailsQuery == null) {
                QueryBuilder<NomineeDetails> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PolicyId.eq(null));
                accountPolicy_NomineeDetailsQuery = queryBuilder.build();
            }
        }
        Query<NomineeDetails> query = accountPolicy_NomineeDetailsQuery.forCurrentThread();
        // The value is compared with SQL =, so a null policyId matches no row and returns an empty
        // list.
        query.setParameter(0, policyId);
        return query.list();
    }

    private String selectDeep;

    /**
     * Built once and cached. It lists the nominee columns with prefix T, then the AppointeeDetails
     * columns with prefix T0. The LEFT JOIN keeps nominees whose APPOINTEE_ID matches no
     * appointee. The trailing space lets callers append a clause directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getAppointeeDetailsDao().getAllColumns());
            builder.append(" FROM NomineeDetails T");
            builder.append(" LEFT JOIN AppointeeDetails T0 ON T.\"APPOINTEE_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * The nominee columns occupy positions 0 to 6, so offset becomes 7 and the appointee columns
     * are read starting there. This matches the column order built in getSelectDeep.
     */
    protected NomineeDetails loadCurrentDeep(Cursor cursor, boolean lock) {
        NomineeDetails entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        AppointeeDetails appointee = loadCurrentOther(daoSession.getAppointeeDetailsDao(), cursor, offset);
        entity.setAppointee(appointee);

        return entity;    
    }

    /**
     * Returns null for a null key or when no row matches. It throws IllegalStateException when
     * more than one row comes back.
     */
    public NomineeDetails loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a comparison of the T primary-key column with a ? placeholder. The key is passed
        // as its decimal string in keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because no identity-scope lock is held here, unlike the loop in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the early null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NomineeDetails objects. */
    public List<NomineeDetails> loadAllDeepFromCursor(Cursor cursor) {
        // Does not close the cursor; the caller must, as loadDeepAllAndCloseCursor does.
        int count = cursor.getCount();
        List<NomineeDetails> list = new ArrayList<NomineeDetails>(count);
        
        // An empty cursor skips the lock and returns the empty, presized list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once for the whole loop and reserves room for count
                // entries. Each row then loads with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<NomineeDetails> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NomineeDetails> queryDeep(String where, String... selectionArgs) {
        // The where text is appended right after the SELECT and join, so it must begin with WHERE
        // or another clause keyword. Both tables share column names such as _id, so qualify
        // columns, for example "WHERE T.\"POLICY_ID\"=?" with the policy identifier as the
        // argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArgs);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
