/*
 * Stand-in for greenDAO 2.2 (de.greenrobot.dao, not served by any registry): a compact working
 * subset of its API, enough for the generated DAOs in com.ralnovel.activities.daogen to run on
 * plain android.database.sqlite.
 */
package de.greenrobot.dao.identityscope;

/** Whether a session caches loaded entities per key (Session) or not (None). */
public enum IdentityScopeType {
    Session, None
}
