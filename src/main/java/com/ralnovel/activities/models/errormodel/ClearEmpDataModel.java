/*
 * Pairs two flags, whether to clear data and whether the user is an employee, so they travel
 * together as one value.
 */
package com.ralnovel.activities.models.errormodel;

public class ClearEmpDataModel {
    /**
     * The true defaults never show through, since the only constructor overwrites both fields.
     */
    private boolean isClearData = true;
    private boolean isEmployee = true;

    public ClearEmpDataModel(boolean isClearData, boolean isEmployee) {
        this.isClearData = isClearData;
        this.isEmployee = isEmployee;
    }

    public boolean isClearData() {
        return isClearData;
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public void setClearData(boolean isClearData) {
        this.isClearData = isClearData;
    }

    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }
}
