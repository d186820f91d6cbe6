/*
 * Carries an error from a document upload. Gson maps detail, is_popup and error_description_code
 * to JSON, while sourceClass is set only in code. The constructors differ in which of these fields
 * they fill.
 */
package com.ralnovel.activities.c2pp3d.ui.document.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDocumentErrorModel {
    @Expose
    @SerializedName("detail")
    private String Detail;

    @Expose
    @SerializedName("is_popup")
    private boolean isPopup;

    private String sourceClass;

    @Expose
    @SerializedName("error_description_code")
    private String errorDescriptionCode;

    public String getDetail() {
        return Detail;
    }

    public String getErrorDescriptionCode() {
        return this.errorDescriptionCode;
    }

    public boolean isPopup() {
        return this.isPopup;
    }

    public void setDetail(String detail) {
        this.Detail = detail;
    }

    public void setErrorDescriptionCode(String errorDescriptionCode) {
        this.errorDescriptionCode = errorDescriptionCode;
    }

    public void setPopup(boolean isPopup) {
        this.isPopup = isPopup;
    }

    /**
     * isPopup keeps its default false, and sourceClass becomes an empty string rather than null.
     */
    public UploadDocumentErrorModel(String message) {
        this.Detail = message;
        this.sourceClass = "";
    }

    /**
     * sourceClass is not set here, so getSourceClass returns null for errors built this way.
     */
    public UploadDocumentErrorModel(String message, boolean isPopup) {
        this.Detail = message;
        this.isPopup = isPopup;
    }

    /**
     * isPopup stays false with this constructor.
     */
    public UploadDocumentErrorModel(String message, String sourceClass) {
        this.Detail = message;
        this.sourceClass = sourceClass;
    }

    public String getSourceClass() {
        return sourceClass;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }
}
