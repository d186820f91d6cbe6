/*
 * Wraps one brochure entry as a list row. The title and body are copied into observable fields
 * when the item is built. The body starts collapsed, and a click is passed to the listener given
 * at construction.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField

class BrochureItemViewModel(brochureItem: BrochureItem, listener: BrochureItemViewModelListener) {

    var title: ObservableField<String>?
    var body: ObservableField<String>?

    var mBrochureItem: BrochureItem? = null

    var mIsBodyExpanded: MutableLiveData<Boolean> = MutableLiveData()

    var mListener: BrochureItemViewModelListener? = null

    init {
        this.mBrochureItem = brochureItem
        this.mListener = listener

        // default body is hidden
        mIsBodyExpanded.value = false

        // The fields take the values once. Later changes to mBrochureItem do not update them.
        title = ObservableField(mBrochureItem!!.title)
        body = ObservableField(mBrochureItem!!.body)
    }

    fun onItemClick() {
        mListener!!.onItemClick()
    }

    interface BrochureItemViewModelListener {
        fun onItemClick()
    }
}
