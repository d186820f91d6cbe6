/*
 * Outer reply for the policy list. error holds the "error" key, and response holds a
 * PolicyResponse whose "policy_list" array becomes AccountPolicy objects.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountPolicyResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Null when the JSON has no "response" key, so callers should check it before calling
     * getPolicyList.
     */
    @SerializedName("response")
    @Expose
    private PolicyResponse response;

    public String getError() {
        return error;
    }

    public PolicyResponse getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(PolicyResponse response) {
        this.response = response;
    }

}
