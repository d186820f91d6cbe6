package com.ralnovel.activities.models.productDetails;

/**
 * The additional_data object of the config reply. The app reads none of its keys, so Gson maps any
 * object to an empty instance.
 */
public class AdditionalData {
}
