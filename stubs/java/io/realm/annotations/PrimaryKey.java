/*
 * Stand-in for Realm Java (io.realm; the served realm-android-library needs Realm's native
 * library, bytecode transformer and annotation processor, none of which run on this host build).
 * Objects are really stored: deep copies held in memory per process, one store per Realm file
 * path (so each app data directory starts with an empty Realm, like a fresh install).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field whose value identifies an object; copyToRealmOrUpdate replaces by it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
