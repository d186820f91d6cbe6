/*
 * Maps OtherProducts entities to and from the OtherProducts SQLite table for greenDAO's
 * AbstractDao, keyed by a Long row id. The static createTable and dropTable set up or remove the
 * schema. AbstractDao calls the overrides: bindValues fills insert and update statements, readKey
 * and readEntity turn cursor rows into keys and objects, and updateKeyAfterInsert copies the new
 * row id back into the entity. Column positions must agree across Properties, the CREATE
 * statement, the bind indexes (ordinal plus one) and the cursor offsets.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "OtherProducts".
*/
public class OtherProductsDao extends AbstractDao<OtherProducts, Long> {

    /**
     * Table name used in the generated SQL and available to callers.
     */
    public static final String TABLENAME = "OtherProducts";

    /**
     * Properties of entity OtherProducts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset used in readKey and readEntity and the bind index
         * minus one used in bindValues. The column is "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category_name = new Property(1, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Product_name = new Property(2, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Product_url = new Property(3, String.class, "product_url", false, "PRODUCT_URL");
    }


    public OtherProductsDao(DaoConfig config) {
        super(config);
    }
    
    public OtherProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call does nothing. With false, it fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OtherProducts\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_NAME\" TEXT," + // 1: category_name
                "\"PRODUCT_NAME\" TEXT," + // 2: product_name
                "\"PRODUCT_URL\" TEXT);"); // 3: product_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OtherProducts\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, OtherProducts entity) {
        // Clearing first means any null field below stays unbound and goes in as SQL NULL. Without
        // it, a value bound for the previous entity could carry over into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound. SQLite then treats the INTEGER PRIMARY KEY AUTOINCREMENT
            // column as unset and assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(2, category_name);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(3, product_name);
        }
 
        String product_url = entity.getProduct_url();
        if (product_url != null) {
            stmt.bindString(4, product_url);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 of the row's column block. A NULL column yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OtherProducts readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as a Java null. Without it, getLong would turn a NULL
        // into 0 and getString would return null.
        OtherProducts entity = new OtherProducts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // product_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OtherProducts entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProduct_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(OtherProducts entity, long rowId) {
        // Writes the row id SQLite generated back into the entity, so an entity inserted with id
        // null carries its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OtherProducts entity) {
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
        // True lets AbstractDao's update paths accept this entity.
        return true;
    }
    
}
