/*
 * Lets the user set up a cancer-care add-on by choosing a sum assured, a policy term, a premium
 * frequency and one of several plan options. Each plan option is drawn as a row from the view
 * model's plan details. When an ApplicationId argument is present, onCreate loads the stored lead
 * user model into the view model. onViewCreated then wires the listeners, builds the plan rows and
 * subscribes to LiveData, in that order. User edits go to the view model. Plan-detail emissions
 * restyle the rows by index, and base-premium emissions trigger a premium recalculation through
 * CancerCarePremiumHelper. Both the Add and Not Add paths save the lead user model and open the
 * quote summary.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.constraint.Group
import android.support.v7.widget.CardView
import android.text.Html
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.CancerCarePlansDetailsModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.databinding.FragmentCancerBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicEditText
import com.ralnovel.activities.utils.views.SohoGothicTextView
import javax.inject.Inject
import javax.inject.Named

class CancerFragment : BaseFragment<FragmentCancerBinding, CancerViewModel>() {

    /**
     * Injected factory, picked by its named qualifier. It must be injected before getViewModel
     * runs, because it is passed straight to ViewModelProviders.
     */
    @Inject
    @field:Named("CancerFragment")
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Cached view model, assigned in getViewModel. Nearly every method dereferences it with !!, so
     * a call before that assignment throws.
     */
    private var mCancerViewModel: CancerViewModel? = null
    /**
     * Copy of the base class binding, set in onViewCreated. It is null before that point.
     */
    private var mFragmentCancerBinding: FragmentCancerBinding? = null

    companion object {
        const val TAG = "_Cancer_Fragment"
        /**
         * The id is stored under the key "ApplicationId", which onCreate checks for and reads
         * back. A fragment built any other way skips loading saved user data.
         */
        fun newInstance(applicationId: Long): CancerFragment {
            val fragment = CancerFragment()
            val args = Bundle()
            args.putLong("ApplicationId", applicationId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): CancerViewModel {
        // ViewModelProviders scopes the instance to this fragment, so repeated calls return the
        // same view model and only refresh the cached field.
        mCancerViewModel = ViewModelProviders.of(this, mViewModelFactory).get(CancerViewModel::class.java)
        return mCancerViewModel as CancerViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragmentCancerBinding = viewDataBinding
        // Puts the drop-down icon in the end (right) drawable slot, so the field looks like a
        // picker.
        view.findViewById<SohoGothicEditText>(R.id.etPremiumFrequency)
                .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        Utilities.getDrawable(activity, R.drawable.ic_drop_down_icon),
                        null
                )
        setListeners()
        setData()
        subscribeToLiveData()
    }

    override fun onResume() {
        super.onResume()
        (activity as LeadJourneyActivity).onToolbarText(getString(R.string.cancer_care))
        // Reselects the saved combo plan by its name each time the fragment resumes. An empty or
        // unknown name maps to -1.
        mCancerViewModel!!.onPlanSelected(getIndexByPlanName(mCancerViewModel!!.leadUserModel!!.comboPlanOption), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("ApplicationId")) {
                // Needs mCancerViewModel to be assigned already; otherwise the !! on the next line
                // throws.
                val applicationId = arguments!!.getLong("ApplicationId")
                mCancerViewModel!!.setUserData(C2p3dLeadUserModelManager.load(context, applicationId))
            }
        }
    }

    /**
     * Linear search by exact name match over ccPlanDetails. For example, with plans named [A, B]
     * and planName "B", it returns 1. Null, empty or unmatched names return -1.
     */
    private fun getIndexByPlanName(planName: String?): Int {
        if (TextUtils.isEmpty(planName)) {
            return -1
        }
        mCancerViewModel!!.ccPlanDetails.forEachIndexed { index, plansDetailsModel ->
            if (plansDetailsModel.planName == planName)
                return index
        }

        return -1
    }

    private fun setData() {
        // The first four arguments come from the view model's sum-assured limits, current value
        // and step.
        mFragmentCancerBinding!!.incDecSumAssured.setMinMaxValue(
                mCancerViewModel!!.minSumAssured,
                mCancerViewModel!!.maxSumAssured,
                mCancerViewModel!!.sumAssuredSelected,
                mCancerViewModel!!.stepSizeSumAssured,
                7
        )
        // Same set-up for the policy term, fed by the view model's term limits, current value and
        // step.
        mFragmentCancerBinding!!.incDecPolicyTerm.setMinMaxValue(
                mCancerViewModel!!.minPolicyTerm,
                mCancerViewModel!!.maxPolicyTerm,
                mCancerViewModel!!.policyTermSelected,
                mCancerViewModel!!.stepSizePolicyTerm,
                2
        )
        // The field is disabled, so the frequency cannot be typed and is set through the frequency
        // dialog and its callback.
        mFragmentCancerBinding!!.etPremiumFrequency.setText(mCancerViewModel!!.premiumFrequencySelected)
        mFragmentCancerBinding!!.etPremiumFrequency.isEnabled = false

        // Min and max are passed through Utilities.numberFormat before being placed into the
        // string resource.
        mFragmentCancerBinding?.tvMinMaxSumAssured?.text = getString(
                R.string.min_max_sum_assured,
                Utilities.numberFormat(mCancerViewModel!!.minSumAssured.toString()),
                Utilities.numberFormat(mCancerViewModel!!.maxSumAssured.toString())
        )

        mFragmentCancerBinding?.tvMinMaxPolicyTerm?.text = getString(
                R.string.min_max_years,
                mCancerViewModel!!.minPolicyTerm,
                80
        )

        // Builds one row per plan and appends the rows in ccPlanDetails order. subscribeToLiveData
        // finds rows by the same index, so this order must stay aligned with the list.
        mCancerViewModel!!.ccPlanDetails.forEachIndexed { index, plansDetailsModel ->
            val view = layoutInflater.inflate(R.layout.layout_cancer_care_plan_row, null, false)
            val cvPlanOption = view.findViewById<CardView>(R.id.cvPlanOption)
            val tvPlanName = view.findViewById<TextView>(R.id.tvPlanName)
            val llPlanBenefits = view.findViewById<LinearLayout>(R.id.ll_plan_benefits)
            val ivCCPlanOption = view.findViewById<ImageView>(R.id.ivCCPlanOption)
            val rbPlanOption = view.findViewById<RadioButton>(R.id.rbPlanOption)
            tvPlanName.text = plansDetailsModel.planName
            // activity!! throws if the fragment is detached while rows are being built.
            ivCCPlanOption.setImageDrawable(Utilities.getDrawable(activity!!, plansDetailsModel.planImageRes))
            plansDetailsModel.planBenefits.forEach {
                val viewBenefit = layoutInflater.inflate(R.layout.layout_cancer_care_plan_benefit_row, null, false)
                val tvPlanBenefit = viewBenefit.findViewById<TextView>(R.id.tvPlanBenefitText)
                // Benefit strings may hold HTML markup, which Html.fromHtml renders into styled
                // text.
                tvPlanBenefit.text = Html.fromHtml(it)
                llPlanBenefits.addView(viewBenefit)
            }
            // Detach the selection listener while restoring the checked state
            rbPlanOption.setOnCheckedChangeListener { buttonView, isChecked -> }
            // Restores the stored checked state without calling onPlanSelected.
            rbPlanOption.isChecked = plansDetailsModel.isChecked
            // The real listener is attached only after the restore. From then on, every
            // check-state change reports this row's index to the view model.
            rbPlanOption.setOnCheckedChangeListener { buttonView, isChecked ->
                mCancerViewModel?.onPlanSelected(index, isChecked)
            }
            // Tapping the card asks for the opposite of the current state, so tapping an already
            // checked plan requests that it be deselected.
            cvPlanOption.setOnClickListener { mCancerViewModel?.onPlanSelected(index, !rbPlanOption.isChecked) }

            with(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) {
                // The bottom margin spaces consecutive plan rows; the width fills the container.
                bottomMargin = (resources.getDimension(R.dimen._10idp)).toInt()
                view.layoutParams = this
            }
            // Uses the fragment's root view, so this must run after onCreateView; calling it from
            // onViewCreated satisfies that.
            this@CancerFragment.view!!.findViewById<LinearLayout>(R.id.ll_cancer_care_plans).addView(view)
        }
    }

    private fun setListeners() {
        // Only onTextChanged uses the message returned by the view model. A non-empty message
        // turns the min/max hint red and disables Add at 0.4 alpha, and an empty message restores
        // both. The increment and decrement callbacks only forward the value.
        mFragmentCancerBinding?.incDecSumAssured?.setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onTextChanged(value: Int) {
                var errorMessage = mCancerViewModel!!.onSumAssuredChanged(value)
                if (errorMessage.isNotEmpty()) {
                    mFragmentCancerBinding!!.tvMinMaxSumAssured.setTextColor(Utilities.getColor(activity!!, R.color.red))
                    mFragmentCancerBinding!!.buttonAdd.isEnabled = false
                    mFragmentCancerBinding!!.buttonAdd.alpha = 0.4f
                } else {
                    mFragmentCancerBinding!!.tvMinMaxSumAssured.setTextColor(Utilities.getColor(activity!!, R.color.grey))
                    mFragmentCancerBinding!!.buttonAdd.isEnabled = true
                    mFragmentCancerBinding!!.buttonAdd.alpha = 1.0f
                }
            }

            override fun onIncClick(value: Int) {
                mCancerViewModel?.onSumAssuredChanged(value)
            }

            override fun onDecClick(value: Int) {
                mCancerViewModel?.onSumAssuredChanged(value)
            }
        })

        // Mirrors the sum-assured listener for the policy term. It styles tvMinMaxPolicyTerm and
        // toggles the same Add button.
        mFragmentCancerBinding?.incDecPolicyTerm?.setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onTextChanged(value: Int) {
                var errorMessage = mCancerViewModel!!.onPolicyTermChanged(value)
                if (errorMessage.isNotEmpty()) {
                    mFragmentCancerBinding!!.tvMinMaxPolicyTerm.setTextColor(Utilities.getColor(activity!!, R.color.red))
                    mFragmentCancerBinding!!.buttonAdd.isEnabled = false
                    mFragmentCancerBinding!!.buttonAdd.alpha = 0.4f
                } else {
                    mFragmentCancerBinding!!.tvMinMaxPolicyTerm.setTextColor(Utilities.getColor(activity!!, R.color.grey))
                    mFragmentCancerBinding!!.buttonAdd.isEnabled = true
                    mFragmentCancerBinding!!.buttonAdd.alpha = 1.0f
                }
            }

            override fun onIncClick(value: Int) {
                mCancerViewModel?.onPolicyTermChanged(value)
            }

            override fun onDecClick(value: Int) {
                mCancerViewModel?.onPolicyTermChanged(value)
            }
        })

        // Acts only on ACTION_UP, so one tap opens at most one dialog. Returning false leaves the
        // event unconsumed for the view's own handling.
        mFragmentCancerBinding!!.etPremiumFrequency.setOnTouchListener { view, motionEvent ->
            if (motionEvent != null) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    onPremiumFrequencyClicked()
                }
            }
            false
        }
        // Requires a non-empty planOptionSelected and a true isPlanValid; otherwise it shows a
        // toast and stays on this screen. On success it marks cancer care as added, writes the
        // model, then opens the summary.
        view!!.findViewById<SohoGothicButton>(R.id.button_add)
                .setOnClickListener {
                    var errorMessage = mCancerViewModel!!.planOptionSelected
                    if (errorMessage.isNullOrEmpty() || !mCancerViewModel!!.isPlanValid())
                        Toast.makeText(context, getString(R.string.please_select_valid_option), Toast.LENGTH_SHORT).show()
                    else {
                        mCancerViewModel!!.setCancerCareUserData(true)
                        C2p3dLeadUserModelManager.insertOrReplace(context, mCancerViewModel!!.leadUserModel)
                        (activity as LeadJourneyActivity).openQuoteSummaryFragment()
                    }
                }

        // Declines the add-on with no validation. The model is still written with cancer care off
        // before the summary opens.
        view!!.findViewById<SohoGothicTextView>(R.id.tvNotAdd)
                .setOnClickListener {
                    mCancerViewModel!!.setCancerCareUserData(false)
                    C2p3dLeadUserModelManager.insertOrReplace(context, mCancerViewModel!!.leadUserModel)
                    (activity as LeadJourneyActivity).openQuoteSummaryFragment()
                }
        view!!.findViewById<SohoGothicTextView>(R.id.tvDisclaimer)
                .setOnClickListener {
                }
    }


    /**
     * which indexes CC_PREMIUM_FREQUENCY_LIST, the same list the dialog is built from, so
     * positions match. It updates the field text and the view model. Returning true tells
     * MaterialDialogs to accept the choice.
     */
    private val premiumFrequencyDialogCallback: MaterialDialog.ListCallbackSingleChoice =
            MaterialDialog.ListCallbackSingleChoice { dialog, itemView, which, text ->
                view!!.findViewById<SohoGothicEditText>(R.id.etPremiumFrequency)
                        .setText(AppConstants.CC_PREMIUM_FREQUENCY_LIST[which])
                mCancerViewModel!!.onFrequencySelected(AppConstants.CC_PREMIUM_FREQUENCY_LIST[which])
                true
            }

    fun onPremiumFrequencyClicked() {
        // Shows CC_PREMIUM_FREQUENCY_LIST as a single-choice list whose selection is handled by
        // premiumFrequencyDialogCallback.
        DialogUtils.listDialogue(
                activity!!,
                getString(R.string.hint_premium_frequency),
                AppConstants.CC_PREMIUM_FREQUENCY_LIST.toTypedArray(),
                true,
                premiumFrequencyDialogCallback,
                -1
        )
    }

    private fun subscribeToLiveData() {
        // Each emission restyles the existing rows, matching list index i to child i of
        // ll_cancer_care_plans, which setData created in the same order. A list longer than the
        // row count makes getChildAt return null and the next lookup throws.
        mCancerViewModel?.let { cancerViewModel ->
            cancerViewModel.getCcPlanDetailsLiveData()?.observe(this, Observer<List<CancerCarePlansDetailsModel>> {
                it?.forEachIndexed { index, plansDetailsModel ->
                    val llPlanContainer = view!!.findViewById<LinearLayout>(R.id.ll_cancer_care_plans)
                    val planViewContainer = llPlanContainer.getChildAt(index)
                    val cvPlanOptionContainer = planViewContainer.findViewById<CardView>(R.id.cvPlanOption)
                    val tvPremiumFrequency = planViewContainer.findViewById<TextView>(R.id.tv_premium_frequency)
                    val tvPremiumAmount = planViewContainer.findViewById<TextView>(R.id.tv_premium_amount)
                    val rbPlanOption = planViewContainer.findViewById<RadioButton>(R.id.rbPlanOption)
                    val tvPlanErrorMessage = planViewContainer.findViewById<TextView>(R.id.tvPlanErrorMessage)
                    val groupPremiumAmount = planViewContainer.findViewById<Group>(R.id.groupPremiumAmount)
                    // A valid plan shows its frequency and INR-formatted premium, becomes enabled
                    // and mirrors isChecked. An invalid plan hides the premium, dims to 0.4, is
                    // unchecked and disabled, and shows its error message.
                    if (plansDetailsModel.isValid) {
                        groupPremiumAmount.visibility = View.VISIBLE
                        cvPlanOptionContainer.alpha = 1.0f
                        rbPlanOption.isEnabled = true
                        cvPlanOptionContainer.isEnabled = true
                        tvPlanErrorMessage.visibility = View.GONE
                        tvPremiumFrequency.text = getString(R.string.premium_frequency_value, plansDetailsModel.premiumFrequency)
                        tvPremiumAmount.text = Utilities.INRFormat(activity!!, plansDetailsModel.totalPremiumAmount)
                        // Unlike setData, this sets isChecked while the selection listener is
                        // still attached. Any change of state here calls onPlanSelected again for
                        // that index.
                        rbPlanOption.isChecked = plansDetailsModel.isChecked
                    } else {
                        groupPremiumAmount.visibility = View.GONE
                        cvPlanOptionContainer.alpha = 0.4f
                        rbPlanOption.isChecked = false
                        rbPlanOption.isEnabled = false
                        cvPlanOptionContainer.isEnabled = false
                        tvPlanErrorMessage.visibility = View.VISIBLE
                        tvPlanErrorMessage.text = plansDetailsModel.errorMessage
                    }

                }
            })
        }

        // The emitted Boolean is ignored; every emission recomputes from the current sum assured,
        // policy term, birth date and gender.
        mCancerViewModel!!.fetchCancerCareBasePremium.observe(this, Observer<Boolean> {
            // The cast throws ClassCastException if the helper returns something other than an
            // ArrayList.
            var basePremiumArray = CancerCarePremiumHelper
                    .getCCBasePremiumArray(
                            context,
                            mCancerViewModel!!.sumAssuredSelected.toString(),
                            mCancerViewModel!!.policyTermSelected,
                            mCancerViewModel!!.leadUserModel!!.dateOfBirth,
                            mCancerViewModel!!.leadUserModel!!.gender) as ArrayList<String>

            // The discount rate is fixed by the helper, while the tax rate depends on the lead's
            // state.
            mCancerViewModel!!.calculatePremium(
                    basePremiumArray = basePremiumArray,
                    discountRate = CancerCarePremiumHelper.getDiscountRate(),
                    taxRate = CancerCarePremiumHelper.getTaxRate(context, mCancerViewModel!!.leadUserModel!!.state)
            )
        })
    }
}
