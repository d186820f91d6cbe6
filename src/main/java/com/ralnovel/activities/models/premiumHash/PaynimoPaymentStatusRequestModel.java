/*
 * Wraps a caller-built Gson JsonObject so that it serializes under the single JSON key "data". The
 * constructor and setter store the given reference without copying it, so later changes to that
 * object still show up.
 */
package com.ralnovel.activities.models.premiumHash;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaynimoPaymentStatusRequestModel {

    @Expose
    @SerializedName("data")
    private JsonObject requestData;


    public PaynimoPaymentStatusRequestModel(JsonObject requestData) {
        this.requestData = requestData;
    }


    public JsonObject getRequestData() {
        return requestData;
    }

    public void setRequestData(JsonObject requestData) {
        this.requestData = requestData;
    }

}
