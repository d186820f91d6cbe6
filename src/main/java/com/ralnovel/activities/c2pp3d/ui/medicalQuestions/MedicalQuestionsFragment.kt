/*
 * Runs a paged medical questionnaire of eight question pages in a ViewPager. Answers are kept in
 * an activity-scoped view model, and some are also written onto a lead user record. Each page's
 * answer callback sets the matching Question's selectedValue. It rejects a "yes" or an over-limit
 * picker choice with a dialog, then re-evaluates the single bt_next button and moves forward when
 * the current page is complete. On the last page bt_next submits: it marks the record answered and
 * notifies the host activity. On earlier pages it only moves forward. Choosing proceed in the
 * error dialog clears the record's combo state and asks the host to remove the questionnaire.
 */
package com.ralnovel.activities.c2pp3d.ui.medicalQuestions

import android.annotation.TargetApi
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.IntDef
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.anupcowkur.reservoir.Reservoir
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ralnovel.activities.CirclePageIndicator.CirclePageIndicator
import com.ralnovel.activities.R
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * The host activity must implement OnFragmentInteraction. The arguments must carry an
 * ApplicationId, because onViewCreated always dereferences the record loaded from it.
 */
class MedicalQuestionsFragment : Fragment() {

    companion object {
        val TAG = "_Medical_Fragment_Tag"
        @JvmStatic
        fun newInstance(): MedicalQuestionsFragment {
            return MedicalQuestionsFragment()
        }
    }

    interface OnFragmentInteraction {
        fun removeMedicalQuestions(containerPosition: Int)
        fun onToolbarText(toolbarText: String)
        fun onFinalQuestionAnswered(containerPosition: Int)
    }

    /**
     * Assigned in onAttachToContext and used for the toolbar text, the final submit and the
     * removal request.
     */
    private lateinit var mListener: OnFragmentInteraction

    private lateinit var vp_question: ViewPager
    private var productCode = ""
    /**
     * Row id of the lead user record. It is used both to load the record and to build the
     * quote-map and cache keys in removeCcfromApplication.
     */
    private var applicationId: Long? = null
    private var leadUserModel: C2p3dLeadUserModel? = null
    /**
     * Passed back unchanged in every listener call so the host knows which container this
     * questionnaire sits in.
     */
    private var mContainerPosition = 0
    /**
     * Kept so the clickable span inside the dialog's message can cancel the dialog it belongs to.
     */
    private var error_dialog: MaterialDialog? = null

    private lateinit var mViewModel: MedicalQuestionsViewModel

    /**
     * The page's validity is captured when this runs, not when the button is clicked, and each
     * call replaces the click listener. That is why it runs again after every answer and every
     * page change. It does nothing on the last page, where changeSubmitButtonState owns the
     * button.
     */
    internal fun changeNextButtonState() {
        val validQuestionOnPage = validatePage()
        if (vp_question.currentItem != vp_question.adapter!!.count - 1) {
            view!!.findViewById<SohoGothicButton>(R.id.bt_next)?.setOnClickListener {
                if (!validQuestionOnPage) {
                    Toast.makeText(activity, getString(R.string.med_answer_all_question_error), Toast.LENGTH_SHORT).show()
                } else {
                    vp_question.setCurrentItem(vp_question.currentItem + 1, true)
                }
            }
            view!!.findViewById<SohoGothicButton>(R.id.bt_next)?.alpha = if (validQuestionOnPage) 1f else 0.5f
        }
    }

    /**
     * Advancing past the last page leaves the pager where it is, because ViewPager clamps the
     * index to count - 1.
     */
    internal fun changePageOnQuestionAnswer() {
        if (validatePage()) {
            vp_question.setCurrentItem(vp_question.currentItem + 1)
        }
    }

