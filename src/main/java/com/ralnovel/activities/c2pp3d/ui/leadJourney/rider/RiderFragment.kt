package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicEditText

import java.util.ArrayList

import javax.inject.Inject

class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(), View.OnTouchListener {

    companion object {
        const val TAG = "_Rider_Fragment"

        /**
         * Code that reads these arguments back must use exactly these keys.
         */
        fun newInstance(applicationId: Long, isFromDropLink: Boolean): RiderFragment {
            val fragment = RiderFragment()
            val bundle = Bundle()
            bundle.putLong("ApplicationId", applicationId)
            bundle.putBoolean("IS_FROM_DEEP_LINK", isFromDropLink)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mRiderViewModel: RiderViewModel
    private lateinit var mFragmentRiderBinding: FragmentRiderBinding
    private lateinit var POLICY_TERM_LIST: ArrayList<String>
    private lateinit var PREMIUM_PAYING_TERM_LIST: ArrayList<String>
    private lateinit var spannableSteingCriticalillness: SpannableString
    private lateinit var spannableStringAccidental: SpannableString
    lateinit var baseTopUpTableAdapter: TopUpTableAdapter
    var upsellTopUpTableAdapter: TopUpTableAdapter? = null
    private var applicationId: Long = 0L
    private var isFromDropLink= false
    private var isCriticalIllnessOptionStringSet= false
    private var isIncomeBenefitOptionStringSet= false
    private val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123
    var url: String = ""

    /**
     * The years suffix is stripped so the field and the view model both get the bare term.
     * Returning true accepts the selection.
     */
    private val policyTermDialogCallback = MaterialDialog.ListCallbackSingleChoice { _, _, _, text ->
        mFragmentRiderBinding.etPolicyTerm.setText(setSpannableInput(Utilities.removeYears(text.toString())))
        mRiderViewModel.onIncomeBenefitPolicyTermChanged(Utilities.removeYears(text.toString()))
        true
    }

    /**
     * Same as the policy term callback, but it looks up the view each time, so it needs the view
     * to exist.
     */
    private val pptDialogCallback = MaterialDialog.ListCallbackSingleChoice { _, _, _, text ->
        view!!.findViewById<SohoGothicEditText>(R.id.etPremiumPayingTerm)
            .setText(setSpannableInput(Utilities.removeYears(text.toString())))
        mRiderViewModel.onIncomeBenefitPptChanged(Utilities.removeYears(text.toString()))
        true
    }

    /**
     * Builds the critical illness option label and installs it on tvCriticalIllness. Call it only
     * while the fragment's view exists, since every view lookup here uses view!!. premiumAmount
     * appears only when the rider is enabled.
     */
    private fun createCriticalIllnessSpannableStrings(premiumAmount: Long) {
        var formattedPremiumAmount = Utilities.INRFormat(activity!!, premiumAmount.toString())
        var formattedSubString = ""

        // When the rider is disabled the label carries no amounts, so nothing is bolded.
        if (!mRiderViewModel.isCriticalIllnessEnabled().first) {
            formattedSubString = getString(R.string.critical_illness_rider_option_wo_premium)
            spannableSteingCriticalillness = SpannableString(formattedSubString)
        } else {
            formattedSubString =
                getString(R.string.critical_illness_rider_option, Utilities.INRFormat(
                    activity!!,
                    mRiderViewModel.getDefaultCiSumAssured().toString()
                ), formattedPremiumAmount)

            spannableSteingCriticalillness = SpannableString(formattedSubString)

            val styleBold = StyleSpan(Typeface.BOLD)
            // The bold goes on the first match of the formatted premium. If earlier text reads the
            // same, such as an equal sum assured, that earlier text is bolded instead.
            spannableSteingCriticalillness.setSpan(
                styleBold, formattedSubString.indexOf(formattedPremiumAmount),
                formattedSubString.indexOf(formattedPremiumAmount) + formattedPremiumAmount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The link covers the first occurrence of the nineteen critical illness phrase. Both label
        // strings must contain it, or indexOf returns -1 and setSpan throws.
        val criticalllnessTextLength =
            (formattedSubString.indexOf(getString(R.string.nineteen_critical_illness))).plus(
                getString(R.string.nineteen_critical_illness).length
            )

        val criticalIllnessNoLength =
            (formattedSubString.indexOf(getString(R.string.nineteen_critical_illness)))

        val clickableSpanCritical = object : ClickableSpan() {
            override fun onClick(textView: View) {
                DialogUtils.showC2p3dInfoDialogWithLargeContent(
                    activity,
                    activity!!.getString(R.string.Critical_Illness),
                    "",
                    activity!!.getString(R.string._19_critical_illness_list)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // Links are shown by colour only, with no underline.
                ds.color = Utilities.getColor(activity, R.color.primary_blue)
            }
        }

        // Three spans split the whole label. From 0 to the phrase start toggles the checkbox, the
        // phrase opens the list dialog, and from the phrase end to the length toggles again.
        spannableSteingCriticalillness.setSpan(
            clickableSpanCritical,
            criticalIllnessNoLength,
            criticalllnessTextLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpanBeforeCritical = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Tapping the plain label acts like tapping the checkbox, but only while the
                // checkbox is enabled.
                if (view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isEnabled) {
                    view!!.findViewById<SohoGothicCheckBox>(
                        R.id.cbCriticalIllness
                    ).isChecked =
                        view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isChecked != true
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // Grey makes the toggle regions look like ordinary label text.
                ds.color = Utilities.getColor(activity, R.color.label_dark_grey)
            }
        }

        spannableSteingCriticalillness.setSpan(
            clickableSpanBeforeCritical,
            0,
            criticalIllnessNoLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpanAfterCritical = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isEnabled) {
                    view!!.findViewById<SohoGothicCheckBox>(
                        R.id.cbCriticalIllness
                    ).isChecked =
                        view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isChecked != true
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.label_dark_grey)
            }
        }

        spannableSteingCriticalillness.setSpan(
            clickableSpanAfterCritical,
            criticalllnessTextLength,
            spannableSteingCriticalillness.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view!!.findViewById<TextView>(R.id.tvCriticalIllness).text =
            spannableSteingCriticalillness
        // Without LinkMovementMethod the ClickableSpans still draw but never receive taps.
        view!!.findViewById<TextView>(R.id.tvCriticalIllness).movementMethod =
            LinkMovementMethod.getInstance() // Making the Spanable Clickable

    }

}
