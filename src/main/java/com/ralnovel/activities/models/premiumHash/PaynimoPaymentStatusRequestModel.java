package com.ralnovel.activities.models.premiumHash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Wraps an already-built JSON body under the key "data" for a payment status request.
 */
public class PaynimoPaymentStatusRequestModel {

    @Expose
    @SerializedName("data")
    private JSONObject requestData;


    /**
     * Keeps the caller's object by reference, so later changes to it show up in the request.
     */
    public PaynimoPaymentStatusRequestModel(JSONObject requestData) {
        this.requestData = requestData;
    }


    public JSONObject getRequestData() {
        return requestData;
    }

    public void setRequestData(JSONObject requestData) {
        this.requestData = requestData;
    }

}
