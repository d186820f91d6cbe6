/*
 * Request body that names a document by string id and gives its new file name, serialized under
 * the keys id and new_file_name.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditEvaultDocumentNameInputModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("new_file_name")
    @Expose
    private String newFileName;

    public String getId() {
        return id;
    }

    public String getNewFileName() {
        return newFileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewFileName(String newFileName) {
        this.newFileName = newFileName;
    }

}
