/*
 * Stand-in for Realm Java (io.realm; the served realm-android-library needs Realm's native
 * library, bytecode transformer and annotation processor, none of which run on this host build).
 * Objects are really stored: deep copies held in memory per process, one store per Realm file
 * path (so each app data directory starts with an empty Realm, like a fresh install).
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List field of a RealmObject; can be queried and sorted like a table. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E object : objects) {
            add(object);
        }
    }

    RealmList(Collection<? extends E> objects) {
        super(objects);
    }

    /** A query over the objects of this list. */
    public RealmQuery<E> where() {
        final RealmList<E> self = this;
        // Works on any list, where Realm throws UnsupportedOperationException for an unmanaged
        // one; rows are copied at each findAll or findFirst.
        return new RealmQuery<E>(null, new Realm.Source<E>() {
            @Override
            public List<E> rows() {
                return new ArrayList<E>(self);
            }
        });
    }

    /** The objects of this list sorted ascending by the field. */
    public RealmResults<E> sort(String fieldName) {
        return new RealmResults<E>(null, new ArrayList<E>(this)).sort(fieldName);
    }
}
