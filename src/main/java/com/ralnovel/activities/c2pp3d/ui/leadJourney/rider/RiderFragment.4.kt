package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicTextView

// This file shows part 4 of 7 of the RiderFragment class. This part wires up the
// view's click, checkbox, touch and increment/decrement listeners in setListeners.
// Members used here, declared in other parts:
//   private fun handlePermission(url: String)
//   fun accidentalBenifitEditClicked()
//   fun criticalIllnessSaveClicked()
//   fun downloadIllustration()
//   val mRiderViewModel: RiderViewModel
//   var url: String
class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(),
    View.OnTouchListener {

    private lateinit var mFragmentRiderBinding: FragmentRiderBinding
    /**
     * Read by the rider checkbox listeners. While true, ticking a rider does not save it.
     */
    var isFromDropLink : Boolean = false

    /**
     * Every lookup uses view!!, so this must run only after the fragment's view exists, or it
     * throws.
     */
    private fun setListeners() {

        //open views benefits dialogs
        view!!.findViewById<SohoGothicTextView>(R.id.tvViewBenefits).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog receives the lead model and the current upsell choice.
                DialogUtils.showC2p3dViewBenefitDialog(activity, mRiderViewModel.leadUserModel, mRiderViewModel.isUpsellOptionSelected)
            }
        })

        view!!.findViewById<SohoGothicTextView>(R.id.tv_download_illustration).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                downloadIllustration()
            }
        })

        view!!.findViewById<SohoGothicCheckBox>(R.id.checkboxUpsell).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
                mRiderViewModel.isUpsellSelected(isChecked)
            }
        })
        mFragmentRiderBinding.incDecCiSumAssured.setIncDecListener(object : CustomIncDecView.IncDecListener {
            // Increment and decrement clicks ignore the returned warning. Only onTextChanged
            // updates the warning views.
            override fun onIncClick(value: Int) {
                mRiderViewModel.onCriticalIllnessSumAssuredChanged(value)
            }

            override fun onDecClick(value: Int) {
                mRiderViewModel.onCriticalIllnessSumAssuredChanged(value)
            }

            override fun onTextChanged(value: Int) {
                view!!.findViewById<SohoGothicTextView>(R.id.tvCiSumAssuredAmountInWords).text=
                    Utilities.convertNumberToWords(value.toString())
                // The value is sent to the view model again here, and its returned warning drives
                // the UI. A non-empty warning greys out and disables the edit link and shows the
                // allowed range in red; an empty one restores them.
                val warningMsg= mRiderViewModel.onCriticalIllnessSumAssuredChanged(value)
                if (warningMsg.isNotEmpty()) {
                    mFragmentRiderBinding.tvEditCriticalIllness.alpha = 0.4f
                    mFragmentRiderBinding.tvEditCriticalIllness.isEnabled = false
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).setTextColor(
                        Utilities.getColor(
                            activity ?: throw NullPointerException(),
                            R.color.red
                        )
                    )
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).text =
                        getString(
                            R.string.min_max_sum_assured,
                            Utilities.numberFormat(mRiderViewModel.minCiSumAssured.toString()),
                            Utilities.numberFormat(mRiderViewModel.maxCiSumAssured.toString())
                        )
                } else {
                    mFragmentRiderBinding.tvEditCriticalIllness.alpha = 1.0f
                    mFragmentRiderBinding.tvEditCriticalIllness.isEnabled = true
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).visibility = View.GONE
                }

            }
        })

        mFragmentRiderBinding.incDecIbSumAssured.setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onIncClick(value: Int) {
                mRiderViewModel.onIncomeBenefitsSumAssuredChanged(value)
            }

            override fun onDecClick(value: Int) {
                mRiderViewModel.onIncomeBenefitsSumAssuredChanged(value)
            }

            override fun onTextChanged(value: Int) {
                view!!.findViewById<SohoGothicTextView>(R.id.tvIbSumAssuredAmountInWords).text=
                    Utilities.convertNumberToWords(value.toString())
                val warningMsg= mRiderViewModel.onIncomeBenefitsSumAssuredChanged(value)
                if (warningMsg.isNotEmpty()) {
                    mFragmentRiderBinding.tvEditAccidentalBenifit.alpha = 0.4f
                    mFragmentRiderBinding.tvEditAccidentalBenifit.isEnabled = false
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).setTextColor(
                        Utilities.getColor(
                            activity ?: throw NullPointerException(),
                            R.color.red
                        )
                    )
                    // Unlike the critical-illness range, the bounds here are formatted with
                    // INRFormat.
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).text =
                        getString(
                            R.string.min_max_sum_assured,
                            Utilities.INRFormat(context, mRiderViewModel.minIbSumAssured.toString()),
                            Utilities.INRFormat(context, mRiderViewModel.maxIbSumAssured.toString())
                        )
                } else {
                    mFragmentRiderBinding.tvEditAccidentalBenifit.alpha = 1.0f
                    mFragmentRiderBinding.tvEditAccidentalBenifit.isEnabled = true
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).visibility = View.GONE
                }
            }
        })

        // Text-change callbacks are turned off on the top-up view before its listener is attached.
        view!!.findViewById<CustomIncDecView>(R.id.incDecTopUp).disableTextChangeListener()
        view!!.findViewById<CustomIncDecView>(R.id.incDecTopUp).setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onIncClick(value: Int) {
                mRiderViewModel.onTopUpValueChanged(value)
            }

            override fun onDecClick(value: Int) {
                mRiderViewModel.onTopUpValueChanged(value)
            }


            override fun onTextChanged(value: Int) {
                val warningMsg= mRiderViewModel.onTopUpValueChanged(value)
                if (warningMsg.isNotEmpty()) {
                    // While the top-up value is out of range, the upsell header, table and footer
                    // are hidden. The else branch shows them again.
                    view!!.findViewById<View>(R.id.llTopupHeaderUpsell).visibility = View.GONE
                    view!!.findViewById<RecyclerView>(R.id.rvUpsellTable).visibility = View.GONE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvUpsellTableFooter).visibility = View.GONE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).setTextColor(
                        Utilities.getColor(
                            activity ?: throw NullPointerException(),
                            R.color.red
                        )
                    )

                    // The range shown for top-up is fixed at 1 and 10. It is not read from the
                    // view model as the other two ranges are.
                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).text =
                        getString(
                            R.string.min_max_topup,
                            1,
                            10
                        )
                } else {
                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).visibility = View.GONE
                    view!!.findViewById<View>(R.id.llTopupHeaderUpsell).visibility = View.VISIBLE
                    view!!.findViewById<RecyclerView>(R.id.rvUpsellTable).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvUpsellTableFooter).visibility = View.VISIBLE
                }

            }
        })

        // Touches on both term fields go to this fragment's own onTouch, as it implements
        // View.OnTouchListener.
        mFragmentRiderBinding.etPolicyTerm.setOnTouchListener(this@RiderFragment)
        mFragmentRiderBinding.etPremiumPayingTerm.setOnTouchListener(this@RiderFragment)

        view!!.findViewById<SohoGothicButton>(R.id.btnProceed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger.d("RiderFragment", "checkbox check" + view!!.findViewById<SohoGothicCheckBox>(R.id.chkboxTerms).isChecked())
                // Nothing happens unless the terms checkbox is ticked; the user only gets a toast.
                if (view!!.findViewById<SohoGothicCheckBox>(R.id.chkboxTerms).isChecked()) {
                    // Rider data is set and unsaved data updated before the journey type is
                    // checked, so this happens on both paths, even when a later check returns
                    // early.
                    mRiderViewModel.setRiderUserData()
                    mRiderViewModel.updateUnsavedRiderData()
                    if (SharedPreferenceUtils.getInstance(context).isShortJourney.equals("Y")) {
                        // In the short journey the combo selection is always cleared before
                        // saving.
                        mRiderViewModel.leadUserModel.isComboSelected = false
                        if (view!!.findViewById<SohoGothicCheckBox>(
                                R.id.cbCriticalIllness
                            ).isChecked
                        ) {
                            // The validation runs a second time just to fetch the message text for
                            // the toast.
                            if (!mRiderViewModel.isCriticalIllnessValid().first){
                                Toast.makeText(
                                    context,
                                    mRiderViewModel.isCriticalIllnessValid().second,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            val defaultCiSumAssured = mRiderViewModel.defaultCiSumAssured
                            val sumAssuredAmount = mRiderViewModel.leadUserModel?.sumAssuredAmount
                            // Throws if sumAssuredAmount is null, and throws NumberFormatException
                            // if it is not a whole number. Equal values are rejected too: a
                            // default of 500000 against a sum assured of 500000 stops here.
                            if(defaultCiSumAssured >= Integer.parseInt(sumAssuredAmount!!)) {
                                Toast.makeText(
                                    context,
                                    "Calculated  Critical rider premium should not be greater than 100% of the base premium",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            // Same rule, applied to the user's chosen critical sum assured rather
                            // than the default. Equal to the base sum assured is also rejected,
                            // and both strings must parse as Int.
                            if (Integer.parseInt(mRiderViewModel.leadUserModel.criticalSumAssured) >= Integer.parseInt(mRiderViewModel.leadUserModel.sumAssuredAmount)) {
                                Toast.makeText(
                                    context,
                                    "Calculated  Critical rider premium should not be greater than 100% of the base premium",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        // The lead is persisted only after every critical-illness check has
                        // passed. Each early return above skips both the save and the navigation.
                        C2p3dLeadUserModelManager.insertOrReplace(
                            context,
                            mRiderViewModel.leadUserModel
                        )
                        // && binds tighter than ||, so this reads as (NRI flag true) or (short
                        // journey is "Y"). Either one leads to the quote summary; otherwise the
                        // cancer fragment opens.
                        if (mRiderViewModel.leadUserModel.nriFlag != null && mRiderViewModel.leadUserModel.nriFlag == true || SharedPreferenceUtils.getInstance(
                                context
                            ).isShortJourney == "Y") (activity as LeadJourneyActivity).openQuoteSummaryFragment() else (activity as LeadJourneyActivity).openCancerFragment()
                    } else {
                        // In the long journey there is no critical-illness check and no save here.
                        // NRI leads go to the quote summary; all others go to the cancer fragment.
                        if (mRiderViewModel.leadUserModel?.nriFlag != null && mRiderViewModel.leadUserModel?.nriFlag == true ){
                            (activity as LeadJourneyActivity).openQuoteSummaryFragment()
                        }else{
                            (activity as LeadJourneyActivity).openCancerFragment()
                        }
                    }
                }else{
                    Toast.makeText(activity, getString(R.string.please_select_illustration_checkbox), Toast.LENGTH_SHORT).show()
                }
            }
        })
        view!!.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                mRiderViewModel.setIncomeBenefitSelected(isChecked)
                mRiderViewModel.setIncomeBenefitData()
                // Unticking hides the edit link, resets its label and collapses the expanded
                // section if it is open.
                if (!isChecked) {
                    mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.GONE
                    mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)
                    if (view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility == View.VISIBLE) {
                        view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility = (View.GONE)
                    }
                } else {
                    // The save is skipped when isFromDropLink is set; the edit link is still
                    // shown.
                    if (!isFromDropLink) {
                        mRiderViewModel.saveIncomeBenefit()
                    }
                    mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = (View.VISIBLE)
                    mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)
                }
            }
        view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness)
                .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
                        mRiderViewModel.setCriticalIllnessSelected(isChecked)
                        mRiderViewModel.setCriticalIllnessData()
                        // Same rules as the income benefit checkbox: unticking collapses the
                        // section, and ticking saves unless isFromDropLink is set.
                        if (!isChecked) {
                            mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.GONE
                            mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)
                            if (view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility == View.VISIBLE) {
                                view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility = (View.GONE)
                            }
                        } else {
                            if (!isFromDropLink) {
                                mRiderViewModel.saveCriticalIllness()
                            }
                            mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.VISIBLE
                            mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)

                        }
                    }
                })


        view!!.findViewById<SohoGothicTextView>(R.id.button_download_brochure_AD).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The brochure link is kept in the url field as well as being passed to
                // handlePermission.
                url = SharedPreferenceUtils.getInstance(activity).incomeBenefitProductBrochure
                handlePermission(url)
            }
        })


        view!!.findViewById<SohoGothicTextView>(R.id.button_download_brochure_CI).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                url = SharedPreferenceUtils.getInstance(activity).criticalIllnessProductBrochure
                handlePermission(url)
            }
        })

        view!!.findViewById<SohoGothicTextView>(R.id.tv_edit_critical_illness)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        criticalIllnessSaveClicked()
                    }
                })
        view!!.findViewById<SohoGothicTextView>(R.id.tv_edit_accidental_benifit)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        accidentalBenifitEditClicked()
                    }
                })

    }

}
