/*
 * Request body for uploading one file against a requirement of an application. The caller sets the
 * application id, req_key, document type, file name, extension and content, and Gson writes them
 * under the keys shown. The id returned in UploadDocAppMngrResponseModel is what
 * SubmitDocAppnMngrRequestModel later lists.
 */
package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDocAppMngrRequestModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;

    @SerializedName("req_key")
    @Expose
    private String requirementKey;

    @SerializedName("document_type")
    @Expose
    private String documentType;

    @SerializedName("file_name")
    @Expose
    private String fileName;

    @SerializedName("file_extension")
    @Expose
    private String fileExtension;

    /**
     * The file's content, base64-encoded.
     */
    @SerializedName("file")
    @Expose
    private String document;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setRequirementKey(String requirementKey) {
        this.requirementKey = requirementKey;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    /**
     * The setter does no encoding, so the caller must pass the base64 text itself. The whole file
     * is then held in memory as one string.
     */
    public void setDocument(String document) {
        this.document = document;
    }
}
