/*
 * Shows the quote summary for a lead's chosen plans and, on confirm, either opens form generation
 * or runs a finalized-quote and payment flow. onCreate loads the user model for the ApplicationId
 * argument into the injected view model. setData then inflates one card per plan, wires the rider
 * and cancer-cover removal dialogs, observes the view model's LiveData for cancer cover and
 * premium totals, and finally asks the view model to compute premiums. When the short-journey flag
 * for the product type is "Y", confirm runs three steps in order: getFinalizedQuote posts the
 * quote request, callSaveIncompleteApi posts the saved form with the returned quote id, and
 * openPaymentScreen starts PaymentActivity. The progress dialog shown at the start of that chain
 * is dismissed on failed or unsuccessful responses and just before the payment screen opens.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.CardView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.anupcowkur.reservoir.Reservoir
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ralnovel.activities.BR
import com.ralnovel.activities.R

import com.ralnovel.activities.activities.PaymentActivity
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.model.BasePlanData
import com.ralnovel.activities.c2pp3d.model.C4CI
import com.ralnovel.activities.c2pp3d.model.FinalizedQuoteModel
import com.ralnovel.activities.c2pp3d.model.INAD
import com.ralnovel.activities.c2pp3d.model.RiderFinalizedRequest
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.databinding.FragmentQuoteSummaryBinding
import com.ralnovel.activities.formbuilder.Utilities
import com.ralnovel.activities.formbuilder.models.FormBuilderModel
import com.ralnovel.activities.jobs.SaveIncompleteFormDataJob
import com.ralnovel.activities.managers.StateCityDetailsManager
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must be LeadJourneyActivity, because onResume and the confirm handler cast activity to
 * it. The injected view model is handed to the base class through getViewModel.
 */
class QuoteSummaryFragment : BaseFragment<FragmentQuoteSummaryBinding, QuoteSummaryViewModel>() {
    /**
     * Stays 0 unless the arguments carry ApplicationId. The confirm flow does not use this field;
     * it uses the id returned by storeDataInDatabase.
     */
    private var applicationId: Long = 0
    /**
     * Cached from the base class's viewDataBinding in onCreateView. setData reads it, so it must
     * be assigned before onViewCreated runs.
     */
    private lateinit var mFragmentQuoteSummaryBinding: FragmentQuoteSummaryBinding

    @Inject
    lateinit var mQuoteSummaryViewModel: QuoteSummaryViewModel

    /**
     * Both journey flags are read from shared preferences in onViewCreated and compared with "Y".
     * Because they are lateinit, reading them earlier throws.
     */
    private lateinit var isShortJourney: String
    private lateinit var isComboShortJourney: String
    /**
     * Assigned only in openPaymentScreen, just before it is put into the payment intent.
     */
    private lateinit var amount: String

    override fun getLayoutId(): Int = R.layout.fragment_quote_summary

    override fun getViewModel(): QuoteSummaryViewModel = mQuoteSummaryViewModel

