/*
 * Shows the confirmation screen after a C2P3D payment, built from an application id and a paid
 * amount passed as arguments. onCreate loads the stored lead record for that id, flags it as no
 * longer valid, saves it back and reads its application numbers. onViewCreated then starts a music
 * clip, fills in the transaction id and amount, and draws a dotted progress bar. How far that bar
 * is filled, the info message and the application number shown all depend on those numbers; it
 * then opens a rating dialog. The host activity must implement OnFragmentInteractionListener, and
 * the media player created in onViewCreated is released in onDetach.
 */
package com.ralnovel.activities.fragments

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.support.v4.content.res.ResourcesCompat
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Space
import android.widget.TextView

import com.ralnovel.activities.R
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.models.RatingInputModel
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.livechatinc.inappchat.ChatWindowActivity

/**
 *to show payment successfull screen after C2P3D Payment
 **/
class C2P3DPaymentSuccessFragment:Fragment() {

    /**
     * Host callback, set during attach and cleared in onDetach; onViewCreated and the proceed
     * button call through it.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private var applicationId: Long = 0
    private var amount: String =""
    private var userName:String = ""
    private var userEmail:String =""
    /**
     * Assigned only in onViewCreated and released in onDetach.
     */
    private lateinit var mStartupMedia: MediaPlayer
    /**
     * Loaded again in onViewCreated from the same id as policyDetails; the chat and rating paths
     * read the visitor's contact details from it when no one is logged in.
     */
    private lateinit var leadUserModel: C2p3dLeadUserModel
    private lateinit var policyDetails: C2p3dLeadUserModel
    private var applicationNumber: String = ""
    /**
     * Holds the combo application number only when the record has isComboSelected set to true,
     * otherwise empty.
     */
    private var ccapplicationNumber: String = ""


