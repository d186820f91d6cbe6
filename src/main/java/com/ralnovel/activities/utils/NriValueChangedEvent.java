/*
 * Holds one string given to the constructor and returns it from getValue; there is no setter, so
 * the value never changes.
 */
package com.ralnovel.activities.utils;

/**
 * EventBus event posted when the NRI answer (control 12) of a form changes; carries the new value.
 */
public class NriValueChangedEvent {

    private String value;

    public NriValueChangedEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
