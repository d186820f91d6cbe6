/*
 * Builds a premium-input form from a raw resource of input-field definitions and keeps a stored
 * lead record in step with it. onCreate loads the lead record for the application id and passes
 * it, with the raw field definitions, to the view model. onViewCreated reloads the record, then
 * setUp creates one widget per field and adds their views to the container. Widgets report edits
 * through onControlValueChanged, which writes them into the view model; onPause and the button
 * persist them, and onResume reloads the record and pushes the view model's values back into the
 * existing widgets.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragment
import com.ralnovel.activities.c2pp3d.ui.widget.BaseWidget
import com.ralnovel.activities.c2pp3d.ui.widget.ButtonWidget
import com.ralnovel.activities.c2pp3d.ui.widget.ImageButtonWidget
import com.ralnovel.activities.c2pp3d.ui.widget.LabelWidget
import com.ralnovel.activities.c2pp3d.ui.widget.PolicyTermWidget
import com.ralnovel.activities.c2pp3d.ui.widget.StateCityWidget
import com.ralnovel.activities.c2pp3d.ui.widget.SumAssuredWidget
import com.ralnovel.activities.databinding.FragmentC2p3dCalculatePremiumBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import javax.inject.Inject

class CalculatePremiumFragment : BaseFragment<FragmentC2p3dCalculatePremiumBinding, CalculatePremiumViewModel>(), BaseWidget.ControllerListener, ButtonWidget.ButtonClickListener, LabelWidget.InfoIconClickListener {


    // Insertion order decides the order in which the widgets are added to the layout
    private val widgetList: HashMap<Int, BaseWidget> = LinkedHashMap()

    /**
     * Must be injected before onCreate runs, because onCreate calls setUserData on it right after
     * super.onCreate.
     */
    @Inject
    lateinit var mCalculatePremiumViewModel: CalculatePremiumViewModel

    lateinit var linearLayoutContainer: LinearLayout

    private lateinit var mFragmentCalculatePremiumBinding: FragmentC2p3dCalculatePremiumBinding

    /**
     * Assigned only at the end of setUp; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCityClicked: () -> Unit
    /**
     * Taken from the StateCityWidget in setUp, so it stays null until the view has been created.
     */
    var onCitySelected: ((String) -> Unit)? = null
    /**
     * Set only when the "ApplicationId" argument is present; onViewCreated and onResume
     * dereference it with !!, so the fragment must be created through newInstance.
     */
    var applicationId: Long? = null

    companion object {
        const val TAG = "_Calculate_Premium"
        /**
         * Stores the id under the same "ApplicationId" key that onCreate checks.
         */
        fun newInstance(applicationId: Long): CalculatePremiumFragment {
            val fragment = CalculatePremiumFragment()
            val bundle = Bundle()
            bundle.putLong("ApplicationId", applicationId)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * These ids are matched against inputFieldResponse.id from the raw definitions;
         * onControlValueChanged and setUp look up widgets 1, 4 and 8 by constant, so those ids
         * must exist in the resource or the casts fail.
         */
        const val SUM_ASSURED_LABEL_WIDGET_ID = 1
        const val SUM_ASSURED_WIDGET_ID = 2
        const val POLICY_TERM_WIDGET_ID = 4
        const val TOBACCO_WIDGET_ID = 6
        const val CITY_STATE_WIDGET_ID = 8
        const val BUTTON_WIDGET_ID = 9


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            if (this.containsKey("ApplicationId")) {
                applicationId = arguments!!.getLong("ApplicationId")

                // Loads the saved lead record by row id and hands it, with the raw
                // field-definition stream, to the view model.
                val calculatePremiumUserModel = C2p3dLeadUserModelManager.loadByRowId(context!!, applicationId!!)
                val inputData =
                    context!!.resources.openRawResource(R.raw.calculate_premium_input_field)
                mCalculatePremiumViewModel.setUserData(
                    calculatePremiumUserModel, inputData
                )

                // Overwrites a shared constant from preferences; parseInt throws
                // NumberFormatException if the stored value is not a plain integer.
                C2pp3dConstants.DEFAULT_SUM_ASSURED =
                    Integer.parseInt(SharedPreferenceUtils.getInstance(activity).c2p3dDefaultSumAssured)
            }
        }
    }


    override fun getBindingVariable(): Int {
        return BR.viewModel

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_c2p3d_calculate_premium
    }

    override fun onInfoIconClicked(title: String, description: String) {
        DialogUtils.showNewInfoDialog(activity, title, description);
    }

    override fun onPause() {
        super.onPause()

        // storeDataInDb runs before insertOrReplace, which writes the view model's leadUserModel.
        // This also saves progress when SearchCityFragment replaces this screen.
        mCalculatePremiumViewModel.storeDataInDb();
        C2p3dLeadUserModelManager.insertOrReplace(context, mCalculatePremiumViewModel.leadUserModel);
    }

    override fun onResume() {
        super.onResume()

        (activity as LeadJourneyActivity).onToolbarText(
            getString(R.string.click_2_protect_3d_plus)
        )

        // Re-reads the record saved in onPause before refreshing the widgets that setUp created.
        mCalculatePremiumViewModel.leadUserModel = C2p3dLeadUserModelManager.loadByRowId(context!!, applicationId!!)


        for (inputFieldResponse in mCalculatePremiumViewModel.inputFieldModel.response!!) {

            // Fields without an inputType are skipped, as in setUp. "LB" and "BT" fields need no
            // refresh. For the other types, a field id with no widget makes the cast below throw.
            val inputType = inputFieldResponse.inputType ?: continue
            when (inputType) {

                "SA" -> {
                    val sumAssuredWidget = widgetList[inputFieldResponse.id!!] as SumAssuredWidget
                    sumAssuredWidget.setSumAssured(mCalculatePremiumViewModel.sumAssuredSelected.toString())
                }

                "PT" -> {
                    val policyTermWidget = widgetList[inputFieldResponse.id!!] as PolicyTermWidget
                    policyTermWidget.setPolicyTerm(
                        mCalculatePremiumViewModel.policyTermSelected.toString(),
                        mCalculatePremiumViewModel.isLifeLongCoverSelected
                    )
                }

                "TS" -> {
                    val tobaccoStatusWidget = widgetList[inputFieldResponse.id!!] as ImageButtonWidget
                    tobaccoStatusWidget.setTobaccoValue(mCalculatePremiumViewModel.tobaccoStatusSelected.toString())
                }

                "SC" -> {
                    val stateCityWidget = widgetList[inputFieldResponse.id!!] as StateCityWidget
                    stateCityWidget.setStateCityValue(
                        mCalculatePremiumViewModel.stateSelected,
                        mCalculatePremiumViewModel.citySelected
                    )

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caches the binding so that setUp can add widget views into lytContainer.
        mFragmentCalculatePremiumBinding = viewDataBinding as FragmentC2p3dCalculatePremiumBinding
        linearLayoutContainer = mFragmentCalculatePremiumBinding.lytContainer
        // The record must be loaded before setUp, because the "PT" widget is built from the age
        // calculated from its dateOfBirth.
        mCalculatePremiumViewModel.leadUserModel = C2p3dLeadUserModelManager.loadByRowId(context!!, applicationId!!)
        setUp()
    }

    override fun getViewModel(): CalculatePremiumViewModel {
        return mCalculatePremiumViewModel
    }

    override fun buttonClicked() {
        // An empty string means the input is valid. Any other value is the message shown in the
        // toast, and nothing is saved.
        val error = mCalculatePremiumViewModel.validateUserInput()
        if (error.isNotEmpty()) {
            showToast(error)
        } else {
            mCalculatePremiumViewModel.storeDataInDb()
            C2p3dLeadUserModelManager.insertOrReplace(context, mCalculatePremiumViewModel.leadUserModel)
            (activity as LeadJourneyActivity).openQuotePlanFragment()
        }
    }

    /**
     * Builds the widgets in field order. Because widgetList is keyed by field id, a duplicate id
     * replaces the earlier widget but keeps the earlier widget's position in the map.
     */
    fun setUp() {

        for (inputFieldResponse in mCalculatePremiumViewModel.inputFieldModel.response!!) {

            val inputType = inputFieldResponse.inputType ?: continue

            // Widgets start from the view model's current selections. The state-city widget
            // receives state and city joined by "|", so state "A" with city "B" gives "A|B".
            when (inputType) {

                "LB" -> widgetList[inputFieldResponse.id!!] =
                    LabelWidget(context, "", inputFieldResponse, this)

                "SA" -> widgetList[inputFieldResponse.id!!] = SumAssuredWidget(
                    context,
                    mCalculatePremiumViewModel.sumAssuredSelected.toString(),
                    inputFieldResponse,
                    mCalculatePremiumViewModel.isOtherSumAssuredSelected,
                    this
                )
                "PT" -> widgetList[inputFieldResponse.id!!] =
                    PolicyTermWidget(context,
                        mCalculatePremiumViewModel.policyTermSelected.toString(),
                        inputFieldResponse,
                        Utilities.calculateAge(mCalculatePremiumViewModel.leadUserModel!!.dateOfBirth),
                        mCalculatePremiumViewModel.isLifeLongCoverSelected,
                        this)

                "BT" -> widgetList[inputFieldResponse.id!!] =
                    ButtonWidget(context, "", inputFieldResponse, this)

                "SC" -> widgetList[inputFieldResponse.id!!] = StateCityWidget(
                    context,
                    mCalculatePremiumViewModel.stateSelected + "|"
                            + mCalculatePremiumViewModel.citySelected, inputFieldResponse, this)

                "TS" -> {
                    widgetList[inputFieldResponse.id!!] = ImageButtonWidget(context,
                        mCalculatePremiumViewModel.tobaccoStatusSelected.toString(),
                        inputFieldResponse,
                        this)
                }
            }
        }

        // Keys come back in insertion order, so widgets are stacked in the order their fields
        // appear in the definitions.
        for (key in widgetList.keys) {

            val baseWidget = widgetList[key]
            linearLayoutContainer.addView(baseWidget!!.getView(linearLayoutContainer))
        }

        // This throws if no field with id 8 was created as a StateCityWidget.
        onCitySelected = (widgetList[CITY_STATE_WIDGET_ID] as StateCityWidget).onCitySelected
        // Replaces root_layout with the city search and adds the change to the back stack, so Back
        // returns here. This fragment's onPause saves its data first.
        onCityClicked = {
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.root_layout, SearchCityFragment(), null)
                .addToBackStack(null).commit()
        }
    }

    private fun openDisclaimerDialogActivity() {

    }

    /**
     * Routes each widget change to the matching view-model setter by its inputType code; any other
     * code is ignored.
     */
    override fun onControlValueChanged(newValue: String, inputType: String?) {
        when (inputType) {
            "SA" -> {
                // After the sum assured changes, the label widget with id 1 refreshes its text.
                mCalculatePremiumViewModel.setSumAssured(newValue)
                (widgetList[SUM_ASSURED_LABEL_WIDGET_ID] as LabelWidget).setLabelText()
            }
            "PT" -> {
                // Reads the widget's life-long flag before setting the term, so the view model
                // holds both values when the term is applied.
                val policyTermWidget = widgetList[POLICY_TERM_WIDGET_ID] as PolicyTermWidget
                mCalculatePremiumViewModel.isLifeLongCoverSelected(policyTermWidget.isLifeLongCover)
                mCalculatePremiumViewModel.setPolicyTerm(newValue)
            }
            "TS" -> {
                // toBoolean gives true only for "true", ignoring case; any other value, such as
                // "yes" or "1", gives false.
                mCalculatePremiumViewModel.setTaboccoStatus(newValue.toBoolean())
            }

            "SC" -> {
                mCalculatePremiumViewModel.setStateCitySelected(newValue)
            }
        }
    }

    override fun disclaimerClicked() {
        openDisclaimerDialogActivity()
    }
}
