/*
 * Describes one plan entry inside a MobileProductsList, binding snake_case JSON keys to fields for
 * a product name and plan type, a page link, an agent code, several utm_ values and creation and
 * modification stamps. Nothing here validates or converts values; each getter returns exactly what
 * was parsed or last set.
 */
package com.ralnovel.activities.models.productDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanDataList {

    /**
     * A boxed Boolean gives three states: true, false, and null for an absent key. Callers
     * filtering deleted entries must choose how null counts.
     */
    @SerializedName("is_deleted")
    @Expose
    private Boolean isDeleted;

    /**
     * Timestamps stay raw strings; parsing and comparison are left to callers.
     */
    @SerializedName("modified_at")
    @Expose
    private String modifiedAt;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_plan_type")
    @Expose
    private String productPlanType;

    @SerializedName("code_used")
    @Expose
    private String codeUsed;

    @SerializedName("page_link")
    @Expose
    private String pageLink;

    /**
     * Boxed Integer, so a missing id reads as null; comparing two ids with == compares references,
     * so use equals.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The four utm_ strings and agent_code are carried as separate fields, each null when its key
     * is absent, and nothing here joins them into a query string.
     */
    @SerializedName("utm_source")
    @Expose
    private String utmSource;

    @SerializedName("utm_medium")
    @Expose
    private String utmMedium;

    @SerializedName("agent_code")
    @Expose
    private String agentCode;

    @SerializedName("utm_content")
    @Expose
    private String utmContent;

    @SerializedName("utm_campaign")
    @Expose
    private String utmCampaign;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Returns the boxed value directly, so unboxing it in an if test throws a NullPointerException
     * when the key was absent.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPlanType() {
        return productPlanType;
    }

    public void setProductPlanType(String productPlanType) {
        this.productPlanType = productPlanType;
    }

    public String getCodeUsed() {
        return codeUsed;
    }

    public void setCodeUsed(String codeUsed) {
        this.codeUsed = codeUsed;
    }

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
