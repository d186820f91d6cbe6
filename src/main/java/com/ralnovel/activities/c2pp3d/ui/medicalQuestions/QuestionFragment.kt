/*
 * Builds one page of a medical questionnaire at runtime. onCreate reads the page index from the
 * arguments and gets the activity-scoped MedicalQuestionsViewModel. For each question whose
 * pageNumber matches, onViewCreated appends an HTML question text, an answer view and an optional
 * note to ll_container, then a hidden error text. Type 0 questions get a horizontal RadioGroup of
 * bordered option buttons, type 2 questions get a read-only EditText that opens a single-choice
 * list dialog, and any other type throws. Both paths report the chosen text and the question tag
 * through OnInteractionListener, so setInteractionListener must be called before the user can
 * answer.
 */
package com.ralnovel.activities.c2pp3d.ui.medicalQuestions

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Space
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger

/**
 * Key under which newInstance stores the page index and onCreate reads it back.
 */
private const val ARG_PARAM_INDEX_OF_PAGE = "param1"

class QuestionFragment : Fragment(), RadioGroup.OnCheckedChangeListener {
    /**
     * Set from the arguments in onCreate and stays null when no arguments were supplied; only
     * questions whose pageNumber equals it are shown.
     */
    private var paramIndexOfPage: Int? = null

    private val TAG = QuestionFragment::class.java.simpleName
    /**
     * Fixed id of the error TextView, so setError and removeError can find it again with
     * findViewById.
     */
    private val ERROR_ID = 4567
    private val DEFAULT_ID = 764368

    /**
     * Assigned only through setInteractionListener; reading it before that, for example on the
     * first answer, throws UninitializedPropertyAccessException.
     */
    private lateinit var interactionListener: OnInteractionListener

    /**
     * Assigned in onCreate, which runs before onViewCreated reads the questions from it.
     */
    private lateinit var mViewModel: MedicalQuestionsViewModel

    /**
     * Appends one option button followed by a weighted Space. Together with the leading Space that
     * the caller adds, the group's children alternate space, button, space, button. The button
     * starts checked when it equals the stored answer and is faded to 40% opacity when disabled.
     */
    private fun addButton(
        text: String?, container: ViewGroup, enabled: Boolean,
        checked: Boolean
    ) {
        val radioButton = RadioButton(activity)
        // An empty StateListDrawable as the button drawable hides the usual radio circle, so the
        // selection shows only through the background border and text color set below.
        radioButton.setButtonDrawable(StateListDrawable())
        radioButton.text = text
        radioButton.gravity = Gravity.CENTER
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        val w = activity!!.resources.getDimension(R.dimen._28idp).toInt()
        val h = activity!!.resources.getDimension(R.dimen._8idp).toInt()
        // Horizontal padding comes from _28idp and vertical padding from _8idp; getDimension
        // returns pixels, which toInt truncates.
        radioButton.setPadding(
            w,
            h,
            activity!!.resources.getDimension(R.dimen._28idp).toInt(),
            activity!!.resources.getDimension(R.dimen._8idp).toInt()
        )

        radioButton.layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        radioButton.isEnabled = enabled
        radioButton.alpha = if (radioButton.isEnabled) 1.0f else 0.4f
        radioButton.isChecked = checked
        // The background is border_blue when checked and border_grey otherwise. The empty state
        // set matches every state and StateListDrawable uses the first entry that matches, so it
        // has to be added after the checked state.
        val sld = StateListDrawable()
        sld.addState(
            intArrayOf(android.R.attr.state_checked),
            activity!!.resources.getDrawable(R.drawable.border_blue)
        )
        sld.addState(IntArray(0), activity!!.resources.getDrawable(R.drawable.border_grey))
        radioButton.setTextColor(activity!!.resources.getColorStateList(R.color.custom_plan_option_radio_text_color))
        radioButton.typeface = ResourcesCompat.getFont(activity!!, R.font.verdana_ab)
        radioButton.setBackgroundDrawable(sld)
        // The id is generated so that it stays distinct within one group, as RadioGroup needs, and
        // also across all groups and pages. DEFAULT_ID keeps it clear of the small child-count ids
        // that the answer views get.
        radioButton.id = DEFAULT_ID + ViewCompat.generateViewId()
        container.addView(radioButton)
        addSpace(container)
    }

