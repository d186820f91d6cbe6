/*
 * Stand-in for greenDAO 2.2 (de.greenrobot.dao, not served by any registry): a compact working
 * subset of its API, enough for the generated DAOs in com.ralnovel.activities.daogen to run on
 * plain android.database.sqlite.
 */
package de.greenrobot.dao;

import android.database.SQLException;

/** Thrown for misuse of a DAO or an entity (e.g. a detached entity, a non-unique result). */
public class DaoException extends SQLException {

    public DaoException() {
    }

    public DaoException(String error) {
        super(error);
    }

    public DaoException(String error, Throwable cause) {
        super(error, cause);
    }

    public DaoException(Throwable th) {
        super(th == null ? null : th.getMessage(), th);
    }
}
