/*
 * Request body with product_id and fund_id, both filled through setters before Gson writes it. An
 * id left unset is omitted under Gson's default null handling.
 */
package com.ralnovel.activities.models.c2iFundPerformance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundDetailRequestModel {

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("fund_id")
    @Expose
    private String fundId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }
}
