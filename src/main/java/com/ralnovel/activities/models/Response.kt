/*
 * Gson wrapper that reads the product_form JSON key into a nullable form builder ProductForm.
 */
package com.ralnovel.activities.models

import com.google.gson.annotations.SerializedName
import com.ralnovel.activities.formbuilder.models.FormBuilderModel

data class Response(

    @SerializedName("product_form")
    val productForm: FormBuilderModel.ProductForm? = null
)
