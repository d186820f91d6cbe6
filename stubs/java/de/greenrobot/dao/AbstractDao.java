/*
 * Stand-in for greenDAO 2.2 (de.greenrobot.dao, not served by any registry): a compact working
 * subset of its API, enough for the generated DAOs in com.ralnovel.activities.daogen to run on
 * plain android.database.sqlite.
 */
package de.greenrobot.dao;

import android.database.Cursor;

import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.identityscope.IdentityScope;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base class of the generated DAOs: CRUD for one entity type T with key type K. The generated
 * subclass supplies the column binding (bindValues), the reading (readEntity/readKey) and the key
 * handling (getKey/updateKeyAfterInsert).
 */
public abstract class AbstractDao<T, K> {
    protected final DaoConfig config;
    protected final Database db;
    protected final IdentityScope<K, T> identityScope;
    protected final AbstractDaoSession session;
    protected final int pkOrdinal;

    public AbstractDao(DaoConfig config) {
        this(config, null);
    }

    @SuppressWarnings("unchecked")
    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        this.config = config;
        this.session = daoSession;
        db = config.db;
        identityScope = (IdentityScope<K, T>) config.getIdentityScope();
        pkOrdinal = config.pkProperty != null ? config.pkProperty.ordinal : -1;
    }

    public AbstractDaoSession getSession() {
        return session;
    }

    public String getTablename() {
        return config.tablename;
    }

    public Property[] getProperties() {
        return config.properties;
    }

    public Property getPkProperty() {
        return config.pkProperty;
    }

    public String[] getAllColumns() {
        return config.allColumns;
    }

    public String[] getPkColumns() {
        return config.pkColumns;
    }

    public String[] getNonPkColumns() {
        return config.nonPkColumns;
    }

    public Database getDatabase() {
        return db;
    }

    private String selectAll() {
        return SqlUtils.createSqlSelect(config.tablename, "T", config.allColumns, false);
    }

    // ---------------------------------------------------------------- reading

    /** Loads the entity with the given primary key, or null when no row has it. */
    public T load(K key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }
        if (identityScope != null) {
            T entity = identityScope.get(key);
            if (entity != null) {
                return entity;
            }
        }
        StringBuilder builder = new StringBuilder(selectAll()).append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", config.pkColumns);
        Cursor cursor = db.rawQuery(builder.toString(), new String[]{key.toString()});
        return loadUniqueAndCloseCursor(cursor);
    }

    /** Loads the entity stored in the given SQLite row id, or null. */
    public T loadByRowId(long rowId) {
        String sql = selectAll() + "WHERE T.ROWID=?";
        Cursor cursor = db.rawQuery(sql, new String[]{Long.toString(rowId)});
        return loadUniqueAndCloseCursor(cursor);
    }

    /** Loads all entities of the table. */
    public List<T> loadAll() {
        Cursor cursor = db.rawQuery(selectAll(), null);
        return loadAllAndCloseCursor(cursor);
    }

    /** Reloads the entity's fields from its row. */
    public void refresh(T entity) {
        assertSinglePk();
        K key = getKeyVerified(entity);
        StringBuilder builder = new StringBuilder(selectAll()).append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", config.pkColumns);
        Cursor cursor = db.rawQuery(builder.toString(), new String[]{key.toString()});
        try {
            if (!cursor.moveToFirst()) {
                throw new DaoException("Entity does not exist in the database anymore: " + entity.getClass()
                        + " with key " + key);
            } else if (!cursor.isLast()) {
                throw new DaoException("Expected unique result, but count was " + cursor.getCount());
            }
            readEntity(cursor, entity, 0);
            attachEntity(key, entity, true);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause (starting with "WHERE") and arguments. */
    public List<T> queryRaw(String where, String... selectionArg) {
        Cursor cursor = db.rawQuery(selectAll() + where, selectionArg);
        return loadAllAndCloseCursor(cursor);
    }

    public QueryBuilder<T> queryBuilder() {
        return QueryBuilder.internalCreate(this);
    }

    public long count() {
        Cursor cursor = db.rawQuery(SqlUtils.createSqlSelectCountStar(config.tablename, null), null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    protected List<T> loadAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Reads all rows of the cursor into entities (going through the identity scope). */
    protected List<T> loadAllFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<T> list = new ArrayList<T>(count);
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrent(cursor, 0, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected T loadUniqueAndCloseCursor(Cursor cursor) {
        try {
            return loadUnique(cursor);
        } finally {
            cursor.close();
        }
    }

    protected T loadUnique(Cursor cursor) {
        if (!cursor.moveToFirst()) {
            return null;
        } else if (!cursor.isLast()) {
            throw new DaoException("Expected unique result, but count was " + cursor.getCount());
        }
        return loadCurrent(cursor, 0, true);
    }

    /** Reads the entity at the cursor's current row, starting at column offset. */
    protected final T loadCurrent(Cursor cursor, int offset, boolean lock) {
        if (identityScope != null) {
            K key = readKey(cursor, offset);
            if (offset != 0 && key == null) {
                // a LEFT JOIN with no matching row
                return null;
            }
            T entity = lock ? identityScope.get(key) : identityScope.getNoLock(key);
            if (entity != null) {
                return entity;
            }
            entity = readEntity(cursor, offset);
            attachEntity(key, entity, lock);
            return entity;
        } else {
            if (offset != 0) {
                K key = readKey(cursor, offset);
                if (key == null) {
                    return null;
                }
            }
            T entity = readEntity(cursor, offset);
            attachEntity(entity);
            return entity;
        }
    }

    /** Reads an entity of another DAO's type from a joined cursor (used by deep loads). */
    protected final <O> O loadCurrentOther(AbstractDao<O, ?> dao, Cursor cursor, int offset) {
        return dao.loadCurrent(cursor, offset, true);
    }

    // ---------------------------------------------------------------- writing

    /** Inserts the entity and returns its row id; the generated code copies the id into the key. */
    public long insert(T entity) {
        return executeInsert(entity, "INSERT INTO ");
    }

    /** Inserts the entity, replacing a row with the same key; returns the row id. */
    public long insertOrReplace(T entity) {
        return executeInsert(entity, "INSERT OR REPLACE INTO ");
    }

    /** Inserts without putting the entity into the session's identity scope. */
    public long insertWithoutSettingPk(T entity) {
        DatabaseStatement stmt = db.compileStatement(
                SqlUtils.createSqlInsert("INSERT INTO ", config.tablename, config.allColumns));
        try {
            bindValues(stmt, entity);
            return stmt.executeInsert();
        } finally {
            stmt.close();
        }
    }

    public void insertInTx(Iterable<T> entities) {
        insertInTx(entities, false);
    }

    @SafeVarargs
    public final void insertInTx(T... entities) {
        insertInTx(Arrays.asList(entities), false);
    }

    public void insertOrReplaceInTx(Iterable<T> entities) {
        insertInTx(entities, true);
    }

    @SafeVarargs
    public final void insertOrReplaceInTx(T... entities) {
        insertInTx(Arrays.asList(entities), true);
    }

    private void insertInTx(Iterable<T> entities, boolean replace) {
        db.beginTransaction();
        try {
            for (T entity : entities) {
                executeInsert(entity, replace ? "INSERT OR REPLACE INTO " : "INSERT INTO ");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private long executeInsert(T entity, String insertInto) {
        // A new statement is compiled and closed for every row, including each row of insertInTx,
        // whereas greenDAO reuses cached prepared statements.
        DatabaseStatement stmt = db.compileStatement(
                SqlUtils.createSqlInsert(insertInto, config.tablename, config.allColumns));
        long rowId;
        try {
            bindValues(stmt, entity);
            rowId = stmt.executeInsert();
        } finally {
            stmt.close();
        }
        // Unlike greenDAO, which only logs a warning and returns -1 when executeInsert reports
        // failure, this stub throws DaoException instead. So insert and insertOrReplace never
        // return -1 here. In insertInTx, one failed row also ends the transaction without it being
        // marked successful.
        if (rowId == -1) {
            throw new DaoException("Insert failed for " + entity.getClass().getSimpleName() + " into " + config.tablename);
        }
        updateKeyAfterInsertAndAttach(entity, rowId, true);
        return rowId;
    }

    protected void updateKeyAfterInsertAndAttach(T entity, long rowId, boolean lock) {
        if (rowId != -1) {
            K key = updateKeyAfterInsert(entity, rowId);
            attachEntity(key, entity, lock);
        }
    }

    /** Writes all columns of the entity to the row with its key. */
    public void update(T entity) {
        assertSinglePk();
        if (!isEntityUpdateable()) {
            throw new DaoException(getClass().getSimpleName() + " entities are not updateable");
        }
        K key = getKeyVerified(entity);
        DatabaseStatement stmt = db.compileStatement(
                SqlUtils.createSqlUpdate(config.tablename, config.allColumns, config.pkColumns));
        try {
            bindValues(stmt, entity);
            int index = config.allColumns.length + 1;
            if (key instanceof Long) {
                stmt.bindLong(index, (Long) key);
            } else {
                stmt.bindString(index, key.toString());
            }
            stmt.execute();
        } finally {
            stmt.close();
        }
        attachEntity(key, entity, true);
    }

    public void updateInTx(Iterable<T> entities) {
        db.beginTransaction();
        try {
            for (T entity : entities) {
                update(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @SafeVarargs
    public final void updateInTx(T... entities) {
        updateInTx(Arrays.asList(entities));
    }

    public void delete(T entity) {
        assertSinglePk();
        deleteByKey(getKeyVerified(entity));
    }

    public void deleteByKey(K key) {
        assertSinglePk();
        DatabaseStatement stmt = db.compileStatement(SqlUtils.createSqlDelete(config.tablename, config.pkColumns));
        try {
            if (key instanceof Long) {
                stmt.bindLong(1, (Long) key);
            } else if (key == null) {
                throw new DaoException("Cannot delete entity, key is null");
            } else {
                stmt.bindString(1, key.toString());
            }
            stmt.execute();
        } finally {
            stmt.close();
        }
        if (identityScope != null) {
            identityScope.remove(key);
        }
    }

    public void deleteInTx(Iterable<T> entities) {
        db.beginTransaction();
        try {
            for (T entity : entities) {
                delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @SafeVarargs
    public final void deleteInTx(T... entities) {
        deleteInTx(Arrays.asList(entities));
    }

    public void deleteByKeyInTx(Iterable<K> keys) {
        db.beginTransaction();
        try {
            for (K key : keys) {
                deleteByKey(key);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        db.execSQL("DELETE FROM '" + config.tablename + "'");
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    /** Removes the entity from the session's cache; the row stays. */
    public boolean detach(T entity) {
        if (identityScope != null) {
            K key = getKeyVerified(entity);
            // Unlike greenDAO, whose detach removes the key only while it still maps to this same
            // entity and reports whether it did, this stub removes whatever is cached under the
            // key. It returns true whenever a scope exists, even if nothing was cached.
            identityScope.remove(key);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- helpers

    protected void assertSinglePk() {
        if (config.pkColumns.length != 1) {
            throw new DaoException(this + " (" + config.tablename + ") does not have a single-column primary key");
        }
    }

    protected K getKeyVerified(T entity) {
        K key = getKey(entity);
        if (key == null) {
            if (entity == null) {
                throw new NullPointerException("Entity may not be null");
            } else {
                throw new DaoException("Entity has no key");
            }
        }
        return key;
    }

    /** Puts the entity into the identity scope (when there is one) and lets the DAO attach it. */
    protected final void attachEntity(K key, T entity, boolean lock) {
        attachEntity(entity);
        if (identityScope != null && key != null) {
            if (lock) {
                identityScope.put(key, entity);
            } else {
                identityScope.putNoLock(key, entity);
            }
        }
    }

    /** Subclasses attach the session to the entity here. */
    protected void attachEntity(T entity) {
    }

    /** Reads the values from the current position of the given cursor and returns a new entity. */
    protected abstract T readEntity(Cursor cursor, int offset);

    /** Reads the key from the current position of the given cursor, or returns null. */
    protected abstract K readKey(Cursor cursor, int offset);

    /** Reads the values from the current position of the given cursor into an existing entity. */
    protected abstract void readEntity(Cursor cursor, T entity, int offset);

    /** Binds the entity's values to the statement (1-based, in column order). */
    protected abstract void bindValues(DatabaseStatement stmt, T entity);

    /** Updates the entity's key after an insert, if possible, and returns the key. */
    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    /** Returns the entity's key, or null when it has none. */
    protected abstract K getKey(T entity);

    /** Whether update() is allowed for this entity type. */
    protected abstract boolean isEntityUpdateable();
}
