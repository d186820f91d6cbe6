/*
 * General error value with three JSON-mapped fields (detail, error_description_code and is_popup)
 * and two fields set only in code: a source class name and an int API identifier. Each of the four
 * constructors sets the detail plus at most one extra field, leaving the rest at Java defaults.
 */
package com.ralnovel.activities.models.errormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorModel {
    @SerializedName("detail")
    @Expose
    private String Detail;

    @SerializedName("error_description_code")
    @Expose
    private String errorDescriptionCode;

    @SerializedName("is_popup")
    @Expose
    private boolean isPopup;

    /**
     * Only the one-argument constructor sets this to an empty string. The int and boolean
     * constructors leave it null, so readers should expect either value.
     */
    private String sourceClass;


    /**
     * Stays 0 unless the int constructor or the setter supplies a value.
     */
    private int apiIdentifier;

    public ErrorModel(String details) {
        this.Detail = details;
        this.sourceClass = "";
    }

    public ErrorModel(String details,int apiIdentifier) {
        this.Detail = details;
        this.apiIdentifier = apiIdentifier;
    }

    public ErrorModel(String details,String sourceClass) {
        this.Detail = details;
        this.sourceClass = sourceClass;
    }

    public ErrorModel(String details, boolean isPopup) {
        this.Detail = details;
        this.isPopup = isPopup;
    }

    public int getApiIdentifier() {
        return apiIdentifier;
    }

    public String getDetail() {
        return Detail;
    }

    /**
     * No constructor sets this. It is filled from the error_description_code key or through
     * setErrorDescriptionCode.
     */
    public String getErrorDescriptionCode() {
        return errorDescriptionCode;
    }

    public String getSourceClass() {
        return sourceClass;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setApiIdentifier(int apiIdentifier) {
        this.apiIdentifier = apiIdentifier;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setErrorDescriptionCode(String errorDescriptionCode) {
        this.errorDescriptionCode = errorDescriptionCode;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }
}
