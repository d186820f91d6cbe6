/*
 * Contract for the personal details form. Each validator takes a field's value and its label and
 * returns a String result. The date methods connect a date picker, through its default year and
 * the picked date, to an observable date-of-birth text.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails

import android.arch.lifecycle.MutableLiveData

interface PersonalDetailsViewModel
{
    fun validateMobile(value: String, label: String): String

    fun validateEmail(value: String, label: String): String

    fun validateName(value: String, label: String): String

    fun validateCity(value: String, label: String): String

    fun validateState(value: String, label: String): String

    fun validateDob(value: String, label: String): String

    fun isRadioButtonChecked(checkedButtonId: Int): String

    fun getDefaultYear() : Int

    fun onDateSet(year: Int, month: Int, day: Int)

    fun getSetDobTextLiveData(): MutableLiveData<String>
}
