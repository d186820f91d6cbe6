/*
 * Reply whose "response" key holds a single AccountPolicy rather than a list, next to the "error"
 * string.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPolicyResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * One record, or null when the key is absent; unlike CustomPolicyResponseModelNew, this model
     * has no list level in between.
     */
    @SerializedName("response")
    @Expose
    private AccountPolicy response;

    public String getError() {
        return error;
    }

    public AccountPolicy getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(AccountPolicy response) {
        this.response = response;
    }

}
