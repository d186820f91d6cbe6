/*
 * Builds a product's lead form from a server form definition and sends the entered details on.
 * onCreate reads the product key, an optional quote URL and an optional prefill map, adds stored
 * profile details when a token exists, and requests the form. onCreateView creates the shared
 * maps. The observers registered in onActivityCreated turn the delivered form into controllers
 * through the formbuilder Utilities.addControls and lay them out in sections. On save, every
 * control is validated and its values are copied into a LeadPageDataForOtherProduct; a
 * LeadGenerationJob is queued, analytics are sent, and the quote page opens with the form values
 * as query parameters. When the user comes back, onResume pops this fragment.
 */
package com.ralnovel.activities.fragments

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.ralnovel.activities.HdfcApplication
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.landingScreen.LandingViewModel
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity
import com.ralnovel.activities.formbuilder.FormElementController
import com.ralnovel.activities.formbuilder.FormValidator
import com.ralnovel.activities.formbuilder.controller.CustomRadioButtonView
import com.ralnovel.activities.formbuilder.controller.MultiTypeOptionView
import com.ralnovel.activities.formbuilder.listener.ControllerListener
import com.ralnovel.activities.formbuilder.listener.ControllerObserver
import com.ralnovel.activities.formbuilder.models.ControlDependency
import com.ralnovel.activities.formbuilder.models.ControlValueMap
import com.ralnovel.activities.formbuilder.models.FormBuilderModel
import com.ralnovel.activities.jobs.LeadGenerationJob
import com.ralnovel.activities.managers.DisclaimerProductManager
import com.ralnovel.activities.models.LeadFormDataForOtherProduct.LeadPageDataForOtherProduct
import com.ralnovel.activities.models.NriCountryResponse
import com.ralnovel.activities.utils.AppsFlyerEvents
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.DisclaimerView
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

import java.net.URLEncoder
import java.text.ParseException
import java.util.ArrayList
import java.util.HashMap

/**
 * The same string values appear as literals in newInstance and onCreate, so a change must be made
 * in all three places.
 */
private const val PRODUCT_KEY: String = "product_key"
private const val GET_QUOTE_URL_KEY: String = "get_quote_url_key"
private const val LEAD_FORM_DATA_KEY: String = "lead_form_data_key"
/**
 * Request code for the country picker, matched in onActivityResult.
 */
private const val NRI_COUNTRY_REQUEST_CODE: Int = 1

class LeadScreenFragment : Fragment() {

    /**
     * Set in onCreate from arguments. It serves as the form fetch key, the disclaimer lookup key,
     * the lead's product_code and the "IAX" test in openWebUrl.
     */
    private lateinit var formKey: String
    /**
     * Set only by the form-data observer. The save button becomes visible only after that observer
     * runs, so submit can read these values.
     */
    private lateinit var pageName: String
    private lateinit var eventCode: String
    /**
     * Row that collects the controls of a horizontal section; a new row is inflated for each such
     * section.
     */
    private var llHorizontalContainer: LinearLayout? = null
    /**
     * Set just before the quote page opens, so the next onResume pops this fragment; onViewCreated
     * resets it for a fresh view.
     */
    private var shouldPop: Boolean = false
    private lateinit var listener: OnFragmentInteractionListener
    /**
     * Lazy so that the listener assigned in onAttach is read only on first use.
     */
    private val mLandingViewModel : LandingViewModel by lazy {
        listener.getLandingViewModel()
    }

    private fun addDependency(dependencies: List<ControlDependency>) {
        for (dependency in dependencies) {
            // A dependency with a null id throws here.
            Logger.d(TAG, "Dependency ID: " + dependency.dependencyId!!)
            // Keyed by dependency id, so a later dependency with the same id replaces an earlier
            // one.
            mFormElementDependencyMap?.put(dependency.dependencyId, dependency)
        }
    }

