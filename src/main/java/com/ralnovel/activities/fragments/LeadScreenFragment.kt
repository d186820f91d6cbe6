package com.ralnovel.activities.fragments

/**
 * These private keys and the request code are usable only within this file.
 */
private const val PRODUCT_KEY: String = "product_key"
private const val GET_QUOTE_URL_KEY: String = "get_quote_url_key"
private const val LEAD_FORM_DATA_KEY: String = "lead_form_data_key"
private const val NRI_COUNTRY_REQUEST_CODE: Int = 1
