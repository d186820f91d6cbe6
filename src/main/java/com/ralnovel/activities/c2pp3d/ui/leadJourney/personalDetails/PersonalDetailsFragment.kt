/*
 * Runs the personal-details step of the lead journey. It fills the form from a lead model held by
 * the injected LeadJourneyViewModel, uses profile values from shared preferences for blank fields,
 * and writes the form back into that model and its store. onCreate loads the model by the
 * ApplicationId argument. onResume pushes the model into the views and starts the observers and
 * the EventBus subscription. onPause saves the form and may queue a background lead job. A city
 * picked from search, the top-cities strip or LiveData narrows the state field to that city's
 * states, and Proceed navigates only after validateUserInput passes every check in order.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails

import android.app.DatePickerDialog
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.HdfcApplication
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.customView.TopCitiesTextView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel
import com.ralnovel.activities.databinding.FragmentPersonalDetailsBinding
import com.ralnovel.activities.jobs.LeadGenerationJob
import com.ralnovel.activities.managers.StateCityDetailsManager
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.MyTextWatcher
import com.ralnovel.activities.utils.views.SohoGothicInputEditText

import de.greenrobot.event.EventBus

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Named

class PersonalDetailsFragment : BaseFragment<FragmentPersonalDetailsBinding, LeadJourneyViewModel>() {

    companion object {
        var TAG = "_Personal_Details_Fragment"
        /**
         * Builds the fragment with the row id under the key "ApplicationId", the same key onCreate
         * checks before it loads the saved lead model.
         */
        fun newInstance(applicationId: Long): PersonalDetailsFragment {
            val personalDetailsFragment = PersonalDetailsFragment()
            val bundle = Bundle()
            bundle.putLong("ApplicationId", applicationId)
            personalDetailsFragment.arguments = bundle
            return personalDetailsFragment
        }
    }

    /**
     * The named qualifier picks which LeadJourneyViewModel binding this screen receives; it has to
     * be set before onCreate reaches its load, which writes into this view model.
     */
    @Inject
    @field:Named("PersonalDetails")
    lateinit var leadJourneyViewModel: LeadJourneyViewModel

    /**
     * Assigned in onCreateView from the base class binding; every view access after that goes
     * through it, so it cannot be used before onCreateView.
     */
    private lateinit var mFragmentPersonalDetailsBinding: FragmentPersonalDetailsBinding
    /**
     * Holds the states that match the last selected city and is filled by onCitySelected; the
     * state dialog and its callback index into it, so it must be set before that dialog opens.
     */
    lateinit var stateList: ArrayList<String>

    /**
     * Hands the raw picked values to the view model; month arrives zero-based (January is 0), as
     * DatePickerDialog reports it. The field text is not set here but by the setDobTextLiveData
     * observer added in onResume.
     */
    private val myDatePickerListener: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            leadJourneyViewModel.onDateSet(year, month, day)
        }
    }

    private val stateDialogCallback: MaterialDialog.ListCallbackSingleChoice = object : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
            // which is the row index in the list built from stateList in onStateOptionClicked, so
            // the same list maps it back to a name; returning true accepts the choice.
            view!!.findViewById<SohoGothicInputEditText>(R.id.et_state).setText(stateList[which])
            return true
        }
    }

    /**
     * Opens a date dialog seeded from the current date-of-birth text, or from the view model's
     * default year with today's month and day when the field is blank.
     */
    private fun openDatePicker() {

        Utilities.hideKeyboard(activity!!)
        val now = Calendar.getInstance()
        var year: Int
        var month: Int
        var day: Int

        if (view!!.findViewById<TextInputEditText>(R.id.et_dob).text.isNullOrEmpty()) {
            year = leadJourneyViewModel.getDefaultYear()
            month = now.get(Calendar.MONTH)
            day = now.get(Calendar.DAY_OF_MONTH)
        } else {

            val dateOfBirth = Utilities.SIMPLE_DATE_FORMAT.parse(view!!.findViewById<TextInputEditText>(R.id.et_dob).text.toString())

            // java.util.Date keeps the year as an offset from 1900 and the month zero-based, which
            // is the form DatePickerDialog takes; a birth year of 1990 gives getYear 90, and 1900
            // + 90 = 1990.
            year = 1900 + dateOfBirth.year
            month = dateOfBirth.month
            day = dateOfBirth.date
        }

        val datePicker = DatePickerDialog(
                activity, myDatePickerListener, year, month, day)
        // Capping the picker at the current moment stops a future date from being chosen.
        datePicker.datePicker.maxDate = now.timeInMillis
        datePicker.show()
    }

    override fun getBindingVariable(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_details
    }

    override fun getViewModel(): LeadJourneyViewModel {
        return leadJourneyViewModel
    }

    /**
     * Applies a city from any source (top cities, the citySelected LiveData): sets the text,
     * clears the city error and reloads the matching states.
     */
    fun onCitySelected(city: String) {
        mFragmentPersonalDetailsBinding.etCity.setText(city)
        mFragmentPersonalDetailsBinding.tilCity.error = ""
        mFragmentPersonalDetailsBinding.tilCity.isErrorEnabled = false
        // The lookup result is force-unwrapped and cast to a list, and its first entry is shown
        // straight away, so the city is expected to map to at least one state.
        stateList = StateCityDetailsManager.getCorrespondingState(context, city)!! as ArrayList<String>
        mFragmentPersonalDetailsBinding.etState.setText(stateList[0])
        // With a single state there is nothing to choose, so taps on the state field do nothing;
        // with several, a tap opens the chooser over stateList.
        if (stateList.size ==1){
            mFragmentPersonalDetailsBinding.etState.setOnClickListener(null)
        }else{
            mFragmentPersonalDetailsBinding.etState.setOnClickListener { onStateOptionClicked() }
        }
    }

    /**
     * Fills blank fields from the profile kept in shared preferences. A field is written only when
     * the lead model's value is empty and the stored value is neither empty nor "-" (compared
     * ignoring case), so saved lead data is never replaced by profile data.
     */
    private fun setLoggedUserDetail() {
        val leadUserModel = leadJourneyViewModel.leadUserModel

        if (TextUtils.isEmpty(leadUserModel.firstName)) {
            val userFirstName = SharedPreferenceUtils.getInstance(activity).userFirstName
            if (!TextUtils.isEmpty(userFirstName) && !userFirstName.equals("-", ignoreCase = true)) {
                view!!.findViewById<TextInputEditText>(R.id.et_first_name).setText(userFirstName)
            }
        }

        if (TextUtils.isEmpty(leadUserModel.lastName)) {
            val userLastName = SharedPreferenceUtils.getInstance(activity).userLastName
            if (!TextUtils.isEmpty(userLastName) && !userLastName.equals("-", ignoreCase = true)) {
                view!!.findViewById<TextInputEditText>(R.id.et_last_name).setText(userLastName)
            }
        }

        if (TextUtils.isEmpty(leadUserModel.email)) {
            val userEmail = SharedPreferenceUtils.getInstance(activity).userEmail
            if (!TextUtils.isEmpty(userEmail) && !userEmail.equals("-", ignoreCase = true)) {
                view!!.findViewById<TextInputEditText>(R.id.et_email).setText(userEmail)
            }
        }

        if (TextUtils.isEmpty(leadUserModel.mobileNumber)) {
            val userPhone = SharedPreferenceUtils.getInstance(activity).userPhone
            if (!TextUtils.isEmpty(userPhone) && !userPhone.equals("-", ignoreCase = true)) {
                view!!.findViewById<TextInputEditText>(R.id.et_mobile).setText(userPhone)
            }
        }

        if (TextUtils.isEmpty(leadUserModel.gender)) {
            val userGender = SharedPreferenceUtils.getInstance(activity).userGender
            if (!TextUtils.isEmpty(userGender) && !userGender.equals("-", ignoreCase = true)) {
                // Only the exact text "Female" selects rb_female; every other stored value selects
                // rb_male.
                when (userGender) {
                    "Female" -> mFragmentPersonalDetailsBinding.rgGenderOption.check(R.id.rb_female)
                    else -> mFragmentPersonalDetailsBinding.rgGenderOption.check(R.id.rb_male)
                }
            }
        }

        if (TextUtils.isEmpty(leadUserModel.dateOfBirth)) {
            val userDob = SharedPreferenceUtils.getInstance(activity).userDob
            if (!TextUtils.isEmpty(userDob) && !userDob.equals("-", ignoreCase = true)) {
                val date = view!!.findViewById<TextInputEditText>(R.id.et_dob)
                date.setText(userDob)
            }
        }

        if (TextUtils.isEmpty(leadUserModel.city)) {
            val userLocation = SharedPreferenceUtils.getInstance(activity).userLocation
            if (userLocation != null && userLocation.isNotEmpty()
                    && !userLocation.equals("-", ignoreCase = true)) {

                // stored as "city,state"; trailing empty parts are dropped
                val parts = userLocation.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // For "CityA,StateB" the parts are ["CityA","StateB"]. "CityA," splits to
                // ["CityA",""], the empty tail is dropped, the size is 1 and nothing is filled.
                if (parts.size > 1) {
                    // The pair is checked as state parts[1], city parts[0], the same argument
                    // order validateUserInput uses, and both fields are set only when the pair
                    // passes.
                    val valid =
                            StateCityDetailsManager.isStateCityValid(context, parts[1], parts[0], "C2P3DP")
                    if (valid) {
                        view!!.findViewById<SohoGothicInputEditText>(R.id.et_city).setText(parts[0])
                        view!!.findViewById<SohoGothicInputEditText>(R.id.et_state).setText(parts[1])
                    }
                }
            }
        }
    }

    /**
     * Gives each gender radio button a top icon that follows its checked state. For each button
     * the selected and unselected layer lists get their badge layer replaced by the matching icon
     * and layer 1 inset by padding on every side. Both lists then go into a StateListDrawable.
     */
    private fun setMaleFemaleButtons() {
        // Icons are looked up by resource name at runtime, so getIdentifier returns 0 when a name
        // does not exist.
        var maleChecked = context!!.resources.getIdentifier("ic_male_c2p3d_checked", "drawable", context!!.packageName)
        var maleUnchecked = context!!.resources.getIdentifier("ic_male_c2p3d", "drawable", context!!.packageName)

        var checkedDrawable = context!!.resources.getDrawable(R.drawable.swith_view_selected_layer_list) as LayerDrawable
        var unCheckedDrawable = context!!.resources.getDrawable(R.drawable.swith_view_unselected_layer_list) as LayerDrawable

        // 3dp converted to pixels and truncated; at a display density of 2.0 that is 6.0, which
        // toInt turns into 6.
        var padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f,
                context!!.resources.displayMetrics).toInt()

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, resources.getDimension(R.dimen.icons_size),
                context!!.resources.displayMetrics)

        checkedDrawable.setDrawableByLayerId(R.id.ic_badge, context!!.resources.getDrawable(maleChecked))
        checkedDrawable.setLayerInset(1, padding, padding, padding, padding)
        unCheckedDrawable.setDrawableByLayerId(R.id.ic_badge, context!!.resources.getDrawable(maleUnchecked))
        unCheckedDrawable.setLayerInset(1, padding, padding, padding, padding)

        var drawableState = StateListDrawable()
        // Checked is added before the empty state set because a StateListDrawable uses the first
        // entry that matches, and an empty set matches every state.
        drawableState.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        drawableState.addState(intArrayOf(), unCheckedDrawable)

        mFragmentPersonalDetailsBinding.rbMale.setCompoundDrawablesWithIntrinsicBounds(null,drawableState,null,null)


        var femaleChecked = context!!.resources.getIdentifier("ic_female_c2p3d_checked", "drawable", context!!.packageName)
        var femaleUnchecked = context!!.resources.getIdentifier("ic_female_c2p3d", "drawable", context!!.packageName)

        // Fresh layer lists are loaded instead of reusing the male ones, whose badge layers now
        // hold the male icons and are attached to rbMale.
        checkedDrawable = context!!.resources.getDrawable(R.drawable.swith_view_selected_layer_list) as LayerDrawable
        unCheckedDrawable = context!!.resources.getDrawable(R.drawable.swith_view_unselected_layer_list) as LayerDrawable

        checkedDrawable.setDrawableByLayerId(R.id.ic_badge, context!!.resources.getDrawable(femaleChecked))
        checkedDrawable.setLayerInset(1, padding, padding, padding, padding)
        unCheckedDrawable.setDrawableByLayerId(R.id.ic_badge, context!!.resources.getDrawable(femaleUnchecked))
        unCheckedDrawable.setLayerInset(1, padding, padding, padding, padding)

        drawableState = StateListDrawable()
        drawableState.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        drawableState.addState(intArrayOf(), unCheckedDrawable)

        mFragmentPersonalDetailsBinding.rbFemale.setCompoundDrawablesWithIntrinsicBounds(null,drawableState,null,null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is loaded only when the ApplicationId key is present; otherwise leadUserModel
        // keeps whatever the view model already held.
        arguments?.containsKey("ApplicationId")?.let {
            if (it){
                var applicationId = arguments?.getLong("ApplicationId")

                // Replaces the view model's lead model with the stored row, so every later read
                // and write on this screen goes to that record.
                leadJourneyViewModel.leadUserModel = C2p3dLeadUserModelManager.loadByRowId(context!!,applicationId!!)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The base class inflates the layout and exposes the binding; it is cached here and
        // force-unwrapped, so inflation must have produced a binding.
        mFragmentPersonalDetailsBinding = viewDataBinding!!
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because registration happens in onResume and may not have run.
        // Unregistering here rather than in onPause lets events sent while paused still reach
        // onEvent while the view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * EventBus delivers Integer events to this method by its onEvent name. On USER_DATA_STORED it
     * runs the profile fill only when all seven text fields are empty, so anything already typed
     * is left alone.
     */
    fun onEvent(response: Int?) {
        if (response == Constants.USER_DATA_STORED) {
            if (view!!.findViewById<TextInputEditText>(R.id.et_first_name).text.toString().isEmpty() &&
                    view!!.findViewById<TextInputEditText>(R.id.et_last_name).text.toString().isEmpty() &&
                    view!!.findViewById<TextInputEditText>(R.id.et_dob).text.toString().isEmpty() &&
                    view!!.findViewById<TextInputEditText>(R.id.et_mobile).text.toString().isEmpty() &&
                    view!!.findViewById<TextInputEditText>(R.id.et_email).text.toString().isEmpty() &&
                    view!!.findViewById<SohoGothicInputEditText>(R.id.et_state).text.toString().isEmpty() &&
                    view!!.findViewById<SohoGothicInputEditText>(R.id.et_city).text.toString().isEmpty()) {
                setLoggedUserDetail()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Observers are removed here and added again in onResume; without the removal each resume
        // would attach one more observer for the same owner.
        leadJourneyViewModel.setDobTextLiveData.removeObservers(this)
        leadJourneyViewModel.citySelected.removeObservers(this)
        // Copies the views into the model and stores it before the lead check below, so the check
        // works on what the user sees.
        setLeadUserModel()

        val email = view!!.findViewById<TextInputEditText>(R.id.et_email).text.toString()
        val mobile = view!!.findViewById<TextInputEditText>(R.id.et_mobile).text.toString()
        val isShortJourney = SharedPreferenceUtils.getInstance(activity).isShortJourney
        // Only the exact string "Y" counts as a short attempt.
        val isShortAttempt = isShortJourney == "Y"

        // A lead job is queued when either the email or the mobile passes validation; when both
        // are empty or invalid, nothing is queued.
        if (Utilities.validateEmail(email, true) || Utilities.validateMobile(mobile, true)) {

            val userCreatedToken = SharedPreferenceUtils.getInstance(activity)
                                       .accessToken
            // The flag is set after setLeadUserModel has already stored the model, so the model is
            // stored again to include it, and insertOrReplace's return value goes to the job as
            // the id.
            leadJourneyViewModel.leadUserModel.isLeadCaptureEnabled = true
            val id = C2p3dLeadUserModelManager.insertOrReplace(activity,
                    leadJourneyViewModel.leadUserModel)

            HdfcApplication.getInstance()
                .jobManager
                .addJobInBackground(LeadGenerationJob(
                        userCreatedToken,
                        id,
                        "C2P3DP",
                        false,
                        false, isShortAttempt))

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and redraws the fields from the model; the preceding onPause has
        // already copied the views into the model, so edits survive the round trip.
        setUIData()
        leadJourneyViewModel.setDobTextLiveData.observe(this,
                android.arch.lifecycle.Observer<String> {
                    mFragmentPersonalDetailsBinding.etDob.setText(it)
                })

        // Cities sent through this LiveData are applied exactly like a direct pick.
        leadJourneyViewModel.citySelected.observe(this, android.arch.lifecycle.Observer<String> {
            onCitySelected(it!!)
        })

        // The guard keeps repeated resumes from registering twice, since the matching unregister
        // happens only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun onStateOptionClicked() {
        // Shows stateList as a single-choice list; the pick is applied by stateDialogCallback.
        DialogUtils.listDialogue(activity!!, getString(R.string.hint_state),stateList.toTypedArray(), true, stateDialogCallback, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        mFragmentPersonalDetailsBinding.rgNriOption.setOnCheckedChangeListener { _, checkId ->
            if (checkId != -1)
                // RadioGroup reports -1 when its selection is cleared, so the error text hides
                // only once an option is actually chosen.
                mFragmentPersonalDetailsBinding.tvNriError.visibility = View.GONE
        }


        mFragmentPersonalDetailsBinding.rgGenderOption.setOnCheckedChangeListener { _, checkId ->
            if (checkId != -1)
                mFragmentPersonalDetailsBinding.tvGenderError.visibility = View.GONE
        }

        mFragmentPersonalDetailsBinding.etFirstName.addTextChangedListener(MyTextWatcher(mFragmentPersonalDetailsBinding.tilFirstName))
        mFragmentPersonalDetailsBinding.etLastName.addTextChangedListener(MyTextWatcher(mFragmentPersonalDetailsBinding.tilLastName))
        mFragmentPersonalDetailsBinding.etEmail.addTextChangedListener(MyTextWatcher(mFragmentPersonalDetailsBinding.tilEmail))
        mFragmentPersonalDetailsBinding.etMobile.addTextChangedListener(MyTextWatcher(mFragmentPersonalDetailsBinding.tilMobile))

        //Date
        mFragmentPersonalDetailsBinding.etDob.setOnKeyListener(null)
        mFragmentPersonalDetailsBinding.etDob.addTextChangedListener(MyTextWatcher(mFragmentPersonalDetailsBinding.tilDob))

        // The cast requires the host activity to be LeadJourneyActivity; tapping the city field
        // opens the search screen instead of typing.
        mFragmentPersonalDetailsBinding.etCity.setOnClickListener {
            (activity as LeadJourneyActivity).openSearchCityFragment()
        }

        mFragmentPersonalDetailsBinding.etDob.setOnClickListener {
            openDatePicker()
        }

        // Saves and moves on only when every check passes; on failure validateUserInput has
        // already shown the message.
        mFragmentPersonalDetailsBinding.btnProceed.setOnClickListener {
            if (validateUserInput()) {
                setLeadUserModel()
                (activity as LeadJourneyActivity).openCalculatePremium()
            }
        }
        mFragmentPersonalDetailsBinding.tvTopCities.setCityClickListener(object : TopCitiesTextView.OnCityClickListener {
            override fun onCityClicked(cityName: String?) {
                // cityName is force-unwrapped, so the strip is expected to always report a name.
                onCitySelected(cityName!!)
            }
        })
        mFragmentPersonalDetailsBinding.tvDisclaimer.setOnClickListener { }

        // Runs after the binding is set in onCreateView, since it writes drawables onto the bound
        // radio buttons.
        setMaleFemaleButtons()
    }

    /**
     * Copies every form field into the shared lead model and stores it. Gender becomes "Male",
     * "Female", or "" when neither is checked. nriFlag is true only when rb_nri_yes is checked, so
     * no selection stores false. The terms box is stored as the strings "true" or "false" and
     * copied into shared preferences.
     */
    fun setLeadUserModel() {
        val leadUserModel = leadJourneyViewModel.leadUserModel
        leadUserModel.firstName = mFragmentPersonalDetailsBinding.etFirstName.text.toString()
        leadUserModel.lastName = mFragmentPersonalDetailsBinding.etLastName.text.toString()
        leadUserModel.email = mFragmentPersonalDetailsBinding.etEmail.text.toString()
        leadUserModel.mobileNumber = mFragmentPersonalDetailsBinding.etMobile.text.toString()
        leadUserModel.dateOfBirth = mFragmentPersonalDetailsBinding.etDob.text.toString()
        leadUserModel.state = mFragmentPersonalDetailsBinding.etState.text.toString()
        leadUserModel.city = mFragmentPersonalDetailsBinding.etCity.text.toString()

        leadUserModel.gender = when (mFragmentPersonalDetailsBinding.rgGenderOption.checkedRadioButtonId) {
            R.id.rb_male -> "Male"
            R.id.rb_female -> "Female"
            else -> ""
        }

        leadUserModel.nriFlag = mFragmentPersonalDetailsBinding.rgNriOption.checkedRadioButtonId == R.id.rb_nri_yes

        leadUserModel.ndncFlag = if (mFragmentPersonalDetailsBinding.chkBoxTerms.isChecked) "true" else "false"

        SharedPreferenceUtils.getInstance(activity).ndncFlag = leadUserModel.ndncFlag

        C2p3dLeadUserModelManager.insertOrReplace(context!!, leadJourneyViewModel.leadUserModel)
    }

    /**
     * Pushes the lead model into the views, then lets setLoggedUserDetail fill whatever the model
     * leaves blank.
     */
    fun setUIData() {
        mFragmentPersonalDetailsBinding.etFirstName.setText(leadJourneyViewModel.leadUserModel.firstName)
        mFragmentPersonalDetailsBinding.etLastName.setText(leadJourneyViewModel.leadUserModel.lastName)
        mFragmentPersonalDetailsBinding.etEmail.setText(leadJourneyViewModel.leadUserModel.email)
        mFragmentPersonalDetailsBinding.etMobile.setText(leadJourneyViewModel.leadUserModel.mobileNumber)
        mFragmentPersonalDetailsBinding.etDob.setText(leadJourneyViewModel.leadUserModel.dateOfBirth)
        mFragmentPersonalDetailsBinding.etState.setText(leadJourneyViewModel.leadUserModel.state)
        mFragmentPersonalDetailsBinding.etCity.setText(leadJourneyViewModel.leadUserModel.city)

        // An empty or unknown gender checks rb_male, so the gender group has a selection after
        // this runs.
        when (leadJourneyViewModel.leadUserModel.gender) {
            "Female" -> mFragmentPersonalDetailsBinding.rgGenderOption.check(R.id.rb_female)
            else -> mFragmentPersonalDetailsBinding.rgGenderOption.check(R.id.rb_male)
        }

        val nriFlag = leadJourneyViewModel.leadUserModel.nriFlag
        // Comparing with == true and == false lets a null nriFlag leave the NRI group as it was.
        if (nriFlag == true) mFragmentPersonalDetailsBinding.rgNriOption.check(R.id.rb_nri_yes)
        else if (nriFlag == false) mFragmentPersonalDetailsBinding.rgNriOption.check(R.id.rb_nri_no)

        setLoggedUserDetail()
    }

    /**
     * Computes every message first, then checks them in this order: NRI, first name, last name,
     * mobile, email, date of birth, gender, city, state, the state-city pair, then the terms box.
     * The first failure shows its message and returns false. Fields checked before it get their
     * errors cleared, and later fields keep whatever error they showed.
     */
    fun validateUserInput(): Boolean {
        val nriOption = leadJourneyViewModel.isRadioButtonChecked(mFragmentPersonalDetailsBinding.rgNriOption.checkedRadioButtonId)
        val nameValidationOne = leadJourneyViewModel.validateName(mFragmentPersonalDetailsBinding.etFirstName.text.toString(), mFragmentPersonalDetailsBinding.tilFirstName.hint.toString())
        val nameValidationSecond = leadJourneyViewModel.validateName(mFragmentPersonalDetailsBinding.etLastName.text.toString(), mFragmentPersonalDetailsBinding.tilLastName.hint.toString())
        val emailError = leadJourneyViewModel.validateEmail(mFragmentPersonalDetailsBinding.etEmail.text.toString(), mFragmentPersonalDetailsBinding.tilEmail.hint.toString())
        val dobErrorMsg = leadJourneyViewModel.validateDob(mFragmentPersonalDetailsBinding.etDob.text.toString(), mFragmentPersonalDetailsBinding.tilDob.hint.toString())
        val mobileError = leadJourneyViewModel.validateMobile(mFragmentPersonalDetailsBinding.etMobile.text.toString(), mFragmentPersonalDetailsBinding.tilMobile.hint.toString())
        val genderError = leadJourneyViewModel.isRadioButtonChecked(mFragmentPersonalDetailsBinding.rgGenderOption.checkedRadioButtonId)
        val cityError = leadJourneyViewModel.validateCity(mFragmentPersonalDetailsBinding.etCity.text.toString(), mFragmentPersonalDetailsBinding.tilCity.hint.toString())
        val stateError = leadJourneyViewModel.validateState(mFragmentPersonalDetailsBinding.etState.text.toString(), mFragmentPersonalDetailsBinding.tilState.hint.toString())

        when {

            // A null or empty message from the view model means that value passed.
            !nriOption.isNullOrEmpty() -> {
                mFragmentPersonalDetailsBinding.tvNriError.visibility = View.VISIBLE
                mFragmentPersonalDetailsBinding.tvNriError.text = nriOption
                return false
            }

            else -> mFragmentPersonalDetailsBinding.tvNriError.visibility = View.GONE
        }

        when {
            !nameValidationOne.isNullOrEmpty() -> {
                // Typed fields reopen the keyboard and take focus so the user can correct them
                // directly.
                Utilities.showKeyboard(activity!!)
                Utilities.showErrorMsg(mFragmentPersonalDetailsBinding.tilFirstName, nameValidationOne)
                mFragmentPersonalDetailsBinding.etFirstName.requestFocus()
                return false
            }
            else -> Utilities.removeErrorMsg(mFragmentPersonalDetailsBinding.tilFirstName)
        }

        when {
            !nameValidationSecond.isNullOrEmpty() -> {
                Utilities.showKeyboard(activity!!)
                Utilities.showErrorMsg(mFragmentPersonalDetailsBinding.tilLastName, nameValidationSecond)
                mFragmentPersonalDetailsBinding.etLastName.requestFocus()
                return false
            }
            else -> Utilities.removeErrorMsg(mFragmentPersonalDetailsBinding.tilLastName)
        }

        when {
            !mobileError.isNullOrEmpty() -> {
                Utilities.showKeyboard(activity!!)
                Utilities.showErrorMsg(mFragmentPersonalDetailsBinding.tilMobile, mobileError)
                mFragmentPersonalDetailsBinding.etMobile.requestFocus()
                return false
            }
            else -> Utilities.removeErrorMsg(mFragmentPersonalDetailsBinding.tilMobile)
        }

        when {
            !emailError.isNullOrEmpty() -> {
                Utilities.showKeyboard(activity!!)
                Utilities.showErrorMsg(mFragmentPersonalDetailsBinding.tilEmail, emailError)
                mFragmentPersonalDetailsBinding.etEmail.requestFocus()
                return false
            }
            else -> Utilities.removeErrorMsg(mFragmentPersonalDetailsBinding.tilEmail)
        }

        when {
            !dobErrorMsg.isNullOrEmpty() -> {
                Utilities.showErrorMsg(mFragmentPersonalDetailsBinding.tilDob, dobErrorMsg)
                // This field may not be focusable in touch mode. Focusability is switched on only
                // around requestFocus and then switched off again, so focus moves here while the
                // field's own setting stays as it was.
                if (!mFragmentPersonalDetailsBinding.etDob.isFocusableInTouchMode) {
                    mFragmentPersonalDetailsBinding.etDob.isFocusableInTouchMode = true
                    mFragmentPersonalDetailsBinding.etDob.requestFocus()
                    mFragmentPersonalDetailsBinding.etDob.isFocusableInTouchMode = false
                }
                return false
            }
            else -> Utilities.removeErrorMsg(mFragmentPersonalDetailsBinding.tilDob)
        }

        when {
            !genderError.isNullOrEmpty() -> {
                mFragmentPersonalDetailsBinding.tvGenderError.visibility = View.VISIBLE
                mFragmentPersonalDetailsBinding.tvGenderError.text = genderError
                return false
            }
            else -> mFragmentPersonalDetailsBinding.tvGenderError.visibility = View.GONE
        }

        when {
            !cityError.isNullOrEmpty() -> {
                Utilities.showErrorMsg(mFragmentPersonalDetailsBinding.tilCity, cityError)
                // Same focus handling as the date field, applied to the city field.
                if (!mFragmentPersonalDetailsBinding.etCity.isFocusableInTouchMode) {
                    mFragmentPersonalDetailsBinding.etCity.isFocusableInTouchMode = true
                    mFragmentPersonalDetailsBinding.etCity.requestFocus()
                    mFragmentPersonalDetailsBinding.etCity.isFocusableInTouchMode = false
                }
                return false
            }
            else -> Utilities.removeErrorMsg(mFragmentPersonalDetailsBinding.tilCity)
        }

        when {
            !stateError.isNullOrEmpty() -> {
                Utilities.showErrorMsg(mFragmentPersonalDetailsBinding.tilState, stateError)
                // Same focus handling as the date field, applied to the state field.
                if (!mFragmentPersonalDetailsBinding.etState.isFocusableInTouchMode) {
                    mFragmentPersonalDetailsBinding.etState.isFocusableInTouchMode = true
                    mFragmentPersonalDetailsBinding.etState.requestFocus()
                    mFragmentPersonalDetailsBinding.etState.isFocusableInTouchMode = false
                }
                return false
            }
            else -> Utilities.removeErrorMsg(mFragmentPersonalDetailsBinding.tilState)
        }

        // Each field can pass on its own while the pair still fails; the product code is the same
        // one setLoggedUserDetail uses for the stored location.
        if (!StateCityDetailsManager.isStateCityValid(activity, mFragmentPersonalDetailsBinding.etState.text.toString(),
                mFragmentPersonalDetailsBinding.etCity.text.toString(), "C2P3DP")) {
            Toast.makeText(activity, getString(R.string.state_city_not_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        // The terms box is checked only after every field error is resolved, so its toast never
        // hides a field error.
        if (!mFragmentPersonalDetailsBinding.chkBoxTerms.isChecked){
            showToast(getString(R.string.terms_not_checked_error))
            return false
        }

        return true
    }
}
