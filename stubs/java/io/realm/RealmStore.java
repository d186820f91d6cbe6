/*
 * Stand-in for Realm Java (io.realm; the served realm-android-library needs Realm's native
 * library, bytecode transformer and annotation processor, none of which run on this host build).
 * Objects are really stored: deep copies held in memory per process, one store per Realm file
 * path (so each app data directory starts with an empty Realm, like a fresh install).
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stored objects of one Realm file: one table (list of managed objects) per class. */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();

    final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<Class<?>, List<RealmObject>>();
    long schemaVersion;
    boolean inTransaction;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The store for the configuration's path, created (or migrated) on first use. */
    static synchronized RealmStore get(RealmConfiguration configuration) {
        String path = configuration.getPath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(path, store);
        } else if (store.schemaVersion < configuration.getSchemaVersion()) {
            RealmMigration migration = configuration.getMigration();
            if (migration != null) {
                migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.getSchemaVersion());
            } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store.tables.clear();
            }
            // With no migration and no deleteRealmIfMigrationNeeded, the version is just raised
            // and the objects kept, where Realm throws RealmMigrationNeededException.
            store.schemaVersion = configuration.getSchemaVersion();
        } else if (store.schemaVersion > configuration.getSchemaVersion()) {
            throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                    + " is less than last set version " + store.schemaVersion + ".");
        }
        return store;
    }

    synchronized List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<RealmObject>();
            tables.put(clazz, table);
        }
        return table;
    }

    synchronized boolean hasTable(String className) {
        for (Class<?> clazz : tables.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    synchronized void removeTable(String className) {
        Iterator<Class<?>> it = tables.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().getSimpleName().equals(className)) {
                it.remove();
            }
        }
    }

    // ------------------------------------------------------------------ copying in

    /** Copies the object (and everything it links to) into the store, replacing by primary key. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOrUpdate(E object, IdentityHashMap<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object already = done.get(object);
        if (already != null) {
            return (E) already;
        }
        Class<?> clazz = object.getClass();
        List<RealmObject> table = table(clazz);
        Field pkField = primaryKeyField(clazz);
        E managed = null;
        if (pkField != null) {
            Object pk = read(pkField, object);
            for (RealmObject row : table) {
                Object rowPk = read(pkField, row);
                if (pk == null ? rowPk == null : pk.equals(rowPk)) {
                    managed = (E) row;
                    break;
                }
            }
        }
        boolean isNew = managed == null;
        if (isNew) {
            if (table.contains(object)) {
                // already a managed object of this store
                done.put(object, object);
                return object;
            }
            managed = (E) newInstance(clazz);
        }
        done.put(object, managed);
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (value instanceof RealmList) {
                RealmList<Object> copy = new RealmList<Object>();
                for (Object element : (RealmList<Object>) value) {
                    copy.add(element instanceof RealmObject ? copyOrUpdate((RealmObject) element, done) : element);
                }
                value = copy;
            } else if (value instanceof RealmObject) {
                value = copyOrUpdate((RealmObject) value, done);
            }
            write(field, managed, value);
        }
        if (isNew) {
            table.add(managed);
        }
        return managed;
    }

    /** Removes the object from its table and from every list that links to it. */
    synchronized void delete(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null || !removeIdentical(table, object)) {
            return;
        }
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            List<Field> fields = fields(entry.getKey());
            for (RealmObject row : entry.getValue()) {
                for (Field field : fields) {
                    Object value = read(field, row);
                    if (value instanceof RealmList) {
                        while (removeIdentical((List<?>) value, object)) {
                            // removes every link
                        }
                    } else if (value == object) {
                        write(field, row, null);
                    }
                }
            }
        }
    }

    private static boolean removeIdentical(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ reflection helpers

    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " needs a no-argument constructor", e);
        }
    }
}
