/*
 * Request body whose only key is "amount", held as a string and written by Gson.
 */
package com.ralnovel.activities.models.applicationManagerModels.RateUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateUpPayZappInputModel {

    @SerializedName("amount")
    @Expose
    private String amount;
}
