/*
 * Mutable request body for uploading a document, with each field bound to a JSON key through
 * @SerializedName and @Expose. It holds no logic: callers fill it through the setters and Gson
 * turns it into or out of JSON. Unset String and list fields stay null and isEvaultUpload stays
 * false.
 */
package com.ralnovel.activities.c2pp3d.ui.document.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class  UploadDocumentRequestModel {
    @Expose
    @SerializedName("quote_id")
    private String quoteId;

    @Expose
    @SerializedName("user_document_id")
    private String userDocumentId;

    @Expose
    @SerializedName("document_type")
    private String documentType;

    @Expose
    @SerializedName("proof_type")
    private ArrayList<String> proofType;

    @Expose
    @SerializedName("file")
    private String file;

    @Expose
    @SerializedName("file_name")
    private String fileName;

    @Expose
    @SerializedName("source")
    private String documentSource;

    /**
     * Kept as a String, so is_combo is written as a JSON string, while is_evault_upload below is a
     * JSON boolean.
     */
    @Expose
    @SerializedName("is_combo")
    private String isCombo;

    /**
     * Defaults to false until setEvaultUpload is called.
     */
    @Expose
    @SerializedName("is_evault_upload")
    private boolean isEvaultUpload;

    public String getDocumentSource() {
        return documentSource;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIsCombo() {
        return isCombo;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this request.
     */
    public ArrayList<String> getProofType() {

        return proofType;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public String getUserDocumentId() {
        return userDocumentId;
    }

    public boolean isEvaultUpload() {
        return isEvaultUpload;
    }

    public void setDocumentSource(String documentSource) {
        this.documentSource = documentSource;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     * The setter drops the "is" prefix that the getter keeps.
     */
    public void setEvaultUpload(boolean isEvaultUpload) {
        this.isEvaultUpload = isEvaultUpload;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsCombo(String isCombo) {
        this.isCombo = isCombo;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show up in
     * the request.
     */
    public void setProofType(ArrayList<String> proofType) {
        this.proofType = proofType;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setUserDocumentId(String userDocumentId) {
        this.userDocumentId = userDocumentId;
    }
}
