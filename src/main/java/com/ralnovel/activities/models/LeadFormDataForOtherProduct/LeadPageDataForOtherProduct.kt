/*
 * Holds one lead form's values as mutable strings, in separate groups for the main person, a
 * proposer and a joint life, plus a free-form key-value map. It implements Serializable, so it can
 * go through Java serialization.
 */
package com.ralnovel.activities.models.LeadFormDataForOtherProduct

import java.io.Serializable

/**
 * Flag fields default to text values such as "Y", "N" and "1" rather than Booleans. Each instance
 * gets its own empty extraValues map, but copy() is shallow, so a copy shares that map with the
 * original.
 */
data class LeadPageDataForOtherProduct(
    var lead_number: String? = "",
    var product_code: String? = "",
    var isForYourSelf: String? = "Y",
    var isJointLife: String? = "N",
    var isNdncChecked: String? = "1",
    var email: String? = "",
    var phone: String? = "",
    var dob: String? = "",
    var first_name: String? = "",
    var last_name: String? = "",
    var countryCode: String? = "",
    var gender: String? = "",
    var is_nri: String? = "",
    var is_smoker: String? = "",
    var is_tobacco_user: String? = "",
    var occupation: String? = "",
    var age: String? = "",
    var phoneCountryCode: String? = "91",
    var country: String? = "",
    var leadPageProductCode: String? = "",
    var proposerPhone: String? = "",
    var proposerDob: String? = "",
    var proposerFirstName: String? = "",
    var proposerLastName: String? = "",
    var proposerGender: String? = "",
    var proposerEmail: String? = "",
    var jointFirstName: String? = "",
    var jointLastName: String? = "",
    var jointDob: String? = "",
    var jointGender: String? = "",
    var extraValues: HashMap<String, String> = HashMap()
) : Serializable
