/*
 * The fragment shows the option list for one product code and hands each tapped option to the host
 * activity through OnFragmentInteractionListener. newInstance stores the code in the arguments,
 * onCreate reads it, onViewCreated gets ProductBuyingViewModel, and onActivityCreated sets the
 * toolbar title, starts the fetch or shows a retry dialog, then registers the observers. When the
 * observed product model changes, the adapter is rebuilt, and isLoading shows or hides a progress
 * dialog. A tap goes to onClickHandle by position, which matches the option key, logs analytics
 * and calls the listener. The view model is registered on EventBus from onResume until onStop.
 */
package com.ralnovel.activities.fragments.productOption

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.HdfcBaseActivity
import com.ralnovel.activities.adapters.DynamicProductOptionAdapter
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails
import com.ralnovel.activities.daogen.CancerCarePolicyDetails
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail
import com.ralnovel.activities.managers.DisclaimerProductManager
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager
import com.ralnovel.activities.models.productoption.Content
import com.ralnovel.activities.models.productoption.ProductPlanModel
import com.ralnovel.activities.models.productoption.WhythisPlanModel
import com.ralnovel.activities.utils.AppsFlyerEvents
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.DisclaimerView
import com.ralnovel.activities.utils.views.SohoGothicTextView

import de.greenrobot.event.EventBus