    /**
     * Binds the view model to the layout's viewModel variable.
     */
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the ApplicationId argument, which newInstance sets, setUserData is never called
        // and no user model is loaded here.
        if (arguments != null && arguments!!.containsKey("ApplicationId")) {
            applicationId = arguments!!.getLong("ApplicationId")

            val userModel = C2p3dLeadUserModelManager.load(context, applicationId)
            mQuoteSummaryViewModel.setUserData(userModel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mRootView = super.onCreateView(inflater, container, savedInstanceState)
        // The base class inflates the layout and creates the binding during super.onCreateView.
        // The !! throws if that binding is null.
        mFragmentQuoteSummaryBinding = viewDataBinding!!
        return mRootView
    }

    /**
     * Sets the toolbar title on every resume, so the title comes back after the user returns from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as LeadJourneyActivity).onToolbarText(getString(R.string.quote_summary))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags are loaded before setData because the confirm listener that setData installs
        // compares them.
        isShortJourney = SharedPreferenceUtils.getInstance(activity!!).isShortJourney
        isComboShortJourney = SharedPreferenceUtils.getInstance(activity!!).isComboShortJourney
        setData()
    }

    /**
     * Builds the whole screen from view model state. It fills the plan cards synchronously,
     * registers the observers that fill the cancer cover section and the premium totals, attaches
     * the confirm handler, and calls computePremium last so the totals it produces reach the
     * updatePremium observer.
     */
    private fun setData() {
        // The monthly info line is shown or hidden purely on the view model's showMonthlyInfo
        // result.
        if (mQuoteSummaryViewModel.showMonthlyInfo()) {
            view!!.findViewById<SohoGothicTextView>(R.id.tvMonthlyInfoText).visibility = View.VISIBLE
        } else {
            view!!.findViewById<SohoGothicTextView>(R.id.tvMonthlyInfoText).visibility = View.GONE
        }
        // Clearing the container first stops cards from being added twice if setData runs more
        // than once.
        mFragmentQuoteSummaryBinding.quoteSummaryProductContainer.removeAllViews()
        for ((index, item) in mQuoteSummaryViewModel.quoteSummaryPlanList.withIndex()) {
            // The card is inflated with a null parent, so it gets no layout params from inflation.
            // That is why cards after the first get explicit params below.
            val productView = layoutInflater.inflate(R.layout.quote_summary_product_layout, null)
            val ivEditIcon = productView.findViewById<ImageView>(R.id.ivEditIcon)
            val ivPlanImage = productView.findViewById<ImageView>(R.id.ivPlanImage)
            val tvPlanName = productView.findViewById<TextView>(R.id.tvPlanName)
            val tvPolicyTermValue = productView.findViewById<TextView>(R.id.tvPolicyTermValue)
            val tvSumAssuredValue = productView.findViewById<TextView>(R.id.tvSumAssuredValue)
            val tvPremiumFrequencyValue = productView.findViewById<TextView>(R.id.tvPremiumFrequencyValue)
            val tvTotalPremium = productView.findViewById<TextView>(R.id.tvTotalPremium)
            // An actionIcon of 0 means the plan has no edit action, so the icon is hidden. Its
            // click listener is still attached, but a gone view never receives clicks.
            if (item.actionIcon != 0) {
                ivEditIcon.setImageDrawable(com.ralnovel.activities.utils.Utilities.getDrawable(activity!!, item.actionIcon))
            } else {
                ivEditIcon.visibility = View.GONE
            }
            ivPlanImage.setImageDrawable(com.ralnovel.activities.utils.Utilities.getDrawable(activity!!, item.planImage))
            tvPlanName.text = item.planName
            tvPolicyTermValue.text = com.ralnovel.activities.utils.Utilities.appendYears(item.policyTerm)
            tvSumAssuredValue.text = com.ralnovel.activities.utils.Utilities.INRFormat(activity!!, item.sumAssured)
            tvPremiumFrequencyValue.text = item.premiumFrequency
            tvTotalPremium.text = com.ralnovel.activities.utils.Utilities.INRFormat(activity!!, item.totalPremiumAmount)
            val tvSumAssuredLabel = view!!.findViewById<SohoGothicTextView>(R.id.tvSumAssuredLabel)
            tvSumAssuredLabel.text = getString(R.string.sum_insured)
            // The listener receives the card itself so it can hide the card once the rider is
            // removed.
            ivEditIcon.setOnClickListener(CustomOnClickListener(item.planName, productView, mQuoteSummaryViewModel))
            // Only cards after the first get a top margin. With three plans, the first sits flush
            // and the second and third each get the _10idp dimension as top margin.
            if (index != 0) {
                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = resources.getDimension(R.dimen._10idp).toInt()
                productView.layoutParams = layoutParams
            }
            mFragmentQuoteSummaryBinding.quoteSummaryProductContainer.addView(productView)
        }

        // set cancer cover data

        mQuoteSummaryViewModel.isCancerCoverSelected.observe(this, Observer<Boolean> { cancerCoverSelected ->
            if (cancerCoverSelected!!) {
                // This runs with the current selection once the fragment is active and again on
                // every change. True fills the lytCancerDetails card from cancerCarePLanDetails,
                // which must then be non-null. False hides the add icon and the cancer cover card.
                if (mQuoteSummaryViewModel.cancerCarePLanDetails!!.actionIcon != 0) {
                    view!!.findViewById<View>(R.id.lytCancerDetails).findViewById<ImageView>(R.id.ivEditIcon)
                            .setImageDrawable(
                                    com.ralnovel.activities.utils.Utilities.getDrawable(
                                            activity!!,
                                            mQuoteSummaryViewModel.cancerCarePLanDetails!!.actionIcon))
                } else {
                    view!!.findViewById<View>(R.id.lytCancerDetails).findViewById<ImageView>(R.id.ivEditIcon)
                            .visibility = View.GONE
                }

                view!!.findViewById<View>(R.id.lytCancerDetails).findViewById<ImageView>(R.id.ivPlanImage)
                        .setImageDrawable(
                                com.ralnovel.activities.utils.Utilities.getDrawable(
                                        activity!!,
                                        mQuoteSummaryViewModel.cancerCarePLanDetails!!.planImage))

                // The plan name is passed through setSpannableInput, so part of the title is shown
                // smaller and in grey.
                view!!.findViewById<View>(R.id.lytCancerDetails).findViewById<SohoGothicTextView>(R.id.tvPlanName).text =
                        setSpannableInput(mQuoteSummaryViewModel.cancerCarePLanDetails!!.planName)

                view!!.findViewById<View>(R.id.lytCancerDetails).findViewById<SohoGothicTextView>(R.id.tvPolicyTermValue).text =
                        com.ralnovel.activities.utils.Utilities.appendYears(mQuoteSummaryViewModel.cancerCarePLanDetails!!.policyTerm)

                view!!.findViewById<View>(R.id.lytCancerDetails)
                        .findViewById<SohoGothicTextView>(R.id.tvSumAssuredValue).text =
                        com.ralnovel.activities.utils.Utilities.INRFormat(
                                activity!!,
                                mQuoteSummaryViewModel.cancerCarePLanDetails!!.sumAssured)

                view!!.findViewById<View>(R.id.lytCancerDetails)
                        .findViewById<SohoGothicTextView>(R.id.tvPremiumFrequencyValue).text =
                        mQuoteSummaryViewModel.cancerCarePLanDetails!!.premiumFrequency

                view!!.findViewById<View>(R.id.lytCancerDetails)
                        .findViewById<SohoGothicTextView>(R.id.tvTotalPremium).text =
                        com.ralnovel.activities.utils.Utilities.INRFormat(
                                activity!!,
                                mQuoteSummaryViewModel.cancerCarePLanDetails!!.totalPremiumAmount)

                // The card shows the plan's total premium, while these two summary rows show its
                // discounted premium and its tax separately.
                view!!.findViewById<SohoGothicTextView>(R.id.tvCcPremiumAmount).text =
                        com.ralnovel.activities.utils.Utilities.INRFormat(
                                activity!!,
                                mQuoteSummaryViewModel.cancerCarePLanDetails!!.discountedPremiumAmount)

                view!!.findViewById<SohoGothicTextView>(R.id.tvCcTaxAmount).text =
                        com.ralnovel.activities.utils.Utilities.INRFormat(
                                activity!!,
                                mQuoteSummaryViewModel.cancerCarePLanDetails!!.taxAmount)

                val editIcon = view!!.findViewById<View>(R.id.lytCancerDetails)
                        .findViewById<ImageView>(R.id.ivEditIcon)
                // The edit icon here always asks to remove the cancer cover benefit, whatever the
                // plan name is.
                editIcon.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {
                        val context = view!!.context
                        DialogUtils.dialogBoxWithButtonTitle(
                                context,
                                context.getString(
                                        R.string.sure_remove_benefit,
                                        context.getString(R.string.cancer_cover_label)),
                                true,
                                context.getString(R.string.yes),
                                context.getString(R.string.no),
                                false,
                                context.getString(R.string.remove_benefit),
                                object : ProceedToRetry {
                                    override fun onRetry() {
                                        // not used

                                    }

                                    // Removal happens in onCancel; onRetry is empty, so no other
                                    // dialog callback changes state. The view model is then
                                    // expected to emit false on isCancerCoverSelected, which hides
                                    // the card through the branch below.
                                    override fun onCancel() {
                                        mQuoteSummaryViewModel.removeCancerCoverPlan()
                                    }
                                })
                    }
                })
            } else {
                // Both the add icon and the card are hidden together, so no empty cancer section
                // is left on screen.
                view!!.findViewById<ImageView>(R.id.ivAddIcon).visibility = View.GONE
                view!!.findViewById<CardView>(R.id.cvCancerCover).visibility = View.GONE
            }
        })

