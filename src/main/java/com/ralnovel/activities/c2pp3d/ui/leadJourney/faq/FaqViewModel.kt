/*
 * Loads the header and content string arrays for the chosen FAQ section and publishes them
 * together through faqSectionDataLiveData, which FaqFragment observes.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq

import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.ralnovel.activities.c2pp3d.model.CustomWebViewDataModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.utils.AppConstants

class FaqViewModel : BaseViewModel() {

    val faqSectionDataLiveData = MutableLiveData<CustomWebViewDataModel>()

    fun onSectionSelected(context: Context, position: Int) {
        // Both AppConstants tables are indexed by the same position, so their entries must line
        // up; a position past either table throws.
        val mFaqHeaderList = context.resources.getStringArray(AppConstants.FAQ_HEADERS_ARRAY[position]).toList() as ArrayList<String>
        val mFaqContentList = context.resources.getStringArray(AppConstants.FAQ_CONTENTS_ARRAY[position]).toList() as ArrayList<String>
        // postValue delivers on the main thread later, so of several quick posts, observers may
        // see only the last.
        faqSectionDataLiveData.postValue(CustomWebViewDataModel(mFaqHeaderList, mFaqContentList))
    }
}
