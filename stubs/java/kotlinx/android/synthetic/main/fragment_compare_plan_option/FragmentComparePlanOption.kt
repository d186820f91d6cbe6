// Stand-in for the Kotlin Android Extensions accessors of layout fragment_compare_plan_option (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.fragment_compare_plan_option

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.ralnovel.activities.R
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * Throws before the fragment's view exists or after it is gone, and when the view is missing,
 * where the plugin gives null.
 */
val Fragment.tvPlanOptionOne: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvPlanOptionOne)

val Fragment.tvPlanOptionTwo: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvPlanOptionTwo)

val Fragment.ivPlanOptionOne: ImageView
    get() = view!!.findViewById(R.id.ivPlanOptionOne)

val Fragment.ivPlanOptionTwo: ImageView
    get() = view!!.findViewById(R.id.ivPlanOptionTwo)

val Fragment.checkBoxHighlightDiff: SohoGothicCheckBox
    get() = view!!.findViewById(R.id.checkBoxHighlightDiff)

val Fragment.checkBoxShowDiff: SohoGothicCheckBox
    get() = view!!.findViewById(R.id.checkBoxShowDiff)

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.recyclerView)

val Fragment.btnBuyNowOne: SohoGothicButton
    get() = view!!.findViewById(R.id.btnBuyNowOne)

val Fragment.btnBuyNowTwo: SohoGothicButton
    get() = view!!.findViewById(R.id.btnBuyNowTwo)

val Fragment.tvBuyNowOne: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvBuyNowOne)

val Fragment.tvBuyNowTwo: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvBuyNowTwo)