    /**
     * The Space has zero width and weight 1, so the horizontal group splits its free width equally
     * among all spaces, and the wrap-content buttons are spread evenly across the row.
     */
    private fun addSpace(container: ViewGroup) {
        val space = Space(activity)
        space.layoutParams = RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1f)
        container.addView(space)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        Logger.d(TAG, "onAttach : $paramIndexOfPage")
    }

    @SuppressLint("ResourceType")
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // RadioGroup passes -1 when its check is cleared, and that case is ignored. Otherwise the
        // checked button's label and the group's tag, parsed back to an Int, are forwarded.
        if (checkedId >= 0) {
            interactionListener.onAnswerSelected(
                group,
                group?.findViewById<RadioButton>(checkedId)!!.text.toString(),
                group.tag.toString().toInt()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramIndexOfPage = it.getInt(ARG_PARAM_INDEX_OF_PAGE)
        }
        // Scoped to the hosting activity, so every QuestionFragment page of that activity shares
        // one ViewModel and its questions list.
        mViewModel = ViewModelProviders.of(activity as FragmentActivity).get(MedicalQuestionsViewModel::class.java)
        Logger.d(TAG, "OnCreate : $paramIndexOfPage")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.d(TAG, "onCreateView : $paramIndexOfPage")
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy : $paramIndexOfPage")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.d(TAG, "onDetach : $paramIndexOfPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d(TAG, "onViewCreated : $paramIndexOfPage")

        // The pixel size is passed to applyDimension as a dip value, so it is scaled by density a
        // second time. With density 2, a dimension of 4dp gives 8 pixels and then a margin of 16.
        val px = resources.getDimensionPixelSize(R.dimen.margin_xxsmall).toFloat()
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            px,
            resources.displayMetrics
        ).toInt()

        val questions = mViewModel.questions.filter { it.pageNumber == paramIndexOfPage }

        for (question in questions) {
            val questionTv = TextView(activity)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(margin, margin, margin, margin)
            questionTv.layoutParams = params
            // fromHtml turns the question's HTML markup into styled text.
            @Suppress("DEPRECATION")
            questionTv.text = Html.fromHtml(question.question)
            questionTv.typeface = ResourcesCompat.getFont(activity!!, R.font.verdana)
            questionTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            var answerView: View? = null
            when (question.type) {
                0 -> {
                    // [Radio Group]

                    var rg = view
                        .findViewById<LinearLayout>(R.id.ll_container)
                        .findViewWithTag<RadioGroup>(question.tag)

                    // When a RadioGroup with this question's tag already sits in ll_container,
                    // only its checked button is restored. Otherwise a new group is built and
                    // becomes the answer view.
                    if (rg == null) {
                        rg = RadioGroup(activity)

                        @Suppress("DEPRECATION")
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(margin, 0, margin, 0)
                            }
                        rg.layoutParams = layoutParams
                        rg.orientation = RadioGroup.HORIZONTAL
                        addSpace(rg)
                        // The listener stays off while buttons are added, so checking the stored
                        // answer is not reported as a new selection.
                        rg.setOnCheckedChangeListener(null)

                        question.options.forEach {
                            addButton(
                                it, rg,
                                question.isEnabled,
                                question.selectedValue == it
                            )
                        }
                        rg.isEnabled = question.isEnabled
                        rg.tag = question.tag
                        rg.setOnCheckedChangeListener(this)
                        answerView = rg

                    } else {
                        rg.setOnCheckedChangeListener(null)
                        // Option index i sits at child 2i+1, because child 0 is the leading Space
                        // and every button is followed by its own Space. The option at index 2 is
                        // child 5.
                        question.options.forEachIndexed { index, it ->
                            if (question.selectedValue == it)
                                (rg.getChildAt((index * 2) + 1) as RadioButton).isChecked = true

                        }
                        // Reattached only after the selection is restored, so only user taps reach
                        // onCheckedChanged.
                        rg.setOnCheckedChangeListener(this)
                    }

                }
                2 -> {
                    // [Tobacco/Cigarettes]
                    var editText = view
                        .findViewById<LinearLayout>(R.id.ll_container)
                        .findViewWithTag<EditText>(question.tag)

                    // Same reuse rule as for radio groups: a TextInputLayout holding a new
                    // EditText is built only when no EditText with this tag exists.
                    if (editText == null) {
                        val inputLayout = TextInputLayout(activity)
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(margin, 0, margin, 0)
                        inputLayout.setLayoutParams(layoutParams)

                        // The hint depends on the tag: tag 2 asks for cigarettes, tag 3 for grams
                        // of tobacco, and other tags get no hint. The hint also titles the list
                        // dialog.
                        if (question.tag == 2) {
                            inputLayout.hint = getString(R.string.number_of_cigarettes)
                        } else if (question.tag == 3) {
                            inputLayout.hint = getString(R.string.grams_of_tobacco)
                        }
                        editText = EditText(activity)
                        editText.isClickable = true
                        // Not focusable, so no keyboard appears; a value can be entered only
                        // through the list dialog that the click listener opens.
                        editText.isFocusable = false
                        editText.isActivated = false
                        editText.isLongClickable = false
                        editText.isFocusableInTouchMode = false

                        editText.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        editText.typeface = ResourcesCompat.getFont(activity!!, R.font.lato_regular)
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

                        editText.setOnClickListener {
                            // A tap opens a single-choice list of the question's options. The
                            // callback shows the picked text, closes the dialog and reports the
                            // answer with the tag parsed from the EditText; returning true lets
                            // MaterialDialog accept the choice.
                            DialogUtils.listDialogue(activity!!
                                , inputLayout.hint.toString()
                                , question.options.toTypedArray()
                                , true,
                                MaterialDialog.ListCallbackSingleChoice { dialog, _, _, text ->
                                    editText.setText(text)
                                    dialog.dismiss()
                                    interactionListener.onAnswerSelected(
                                        editText,
                                        text.toString(),
                                        editText.tag.toString().toInt()
                                    )
                                    true
                                }, -1)
                        }
                        editText.isEnabled = question.isEnabled
                        editText.tag = question.tag
                        // isEmpty is true for null or empty text, so an unanswered question keeps
                        // the hint showing.
                        if (!TextUtils.isEmpty(question.selectedValue)) {
                            editText.setText(question.selectedValue)
                        }



                        inputLayout.addView(editText)

                        answerView = inputLayout
                    } else {
                        // Already exists
                        editText.setText(question.selectedValue)
                    }
                }
                else -> {
                    // Any type other than 0 or 2 aborts building the whole page.
                    throw RuntimeException("Answer Type ${question.type} not supported")
                }
            }

            // answerView is non-null only for newly built views, so a reused view adds neither a
            // question text nor a second answer view. The id is the container's child count before
            // the question text is added. If ll_container holds 3 children, the answer gets id 3
            // and lands at index 4.
            answerView?.let {
                val childCount =
                    view.findViewById<LinearLayout>(R.id.ll_container).childCount
                it.id = childCount
                view.findViewById<LinearLayout>(R.id.ll_container).addView(questionTv)
                view.findViewById<LinearLayout>(R.id.ll_container).addView(it)
            }

            // The note comes after the answer, is parsed as HTML and uses a smaller 10dp text
            // size.
            if (question.note != null) {
                val noteTv = TextView(activity)
                val noteParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                noteParams.setMargins(margin, margin, margin, margin)
                noteTv.layoutParams = noteParams
                @Suppress("DEPRECATION")
                noteTv.text = Html.fromHtml(question.note)
                noteTv.typeface = ResourcesCompat.getFont(activity!!, R.font.verdana)
                noteTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                view.findViewById<LinearLayout>(R.id.ll_container).addView(noteTv)
            }

        }

        // Added after all questions, so it sits at the bottom of the page. It starts GONE and
        // takes no space until setError shows it.
        val errorTv = TextView(activity)
        val errorParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The top margin is half the usual margin, which keeps the error close to the last answer.
        errorParams.setMargins(margin, margin / 2, margin, 0)
        errorTv.layoutParams = errorParams
        errorTv.id = ERROR_ID
        errorTv.text = getString(R.string.med_questions_error_both_zero)
        errorTv.visibility = View.GONE
        errorTv.setTextColor(resources.getColor(R.color.red))
        view.findViewById<LinearLayout>(R.id.ll_container).addView(errorTv)
    }

    fun removeError() {
        // The lookup searches only this fragment's own view for ERROR_ID.
        val errorTv = view?.findViewById<TextView>(ERROR_ID)
        errorTv?.visibility = View.GONE
    }

    /**
     * When the fragment has no view yet, or no longer has one, view is null and nothing changes.
     */
    fun setError() {
        val errorTv = view?.findViewById<TextView>(ERROR_ID)
        errorTv?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The page index goes into the arguments Bundle, which the framework keeps when it
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
            QuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM_INDEX_OF_PAGE, param1)
                }
            }
    }

    /**
     * The group parameter is the RadioGroup or EditText that changed, and tag is that question's
     * tag.
     */
    interface OnInteractionListener {
        fun onAnswerSelected(group: View?, text: String?, tag: Int)
    }

    fun setInteractionListener(listener: OnInteractionListener) {
        this.interactionListener = listener
    }
}
