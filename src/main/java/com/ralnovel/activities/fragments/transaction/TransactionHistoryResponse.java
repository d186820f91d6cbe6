/*
 * Gson target for a response whose "resonse" key carries a list of TransactionHistory records.
 */
package com.ralnovel.activities.fragments.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransactionHistoryResponse {

    /**
     * The key is spelled "resonse" and must match the JSON exactly; if absent, the list stays
     * null.
     */
    @SerializedName("resonse")
    @Expose
    private ArrayList<TransactionHistory> resonse = null;

    /**
     * @return The resonse
     */
    public ArrayList<TransactionHistory> getResonse() {
        return resonse;
    }

    /**
     * @param resonse The resonse
     */
    public void setResonse(ArrayList<TransactionHistory> resonse) {
        this.resonse = resonse;
    }

}
