/*
 * Builds the request body for a NAV history query: a date range plus product and fund ids,
 * serialized by Gson under from_date, to_date, product_id and fund_id. All four values are fixed
 * at construction, with no getters or setters.
 */
package com.ralnovel.activities.models.c2iNavHistory;

import android.annotation.SuppressLint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class C2IGetNavHistoryRequest {

    @SerializedName("from_date")
    @Expose
    private String from;

    @SerializedName("to_date")
    @Expose
    private String to;

    @SerializedName("product_id")
    @Expose
    private String product_id;

    @SerializedName("fund_id")
    @Expose
    private String fund_id ;

    public C2IGetNavHistoryRequest(String from, String to, String product_id, String fund_id) {
        this.from = from;
        this.to = to;
        this.product_id = product_id;
        this.fund_id = fund_id;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // Only %s placeholders are used, so the default locale cannot change the output; a null
        // field is printed as the word null.
        return String.format("C2IGetNavHistoryRequest{from='%s', to='%s', product_id='%s', fund_id='%s'}", from, to, product_id, fund_id);
    }
}
