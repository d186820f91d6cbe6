/*
 * Holds the delete-policy reply, mapping only its error key to a string.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletePolicyResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
}
