/*
 * Builds the request that links an Aadhaar number to a policy, pairing the number and policy
 * number with an account access token. Its Aadhaar key is "adhaar_no", while the reply model uses
 * "adhaar_number", so the two classes cannot stand in for each other.
 */
package com.ralnovel.activities.models.linkAadhaar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkAadhaarInputModel {
    /**
     * Sent as given; nothing here checks that it is set.
     */
    @Expose
    @SerializedName("myacc_accesstoken")
    private String myAccountAccessToken;

    @Expose
    @SerializedName("adhaar_no")
    private String adhaarNo;

    @Expose
    @SerializedName("policy_no")
    private String policyNo;

    public String getAdhaarNo() {
        return adhaarNo;
    }

    public String getMyAccountAccessToken() {
        return myAccountAccessToken;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setAdhaarNo(String adhaarNo) {
        this.adhaarNo = adhaarNo;
    }

    public void setMyAccountAccessToken(String myAccountAccessToken) {
        this.myAccountAccessToken = myAccountAccessToken;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }
}
