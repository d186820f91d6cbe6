/*
 * Stand-in for greenDAO 2.2 (de.greenrobot.dao, not served by any registry): a compact working
 * subset of its API, enough for the generated DAOs in com.ralnovel.activities.daogen to run on
 * plain android.database.sqlite.
 */
package de.greenrobot.dao.query;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.InternalQueryDaoAccess;

import java.util.List;

/**
 * A built SELECT over one DAO's table. Parameters are bound as text, the way greenDAO binds them;
 * setParameter replaces one of them (e.g. the placeholder from Property.eq(null)).
 */
public class Query<T> {
    private final AbstractDao<T, ?> dao;
    private final String sql;
    private final String[] parameters;

    Query(AbstractDao<T, ?> dao, String sql, String[] parameters) {
        this.dao = dao;
        this.sql = sql;
        this.parameters = parameters;
    }

    /** A copy with its own parameters, safe to set from the current thread. */
    public Query<T> forCurrentThread() {
        return new Query<T>(dao, sql, parameters.clone());
    }

    /**
     * Parameters can be set from any thread here. greenDAO's Query throws DaoException when it is
     * used outside the thread that built it, which is why forCurrentThread exists there.
     */
    public Query<T> setParameter(int index, Object parameter) {
        if (index < 0 || index >= parameters.length) {
            throw new IllegalArgumentException("Illegal parameter index: " + index);
        }
        Object value = WhereCondition.PropertyCondition.convert(parameter);
        parameters[index] = value != null ? value.toString() : null;
        return this;
    }

    /** Executes the query and returns all matching entities. */
    public List<T> list() {
        Cursor cursor = dao.getDatabase().rawQuery(sql, parameters);
        return new InternalQueryDaoAccess<T>(dao).loadAllAndCloseCursor(cursor);
    }

    /** The single matching entity, or null when none matches; throws when several match. */
    public T unique() {
        List<T> list = list();
        if (list.isEmpty()) {
            return null;
        } else if (list.size() > 1) {
            throw new DaoException("Expected unique result, but count was " + list.size());
        }
        return list.get(0);
    }

    public T uniqueOrThrow() {
        T entity = unique();
        if (entity == null) {
            throw new DaoException("No entity found for query");
        }
        return entity;
    }
}
