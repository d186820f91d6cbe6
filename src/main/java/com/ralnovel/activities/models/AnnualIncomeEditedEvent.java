/*
 * Holds one boxed Long control id, given at construction and replaceable through the setter, so
 * the value may be null.
 */
package com.ralnovel.activities.models;

public class AnnualIncomeEditedEvent {

    private Long controlId;

    public AnnualIncomeEditedEvent(Long value) {
        controlId = value;
    }

    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }
}
