/*
 * Holds the header and content lists for both plan types and publishes the pair for the selected
 * type through mPlanOptionLiveData. Selecting a type also flips two observable visibility values,
 * so one down arrow shows at a time.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import com.ralnovel.activities.c2pp3d.model.CustomWebViewDataModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel

class PlanOptionViewModel(
        val lumpsumPlanList: java.util.ArrayList<String>,
        val lumpsumPlusMonthlyPlanList: java.util.ArrayList<String>,
        val lumpsumPlanDetails: java.util.ArrayList<String>,
        val lumpsumPlusMonthlyPlandetails: java.util.ArrayList<String>
) : BaseViewModel() {

    private val isDownArrow1Visible=ObservableField<Int>(View.VISIBLE)
    private val isDownArrow2Visible=ObservableField<Int>(View.INVISIBLE)

    fun isDownArrow1Visible(): ObservableField<Int> {
        return isDownArrow1Visible
    }

    fun isDownArrow2Visible(): ObservableField<Int> {
        return isDownArrow2Visible
    }

    val mPlanOptionLiveData = MutableLiveData<CustomWebViewDataModel>()

    /**
     * A string other than the two known names leaves both arrows as they were but still posts
     * data, and the getters below then return the lump sum plus monthly lists.
     */
    fun onPlanTypeChanged(planType: String) {
        when (planType) {
            "Lumpsum" -> {
                 isDownArrow1Visible.set(View.VISIBLE)
                 isDownArrow2Visible.set(View.INVISIBLE)
            }
            "Lumpsum+Monthly" -> {
                isDownArrow1Visible.set(View.INVISIBLE)
                isDownArrow2Visible.set(View.VISIBLE)
            }
        }

        // postValue delivers on the main thread later, and the value is held, so a value posted
        // from init still reaches observers that subscribe afterwards.
        mPlanOptionLiveData.postValue(CustomWebViewDataModel(getHeadersPlanOption(planType), getContentPlanOption(planType)))

    }


    fun getHeadersPlanOption(planOption: String): ArrayList<String> {

        return if (planOption == "Lumpsum") {
            lumpsumPlanList
        } else {
            lumpsumPlusMonthlyPlanList
        }
    }

    fun getContentPlanOption(planOption: String): ArrayList<String> {
        return if (planOption == "Lumpsum") {
            lumpsumPlanDetails
        } else {
            lumpsumPlusMonthlyPlandetails
        }
    }

    /**
     * Kept after the property declarations because initializers run in source order. If this block
     * came earlier, the observable fields and live data would still be null here.
     */
    init {
        onPlanTypeChanged("Lumpsum")


    }
}
