/*
 * Wraps the quote_model JSON array as a list of PlanClassification entries.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

class QuoteDataModel( @SerializedName("quote_model")
                       val planClassification: ArrayList<PlanClassification>)
