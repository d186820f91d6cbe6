/*
 * Stand-in for Realm Java (io.realm; the served realm-android-library needs Realm's native
 * library, bytecode transformer and annotation processor, none of which run on this host build).
 * Objects are really stored: deep copies held in memory per process, one store per Realm file
 * path (so each app data directory starts with an empty Realm, like a fresh install).
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Result of a query: a read-only list that can be queried further, sorted or deleted. */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        // The rows are kept as given and never refreshed, where Realm's results follow later
        // changes to the Realm.
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        final List<E> snapshot = new ArrayList<E>(rows);
        return new RealmQuery<E>(realm, new Realm.Source<E>() {
            @Override
            public List<E> rows() {
                return snapshot;
            }
        });
    }

    /** These results sorted ascending by the field (nulls first). */
    public RealmResults<E> sort(final String fieldName) {
        List<E> sorted = new ArrayList<E>(rows);
        if (!sorted.isEmpty()) {
            // An unknown field throws only when there are rows, where Realm throws
            // IllegalArgumentException even for empty results.
            final Field field = RealmStore.field(sorted.get(0).getClass(), fieldName);
            Collections.sort(sorted, new Comparator<E>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(E a, E b) {
                    Object va = RealmStore.read(field, a);
                    Object vb = RealmStore.read(field, b);
                    if (va == null || vb == null) {
                        return va == null ? (vb == null ? 0 : -1) : 1;
                    }
                    return ((Comparable) va).compareTo(vb);
                }
            });
        }
        return new RealmResults<E>(realm, sorted);
    }

    /** Deletes all these objects from the Realm; must run inside a transaction. */
    public boolean deleteAllFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("These results are not attached to a Realm.");
        }
        for (E row : rows) {
            realm.delete((RealmObject) row);
        }
        boolean any = !rows.isEmpty();
        rows.clear();
        return any;
    }
}
