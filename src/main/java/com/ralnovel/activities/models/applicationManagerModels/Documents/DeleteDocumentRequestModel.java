/*
 * Request body naming the single document to delete, sent under the key document_id.
 */
package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteDocumentRequestModel {

    @SerializedName("document_id")
    @Expose
    private String documentId;

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }
}
