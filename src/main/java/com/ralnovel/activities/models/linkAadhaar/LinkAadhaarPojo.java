/*
 * Holds the reply of a link call whose response key carries a single string.
 */
package com.ralnovel.activities.models.linkAadhaar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkAadhaarPojo {

    @SerializedName("response")
    @Expose
    private String response;
}
