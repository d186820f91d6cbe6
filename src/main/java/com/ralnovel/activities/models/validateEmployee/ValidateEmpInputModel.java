/*
 * Request body that carries one employee code, filled through its setter and written by Gson under
 * employee_code.
 */
package com.ralnovel.activities.models.validateEmployee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateEmpInputModel {

    @SerializedName("employee_code")
    @Expose
    private String employeeCode;

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }
}
