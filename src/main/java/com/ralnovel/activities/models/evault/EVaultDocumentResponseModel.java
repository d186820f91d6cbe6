/*
 * Wraps a list of DocumentResponse entries under "response" together with an "error" string. It
 * also holds a sourceClass that only code sets.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EVaultDocumentResponseModel {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private List<DocumentResponse> response = null;

    private String sourceClass;

    public String getError() {
        return error;
    }

    public List<DocumentResponse> getResponse() {
        return response;
    }

    public String getSourceClass() {
        return sourceClass;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(List<DocumentResponse> response) {
        this.response = response;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }
}