    /**
     * Needs every control already registered in mformElementControllersMap by addControls, because
     * the lookup below unwraps with !!. Uses only the first container, as the observer does.
     */
    private fun addFormElements() {
        val container = leadFormData!!.container[0]
        listener.onToolbarText(container.classification)


        for (section in container.sections) {
            // Inflated with card_container for layout params but attachToRoot false; it is added
            // at the end of the section loop.
            val sectionContainerView =
                activity!!.layoutInflater.inflate(
                    R.layout.dynamic_form_container,
                    this.view!!.findViewById<LinearLayout>(R.id.card_container),
                    false
                )

           val cardView =  sectionContainerView.findViewById<LinearLayout>(R.id.form_container)

            // White sections get a fixed 15dp side padding and vertical padding from the section.
            // For example, paddingTop 10 becomes dpToPx(10). Elevation is zero, and the top and
            // bottom margins also come from the section.
            if (section.isWhiteBackground == true) {
                var cardViewSeciton = sectionContainerView.findViewById<CardView>(R.id.form_feilds_container)
                cardViewSeciton.setCardBackgroundColor(Utilities.getColor(activity, R.color.white))
                cardViewSeciton.setContentPadding(
                    Utilities.dpToPx(15, activity),
                    Utilities.dpToPx(section.paddingTop, activity),
                    Utilities.dpToPx(15, activity),
                    Utilities.dpToPx(section.paddingBottom, activity)
                )
                cardViewSeciton.cardElevation = Utilities.dpToPx(0, activity).toFloat()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0,
                    Utilities.dpToPx(section.marginTop, activity),
                    0,
                    Utilities.dpToPx(section.marginBottom, activity)
                )
                cardViewSeciton.layoutParams = params
            }

            val sectionTitle =  sectionContainerView.findViewById<SohoGothicTextView>(R.id.section_title)
            // A title shows only when there are at least two sections and the label is non-empty;
            // a single-section form never shows one.
            if(container.sections.size >=2 && section.label != null && section.label.isNotEmpty()) {
               sectionTitle.text = section.label
            }else{
                sectionTitle.visibility = View.GONE
            }

            containerList.add(cardView)


            // Section type "H", in any case, lays its controls out side by side; any other or null
            // type stacks them.
            if (section.sectionType != null && section.sectionType!!.equals("H", true)) {
                isHorizontal = true
                llHorizontalContainer =
                        activity!!.layoutInflater.inflate(
                            R.layout.horizontal_linear, null
                        ) as LinearLayout
                // The freshly inflated row has no children, so this call changes nothing.
                llHorizontalContainer?.removeAllViews()
            } else {
                isHorizontal = false
            }
            var index = 0


            for (control in section.controls) {
                val view = mformElementControllersMap!![control.controlId]!!.view
                if (isHorizontal) {
                    index++
                    val param = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, control.weight!!.toFloat())
                    param.setMargins(0, Utilities.dpToPx(8, activity), 0,
                            Utilities.dpToPx(8, activity))
                    view.layoutParams = param
                    // A view can be added to only one parent, so the view's old parent is emptied
                    // before it is added again.
                    if(view.parent != null) {
                        (view.parent as ViewGroup).removeAllViews()
                    }
                    llHorizontalContainer?.addView(view)
                }

                // The row joins the card once, after its last control; index counts the controls
                // added so far.
                if (isHorizontal && index == section.controls.size) {
                    cardView.addView(llHorizontalContainer)
                } else if (!isHorizontal) {
                    // Stacked controls take the full width, with 8dp above and below, the same
                    // vertical spacing as row items.
                    val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    param.setMargins(0, Utilities.dpToPx(8, activity), 0,
                            Utilities.dpToPx(8, activity))
                    view.layoutParams = param
                    if(view.parent != null) {
                        (view.parent as ViewGroup).removeAllViews()
                    }
                    cardView.addView(view)
                }

            }

