/*
 * Shows a claims-and-services screen where the claims URL inside the layout text becomes a
 * tappable link that opens WebViewActivity, with the text before it tinted grey. When the host is
 * LeadJourneyActivity, onCreate takes that activity as the InteractionListener. onViewCreated then
 * reveals a back button and a disclaimer, and the back button asks the listener to open the
 * personal detail screen. Both span helpers call activity!! and getString, so they only work while
 * the fragment is attached.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.claimsAndServices

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.WebViewActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

class ClaimsAndServicesFragment : Fragment(){

    /**
     * Stays null unless the host is a LeadJourneyActivity. While it is null, the safe call makes
     * back-button taps do nothing.
     */
    private var interactionListener: InteractionListener? = null
/**
 * Creates a spannablestring with hyperlinks in the input text
 * */
    private fun setWebViewClickableSpan(inputString: String, clickableString: String?):SpannableString {
        val result = SpannableString(inputString)
        if (clickableString.isNullOrEmpty())
            return result
        val startIndexOfLink = result.indexOf(clickableString)
        if (startIndexOfLink < 0)
            return result

        result.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, WebViewActivity::class.java)
                intent.putExtra("plan_url", clickableString)
                intent.putExtra("plan_name", getString(R.string.click_2_protect_3d_plus))
                startActivity(intent)
            }


            // Removes the default underline and colours the link primary_blue instead of the
            // theme's link colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity!!,R.color.primary_blue)
            }
        }, startIndexOfLink, startIndexOfLink + clickableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(Utilities.getColor(activity!!,R.color.label_dark_grey)), 0,
            startIndexOfLink - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
        // The cast relies on LeadJourneyActivity implementing InteractionListener. Any other host
        // leaves the listener null.
        if (activity is LeadJourneyActivity)
            interactionListener = activity as InteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_claims_and_services, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transformFilter = Linkify.TransformFilter { matcher, url -> "" }
        getView()!!.findViewById<SohoGothicButton>(R.id.bt_back_to_calc_premium).setOnClickListener {
            interactionListener?.openPersonalDetailFragment()
        }
        // Shows the back button and disclaimer only inside LeadJourneyActivity, which is the same
        // case in which the listener is set.
        if (activity is LeadJourneyActivity){
            getView()!!.findViewById<SohoGothicButton>(R.id.bt_back_to_calc_premium).visibility = View.VISIBLE
            getView()!!.findViewById<SohoGothicTextView>(R.id.tv_disclaimer).visibility = View.VISIBLE
            getView()!!.findViewById<SohoGothicTextView>(R.id.tv_disclaimer).setOnClickListener {

            }
        }
        // Takes the plain text the layout put in tv_claims_and_services, adds the web link span to
        // the claims URL in it, and sets the styled result back on the same view.
        getView()!!.findViewById<SohoGothicTextView>(R.id.tv_claims_and_services).setText(setWebViewClickableSpan(getView()!!.findViewById<SohoGothicTextView>(R.id.tv_claims_and_services).text.toString(),"https://www.lifeinsurer.example/customer-service/claims"))
        setClickableSpannableInput(getView()!!.findViewById<SohoGothicTextView>(R.id.tv_claims_and_services).text.toString(),"1800 000 0000")
    }


    /**
     * Builds the same span layout as setWebViewClickableSpan, but for a non-null string, and
     * returns a new SpannableString without changing any view.
     */
    fun setClickableSpannableInput(inputString: String, clickableString: String):SpannableString {
        val result = SpannableString(inputString)
        if (clickableString.isEmpty())
            return result
        val startIndexOfLink = result.indexOf(clickableString)
        if (startIndexOfLink < 0)
            return result

        result.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity!!,R.color.primary_blue)
            }
        }, startIndexOfLink, startIndexOfLink + clickableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(Utilities.getColor(activity!!,R.color.label_dark_grey)), 0,
            startIndexOfLink - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }
    /**
     * The hosting activity implements this, and onCreate picks it up. The fragment calls it when
     * the back button is tapped.
     */
    interface InteractionListener {
        fun openPersonalDetailFragment()
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle, so no values are passed in.
         */
        @JvmStatic
        fun newInstance() =
            ClaimsAndServicesFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
