/*
 * Maps one tag entry from JSON, where document_code fills id and document_name fills name.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagResponse {

    @SerializedName("document_code")
    @Expose
    private String id;
    @SerializedName("document_name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    /**
     * getType and setType read and write the name field, so the type they expose is the
     * document_name value.
     */
    public String getType() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.name = type;
    }
}