            this.view!!.findViewById<LinearLayout>(R.id.card_container).addView(sectionContainerView)
        }
    }

    /**
     * Assigned from each form-data delivery and read on submit; the save button stays hidden while
     * it is null.
     */
    private var leadFormData : FormBuilderModel.ProductForm? = null
    private var isHorizontal = false
    private var nriCountriesList: ArrayList<NriCountryResponse> = ArrayList()
    /**
     * Created in onCreateView and filled by addControls; keyed by control id.
     */
    private var mformElementControllersMap: HashMap<Long, FormElementController>? = null
    /**
     * Filled by addDependency and shared with ControllerObserver.
     */
    private var mFormElementDependencyMap: HashMap<Long, ControlDependency>? = null
    private var mFormElementDepenencyValidationMap: HashMap<Long, Boolean>? = null
    private var mControlValueMap: ControlValueMap? = null
    private var mControlVisibilityMap: HashMap<Long, Boolean>? = null
    /**
     * Control id to mandatory flag. The NRI observer adds or removes the entry for control -12.
     */
    private var mControlMandatoryMap: HashMap<Long, Boolean>? = null
    private val containerList = ArrayList<ViewGroup>()
    /**
     * The ControllerObserver built over the shared maps; it is passed to addControls as each
     * control's listener.
     */
    private var mListener: ControllerListener? = null
    /**
     * Comes from the arguments, or from the server when no URL was passed. openWebUrl appends the
     * form values to it.
     */
    private var webGetQuoteUrl: String = ""
    /**
     * Prefill values keyed "fname", "lname", "email", "mobno", "dob" and "gender". On submit,
     * "planCategory" and "planType" are read from it for analytics.
     */
    private var mLeadFormDataMap : HashMap<String, String>? = HashMap()

    /**
     * Used for server errors: retry fetches again and cancel leaves the screen.
     */
    private val retryCallback by lazy {
        object : ProceedToRetry {
            override fun onRetry() {
                callLeadFormDataApi()
            }

            override fun onCancel() {
                listener.onBackPressed()
            }
        }
    }

    private fun callLeadFormDataApi() {
        // Online, the request goes to the view model and the result arrives through
        // getLeadFormModelLiveData. Offline, a retry dialog calls this method again, and cancel
        // backs out.
        if(Utilities.isNetworkAvailable(activity)) {
            mLandingViewModel.fetchLeadformModelData(formKey)
        }else{
            DialogUtils.retryDialogBox(activity, getString(R.string.no_internet), object : ProceedToRetry {
                override fun onRetry() {
                    callLeadFormDataApi()
                }

                override fun onCancel() {
                    listener.onBackPressed()
                }
            }, false)
        }

    }

    /**
     * Returns an empty message when no product is stored for the code.
     */
    private fun getDisclaimerMessage(productCode: String): String {
        val product = DisclaimerProductManager.loadByProductCode(activity, productCode)
        val disclaimerMessage: String
        disclaimerMessage = if (product != null) {
            product.generic_message
        } else {
            ""
        }
        return disclaimerMessage
    }

    private fun initObservables() {
        // Removing first keeps a repeated call from registering a second copy of each observer for
        // this fragment.
        mLandingViewModel.getLeadFormModelLiveData().removeObservers(this)
        mLandingViewModel.getNriChangedObservable().removeObservers(this)
        mLandingViewModel.getEditTextControllerClickedObservable().removeObservers(this)
        mLandingViewModel.getIsMinorAgeLiveData().removeObservers(this)
        mLandingViewModel.fragmentErrorObservable.removeObservers(this)
        mLandingViewModel.getLeadFormModelLiveData().observe(this, Observer {

            this@LeadScreenFragment.leadFormData = it?.data?.leadformData?.response?.productForm
            // A URL passed in arguments wins; the server's redirectionUrl is used only when none
            // was passed, and a null one throws.
            if( TextUtils.isEmpty(webGetQuoteUrl)) {
                webGetQuoteUrl = it?.data?.redirectionUrl!!
                Logger.d("WEB_REDIRECT_LINK==", webGetQuoteUrl)
            }
            // A null or empty product name becomes "", and so does a null or empty event code
            // below.
            this@LeadScreenFragment.pageName = if (it?.data?.productName == null || it.data?.productName!!.isEmpty()) "" else it.data?.productName!!
            this@LeadScreenFragment.eventCode = if (it?.data?.eventCode == null || it.data?.eventCode!!.isEmpty()) "" else it.data?.eventCode!!
            // The cached countries list is cast to ArrayList so that it can be sent to the picker
            // as Serializable.
            this@LeadScreenFragment.nriCountriesList = SharedPreferenceUtils.getInstance(activity).getNriCountries() as ArrayList<NriCountryResponse>

            AnalyticManager.trackScreen("${this@LeadScreenFragment.pageName} Lead Page")

            if (leadFormData != null) view!!.findViewById<SohoGothicButton>(R.id.form_save_btn).visibility = View.VISIBLE

            // The disclaimer is shown even when the delivery holds no form.
            view!!.findViewById<DisclaimerView>(R.id.disclaimerView).showDisclaimer(
                getDisclaimerMessage(
                    formKey
                ))

            if (leadFormData != null) {
                // The maps are passed by reference, so ControllerObserver and this fragment see
                // the same entries.
                mListener = ControllerObserver(
                    mformElementControllersMap,
                    mFormElementDependencyMap,
                    mFormElementDepenencyValidationMap,
                    mControlMandatoryMap, mControlVisibilityMap
                )

                if (leadFormData!!.container.size > 0) {
                    val container = leadFormData!!.container[0]
                    for (section in container.sections) {
                        // Registers controllers, mandatory flags and values for each section's
                        // controls, with the prefill map passed along.
                        com.ralnovel.activities.formbuilder.Utilities.addControls(
                            activity as Context?,
                            section!!.controls, mListener,
                            mControlMandatoryMap,
                            mformElementControllersMap,
                            false,
                            mControlValueMap,
                            -1L,
                            formKey, mLeadFormDataMap
                        )
                        if (section.dependencies != null) {
                            val dependencies = section.dependencies
                            addDependency(dependencies!!)
                        }
                    }
                    Logger.d(TAG, mformElementControllersMap.toString() + " | "+ mControlMandatoryMap.toString() + " | "+ mControlValueMap.toString())

                    // Runs after the controllers of all sections exist, because addFormElements
                    // looks each one up.
                    addFormElements()
                }
            }
        })

        mLandingViewModel.getNriChangedObservable().observe(this, Observer {
            it?.let {
                // "Yes", in any case, makes control -12, the one submit stores as the country,
                // mandatory; any other answer removes that requirement.
                if(it.value.equals("Yes", true)) {
                    mControlMandatoryMap?.put(-12, true)
                }else{

                    if(mControlMandatoryMap?.containsKey(-12)!!) {
                        mControlMandatoryMap?.remove(-12)
                    }
                }

                mformElementControllersMap?.let {list->

                    val pair: Triple<Boolean, String?, Boolean> = if (it.value.equals("Yes", true)) {
                        Triple(true, list[-9]?.controllerValue, true)
                    } else {
                        Triple(false, "91", false)
                    }

                    list[-9]?.control?.isInitialInteraction = pair.first
                    list[-9]?.control?.controlPrefilledData = pair.second
                    // Walks the control's view tree to its text field; the casts throw if that
                    // control's layout differs.
                    val view = list[-9]?.view as FrameLayout
                    val linearLayout =view.getChildAt(0) as LinearLayout
                    val relativeLayout =   linearLayout.getChildAt(0) as RelativeLayout
                    val textInputLayout =   relativeLayout.getChildAt(0) as TextInputLayout
                    val editText =  textInputLayout.editText
                    editText?.setEnabled(pair.third)
                    editText?.setText(pair.second)

                }
            }

        })

        mLandingViewModel.getEditTextControllerClickedObservable().observe(this, Observer {
            // A null event is ignored; only clicks on control -12 open the country picker.
            when (it?.controllerId ?: return@Observer) {
                -12L -> this@LeadScreenFragment.openCountriesDialog()
            }
        })

        mLandingViewModel.getIsMinorAgeLiveData().observe(this, Observer {

            it?.let {
                // When the age is a minor's and control 866, which submit stores as isForYourSelf,
                // exists, its second option is selected.
                if(it && mformElementControllersMap != null && mformElementControllersMap!!.containsKey(866L)){
                    val viewdata = mformElementControllersMap!![866L]!!.view as FrameLayout
                    var customRadioButtonView = viewdata.getChildAt(0) as CustomRadioButtonView
                    customRadioButtonView.onItemSelected(1)

                    var linearLayout = customRadioButtonView.getChildAt(0) as LinearLayout
                    var linearLayoutChild = linearLayout.getChildAt(0) as LinearLayout
                    var radioGroup = linearLayoutChild.getChildAt(1) as RadioGroup
                    val childcount = radioGroup.childCount
                    var radiobutton: RadioButton
                    // Every option is reset to the inactive background and dark text, and then the
                    // second option gets the active background and white text.
                    for (x in 0 until childcount) {
                        radiobutton = radioGroup.getChildAt(x) as RadioButton
                        radiobutton.setTextColor(ContextCompat.getColor(this@LeadScreenFragment.activity?.applicationContext!!, R.color.cardview_dark_background))
                        (radioGroup.getChildAt(x) as RadioButton).setBackgroundResource(R.drawable.inactive_radio_btn_bg)
                    }
                    (radioGroup.getChildAt(1) as RadioButton).setBackgroundResource(R.drawable.active_radio_btn_bg)
                    (radioGroup.getChildAt(1) as RadioButton).setTextColor(ContextCompat.getColor(this@LeadScreenFragment.activity?.applicationContext!!, R.color.white))
                }

            }
        })

        mLandingViewModel.fragmentErrorObservable.observe(this, Observer {
            it?.let {
                // Only errors with a non-empty detail show the retry dialog.
                if(!TextUtils.isEmpty(it.detail)){
                    DialogUtils.retryDialogBox(activity, it.detail, retryCallback, false)
                }
            }
        })

    }


    /**
     * Walks every control in section order and continues after the first failure, so all invalid
     * fields show their errors. Once anything is invalid, later values are no longer copied, and
     * the lead is neither queued nor opened.
     */
    private fun onSubmitOfLeadData() {

        val leadPageDataForOtherProduct = LeadPageDataForOtherProduct()
        var error = ""
        var isDataValid = true
        val container = leadFormData!!.container[0]
        for (section in container.sections) {
            for (control in section.controls) {
                // Controls of type "L" are skipped, so they are neither validated nor sent.
                if (control.controlType.equals("L", true)) {
                    continue
                } else {
                    var errorToastFlag = ""
                    error = ""
                    // Mandatory-and-empty case: the control has a mandatory entry, is visible, is
                    // flagged true, and its value is null or empty.
                    if (mControlMandatoryMap!![control.controlId] != null && mformElementControllersMap!![control.controlId]!!.isVisible!! && mControlMandatoryMap!![control.controlId]!! && (mformElementControllersMap!![control.controlId]!!.controllerValue == null || mformElementControllersMap!![control.controlId]!!.controllerValue!!.length == 0)) {

                        if (control.mandatoryErrorMessage != null && control.mandatoryErrorMessage!!.length > 0) {

                            error = control.mandatoryErrorMessage!!

                            // A display mode of "toast" shows the message as a toast instead of a
                            // field error.
                            if (control.mandatoryErrorMessageDispaly != null && control.mandatoryErrorMessageDispaly!!.length > 0) {

                                errorToastFlag = control.mandatoryErrorMessageDispaly!!
                            }

                        } else {
                            // when error is not defined
                            error = control.controlLabel.replace("*", "") + " is a mandatory field"
                        }
                        isDataValid = false
                    } else if (mControlMandatoryMap != null && mControlMandatoryMap!!.containsKey(control.controlId) && mControlMandatoryMap!![control.controlId]!!
                        && mformElementControllersMap!![control.controlId]!!.isVisible!! && mformElementControllersMap!![control.controlId]!!.controllerValue != null && mformElementControllersMap!![control.controlId]!!.controllerValue!!.length != 0
                    ) {
                        // Only mandatory, visible, filled controls are validated; the validator's
                        // result is the error text.
                        error = FormValidator.getInstance(mformElementControllersMap).validateForm(
                            mformElementControllersMap!![control.controlId]!!.controllerValue,
                            control.controlValidation
                        )
                    }
                    // Option-style controls ("MTO", "CRG", "BC") show a generic "please select"
                    // note and a red label rather than the error text; each has its own view tree.
                    if (!TextUtils.isEmpty(error) && control.controlType.equals("MTO", true)) {
                        val error_text = (((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as MultiTypeOptionView).getChildAt(0) as ConstraintLayout).getChildAt(0) as TextView

                        val errornote = (((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as MultiTypeOptionView).getChildAt(0) as ConstraintLayout).getChildAt(4) as TextView

                        finishErrorDisplay(error_text, errornote)

                        isDataValid = false
                    }else if (!TextUtils.isEmpty(error) && control.controlType.equals("CRG", true)) {
                        val error_text = ((((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as CustomRadioButtonView
                        ).getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout).getChildAt(0) as TextView

                        val errornote = (((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as CustomRadioButtonView
                        ).getChildAt(0) as LinearLayout).getChildAt(1) as TextView

                        finishErrorDisplay(error_text, errornote)

                        isDataValid = false
                    }else if (!TextUtils.isEmpty(error) && control.controlType.equals("BC", true)) {

                        val error_text = (((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as ConstraintLayout).getChildAt(0) as TextView)

                        val errornote = (((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as ConstraintLayout).getChildAt(2) as TextView)

                        finishErrorDisplay(error_text, errornote)
                        isDataValid = false

                    } else if (!control.controlType.equals("scp", true) && !error.equals("", ignoreCase = true)) {
                        try {
                            if (errorToastFlag.length > 0) {
                                if (errorToastFlag.equals("toast", ignoreCase = true)) {
                                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                val mobileNumberTil: TextInputLayout
                                // "PU" controls keep their TextInputLayout one level higher than
                                // the other text controls.
                                mobileNumberTil =
                                        if (control.controlType.equals("PU", true))
                                            ((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as RelativeLayout).getChildAt(0) as TextInputLayout
                                        else
                                            (((mformElementControllersMap!![control.controlId]!!.view as FrameLayout).getChildAt(0) as LinearLayout).getChildAt(0) as RelativeLayout).getChildAt(0) as TextInputLayout

                                Utilities.showErrorMsg(mobileNumberTil)
                                mobileNumberTil.error = error

                                // A field that is not focusable in touch mode is made focusable
                                // just long enough to take focus, then set back.
                                if (mobileNumberTil.editText!!.isFocusableInTouchMode) {
                                    mobileNumberTil.editText!!.requestFocus()
                                } else {
                                    mobileNumberTil.editText!!.isFocusableInTouchMode = true
                                    mobileNumberTil.editText!!.requestFocus()
                                    mobileNumberTil.editText!!.isFocusableInTouchMode = false
                                }
                            }
                        } catch (e: Exception) {
                            // When the view tree differs from what the casts expect, the message
                            // falls back to a toast.
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                        }

                        isDataValid = false

                    } else if (isDataValid && control.controlId != null) {
                        if (!TextUtils.isEmpty(mformElementControllersMap!![control.controlId]!!.controllerValue)) {
                          val controllerValue =  mformElementControllersMap!![control.controlId]!!.controllerValue
                            when (control.controlId) {
                                2L -> leadPageDataForOtherProduct.first_name = controllerValue
                                3L -> leadPageDataForOtherProduct.last_name = controllerValue
                                6L -> {
                                    leadPageDataForOtherProduct.dob = controllerValue
                                    // The age is derived from the entered date of birth.
                                    leadPageDataForOtherProduct.age =
                                            Utilities.calculateAge(mformElementControllersMap!![control.controlId]!!.controllerValue)
                                                    .toString()
                                }
                                7L ->
                                    leadPageDataForOtherProduct.gender = controllerValue
                                9L ->
                                    leadPageDataForOtherProduct.phone = controllerValue
                                -9L -> {
                                    leadPageDataForOtherProduct.countryCode = controllerValue
                                }
                                8L ->
                                    leadPageDataForOtherProduct.email = controllerValue
                                866L ->
                                    leadPageDataForOtherProduct.isForYourSelf = controllerValue
                                12L -> {
                                    // "Yes", in any case, or "1" becomes "Y"; anything else
                                    // becomes "N".
                                    leadPageDataForOtherProduct.is_nri = if (controllerValue.equals("Yes", true) || controllerValue == "1") "Y" else "N"
                                }
                                11L -> {
                                    leadPageDataForOtherProduct.is_tobacco_user = mformElementControllersMap!![control.controlId]!!.controllerValue
                                }
                                20010L -> leadPageDataForOtherProduct.proposerEmail = controllerValue
                                20009L -> leadPageDataForOtherProduct.proposerPhone = controllerValue
                                20008L -> leadPageDataForOtherProduct.proposerDob = controllerValue
                                20007L -> leadPageDataForOtherProduct.proposerGender = controllerValue
                                20003L -> leadPageDataForOtherProduct.proposerLastName = controllerValue
                                20002L -> leadPageDataForOtherProduct.proposerFirstName = controllerValue

                                14L -> {
                                    // Occupation is sent as its value code, or "" when none is
                                    // set.
                                    val occupation = if (mformElementControllersMap!![control.controlId]!!.valueCode != null) mformElementControllersMap!![control.controlId]!!.valueCode!! else ""
                                    leadPageDataForOtherProduct.occupation = occupation
                                }
                                30005L -> leadPageDataForOtherProduct.jointDob = controllerValue
                                30004L -> leadPageDataForOtherProduct.jointGender = controllerValue
                                30003L -> leadPageDataForOtherProduct.jointLastName = controllerValue
                                30002L -> leadPageDataForOtherProduct.jointFirstName = controllerValue
                                966L -> leadPageDataForOtherProduct.isJointLife = mformElementControllersMap!![control.controlId]!!.valueCode

                                -12L -> {
                                    // The country prefers the value code. Otherwise the displayed
                                    // name is used: "INDIA" gives "91", and other names are
                                    // matched by description in the cached NRI list, giving null
                                    // when none matches. The code found is also written back to
                                    // the controller.
                                    if(!TextUtils.isEmpty(mformElementControllersMap!![control.controlId]!!.valueCode)) {
                                        leadPageDataForOtherProduct.country = mformElementControllersMap!![control.controlId]!!.valueCode
                                    }
                                    else if(!TextUtils.isEmpty(mformElementControllersMap!![control.controlId]!!.controllerValue)){
                                        val country = mformElementControllersMap!![control.controlId]!!.controllerValue!!
                                        var countryCode: String? = "91"
                                        if(!country.equals("INDIA", true)) {
                                           countryCode = SharedPreferenceUtils.getInstance(activity).nriCountries.filter{ it.description?.equals(mformElementControllersMap!![control.controlId]!!.controllerValue, true)!! }.firstOrNull()?.code
                                        }

                                        mformElementControllersMap!![control.controlId]!!.valueCode = countryCode
                                        leadPageDataForOtherProduct.country = countryCode
                                    }
                                }
                                else -> {

                                    // Control ids not listed above go into extraValues, keyed by
                                    // their JSON field name.
                                    leadPageDataForOtherProduct.extraValues.put(control.jsonFormFeild, controllerValue)
                                }
                            }
                        }

                    }
                }

            }
        }

        if (isDataValid) {
            // When the lead is for the user themselves, the proposer fields copy the life-assured
            // fields.
            if(leadPageDataForOtherProduct.isForYourSelf.equals("Yes", true)){
                leadPageDataForOtherProduct.proposerDob = leadPageDataForOtherProduct.dob
                leadPageDataForOtherProduct.proposerFirstName = leadPageDataForOtherProduct.first_name
                leadPageDataForOtherProduct.proposerLastName = leadPageDataForOtherProduct.last_name
                leadPageDataForOtherProduct.proposerGender = leadPageDataForOtherProduct.gender
                leadPageDataForOtherProduct.proposerPhone = leadPageDataForOtherProduct.phone
                leadPageDataForOtherProduct.proposerEmail = leadPageDataForOtherProduct.email
            }
            leadPageDataForOtherProduct.product_code = this@LeadScreenFragment.formKey

            val token = SharedPreferenceUtils.getInstance(activity).accessToken

            val jobManager = HdfcApplication.getInstance().jobManager
            // Queued in the background, so the page opens without waiting for the lead to be sent.
            jobManager.addJobInBackground(LeadGenerationJob(-1L, token, this@LeadScreenFragment.formKey,
                    true, leadPageDataForOtherProduct) )

            val map = HashMap<String, Any?>()

            // af_buying_for_self is added unless the value equals "Y" in any case.
            if(!leadPageDataForOtherProduct.isForYourSelf.equals("Y", true)){
                map.put("af_buying_for_self",leadPageDataForOtherProduct.isForYourSelf)
            }
            map.put("af_product_name", pageName)
            // For example, "05-Jan-1990" becomes "05/01/1990".
            map.put("af_date_of_birth",Utilities.formatDate(leadPageDataForOtherProduct.dob, "dd-MMM-yyyy", "dd/MM/yyyy"))
            // Any gender other than "Male" is reported as "F".
            map.put("af_gender", if(leadPageDataForOtherProduct.gender.equals("Male", true)) "M" else "F")
            map.put("af_email_id", leadPageDataForOtherProduct.email)
            map.put("af_mobile_number", leadPageDataForOtherProduct.phone)
            if(leadPageDataForOtherProduct.isForYourSelf.equals("No", true)) {
                map.put("af_PPH_mobile_number", leadPageDataForOtherProduct.proposerPhone)
                map.put("af_PPH_email_id", leadPageDataForOtherProduct.proposerEmail)
                map.put("af_PPH_date_of_birth",Utilities.formatDate(leadPageDataForOtherProduct.proposerDob, "dd-MMM-yyyy", "dd/MM/yyyy"))
                map.put("af_PPH_gender",if(leadPageDataForOtherProduct.proposerGender.equals("Male", true)) "M" else "F")
            }
            // A non-empty event code is appended, giving names like "af_calculate_premium_ABC".
            if(eventCode.isEmpty()){
                AppsFlyerEvents.trackEvent(activity, "af_calculate_premium", map)
            }else{
                AppsFlyerEvents.trackEvent(activity, "af_calculate_premium_$eventCode", map)
            }

            AnalyticManager.trackFormSubmit(pageName, mLeadFormDataMap?.get("planCategory"),
                    mLeadFormDataMap?.get("planType"),leadPageDataForOtherProduct.is_nri, leadPageDataForOtherProduct.is_tobacco_user
                    , leadPageDataForOtherProduct.lead_number, "1")

            // The URL is built last, so the country code written back during the loop is already
            // in place.
            openWebUrl()

        }
    }

    /**
     * Both views are unwrapped with !!, so a null view throws.
     */
    private fun finishErrorDisplay(error_text: TextView?, errornote: TextView?) {
        error_text!!.setTextColor(Utilities.getColor(activity, R.color.hdfc_red))
        errornote!!.visibility = View.VISIBLE
        errornote.text = getString(R.string.please_select_an_option)
    }

    private fun openCountriesDialog() {
        // The picker runs as a separate activity; its answer arrives in onActivityResult under
        // NRI_COUNTRY_REQUEST_CODE.
        startActivityForResult(Intent(activity, DialogActivity::class.java).apply {
            this.putExtra("_flow_type", "countries_list")
            this.putExtra("ARG_COUNTRIES_LIST", nriCountriesList as java.io.Serializable)
        }, NRI_COUNTRY_REQUEST_CODE);
    }

    /**
     * Appends one "&key=value" pair per controller that has both a JSON field name and a value,
     * URL-encoded as UTF-8. The pairs follow HashMap iteration order, not form order.
     */
    private fun openWebUrl() {
        if(mformElementControllersMap == null){
            return
        }

        var completeWebUrl = ""
        for(entry in mformElementControllersMap!!.entries){
            val control = entry.value.control!!
            val key = control.jsonFormFeild
            var value = mformElementControllersMap!![entry.key]?.valueCode
            var paramValue =  mformElementControllersMap!![entry.key]?.controllerValue

            // The value code wins, except for control -12, which always sends its displayed value.
            if(value == null || value.isEmpty() || entry.key == -12L) {
                if(paramValue == null || paramValue.isEmpty()){
                    value = ""
                }else {
                    value = paramValue
                    try {
                        // Values containing "-" are reformatted as dates. For example, dob
                        // "05-Jan-1990" is sent as "dob=05%2F01%2F1990". A value that fails to
                        // parse is sent unchanged.
                        if (paramValue.contains("-")) {
                            value = Utilities.formatDate(paramValue, "dd-MMM-yyyy", "dd/MM/yyyy")
                        }
                    } catch (ex: ParseException) {

                    }
                }
            }

            if(!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                completeWebUrl += "&$key=${URLEncoder.encode(value, "UTF-8")}"
            }
        }

        var url = webGetQuoteUrl

        // For product keys containing "IAX", a joint-life value code of "Y" selects "PGNP12";
        // anything else selects "PGNP5".
        if(formKey.contains("IAX")){
            var is_joint_life = mformElementControllersMap!![966L]?.valueCode
            if(is_joint_life.equals("Y", true)){
                url += "&prodcd=PGNP12"
            } else {
                url += "&prodcd=PGNP5"
            }
        }

        url += completeWebUrl

        Logger.d("REDIRECT_URL===", url)

        // Set before the tab opens, so that returning to this fragment pops it.
        shouldPop = true
        listener.openChromeTab(pageName, url)
    }

    private fun prefillDataIfLoggedIn(){
        if(mLeadFormDataMap != null) {
            // Only keys the caller did not prefill are filled, and a stored "-" counts as no
            // value.
            if(!mLeadFormDataMap!!.containsKey("fname")) {
                val firstName = SharedPreferenceUtils.getInstance(activity).userFirstName
                if (firstName != null && !firstName.equals("-", true)) { mLeadFormDataMap!!.put("fname", firstName) }
            }

            if(!mLeadFormDataMap!!.containsKey("lname")) {
                val lastName = SharedPreferenceUtils.getInstance(activity).userLastName
                if(lastName != null && !lastName.equals("-", true)){ mLeadFormDataMap!!.put("lname", lastName) }
            }

            if(!mLeadFormDataMap!!.containsKey("email")) {
                val email = SharedPreferenceUtils.getInstance(activity).userEmail
                if(email != null && !email.equals("-", true)){ mLeadFormDataMap!!.put("email", email) }
            }

            if(!mLeadFormDataMap!!.containsKey("mobno")) {
                val phone = SharedPreferenceUtils.getInstance(activity).userPhone
                if(phone != null && !phone.equals("-", true)){ mLeadFormDataMap!!.put("mobno", phone) }
            }

            if(!mLeadFormDataMap!!.containsKey("dob")) {
                val dob = SharedPreferenceUtils.getInstance(activity).userDob
                if(dob != null && !dob.equals("-", true)){ mLeadFormDataMap!!.put("dob", dob) }
            }

            if(!mLeadFormDataMap!!.containsKey("gender")) {
                val gender = SharedPreferenceUtils.getInstance(activity).userGender
                // Only the first letter of the gender is kept. For example, "Male" becomes "M".
                if(!gender.isNullOrEmpty() && !gender.equals("-", true)){ mLeadFormDataMap!!.put("gender", gender[0].toString()) }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d("THREAD_NAME", Thread.currentThread().name)
        // The observers are registered after the view exists, because their bodies call view!!.
        initObservables()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == NRI_COUNTRY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mformElementControllersMap?.let {
                // The country control's text field, reached through the same view tree as in
                // submit.
                val textInputLayout = ((((it[-12]?.view as FrameLayout).getChildAt(0)) as LinearLayout).getChildAt(0) as RelativeLayout).getChildAt(0) as TextInputLayout
                val editText = textInputLayout.editText

                val countryName = data?.getStringExtra("COUNTRY")
                var finalCountryCode = data?.getStringExtra("COUNTRY_CODE")

                editText?.setText(countryName)
                // The chosen name and code go into the controller, which submit and openWebUrl
                // read later.
                it[-12]?.setValue(countryName)
                it[-12]?.setValueCode(finalCountryCode)
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The form is requested below even when there are no arguments.
            formKey = it.getString("product_key")

            if(it.containsKey("get_quote_url_key"))
                webGetQuoteUrl = it.getString("get_quote_url_key")
            if(it.containsKey("lead_form_data_key"))
                mLeadFormDataMap = it.getSerializable("lead_form_data_key") as HashMap<String, String>?
            if(!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(activity).accessToken)){
                prefillDataIfLoggedIn()
            }
        }
       callLeadFormDataApi()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A new view gets fresh, empty maps, so controllers from an earlier view are dropped.
        return inflater.inflate(R.layout.fragment_lead_screen, container, false).apply {
            mformElementControllersMap = HashMap()
            mFormElementDependencyMap = HashMap()
            mFormElementDepenencyValidationMap = HashMap()
            mControlValueMap = ControlValueMap()
            mControlVisibilityMap = HashMap()
            mControlMandatoryMap = HashMap()
        }
    }

    override fun onDetach() {
        super.onDetach()
        Logger.d(TAG, "Detach")
    }

    override fun onResume() {
        super.onResume()
        // Pops the fragment after a return from the quote page.
        if(shouldPop) activity?.supportFragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts without a pending pop.
        shouldPop = false

        this.view!!.findViewById<SohoGothicButton>(R.id.form_save_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onSubmitOfLeadData()
            }
        })
    }

    interface OnFragmentInteractionListener {
        fun onBackPressed()
        fun onSubmitOfLeadForm()
        fun onToolbarText(toolText: String)
        fun openChromeTab(title: String, link: String)
        fun getLandingViewModel(): LandingViewModel
    }

    companion object {
        @JvmStatic
        val TAG = "LeadScreenFragment"

        @JvmStatic
        fun newInstance(
            formKey: String,
            webRedirectionUrl : String?,
            leadFormDataMap: HashMap<String, String>? = null
        ) =
            LeadScreenFragment().apply {
                arguments = Bundle().apply {
                    // The URL is stored only when non-empty, so onCreate finds no key and the
                    // server's redirectionUrl is used instead.
                    if(!webRedirectionUrl.isNullOrEmpty())
                        putString("get_quote_url_key", webRedirectionUrl)

                    putString("product_key", formKey)

                    if(leadFormDataMap != null)
                        putSerializable("lead_form_data_key", leadFormDataMap)
                }
            }
    }
}
