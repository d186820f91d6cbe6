/*
 * Shows two plan options side by side from a QuoteViewModel scoped to the host activity, and lets
 * the user swap either plan, filter the rows, or buy one of them. onCreate reads the application
 * id from the arguments. onViewCreated then fills the headers and the recycler adapter, wires the
 * listeners and observes mCompareListObservable, in that order. The dropdown callbacks change the
 * compared set through addToCompare. The observer reloads the list when the observable emits true
 * and keeps the left and right columns aligned with the header texts. The two difference
 * checkboxes are kept mutually exclusive, and the buy buttons persist the chosen plan before
 * opening the rider screen.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.CompareOptionModel
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.databinding.FragmentComparePlanOptionBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import kotlinx.android.synthetic.main.fragment_compare_plan_option.*

import javax.inject.Inject
import javax.inject.Named

class ComparePlanFragment : BaseFragment<FragmentComparePlanOptionBinding, QuoteViewModel>() {

    @Inject
    @field:Named("ComparePlanFragment")
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mViewModel: QuoteViewModel
    private var mFragmentBinding: FragmentComparePlanOptionBinding? = null
    /**
     * Stays null unless the arguments carry "ApplicationId"; setData dereferences it with !!, so
     * the fragment must be built through newInstance.
     */
    private var applicationId: Long? = null
    /**
     * Index 0 is the left column and index 1 the right; setData and the buy buttons assume at
     * least two entries.
     */
    lateinit var comparePlanList: ArrayList<PlanOptionModel>
    lateinit var comparePlanAdapter: ComparePlanAdapter
    /**
     * Left dropdown choices: every plan option except the right plan's name. It is rebuilt on each
     * click, and the dialog's which index points into it.
     */
    lateinit var excludingSecondPlan: ArrayList<String>
    lateinit var excludingFirstPlan: ArrayList<String>
    /**
     * Left plan name captured when its dropdown opens, so the callback can remove it from the
     * comparison after a new plan is picked.
     */
    lateinit var firstComparePlan: String
    lateinit var secondComparePlan: String

    companion object {
        fun newInstance(applicationId: Long): ComparePlanFragment {
            val fragment = ComparePlanFragment()
            val bundle = Bundle()
            bundle.putLong("ApplicationId", applicationId)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "_Compare_Plan_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Without the key, applicationId keeps its null default.
        if (arguments != null && arguments.containsKey("ApplicationId")) {
            applicationId = arguments.getLong("ApplicationId")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_compare_plan_option
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getViewModel(): QuoteViewModel {
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // using this factory get the same instance and its flags; the fragment must be attached
        // here.
        mViewModel = ViewModelProviders.of(activity!!, mViewModelFactory).get(QuoteViewModel::class.java)
        return mViewModel
    }

    override fun onResume() {
        super.onResume()
        (activity as LeadJourneyActivity).onToolbarText(getString(R.string.compare))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragmentBinding = viewDataBinding
        tvPlanOptionOne.setCompoundDrawablesWithIntrinsicBounds(null, null, Utilities.getDrawable(activity, R.drawable.ic_drop_down_white_icon), null)
        tvPlanOptionTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, Utilities.getDrawable(activity, R.drawable.ic_drop_down_white_icon), null)
        setData()
        setUpListeners()
        setUpLiveData()
    }

    private fun setData() {
        // Restores the checkbox states from the view model before setUpListeners attaches
        // listeners, so setting isChecked here does not trigger the listeners' flag writes.
        checkBoxHighlightDiff.isChecked = mViewModel.isHighlightDifferenceFlag
        checkBoxShowDiff.isChecked = mViewModel.isShowDifferenceFlag

        comparePlanList = mViewModel.getPlanOptionListToBeCompared()

        tvPlanOptionOne.text = comparePlanList[0].planName
        tvPlanOptionTwo.text = comparePlanList[1].planName

        // Each plan name shown must be a key in PLAN_IMAGE_ICON_MAPPING.
        ivPlanOptionOne.setImageDrawable(Utilities.getDrawable(context, C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[comparePlanList[0].planName]!!))
        ivPlanOptionTwo.setImageDrawable(Utilities.getDrawable(context, C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[comparePlanList[1].planName]!!))

        // Set on the adapter's companion before the adapter is built.
        ComparePlanAdapter.highlightDifferenceFlag = checkBoxHighlightDiff.isChecked
        val mLeadUserDetailsModel: C2p3dLeadUserModel = C2p3dLeadUserModelManager.loadByRowId(context, applicationId!!)

        val userInputMap: ArrayList<CompareOptionModel> = mViewModel.compareOptionList()
        comparePlanAdapter = ComparePlanAdapter(comparePlanList, this@ComparePlanFragment, mLeadUserDetailsModel, userInputMap)
        recyclerView.adapter = comparePlanAdapter
        recyclerView.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
    }

    private fun setUpListeners() {
        // Each listener is given the opposite checkbox so it can uncheck it when its own box
        // changes.
        checkBoxShowDiff.setOnCheckedChangeListener(ShowCheckBoxListener(this@ComparePlanFragment, checkBoxHighlightDiff, comparePlanAdapter))
        checkBoxHighlightDiff.setOnCheckedChangeListener(HighLightCheckBoxListener(this@ComparePlanFragment, checkBoxShowDiff, comparePlanAdapter))
        tvPlanOptionOne.setOnClickListener {
            onPlanOptionClicked(0)
        }
        tvPlanOptionTwo.setOnClickListener {
            onPlanOptionClicked(1)
        }
        btnBuyNowOne.setOnClickListener {
            // Life-long plans force the life-long cover option on. Other plans switch it off only
            // if it is currently on, which requires lifeLongCoverOptionSelected to hold a non-null
            // value.
            if (C2pp3dConstants.LIFE_LONG_PLANS.contains(comparePlanList[0].planName)) {
                mViewModel.setLifeLongCoverOption(true)
            } else {
                if (mViewModel.lifeLongCoverOptionSelected.value!!) {
                    mViewModel.setLifeLongCoverOption(false)
                }
            }
            // The chosen plan is written to the lead record before navigation, so the rider screen
            // reads up-to-date input.
            C2p3dLeadUserModelManager.insertOrReplace(context, mViewModel.storeUserInputInModel(comparePlanList[0], true))
            (activity!! as LeadJourneyActivity).openRiderFragment(false)
        }

        btnBuyNowTwo.setOnClickListener {
            if (C2pp3dConstants.LIFE_LONG_PLANS.contains(comparePlanList[1].planName)) {
                mViewModel.setLifeLongCoverOption(true)
            } else {
                if (mViewModel.lifeLongCoverOptionSelected.value!!) {
                    mViewModel.setLifeLongCoverOption(false)
                }
            }
            C2p3dLeadUserModelManager.insertOrReplace(context, mViewModel.storeUserInputInModel(comparePlanList[1], true))
            (activity!! as LeadJourneyActivity).openRiderFragment(false)
        }
    }

    /**
     * Example: with options [A, B, C] and C on the right, excludingSecondPlan is [A, B]; which = 1
     * shows B on the left, removes the old left plan from the comparison, then adds B.
     */
    private val planOptionOneDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog, view: View?, which: Int, text: CharSequence?): Boolean {
            tvPlanOptionOne.text = excludingSecondPlan[which]
            ivPlanOptionOne.setImageDrawable(Utilities.getDrawable(context, C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[excludingSecondPlan[which]]!!))
            mViewModel.addToCompare(firstComparePlan, false)
            mViewModel.addToCompare(tvPlanOptionOne.text.toString(), true)
            return true
        }
    }

    /**
     * Mirrors the left callback, indexing excludingFirstPlan and replacing the plan captured in
     * secondComparePlan.
     */
    private val planOptionTwoDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog, view: View?, which: Int, text: CharSequence?): Boolean {
            tvPlanOptionTwo.text = excludingFirstPlan[which]
            ivPlanOptionTwo.setImageDrawable(Utilities.getDrawable(context, C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[excludingFirstPlan[which]]!!))
            mViewModel.addToCompare(secondComparePlan, false)
            mViewModel.addToCompare(tvPlanOptionTwo.text.toString(), true)
            return true
        }
    }

    fun onPlanOptionClicked(position: Int) {
        // Position 0 opens the left dropdown, and any other value opens the right one.
        when (position) {
            0 -> {
                //first plan option dropdown clicked
                firstComparePlan = tvPlanOptionOne.text.toString()
                excludingSecondPlan = arrayListOf<String>().apply {
                    addAll(C2pp3dConstants.C2P3D_PLAN_OPTIONS_LIST)
                }
                // Removing the opposite plan's name stops both columns from showing the same plan;
                // remove drops only its first occurrence.
                excludingSecondPlan.remove(comparePlanList[1].planName)
                DialogUtils.listDialogue(activity!!, getString(R.string.plan_option), excludingSecondPlan.toTypedArray(), true, planOptionOneDialogCallback, -1)
            }
            else -> {
                secondComparePlan = tvPlanOptionTwo.text.toString()
                excludingFirstPlan = arrayListOf<String>().apply {
                    addAll(C2pp3dConstants.C2P3D_PLAN_OPTIONS_LIST)
                }
                excludingFirstPlan.remove(comparePlanList[0].planName)
                DialogUtils.listDialogue(activity!!, getString(R.string.plan_option), excludingFirstPlan.toTypedArray(), true, planOptionTwoDialogCallback, -1)
            }
        }
    }

    private fun setUpLiveData() {
        // Also runs on false emissions; in that case only the buy-button visibility below is
        // refreshed, using the current list.
        mViewModel.mCompareListObservable.observe(this@ComparePlanFragment, Observer {
            if (it!!) {
                comparePlanList = mViewModel.getPlanOptionListToBeCompared()
                //make sure that if user has changed the left plan option then the new plan is displayed on the left
                if (comparePlanList[0].planName != tvPlanOptionOne.text.toString()) {
                    // Example: the header shows B on the left, and the view model returns [C, B];
                    // the names differ, so the list is reversed to [B, C] to match the headers.
                    // This assumes the list has two entries.
                    comparePlanList.reverse()
                }
                comparePlanAdapter.setComparePlanList(comparePlanList)
            }
            // A plan that is not valid hides its buy button and shows the tvBuyNow text in its
            // place.
            if (comparePlanList[0].isValid) {
                btnBuyNowOne.visibility = View.VISIBLE
                tvBuyNowOne.visibility = View.GONE
            } else {
                btnBuyNowOne.visibility = View.GONE
                tvBuyNowOne.visibility = View.VISIBLE
            }
            // Guards the second index, which the left column's check above does not.
            if (comparePlanList.size > 1) {
                if (comparePlanList[1].isValid) {
                    btnBuyNowTwo.visibility = View.VISIBLE
                    tvBuyNowTwo.visibility = View.GONE
                } else {
                    btnBuyNowTwo.visibility = View.GONE
                    tvBuyNowTwo.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Highlights differences; the Show listener below mirrors it. Only one of the two modes can be
     * on at a time.
     */
    class HighLightCheckBoxListener(val fragment: ComparePlanFragment, val anotherCheckBox: CheckBox, val comparePlanAdapter: ComparePlanAdapter) :
        CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            Utilities.hideKeyboard(fragment.context)
            if (anotherCheckBox.isChecked) {
                // The other box is unchecked with its listener detached, so its handler does not
                // run and overwrite the flags. A fresh listener is then attached whose opposite
                // box is this one.
                anotherCheckBox.setOnCheckedChangeListener(null)
                anotherCheckBox.isChecked = false
                anotherCheckBox.setOnCheckedChangeListener(ShowCheckBoxListener(fragment, buttonView as CheckBox, comparePlanAdapter))
            }
            // Show is always cleared here, even on uncheck, so both flags end false when highlight
            // is turned off.
            fragment.mViewModel.isShowDifferenceFlag = false
            fragment.mViewModel.isHighlightDifferenceFlag = isChecked
            // The adapter receives the same (highlight, show) pair that was just stored in the
            // view model.
            comparePlanAdapter.setAdapter(isChecked, false)
        }
    }

    class ShowCheckBoxListener(val fragment: ComparePlanFragment, val anotherCheckBox: CheckBox, val comparePlanAdapter: ComparePlanAdapter) :
        CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            Utilities.hideKeyboard(fragment.context)
            if (anotherCheckBox.isChecked) {
                // Same detach-uncheck-reattach step as the highlight listener, with the roles
                // swapped.
                anotherCheckBox.setOnCheckedChangeListener(null)
                anotherCheckBox.isChecked = false
                anotherCheckBox.setOnCheckedChangeListener(HighLightCheckBoxListener(fragment, buttonView as CheckBox, comparePlanAdapter))
            }
            fragment.mViewModel.isShowDifferenceFlag = isChecked
            fragment.mViewModel.isHighlightDifferenceFlag = false
            // Highlight is passed as false, so show mode never combines with highlight mode.
            comparePlanAdapter.setAdapter(false, isChecked)
        }
    }

}
