package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.graphics.Typeface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicTextView
import kotlinx.android.synthetic.main.fragment_rider.*
import javax.inject.Inject

class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(), View.OnTouchListener {



    private lateinit var mFragmentRiderBinding: FragmentRiderBinding
    @Inject
    lateinit var mRiderViewModel: RiderViewModel

    lateinit var baseTopUpTableAdapter: TopUpTableAdapter

    private fun setData() {
        mFragmentRiderBinding.leadUserModel = mRiderViewModel.leadUserModel

        // Exact, case-sensitive match; any other frequency hides the monthly note.
        if (mRiderViewModel.leadUserModel.premiumfrequency.equals("Monthly")) {
            mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.VISIBLE
        } else {
            mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.GONE
        }


        // A new adapter is built over topUpList on every call, so the table always reflects the
        // current lead model.
        if (mRiderViewModel.leadUserModel.isTopUpSelected) {
            rvTopUpTable.visibility = View.VISIBLE
            tvTopUpTableFooter.visibility = View.VISIBLE
            llTopupHeaderMain.visibility = View.VISIBLE
            baseTopUpTableAdapter = TopUpTableAdapter(
                mRiderViewModel.leadUserModel.topUpList,
                this,
                mRiderViewModel.leadUserModel.planOption
            )
            rvTopUpTable.adapter = baseTopUpTableAdapter
            rvTopUpTable.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        } else {
            rvTopUpTable.visibility = View.GONE
            tvTopUpTableFooter.visibility = View.GONE
            llTopupHeaderMain.visibility = View.GONE
        }

        // Each branch sets the visibility of every upsell view, because earlier calls may have
        // left them visible. A value matching no branch leaves them as they were.
        when (mRiderViewModel.leadUserModel.upgradationType) {
            "top_up" -> {
                // The top-up stepper is limited to 1 to 10, starting from the current top-up
                // selection.
                incDecTopUp.setMinMaxValue(
                    1,
                    10,
                    mRiderViewModel.topUpValueSelected,
                    1,
                    2
                );
                checkboxUpsell.visibility = View.VISIBLE
                incDecTopUp.visibility = View.GONE
                ivGraphImage.visibility = View.VISIBLE
                llTopupHeaderUpsell.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE

                checkboxUpsell.setText(mRiderViewModel.leadUserModel.upsellMessage)
            }

            "income_increasing", "plan_option" -> {
                checkboxUpsell.visibility = View.VISIBLE
                incDecTopUp.visibility = View.GONE
                ivGraphImage.visibility = View.GONE
                llTopupHeaderUpsell.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE
                val differenceAmount: CharSequence =
                    Utilities.INRFormat(
                        context,
                        mRiderViewModel.provideDifferenceAmout().toString()
                    )
                // Display Boldtext
                val upgradeAomunt =
                    SpannableString(differenceAmount)
                upgradeAomunt.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    upgradeAomunt.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // The upsell message comes first and the difference amount is appended after it.
                // Only the amount is bold, because the span covers just upgradeAomunt.
                checkboxUpsell.setText(mRiderViewModel.leadUserModel.upsellMessage)
                checkboxUpsell.append(upgradeAomunt)
            }
            "top_up_without_table" -> {
                checkboxUpsell.visibility = View.VISIBLE
                incDecTopUp.visibility = View.GONE
                ivGraphImage.visibility = View.GONE
                llTopupHeaderUpsell.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE
                checkboxUpsell.setText(mRiderViewModel.leadUserModel.upsellMessage)

            }


            "none" -> {
                checkboxUpsell.visibility = View.GONE
                incDecTopUp.visibility = View.GONE
                ivGraphImage.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                llTopupHeaderUpsell.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE
            }
        }
        // Checkbox states are restored from the view model after the label text is set, so
        // rebuilding the views keeps the user's choices.
        mFragmentRiderBinding.checkboxUpsell.isChecked = mRiderViewModel.isUpsellOptionSelected
        cbCriticalIllness.isChecked = mRiderViewModel.isCriticalIllnessSelected
        cb_accidental_benifits.isChecked = mRiderViewModel.isIncomeBenefitSelected
        // activity!! throws if this runs while the fragment is detached, so call it only while
        // attached.
        lytBasePlanQuoteDetails.findViewById<ImageView>(R.id.ivEditIcon)
            .setImageDrawable(
                Utilities.getDrawable(
                    activity!!,
                    mRiderViewModel.basePlanQuoteDetails.actionIcon
                )
            )
        lytBasePlanQuoteDetails.findViewById<ImageView>(R.id.ivPlanImage)
            .setImageDrawable(
                Utilities.getDrawable(
                    activity!!,
                    mRiderViewModel.basePlanQuoteDetails.planImage
                )
            )
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvPlanName)
            .text = mRiderViewModel.basePlanQuoteDetails.planName
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvPolicyTermValue)
            .text =
            Utilities.appendYears(mRiderViewModel.basePlanQuoteDetails.policyTerm)
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvSumAssuredValue).text =
            Utilities.INRFormat(
                activity!!,
                mRiderViewModel.basePlanQuoteDetails.sumAssured
            )
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvPremiumFrequencyValue)
            .text = mRiderViewModel.basePlanQuoteDetails.premiumFrequency
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvTotalPremium)
            .text =
            Utilities.INRFormat(
                activity!!,
                mRiderViewModel.basePlanQuoteDetails.totalPremiumAmount
            )
        // The total premium row is hidden; the discounted premium and tax are shown in their own
        // fields instead.
        lytBasePlanQuoteDetails.findViewById<LinearLayout>(R.id.lytTotalPremium).visibility =
            View.GONE
        tvDiscountedPremium.text = Utilities.INRFormat(
            activity!!,
            mRiderViewModel.basePlanQuoteDetails.discountedPremiumAmount
        )
        tvTaxAmount.text = Utilities.INRFormat(
            activity!!,
            mRiderViewModel.basePlanQuoteDetails.taxAmount
        )

        // Requires the fragment to be hosted by LeadJourneyActivity; any other host fails this
        // cast on tap.
        lytBasePlanQuoteDetails.findViewById<ImageView>(R.id.ivEditIcon)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (activity as LeadJourneyActivity).editPlanDetails()
                }
            })


        mFragmentRiderBinding.incDecCiSumAssured.setMinMaxValue(
            mRiderViewModel.minCiSumAssured,
            mRiderViewModel.maxCiSumAssured,
            mRiderViewModel.criticalIllnessSumAssuredSelected,
            mRiderViewModel.stepSizeCiSumAssured
        )

        mFragmentRiderBinding.incDecIbSumAssured.setMinMaxValue(
            mRiderViewModel.minIbSumAssured,
            mRiderViewModel.maxIbSumAssured,
            mRiderViewModel.incomeBenefitSumAssuredSelected,
            mRiderViewModel.stepSizeIbSumAssured
        )

        mFragmentRiderBinding.etPolicyTerm.setText(
            setSpannableInput(mRiderViewModel.incomeBenefitPolicyTermSelected))

        mFragmentRiderBinding.etPremiumPayingTerm.setText(
            setSpannableInput(mRiderViewModel.incomeBenefitPremiumPayingTermSelected))

        // The premium paying term field is editable only when the view model allows it; the policy
        // term field is always left enabled.
        mFragmentRiderBinding.etPremiumPayingTerm.isEnabled = mRiderViewModel.isPremiumPayingTermEditable

        // With a monthly frequency, this label reads "Monthly" and "Premium" on two lines.
        tvCriticalIllnessFrequency.text = StringBuilder()
            .append(mRiderViewModel.leadUserModel.premiumfrequency)
            .append("\n")
            .append("Premium")
            .toString()

        tvIncomeBenefitFrequency.text = StringBuilder()
            .append(mRiderViewModel.leadUserModel.premiumfrequency)
            .append("\n")
            .append("Premium")
            .toString()
        var ss =
            SpannableString(getString(R.string.view_full_illustration_label)) // initialize Spannable
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View?) {
                downloadIllustration()
            }

            // This replaces the default link style with bold primary blue text and no underline.
            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.color = resources.getColor(R.color.primary_blue)
                ds?.typeface = Typeface.DEFAULT_BOLD
                ds?.isUnderlineText = false
            }
        }

        // Throws if the label string lacks the word "here", because indexOf then returns -1; only
        // that word becomes the tappable link.
        ss.setSpan(
            clickableSpan,
            ss.indexOf("here"),
            ss.indexOf("here") + "here".length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        var result = ss;

        // Both footers share the same clickable text, so either one starts the illustration
        // download.
        tvUpsellTableFooter.text = result;
        tvTopUpTableFooter.text = result;

        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod; without it
        // both footers show styled but inert text.
        tvUpsellTableFooter.movementMethod = LinkMovementMethod();
        tvTopUpTableFooter.movementMethod = LinkMovementMethod();

    }


}
