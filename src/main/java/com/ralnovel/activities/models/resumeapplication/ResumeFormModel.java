/*
 * Holds one resumable application: its id, product code, display name and an optional quote id.
 * Equality and hashing use only the id, product code and name. Two entries that differ only in
 * quote id therefore count as equal, and a HashSet would keep just one of them.
 */
package com.ralnovel.activities.models.resumeapplication;

public class ResumeFormModel {
    private String productCode;
    private Long applicationId;
    private String name;
    private String quoteId;

    /**
     * This constructor leaves quoteId null, so getQuoteId returns null for objects built through
     * it.
     */
    public ResumeFormModel(Long applicationId, String productCode, String productName) {
        this.applicationId = applicationId;
        this.productCode = productCode;
        this.name = productName;
    }

    public ResumeFormModel(Long applicationId, String productCode, String productName, String quoteId) {

        this.applicationId = applicationId;
        this.productCode = productCode;
        this.name = productName;
        this.quoteId = quoteId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResumeFormModel)) return false;

        ResumeFormModel that = (ResumeFormModel) o;

        // applicationId, productCode and name must all be non-null here and in hashCode, because
        // each one is dereferenced directly.
        if (!applicationId.equals(that.applicationId)) return false;
        if (!productCode.equals(that.productCode)) return false;
        return name.equals(that.name);

    }

    public Long getApplicationId() {
        return applicationId;
    }

    public String getName() {
        return name;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getQuoteId() {
        return quoteId;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, using the usual 31 multiplier, so equal
        // objects get equal hashes.
        int result = applicationId.hashCode();
        result = 31 * result + productCode.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    @Override
    public String toString() {
        // The output lists only productCode and applicationId.
        return "ResumeApplicationModel{" +
                "productCode='" + productCode + '\'' +
                ", applicationId=" + applicationId +
                '}';
    }
}
