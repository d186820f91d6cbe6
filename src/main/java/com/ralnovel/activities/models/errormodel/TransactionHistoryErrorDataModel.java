/*
 * Error value with detail text and an is_popup flag, mapped to JSON by Gson or built directly by
 * code.
 */
package com.ralnovel.activities.models.errormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistoryErrorDataModel {
    @SerializedName("detail")
    @Expose
    private String Detail;

    @SerializedName("is_popup")
    @Expose
    private boolean isPopup;

    /**
     * Leaves isPopup at false, so the detail is not flagged for a popup.
     */
    public TransactionHistoryErrorDataModel(String details) {
        this.Detail = details;
    }

    public TransactionHistoryErrorDataModel(String details, boolean isPopup) {
        this.Detail = details;
        this.isPopup = isPopup;
    }

    public String getDetail() {
        return Detail;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }
}
