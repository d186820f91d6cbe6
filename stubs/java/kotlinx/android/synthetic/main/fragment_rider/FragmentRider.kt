// Stand-in for the Kotlin Android Extensions accessors of layout fragment_rider (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.fragment_rider

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicEditText
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * Kotlin Android Extensions cache each view they look up and give null when the fragment has no
 * view. These accessors call findViewById on every read instead. They throw NullPointerException
 * through view!! whenever getView() is null, such as before onCreateView returns or after
 * onDestroyView.
 */
val Fragment.cbCriticalIllness: SohoGothicCheckBox
    get() = view!!.findViewById(R.id.cbCriticalIllness)

val Fragment.cb_accidental_benifits: SohoGothicCheckBox
    get() = view!!.findViewById(R.id.cb_accidental_benifits)

val Fragment.checkboxUpsell: SohoGothicCheckBox
    get() = view!!.findViewById(R.id.checkboxUpsell)

val Fragment.etPolicyTerm: SohoGothicEditText
    get() = view!!.findViewById(R.id.etPolicyTerm)

val Fragment.etPremiumPayingTerm: SohoGothicEditText
    get() = view!!.findViewById(R.id.etPremiumPayingTerm)

val Fragment.incDecTopUp: CustomIncDecView
    get() = view!!.findViewById(R.id.incDecTopUp)

val Fragment.ivGraphImage: ImageView
    get() = view!!.findViewById(R.id.ivGraphImage)

val Fragment.llTopupHeaderMain: LinearLayout
    get() = view!!.findViewById(R.id.llTopupHeaderMain)

val Fragment.llTopupHeaderUpsell: LinearLayout
    get() = view!!.findViewById(R.id.llTopupHeaderUpsell)

val Fragment.lytBasePlanQuoteDetails: View
    get() = view!!.findViewById(R.id.lytBasePlanQuoteDetails)

val Fragment.rvTopUpTable: RecyclerView
    get() = view!!.findViewById(R.id.rvTopUpTable)

val Fragment.rvUpsellTable: RecyclerView
    get() = view!!.findViewById(R.id.rvUpsellTable)

val Fragment.tvCiErrorMessage: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvCiErrorMessage)

val Fragment.tvCriticalIllnessFrequency: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvCriticalIllnessFrequency)

val Fragment.tvCriticalIllnessPremium: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvCriticalIllnessPremium)

val Fragment.tvDiscountedPremium: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvDiscountedPremium)

val Fragment.tvIbErrorMessage: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvIbErrorMessage)

val Fragment.tvIncomeBenefitFrequency: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvIncomeBenefitFrequency)

val Fragment.tvIncomeBenefitPremium: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvIncomeBenefitPremium)

val Fragment.tvTaxAmount: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvTaxAmount)

val Fragment.tvTopUpTableFooter: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvTopUpTableFooter)

val Fragment.tvUpsellTableFooter: SohoGothicTextView
    get() = view!!.findViewById(R.id.tvUpsellTableFooter)