        // refresh the premium values whenever the view model signals an update
        mQuoteSummaryViewModel.updatePremium.observe(this, Observer {
            // The emitted value is ignored. Each emission re-reads the five totals from the view
            // model's fields, converts them with toString, and formats them with INRFormat.
            view!!.findViewById<SohoGothicTextView>(R.id.tvBasePlanPremium).text =
                    com.ralnovel.activities.utils.Utilities.INRFormat(
                            activity!!,
                            mQuoteSummaryViewModel.totalBasePlanDiscountedPremium.toString())

            view!!.findViewById<SohoGothicTextView>(R.id.tvBasePlanTax).text =
                    com.ralnovel.activities.utils.Utilities.INRFormat(
                            activity!!,
                            mQuoteSummaryViewModel.totalBasePlanTax.toString())

            view!!.findViewById<SohoGothicTextView>(R.id.tvTotalBasePremium).text =
                    com.ralnovel.activities.utils.Utilities.INRFormat(
                            activity!!,
                            mQuoteSummaryViewModel.totalDiscountedPremium.toString())

            view!!.findViewById<SohoGothicTextView>(R.id.tvTotalTax).text =
                    com.ralnovel.activities.utils.Utilities.INRFormat(
                            activity!!,
                            mQuoteSummaryViewModel.totalTaxAmount.toString())

            view!!.findViewById<SohoGothicTextView>(R.id.tvTotalAmountPayable).text =
                    com.ralnovel.activities.utils.Utilities.INRFormat(
                            activity!!,
                            mQuoteSummaryViewModel.totalAmountPayable.toString())
        })


