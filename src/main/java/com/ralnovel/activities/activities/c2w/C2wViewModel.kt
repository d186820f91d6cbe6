/*
 * Holds the plan shown on the C2w screen and reports UI events through LiveData. A view click
 * publishes the clicked view's id, and a favourite toggle flips the plan's flag and publishes the
 * new value. setData must run before updateFavouriteStatus, because both plan fields are lateinit.
 */
package com.ralnovel.activities.activities.c2w

import android.arch.lifecycle.MutableLiveData
import android.view.View
import com.ralnovel.activities.c2pp3d.model.DynamicData
import com.ralnovel.activities.c2pp3d.model.PlanDetailsModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import javax.inject.Inject

class C2wViewModel @Inject constructor(): BaseViewModel() {

    val favouriteObservable = MutableLiveData<Boolean>()
    lateinit var planDetailsModel: PlanDetailsModel
    val clickListenerObservable = MutableLiveData<Int>()
    lateinit var planInfoPoints: DynamicData

    fun handleClickListener(view: View) {
        // Setting value directly must happen on the main thread.
        clickListenerObservable.value = view.id
    }

    fun setData(c2wPlanData: PlanDetailsModel, planInfoPoints: DynamicData) {
        this.planDetailsModel = c2wPlanData
        this.planInfoPoints = planInfoPoints
    }

    fun updateFavouriteStatus() {
        // For example, false becomes true, and observers of favouriteObservable then receive true.
        planDetailsModel.isFavourite = !planDetailsModel.isFavourite
        favouriteObservable.value = planDetailsModel.isFavourite
    }
}