/**
 * A simple [Fragment] subclass.
 * Use the [ProductBuyingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProductBuyingFragment : Fragment() {
    /**
     * Set from the "PRODUCT_CODE" argument in onCreate; several paths use productKey!!, so a
     * fragment created without that argument throws a NullPointerException there.
     */
    var productKey: String? = null
    /**
     * Holds the host from onAttach until onDetach; every call goes through ?., so a tap after
     * detach does nothing.
     */
    var mListener: OnFragmentInteractionListener? = null

    /**
     * Assigned in onViewCreated, so onActivityCreated, the observers, onClickHandle and onResume
     * all run after it is set.
     */
    lateinit var viewModel: ProductBuyingViewModel

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param productKey code of the product to show.
         * @return A new instance of fragment ProductBuyingFragment.
         */
        @JvmStatic
        fun newInstance(productKey: String) =
                ProductBuyingFragment().apply {
                    // The key must stay the same as the one read in onCreate.
                    arguments = Bundle().apply {
                        putString("PRODUCT_CODE", productKey)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, productKey stays null.
        arguments?.let {
            productKey = it.getString("PRODUCT_CODE")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_buying, container, false)
    }

    /**
     * The position indexes the list the adapter was built from; a null list gives a null content,
     * and the when below returns.
     */
    private fun onClickHandle(position: Int) {
        val content = viewModel.getC2IProductList()?.get(position)
        val title = content?.title
        val text = content?.data?.text
        val terms = viewModel.getTerms()
        val termsTitle = viewModel.getTermsTitle()
        val hasTerms = terms != null
        var model: ProductPlanModel? = null
        // A model is built only when both title and text are non-empty; for example, title "FAQ"
        // with empty text leaves model null. hasTerms is true whenever terms is non-null, even if
        // it is empty.
        if (!(TextUtils.isEmpty(title) || TextUtils.isEmpty(text))) {
            model = ProductPlanModel(title!!, text!!, terms, hasTerms, termsTitle)
        }

        // A null content or key returns before any analytics are logged.
        when (content?.key ?: return) {
            "plan_brochure", "c2r_plan_brochure" -> {
                AnalyticManager.trackEvent("Plan Brochure", "Clicks and views")
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.brochure))
                mListener?.onBrochureClicked()
            }
            "claims_and_servicing", "claim_servicing" -> {
                AnalyticManager.trackEvent("Claims and Servicing", "Clicks and views")
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.claims_and_servicing))
                // Unlike the other branches that use model, this one logs both events first and
                // then returns when model is null.
                model ?: return
                mListener?.onShowFragmentPlan(model)
            }
            "features_and_benefits" -> {
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.features_benefits))
                model?.run { mListener?.onShowFragmentPlan(this) }
            }
            "cancer_care_in_india" -> {
                AnalyticManager.trackEvent("Cancer in India", "Clicks and views")
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.cancer_india))
                model?.run { mListener?.onShowFragmentPlan(this) }
            }
            "why_this_plan" -> {
                // For "EAHT" the generic plan page opens; for every other product the view model's
                // why-this-plan model goes to onShowHowToChooseTermPlan.
                if (productKey == "EAHT") {
                    AnalyticManager.trackEvent("Why this plan?", "Clicks and views")
                    AppsFlyerEvents.productListView(activity, productKey, getString(R.string.why_this_plan_title))
                    model?.run { mListener?.onShowFragmentPlan(this) }
                } else {
                    AnalyticManager.trackEvent("Why this plan?", "Clicks and views")
                    AppsFlyerEvents.productListView(activity, productKey, getString(R.string.why_this_plan_title))
                    mListener?.onShowHowToChooseTermPlan(viewModel.getC2IWhyThisPlanModel())
                }
            }
            "why_invest_today" -> {
                AnalyticManager.trackEvent("Why invest today?", "Clicks and views")
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.c2i_why_invest_today_title))
                model?.run { mListener?.onShowFragmentPlan(this) }
            }
            "faq", "click-2-retire-faq-page" -> {
                AnalyticManager.trackEvent("FAQ", "Clicks and views")
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.faq_title))
                mListener?.onShowFaqFragmentCall()
            }
            "fund_performance" -> {
                AnalyticManager.trackEvent("Fund Performance", "Clicks and views")
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.fund_performance_text))
                mListener?.onFundPerformanceClicked()
            }
            "calculate_premium" -> {
                calculatePlan()
            }
            "get_a_call_back" -> {
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.call_me_back))
                // productKey!! throws if the code was never set.
                mListener?.openCallMeNow(productKey!!)
            }
            "retirement_story" -> {
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.retirement_planner))
                Toast.makeText(activity, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show()
            }
            "health_concern" -> {
                // The list is handed on only when both the health concern model and its
                // contentList are non-null.
                viewModel.getHelthConcernList()?.contentList
                        ?.run { mListener?.openHealthConcernPage(this as ArrayList<Content>) }
            }
            "start_investing" -> {

                // create an empty, not yet valid application record and open the premium calculation for it
                AnalyticManager.trackEvent("Start Investing Calculate Premium", "Clicks and views")
                AppsFlyerEvents.productListView(activity, productKey, getString(R.string.start_investing))

                // A blank record marked not valid is inserted, then reloaded by the returned row
                // id so that its id can be passed on to the premium flow.
                val c2i_parameters = C2I_PolicyPersonalDetails()
                c2i_parameters.setIsValid(false)
                val c2i_details = C2I_PolicyPersonalDetailsManager.loadByRowId(activity,
                        C2I_PolicyPersonalDetailsManager.insertOrReplace(activity,
                                c2i_parameters))

                mListener?.onSumAssuredFragmentCall(c2i_details.id)
            }
        }
    }

    /**
     * Chooses a product table by productKey: "EAHT", "CC" and "C2R" each insert a blank, not-valid
     * record and pass its id on. Any other code does nothing.
     */
    private fun calculatePlan() {
        when (productKey) {
            "EAHT" -> {
                AnalyticManager.trackEvent("Calculate Premium", "Clicks/opens")
                AppsFlyerEvents.productListView(activity, "EAHT", getString(R.string.calculate_premium))
                val eHP_lifeAssuredDetail = EHP_LifeAssuredDetail()
                eHP_lifeAssuredDetail.setIsValid(false)
                val rowId = EHP_PlanDetailsManager.insertOrReplace(activity, eHP_lifeAssuredDetail)
                val details = EHP_PlanDetailsManager.loadByRowId(activity, rowId)
                mListener?.onSumAssuredFragmentCall(details.id)
            }
            "CC" -> {
                AnalyticManager.trackEvent("Calculate Premium", "Clicks/opens")
                AppsFlyerEvents.productListView(activity, "CC", getString(R.string.calculate_premium))
                val cancerCarePersonalDetails = CancerCarePolicyDetails()
                cancerCarePersonalDetails.setIsValid(false)
                val rowId = CancerCarePolicyDetailsManager.insertOrReplace(activity, cancerCarePersonalDetails)
                val details = CancerCarePolicyDetailsManager.loadByRowId(activity, rowId)
                mListener?.onSumAssuredFragmentCall(details.id)
            }
            "C2R" -> {
                AppsFlyerEvents.productListView(activity, "C2R", getString(R.string.calculate_premium))
                // The when matched "C2R" exactly, so the case-insensitive check passes and
                // policyId takes the saved record's id instead of 0.
                var policyId = 0L
                if (productKey.equals("C2R", true)) {
                    val c2r_parameters = C2R_PolicyPersonalDetails()
                    c2r_parameters.setIsValid(false)
                    val c2r_details = C2R_PolicyPersonalDetailsManager.loadByRowId(activity,
                            C2R_PolicyPersonalDetailsManager.insertOrReplace(activity,
                                    c2r_parameters))
                    policyId = c2r_details.id
                }
                mListener?.onSumAssuredFragmentCall(policyId)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned while the
        // fragment's scope lives, including across configuration changes.
        viewModel = ViewModelProviders.of(this)
                .get(ProductBuyingViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity as HdfcBaseActivity
        // The cast throws if the host is not the base activity class; the title text comes from
        // the view model for this product code.
        activity.findViewById<SohoGothicTextView>(R.id.toolbar_text).text = viewModel.getTitle(context!!, productKey!!)
        // Without a network, the retry dialog's onRetry fetches again without checking the
        // network, and onCancel asks the host to go back.
        if (Utilities.isNetworkAvailable(activity)) {
            context?.run { viewModel.fetchProductList(this, productKey!!) }
        } else {
            DialogUtils.retryDialogBox(activity, getString(R.string.no_internet), object : ProceedToRetry {
                override fun onRetry() {
                    context?.run { viewModel.fetchProductList(this, productKey!!) }
                }

                override fun onCancel() {
                    mListener?.onBackPressed()
                }

            }, false)
        }
        // Runs in both branches, so a fetch started later from the retry dialog still reaches the
        // observers.
        initObserver()
    }

    private fun initObserver() {
        // Observers are bound to this fragment's lifecycle; a null message shows no toast.
        viewModel.showErrorMessage.observe(this, Observer {
            it?.run { Toast.makeText(activity, this, Toast.LENGTH_SHORT).show() }
        })
        // The emitted value is ignored and the list is read from the view model; each emission
        // creates a new adapter.
        viewModel.productOptionModel.observe(this, Observer {
            val list = viewModel.getC2IProductList()
            if (list != null) {
                setAdapter(list)
            }
        })

        viewModel.isLoading.observe(this, Observer {
            // A null value returns without showing or hiding the loader.
            if (it ?: return@Observer) {
                showLoader(resources.getString(R.string.please_wait))
            } else {
                hideLoader()
            }
        })
    }

    /**
     * onClickHandle is passed as the row callback, so rows report only their position and the
     * meaning is looked up again in the view model.
     */
    fun setAdapter(contentList: List<Content>) {
        val adapter = DynamicProductOptionAdapter(context!!, productKey, this::onClickHandle, contentList)

        // view!! assumes the view exists, which holds while observers fire during the fragment's
        // view lifetime.
        view!!.findViewById<RecyclerView>(R.id.option_recycler_view)
                .apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                }

        // The disclaimer text is the generic_message of the disclaimer record loaded for this
        // product code.
        view!!.findViewById<DisclaimerView>(R.id.disclaimer)
                .showDisclaimer(
                        DisclaimerProductManager.loadByProductCode(
                                context, productKey).generic_message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time instead of at the first
        // tap.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        // The check stops a second registration when onResume runs again after a pause without a
        // stop.
        if (!EventBus.getDefault().isRegistered(viewModel)) {
            EventBus.getDefault().register(viewModel)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onResume, so the view model receives no events while the fragment is stopped.
        EventBus.getDefault().unregister(viewModel)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Called by the isLoading observer with the "please wait" string.
     */
    fun showLoader(message: String) {
        DialogUtils.displayProgressDialog(activity, message, false)
    }

    /**
     * Paired with showLoader through the isLoading observer.
     */
    fun hideLoader() {
        DialogUtils.cancelProgressDialog()
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        /**
         * Receives the why-this-plan model for products other than "EAHT".
         */
        fun onShowHowToChooseTermPlan(whyThisPlan: WhythisPlanModel)
        fun onShowWhyBuyTermPlan()
        fun onShowRecommendedPlan()
        /**
         * applicationId is the id of the record just inserted for the chosen product; for "C2R" it
         * falls back to 0 only if no record was saved.
         */
        fun onSumAssuredFragmentCall(applicationId: Long)
        /**
         * Receives the model built from the tapped option's title, text and terms.
         */
        fun onShowFragmentPlan(productPlanModel: ProductPlanModel)
        fun onShowFaqFragmentCall()
        fun onBrochureClicked()
        fun onFundPerformanceClicked()
        /**
         * productCode is the fragment's productKey, which must be non-null.
         */
        fun openCallMeNow(productCode: String)
        /**
         * The argument comes from the view model's health concern content list.
         */
        fun openHealthConcernPage(contentList: ArrayList<Content>?)
        /**
         * Called when the no-network retry dialog is cancelled.
         */
        fun onBackPressed()
    }
}
