/*
 * Carries a transaction id, a wibmo transaction id and a pickup code, which Gson writes under
 * "txn_id", "wibmo_txn_id" and "pickup_code". The constructor sets all three values at once, and
 * the setters can replace them afterwards.
 */
package com.ralnovel.activities.models.payzpp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayZappSuccessInputModel {

    /**
     * Stores the arguments as given, including nulls. With Gson's default settings, a null field
     * is left out of the serialized JSON instead of being written as null.
     */
    public PayZappSuccessInputModel(String txnId, String wibmoTxnId, String pickUpCode) {
        this.txnId = txnId;
        this.wibmoTxnId = wibmoTxnId;
        this.pickUpCode = pickUpCode;
    }

    @SerializedName("txn_id")
    @Expose
    private String txnId;
    @SerializedName("wibmo_txn_id")
    @Expose
    private String wibmoTxnId;

    @SerializedName("pickup_code")
    @Expose
    private String pickUpCode;

    public String getPickUpCode() {
        return pickUpCode;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getWibmoTxnId() {
        return wibmoTxnId;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setWibmoTxnId(String wibmoTxnId) {
        this.wibmoTxnId = wibmoTxnId;
    }
}
