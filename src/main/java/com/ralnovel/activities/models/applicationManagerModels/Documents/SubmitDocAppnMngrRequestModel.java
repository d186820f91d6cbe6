/*
 * Request body that submits uploaded files against one requirement of an application. It carries
 * the application id, the requirement key and the ids of the uploaded files. It is write-only:
 * Gson serializes whatever the three setters stored.
 */
package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitDocAppnMngrRequestModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;

    /**
     * The field is called requirementKey, but the server sees req_key, because the annotation
     * decides the JSON name.
     */
    @SerializedName("req_key")
    @Expose
    private String requirementKey;

    /**
     * Ids the server gave the files uploaded for this requirement.
     */
    @SerializedName("document_ids")
    @Expose
    private List<String> documentIds;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setRequirementKey(String requirementKey) {
        this.requirementKey = requirementKey;
    }

    public void setDocumentIds(List<String> documentIds) {
        this.documentIds = documentIds;
    }
}