    companion object {

        const val TAG = "_Payment_Status_Tag"

        /**
         * Use this factory method to create a new instance of
         * the Fragment
         */
        @JvmStatic
        fun newInstance(formKey: String, amountPaid: String,
                        applicationId: Long): C2P3DPaymentSuccessFragment {


            // These keys must match the ones read in onCreate: "paymentAmount" and
            // "ApplicationId".
            val fragment = C2P3DPaymentSuccessFragment()
            val args = Bundle()
            args.putString("form_key", formKey)
            args.putString("paymentAmount", amountPaid)
            args.putLong("ApplicationId", applicationId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Adds a zero-width Space with weight 1 so the dots spread evenly; called once before the dot
     * loop and after every dot, which gives 24 spaces around 23 dots.
     */
    private fun addSpace(){
        val space = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            Space(context)
        else
            Space(activity)
        space.layoutParams = RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        requireView().findViewById<LinearLayout>(R.id.ll_progress_indicator).addView(space)
    }

    /**
     * On API 23 and later onAttach(Context) does the listener lookup, so this deprecated variant
     * does it only below that level.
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

    /*
     * Shared attach logic for both onAttach variants; the host activity
     * must implement OnFragmentInteractionListener
     */
    fun onAttachToContext(context: Context) {
        // A context that is not an Activity fails this cast with the plain ClassCastException,
        // before the try block.
        val activity = context as Activity
        try {
            // A host without the interface gets a ClassCastException whose message names the
            // activity.
            mListener = activity as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnFragmentInteractionListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing here runs and policyDetails stays uninitialised, so the
        // fragment has to be created through newInstance.
        arguments?.let {
            applicationId = it.getLong("ApplicationId")
            amount = it.getString("paymentAmount")!!

            // The record must exist for this id, or the !! throws.
            policyDetails = C2p3dLeadUserModelManager.load(
                    activity,
                    applicationId
            )!!
            // The record is flagged invalid and written back at once, so the stored state changes
            // as soon as this screen is created.
            policyDetails.isValid = false
            C2p3dLeadUserModelManager.insertOrReplace(activity, policyDetails)
            applicationNumber = policyDetails.applicationNumber ?: ""
            // For example, isComboSelected true with comboApplicationNumber "C1" gives "C1"; false
            // or null gives "" whatever the combo number is.
            ccapplicationNumber = if(policyDetails.isComboSelected == true) policyDetails.comboApplicationNumber ?: "" else ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_c2p3d_payment_status, container, false)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        mStartupMedia.release()
    }

    /**
     * Prefers the logged-in profile (non-null access token) and joins first and last name with an
     * underscore; otherwise it takes the lead record's names joined with a space. The !! on the
     * stored email throws if a token exists without an email.
     */
    private fun onChatWithSupportClicked(){
        if(SharedPreferenceUtils.getInstance(activity).accessToken != null){
            userName = "${SharedPreferenceUtils.getInstance(activity).userFirstName}_" +
                    "${SharedPreferenceUtils.getInstance(activity).userLastName}"
            userEmail = SharedPreferenceUtils.getInstance(activity).userEmail!!
        } else {
            userName = "${leadUserModel.firstName} " + "${leadUserModel.lastName}"
            userEmail = leadUserModel.email
        }

        val i = Intent(activity, ChatWindowActivity::class.java)

        // Both name and email must be non-empty for them to be sent; otherwise the chat screen
        // gets only the fixed group and licence extras.
        if(userName != null && userName.isNotEmpty()
                && userEmail != null && userEmail.isNotEmpty()){
            i.putExtra("KEY_VISITOR_NAME",userName)
            i.putExtra("KEY_VISITOR_EMAIL",userEmail)
        }

        i.putExtra("KEY_GROUP_ID", "15")
        i.putExtra("KEY_LICENCE_NUMBER", "LIVECHAT_LICENCE_NUMBER")
        startActivity(i)
    }

    /**
     * Uses TextUtils.isEmpty on the token, so an empty token counts as logged out here, while the
     * chat path treats only null as logged out.
     */
    private fun setRatingInputModel() : RatingInputModel{
        var userEmail: String?
        var userPhone:String?
        var userFirstName:String?
        var userLastName:String?
        val isLoggedIn:Boolean

        if(!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(activity).accessToken)){
            isLoggedIn = true
            userEmail = SharedPreferenceUtils.getInstance(activity).userEmail
            userPhone = SharedPreferenceUtils.getInstance(activity).userPhone
            userFirstName = SharedPreferenceUtils.getInstance(activity).userFirstName
            userLastName = SharedPreferenceUtils.getInstance(activity).userLastName

        }else{

            isLoggedIn = false
            userEmail = leadUserModel.email
            userPhone = leadUserModel.mobileNumber
            userFirstName = leadUserModel.firstName
            userLastName = leadUserModel.lastName

        }

        return RatingInputModel(
            "$userFirstName $userLastName",
                userEmail,
            userPhone,
            "online_purchase_journey",
                isLoggedIn)
    }


    @Suppress("deprecation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the toolbar title through the host.
        if(mListener != null){
            mListener?.setToolbarText(getString(R.string.payment_status))
        }

        // A new player is created every time the view is created.
        mStartupMedia = MediaPlayer.create(activity, R.raw.hdfc_life_startup_music)
        mStartupMedia.start()

        requireView().findViewById<SohoGothicTextView>(R.id.tv_view_policy_details2).setCompoundDrawablesWithIntrinsicBounds(
                Utilities.getDrawable(activity, R.drawable.ic_support_chat), null,
                Utilities.getDrawable(activity, R.drawable.ic_next), null)


        requireView().findViewById<SohoGothicTextView>(R.id.tv_view_policy_details).setCompoundDrawablesWithIntrinsicBounds(
                Utilities.getDrawable(activity, R.drawable.ic_form), null,
                Utilities.getDrawable(activity, R.drawable.ic_next), null)

        val smallDotSize = resources.getDimensionPixelSize(R.dimen._2idp)
        val largeDotSize = resources.getDimensionPixelSize(R.dimen._4idp)

        // Loaded after onCreate saved the record as invalid, so this copy already carries that
        // flag.
        leadUserModel = C2p3dLeadUserModelManager.load(activity, applicationId)!!
        requireView().findViewById<SohoGothicTextView>(R.id.tv_transaction_id).text = leadUserModel.txn_id.toString()

        // The amount string from the arguments is formatted by Utilities.INRFormat before going
        // into the success message.
        requireView().findViewById<SohoGothicTextView>(R.id.textView4).text = getString(R.string.congratulations_your_payment_of_rs_amount_is_successful, Utilities.INRFormat(amount))

        requireView().findViewById<SohoGothicTextView>(R.id.tv_view_policy_details2).setOnClickListener {
            onChatWithSupportClicked()
        }


        // The two fonts are swapped between the two labels below, depending on whether any
        // application number exists.
        val proxon = context?.let { ResourcesCompat.getFont(it, R.font.verdana_ab) }
        val potrait = context?.let { ResourcesCompat.getFont(it, R.font.verdana) }

        val applicationNumberCheckID: Int

        // applicationNumberCheckID is the last dot index tinted blue: 2 when neither number
        // exists, so only the first visible dot is blue; 8 otherwise, so dots 2 to 8 are blue.
        if(applicationNumber.isEmpty() && ccapplicationNumber.isEmpty()) {
            requireView().findViewById<SohoGothicTextView>(R.id.tv_app_no_generated_label).typeface = potrait
            requireView().findViewById<SohoGothicTextView>(R.id.tv_payment_success_label).typeface = proxon
            applicationNumberCheckID = 2
        } else {
            requireView().findViewById<SohoGothicTextView>(R.id.tv_app_no_generated_label).typeface = proxon
            requireView().findViewById<SohoGothicTextView>(R.id.tv_payment_success_label).typeface = potrait
            applicationNumberCheckID = 8
        }

        addSpace()
        // Draws 23 dots, indices 0 to 22. Indices 0, 1, 21 and 22 get a size but no image, so they
        // act as blank padding.
        for (i in 0..22) {
            val dot = ImageView(activity)
            // (i - 2) % 6 == 0 picks indices 2, 8, 14 and 20 as the large dots; for i = 0 the
            // result is -2, so that one stays small.
            val size = if ((i - 2) % 6 == 0) largeDotSize else smallDotSize
            dot.layoutParams = LinearLayout.LayoutParams(size, size)
            if (i in 2..20) {
                val drawable = activity!!.resources.getDrawable(R.drawable.bg_round_radio_selected)
                // For example, with applicationNumberCheckID 8, dots 2 to 8 (including large dots
                // 2 and 8) are blue and dots 9 to 20 are light grey.
                val colorFilter = if (i in 2..applicationNumberCheckID) PorterDuffColorFilter(resources.getColor(R.color.primary_blue), PorterDuff.Mode.SRC_IN) else PorterDuffColorFilter(resources.getColor(R.color.separator_very_light_grey), PorterDuff.Mode.SRC_IN)
                drawable.colorFilter = colorFilter
                dot.setImageDrawable(drawable)
            }
            requireView().findViewById<LinearLayout>(R.id.ll_progress_indicator).addView(dot)
            addSpace()
        }

        Logger.d(TAG, "applicationNumber: $applicationNumber ccapplicationNumber: $ccapplicationNumber  policyDetails.isComboSelected: ${policyDetails.isComboSelected}")
        // The "generated" message needs a main application number and, when combo is selected, a
        // combo number too. For example, "A1" with combo selected and an empty combo number gets
        // the "not generated" message.
        if(applicationNumber.isNotEmpty() && !(policyDetails.isComboSelected == true && ccapplicationNumber.isEmpty())){
            requireView().findViewById<TextView>(R.id.tv_info_label).text =
                getString(
                    R.string.application_no_generated_message,
                    "${policyDetails.firstName} ${policyDetails.lastName}"
                )
        } else {
            requireView().findViewById<TextView>(R.id.tv_info_label).text =
                    getString(
                            R.string.application_no_not_generated_message,
                            "${policyDetails.firstName} ${policyDetails.lastName}"
                    )
        }

        requireView().findViewById<SohoGothicButton>(R.id.button).text = getString(R.string.proceed)

        // Proceed hands control back to the host; the !! throws if the fragment has already been
        // detached.
        requireView().findViewById<SohoGothicButton>(R.id.button).setOnClickListener {
            mListener!!.onBackPressed()
        }

        // The main number takes precedence; the combo number is shown only when the main one is
        // empty, and both views are hidden when neither exists.
        if(applicationNumber.isNotEmpty()){
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no_label).visibility = View.VISIBLE
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no).visibility = View.VISIBLE
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no).text = applicationNumber
        } else if(ccapplicationNumber.isEmpty()){
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no_label).visibility = View.GONE
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no).visibility = View.GONE
        } else {
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no_label).visibility = View.VISIBLE
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no).visibility = View.VISIBLE
            requireView().findViewById<SohoGothicTextView>(R.id.tv_application_no).text = ccapplicationNumber
        }
        // Must come after leadUserModel is loaded, because setRatingInputModel reads it when the
        // user is not logged in; the dialog opens every time the view is created.
        DialogUtils.showRatingDailog(activity, setRatingInputModel())
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {


        /**
         * Called from onViewCreated with the payment status title.
         */
        fun setToolbarText(text:String)

        /**
         * Called when the proceed button is tapped.
         */
        fun onBackPressed()

        fun redirectToApplicationManager()

    }
}
