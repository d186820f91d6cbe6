/*
 * Holds product configuration that Gson fills from JSON keys: brochure, video and quote URLs, UIN
 * codes, defaults, feature flags, plan details, plan ordering and identifier-keyed dynamic data.
 * Two lookups search the lists. One returns the dynamic data entry with a matching identifier. The
 * other returns the numeric order of a named plan option.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

class C2p3dConfigData(
        @SerializedName("product_code") val productCode:String,
        @SerializedName("product_brochure_url") val productBrochureUrl: String,
        @SerializedName("video_url") val videoUrl: String,
        @SerializedName("c2p3d_banner") val c2p3dBannerImage: String,
        @SerializedName("critical_illness_brochure") val criticalIllnessBrochure: String,
        @SerializedName("income_benfit_brochure") val incomeBenefitBrochure: String,
        @SerializedName("claims_honoured") val claimsHonoured: String,
        @SerializedName("default_sum_assured") val defaultSumAssured: String,
        @SerializedName("default_plan_classification") val defaultPlanClassification: String,
        @SerializedName("plan_details") val planDetails: PlanDetailsModel? = null,
        @SerializedName("plan_options_order") val planOptionsOrder: List<PlanOptionsOrder>? = null,
        @SerializedName("dynamic_data") val dynamicData: List<DynamicData>? = null,
        @SerializedName("c2p3d_uin") val c2p3dUIN: String="",
        @SerializedName("critical_illness_uin") val criticalIllnessUIN: String="",
        @SerializedName("income_benefit_uin") val incomeBenefitUIN: String="",
        @SerializedName("is_short_journey") val isShortJourney: String?="",
        @SerializedName("is_combo_short_journey") val isComboShortJourney: String?="",
        @SerializedName("enable_des_view") val enableDesView: Boolean,
        @SerializedName("enable_download_brochure") val enableDownloadBrochure: Boolean,
        @SerializedName("get_quote_url") val getQuoteUrl: String,
        @SerializedName("product_uin") val productUinNo: String=""
)
{
    // Returns null when the list is absent or no entry matches. If identifiers repeat, the first
    // entry in list order wins.
    fun getDynamicDataByIdentifier(identifier:String):DynamicData?
    {
        if(dynamicData!=null)
        {
            return dynamicData.filter { it.identifier==identifier }.firstOrNull()
        }
        else
            return null
    }

    // Expects the named plan to be present. A null list makes the !! throw, and no match makes
    // get(0) throw on the empty filtered list. With several matches, the first one's order is
    // used.
    fun getPlanOptionOrderNumber(planName:String):Int
    {
        return planOptionsOrder?.filter { it.planName==planName }?.get(0)!!.order.toInt()
    }
}
