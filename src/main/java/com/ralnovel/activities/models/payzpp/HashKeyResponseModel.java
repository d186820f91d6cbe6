/*
 * Holds the values Gson reads from the hash reply: merTxnId, msgHash, and three values under the
 * JSON keys "hash", "key" and "txnid". Those three map to fields with different Java names
 * (payUHash, payUHashKey, payUTxnId). Renaming a field leaves the mapping intact, but changing a
 * SerializedName string breaks it.
 */
package com.ralnovel.activities.models.payzpp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashKeyResponseModel {
    @SerializedName("merTxnId")
    @Expose
    private String merTxnId;
    @SerializedName("msgHash")
    @Expose
    private String msgHash;
    @SerializedName("hash")
    @Expose
    private String payUHash;
    @SerializedName("key")
    @Expose
    private String payUHashKey;
    @SerializedName("txnid")
    @Expose
    private String payUTxnId;

    /**
     * Explicit no-argument constructor, so Gson and callers can build an empty instance; every
     * field starts as null.
     */
    public HashKeyResponseModel() {

    }

    public String getMerTxnId() {
        return merTxnId;
    }

    public String getMsgHash() {
        return msgHash;
    }

    public String getPayUHash() {
        return payUHash;
    }

    public String getPayUHashKey() {
        return payUHashKey;
    }

    public String getPayUTxnId() {
        return payUTxnId;
    }

    public void setMerTxnId(String merTxnId) {
        this.merTxnId = merTxnId;
    }

    public void setMsgHash(String msgHash) {
        this.msgHash = msgHash;
    }

    public void setPayUHash(String payUHash) {
        this.payUHash = payUHash;
    }

    public void setPayUHashKey(String payUHashKey) {
        this.payUHashKey = payUHashKey;
    }

    public void setPayUTxnId(String payUTxnId) {
        this.payUTxnId = payUTxnId;
    }
}