    /**
     * Reads validity and the declaration checkbox once and bakes both into the click handler. The
     * checkbox listener and the answer callback therefore call this again on every change. A
     * successful submit persists the answered flag before notifying the host.
     */
    internal fun changeSubmitButtonState() {
        val isAllValid = validate()
        val checkBox = view!!.findViewById<SohoGothicCheckBox>(R.id.cb_declaration)
        val isChecked = checkBox.isChecked

        if (vp_question.currentItem == vp_question.adapter!!.count - 1) {
            view!!.findViewById<SohoGothicButton>(R.id.bt_next)?.setOnClickListener {
                if (!isAllValid) {
                    Toast.makeText(activity, getString(R.string.med_answer_all_question_error),
                            Toast.LENGTH_SHORT).show()
                    redirectToIncompletePage()
                } else if (!isChecked) Toast.makeText(activity, getString(R.string.please_select_checkbox), Toast.LENGTH_SHORT).show()
                else {
                    leadUserModel!!.setIsMedicalQuestionAnswered(true)
                    C2p3dLeadUserModelManager.insertOrReplace(activity, leadUserModel)
                    mListener.onFinalQuestionAnswered(mContainerPosition)
                    Log.d(MedicalQuestionsFragment::class.java.simpleName, "All options are valid")
                }
            }
            view!!.findViewById<SohoGothicButton>(R.id.bt_next)?.alpha = if (isAllValid && isChecked) 1f else 0.5f
        }
    }

    /**
     * Walks questions in list order and stops at the first problem. If tags 2 and 3 both hold "0",
     * it jumps to the page of whichever comes second, matching the rule in validate that both at
     * "0" is invalid. Otherwise it jumps to the page of the first unanswered question.
     */
    private fun redirectToIncompletePage() {
        var counterPM = 0
        for (question in mViewModel.questions) {
            if (question.tag == 2 || question.tag == 3) {
                if (question.selectedValue == "0") counterPM++
                if (counterPM == 2) {
                    vp_question.setCurrentItem(question.pageNumber)
                    break
                }
            }
            if (TextUtils.isEmpty(question.selectedValue)) {
                vp_question.setCurrentItem(question.pageNumber)
                break
            }
        }
    }

    /**
     * Loads the record by id, clears its combo flag and removes the product key from the quote id
     * map through its backward lookup. It persists the record, then marks the cached static-pages
     * JSON as not combo. Exceptions from the cache step are swallowed, so the host is still asked
     * to remove the questions.
     */
    private fun removeCcfromApplication() {
        val context = activity
        val leadUserModel = C2p3dLeadUserModelManager.load(context, applicationId!!)
        leadUserModel.setIsComboSelected(false)
        val map = Utilities.getQuoteIdMap()
        if (map.backwardContains("${applicationId}C2P3DP")) {
            val key = "${applicationId}C2P3DP"
            map.removeBackward(key)
        }
        Utilities.setQuoteIdMap(map)

        C2p3dLeadUserModelManager.insertOrReplace(context, leadUserModel)

        try {
            val productCC = "${applicationId}C2P3DP"
            if (Reservoir.contains("${productCC}staticPagesDataKey")) {
                val typeS = object : TypeToken<JsonObject>() {

                }.type
                val staticPagesData = Reservoir.get<JsonObject>(
                        "${productCC}staticPagesDataKey", typeS)
                staticPagesData.addProperty("is_combo", "false")
                Reservoir.put("${productCC}staticPagesDataKey", staticPagesData)
            }
        } catch (e: Exception) {
        }
        mListener.removeMedicalQuestions(mContainerPosition)
    }

