/*
 * Stand-in for Realm Java (io.realm; the served realm-android-library needs Realm's native
 * library, bytecode transformer and annotation processor, none of which run on this host build).
 * Objects are really stored: deep copies held in memory per process, one store per Realm file
 * path (so each app data directory starts with an empty Realm, like a fresh install).
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/** One opened Realm. Writes must happen inside beginTransaction/commitTransaction. */
public class Realm {
    static volatile File applicationFilesDir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration);
    }

    /** Must be called once (from Application.onCreate) before Realm is used. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationFilesDir = context.getApplicationContext() != null
                ? context.getApplicationContext().getFilesDir() : context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        // This makes a new instance on every call, with its own closed and transaction flags.
        // Realm Java instead returns a reference-counted instance cached per thread and
        // configuration.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** A query over all stored objects of the class. */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, new Source<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<E> rows() {
                synchronized (store) {
                    return new ArrayList<E>((List<E>) (List<?>) store.table(clazz));
                }
            }
        });
    }

    public void beginTransaction() {
        checkIfValid();
        synchronized (store) {
            // A second beginTransaction on an instance already in a transaction waits here until
            // the store's transaction ends. Realm Java throws IllegalStateException in that case.
            while (store.inTransaction) {
                try {
                    store.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            store.inTransaction = true;
            inTransaction = true;
        }
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (store) {
            store.inTransaction = false;
            inTransaction = false;
            store.notifyAll();
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Runs the transaction between begin and commit. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            // The writes made before the exception are kept, because the transaction is committed.
            // Realm Java cancels the transaction and rolls them back before rethrowing.
            if (inTransaction) {
                commitTransaction();
            }
            throw e;
        }
    }

    /** Stores a copy of the object, replacing the stored object with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyOrUpdate(object, new IdentityHashMap<Object, Object>());
    }

    /** Stores copies of all the objects; returns the stored copies in the same order. */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfInTransaction();
        if (objects == null) {
            return new ArrayList<E>();
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<Object, Object>();
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            copies.add(store.copyOrUpdate(object, done));
        }
        return copies;
    }

    public void close() {
        if (inTransaction) {
            // an open write transaction is ended with the instance
            commitTransaction();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    void delete(RealmObject object) {
        checkIfInTransaction();
        store.delete(object);
    }

    void checkIfValid() {
        // Only closing is checked here. Realm Java also throws IllegalStateException when an
        // instance is used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkIfInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Work done inside executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Where a query reads its candidate objects from. */
    interface Source<E> {
        List<E> rows();
    }
}
