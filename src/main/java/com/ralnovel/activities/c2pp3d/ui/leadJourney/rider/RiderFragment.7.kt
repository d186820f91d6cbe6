package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.Utilities

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_rider.*
import kotlinx.android.synthetic.main.layout_base_plan_quote_details.view.*

class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(), View.OnTouchListener {
    // Stored with the fragment state, but none of the code here reads or writes it.
    var url: String = ""

    private var isFromDropLink: Boolean = false

    @Inject
    lateinit var mRiderViewModel: RiderViewModel

    private lateinit var POLICY_TERM_LIST: ArrayList<String>
    private lateinit var PREMIUM_PAYING_TERM_LIST: ArrayList<String>
    var upsellTopUpTableAdapter: TopUpTableAdapter? = null
    private var applicationId: Long = 0

    var isCriticalIllnessOptionStringSet: Boolean = false
    var isIncomeBenefitOptionStringSet: Boolean = false

    lateinit var baseTopUpTableAdapter: TopUpTableAdapter

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override val layoutId: Int
        get() = R.layout.fragment_rider

    override fun getViewModel(): RiderViewModel {
        return mRiderViewModel
    }

    // Wires every view-model stream to the views. It observes with the fragment as owner, so
    // callbacks stop when the fragment is destroyed.
    fun setLiveData() {
        mRiderViewModel.ageObservable.observe(this,
            Observer<Int> {
                // Rebuilds the policy term choices on every age change. The range is inclusive, so
                // min 10 and max 12 give three entries. A min above the max leaves the list empty.
                POLICY_TERM_LIST = ArrayList()
                for (i in mRiderViewModel.minIbPolicyTerm..mRiderViewModel.maxIbPolicyTerm) {
                    POLICY_TERM_LIST.add(Utilities.appendYears(i))
                }
            })
        // A null emission throws at the `!!` below.
        mRiderViewModel.ibPolicyTermObservable.observe(this, Observer<Int>
        { ibPolicyTerm ->
            etPolicyTerm.setText(
                setSpannableInput(
                    ibPolicyTerm!!
                )
            )

            // The premium paying term can never exceed the policy term. With a policy term of 8
            // and a selected term of 10, the field shows 8 and the choices end at 8.
            PREMIUM_PAYING_TERM_LIST = ArrayList()
            etPremiumPayingTerm.setText(setSpannableInput(minOf(ibPolicyTerm,mRiderViewModel.incomeBenefitPremiumPayingTermSelected)))

            for (i in mRiderViewModel.minIbPremiumPayingTerm..minOf(ibPolicyTerm,mRiderViewModel.incomeBenefitPremiumPayingTermSelected)) {
                PREMIUM_PAYING_TERM_LIST.add(
                    Utilities.appendYears(i)
                )
            }

        })
        // The displayed value comes from the view model, not from the emitted value.
        mRiderViewModel.ibPptObservable.observe(this,
            Observer<Int> { ibPremiumPayingTerm ->
                etPremiumPayingTerm.setText(
                    setSpannableInput(
                        mRiderViewModel.incomeBenefitPremiumPayingTermSelected
                    )
                )
                PREMIUM_PAYING_TERM_LIST = ArrayList()
                // This ceiling is the smaller of the rider's policy term and the base lead's
                // premium paying term. That term must convert to an Int.
                for (i in mRiderViewModel.minIbPremiumPayingTerm..
                        minOf(
                        mRiderViewModel.incomeBenefitPolicyTermSelected,
                        mRiderViewModel.leadUserModel.premiumPayingTerm.toInt()
                    )
                ) {
                    PREMIUM_PAYING_TERM_LIST.add(Utilities.appendYears(i))
                }
            })

        mRiderViewModel.isIbPptEditableObservable.observe(this,
            Observer<Boolean> { isPptEditable ->
                etPremiumPayingTerm.isEnabled =
                    isPptEditable!!
            })

        // The first value of the pair says whether the rider is allowed and the second holds the
        // message to show. When the rider is not allowed, it is unchecked, locked and its option
        // text is built for a premium of 0.
        mRiderViewModel.getIsCriticalIllnessEnabled.observe(this, Observer {
            if (!it!!.first) {
                cbCriticalIllness.isChecked = false
                cbCriticalIllness.isEnabled = false
                tvCiErrorMessage.visibility = View.VISIBLE
                mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.GONE
                tvCiErrorMessage.text = it.second
                createCriticalIllnessSpannableStrings(0)

            } else {
                cbCriticalIllness.isEnabled = true
                tvCiErrorMessage.visibility = View.GONE
                mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.VISIBLE
                // Falls back to 0 while no premium has been posted yet.
                createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value ?: 0)
            }

        })
        // Unlike critical illness, the message here sits in the second value of a nested pair.
        mRiderViewModel.getIsIncomeBenefitEnabled.observe(this, Observer {
            if (!it!!.first) {
                cb_accidental_benifits.isChecked = false
                cb_accidental_benifits.isEnabled = false

                mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.GONE
                tvIbErrorMessage.visibility = View.VISIBLE
                tvIbErrorMessage.text =
                    it.second.second
                createIncomeBenefitSpannableStrings(0)
            } else {
                cb_accidental_benifits.isEnabled = true
                tvIbErrorMessage.visibility = View.GONE
                mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.VISIBLE

                createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value ?: 0)
            }
        })

        // The tax rate depends on the lead's state and NRI flag, and the discount rate is fixed by
        // the helper.
        mRiderViewModel.fetchCriticalIllnessBasePremium.observe(this, Observer {
            val criticalIllnessBasePremium = CriticalIllnessPremiumHelper.getCriticalIllnessBasePremium(
                context,
                mRiderViewModel.leadUserModel.gender,
                mRiderViewModel.leadUserModel.dateOfBirth,
                mRiderViewModel.criticalIllnessPolicyTermSelected.toString(),
                mRiderViewModel.ibCITemp
            )

            // The result is expected to come back through criticalIlnessTotalPremium, observed
            // below.
            mRiderViewModel.calculateCriticalIllnessPremium(criticalIllnessBasePremium,
                CriticalIllnessPremiumHelper.getDiscountRate(),
                CriticalIllnessPremiumHelper.getTaxRate(
                    context,
                    mRiderViewModel.leadUserModel.state,
                    mRiderViewModel.leadUserModel.nriFlag
                )
            )
        })
        mRiderViewModel.fetchIncomeBenefitBasePremium.observe(this, Observer {
            val incomeBenefitBasePremium = IncomeBenefitPremiumHelper.getIncomeBenefitBasePremium(
                context,
                mRiderViewModel.incomeBenefitPolicyTermSelected.toString(),
                mRiderViewModel.incomeBenefitPremiumPayingTermSelected.toString(),
                mRiderViewModel.ibSATemp
            )

            mRiderViewModel.calculateIncomeBenefitPremium(
                incomeBenefitBasePremium,
                IncomeBenefitPremiumHelper.getDiscountRate(),
                IncomeBenefitPremiumHelper.getTaxRate(
                    context,
                    mRiderViewModel.leadUserModel.state,
                    mRiderViewModel.leadUserModel.nriFlag
                )
            )
        })
        mRiderViewModel.criticalIlnessTotalPremium.observe(this, Observer {
            tvCriticalIllnessPremium.text = Utilities.INRFormat(activity!!, it.toString())
            // Only the first premium emission builds the option text and saves the rider. Later
            // emissions only refresh the amount. Nothing here resets the flag.
            if (!isCriticalIllnessOptionStringSet) {
                isCriticalIllnessOptionStringSet = true
                // This reads the stored value rather than the callback argument, so the `!!`
                // throws if it is null.
                createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value!!)
                mRiderViewModel.saveCriticalIllness()
            }

        })
        mRiderViewModel.incomeBenefitTotalPremium.observe(this, Observer {
            tvIncomeBenefitPremium.text = Utilities.INRFormat(activity!!, it.toString())
            if (!isIncomeBenefitOptionStringSet) {
                isIncomeBenefitOptionStringSet = true
                createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value!!)
                mRiderViewModel.saveIncomeBenefit()
            }
        })
        // The upsell adapter exists only after the "top_up" upsell branch has built it. Until then
        // this update is skipped.
        mRiderViewModel.updateUpsellTopUpTable.observe(this, Observer<Boolean> {
            mRiderViewModel.setUpsellUserData()
            val topUpDataList =
                mRiderViewModel.calculateDataForTopUp(C2p3dPremiumHelper(context!!), true)
            if (!topUpDataList.isNullOrEmpty()) {
                if (upsellTopUpTableAdapter != null) {
                    upsellTopUpTableAdapter!!.setTopUpData(
                        topUpDataList,
                        mRiderViewModel.leadUserModel.planOption
                    )
                }
            }
        })
        mRiderViewModel.upsellObservable.observe(this, Observer<Boolean> {
            // True shows the upgraded plan, false restores the base plan. The Boolean passed to
            // calculateDataForTopUp and getTotalLumpsumBenefit follows the same choice.
            if (it!!) {
                when (mRiderViewModel.leadUserModel.upgradationType) {
                    "plan_option", "income_increasing" -> {
                        // A null flag counts as false.
                        if (mRiderViewModel.leadUserModel.upgradedLifeLongFlag != null && mRiderViewModel.leadUserModel.upgradedLifeLongFlag!!) {
                            // The switch runs before the rider text is rebuilt and saved, so those
                            // steps read the premiums as they stand afterwards. Both `.value!!`
                            // reads throw if no premium has been posted.
                            mRiderViewModel.upgradeToLifeLong(true)
                            createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value!!)
                            mRiderViewModel.saveCriticalIllness()
                            createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value!!)
                            mRiderViewModel.saveIncomeBenefit()
                        }
                        if (mRiderViewModel.leadUserModel.isTopUpSelected) {
                            mRiderViewModel.setUpsellUserData()
                            val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                                C2p3dPremiumHelper(
                                    context!!
                                ), true
                            )
                            if (!topUpDataList.isNullOrEmpty()) {
                                // baseTopUpTableAdapter is lateinit. Reaching here before it is
                                // assigned throws UninitializedPropertyAccessException.
                                baseTopUpTableAdapter.setTopUpData(
                                    topUpDataList,
                                    mRiderViewModel.leadUserModel.upgradedPlanOption
                                )
                            }
                        }
                        // Every base-plan quote field is overwritten with the upgraded quote. The
                        // else branch below writes the same fields back from the base quote.
                        lytBasePlanQuoteDetails.tvPolicyTermValue.text =
                            Utilities.appendYears(mRiderViewModel.upgradedPlanQuoteDetails.policyTerm)
                        lytBasePlanQuoteDetails.tvSumAssuredValue.text =
                            Utilities.INRFormat(
                                activity!!,
                                C2pp3dConstants.getTotalLumpsumBenefit(
                                    mRiderViewModel.leadUserModel,
                                    true
                                )
                            )

                        lytBasePlanQuoteDetails.ivPlanImage.setImageDrawable(
                            Utilities.getDrawable(
                                activity!!,
                                mRiderViewModel.upgradedPlanQuoteDetails.planImage
                            )
                        )
                        lytBasePlanQuoteDetails.tvPlanName.text =
                            mRiderViewModel.upgradedPlanQuoteDetails.planName
                        tvDiscountedPremium.text =
                            Utilities.INRFormat(
                                activity!!,
                                mRiderViewModel.upgradedPlanQuoteDetails.discountedPremiumAmount
                            )
                        tvTaxAmount.text =
                            Utilities.INRFormat(activity!!, mRiderViewModel.upgradedPlanQuoteDetails.taxAmount)
                        lytBasePlanQuoteDetails.tvTotalPremium.text =
                            Utilities.INRFormat(
                                activity!!,
                                mRiderViewModel.upgradedPlanQuoteDetails.totalPremiumAmount
                            )
                    }
                    "top_up_without_table" -> {
                        // This type has no upsell table, so the table, its header, footer and
                        // controls are hidden. Only the base table is refreshed.
                        ivGraphImage.visibility = View.GONE
                        incDecTopUp.visibility = View.GONE
                        llTopupHeaderUpsell.visibility = View.GONE
                        rvUpsellTable.visibility = View.GONE
                        tvUpsellTableFooter.visibility = View.GONE

                        val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(
                                context!!
                            ), true
                        )
                        if (!topUpDataList.isNullOrEmpty()) {
                            baseTopUpTableAdapter.setTopUpData(
                                topUpDataList,
                                mRiderViewModel.leadUserModel.planOption
                            )
                        }
                    }
                    "top_up" -> {
                        // Shows the upsell table and its controls and hides the graph that the
                        // non-upsell path shows.
                        ivGraphImage.visibility = View.GONE
                        incDecTopUp.visibility = View.VISIBLE
                        llTopupHeaderUpsell.visibility = View.VISIBLE
                        rvUpsellTable.visibility = View.VISIBLE
                        tvUpsellTableFooter.visibility = View.VISIBLE

                        mRiderViewModel.setUpsellUserData()
                        val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(
                                context!!
                            ), true
                        )
                        if (!topUpDataList.isNullOrEmpty()) {
                            // A new adapter is created each time upsell turns on.
                            // updateUpsellTopUpTable then updates this instance.
                            upsellTopUpTableAdapter =
                                TopUpTableAdapter(
                                    topUpDataList,
                                    this,
                                    mRiderViewModel.leadUserModel.upgradedPlanOption
                                )
                            rvUpsellTable.adapter = upsellTopUpTableAdapter
                            rvUpsellTable.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        }
                    }
                    else -> {
                    }
                }

                // the monthly info text only concerns the upsell plan while the upsell box is checked
                if (!mFragmentRiderBinding.checkboxUpsell.isChecked) {
                    // Leaves the info text's visibility as it was, since the hide at the end is
                    // not reached.
                    return@Observer
                }
                // Case-sensitive match. A monthly total of 1750 shows the text, while 1800 or more
                // falls through to the hide at the end.
                if (mRiderViewModel.leadUserModel.premiumfrequency.equals("Monthly") && mRiderViewModel.upgradedPlanQuoteDetails.totalPremiumAmount.toInt() < 1800) {
                    mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.VISIBLE
                    return@Observer
                }

            } else {
                lytBasePlanQuoteDetails.tvPolicyTermValue.text =
                    Utilities.appendYears(mRiderViewModel.basePlanQuoteDetails.policyTerm)
                lytBasePlanQuoteDetails.tvSumAssuredValue.text =
                    Utilities.INRFormat(
                        activity!!,
                        C2pp3dConstants.getTotalLumpsumBenefit(
                            mRiderViewModel.leadUserModel,
                            false
                        )
                    )

                lytBasePlanQuoteDetails.ivPlanImage.setImageDrawable(
                    Utilities.getDrawable(
                        activity!!,
                        mRiderViewModel.basePlanQuoteDetails.planImage
                    )
                )
                lytBasePlanQuoteDetails.tvPlanName.text =
                    mRiderViewModel.basePlanQuoteDetails.planName
                lytBasePlanQuoteDetails.tvTotalPremium.text =
                    Utilities.INRFormat(
                        activity!!,
                        mRiderViewModel.basePlanQuoteDetails.totalPremiumAmount
                    )
                tvDiscountedPremium.text =
                    Utilities.INRFormat(activity!!, mRiderViewModel.basePlanQuoteDetails.discountedPremiumAmount)
                tvTaxAmount.text =
                    Utilities.INRFormat(activity!!,  mRiderViewModel.basePlanQuoteDetails.taxAmount)

                // The quote fields are restored first, and then the rider and top-up state is
                // rolled back per upgrade type.
                when (mRiderViewModel.leadUserModel.upgradationType) {
                    "plan_option", "income_increasing" -> {

                        if (mRiderViewModel.leadUserModel.upgradedLifeLongFlag != null && mRiderViewModel.leadUserModel.upgradedLifeLongFlag!!) {
                            // Mirrors the upsell branch with false, then rebuilds and saves the
                            // riders from the resulting premiums.
                            mRiderViewModel.upgradeToLifeLong(false)
                            createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value!!)
                            mRiderViewModel.saveCriticalIllness()
                            createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value!!)
                            mRiderViewModel.saveIncomeBenefit()
                        }
                        if(mRiderViewModel.leadUserModel.isTopUpSelected) {
                            mRiderViewModel.setUpsellUserData()
                            val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                                C2p3dPremiumHelper(
                                    context!!
                                ), false
                            )
                            if (!topUpDataList.isNullOrEmpty()) {
                                baseTopUpTableAdapter.setTopUpData(
                                    topUpDataList,
                                    mRiderViewModel.leadUserModel.planOption
                                )
                            }
                        }

                    }
                    "top_up" -> {
                        // Hides the upsell table and controls and shows the graph in their place.
                        incDecTopUp.visibility = View.GONE
                        ivGraphImage.visibility = View.VISIBLE
                        llTopupHeaderUpsell.visibility = View.GONE
                        rvUpsellTable.visibility = View.GONE
                        tvUpsellTableFooter.visibility = View.GONE
                    }
                    "top_up_without_table" -> {
                        val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(
                                context!!
                            ), false
                        )
                        if (!topUpDataList.isNullOrEmpty()) {
                            baseTopUpTableAdapter.setTopUpData(
                                topUpDataList,
                                mRiderViewModel.leadUserModel.planOption
                            )
                        }
                    }
                    else -> {
                    }
                }
                // the monthly info text only concerns the base plan while the upsell box is unchecked
                if (mFragmentRiderBinding.checkboxUpsell.isChecked) {
                    // Leaves the info text's visibility as it was while the upsell box is checked.
                    return@Observer
                }
                if (mRiderViewModel.leadUserModel.premiumfrequency.equals("Monthly") && mRiderViewModel.basePlanQuoteDetails.totalPremiumAmount.toInt() < 1800) {
                    mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.VISIBLE
                    return@Observer
                }
            }
            // Reached only when neither branch returned early, which means the info text does not
            // apply.
            mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.GONE
        })
    }

    // Colours the text from the first occurrence of the term up to the first space in
    // primary_blue, and the rest in label_light_grey. For text such as "10 Years", "10" is blue
    // and " Years" is grey.
    fun setSpannableInput(term: Int): SpannableString
    {
        val spannableString = SpannableString(getString(R.string.set_policy_term, term));
        // If the term digits do not appear, or appear after the first space, the span range is
        // invalid and setSpan throws.
        val firstWordEndIndex = spannableString.indexOf(term.toString());
        val lastWordEndIndex = spannableString.indexOf(" ");

        spannableString.setSpan(
            ForegroundColorSpan(Utilities.getColor(activity!!, R.color.primary_blue)),
            firstWordEndIndex,
            lastWordEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
            ForegroundColorSpan(Utilities.getColor(activity!!, R.color.label_light_grey)),
            lastWordEndIndex,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString
    }

    companion object {
        /**
         * The argument keys must match whatever reads them back. Note that the flag is stored
         * under "IS_FROM_DEEP_LINK".
         */
        fun newInstance(applicationId: Long, isFromDropLink: Boolean): RiderFragment {
            val fragment = RiderFragment()
            val args = Bundle()
            args.putLong("ApplicationId", applicationId)
            args.putBoolean("IS_FROM_DEEP_LINK", isFromDropLink)
            fragment.arguments = args
            return fragment
        }
    }


}
