/*
 * Models the record returned for an Aadhaar link: the stored Aadhaar and policy numbers, the
 * owning user id, the record id, timestamps and a deletion flag. Each value is read from its
 * serialized key, and the class shares the name Response with inner classes in other model
 * packages, so an import must pick this package's one.
 */
package com.ralnovel.activities.models.linkAadhaar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    /**
     * Boxed, so an absent key leaves null rather than false, and unboxing the getIsDeleted result
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName("is_deleted")
    private Boolean isDeleted;
    /**
     * Both timestamps are kept as the text sent, with no parsing into a date type here.
     */
    @Expose
    @SerializedName("modified_at")
    private String modifiedAt;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("policy_no")
    private String policyNo;
    @Expose
    @SerializedName("adhaar_number")
    private String adhaarNumber;
    @Expose
    @SerializedName("user_id")
    private String userId;
    /**
     * Boxed, so a reply without id leaves null; a number beyond int range makes Gson fail the
     * parse.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    public String getAdhaarNumber() {
        return adhaarNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdhaarNumber(String adhaarNumber) {
        this.adhaarNumber = adhaarNumber;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
