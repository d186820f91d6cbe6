/*
 * Wraps one product code fixed at construction; the field is private with no setter, so it cannot
 * change afterwards.
 */
package com.ralnovel.activities.models;

public class FormFetchedEventModel {

    private String productCode;

    public FormFetchedEventModel(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }
}
