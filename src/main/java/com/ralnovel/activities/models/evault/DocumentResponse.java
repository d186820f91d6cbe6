/*
 * Describes one stored document parsed from JSON: its id, file name, size, modification time and
 * tag. Every value except the id is kept as the raw string from the payload.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentResponse {

    @SerializedName("file_name")
    @Expose
    private String fileName;
    /**
     * Size arrives as a string, so arithmetic or sorting by size needs parsing first.
     */
    @SerializedName("file_size")
    @Expose
    private String fileSize;
    /**
     * Boxed Integer, so the value is null rather than 0 when the id key is missing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("modified_at")
    @Expose
    private String modifiedAt;
    @SerializedName("tag")
    @Expose
    private String tag;

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public Integer getId() {
        return id;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getTag() {
        return tag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
