/*
 * Gson request body carrying a policy number and a date of birth under the keys policy_no and dob.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddHdfcPolicyRequestBody {

    @SerializedName("policy_no")
    @Expose
    private String policyNo;

    @SerializedName("dob")
    @Expose
    private String dob;

    public AddHdfcPolicyRequestBody() {
    }

    /**
     * Leaves dob null; because Gson skips null fields by default, the body serializes as policy_no
     * alone.
     */
    public AddHdfcPolicyRequestBody(String policyNo) {
        this.policyNo = policyNo;
    }

    public AddHdfcPolicyRequestBody(String policyNo, String dob) {
        this.policyNo = policyNo;
        this.dob = dob;
    }

    public String getDob() {
        return dob;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

}
