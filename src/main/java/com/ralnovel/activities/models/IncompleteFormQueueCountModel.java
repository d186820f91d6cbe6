package com.ralnovel.activities.models;

/**
 * EventBus event with the number of incomplete-form uploads still queued.
 */
public class IncompleteFormQueueCountModel {

    private int count;

    public IncompleteFormQueueCountModel(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
