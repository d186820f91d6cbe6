/*
 * Reply whose "response" key holds a CustomPolicyResponse, so the custom policies are reached
 * through getResponse().getPolicyList().
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPolicyResponseModelNew {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Null when the JSON lacks "response"; check it before reaching into the list.
     */
    @SerializedName("response")
    @Expose
    private CustomPolicyResponse response;

    public String getError() {
        return error;
    }

    public CustomPolicyResponse getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(CustomPolicyResponse response) {
        this.response = response;
    }

}
