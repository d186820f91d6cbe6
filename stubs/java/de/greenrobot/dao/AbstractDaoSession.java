/*
 * Stand-in for greenDAO 2.2 (de.greenrobot.dao, not served by any registry): a compact working
 * subset of its API, enough for the generated DAOs in com.ralnovel.activities.daogen to run on
 * plain android.database.sqlite.
 */
package de.greenrobot.dao;

import de.greenrobot.dao.database.Database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the DAOs of one session and routes entity calls to the DAO of the entity's class. */
public class AbstractDaoSession {
    private final Database db;
    private final Map<Class<?>, AbstractDao<?, ?>> entityToDao;

    /**
     * This session only routes insert, refresh, update, delete and loads; greenDAO's session also
     * has runInTx, callInTx and deleteAll.
     */
    public AbstractDaoSession(Database db) {
        this.db = db;
        this.entityToDao = new HashMap<Class<?>, AbstractDao<?, ?>>();
    }

    protected <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        entityToDao.put(entityClass, dao);
    }

    public <T> long insert(T entity) {
        return this.<T>getDaoForEntity(entity).insert(entity);
    }

    public <T> long insertOrReplace(T entity) {
        return this.<T>getDaoForEntity(entity).insertOrReplace(entity);
    }

    public <T> void refresh(T entity) {
        this.<T>getDaoForEntity(entity).refresh(entity);
    }

    public <T> void update(T entity) {
        this.<T>getDaoForEntity(entity).update(entity);
    }

    public <T> void delete(T entity) {
        this.<T>getDaoForEntity(entity).delete(entity);
    }

    @SuppressWarnings("unchecked")
    public <T, K> T load(Class<T> entityClass, K key) {
        AbstractDao<T, K> dao = (AbstractDao<T, K>) getDao(entityClass);
        return dao.load(key);
    }

    @SuppressWarnings("unchecked")
    public <T, K> List<T> loadAll(Class<T> entityClass) {
        AbstractDao<T, K> dao = (AbstractDao<T, K>) getDao(entityClass);
        return dao.loadAll();
    }

    @SuppressWarnings("unchecked")
    protected <T> AbstractDao<T, ?> getDaoForEntity(T entity) {
        return (AbstractDao<T, ?>) getDao(entity.getClass());
    }

    public AbstractDao<?, ?> getDao(Class<? extends Object> entityClass) {
        AbstractDao<?, ?> dao = entityToDao.get(entityClass);
        if (dao == null) {
            throw new DaoException("No DAO registered for " + entityClass);
        }
        return dao;
    }

    public Database getDatabase() {
        return db;
    }
}
