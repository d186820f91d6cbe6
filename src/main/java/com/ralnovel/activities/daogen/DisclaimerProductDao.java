/*
 * Maps DisclaimerProduct objects to their table through greenDAO's AbstractDao, with the same
 * ordinal-based bind and cursor mapping as DisclaimerPagesDao but over four columns. It differs in
 * keeping the DaoSession: attachEntity hands it to every entity it inserts or loads, which is what
 * lets those entities resolve their pages and run delete, update and refresh themselves. A DAO
 * made with the one-argument constructor has no session, so the entities it attaches stay
 * detached.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DisclaimerProduct".
*/
public class DisclaimerProductDao extends AbstractDao<DisclaimerProduct, Long> {

    public static final String TABLENAME = "DisclaimerProduct";

    /**
     * Properties of entity DisclaimerProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix the cursor positions and, plus one, the bind indexes used below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Product_code = new Property(1, String.class, "product_code", false, "PRODUCT_CODE");
        public final static Property Generic_label = new Property(2, String.class, "generic_label", false, "GENERIC_LABEL");
        public final static Property Generic_message = new Property(3, String.class, "generic_message", false, "GENERIC_MESSAGE");
    }

    private DaoSession daoSession;


    public DisclaimerProductDao(DaoConfig config) {
        super(config);
    }
    
    public DisclaimerProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Properties ordinals, because readEntity reads each field
        // by position.
        db.execSQL("CREATE TABLE " + constraint + "\"DisclaimerProduct\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_CODE\" TEXT," + // 1: product_code
                "\"GENERIC_LABEL\" TEXT," + // 2: generic_label
                "\"GENERIC_MESSAGE\" TEXT);"); // 3: generic_message
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DisclaimerProduct\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, DisclaimerProduct entity) {
        // Reused statements keep earlier bindings, so clearing makes every null field bind as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String product_code = entity.getProduct_code();
        if (product_code != null) {
            stmt.bindString(2, product_code);
        }
 
        String generic_label = entity.getGeneric_label();
        if (generic_label != null) {
            stmt.bindString(3, generic_label);
        }
 
        String generic_message = entity.getGeneric_message();
        if (generic_message != null) {
            stmt.bindString(4, generic_message);
        }
    }

    @Override
    protected void attachEntity(DisclaimerProduct entity) {
        // Runs when an entity is inserted or loaded; the entity gets this DAO's session and,
        // through it, its own DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets the same mapping read a row in which this entity's columns do not start at
        // 0, as in joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisclaimerProduct readEntity(Cursor cursor, int offset) {
        // The new instance has no session yet; it gets one only when the DAO attaches it.
        DisclaimerProduct entity = new DisclaimerProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // generic_label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // generic_message
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisclaimerProduct entity, int offset) {
        // Sets every column field, nulls included, but leaves the session and the cached page list
        // alone, so a refreshed product still holds pages it loaded earlier.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProduct_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGeneric_label(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGeneric_message(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DisclaimerProduct entity, long rowId) {
        // Copies the new row id into the entity, which makes it usable for update, delete and
        // refresh.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DisclaimerProduct entity) {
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
