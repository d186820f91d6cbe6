/*
 * Error for a failed code check, holding detail text and an is_popup flag read from JSON plus a
 * code-only flag that controls inline display.
 */
package com.ralnovel.activities.models.errormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IfscCodeValidationModel {
    @SerializedName("detail")
    @Expose
    private String Detail;

    @SerializedName("is_popup")
    @Expose
    private boolean isPopup;

    /**
     * Not mapped to any JSON key. It defaults to true, which the one-argument constructor keeps,
     * and that constructor also leaves isPopup false.
     */
    private boolean isShowInlineErrorMsg = true;

    public IfscCodeValidationModel(String details) {
        this.Detail = details;
    }

    /**
     * Lets a caller choose both display modes at once, such as popup true and inline false.
     */
    public IfscCodeValidationModel(String details, boolean isPopup, boolean isShowInlineErrorMsg) {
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
