/*
 * Shows the plan option screen, where a radio group picks between the lump sum and lump sum plus
 * monthly plans and a custom web view shows the chosen plan's header and content lists. Radio
 * changes go to the view model's onPlanTypeChanged, which posts a new data model that the observer
 * here forwards to the web view.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.databinding.FragmentPlanOptionBinding
import javax.inject.Inject
import javax.inject.Named

class PlanOptionFragment : BaseFragment<FragmentPlanOptionBinding, PlanOptionViewModel>() {
    @Inject
    @Named("PlanOption")
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in getViewModel, but onViewCreated and subscribeToLiveData read it, so
     * getViewModel must have run first or the lateinit access throws.
     */
    lateinit var mPlanOptionViewModel: PlanOptionViewModel

    // generated data binding id of the layout's view model variable
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_plan_option

    override fun getViewModel(): PlanOptionViewModel {
            // Scoped to the host activity, so repeat calls within that activity get back the same
            // stored instance.
            mPlanOptionViewModel = ViewModelProviders.of(activity!!, mViewModelFactory).get(PlanOptionViewModel::class.java)
            return mPlanOptionViewModel
        }

    companion object {
        @JvmStatic
        fun newInstance(): PlanOptionFragment {
            val fragment = PlanOptionFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding?.let {
            // Any other checked id maps to an empty string, which the view model treats as its
            // non-lump-sum case, loading the lump sum plus monthly lists.
            it.rbgPlanType?.setOnCheckedChangeListener { radioGroup, i ->
                mPlanOptionViewModel.onPlanTypeChanged(
                        when (i) {
                            R.id.rbt_lumpsum -> "Lumpsum"
                            R.id.rbt_lumpsum_plus_monthly -> "Lumpsum+Monthly"

                            else -> ""
                        }
                )
            }
        }

        subscribeToLiveData()
    }

    private fun subscribeToLiveData() {
        // With the fragment as lifecycle owner, updates stop once the fragment is destroyed.
        mPlanOptionViewModel.mPlanOptionLiveData.observe(this, Observer { model ->
            viewDataBinding?.let {
                it.planOptionWebview?.setData(model?.mHeaderList, model?.mContentList)
            }
        })
    }
}
