/*
 * Loads a product's option page and exposes pieces of it to the screen. fetchProductList picks an
 * endpoint from the product key, turns the loading flag on and registers the request with
 * compositeDisposable. The onEvent overloads take the result, turn loading off, and publish either
 * the model or the error detail. The getters read from the stored model, so they return null or
 * empty data until a response has arrived. Entry 0 of optionCategory selects the terms and product
 * list, and entry 1 selects the health-concern and "why this plan" data.
 */
package com.ralnovel.activities.fragments.productOption

import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.ralnovel.activities.R
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.models.productoption.Content
import com.ralnovel.activities.models.productoption.DropDownDataModel
import com.ralnovel.activities.models.productoption.ProductOptionListModel
import com.ralnovel.activities.models.productoption.ProductOptionModel
import com.ralnovel.activities.models.productoption.WhythisPlanModel
import com.ralnovel.activities.utils.SingleLiveEvent

class ProductBuyingViewModel : BaseViewModel() {

    val showErrorMessage = SingleLiveEvent<String>()
    val productOptionModel = MutableLiveData<ProductOptionModel>()

    fun fetchProductList(context: Context, productKey: String) {
        setIsLoading(true)
        // Any unrecognised key, including a missing one, falls back to the c2r page, the same
        // fallback getTitle uses.
        val url = when (productKey) {
            "C2I" -> "c2i-product-buying-page"
            "CC" -> "cc-product-buying-page"
            "EAHT" -> "eaht-product-buying-page"
            else -> "c2r-product-buying-page"
        }
        compositeDisposable.add(HdfcApiClient.getInstance(context).fetchProductOptions(url))
    }

    fun onEvent(response: ProductOptionModel) {
        setIsLoading(false)
        productOptionModel.value = response
    }

    /**
     * Failures end loading too, so the spinner never stays on after an error; only the detail text
     * reaches the view, once, through the single-shot event.
     */
    fun onEvent(errorModel: ErrorModel) {
        setIsLoading(false)
        showErrorMessage.value = errorModel.detail
    }

    fun getC2IProductList() : List<Content>? {
        // Category names act as keys into productItemMap, so the first category's name selects
        // that term's content list.
        val currentTerm = productOptionModel.value?.optionCategory?.get(0)
        return productOptionModel.value?.productItemMap?.get(currentTerm)?.contentList
    }

    fun getHelthConcernList():ProductOptionListModel? {
        val currentTerm = productOptionModel.value?.optionCategory?.get(1)
        return productOptionModel.value?.productItemMap?.get(currentTerm)
    }

    /**
     * Always returns a model, even before data arrives, with a possibly null title and a possibly
     * empty list.
     */
    fun getC2IWhyThisPlanModel(): WhythisPlanModel {
        val currentTerm = productOptionModel.value?.optionCategory?.get(1)
        val list = productOptionModel.value?.productItemMap?.get(currentTerm)?.contentList
        val title = productOptionModel.value?.productItemMap?.get(currentTerm)?.termTitle
        val dropDownDataModel: ArrayList<DropDownDataModel> = ArrayList<DropDownDataModel>()
        if (list != null && list.isNotEmpty()) {
            dropDownDataModel.clear()
            list.forEach {
                // Items without a heading or text are dropped: three items where one lacks a
                // heading give two dropdown rows.
                if (it.heading != null && it.data?.text != null ) {
                    dropDownDataModel.add(
                        DropDownDataModel(it.heading, it.data.text)
                    )
                }

            }
        }
        return WhythisPlanModel(title, dropDownDataModel)
    }

    fun getTerms(): String? {
        val currentTerm = productOptionModel.value?.optionCategory?.get(0)
        return productOptionModel.value?.productItemMap?.get(currentTerm)?.termsData?.termsText
    }
    fun getTermsTitle(): String? {
        val currentTerm = productOptionModel.value?.optionCategory?.get(0)
        return productOptionModel.value?.productItemMap?.get(currentTerm)?.termTitle
    }

    fun getTitle(context: Context, productKey: String): String {
        return when (productKey) {
            "C2I" -> context.getString(R.string.c2i_title)
            "CC" -> context.getString(R.string.cc_title)
            "EAHT" -> context.getString(R.string.easy_health_title)
            else -> context.getString(R.string.c2r_title)
        }
    }

}
