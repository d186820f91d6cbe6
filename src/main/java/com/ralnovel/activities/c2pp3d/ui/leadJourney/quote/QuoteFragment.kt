/*
 * Shows an editable insurance quote for one stored lead, picked by an application id. onCreate
 * loads the lead and hands it to the shared QuoteViewModel, along with a raw quote model resource
 * and a saved plan option order. onPause writes the view model's plan details back. onViewCreated
 * must run setData before setUpListeners, because setData creates sheetBehavior, and it runs
 * setUpLiveData last so observers find filled lists and views. The four fields cannot be typed
 * into: taps open dialogs whose callbacks push choices into the view model. Observers carry view
 * model state back to the views, covering edit mode, top-up validity, premium paying term limits
 * and the bottom sheet of plans picked for comparison.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Build
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.databinding.FragmentQuoteBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities

import javax.inject.Inject
import javax.inject.Named

import kotlinx.android.synthetic.main.fragment_quote.*

class QuoteFragment : BaseFragment<FragmentQuoteBinding, QuoteViewModel>(),
    View.OnClickListener,
    View.OnFocusChangeListener,
    View.OnTouchListener,
    CompoundButton.OnCheckedChangeListener,
    TextView.OnEditorActionListener {

    // Set only when the arguments hold "ApplicationId"; setData needs it non-null, so create the
    // fragment through newInstance or with the same key.
    private var applicationId: Long? = null
    // Copied from viewDataBinding in onViewCreated; every later access assumes the view still
    // exists.
    private var mFragmentQuoteBinding: FragmentQuoteBinding? = null

    // Assigned only in onCreate, and only when an application id was passed.
    lateinit var c2p3dLeadUserModel: C2p3dLeadUserModel

    @Inject
    @Named("QuoteFragment")
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    // Tab titles, one per plan classification, rebuilt by setData and given to the pager adapter.
    val planOptionClassification = ArrayList<String>()
    private var mPlanOptionsViewPagerAdapter: QuoteViewPagerAdapter? = null
    // Year labels offered by the policy term dialog, created in setData.
    lateinit var POLICY_TERM_LIST: ArrayList<String>
    // Year labels for the premium paying term dialog; empty until
    // PREMIUM_PAYING_TERM_MAXIMUM_VALUE first emits, then refilled on each emission.
    var PREMIUM_PAYING_TERM = ArrayList<String>()


    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_quote

    // Injected, but getViewModel reassigns it to the activity-scoped instance.
    @Inject
    lateinit var mQuoteViewModel: QuoteViewModel


    // Scoping to the host activity gives every fragment of that activity that asks this way the
    // same QuoteViewModel instance; needs an attached activity.
    override fun getViewModel(): QuoteViewModel {
        mQuoteViewModel = ViewModelProviders.of(activity!!, mViewModelFactory).get(QuoteViewModel::class.java)
        return mQuoteViewModel
    }

    // Reached only in edit mode, because changeEditState attaches this listener for true and
    // removes it for false.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView!!.id) {
            R.id.checkBoxLifeLongCover -> {
                mQuoteViewModel.setLifeLongCoverOption(isChecked)
            }
            R.id.checkBoxTopUp -> {
                mQuoteViewModel.onTopUpOptionSelected(isChecked)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.bt_compare -> {
                // Comparison opens only with exactly two plans counted; any other count shows a
                // toast.
                if (mQuoteViewModel.compareCounter.value!! == 2) {
                    // Before opening the compare screen, the "increasing_monthly_income" sub
                    // option is switched off for each plan in INCOME_PLANS, and the selected
                    // top-up percentage is sent again when top-up is checked.
                    C2pp3dConstants.INCOME_PLANS.forEach {
                        mQuoteViewModel.isCheckboxIncreaseIncome = false
                        mQuoteViewModel.onSubPlanOptionChanged(it, "increasing_monthly_income", false)
                    }
                    if (mQuoteViewModel.isTopUpOptionChecked) {
                        mQuoteViewModel.onTopUpPercantageValueSelected(mQuoteViewModel.topUpPercentageValueSelected)
                    }
                    (activity as LeadJourneyActivity).openComparePlanFragment()
                } else {
                    Toast.makeText(activity, getString(R.string.please_select_two_plans_to_compare), Toast.LENGTH_SHORT).show()
                }
            }
            // Clears the first slot's text and icon before removing the plan from the compare
            // list; an already empty slot returns without touching the view model.
            R.id.ic_cross_1 -> {
                val plan1 = tv_plan_1.text.toString()
                tv_plan_1.text = ""
                ic_cross_1.visibility = View.GONE
                if (plan1.isEmpty()) return
                mQuoteViewModel.addToCompare(plan1, false)
            }
            // Same steps as the first slot, for the second.
            R.id.ic_cross_2 -> {
                val plan2 = tv_plan_2.text.toString()
                tv_plan_2.text = ""
                ic_cross_2.visibility = View.GONE
                if (plan2.isEmpty()) return
                mQuoteViewModel.addToCompare(plan2, false)
            }
        }
    }

    // Runs before the view exists, so the view model is seeded with the lead, the quote model
    // stream and the saved option order before setData reads it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey("ApplicationId")) {
                applicationId = arguments!!.getLong("ApplicationId")
                c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, applicationId!!)
                mQuoteViewModel.setUserData(c2p3dLeadUserModel,
                    context!!.resources.openRawResource(R.raw.c2p3d_quote_model), SharedPreferenceUtils.getInstance(activity).c2p3dPlanOptionOrder
                )

            }
        }
    }

    override fun onDestroy() {
        mQuoteViewModel.onCleared()
        super.onDestroy()
    }

    // Hides the keyboard for every action; returning false leaves the default editor action
    // handling in place.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        Utilities.hideKeyboard(activity!!)
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

    }

    // Saves on every pause: whatever storePlanDetails returns is written with insertOrReplace, so
    // reopening the same id reloads it in onCreate.
    override fun onPause() {
        super.onPause()
        C2p3dLeadUserModelManager.insertOrReplace(context, mQuoteViewModel.storePlanDetails())
    }

    fun onPolicyTermClicked() {
        DialogUtils.listDialogue(activity!!, getString(R.string.hint_policy_term), POLICY_TERM_LIST.toTypedArray(), true, policyTermDialogCallback, -1)
    }

    // Options come straight from the view model's LiveData, whose value must already be set.
    fun onPremiumFrequencyClicked() {
        DialogUtils.listDialogue(
            activity!!,
            getString(R.string.hint_premium_frequency),
            mQuoteViewModel.PREMIUM_FREQUENCY_LIST.value!!.toTypedArray(),
            true,
            premiumFrequencyDialogCallback,
            -1
        )
    }

    // Offers an empty list until the maximum premium paying term has been observed.
    fun onPremiumPayingTermClicked() {
        DialogUtils.listDialogue(activity!!, getString(R.string.hint_ppt), PREMIUM_PAYING_TERM.toTypedArray(), true, premiumPayingTermDialogCallback, -1)
    }

    override fun onResume() {
        super.onResume()
        (activity as LeadJourneyActivity).onToolbarText(getString(R.string.click_2_protect_3d_plus))
        // Reapplies the view model's life long cover value to the checkbox on each resume.
        mFragmentQuoteBinding!!.checkBoxLifeLongCover.isChecked = mQuoteViewModel.lifeLongCoverOptionSelected.value!!
    }

    // Acts only on ACTION_UP, so one tap opens one dialog rather than one per down or move event;
    // returning false still passes the event on to the view.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null || event.action != MotionEvent.ACTION_UP) {
            return false
        }
        when (v!!.id) {
            R.id.etPolicyTerm -> {
                onPolicyTermClicked()
            }
            R.id.etPremiumFrequency -> {
                onPremiumFrequencyClicked()
            }
            R.id.etPpt -> {
                onPremiumPayingTermClicked()
            }
            R.id.etSumAssured -> {
                // The dialog starts from the current sum assured; on update, the raw value goes to
                // the view model and the field shows it INR formatted.
                DialogUtils.showC2p3dEditSumAssuredDialog(activity, (mQuoteViewModel.sumAssuredSelected.value), object : DialogUtils.UpdateListener {
                    override fun onValueUpdate(value: String?) {
                        mQuoteViewModel.onSumAssuredSelected(value!!)
                        etSumAssured.setText(Utilities.INRFormat(activity, value.toString()))
                    }
                })
            }

        }
        return false
    }

    // Removing the key listeners makes the four fields read-only, so their values change only
    // through dialogs and observers.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etSumAssured.keyListener = null
        etPolicyTerm.keyListener = null
        etPremiumFrequency.keyListener = null
        etPpt.keyListener = null
        mFragmentQuoteBinding = viewDataBinding
        setData()
        setUpListeners()
        setUpLiveData()
    }

    // Whether the options panel is expanded; btnExpand flips it.
    private var isOpen = true
    private fun setData() {
        planOptionClassification.clear()
        mQuoteViewModel.mQuoteDataModel.planClassification.forEach {
            // Each title is the plan_classification_type string filled with the classification and
            // the number of its plan options.
            planOptionClassification.add(context!!.getString(R.string.plan_classification_type, it.classification, mQuoteViewModel.getPlanOptionList(it.classification).size))

        }
        POLICY_TERM_LIST = ArrayList()
        // Inclusive range from 5; a maximum of 7 gives three labels (5, 6, 7 years), and a maximum
        // under 5 gives none.
        for (i in 5..mQuoteViewModel.POLICY_TERM_MAXIMUM_VALUE) {
            POLICY_TERM_LIST.add(Utilities.appendYears(i))
        }

        // The life long cover checkbox appears only when the option is valid, labelled with
        // LIFE_LONG_COVER_PREMIUM_PAYING_TERM.
        if (mQuoteViewModel.isLifeLongOptionValid) {
            mFragmentQuoteBinding!!.checkBoxLifeLongCover.visibility = View.VISIBLE
            checkBoxLifeLongCover.text = getString(R.string.covered_for_life, mQuoteViewModel.LIFE_LONG_COVER_PREMIUM_PAYING_TERM)
        } else {
            mFragmentQuoteBinding!!.checkBoxLifeLongCover.visibility = View.GONE
        }


        etSumAssured.setText(Utilities.INRFormat(context, mQuoteViewModel.sumAssuredSelected.value))
        // policyTermSelected is held as a string and must parse as an integer here.
        etPolicyTerm.setText(Utilities.appendYears(mQuoteViewModel.policyTermSelected.toInt()))
        etPpt.setText(mQuoteViewModel.premiumPayingTermSelected)
        etPremiumFrequency.setText(mQuoteViewModel.premiumFrequencySelected.value)

        // These programmatic checks happen before any checked-change listener is attached, because
        // changeEditState runs only once isEditableState emits in setUpLiveData, so they do not
        // call onCheckedChanged.
        mFragmentQuoteBinding!!.checkBoxTopUp.isChecked = mQuoteViewModel.topUpOptionObservable.value!!
        mFragmentQuoteBinding!!.checkBoxLifeLongCover.isChecked = mQuoteViewModel.lifeLongCoverOptionSelected.value!!

        // Collapsing hides the top-up stepper and both checkboxes. Expanding shows life long cover
        // only when valid, always shows the top-up checkbox, and shows the stepper only when
        // top-up is checked.
        mFragmentQuoteBinding!!.btnExpand.setOnClickListener {
            if (isOpen) {
                isOpen = false
                btnExpand.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp)
                mFragmentQuoteBinding!!.incDecTopUpView.visibility = View.GONE
                mFragmentQuoteBinding!!.checkBoxLifeLongCover.visibility = View.GONE
                mFragmentQuoteBinding!!.checkBoxTopUp.visibility = View.GONE
            } else {
                isOpen = true
                btnExpand.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp)
                if (mQuoteViewModel.isLifeLongOptionValid) {
                    mFragmentQuoteBinding!!.checkBoxLifeLongCover.visibility = View.VISIBLE
                } else {
                    mFragmentQuoteBinding!!.checkBoxLifeLongCover.visibility = View.GONE
                }
                mFragmentQuoteBinding!!.checkBoxTopUp.visibility = View.VISIBLE
                if (mFragmentQuoteBinding!!.checkBoxTopUp.isChecked) {
                    mFragmentQuoteBinding!!.incDecTopUpView.visibility = View.VISIBLE
                } else {
                    mFragmentQuoteBinding!!.incDecTopUpView.visibility = View.GONE
                }

            }
        }
        // Stepper bounds 1 to 10, starting from the view model's current top-up percentage.
        mFragmentQuoteBinding!!.incDecTopUpView.setMinMaxValue(1, 10, mQuoteViewModel.topUpPercentageValueSelected, 1)

        // One pager page per classification title, each built with the same application id.
        mPlanOptionsViewPagerAdapter = QuoteViewPagerAdapter(childFragmentManager, planOptionClassification, applicationId!!)
        viewPager.adapter = mPlanOptionsViewPagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // Opens the first tab when the saved default classification is "Lumpsum", otherwise the
        // second; the second case needs at least two tabs.
        var tabIndex = 0
        if (SharedPreferenceUtils.getInstance(activity).c2p3dDefaultPlanClassification != "Lumpsum")
            tabIndex = 1

        tabLayout.getTabAt(tabIndex)!!.select()
        // The compare sheet starts hidden and is opened by the compareCounter observer.
        sheetBehavior = BottomSheetBehavior.from(mFragmentQuoteBinding!!.bottomSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }


    // Assigned in setData; setUpListeners and the compareCounter observer both use it afterwards.
    lateinit var sheetBehavior: BottomSheetBehavior<View>


    // Returns false, unlike the other two callbacks, which return true; MaterialDialog uses this
    // value to decide whether the tapped radio item becomes checked.
    private val policyTermDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
            etPolicyTerm.setText(text)
            // removeYears turns the shown label back into its number before it goes to the view
            // model.
            mQuoteViewModel.onPolicyTermSelected(Utilities.removeYears(text.toString()).toString())
            return false
        }
    }

    private val premiumPayingTermDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
            etPpt.setText(text)
            mQuoteViewModel.onPremiumPayingTermSelected(Utilities.removeYears(text.toString()).toString())
            return true
        }
    }

    private val premiumFrequencyDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
            // The field shows the list entry at the chosen index, while the view model gets the
            // dialog's text; both come from PREMIUM_FREQUENCY_LIST.
            etPremiumFrequency.setText(mQuoteViewModel.PREMIUM_FREQUENCY_LIST.value!![which])
            mQuoteViewModel.onPremiumFrequencySelected(text.toString())
            return true
        }
    }

    // True restores EditText backgrounds, dropdown icons and the touch and checked listeners, and
    // enables the checkboxes. False hides the keyboard, makes backgrounds transparent, removes the
    // listeners and icons, dims both checkboxes to 0.4 and calls storePlanDetails.
    private fun changeEditState(state: Boolean) {
        if (state) {
            // View.setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable; a fresh EditText supplies the default background each time.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                etSumAssured.setBackgroundDrawable(EditText(context).background)
                etPolicyTerm.setBackgroundDrawable(EditText(context).background)
                etPremiumFrequency.setBackgroundDrawable(EditText(context).background)
                etPpt.setBackgroundDrawable(EditText(context).background)
            } else {
                etSumAssured.background = EditText(context).background
                etPolicyTerm.background = EditText(context).background
                etPremiumFrequency.background = EditText(context).background
                etPpt.background = EditText(context).background
            }
            etPolicyTerm.setOnTouchListener(this)
            etPremiumFrequency.setOnTouchListener(this)
            etPpt.setOnTouchListener(this)
            etSumAssured.setOnTouchListener(this)
            checkBoxTopUp.setOnCheckedChangeListener(this)
            checkBoxLifeLongCover.setOnCheckedChangeListener(this)
            etPolicyTerm.setCompoundDrawablesWithIntrinsicBounds(null, null, Utilities.getDrawable(activity, R.drawable.ic_white_drop_down_small), null)
            etPremiumFrequency.setCompoundDrawablesWithIntrinsicBounds(null, null, Utilities.getDrawable(activity, R.drawable.ic_white_drop_down_small), null)
            etPpt.setCompoundDrawablesWithIntrinsicBounds(null, null, Utilities.getDrawable(activity, R.drawable.ic_white_drop_down_small), null)
            mFragmentQuoteBinding!!.checkBoxLifeLongCover.isEnabled = true
            mFragmentQuoteBinding!!.checkBoxLifeLongCover.alpha = 1f
            // The top-up checkbox is re-enabled only while the validity pair reports valid, so an
            // invalid top-up stays disabled in edit mode.
            if (mQuoteViewModel.isTopUpValidState.value!!.first) {
                mFragmentQuoteBinding!!.checkBoxTopUp.isEnabled = true
                mFragmentQuoteBinding!!.checkBoxTopUp.alpha = 1f
            }
            mFragmentQuoteBinding!!.incDecTopUpView.changeEditState(true)
        } else {
            Utilities.hideKeyboard(activity!!)
            etSumAssured.setBackgroundColor(Utilities.getColor(context!!, R.color.transparent))
            etPolicyTerm.setBackgroundColor(Utilities.getColor(context!!, R.color.transparent))
            etPremiumFrequency.setBackgroundColor(Utilities.getColor(context!!, R.color.transparent))
            etPpt.setBackgroundColor(Utilities.getColor(context!!, R.color.transparent))
            etPolicyTerm.setOnTouchListener(null)
            etPremiumFrequency.setOnTouchListener(null)
            etPpt.setOnTouchListener(null)
            etSumAssured.setOnTouchListener(null)
            etPolicyTerm.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            etPremiumFrequency.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            etPpt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            checkBoxTopUp.setOnCheckedChangeListener(null)
            checkBoxLifeLongCover.setOnCheckedChangeListener(null)
            mFragmentQuoteBinding!!.checkBoxLifeLongCover.isEnabled = false
            mFragmentQuoteBinding!!.checkBoxLifeLongCover.alpha = 0.4f
            mFragmentQuoteBinding!!.checkBoxTopUp.isEnabled = false
            mFragmentQuoteBinding!!.checkBoxTopUp.alpha = 0.4f
            mFragmentQuoteBinding!!.incDecTopUpView.changeEditState(false)
            mQuoteViewModel.storePlanDetails()
        }
    }


    // Every observer uses the fragment as lifecycle owner and unwraps values with !!, so each
    // LiveData must only emit non-null values.
    fun setUpLiveData() {
        mQuoteViewModel.isEditableState.observe(this, Observer<Boolean> { state ->
            changeEditState(state!!)
        })

        // The pair holds validity first and an error message second. Invalid unchecks, disables
        // and dims the top-up checkbox and shows the message; valid re-enables it only in edit
        // mode and clears the message.
        mQuoteViewModel.isTopUpValidState.observe(this, Observer<Pair<Boolean, String>> {
            if (!it!!.first) {
                // In edit mode the checked listener is attached, so this uncheck also reaches
                // onTopUpOptionSelected(false).
                mFragmentQuoteBinding!!.checkBoxTopUp.isChecked = false
                mFragmentQuoteBinding!!.checkBoxTopUp.isEnabled = false
                mFragmentQuoteBinding!!.checkBoxTopUp.alpha = 0.4f
                mFragmentQuoteBinding!!.tvTopUpErrorMessage.visibility = View.VISIBLE
                mFragmentQuoteBinding!!.tvTopUpErrorMessage.text = it.second
            } else {
                if (mQuoteViewModel.isEditableState.value!!) {
                    mFragmentQuoteBinding!!.checkBoxTopUp.isEnabled = true
                    mFragmentQuoteBinding!!.checkBoxTopUp.alpha = 1f
                }
                mFragmentQuoteBinding!!.tvTopUpErrorMessage.visibility = View.GONE
                mFragmentQuoteBinding!!.tvTopUpErrorMessage.text = ""
            }
        })

        mQuoteViewModel.showMonthlyInfoMessage.observe(this, Observer { value ->
            if (value!!) {
                mFragmentQuoteBinding!!.tvMonthlyInfoText.visibility = View.VISIBLE

            } else {
                mFragmentQuoteBinding!!.tvMonthlyInfoText.visibility = View.GONE
            }
        })

        // The pair's first value enables the premium paying term field. The second is used as the
        // term when frequency is "Single", life long cover is on, or the policy term is shorter
        // than the selected paying term; a policy term of 10 with a paying term of 15 takes the
        // second value. Otherwise the current term is sent again.
        mQuoteViewModel.isPptEditableState.observe(this, Observer {
            mFragmentQuoteBinding!!.etPpt.isEnabled = it!!.first
            if (mQuoteViewModel.premiumFrequencySelected.value == "Single" || mQuoteViewModel.lifeLongCoverOptionSelected.value!!
                || mQuoteViewModel.policyTermSelected.toInt() < mQuoteViewModel.premiumPayingTermSelected.toInt()
            ) {
                mFragmentQuoteBinding!!.etPpt.setText(Utilities.appendYears(it.second))
                mQuoteViewModel.onPremiumPayingTermSelected(it.second.toString())
            } else {
                mFragmentQuoteBinding!!.etPpt.setText(Utilities.appendYears(mQuoteViewModel.premiumPayingTermSelected.toInt()))
                mQuoteViewModel.onPremiumPayingTermSelected(mQuoteViewModel.premiumPayingTermSelected)
            }
        })

        // Rebuilds the list from 5 up to the new maximum and clamps a larger shown value; a field
        // showing 20 years with a maximum of 15 becomes 15 in both the field and the view model.
        mQuoteViewModel.PREMIUM_PAYING_TERM_MAXIMUM_VALUE.observe(this, Observer {
            PREMIUM_PAYING_TERM.clear()
            for (i in 5..it!!) {
                PREMIUM_PAYING_TERM.add(Utilities.appendYears(i))
            }
            if ((Utilities.removeYears(etPpt.text.toString()).toInt() > it)) {
                etPpt.setText(Utilities.appendYears(it))
                mQuoteViewModel.onPremiumPayingTermSelected(it.toString())
            }
        })

        // The stepper follows the top-up choice; btnExpand can still hide it separately.
        mQuoteViewModel.topUpOptionObservable.observe(this, Observer<Boolean> { selected ->
            if (selected!!) {
                incDecTopUpView.visibility = View.VISIBLE
            } else {
                incDecTopUpView.visibility = View.GONE
            }
        })

        // Life long cover locks the policy term field at 0.25 alpha and jumps the pager to the
        // first page without animation.
        mQuoteViewModel.lifeLongCoverOptionSelected.observe(this, Observer<Boolean> { selected ->
            if (selected!!) {
                etPolicyTerm.isEnabled = false
                etPolicyTerm.alpha = 0.25f
                viewPager.setCurrentItem(0, false)
            } else {
                etPolicyTerm.isEnabled = true
                etPolicyTerm.alpha = 1f
            }
        })

        mQuoteViewModel.premiumFrequencySelected.observe(this, Observer<String> {
            etPremiumFrequency.setText(it)
        })

        // Retitles tabs by index with current option counts; this relies on the tabs being in the
        // same order as planClassification, as built in setData.
        mQuoteViewModel.changeTabLayoutHeading.observe(this, Observer<Boolean> {
            mQuoteViewModel.mQuoteDataModel.planClassification.forEachIndexed { index, planClassification ->
                tabLayout.getTabAt(index)!!.text = context!!.getString(R.string.plan_classification_type, planClassification.classification, mQuoteViewModel.getPlanOptionList(planClassification.classification).size)
            }

        })

        // A positive count expands the sheet and fills the slots from comparePlanList; with one
        // plan the second slot is cleared, and entries past the second are not shown. Zero or less
        // hides the sheet.
        mQuoteViewModel.compareCounter.observe(this, Observer<Int> {
            if (it!! > 0) {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                mQuoteViewModel.comparePlanList.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            tv_plan_1.text = mQuoteViewModel.comparePlanList[0]
                            ic_cross_1.visibility = View.VISIBLE
                            if (2 > mQuoteViewModel.comparePlanList.size) {
                                tv_plan_2.text = ""
                                ic_cross_2.visibility = View.GONE
                            }
                        }
                        1 -> {
                            tv_plan_2.text = mQuoteViewModel.comparePlanList[1]
                            ic_cross_2.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        })
    }

    fun setUpListeners() {
        // Asks the view model to toggle editing; the isEditableState observer then applies the
        // change through changeEditState.
        ivEditButton.setOnClickListener {
            mQuoteViewModel.changeEditableState()
        }


        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Intentionally let empty
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Intentionally let empty
            }

            // Any page whose title contains "Lumpsum+Monthly" turns life long cover off in both
            // the view model and the checkbox; in edit mode the checkbox change also reaches
            // onCheckedChanged.
            override fun onPageSelected(position: Int) {
                if (viewPager.adapter!!.getPageTitle(position)!!.contains("Lumpsum+Monthly")) {
                    mQuoteViewModel.setLifeLongCoverOption(false)
                    checkBoxLifeLongCover.isChecked = false
                }
            }
        })

        // The stepper's text change listener is turned off, and increment, decrement and text
        // callbacks all forward the new value to the same view model method.
        mFragmentQuoteBinding!!.incDecTopUpView.disableTextChangeListener()
        mFragmentQuoteBinding!!.incDecTopUpView.setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onIncClick(value: Int) {
                mQuoteViewModel.onTopUpPercantageValueSelected(value)
            }

            override fun onDecClick(value: Int) {
                mQuoteViewModel.onTopUpPercantageValueSelected(value)
            }

            override fun onTextChanged(value: Int) {
                mQuoteViewModel.onTopUpPercantageValueSelected(value)
            }
        })
        ic_cross_1.setOnClickListener(this)
        ic_cross_2.setOnClickListener(this)
        bt_compare.setOnClickListener(this)
        // Captured by the callback so repeated states are ignored. Only expanded and hidden resize
        // the pager: a 1000 px pager with a 200 px sheet becomes 800 on expand and 1000 again on
        // hide.
        var oldState = BottomSheetBehavior.STATE_HIDDEN
        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (oldState != newState) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        val params: ViewGroup.LayoutParams
                        val height: Int
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            height = viewPager.measuredHeight - bottomSheet.measuredHeight
                            params = viewPager.layoutParams
                            params.height = viewPager.measuredHeight - bottomSheet.measuredHeight
                        } else {
                            height = viewPager.measuredHeight + bottomSheet.measuredHeight
                            params = viewPager.layoutParams
                            params.height = viewPager.measuredHeight + bottomSheet.measuredHeight
                        }
                        Logger.d(TAG, "$height")
                        viewPager.layoutParams = params
                        oldState = newState
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        etPremiumFrequency.setOnKeyListener(null)
        etPolicyTerm.setOnKeyListener(null)
        etPpt.setOnKeyListener(null)
    }

    companion object {
        const val TAG = "_Quote_Fragment"
        /**
         * Stores the id under "ApplicationId", the key onCreate reads back.
         */
        fun newInstance(applicationId: Long): QuoteFragment {
            val quoteFragment = QuoteFragment()
            val args = Bundle()
            args.putLong("ApplicationId", applicationId)
            quoteFragment.arguments = args
            return quoteFragment
        }
    }
}
