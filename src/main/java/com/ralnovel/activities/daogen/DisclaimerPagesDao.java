/*
 * Maps DisclaimerPages objects to their table through greenDAO's AbstractDao: createTable and
 * dropTable issue the schema SQL, bindValues turns an entity into statement parameters for insert
 * and update, and readKey and readEntity turn a cursor row back into an entity. The Properties
 * ordinals fix the column positions, and the CREATE TABLE order, the bind indexes (ordinal plus
 * one) and the cursor offsets all follow them. It also keeps one lazily built query that
 * DisclaimerProduct uses to load the pages sharing its product_code.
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
 * DAO for table "DisclaimerPages".
*/
public class DisclaimerPagesDao extends AbstractDao<DisclaimerPages, Long> {

    public static final String TABLENAME = "DisclaimerPages";

    /**
     * Properties of entity DisclaimerPages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in column _id; each ordinal is the zero-based position
         * readEntity reads from the cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Product_code = new Property(1, String.class, "product_code", false, "PRODUCT_CODE");
        public final static Property Page_code = new Property(2, String.class, "page_code", false, "PAGE_CODE");
        public final static Property Label = new Property(3, String.class, "label", false, "LABEL");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }

    /**
     * Built once on first use and shared; each call takes a per-thread copy with forCurrentThread,
     * so a parameter set on one thread does not reach another.
     */
    private Query<DisclaimerPages> disclaimerProduct_Disclaimer_pagesQuery;


    public DisclaimerPagesDao(DaoConfig config) {
        super(config);
    }
    
    public DisclaimerPagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DisclaimerPages\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_CODE\" TEXT," + // 1: product_code
                "\"PAGE_CODE\" TEXT," + // 2: page_code
                "\"LABEL\" TEXT," + // 3: label
                "\"MESSAGE\" TEXT," + // 4: message
                "\"TYPE\" TEXT);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DisclaimerPages\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, DisclaimerPages entity) {
        // Clearing first matters because the statement is reused: a null field is simply not
        // bound, so without this it would keep the previous entity's value instead of becoming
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
 
        String page_code = entity.getPage_code();
        if (page_code != null) {
            stmt.bindString(3, page_code);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, which lets joined queries
        // place several entities side by side; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisclaimerPages readEntity(Cursor cursor, int offset) {
        DisclaimerPages entity = new DisclaimerPages( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // page_code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // label
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisclaimerPages entity, int offset) {
        // Overwrites every field, nulls included, so no stale in-memory value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProduct_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPage_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DisclaimerPages entity, long rowId) {
        // Writes the new row id back into the entity so later update and delete calls can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DisclaimerPages entity) {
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
    
    /** Internal query to resolve the "disclaimer_pages" to-many relationship of DisclaimerProduct. */
    public List<DisclaimerPages> _queryDisclaimerProduct_Disclaimer_pages(String product_code) {
        // The lock guards only the one-time build; the query itself runs outside it, so concurrent
        // callers do not wait on each other's reads.
        synchronized (this) {
            if (disclaimerProduct_Disclaimer_pagesQuery == null) {
                QueryBuilder<DisclaimerPages> queryBuilder = queryBuilder();
                // The eq value is replaced on every call by setParameter(0, product_code); when
                // product_code is null the comparison with NULL matches no rows, so the result is
                // an empty list.
                queryBuilder.where(Properties.Product_code.eq(null));
                disclaimerProduct_Disclaimer_pagesQuery = queryBuilder.build();
            }
        }
        Query<DisclaimerPages> query = disclaimerProduct_Disclaimer_pagesQuery.forCurrentThread();
        query.setParameter(0, product_code);
        return query.list();
    }

}
