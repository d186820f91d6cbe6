/*
 * Maps Product entities to the "Product" table with greenDAO and loads them joined with their
 * ProductCategory. The framework calls bindValues to write a row and readEntity to read one;
 * column order is fixed by the index in Properties, and every binding and read in this class
 * relies on it. The deep-load path builds one cached LEFT JOIN SELECT in getSelectDeep. loadDeep,
 * loadAllDeepFromCursor and queryDeep all run that SELECT, and loadCurrentDeep splits each row
 * into a Product and its ProductCategory. The session handed to the two-argument constructor is
 * shared by entity attachment and by the join.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "Product".
*/
public class ProductDao extends AbstractDao<Product, Long> {

    /**
     * Table name used in the CREATE and DROP statements; the join in getSelectDeep writes the name
     * out as literal text.
     */
    public static final String TABLENAME = "Product";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position in the cursor and matches the offset+N reads
         * below; only Id is the primary key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property ProductCode = new Property(3, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property IsEnabled = new Property(4, Boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property ProductCategoryId = new Property(5, Long.class, "productCategoryId", false, "PRODUCT_CATEGORY_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity and the deep-load methods
     * read it.
     */
    private DaoSession daoSession;


    public ProductDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing on an existing table; with false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Product\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"PRODUCT_CODE\" TEXT," + // 3: productCode
                "\"IS_ENABLED\" INTEGER," + // 4: isEnabled
                "\"PRODUCT_CATEGORY_ID\" INTEGER);"); // 5: productCategoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Product\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, Product entity) {
        // Clearing first matters because the statement is reused: a field skipped below as null
        // stays unbound and is stored as NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so each is the Properties index plus one; a null id lets
            // AUTOINCREMENT assign the key.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(4, productCode);
        }
 
        Boolean isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            // The Boolean is stored as integer 1 or 0; readEntity reads any non-zero value back as
            // true.
            stmt.bindLong(5, isEnabled ? 1L: 0L);
        }
 
        Long productCategoryId = entity.getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindLong(6, productCategoryId);
        }
    }

    @Override
    protected void attachEntity(Product entity) {
        super.attachEntity(entity);
        // Gives the entity the session so it can resolve relations itself; with the one-argument
        // constructor a null session is passed on.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, counted from offset; a NULL _id gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so missing values become null fields instead of
        // 0, "" or false; the offset lets one cursor row hold several entities side by side.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productCode
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isEnabled
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // productCategoryId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Reads the IS_ENABLED integer as a short; for example 1 or 5 gives true, 0 gives false
        // and NULL gives null.
        entity.setIsEnabled(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setProductCategoryId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Product entity, long rowId) {
        // Copies the rowid SQLite assigned on insert back into the entity, so it carries its new
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Product entity) {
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
    
    /**
     * Built once and reused; it never changes because the column lists are fixed.
     */
    private String selectDeep;

    /**
     * Both tables' columns go into one SELECT, aliased T for Product and T0 for ProductCategory;
     * WHERE text added by callers must use these aliases. A session is required here, because the
     * ProductCategory DAO comes from it.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getProductCategoryDao().getAllColumns());
            builder.append(" FROM Product T");
            builder.append(" LEFT JOIN ProductCategory T0 ON T.\"PRODUCT_CATEGORY_ID\"=T0.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Product columns come first in the joined row, so with six Product columns the
     * ProductCategory columns start at cursor index 6.
     */
    protected Product loadCurrentDeep(Cursor cursor, boolean lock) {
        Product entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // When the LEFT JOIN finds no category, the T0 columns are NULL; this step is where that
        // case is handled.
        ProductCategory productCategory = loadCurrentOther(daoSession.getProductCategoryDao(), cursor, offset);
        entity.setProductCategory(productCategory);

        return entity;    
    }

    public Product loadDeep(Long key) {
        // Loading by a single key is valid only when the table has exactly one primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Builds "SELECT ... WHERE T."_id"=?", and the key is bound as its decimal string, for
        // example 42 becomes "42".
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws, so the caller never silently gets just
            // the first match.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the early null return
            // and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Product objects. */
    public List<Product> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count, so it never has to grow.
        int count = cursor.getCount();
        List<Product> list = new ArrayList<Product>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and its room reserved up front;
            // that is why each row is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock sits in finally, so a failing row cannot leave the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Takes over the cursor and always closes it, even when loading throws.
     */
    protected List<Product> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Product> queryDeep(String where, String... selectionArgs) {
        // The clause is appended as is after the trailing space of the SELECT, for example
        // queryDeep("WHERE T.\"NAME\"=?", "x"); only the selectionArgs are bound as parameters.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArgs);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