    /**
     * FragmentPagerAdapter reattaches an existing fragment tagged "android:switcher:<pager
     * id>:<position>" instead of calling getItem. Removing those tags first makes the pager use
     * the fresh instances below, which carry this fragment's listeners.
     */
    private fun setUpViewPager() {
        val adapter = QuestionPagerAdapter(fragmentManager)
        val manager = fragmentManager
        val transaction = manager?.beginTransaction()
        // Positions 0 to 7 match the eight pages created in the next loop.
        for (i in 0..7) {
            val fragment = manager?.findFragmentByTag("android:switcher:${R.id.vp_question}:$i")
            if (fragment != null) transaction?.remove(fragment)
        }
        transaction?.commit()

        for (i in 0..7) {
            val f = QuestionFragment.newInstance(i)
            f.setInteractionListener(object : QuestionFragment.OnInteractionListener {

                // The callback closes over its page index i, so it clears and sets the error only
                // on its own page.
                override fun onAnswerSelected(view: View?, answer: String?, questionTag: Int) {
                    (adapter.getItem(i) as QuestionFragment).removeError()
                    var pMCount = 0
                    // A "yes" on a radio group is refused: the dialog opens, the selection is
                    // cleared and the answer reset to null. filter { }[0] requires a question with
                    // this tag to exist; otherwise it throws.
                    if (view is RadioGroup && answer.equals("yes", true)) {
                        openErrorDialog()
                        view.clearCheck()
                        mViewModel.questions.filter { it.tag == questionTag }[0]
                                .selectedValue = null
                    } else {
                        mViewModel.questions.filter { it.tag == questionTag }[0]
                                .selectedValue = answer
                        // Any accepted answer for tags 4 to 10 sets the matching response flag,
                        // tag 4 to the second response up to tag 10 to the eighth. These flags are
                        // not saved here; they are saved when the record is next inserted.
                        when (questionTag) {
                            4 -> leadUserModel?.setSecondMedicalResponse(true)
                            5 -> leadUserModel?.setThirdMedicalResponse(true)
                            6 -> leadUserModel?.setForthMedicalResponse(true)
                            7 -> leadUserModel?.setFifthMedicalResponse(true)
                            8 -> leadUserModel?.setSixthMedicalResponse(true)
                            9 -> leadUserModel?.setSeventhMedicalResponse(true)
                            10 -> leadUserModel?.setEighthMedicalResponse(true)
                        }
                    }
                    // Text answers for tags 2 and 3 are written to the record and saved
                    // immediately. Every picker question is then rechecked against the limits.
                    if (view is EditText) {
                        when (questionTag) {
                            2 -> {
                                leadUserModel?.setCigaretteConsumption(answer)
                                C2p3dLeadUserModelManager.insertOrReplace(f.activity, leadUserModel)
                            }
                            3 -> {
                                leadUserModel?.setTobaccoConsumption(answer)
                                C2p3dLeadUserModelManager.insertOrReplace(f.activity, leadUserModel)
                            }
                        }

                        // Picker answers of "0" are only counted and never rejected. For example,
                        // both pickers at "0" gives pMCount 2, which marks this page with an
                        // error.
                        loop@ for (question in mViewModel.questions.filter { it.type == Question.PICKER }) {
                            if (question.selectedValue == "0") {
                                pMCount++
                                continue@loop
                            }
                            // Limits are by option position: tag 2 may use indexes 0 to 3 and tag
                            // 3 only index 0. A value missing from options gives indexOf -1 and
                            // passes.
                            if (question.tag == 2 && question.options.indexOf(question.selectedValue) > 3 ||
                                    question.tag == 3 && question.options.indexOf(question.selectedValue) > 0) {

                                openErrorDialog()
                                view.setText("")
                                question.selectedValue = null
                                // The record field is cleared only when the answer being handled
                                // is itself tag 2 or 3. For any other tag the save is skipped.
                                when (questionTag) {
                                    2 -> leadUserModel?.setCigaretteConsumption("")
                                    3 -> leadUserModel?.setTobaccoConsumption("")
                                    else -> continue@loop
                                }
                                C2p3dLeadUserModelManager.insertOrReplace(f.activity, leadUserModel)
                            }
                        }
                        if (pMCount == 2)
                            (adapter.getItem(i) as QuestionFragment).setError()
                    }

                    // Order matters: the submit state is refreshed first. A completed page may
                    // then advance, which fires onPageSelected. The next-button state is refreshed
                    // last, for the now-current page.
                    changeSubmitButtonState()
                    changePageOnQuestionAnswer()
                    changeNextButtonState()
                }
            })
            adapter.addFragment(f)
        }
        vp_question.setAdapter(adapter)
        // With clipping off, the side padding lets neighbouring pages show at the edges.
        vp_question.setClipToPadding(false)
        vp_question.setPadding(
                resources.getDimensionPixelSize(R.dimen._10idp), 0,
                resources.getDimensionPixelSize(R.dimen._10idp), 0)

        val circlePageIndicator =
                view!!.findViewById<CirclePageIndicator>(R.id.circlePageIndicator)
        circlePageIndicator.setViewPager(vp_question)
    }

