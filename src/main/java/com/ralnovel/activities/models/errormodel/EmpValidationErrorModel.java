/*
 * Validation error with a detail text and an is_popup flag mapped from JSON, plus a flag for
 * inline display that only code sets.
 */
package com.ralnovel.activities.models.errormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpValidationErrorModel {
    @SerializedName("detail")
    @Expose
    private String Detail;

    @SerializedName("is_popup")
    @Expose
    private boolean isPopup;

    /**
     * Has neither SerializedName nor Expose, unlike the two fields above. It starts true, and the
     * one-argument constructor keeps that default while isPopup stays false.
     */
    private boolean isShowInlineErrorMsg = true;

    public EmpValidationErrorModel(String details) {
        this.Detail = details;
    }

    /**
     * Sets all three values at once, so a caller can for example pass isPopup true and
     * isShowInlineErrorMsg false to turn off the inline message.
     */
    public EmpValidationErrorModel(String details, boolean isPopup,boolean isShowInlineErrorMsg) {
        this.Detail = details;
        this.isPopup = isPopup;
        this.isShowInlineErrorMsg = isShowInlineErrorMsg;
    }

    public String getDetail() {
        return Detail;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public boolean isShowInlineErrorMsg() {
        return isShowInlineErrorMsg;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }

    public void setShowInlineErrorMsg(boolean showInlineErrorMsg) {
        isShowInlineErrorMsg = showInlineErrorMsg;
    }
}
