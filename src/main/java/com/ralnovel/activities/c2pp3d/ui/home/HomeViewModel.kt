/*
 * Holds a plan and its info points for the home screen and reports UI events through two LiveData
 * streams: clicked view ids and the current favourite flag. setData must run before
 * updateFavouriteStatus, because both plan fields are lateinit.
 */
package com.ralnovel.activities.c2pp3d.ui.home

import android.arch.lifecycle.MutableLiveData
import android.view.View

import com.ralnovel.activities.c2pp3d.model.DynamicData
import com.ralnovel.activities.c2pp3d.model.PlanDetailsModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel

import javax.inject.Inject

class HomeViewModel @Inject constructor() : BaseViewModel() {
    val favouriteObservable = MutableLiveData<Boolean>()
    val clickListenerObservable = MutableLiveData<Int>()
    lateinit var planInfoPoints: DynamicData
    lateinit var planDetailsModel: PlanDetailsModel

    fun handleClickListener(view: View) {
        // Observers receive the clicked view's id and tell buttons apart by it.
        clickListenerObservable.value = view.id
    }

    fun setData(c2p3dPlanData: PlanDetailsModel, planInfoPoints: DynamicData) {
        this.planDetailsModel = c2p3dPlanData
        this.planInfoPoints = planInfoPoints
    }

    fun updateFavouriteStatus() {
        // Flips the flag on the shared model object itself, so every holder of that
        // PlanDetailsModel sees the change.
        planDetailsModel.isFavourite = !planDetailsModel.isFavourite
        favouriteObservable.value = planDetailsModel.isFavourite
    }
}
