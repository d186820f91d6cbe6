/*
 * Reply of the policy check, holding only the error string. It starts empty and stays empty when
 * the reply has no error key.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyHdfcPolicyOutputModel {

    /**
     * Empty when the policy was added without a problem.
     */
    @SerializedName("error")
    @Expose
    private String error = "";

    public String getError() {
        return error;
    }
}
