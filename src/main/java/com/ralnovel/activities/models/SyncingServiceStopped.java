package com.ralnovel.activities.models;

public class SyncingServiceStopped {

    /**
     * True when the incomplete applications were fetched before the sync service stopped.
     */
    private boolean status;

    public SyncingServiceStopped(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
