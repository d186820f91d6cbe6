/*
 * Holds the plan details for its screen and exposes two lists of data points through LiveData.
 * setData must run before planDetailsModel is read, because that property is lateinit.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails

import android.arch.lifecycle.MutableLiveData
import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.c2pp3d.model.DynamicData
import com.ralnovel.activities.c2pp3d.model.PlanDetailsModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel

class PlanDetailsViewModel : BaseViewModel() {
    lateinit var planDetailsModel: PlanDetailsModel
    val pointsToBuyLiveData = MutableLiveData<List<DataPoint>>()
    val planInfoAddonListLiveData = MutableLiveData<List<DataPoint>>()

    fun setData(planDetailsData: PlanDetailsModel, pointsToBuyLiveData: DynamicData, addOnBenefitsData: DynamicData) {
        this.planDetailsModel = planDetailsData
        // The parameter shares this property's name, so this. selects the LiveData; postValue
        // delivers on the main thread later, so setData can be called from any thread.
        this.pointsToBuyLiveData.postValue(pointsToBuyLiveData.dataPoints)
        this.planInfoAddonListLiveData.postValue(addOnBenefitsData.dataPoints)
    }
}
