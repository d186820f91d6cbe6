package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.Manifest
import android.animation.LayoutTransition
import android.arch.lifecycle.Observer
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R

import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicTextView

import javax.inject.Inject

/**
 * Rider step of the lead journey; the view model is injected and returned to the base fragment.
 */
class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(), View.OnTouchListener {

    @Inject
    lateinit var mRiderViewModel: RiderViewModel

    private val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101

    private lateinit var mFragmentRiderBinding: FragmentRiderBinding

    private lateinit var spannableStringAccidental: SpannableString

    private lateinit var POLICY_TERM_LIST: ArrayList<String>
    private lateinit var PREMIUM_PAYING_TERM_LIST: ArrayList<String>

    companion object {

        // Arguments are an empty bundle; the fragment reads nothing from them.
        fun newInstance(): RiderFragment {
            val args = Bundle()
            val fragment = RiderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): RiderViewModel {

        return mRiderViewModel
    }

    /**
     * Builds the accidental benefit label: a link range opens the disability definition dialog and
     * the rest toggles the checkbox. Premium is bolded only when income benefit is enabled.
     */
    private fun createIncomeBenefitSpannableStrings(premiumAmount: Long) {
        val incomeBenefitMonthlyPremium = Utilities.INRFormat(activity!!, premiumAmount.toString())
        if (!mRiderViewModel.isIncomeBenefitEnabled().first) {
            val txt: String = getString(R.string.accidential_benefit_rider_option_wo_premium)
            spannableStringAccidental = SpannableString(txt)
        } else {
            val txt: String = getString(
                R.string.accidential_benefit_rider_option, Utilities.INRFormat(activity!!, mRiderViewModel.getDefaultIbSumAssured()
                    .toString()), incomeBenefitMonthlyPremium, mRiderViewModel.getDefaultIbPolicyTerm().toString()
            )
            spannableStringAccidental = SpannableString(txt)
            val bss = StyleSpan(Typeface.BOLD)
            // indexOf bolds the first occurrence of the formatted premium, so an identical
            // sum-assured string earlier in the text would be bolded instead.
            spannableStringAccidental.setSpan(
                bss,
                txt.indexOf(incomeBenefitMonthlyPremium),
                txt.indexOf(incomeBenefitMonthlyPremium) + incomeBenefitMonthlyPremium.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The text must contain the accidental_disability string, or start is -1 and setSpan
        // throws. The end offset uses the length of nineteen_critical_illness, not
        // accidental_disability.
        val start: Int = spannableStringAccidental.indexOf(getString(R.string.accidental_disability))
        val end = start + getString(R.string.nineteen_critical_illness).length

        val accidentBenifitClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DialogUtils.showC2p3dInfoDialogWithLargeContent(
                    activity,
                    activity!!.getString(R.string.hdfc_life_income_benefit),
                    activity!!.getString(R.string.the_definition_of_disability),
                    activity!!.getString(R.string.permanent_disability_description)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.primary_blue)
            }
        }
        spannableStringAccidental.setSpan(
            accidentBenifitClickSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Tapping the rest of the text toggles the checkbox; each range needs its own span instance.
        class CheckboxClickableSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                // Toggles only while the checkbox is enabled; the !! throws if the view or the
                // checkbox is gone when tapped.
                if (getView()?.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)?.isEnabled!!) {
                    getView()?.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)?.setChecked(!getView()?.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)?.isChecked!!)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.label_dark_grey)
            }
        }
        // Covers everything before the link range, so taps outside the link toggle the checkbox.
        spannableStringAccidental.setSpan(
            CheckboxClickableSpan(),
            0,
            start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringAccidental.setSpan(
            CheckboxClickableSpan(),
            end,
            spannableStringAccidental.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getView()?.findViewById<SohoGothicTextView>(R.id.tvAccidentalBenifits)
            ?.setText(spannableStringAccidental)
        // Link movement is needed for the clickable spans to receive taps; the !! throws if the
        // view is destroyed.
        getView()?.findViewById<SohoGothicTextView>(R.id.tvAccidentalBenifits)!!.setMovementMethod(
            LinkMovementMethod.getInstance()
        )
    }

    private fun handlePermission(url: String) {
        Toast.makeText(
            activity!!,
            getString(R.string.brochure_download_wait_message),
            Toast.LENGTH_LONG
        ).show()
        // The toast is shown before the check, so it also appears when only a permission request
        // follows. Without the permission nothing is downloaded here; the request carries code
        // 101.
        if (ContextCompat.checkSelfPermission(
                getContext()!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // No explanation is shown; the permission is requested either way.
            }

            ActivityCompat.requestPermissions(
                activity!!,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
            )
        } else {

            Utilities.downloadFileFromUrl(getContext()!!, url, "Download", "Brochures")
        }
    }

    private fun handlePersonalDetailsEditing() {
        mRiderViewModel.isPersonalDetailsExpanded().observe(this, Observer { isExpanded ->
            if (isExpanded!!) {
                mFragmentRiderBinding.containerPersonalDetails.visibility = View.VISIBLE
                mFragmentRiderBinding.buttonExpandDetails.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_grey_900_24dp)
            } else {
                mFragmentRiderBinding.containerPersonalDetails.visibility = View.GONE
                mFragmentRiderBinding.buttonExpandDetails.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_grey_900_24dp)
            }
        })
        mFragmentRiderBinding.containerPersonalDetailsLabel.setOnClickListener {
            // Throws if the expanded state has never been set, because of the !! on its value.
            mRiderViewModel.isPersonalDetailsExpanded().value = !mRiderViewModel.isPersonalDetailsExpanded().value!!
        }
    }

    private val policyTermDialogCallback =
        MaterialDialog.ListCallbackSingleChoice { dialog, itemView, position, text ->
            dialog.dismiss()
            // Stores the chosen list position, not the displayed text; returning true keeps the
            // selection.
            mRiderViewModel.policyTerm.value = position
            true
        }

    private fun onPolicyTermClicked() {
        DialogUtils.listDialogue(
            activity!!,
            getString(R.string.hint_policy_term),
            POLICY_TERM_LIST.toTypedArray(),
            true,
            policyTermDialogCallback,
            -1
        )
    }

    private val pptDialogCallback =
        MaterialDialog.ListCallbackSingleChoice { dialog, itemView, position, text ->
            dialog.dismiss()
            // Stores the position within PREMIUM_PAYING_TERM_LIST; the view model maps it to a
            // term.
            mRiderViewModel.pptIndex.value = position
            true
        }

    private fun onPremiumPayingTermClicked() {
        DialogUtils.listDialogue(
            activity!!,
            getString(R.string.hint_ppt),
            PREMIUM_PAYING_TERM_LIST.toTypedArray(),
            true,
            pptDialogCallback,
            -1
        )
    }

    private fun setAnimations() {
        if (Build.VERSION.SDK_INT >= 16) {
            // rootLayout must already have a LayoutTransition; assigning a null one to this
            // non-null type throws.
            val layoutTransition: LayoutTransition = mFragmentRiderBinding.rootLayout.layoutTransition
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            val duration: Long = layoutTransition.getDuration(LayoutTransition.CHANGING)
            // The start delay equals the duration, so with a 300 ms duration, changing animations
            // begin 300 ms after the layout change.
            layoutTransition.setStartDelay(LayoutTransition.CHANGING, duration)
        }
    }
}
