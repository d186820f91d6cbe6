/*
 * Data-binding adapter for the "adapter" attribute: when the bound brochure list changes, it
 * clears the RecyclerView's existing BrochureAdapter and refills it with the new items.
 */
package com.ralnovel.activities.utils

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureAdapter
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureItem

class BindingUtils {

    companion object {

        @BindingAdapter("adapter")
        @JvmStatic
        fun addBrochureItems(recyclerView: RecyclerView,
                             brochureItems: List<BrochureItem>) {
            // If no adapter is set this yields null and nothing happens; an adapter of another
            // type throws ClassCastException.
            val adapter = recyclerView.adapter as BrochureAdapter?
            adapter?.apply {
                clearItems()
                addItems(brochureItems)
            }
        }
    }
}