    /**
     * Valid only when every question has a non-empty answer and the two picker questions are not
     * both "0". For example, "0" and "0" gives a count of 2 and fails, while "0" and "5" passes.
     */
    private fun validate(): Boolean {
        val questions = mViewModel.questions
        // handle if some questions skipped/not answered
        if (!questions.all { !TextUtils.isEmpty(it.selectedValue) }) return false
        val pickerQuestions = questions
                .filter { it.tag == 2 || it.tag == 3 }
        val numbersOfValue0 = pickerQuestions.filter { it.selectedValue == "0" }
        return numbersOfValue0.size != 2
    }

    /**
     * Same rule as validate, limited to the current page. A page with no questions counts as
     * valid, since all() on an empty list is true and the zero count differs from 2.
     */
    private fun validatePage(): Boolean {
        val pageNumber = vp_question.currentItem
        val questions = mViewModel.questions.filter { it.pageNumber == pageNumber }
        // handle if some questions skipped/not answered
        if (!questions.all { !it.selectedValue.isNullOrEmpty() }) return false
        val pickerQuestions = mViewModel.questions
                .filter { (it.tag == 2 || it.tag == 3) && it.pageNumber == pageNumber }
        val numbersOfValue0 = pickerQuestions
                .filter { it.selectedValue == "0" }
        return numbersOfValue0.size != 2
    }

    /**
     * Runs after onViewCreated has built the pager, so the button starts with the right handler
     * and alpha.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        changeSubmitButtonState()
        changeNextButtonState()
    }

    /**
     * Below API 23 only this overload is relied on to bind the listener.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity)
        }
    }


    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /**
     * Binds the host as mListener. It rethrows a ClassCastException with a clearer message when
     * the host lacks the interface, which stops attachment.
     */
    protected fun onAttachToContext(context: Context) {
        val activity = context as Activity
        try {
            mListener = activity as OnFragmentInteraction
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity lets questions and answers survive this fragment being
        // recreated.
        mViewModel = ViewModelProviders.of(activity!!)
                .get(MedicalQuestionsViewModel::class.java)
        arguments?.let {
            if (it.containsKey("PRODUCT_CODE")) {
                productCode = it.getString("PRODUCT_CODE")
            }
            if (it.containsKey("ApplicationId")) {
                applicationId = it.getLong("ApplicationId")

                leadUserModel = C2p3dLeadUserModelManager
                        .loadByRowId(activity, applicationId!!)

                mViewModel.leadUserModel = leadUserModel
            }
            // getInt returns 0 for a missing key, so a missing or negative value keeps position 0.
            if (it.getInt("ContainerKey") >= 0) {
                mContainerPosition = it.getInt("ContainerKey")
            }
        }
        // Both option lists are reloaded from resources on every create, even when the questions
        // already exist.
        mViewModel.cigarettesPerDayOptions = (activity!!
                .resources
                .getStringArray(R.array.cigarettes_per_day_options)
                .toMutableList())
        mViewModel.tobaccoPerDayOptions = (activity!!
                .resources
                .getStringArray(R.array.tobacco_gram_per_day_options)
                .toMutableList())
        // Questions are generated only once per view model, so existing answers are not
        // overwritten. This needs the record loaded above to be present.
        if (mViewModel.questions.isEmpty()) {
            val pakistanLeadUserModel = leadUserModel!!
            mViewModel.generateQuestions(
                    pakistanLeadUserModel.smoker,
                    pakistanLeadUserModel,
                    pakistanLeadUserModel.cigaretteConsumption,
                    pakistanLeadUserModel.tobaccoConsumption)
        }
        Utilities.hideKeyboard(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_medical_questions, container, false)
        // vp_question is lateinit and must be set here, before onViewCreated and the button
        // helpers use it.
        vp_question = view.findViewById(R.id.vp_question)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the toolbar text on every resume, so it comes back after another screen has
        // changed it.
        mListener.onToolbarText(getString(R.string.medical_details))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the greeting with the record's first and last name.
        this.view!!.findViewById<SohoGothicTextView>(R.id.textView7).text =
                getString(R.string.help_us_with_medical_details,
                        "${leadUserModel!!.firstName} ${leadUserModel!!.lastName}")
        vp_question.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Swaps the button label between submit and next and refreshes the handler for the new
            // role. Each helper only acts on its own kind of page.
            override fun onPageSelected(position: Int) {
                if (position == vp_question.adapter!!.count - 1) {
                    changeSubmitButtonState()
                    this@MedicalQuestionsFragment.view!!.findViewById<SohoGothicButton>(R.id.bt_next).text =
                            getString(R.string.submit)
                } else {
                    this@MedicalQuestionsFragment.view!!.findViewById<SohoGothicButton>(R.id.bt_next).text =
                            getString(R.string.next_button)
                    changeNextButtonState()
                }
            }
        })
        // The page listener is registered before the adapter is set, so page changes from the
        // start are handled.
        setUpViewPager()

