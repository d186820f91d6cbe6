/*
 * Request body holding a single value, sent under "ifsc_code".
 */
package com.ralnovel.activities.models.bankBranchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankBranchDetailsRequestBody {

    @Expose
    @SerializedName("ifsc_code")
    private String ifscCode;

    /**
     * The value passed as empId is stored and serialized as "ifsc_code". getEmpId and setEmpId
     * read and write that same field.
     */
    public BankBranchDetailsRequestBody(String empId) {
        this.ifscCode = empId;
    }

    public String getEmpId() {
        return ifscCode;
    }

    public void setEmpId(String empId) {
        this.ifscCode = empId;
    }
}
