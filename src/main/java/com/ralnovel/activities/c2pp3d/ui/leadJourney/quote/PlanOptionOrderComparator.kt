/*
 * Orders plan option entries by their order value, casting both arguments to PlanOptionModel, so
 * other types throw.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote

import com.ralnovel.activities.c2pp3d.model.PlanOptionModel

class PlanOptionOrderComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val entry1 = o1 as PlanOptionModel
        val entry2 = o2 as PlanOptionModel

        return compareValues(entry1.order, entry2.order)
    }
}
