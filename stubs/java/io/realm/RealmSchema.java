/*
 * Stand-in for Realm Java (io.realm; the served realm-android-library needs Realm's native
 * library, bytecode transformer and annotation processor, none of which run on this host build).
 * Objects are really stored: deep copies held in memory per process, one store per Realm file
 * path (so each app data directory starts with an empty Realm, like a fresh install).
 */
package io.realm;

/** The classes (tables) held by a Realm. */
public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** Removes the class with the given (simple) name and all its objects. */
    public void remove(String className) {
        // A class that is not present is silently ignored, where Realm throws
        // IllegalArgumentException.
        store.removeTable(className);
    }

    public boolean contains(String className) {
        return store.hasTable(className);
    }
}
