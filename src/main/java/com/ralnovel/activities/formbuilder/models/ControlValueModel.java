/*
 * Plain holder of one control's value and code, mapped by Gson to the JSON keys "value" and
 * "code".
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The value of one form control as shown to the user, with the option code sent for it (empty
 * when the control has no coded options).
 */
public class ControlValueModel {

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("code")
    @Expose
    private String code;

    public ControlValueModel(String value, String code) {
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Quotes both fields, so a null prints as 'null' and an empty code as ''.
     */
    @Override
    public String toString() {
        return "ControlValueModel{" +
                "value='" + value + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
