/*
 * Holds the lead journey form state: two DataPoint lists, a grid-expanded flag published through
 * LiveData, a formatted date of birth, a selected city, and form validators. The validators only
 * delegate to ValidationUtils. setData must run before planInfoPointList or featureBulletinPoint
 * is read, because both are lateinit and throw until assigned. leadUserModel is lateinit too and
 * is never assigned here, so a caller must set it before reading it.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney

import android.arch.lifecycle.MutableLiveData

import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.ValidationUtils

import java.util.Calendar
import java.util.GregorianCalendar

class LeadJourneyViewModel : BaseViewModel() {

    /**
     * Holds no value until the first toggle, so observers receive nothing at first; the !! in
     * changeGridViewState throws if this is ever set to null.
     */
    var gridViewObservable: MutableLiveData<Boolean>? =MutableLiveData()
    private var isGridViewExpanded :Boolean=false
    lateinit var planInfoPointList: List<DataPoint>

    val setDobTextLiveData = MutableLiveData<String>()
    val citySelected = MutableLiveData<String>()

    lateinit var leadUserModel: C2p3dLeadUserModel

    lateinit var featureBulletinPoint: List<DataPoint>

    fun setData(pointsToBuyThisPlanList: List<DataPoint>, featureBulletinPoint: List<DataPoint>) {
        planInfoPointList = pointsToBuyThisPlanList
        this.featureBulletinPoint = featureBulletinPoint
    }

    /**
     * Flips the private flag and publishes it synchronously, so it must run on the main thread;
     * the first call publishes true, the second false.
     */
    fun changeGridViewState() {
        isGridViewExpanded =!isGridViewExpanded
        gridViewObservable!!.value = isGridViewExpanded
    }

    /**
     * Counts back 31 years from the current date and returns only that year.
     */
    fun getDefaultYear(): Int {

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -31)

        return calendar.get(Calendar.YEAR)

    }

    /**
     * month is zero-based, as Calendar expects, so 0 is January. postValue lets this run off the
     * main thread, and observers get the formatted string later on the main thread.
     */
    fun onDateSet(year: Int, month: Int, day: Int) {
        val calendar = GregorianCalendar(year, month, day)
        val date = calendar.time
        setDobTextLiveData.postValue(Utilities.SIMPLE_DATE_FORMAT.format(date))
    }


    /**
     * Utility functions
     */
    fun validateCity(value: String, label: String) = ValidationUtils.emptyCheck(value, label)
    fun validateName(value: String, label: String) = ValidationUtils.validateName(value, label, true)
    fun validateState(value: String, label: String) = ValidationUtils.emptyCheck(value, label)
    fun validateMobile(value: String, label: String) = ValidationUtils.validateMobile(value, true)
    /**
     * The age bounds passed are 18 and 65.
     */
    fun validateDob(value: String, label: String) =
        ValidationUtils.validateDOB(value, label, 18, 65, true)

    fun validateEmail(value: String, label: String) = ValidationUtils.validateEmail(value, true)
    fun isRadioButtonChecked(checkedButtonId: Int): String =
        ValidationUtils.isRadioGroupSelected(checkedButtonId, "")
}
