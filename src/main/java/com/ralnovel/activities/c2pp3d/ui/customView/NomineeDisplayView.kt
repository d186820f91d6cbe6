/*
 * Vertical list of nominee rows kept in step with allocationDetailsList: the list entry and the
 * child row at the same index describe the same nominee. addNominee appends to both. The update
 * methods change the model, then rebind its row. deleteNominee removes both and renumbers the ids.
 * Indices outside the list are ignored.
 */
package com.ralnovel.activities.c2pp3d.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeHelperModel
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * The allocation summary of the nominee form: one row per nominee with its name and the share of the benefit
 * allocated to it. The form adds, renames, re-allocates and deletes nominees by their position.
 */
class NomineeDisplayView : LinearLayout {

    private val allocationDetailsList = ArrayList<NomineeHelperModel>()

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = VERTICAL
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it bypasses the row updates.
     */
    fun getAllocationDetailsList(): ArrayList<NomineeHelperModel> {
        return allocationDetailsList
    }

    fun addNominee(nomineeName: String) {
        val model = NomineeHelperModel()
        // The id equals the position at creation, and deleteNominee renumbers, so ids stay equal
        // to indices as long as only these methods change the list.
        model.id = allocationDetailsList.size
        model.nomineeName = nomineeName
        // A new nominee starts with a zero share until setAllocation is called for its index.
        model.allocatedFund = 0
        allocationDetailsList.add(model)
        addView(createRow(model))
    }

    fun updateNomineeName(nomineeName: String, index: Int) {
        if (index !in allocationDetailsList.indices) {
            return
        }
        allocationDetailsList[index].nomineeName = nomineeName
        refreshRow(index)
    }

    fun setAllocation(index: Int, allocation: Int) {
        if (index !in allocationDetailsList.indices) {
            return
        }
        allocationDetailsList[index].allocatedFund = allocation
        refreshRow(index)
    }

    fun deleteNominee(index: Int) {
        if (index !in allocationDetailsList.indices) {
            return
        }
        allocationDetailsList.removeAt(index)
        // Relies on the rows being this view's only children, so the child index equals the list
        // index.
        removeViewAt(index)
        // Example: deleting index 1 from ids 0, 1, 2 leaves two nominees with ids 0 and 1.
        allocationDetailsList.forEachIndexed { i, model -> model.id = i }
    }

    private fun createRow(model: NomineeHelperModel): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        val name = SohoGothicTextView(context)
        name.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        val allocation = SohoGothicTextView(context)
        allocation.gravity = Gravity.END
        row.addView(name)
        row.addView(allocation)
        bindRow(row, model)
        return row
    }

    private fun refreshRow(index: Int) {
        // The child at this index is the row made by createRow, so its name and allocation texts
        // sit at children 0 and 1.
        bindRow(getChildAt(index) as LinearLayout, allocationDetailsList[index])
    }

    private fun bindRow(row: LinearLayout, model: NomineeHelperModel) {
        (row.getChildAt(0) as SohoGothicTextView).text = model.nomineeName
        (row.getChildAt(1) as SohoGothicTextView).text =
                context.getString(R.string.nominee_allocation_percent, model.allocatedFund)
    }
}
