// Stand-in for the Kotlin Android Extensions accessors of layout fragment_quote (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.fragment_quote

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicEditText
import com.ralnovel.activities.utils.views.SohoGothicInputEditText
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * Throws before the fragment's view exists or after it is gone, and when the view is missing,
 * where the plugin gives null.
 */
val Fragment.bt_compare: SohoGothicButton
    get() = view!!.findViewById(R.id.bt_compare)

val Fragment.btnExpand: ImageView
    get() = view!!.findViewById(R.id.btnExpand)

val Fragment.checkBoxLifeLongCover: SohoGothicCheckBox
    get() = view!!.findViewById(R.id.checkBoxLifeLongCover)

val Fragment.checkBoxTopUp: SohoGothicCheckBox
    get() = view!!.findViewById(R.id.checkBoxTopUp)

val Fragment.etPolicyTerm: SohoGothicInputEditText
    get() = view!!.findViewById(R.id.etPolicyTerm)

val Fragment.etPpt: SohoGothicInputEditText
    get() = view!!.findViewById(R.id.etPpt)

val Fragment.etPremiumFrequency: SohoGothicEditText
    get() = view!!.findViewById(R.id.etPremiumFrequency)

val Fragment.etSumAssured: SohoGothicInputEditText
    get() = view!!.findViewById(R.id.etSumAssured)

val Fragment.ic_cross_1: ImageView
    get() = view!!.findViewById(R.id.ic_cross_1)

val Fragment.ic_cross_2: ImageView
    get() = view!!.findViewById(R.id.ic_cross_2)

val Fragment.incDecTopUpView: CustomIncDecView
    get() = view!!.findViewById(R.id.incDecTopUpView)

val Fragment.ivEditButton: ImageView
    get() = view!!.findViewById(R.id.ivEditButton)

val Fragment.tabLayout: TabLayout
    get() = view!!.findViewById(R.id.tabLayout)

val Fragment.viewPager: ViewPager
    get() = view!!.findViewById(R.id.viewPager)

val Fragment.tv_plan_1: SohoGothicTextView
    get() = view!!.findViewById(R.id.tv_plan_1)

val Fragment.tv_plan_2: SohoGothicTextView
    get() = view!!.findViewById(R.id.tv_plan_2)