        // confirm button click
        view!!.findViewById<SohoGothicButton>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener {
            // The view model persists the quote and returns the application id. The user model is
            // then reloaded for that id, so the decision below uses the saved combo selection.
            override fun onClick(v: View?) {
                val applicationID = mQuoteSummaryViewModel.storeDataInDatabase(context!!)
                val userModel = C2p3dLeadUserModelManager.load(activity, applicationID)
                Logger.d("QuoteSummaryFragment", "isShortJourney $isShortJourney and isComboSelected $isComboShortJourney")
                // The combo choice decides which flag applies. For example, with combo selected,
                // isComboShortJourney "Y" and isShortJourney "N", the finalized quote flow runs;
                // with combo not selected, the same flags open form generation.
                if (userModel.isComboSelected) {
                    if (isComboShortJourney == "Y") {
                        getFinalizedQuote(applicationID)
                    } else
                        (activity as LeadJourneyActivity).openFormGenerationActivity(applicationID)
                } else {
                    if (isShortJourney == "Y") {
                        getFinalizedQuote(applicationID)
                    } else
                        (activity as LeadJourneyActivity).openFormGenerationActivity(applicationID)
                }
            }
        })

        // compute premium
        mQuoteSummaryViewModel.computePremium()
    }

    /**
     * get Finalised Quote in case of short journey
     */
    private fun getFinalizedQuote(applicationID: Long) {
        // Shows a blocking progress dialog, then builds a FinalizedQuoteModel from the stored user
        // model and posts it. On success, the returned quote id is cached and passed to
        // callSaveIncompleteApi.
        var quoteId: String? = null
        DialogUtils.displayProgressDialog(activity, getString(R.string.please_wait), false)
        val userModelity = C2p3dLeadUserModelManager.load(context, applicationID)
        // Only "f" or "F" maps to GEN_F; any other gender value maps to GEN_M.
        val gender = if (userModelity.gender.equals("f", true)) "GEN_F" else "GEN_M"
        val residentStatus = if (userModelity.nriFlag) "RESS_NRI" else "RESS_RI"
        val smoker = if (userModelity.smoker) "Y" else "N"
        // A null or empty monthly income or accident benefit percent is sent as an empty string
        // rather than null.
        val totalIncome = if (userModelity.monthlyInocmeAmount.isNullOrEmpty()) "" else userModelity.monthlyInocmeAmount
        val accidentBenfitRate = if (userModelity.accidentialBenefitPercent.isNullOrEmpty()) "" else userModelity.accidentialBenefitPercent
        // For the Income Replacement option, the top-up field carries
        // upgradedIncomeIncreasingPercentage; for any other option it carries topUpValue. An empty
        // value becomes null in both cases.
        val topUp = if (userModelity.planOption != "Income Replacement")
            if (userModelity.topUpValue.isNullOrEmpty()) null else userModelity.topUpValue
        else
            if (userModelity.upgradedIncomeIncreasingPercentage.isNullOrEmpty()) null else userModelity.upgradedIncomeIncreasingPercentage
        val policyTerm: String
        // For the two life long options, the term is derived from the age computed from
        // dateOfBirth. For every other option, the stored policyTerm string is used unchanged.
        if (userModelity.planOption == "Life Long Protection"
                || userModelity.planOption == "3D Life Long Protection") {
            policyTerm = C2pp3dConstants.determineLifeLongPolicyTerm(
                com.ralnovel.activities.utils.Utilities.calculateAge(userModelity.dateOfBirth)
            ).toString()
        } else {
            policyTerm = userModelity.policyTerm
        }

        var premiumPayingTerm = userModelity.premiumPayingTerm
        // Holds two nulls and is sent when neither rider is added.
        val request = RiderFinalizedRequest(null, null)
        var inadRequest = INAD(null, null, null, null)
        var ciRequest = C4CI(null, null, null, null)
        // The disability policy term and premium paying term are parsed with toInt, so they must
        // hold integer text when this rider is added.
        if (userModelity.isDisabilityRiderAdded) {
            inadRequest = INAD(
                    userModelity.disabilityPremiumPayingTerm,
                    C2pp3dConstants.getPremiumPayingOption(
                        userModelity.disabilityPolicyTerm.toInt(),
                        userModelity.disabilityPremiumPayingTerm.toInt(),
                        userModelity.premiumfrequency,
                        userModelity.planOption
                    ),
                    userModelity.disabilityPolicyTerm,
                    userModelity.disabilitySumAssured
            )
        }
        // The critical illness rider reuses the base premium paying term in both term positions,
        // with a fixed REGULAR option.
        if (userModelity.isCriticalRiderAdded) {
            ciRequest = C4CI(
                    premiumPayingTerm,
                    "REGULAR",
                    premiumPayingTerm,
                    userModelity.criticalSumAssured
            )
        }
        // send only the riders that were added
        val riderRequest = if (userModelity.isDisabilityRiderAdded && userModelity.isCriticalRiderAdded)
            // For example, with only the critical rider added the request becomes (null,
            // ciRequest), and with both added it becomes (inadRequest, ciRequest).
            RiderFinalizedRequest(inadRequest, ciRequest)
        else if (userModelity.isDisabilityRiderAdded)
            RiderFinalizedRequest(inadRequest, null)
        else if (userModelity.isCriticalRiderAdded)
            RiderFinalizedRequest(null, ciRequest)
        else
            request

        // A null or empty lead number is sent as an empty string.
        val leadNo = if (userModelity.leadNumber.isNullOrEmpty()) "" else userModelity.leadNumber
        val nri_flag = if (userModelity.nriFlag) "Y" else "N"
        // The arguments are positional, so their order must match the FinalizedQuoteModel
        // constructor exactly. policyTerm and premiumPayingTerm are parsed with toInt for the
        // payment option, so they must be integer text.
        val requestFinalizedQuoteModel = FinalizedQuoteModel(
                userModelity.isDisabilityRiderAdded.toString(),
                smoker,
                premiumPayingTerm,
                gender,
                StateCityDetailsManager.getCityCode(context, userModelity.state, userModelity.city),
                userModelity.totalAmountPayable,
                userModelity.sumAssuredAmount,
                userModelity.isUpsell.toString(),
                userModelity.premiumFrequencyCode,
                userModelity.isCriticalRiderAdded.toString(),
                userModelity.totalAmountPayable,
                userModelity.totalAmountPayable,
                "Y",
                policyTerm,
                StateCityDetailsManager.getStateCode(context, userModelity.state),
                "SH",
                userModelity.firstName,
                userModelity.email,
                userModelity.topUpValue,
                userModelity.isTopUpSelected.toString(),
                userModelity.lumpsumAmount,
                userModelity.premiumPayingTerm,
                userModelity.lastName,
                residentStatus,
                leadNo,
                BasePlanData(userModelity.isTopUpSelected.toString(),
                        userModelity.planOption
                ),
                userModelity.isComboSelected.toString(),
                "",
                userModelity.mobileNumber,
                userModelity.dateOfBirth,
                userModelity.totalAmountPayable,
                C2pp3dConstants.getPremiumPayingOptionFinalizedQuote(
                    userModelity.policyTerm.toInt(),
                    userModelity.premiumPayingTerm.toInt(),
                    userModelity.premiumfrequency
                ),
                nri_flag,
                userModelity.planOption,
                totalIncome,
                riderRequest,
                accidentBenfitRate,
                topUp)

        // This catch only covers building and enqueuing the call. The callbacks run later, outside
        // this try block.
        try {
            val api_object = HdfcApiClient.getInstance(activity).getAPIServiceEndPoint()
            // The same source code is sent in both source positions, and the stored access token
            // is sent as a Bearer authorization value.
            api_object.getFinalizedQuote(
                    SaveIncompleteFormDataJob.getSourceCode(activity, "C2P3DP", applicationID),
                    SaveIncompleteFormDataJob.getSourceCode(activity, "C2P3DP", applicationID),
                    "Bearer " + SharedPreferenceUtils.getInstance(activity).accessToken,
                    requestFinalizedQuoteModel
            )
                    .enqueue(object : retrofit2.Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful()) {
                                // The quote id is read from the quote_id field of the response
                                // object in the body. If the body lacks that object or field, the
                                // call throws.
                                quoteId = (response.body()!!.getAsJsonObject("response").get("quote_id")).asString
                                Logger.i(TAG, "Quote Id: $quoteId")
                                try {
                                    com.ralnovel.activities.utils.Utilities.initCache(activity)
                                    val formQuoteIdMap = com.ralnovel.activities.utils.Utilities.getQuoteIdMap()
                                    // The quote id is mapped to the application id followed by the
                                    // product code; for application 42 the value is "42C2P3DP".
                                    // The updated map is then stored in Reservoir under
                                    // FormQuoteIdKey.
                                    formQuoteIdMap.add(quoteId, applicationID.toString() + "C2P3DP")
                                    Reservoir.put("FormQuoteIdKey", formQuoteIdMap)
                                    // The next step runs only after the quote id has been cached.
                                    // The progress dialog stays up until that step finishes or
                                    // fails.
                                    callSaveIncompleteApi(applicationID, quoteId!!)
                                } catch (e: Exception) {
                                    Logger.e(TAG, e.message)
                                }
                            } else {
                                // An unsuccessful response ends the flow here, so only the dialog
                                // is dismissed.
                                Logger.e(TAG, "saveIncompleteFormDataApi Failure " + response.code())
                                DialogUtils.cancelProgressDialog()
                            }

                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            DialogUtils.cancelProgressDialog()
                        }
                    })
        } catch (e: Exception)
        {
            DialogUtils.cancelProgressDialog()
        }

    }

    /**
     * Calling save incomplete api to finalise the form
     */
    private fun callSaveIncompleteApi(applicationID: Long, quote_id: String) {
        // Posts the saved form together with the quote id. On success it records the finalized
        // flag, the quote id mapping and the lead number, then opens the payment screen.
        var productForm: FormBuilderModel.ProductForm? = null
        val mType = object : TypeToken<FormBuilderModel.ProductForm>() {

        }.type
        try {
            // If no form is stored under the product key, the exception is logged and productForm
            // stays null. The null form is then passed on to build the payload.
            productForm = Reservoir.get<Any>("C2P3DP", mType) as FormBuilderModel.ProductForm?
        } catch (e: Exception) {
            Logger.i(TAG, "no existing form " + e.message)
        }

        // This unqualified Utilities is the formbuilder class from the imports, not the utils
        // class used elsewhere with its full name. The last argument tells it whether
        // isShortJourney is "Y".
        val jsonObject = Utilities.getJsonStringForSaveIncomplete(
                activity,
                true,
                "C2P3DP",
                applicationID,
                productForm,
                null, false, (isShortJourney == "Y")
        )
        val gson = JsonParser()
        try {
            // The built string must parse to a JSON object; otherwise the cast or the parse
            // throws, and the outer catch dismisses the dialog.
            val finalJson = gson.parse(jsonObject) as JsonObject
            val leadNumber = Utilities.findLeadNumber("C2P3DP", applicationID, activity)
            // The lead number is added only when one is already known for this application.
            if (leadNumber != null) {
                Logger.d(TAG, leadNumber)
                finalJson.addProperty("lead_number", leadNumber)
            }
            finalJson.addProperty("quoteId", quote_id)
            // Only for products listed in PRODUCTS_DROP_LINK_DISABLED_FOR is
            // is_send_droplink_disabled set. It is written inside the app_data object, which must
            // therefore exist in the payload.
            if (Constants.PRODUCTS_DROP_LINK_DISABLED_FOR.contains("C2P3DP")) {
                finalJson.getAsJsonObject("app_data").addProperty("is_send_droplink_disabled", "true")
            }
            val api_object = HdfcApiClient.getInstance(activity).getAPIServiceEndPoint()
            api_object.postIncompleteFormData(
                    SaveIncompleteFormDataJob.getSourceCode(activity, "C2P3DP", applicationID),
                    SaveIncompleteFormDataJob.getSourceCode(activity, "C2P3DP", applicationID),
                    "Bearer " + SharedPreferenceUtils.getInstance(activity).accessToken,
                    finalJson)
                    .enqueue(object : retrofit2.Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful()) {
                                // The response must carry lead_number, is_finalized and quote_id
                                // inside its response object; a missing field throws before the
                                // payment screen opens.
                                val leadNumber = response.body()!!.getAsJsonObject("response").get("lead_number").asString
                                SaveIncompleteFormDataJob.setIsFinalizedFlag(
                                    activity,
                                    response.body()!!.getAsJsonObject("response").get("is_finalized").asBoolean,
                                    applicationID,
                                    "C2P3DP"
                                )
                                val responseQuoteId = response.body()!!.getAsJsonObject("response").get("quote_id").asString
                                Logger.i(TAG, "Quote Id: $quote_id")
                                try {
                                    com.ralnovel.activities.utils.Utilities.initCache(activity)
                                    val formQuoteIdMap = com.ralnovel.activities.utils.Utilities.getQuoteIdMap()
                                    // The map is updated with the quote id passed into this
                                    // method, while the payment screen receives the quote id from
                                    // this response.
                                    formQuoteIdMap.add(quote_id, applicationID.toString() + "C2P3DP")
                                    Reservoir.put("FormQuoteIdKey", formQuoteIdMap)
                                    Utilities.setLeadNumber(leadNumber, "C2P3DP", activity, applicationID)
                                    // openPaymentScreen dismisses the dialog itself. That is why
                                    // this success path does not cancel it.
                                    openPaymentScreen(applicationID, responseQuoteId)

                                } catch (e: Exception) {
                                    Logger.e(TAG, e.message)
                                    DialogUtils.cancelProgressDialog()
                                }

                            } else {
                                Logger.e(TAG, "saveIncompleteFormDataApi Failure " + response.code())
                                DialogUtils.cancelProgressDialog()
                            }

                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            DialogUtils.cancelProgressDialog()
                        }
                    })
        } catch (e: Exception) {
            DialogUtils.cancelProgressDialog()
        }

    }

    /**
     * Open payment screen
     */
    private fun openPaymentScreen(applicationID: Long, quote_id: String) {
        // Computes the payment amount from the stored user model, puts the payer details into a
        // PaymentActivity intent, dismisses the progress dialog, starts payment and finishes the
        // host activity.
        val userModelity = C2p3dLeadUserModelManager.load(activity, applicationID)
        if (userModelity.isComboSelected) {
            // Both amount fields must be integer text, since they are parsed with toInt and
            // toLong. With combo selected, Monthly, excluding-CC total "1500" and combo premium
            // "700", the amount is 1500*3+700 = "5200". With an excluding-CC total of "2000", it
            // is 2000+700 = "2700".
            amount = if (userModelity.premiumfrequency.equals("Monthly", true)
                    && userModelity.totalAmountPaybleExcludingCC.toInt() < 1800)
                                                                                    ((userModelity.totalAmountPaybleExcludingCC.toLong() *3)
                                                                                        + userModelity.comboTotalPremium.toLong()).toString()
            else
                                                                                    (userModelity.totalAmountPaybleExcludingCC.toLong()
                                                                                        + userModelity.comboTotalPremium.toLong()).toString()
        } else {
            // Without combo, a monthly total below 1800 is tripled, so "1500" gives "4500". Any
            // other case passes the excluding-CC string through as it is.
            amount = if (userModelity.premiumfrequency.equals("Monthly", true)
                    && userModelity.totalAmountPaybleExcludingCC.toInt() < 1800
            )
                (userModelity.totalAmountPaybleExcludingCC.toLong()*3).toString()
            else
                userModelity.totalAmountPaybleExcludingCC
        }
        val premiumFrequency = userModelity.premiumfrequency
        val dob = userModelity.dateOfBirth
        val name = userModelity.firstName + " " + userModelity.lastName
        val phone = userModelity.mobileNumber
        val email = userModelity.email
        val isComboSelected = userModelity.isComboSelected

        // PaymentActivity reads the quote id, product code, application id, amount, frequency,
        // combo flag and payer details from these extras.
        val intent = Intent(activity, PaymentActivity::class.java)
        intent.putExtra("quoteId", quote_id)
        intent.putExtra("FORM_TYPE", "C2P3DP")
        intent.putExtra("ApplicationId", applicationID)
        intent.putExtra("PRODUCT_PAYMENT_AMOUNT", amount)
        intent.putExtra("PREMIUM_FREQUENCY", premiumFrequency)
        intent.putExtra("is_combo", isComboSelected)
        intent.putExtra("PRODUCT_PAYMENT_NAME", name)
        intent.putExtra("PRODUCT_PAYMENT_DOB", dob)
        intent.putExtra("PRODUCT_PAYMENT_PHONE", phone)
        intent.putExtra("PRODUCT_PAYMENT_EMAIL", email)
        intent.putExtra("ApplicationId", applicationID)
        DialogUtils.cancelProgressDialog()
        startActivity(intent)
        // Finishing the host activity removes this journey from the back stack once payment opens.
        activity?.finish()

    }

    /**
     * set spannable input for cancer care plan details
     */
    fun setSpannableInput(planOption: String): SpannableString {
        // Returns the cancer_cover_plan string with planOption inserted. The text from the
        // character just before planOption to the end is drawn in label_grey at 0.6 of the normal
        // size.
        val fullString = getString(R.string.cancer_cover_plan, planOption)
        val spannableString = SpannableString(fullString)
        // Subtracting 1 starts the span one character before the plan name, so the character that
        // joins the label and the name is styled with it.
        val start = spannableString.indexOf(planOption) - 1
        val end = spannableString.length
        spannableString.setSpan(
                ForegroundColorSpan(com.ralnovel.activities.utils.Utilities.getColor(activity!!, R.color.label_grey)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans use the same range, so the colour and the size change cover exactly the same
        // text.
        spannableString.setSpan(RelativeSizeSpan(.6f),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * A nested class, so it holds no reference to the fragment. It takes its context from the card
     * view and asks the view model to remove the rider.
     */
    class CustomOnClickListener(
        val planName: String,
        val productView: View,
        val mViewModel: QuoteSummaryViewModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only the critical illness and accidental benefit cards respond; a click on any other
            // plan's edit icon does nothing.
            if (planName == AppConstants.CRITICAL_ILLNESS ||
                planName == AppConstants.ACCIDENTIAL_BENEFIT) {
                val context = productView.context
                DialogUtils.dialogBoxWithButtonTitle(
                    context,
                    context.getString(R.string.sure_remove_benefit, planName),
                    true,
                    context.getString(R.string.yes),
                    context.getString(R.string.no),
                    false,
                    context.getString(R.string.remove_benefit),
                    object : ProceedToRetry {
                        override fun onRetry() {
                            // not used

                        }
                        // The card is hidden at once, and the view model then drops the rider by
                        // its plan name.
                        override fun onCancel() {
                            productView.visibility = View.GONE
                            mViewModel.removeRider(planName)
                        }
                    })
            }
        }
    }

    companion object {

        const val TAG = "_Quote_Summary_Fragment"

        /**
         * Puts the id under the ApplicationId key that onCreate reads.
         */
        fun newInstance(applicationId: Long): QuoteSummaryFragment {
            val args = Bundle()
            args.putLong("ApplicationId", applicationId)
            val fragment = QuoteSummaryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
