/*
 * Shows an error message that contains an inline link, plus a proceed button, and reports the
 * user's choice back to its host. The message arrives through newInstance in the arguments and is
 * read in onCreate. onViewCreated turns the words "click here" into a link that cancels and
 * finishes the host activity. The proceed button calls proceedClicked on the listener captured in
 * onAttach and cleared in onDetach.
 */
package com.ralnovel.activities.c2pp3d.ui.faqDialog.medicalQuestionsErrorFragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

private const val ARG_ERROR_STRING = "param1"
private const val ARG_PARAM2 = "param2"

class MedicalQuestionsErrorFragment : Fragment() {
    private var errorString: String? = null
    private var param2: String? = null
    /**
     * Holds the host activity only between onAttach and onDetach and is null outside that window,
     * which is why the button reaches it through a safe call.
     */
    private var mListener: MedicalQuestionErrorFragmentInteractionListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host context must implement the listener interface, or this cast throws
        // ClassCastException when the fragment attaches.
        mListener = context as MedicalQuestionErrorFragmentInteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            errorString = it.getString(ARG_ERROR_STRING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_medical_questions_error, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wraps the message read in onCreate so that a click span can be attached to part of it.
        val spannableString = SpannableString(errorString)
        // Tapping the link closes the screen with a cancelled result
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View?) {
                activity!!.setResult(Activity.RESULT_CANCELED)
                activity!!.finish()
            }
        }

        // The link covers only the first occurrence of this exact lowercase text; for example, in
        // "To edit answers click here." the span runs from index 16 to 26.
        val textToClick = "click here"
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf(textToClick),
            spannableString.indexOf(textToClick) + textToClick.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        getView()!!.findViewById<SohoGothicTextView>(R.id.tv_error_message).text = spannableString
        // LinkMovementMethod is what delivers taps on the text to the ClickableSpan; without it,
        // touching the link does nothing.
        getView()!!.findViewById<SohoGothicTextView>(R.id.tv_error_message).movementMethod = LinkMovementMethod()

        getView()!!.findViewById<SohoGothicButton>(R.id.bt_proceed).setOnClickListener {
            mListener?.proceedClicked()
        }
    }

    /**
     * Implemented by the host activity so it is told when the user chooses to proceed.
     */
    interface MedicalQuestionErrorFragmentInteractionListener { fun proceedClicked() }

    companion object {
        @JvmStatic
        fun newInstance(param1: String): MedicalQuestionsErrorFragment =
            MedicalQuestionsErrorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ERROR_STRING, param1)
                }
            }
    }
}
