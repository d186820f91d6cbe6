/*
 * Request body naming a document by its "id". Here the id is a string, while the delete request
 * sends an int.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchDocumentRequestBody {

    @SerializedName("id")
    @Expose
    private String id;

    public FetchDocumentRequestBody(String id) {
        this.id = id;
    }
}
