/*
 * Shows a payment-failure screen for one application. The application id comes from the arguments
 * and is used to load the stored lead user, whose name fills the header message. The first 11
 * characters of the note text are coloured red. The host must implement
 * OnFragmentInteractionListener, which is captured when the fragment attaches and cleared when it
 * detaches. Its "OK, got it" button calls the host's onBackPressed.
 */
package com.ralnovel.activities.fragments

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * A simple [Fragment] subclass.
 * Use the [PaymentFailureFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PaymentFailureFragment : Fragment() {
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var applicationId: Long = 0
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var leadUserModel: C2p3dLeadUserModel

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Below API 23 only this Activity overload is called, and from 23 on only the Context
        // overload, so the listener is captured once.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity)
        }
    }

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    fun onAttachToContext(context: Context) {
        val activity = context as Activity
        try {
            mListener = activity as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            // A host that does not implement the listener fails here with a clearer message.
            throw ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            applicationId = arguments!!.getLong("ApplicationId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_c2p3d_payment_failure, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that the detached host is no longer referenced.
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListener?.setToolbarText(getString(R.string.payment_status))


        val text = requireView().findViewById<SohoGothicTextView>(R.id.tvPleaseNote).text

        // Takes the first 11 characters of the note; shorter text throws.
        val textToColor = text.subSequence(0, 11).toString()
        val spannable = SpannableStringBuilder(textToColor)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.red)), 0, 11,
                Spannable.SPAN_MARK_MARK)

        // The text is rebuilt as the red head followed by the rest of the original text.
        requireView().findViewById<SohoGothicTextView>(R.id.tvPleaseNote).text = spannable.append(requireView().findViewById<SohoGothicTextView>(R.id.tvPleaseNote).text.subSequence(11, requireView().findViewById<SohoGothicTextView>(R.id.tvPleaseNote).length()).toString())

        // Loads the lead user saved for this application id; the header below reads its first and
        // last name.
        leadUserModel = if (Build.VERSION.SDK_INT >= 23) {
            C2p3dLeadUserModelManager.load(context, applicationId)
        } else {
            C2p3dLeadUserModelManager.load(activity, applicationId)
        }

        requireView().findViewById<SohoGothicTextView>(R.id.tvUserMessage).text = getString(R.string.payment_failure_header_message, leadUserModel.firstName, leadUserModel.lastName)

        requireView().findViewById<SohoGothicButton>(R.id.btnOkGotIt).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Goes back only while the fragment is still attached to an activity.
                activity?.let {
                    mListener!!.onBackPressed()
                }
            }
        })

        requireView().findViewById<SohoGothicButton>(R.id.btnTryAgain).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

            }
        })
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()

        fun setToolbarText(text: String)
    }

    companion object {

        /**
         * Tag under which the host adds and finds this fragment.
         */
        const val TAG = "_Payment_Failure_Tag"

        @JvmStatic
        fun newInstance(applicationId: Long): PaymentFailureFragment {
            val fragment = PaymentFailureFragment()
            val args = Bundle()
            args.putLong("ApplicationId", applicationId)
            fragment.arguments = args
            return fragment
        }
    }
}
