/*
 * Carries a single product code that is set only through the constructor, since there is no
 * setter.
 */
package com.ralnovel.activities.models.errormodel;

public class FormFetchedErrorModel {
    private String productCode;

    public FormFetchedErrorModel(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }
}
