/*
 * Request body carrying only "product_id", set through setProductId before Gson writes it.
 */
package com.ralnovel.activities.models.c2iFundPerformance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundListRequestModel {

    @SerializedName("product_id")
    @Expose
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
