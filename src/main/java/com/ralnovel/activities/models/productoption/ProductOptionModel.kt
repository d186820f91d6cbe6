/*
 * Pairs a list of category strings with a map from string keys to option lists.
 */
package com.ralnovel.activities.models.productoption

import java.util.ArrayList

data class ProductOptionModel(
    val optionCategory: ArrayList<String>,
    val productItemMap: Map<String, ProductOptionListModel>

)
