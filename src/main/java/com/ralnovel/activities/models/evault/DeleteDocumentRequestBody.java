/*
 * Request body naming the document to delete by a numeric "id", which is fixed at construction.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteDocumentRequestBody {

    @SerializedName("id")
    @Expose
    private int id;

    public DeleteDocumentRequestBody(int id) {
        this.id = id;
    }
}
