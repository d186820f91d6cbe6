/*
 * Models one saved, unfinished form: the form contents plus when they were last changed and
 * whether they are finalized or deleted. The contents stay a raw JSON object, so any form's keys
 * pass through without a fixed class for them.
 */
package com.ralnovel.activities.models.incompleteFormData;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncompleteFormDataModel {


    /**
     * Gson keeps the nested JSON tree as is; callers read keys from it, and it is null when
     * app_data is absent.
     */
    @Expose
    @SerializedName("app_data")
    private JsonObject appData;
    @Expose
    @SerializedName("modified_at")
    private String modifiedAt;
    /**
     * Both flags are primitives, so a missing key leaves false.
     */
    @Expose
    @SerializedName("is_finalized")
    private boolean isFinalized;
    @Expose
    @SerializedName("is_deleted")
    private boolean isDeleted;

    public JsonObject getAppData() {
        return appData;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isFinalized() {
        return isFinalized;
    }

    public void setAppData(JsonObject appData) {
        this.appData = appData;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setFinalized(boolean finalized) {
        isFinalized = finalized;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }
}
