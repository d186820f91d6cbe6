/*
 * Stand-in for Realm Java (io.realm; the served realm-android-library needs Realm's native
 * library, bytecode transformer and annotation processor, none of which run on this host build).
 * Objects are really stored: deep copies held in memory per process, one store per Realm file
 * path (so each app data directory starts with an empty Realm, like a fresh install).
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Conditions over the objects of a table, list or result. Field names may go through links and
 * lists ("cities.city"): a condition on such a path holds when any object reached matches it.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Realm.Source<E> source;
    private final List<Condition> conditions = new ArrayList<Condition>();

    RealmQuery(Realm realm, Realm.Source<E> source) {
        this.realm = realm;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return add(fieldName, new Matcher() {
            @Override
            public boolean matches(Object v) {
                // A field of another type simply fails to match, where Realm throws
                // IllegalArgumentException on the type mismatch.
                return value == null ? v == null : value.equals(v);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, final Boolean value) {
        return add(fieldName, new Matcher() {
            @Override
            public boolean matches(Object v) {
                return value == null ? v == null : value.equals(v);
            }
        });
    }

    private RealmQuery<E> equalNumber(String fieldName, final Number value) {
        return add(fieldName, new Matcher() {
            @Override
            public boolean matches(Object v) {
                if (value == null || v == null) {
                    return value == null && v == null;
                }
                return v instanceof Number && ((Number) v).longValue() == value.longValue();
            }
        });
    }

    /** Holds when the string field contains the text (case-sensitive). */
    public RealmQuery<E> contains(String fieldName, final String value) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required");
        }
        return add(fieldName, new Matcher() {
            @Override
            public boolean matches(Object v) {
                return v instanceof String && ((String) v).contains(value);
            }
        });
    }

    private RealmQuery<E> add(String fieldName, Matcher matcher) {
        if (realm != null) {
            realm.checkIfValid();
        }
        // The field name is looked up only when a row is tested, so an unknown name throws from
        // findAll or findFirst and not at all over an empty source, where Realm throws as the
        // condition is added.
        conditions.add(new Condition(fieldName.split("\\."), matcher));
        return this;
    }

    public RealmResults<E> findAll() {
        if (realm != null) {
            realm.checkIfValid();
        }
        List<E> result = new ArrayList<E>();
        for (E row : source.rows()) {
            if (matchesAll(row)) {
                result.add(row);
            }
        }
        return new RealmResults<E>(realm, result);
    }

    /** The first matching object, or null. */
    public E findFirst() {
        if (realm != null) {
            realm.checkIfValid();
        }
        for (E row : source.rows()) {
            if (matchesAll(row)) {
                return row;
            }
        }
        return null;
    }

    public long count() {
        return findAll().size();
    }

    private boolean matchesAll(E row) {
        for (Condition condition : conditions) {
            if (!condition.matches(row)) {
                return false;
            }
        }
        return true;
    }

    private interface Matcher {
        boolean matches(Object value);
    }

    private static final class Condition {
        private final String[] path;
        private final Matcher matcher;

        Condition(String[] path, Matcher matcher) {
            this.path = path;
            this.matcher = matcher;
        }

        boolean matches(Object row) {
            return matches(row, 0);
        }

        private boolean matches(Object object, int depth) {
            if (object == null) {
                return false;
            }
            Field field = RealmStore.field(object.getClass(), path[depth]);
            Object value = RealmStore.read(field, object);
            if (depth == path.length - 1) {
                return matcher.matches(value);
            }
            if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    if (matches(element, depth + 1)) {
                        return true;
                    }
                }
                return false;
            }
            return matches(value, depth + 1);
        }
    }
}
