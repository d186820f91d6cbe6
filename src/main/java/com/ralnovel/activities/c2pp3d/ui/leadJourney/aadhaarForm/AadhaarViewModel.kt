/*
 * View model for the Aadhaar form, exposing one Boolean LiveData that starts without a value.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm

import android.arch.lifecycle.MutableLiveData

import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel

class AadhaarViewModel : BaseViewModel() {
    var flagSkip = MutableLiveData<Boolean>()
}
