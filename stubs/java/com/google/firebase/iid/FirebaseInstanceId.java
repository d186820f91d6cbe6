/*
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid, not served for
 * this support-library era). No Firebase backend exists on this host: the instance id is a random
 * UUID held for the life of the process, and the token is derived from it.
 */
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

/** The device's instance id and its messaging token. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String id;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The instance id, created on first use. */
    public synchronized String getId() {
        if (id == null) {
            // Lost when the process ends, unlike the library's id, which is stored and survives
            // restarts until deleted.
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    /** The messaging token of the current instance id, created on first use. */
    public String getToken() {
        return "token-" + getId();
    }

    /** Drops the instance id; the next getId or getToken makes a new one. */
    public synchronized void deleteInstanceId() throws IOException {
        id = null;
    }
}
