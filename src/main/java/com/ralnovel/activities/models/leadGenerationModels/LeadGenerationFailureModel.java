/*
 * Carries a lead generation outcome as a plain value: whether the call succeeded, the product code
 * and the application id. It has no serialization annotations and is built with all three values
 * in one constructor call.
 */
package com.ralnovel.activities.models.leadGenerationModels;

public class LeadGenerationFailureModel {
    private boolean isApiSuccessful;
    private String productCode;
    /**
     * Boxed, so it may be null, unlike the primitive id in the delete reply.
     */
    private Long applicationId;

    public LeadGenerationFailureModel(boolean isApiSuccessful, String productCode, Long applicationId) {
        this.isApiSuccessful = isApiSuccessful;
        this.productCode = productCode;
        this.applicationId = applicationId;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public String getProductCode() {
        return productCode;
    }

    public boolean isApiSuccessful() {
        return isApiSuccessful;
    }

    public void setApiSuccessful(boolean apiSuccessful) {
        isApiSuccessful = apiSuccessful;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
