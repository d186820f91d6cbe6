/*
 * Shows the plan options of the selected plan classification in a vertical list and lets the user
 * buy one. onCreate reads the fragment arguments. onViewCreated builds the adapter from the
 * activity-scoped QuoteViewModel and filters the list by the classification type. It filters again
 * when the view model's life-long-cover or quote-data LiveData report a change. A buy click saves
 * the user's input and moves the host activity on to the rider step.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel
import com.ralnovel.activities.databinding.FragmentPlanOptionsBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.utils.AppConstants
import javax.inject.Inject
import javax.inject.Named

class PlansOptionFragment : BaseFragment<FragmentPlanOptionsBinding, QuoteViewModel>() {
    private var mClassificationType: String? = null
    private var mIsLifeLongCover = false
    /**
     * Stays 0 when the "ApplicationId" argument is absent.
     */
    private var applicationId : Long = 0

    override fun getBindingVariable(): Int {
       return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plan_options
    }

    override fun getViewModel(): QuoteViewModel {
        // The provider is scoped to the activity, so fragments of that activity share one
        // QuoteViewModel. The factory is used only when none exists yet, and this call replaces
        // mQuoteViewModel with the shared instance.
        mQuoteViewModel = ViewModelProviders.of(activity!!, mViewModelFactory).get(QuoteViewModel::class.java)
        return mQuoteViewModel
    }

    private var mFragmentPlanOptionsBinding: FragmentPlanOptionsBinding? = null

    @Inject
    @field:Named("PlanOptionFragment")
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mQuoteViewModel: QuoteViewModel

    lateinit var planOptionAdapter : PlanOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            if (bundle.containsKey(AppConstants.PLAN_OPTION_TYPE_KEY)) {
                mClassificationType = bundle.getString(AppConstants.PLAN_OPTION_TYPE_KEY)
            }
            if (bundle.containsKey(AppConstants.IS_LIFE_LONG_COVER_KEY)) {
                mIsLifeLongCover = bundle.getBoolean(AppConstants.IS_LIFE_LONG_COVER_KEY, false)
            }

            if(bundle.containsKey("ApplicationId")){
                applicationId = bundle.getLong("ApplicationId")
            }
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragmentPlanOptionsBinding = viewDataBinding
        val sumAssured = mQuoteViewModel.sumAssuredSelected.value;

        // Expects at least one classification marked selected, with a non-null isSelected; only
        // the first match is used.
        val dataModel = mQuoteViewModel.mQuoteDataModel.planClassification.filter { it.isSelected!! }

        val planOptionList = dataModel[0].planOptionList
        planOptionAdapter = PlanOptionAdapter(this, planOptionList, sumAssured)
        mFragmentPlanOptionsBinding!!.recyclerView.adapter = planOptionAdapter
        mFragmentPlanOptionsBinding!!.recyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false)

        setUpLiveData()

        // The callback's argument is stored into the user model and saved with insertOrReplace.
        // The host, which must be a LeadJourneyActivity, then opens the rider screen.
        planOptionAdapter.buyButtonClickListener = {
            C2p3dLeadUserModelManager.
                    insertOrReplace(context, mQuoteViewModel.storeUserInputInModel(it))

            (activity!! as LeadJourneyActivity).openRiderFragment(false)



        }
        setPlanOptionAccordingToPlanType()

    }

    fun setPlanOptionAccordingToPlanType() {

        // Needs the PLAN_OPTION_TYPE_KEY argument; without it mClassificationType stays null and
        // this throws.
        planOptionAdapter.setfilteredPlanOptionList(mQuoteViewModel.getPlanOptionList(mClassificationType!!)!!)

    }

    fun setUpLiveData() {
        mQuoteViewModel.lifeLongCoverOptionSelected.observe(this, Observer {
            mIsLifeLongCover = it!!
            setPlanOptionAccordingToPlanType()
        })
        mQuoteViewModel.mQuoteDataObservable.observe(this, Observer {
            // Filters again only when the emitted value's second component is true.
            if (it!!.second) {
                setPlanOptionAccordingToPlanType()
            }
        })
    }

}