        // Toggling the declaration only matters on the last page; changeSubmitButtonState ignores
        // other pages.
        this.view!!.findViewById<SohoGothicCheckBox>(R.id.cb_declaration)
                .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                        changeSubmitButtonState()
                    }
                })
    }

    /**
     * Keeps the instances it is given, so getItem returns the same fragment each time. The answer
     * callback relies on this to reach its page's QuestionFragment.
     */
    class QuestionPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {
        private val mFragmentList = mutableListOf<Fragment>()
        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }
    }

    /**
     * One questionnaire entry. selectedValue stays null or empty until answered, and tags 2 and 3
     * are the two picker questions with special limits.
     */
    class Question(
            var question: String,
            @AnswerType
            var type: Int,
            var options: List<String>,
            var pageNumber: Int,
            var tag: Int,
            var selectedValue: String?,
            var note: String? = null) : Parcelable {

        var isEnabled: Boolean = true

        /**
         * Reads fields in exactly the order writeToParcel writes them. note is not in the parcel,
         * so a restored Question has a null note.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt(),
                ArrayList<String>().apply { parcel.readList(this, String::class.java.classLoader) },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()) {
            // isEnabled is written last as a byte, 1 for true and 0 for false.
            isEnabled = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeInt(type)
            parcel.writeList(options)
            parcel.writeInt(pageNumber)
            parcel.writeInt(tag)
            parcel.writeString(selectedValue)
            parcel.writeByte(if (isEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * Answer types checked by the AnswerType annotation. It has source retention, so it is
             * seen only by tooling.
             */
            const val BOOLEAN = 0
            const val EDITTEXT = 1
            const val PICKER = 2

            /**
             * Builds a question with no note; the same as calling the constructor with these values.
             */
            @JvmStatic
            fun createForm(question: String, @AnswerType type: Int, options: List<String>, pageNumber: Int,
                           tag: Int, selectedValue: String?): Question {
                return Question(question, type, options, pageNumber, tag, selectedValue)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Question> {
                override fun createFromParcel(parcel: Parcel): Question? {
                    return Question(parcel)
                }

                override fun newArray(size: Int): Array<Question?> {
                    return arrayOfNulls(size)
                }
            }

            @IntDef(BOOLEAN, EDITTEXT, PICKER
            )
            @Retention(AnnotationRetention.SOURCE)
            annotation class AnswerType
        }
    }

    /**
     * Shows the "yes" error dialog. The phrase "click here" in the message becomes a link that
     * cancels the dialog, and proceed removes the questions through removeCcfromApplication. The
     * message is expected to contain that phrase; otherwise the span start is -1.
     */
    fun openErrorDialog() {

        val errorString = getString(R.string.med_error_yes_selected)
        val spannedError = SpannableString(errorString)

        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                // The span may be drawn after detach, when activity is null, so the colour is
                // applied only while attached.
                if (activity != null) {
                    ds?.color = activity!!.getResources().getColor(R.color.primary_blue)
                }
            }

            override fun onClick(view: View?) {
                error_dialog?.cancel()
            }
        }

        val clickStart = errorString.indexOf("click here")
        val clickEnd = clickStart + "click here".length
        spannedError.setSpan(clickableSpan, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Stored so the span's onClick can cancel this same dialog. Cancel does nothing.
        error_dialog = DialogUtils.dialogBoxWithButtonTitle(activity, spannedError, false, null, getString(R.string.proceed), false, SpannableString(getString(R.string.med_error_yes_selected_title)), object : ProceedToRetry {
            override fun onCancel() {

            }

            override fun onRetry() {
                removeCcfromApplication()
            }
        })
    }

}
