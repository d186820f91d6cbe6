/*
 * Drives the rider and upsell screen of a lead journey. It shows the base plan quote, lets the
 * user add critical illness and income benefit riders with editable sum assured and terms, and
 * offers an upsell or top-up. Input goes to RiderViewModel methods, and LiveData observers
 * registered in setLiveData push premiums, term limits, enabled flags and upsell state back into
 * the views. onCreate loads the stored lead model by application id before any view exists.
 * onViewCreated then wires listeners, fills the views and registers observers, in that order.
 * Proceed saves the rider choices and routes to the quote summary or the cancer screen, and
 * downloads first obtain storage permission, resuming in onRequestPermissionsResult.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.Manifest
import android.animation.LayoutTransition
import android.arch.lifecycle.Observer
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.DocumentCreator
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicEditText
import com.ralnovel.activities.utils.views.SohoGothicTextView
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_rider.*
import kotlinx.android.synthetic.main.layout_base_plan_quote_details.view.*

class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(), View.OnTouchListener {

    // Factory and tag for creating the fragment with the arguments that onCreate expects.
    companion object {
        const val TAG = "_Rider_Fragment"

        /**
         * Packs the application id and the deep-link flag under the keys onCreate reads. The flag
         * is stored as IS_FROM_DEEP_LINK, and onCreate reads it only when the ApplicationId key is
         * present, which this factory always sets.
         */
        fun newInstance(applicationId: Long, isFromDropLink: Boolean): RiderFragment {
            val fragment = RiderFragment()
            val bundle = Bundle()
            bundle.putLong("ApplicationId", applicationId)
            bundle.putBoolean("IS_FROM_DEEP_LINK", isFromDropLink)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Must be injected before onCreate runs, because onCreate calls setUserData on it.
    // getViewModel hands this same instance to BaseFragment, so the layout binding and the
    // fragment share one view model.
    @Inject
    lateinit var mRiderViewModel: RiderViewModel
    // Assigned in onViewCreated from viewDataBinding. Any method that touches it before then
    // throws UninitializedPropertyAccessException.
    private lateinit var mFragmentRiderBinding: FragmentRiderBinding
    // Picker labels are built with Utilities.appendYears in the ageObservable observer.
    // onPolicyTermClicked needs that observer to have run at least once, or the lateinit access
    // throws.
    private lateinit var POLICY_TERM_LIST: ArrayList<String>
    // Rebuilt from scratch by both the ibPolicyTermObservable and the ibPptObservable observers,
    // so whichever fired last decides the highest paying term offered.
    private lateinit var PREMIUM_PAYING_TERM_LIST: ArrayList<String>
    // Each rebuild of the critical illness label replaces this text. The after-phrase span reads
    // its length to reach the end of the text.
    private lateinit var spannableSteingCriticalillness: SpannableString
    private lateinit var spannableStringAccidental: SpannableString
    // Created in setData only when the lead has isTopUpSelected set.
    lateinit var baseTopUpTableAdapter: TopUpTableAdapter
    // Stays null until the upsell observer handles a top_up upgrade that yields rows.
    // updateUpsellTopUpTable skips its refresh while it is null.
    var upsellTopUpTableAdapter: TopUpTableAdapter? = null
    // Read from the fragment arguments in onCreate, where it selects which stored lead model is
    // loaded.
    private var applicationId: Long = 0L
    // When true, checking a rider checkbox updates the selection without calling the view model's
    // save method for that rider.
    private var isFromDropLink= false
    // These two flags let each total-premium observer build its rider option text and save only on
    // the first value per view. onViewCreated resets both to false.
    private var isCriticalIllnessOptionStringSet= false
    private var isIncomeBenefitOptionStringSet= false
    // Request code for brochure downloads. Illustration downloads use 111 instead, and
    // onRequestPermissionsResult tells the two apart by these codes.
    private val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123
    // Holds the brochure URL picked by the last brochure button. It lives in a field because,
    // after a permission grant, the download runs in onRequestPermissionsResult, where the click's
    // local value is gone.
    var url: String = ""

    // Handles a choice from the policy term list. Utilities.removeYears turns the picked label
    // back into an integer term, which is shown in the styled format and reported to the view
    // model. Returning true accepts the choice.
    private val policyTermDialogCallback = MaterialDialog.ListCallbackSingleChoice { _, _, _, text ->
        mFragmentRiderBinding.etPolicyTerm.setText(setSpannableInput(Utilities.removeYears(text.toString())))
        mRiderViewModel.onIncomeBenefitPolicyTermChanged(Utilities.removeYears(text.toString()))
        true
    }

    // Same flow for the premium paying term list: it writes the chosen term into
    // etPremiumPayingTerm and reports it through onIncomeBenefitPptChanged.
    private val pptDialogCallback = MaterialDialog.ListCallbackSingleChoice { _, _, _, text ->
        view!!.findViewById<SohoGothicEditText>(R.id.etPremiumPayingTerm)
            .setText(setSpannableInput(Utilities.removeYears(text.toString())))
        mRiderViewModel.onIncomeBenefitPptChanged(Utilities.removeYears(text.toString()))
        true
    }

    // Builds the critical illness option label. When the rider is disabled it is plain text;
    // otherwise it includes the default sum assured and the premium, with the premium in bold.
    // Three click spans are then added: the nineteen_critical_illness phrase opens the illness
    // list dialog, and the text before and after it toggles the checkbox, so the rest of the label
    // behaves like part of the checkbox.
    private fun createCriticalIllnessSpannableStrings(premiumAmount: Long) {
        var formattedPremiumAmount = Utilities.INRFormat(activity!!, premiumAmount.toString())
        var formattedSubString = ""

        // Reads the first value of the enabled pair. The disabled text has no premium in it, so
        // premiumAmount does not appear in that case.
        if (!mRiderViewModel.isCriticalIllnessEnabled.first) {
            formattedSubString = getString(R.string.critical_illness_rider_option_wo_premium)
            spannableSteingCriticalillness = SpannableString(formattedSubString)
        } else {
            formattedSubString =
                getString(R.string.critical_illness_rider_option, Utilities.INRFormat(
                    activity!!,
                    mRiderViewModel.defaultCiSumAssured.toString()
                ), formattedPremiumAmount)

            spannableSteingCriticalillness = SpannableString(formattedSubString)

            // Bolds only the first occurrence of the formatted premium. If the same formatted
            // figure appeared earlier in the text, for example as the sum assured, that earlier
            // copy would be bolded instead.
            val styleBold = StyleSpan(Typeface.BOLD)
            spannableSteingCriticalillness.setSpan(
                styleBold, formattedSubString.indexOf(formattedPremiumAmount),
                formattedSubString.indexOf(formattedPremiumAmount) + formattedPremiumAmount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // This is the end offset of the nineteen_critical_illness phrase. Example: the phrase
        // found at index 20 with length 12 gives 32. The dialog span then covers 20 to 32, and the
        // checkbox spans cover 0 to 20 and 32 to the end. Both label variants must contain the
        // phrase, because an index of -1 makes setSpan throw.
        val criticalllnessTextLength =
            (formattedSubString.indexOf(getString(R.string.nineteen_critical_illness))).plus(
                getString(R.string.nineteen_critical_illness).length
            )

        val criticalIllnessNoLength =
            (formattedSubString.indexOf(getString(R.string.nineteen_critical_illness)))

        // Tapping the phrase opens the illness list dialog and leaves the checkbox state
        // unchanged.
        val clickableSpanCritical = object : ClickableSpan() {
            override fun onClick(textView: View) {
                DialogUtils.showC2p3dInfoDialogWithLargeContent(
                    activity,
                    activity!!.getString(R.string.Critical_Illness),
                    "",
                    activity!!.getString(R.string._19_critical_illness_list)
                )
            }

            // Drops the default link underline and colours the phrase primary blue so it reads as
            // a link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.primary_blue)
            }
        }

        spannableSteingCriticalillness.setSpan(
            clickableSpanCritical,
            criticalIllnessNoLength,
            criticalllnessTextLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Toggles the checkbox only while it is enabled, so taps on the label cannot check a rider
        // that the getIsCriticalIllnessEnabled observer has locked. Setting isChecked fires the
        // checkbox's change listener, exactly as a direct tap would.
        val clickableSpanBeforeCritical = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isEnabled) {
                    view!!.findViewById<SohoGothicCheckBox>(
                        R.id.cbCriticalIllness
                    ).isChecked =
                        view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isChecked != true
                }
            }

            // Dark grey with no underline keeps this part looking like ordinary label text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.label_dark_grey)
            }
        }

        spannableSteingCriticalillness.setSpan(
            clickableSpanBeforeCritical,
            0,
            criticalIllnessNoLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This must be a second object. Setting a span object that is already attached to a
        // Spannable moves it to the new range rather than adding another one.
        val clickableSpanAfterCritical = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isEnabled) {
                    view!!.findViewById<SohoGothicCheckBox>(
                        R.id.cbCriticalIllness
                    ).isChecked =
                        view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness).isChecked != true
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.label_dark_grey)
            }
        }

        spannableSteingCriticalillness.setSpan(
            clickableSpanAfterCritical,
            criticalllnessTextLength,
            spannableSteingCriticalillness.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each call replaces the whole label, so a new premium or a change of enabled state never
        // leaves stale spans from an earlier build.
        view!!.findViewById<TextView>(R.id.tvCriticalIllness).text =
            spannableSteingCriticalillness
        view!!.findViewById<TextView>(R.id.tvCriticalIllness).movementMethod =
            LinkMovementMethod.getInstance() // Making the Spanable Clickable

    }

    // Builds the income benefit option label the same way as the critical illness one. When
    // disabled it is plain text; otherwise it holds the default sum assured, the premium in bold
    // and the default policy term. A dialog span then goes on the accidental_disability phrase,
    // and checkbox-toggling spans cover the text around it.
    private fun createIncomeBenefitSpannableStrings(premiumAmount: Long) {
        val incomeBenefitMonthlyPremium = Utilities.INRFormat(activity!!, premiumAmount.toString())
        if (!mRiderViewModel.isIncomeBenefitEnabled.first) {
            val txt: String = getString(R.string.accidential_benefit_rider_option_wo_premium)
            spannableStringAccidental = SpannableString(txt)
        } else {
            val txt: String = getString(
                R.string.accidential_benefit_rider_option, Utilities.INRFormat(activity!!, mRiderViewModel.defaultIbSumAssured
                    .toString()), incomeBenefitMonthlyPremium, mRiderViewModel.defaultIbPolicyTerm.toString()
            )
            spannableStringAccidental = SpannableString(txt)
            val bss = StyleSpan(Typeface.BOLD)
            spannableStringAccidental.setSpan(
                bss,
                txt.indexOf(incomeBenefitMonthlyPremium),
                txt.indexOf(incomeBenefitMonthlyPremium) + incomeBenefitMonthlyPremium.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The text must contain the accidental_disability string, or start is -1 and setSpan
        // throws. The end offset uses the length of the accidental_disability string.
        val start: Int = spannableStringAccidental.indexOf(getString(R.string.accidental_disability))
        val end = start + getString(R.string.accidental_disability).length

        // Tapping the disability phrase opens the definition dialog and does not toggle the
        // checkbox.
        val accidentBenifitClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DialogUtils.showC2p3dInfoDialogWithLargeContent(
                    activity,
                    activity!!.getString(R.string.hdfc_life_income_benefit),
                    activity!!.getString(R.string.the_definition_of_disability),
                    activity!!.getString(R.string.permanent_disability_description)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.primary_blue)
            }
        }
        spannableStringAccidental.setSpan(
            accidentBenifitClickSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Tapping the rest of the text toggles the checkbox; each range needs its own span instance.
        class CheckboxClickableSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                // Looks the checkbox up through getView on every tap. The !! after the safe calls
                // throws a NullPointerException if the view is gone when the span is tapped.
                if (getView()?.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)?.isEnabled!!) {
                    getView()?.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)?.setChecked(!getView()?.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)?.isChecked!!)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(activity, R.color.label_dark_grey)
            }
        }
        // The two checkbox ranges leave start to end uncovered, so only the accidental_disability
        // phrase opens the dialog.
        spannableStringAccidental.setSpan(
            CheckboxClickableSpan(),
            0,
            start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringAccidental.setSpan(
            CheckboxClickableSpan(),
            end,
            spannableStringAccidental.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getView()?.findViewById<SohoGothicTextView>(R.id.tvAccidentalBenifits)
            ?.setText(spannableStringAccidental)
        getView()?.findViewById<SohoGothicTextView>(R.id.tvAccidentalBenifits)!!.setMovementMethod(
            LinkMovementMethod.getInstance()
        )
    }

    // Shows the wait toast first, whether or not permission is already held. Without storage
    // permission it asks for it under code 123, and the download continues in
    // onRequestPermissionsResult using the url field. With permission it downloads into the
    // Download and Brochures folders at once.
    private fun handlePermission(url: String) {
        Toast.makeText(
            activity!!,
            getString(R.string.brochure_download_wait_message),
            Toast.LENGTH_LONG
        ).show()
        if (ContextCompat.checkSelfPermission(
                getContext()!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // No explanation is shown; the permission is requested either way.
            }

            // Uses Fragment.requestPermissions rather than ActivityCompat, so the result is
            // delivered to this fragment's onRequestPermissionsResult.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
            )
        } else {

            Utilities.downloadFileFromUrl(getContext()!!, url, "Download", "Brochures")
        }
    }

    // Links the personal details section to isPersonalDetailsExpanded. The observer shows or hides
    // the container and flips the arrow, and tapping the label inverts the value, which the
    // observer then applies. The !! calls need the LiveData to hold a non-null Boolean before the
    // first emission and the first tap.
    private fun handlePersonalDetailsEditing() {
        mRiderViewModel.isPersonalDetailsExpanded.observe(this, Observer { isExpanded ->
            if (isExpanded!!) {
                mFragmentRiderBinding.containerPersonalDetails.visibility = View.VISIBLE
                mFragmentRiderBinding.buttonExpandDetails.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_grey_900_24dp)
            } else {
                mFragmentRiderBinding.containerPersonalDetails.visibility = View.GONE
                mFragmentRiderBinding.buttonExpandDetails.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_grey_900_24dp)
            }
        })
        mFragmentRiderBinding.containerPersonalDetailsLabel.setOnClickListener {
            mRiderViewModel.isPersonalDetailsExpanded.value = !mRiderViewModel.isPersonalDetailsExpanded.value!!
        }
    }

    // Shows the labels from POLICY_TERM_LIST. The list must already have been built by the
    // ageObservable observer.
    private fun onPolicyTermClicked() {
        DialogUtils.listDialogue(
            activity!!,
            getString(R.string.hint_policy_term),
            POLICY_TERM_LIST.toTypedArray(),
            true,
            policyTermDialogCallback,
            -1
        )
    }

    // Offers only the paying terms the PPT observers last allowed, so the user cannot pick a term
    // above the current upper bound.
    private fun onPremiumPayingTermClicked() {
        DialogUtils.listDialogue(
            activity!!,
            getString(R.string.hint_ppt),
            PREMIUM_PAYING_TERM_LIST.toTypedArray(),
            true,
            pptDialogCallback,
            -1
        )
    }

    private fun setAnimations() {
        if (Build.VERSION.SDK_INT >= 16) {
            val layoutTransition: LayoutTransition = mFragmentRiderBinding.rootLayout.layoutTransition
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            val duration: Long = layoutTransition.getDuration(LayoutTransition.CHANGING)
            layoutTransition.setStartDelay(LayoutTransition.CHANGING, duration)
        }
    }

    // Fills the screen from the view model once per view. It binds the lead model, builds the base
    // top-up table, prepares the upsell controls for the lead's upgradationType, restores the
    // checkbox states and sum assured steppers, and sets up the illustration link text.
    private fun setData() {
        mFragmentRiderBinding.leadUserModel = mRiderViewModel.leadUserModel

        // The monthly note starts visible for any monthly lead. The upsell observer later narrows
        // this by plan premium and checkbox state.
        if (mRiderViewModel.leadUserModel.premiumfrequency.equals("Monthly")) {
            mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.VISIBLE
        } else {
            mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.GONE
        }


        // The base top-up table, its header and its footer exist only for leads with a top-up
        // selected. This branch is the only place baseTopUpTableAdapter is created.
        if (mRiderViewModel.leadUserModel.isTopUpSelected) {
            rvTopUpTable.visibility = View.VISIBLE
            tvTopUpTableFooter.visibility = View.VISIBLE
            llTopupHeaderMain.visibility = View.VISIBLE
            baseTopUpTableAdapter = TopUpTableAdapter(
                mRiderViewModel.leadUserModel.topUpList,
                this,
                mRiderViewModel.leadUserModel.planOption
            )
            rvTopUpTable.adapter = baseTopUpTableAdapter
            rvTopUpTable.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        } else {
            rvTopUpTable.visibility = View.GONE
            tvTopUpTableFooter.visibility = View.GONE
            llTopupHeaderMain.visibility = View.GONE
        }

        // Each known upgradation type starts with its upsell detail views hidden, and the upsell
        // observer reveals them when the upsell box is checked. Any other value leaves these views
        // as the layout defines them.
        when (mRiderViewModel.leadUserModel.upgradationType) {
            "top_up" -> {
                // Passes 1 and 10 as the stepper's min and max, the same pair shown by the
                // min_max_topup warning. The stepper starts at topUpValueSelected.
                incDecTopUp.setMinMaxValue(
                    1,
                    10,
                    mRiderViewModel.topUpValueSelected,
                    1,
                    2
                );
                checkboxUpsell.visibility = View.VISIBLE
                incDecTopUp.visibility = View.GONE
                // top_up is the only type that shows the graph image before the upsell is checked.
                ivGraphImage.visibility = View.VISIBLE
                llTopupHeaderUpsell.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE

                checkboxUpsell.setText(mRiderViewModel.leadUserModel.upsellMessage)
            }

            "income_increasing", "plan_option" -> {
                checkboxUpsell.visibility = View.VISIBLE
                incDecTopUp.visibility = View.GONE
                ivGraphImage.visibility = View.GONE
                llTopupHeaderUpsell.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE
                // Formats the value from provideDifferenceAmout with INRFormat so it can be
                // appended, in bold, after the upsell message.
                val differenceAmount: CharSequence =
                    Utilities.INRFormat(
                        context,
                        mRiderViewModel.provideDifferenceAmout().toString()
                    )
                // Display Boldtext
                val upgradeAomunt =
                    SpannableString(differenceAmount)
                // The span covers the whole amount. Calling setText and then append keeps the
                // message plain and makes only the appended amount bold.
                upgradeAomunt.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    upgradeAomunt.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                checkboxUpsell.setText(mRiderViewModel.leadUserModel.upsellMessage)
                checkboxUpsell.append(upgradeAomunt)
            }
            "top_up_without_table" -> {
                checkboxUpsell.visibility = View.VISIBLE
                incDecTopUp.visibility = View.GONE
                ivGraphImage.visibility = View.GONE
                llTopupHeaderUpsell.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE
                checkboxUpsell.setText(mRiderViewModel.leadUserModel.upsellMessage)

            }


            "none" -> {
                // none hides every upsell control, so only the base plan is offered.
                checkboxUpsell.visibility = View.GONE
                incDecTopUp.visibility = View.GONE
                ivGraphImage.visibility = View.GONE
                rvUpsellTable.visibility = View.GONE
                llTopupHeaderUpsell.visibility = View.GONE
                tvUpsellTableFooter.visibility = View.GONE
            }
        }
        // Restores the saved choices. Because setListeners already ran, any value that differs
        // from the box's current state fires its change listener. For the riders, that listener
        // also calls setCriticalIllnessData or setIncomeBenefitData and may save.
        mFragmentRiderBinding.checkboxUpsell.isChecked = mRiderViewModel.isUpsellOptionSelected
        cbCriticalIllness.isChecked = mRiderViewModel.isCriticalIllnessSelected
        cb_accidental_benifits.isChecked = mRiderViewModel.isIncomeBenefitSelected
        // Fills the base plan card from basePlanQuoteDetails. The upsell observer writes over
        // these same views with the upgraded plan when the upsell is checked, and writes the base
        // values back when it is unchecked.
        lytBasePlanQuoteDetails.findViewById<ImageView>(R.id.ivEditIcon)
            .setImageDrawable(
                Utilities.getDrawable(
                    activity!!,
                    mRiderViewModel.basePlanQuoteDetails.actionIcon
                )
            )
        lytBasePlanQuoteDetails.findViewById<ImageView>(R.id.ivPlanImage)
            .setImageDrawable(
                Utilities.getDrawable(
                    activity!!,
                    mRiderViewModel.basePlanQuoteDetails.planImage
                )
            )
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvPlanName)
            .text = mRiderViewModel.basePlanQuoteDetails.planName
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvPolicyTermValue)
            .text =
            Utilities.appendYears(mRiderViewModel.basePlanQuoteDetails.policyTerm)
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvSumAssuredValue).text =
            Utilities.INRFormat(
                activity!!,
                mRiderViewModel.basePlanQuoteDetails.sumAssured
            )
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvPremiumFrequencyValue)
            .text = mRiderViewModel.basePlanQuoteDetails.premiumFrequency
        lytBasePlanQuoteDetails.findViewById<SohoGothicTextView>(R.id.tvTotalPremium)
            .text =
            Utilities.INRFormat(
                activity!!,
                mRiderViewModel.basePlanQuoteDetails.totalPremiumAmount
            )
        // Hides the total premium row inside the card, while the discounted premium and tax views
        // below are filled.
        lytBasePlanQuoteDetails.findViewById<LinearLayout>(R.id.lytTotalPremium).visibility =
            View.GONE
        tvDiscountedPremium.text = Utilities.INRFormat(
            activity!!,
            mRiderViewModel.basePlanQuoteDetails.discountedPremiumAmount
        )
        tvTaxAmount.text = Utilities.INRFormat(
            activity!!,
            mRiderViewModel.basePlanQuoteDetails.taxAmount
        )

        // Delegates plan editing to the host activity. The cast throws if the fragment is hosted
        // by anything other than LeadJourneyActivity.
        lytBasePlanQuoteDetails.findViewById<ImageView>(R.id.ivEditIcon)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (activity as LeadJourneyActivity).editPlanDetails()
                }
            })


        // Each stepper gets its min, max, current selection and step size from the view model.
        mFragmentRiderBinding.incDecCiSumAssured.setMinMaxValue(
            mRiderViewModel.minCiSumAssured,
            mRiderViewModel.maxCiSumAssured,
            mRiderViewModel.criticalIllnessSumAssuredSelected,
            mRiderViewModel.stepSizeCiSumAssured
        )

        mFragmentRiderBinding.incDecIbSumAssured.setMinMaxValue(
            mRiderViewModel.minIbSumAssured,
            mRiderViewModel.maxIbSumAssured,
            mRiderViewModel.incomeBenefitSumAssuredSelected,
            mRiderViewModel.stepSizeIbSumAssured
        )

        // Shows the selected income benefit terms in the same styled format the pickers produce.
        mFragmentRiderBinding.etPolicyTerm.setText(
            setSpannableInput(mRiderViewModel.incomeBenefitPolicyTermSelected))

        mFragmentRiderBinding.etPremiumPayingTerm.setText(
            setSpannableInput(mRiderViewModel.incomeBenefitPremiumPayingTermSelected))

        // Whether the paying term can be edited comes from the view model.
        // isIbPptEditableObservable later updates the same flag.
        mFragmentRiderBinding.etPremiumPayingTerm.isEnabled = mRiderViewModel.isPremiumPayingTermEditable()

        tvCriticalIllnessFrequency.text = StringBuilder()
            .append(mRiderViewModel.leadUserModel.premiumfrequency)
            .append("\n")
            .append("Premium")
            .toString()

        tvIncomeBenefitFrequency.text = StringBuilder()
            .append(mRiderViewModel.leadUserModel.premiumfrequency)
            .append("\n")
            .append("Premium")
            .toString()
        // Builds the illustration link text. Only the word here becomes clickable, and tapping it
        // starts downloadIllustration. The label string must contain here, or indexOf returns -1
        // and setSpan throws.
        var ss =
            SpannableString(getString(R.string.view_full_illustration_label)) // initialize Spannable
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View?) {
                downloadIllustration()
            }

            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.color = resources.getColor(R.color.primary_blue)
                ds?.typeface = Typeface.DEFAULT_BOLD
                ds?.isUnderlineText = false
            }
        }

        ss.setSpan(
            clickableSpan,
            ss.indexOf("here"),
            ss.indexOf("here") + "here".length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        var result = ss;

        // Both footers share this one SpannableString. Each TextView gets its own
        // LinkMovementMethod so that the span receives taps.
        tvUpsellTableFooter.text = result;
        tvTopUpTableFooter.text = result;

        tvUpsellTableFooter.movementMethod = LinkMovementMethod();
        tvTopUpTableFooter.movementMethod = LinkMovementMethod();

    }

    // Attaches every click, check and stepper listener. Stepper button clicks only forward values
    // to the view model. Typed values are also validated: a non-empty warning from the view model
    // disables the matching Edit or Save label and shows the allowed range in red.
    private fun setListeners() {

        //open views benefits dialogs
        view!!.findViewById<SohoGothicTextView>(R.id.tvViewBenefits).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                DialogUtils.showC2p3dViewBenefitDialog(activity, mRiderViewModel.leadUserModel, mRiderViewModel.isUpsellOptionSelected)
            }
        })

        view!!.findViewById<SohoGothicTextView>(R.id.tv_download_illustration).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                downloadIllustration()
            }
        })

        // Only reports the upsell choice. The view model answers through upsellObservable, whose
        // observer swaps the plan shown on screen.
        view!!.findViewById<SohoGothicCheckBox>(R.id.checkboxUpsell).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
                mRiderViewModel.isUpsellSelected(isChecked)
            }
        })
        mFragmentRiderBinding.incDecCiSumAssured.setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onIncClick(value: Int) {
                mRiderViewModel.onCriticalIllnessSumAssuredChanged(value)
            }

            override fun onDecClick(value: Int) {
                mRiderViewModel.onCriticalIllnessSumAssuredChanged(value)
            }

            // The amount in words is refreshed for every value. A non-empty warning fades
            // tvEditCriticalIllness to 0.4 alpha and disables it, so the sum cannot be saved, and
            // shows the min and max in red. An empty warning restores full alpha and hides the
            // range.
            override fun onTextChanged(value: Int) {
                view!!.findViewById<SohoGothicTextView>(R.id.tvCiSumAssuredAmountInWords).text=
                    Utilities.convertNumberToWords(value.toString())
                val warningMsg= mRiderViewModel.onCriticalIllnessSumAssuredChanged(value)
                if (warningMsg.isNotEmpty()) {
                    mFragmentRiderBinding.tvEditCriticalIllness.alpha = 0.4f
                    mFragmentRiderBinding.tvEditCriticalIllness.isEnabled = false
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).setTextColor(
                        Utilities.getColor(
                            activity ?: throw NullPointerException(),
                            R.color.red
                        )
                    )
                    // The critical illness range uses numberFormat, while the income benefit
                    // warning formats its range with INRFormat.
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).text =
                        getString(
                            R.string.min_max_sum_assured,
                            Utilities.numberFormat(mRiderViewModel.minCiSumAssured.toString()),
                            Utilities.numberFormat(mRiderViewModel.maxCiSumAssured.toString())
                        )
                } else {
                    mFragmentRiderBinding.tvEditCriticalIllness.alpha = 1.0f
                    mFragmentRiderBinding.tvEditCriticalIllness.isEnabled = true
                    view!!.findViewById<SohoGothicTextView>(R.id.tvCiMinMaxValue).visibility = View.GONE
                }

            }
        })

        mFragmentRiderBinding.incDecIbSumAssured.setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onIncClick(value: Int) {
                mRiderViewModel.onIncomeBenefitsSumAssuredChanged(value)
            }

            override fun onDecClick(value: Int) {
                mRiderViewModel.onIncomeBenefitsSumAssuredChanged(value)
            }

            // Same validation for the income benefit sum assured, driving tvEditAccidentalBenifit
            // and tvIbMinMaxValue.
            override fun onTextChanged(value: Int) {
                view!!.findViewById<SohoGothicTextView>(R.id.tvIbSumAssuredAmountInWords).text=
                    Utilities.convertNumberToWords(value.toString())
                val warningMsg= mRiderViewModel.onIncomeBenefitsSumAssuredChanged(value)
                if (warningMsg.isNotEmpty()) {
                    mFragmentRiderBinding.tvEditAccidentalBenifit.alpha = 0.4f
                    mFragmentRiderBinding.tvEditAccidentalBenifit.isEnabled = false
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).setTextColor(
                        Utilities.getColor(
                            activity ?: throw NullPointerException(),
                            R.color.red
                        )
                    )
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).text =
                        getString(
                            R.string.min_max_sum_assured,
                            Utilities.INRFormat(context, mRiderViewModel.minIbSumAssured.toString()),
                            Utilities.INRFormat(context, mRiderViewModel.maxIbSumAssured.toString())
                        )
                } else {
                    mFragmentRiderBinding.tvEditAccidentalBenifit.alpha = 1.0f
                    mFragmentRiderBinding.tvEditAccidentalBenifit.isEnabled = true
                    view!!.findViewById<SohoGothicTextView>(R.id.tvIbMinMaxValue).visibility = View.GONE
                }
            }
        })

        view!!.findViewById<CustomIncDecView>(R.id.incDecTopUp).disableTextChangeListener()
        view!!.findViewById<CustomIncDecView>(R.id.incDecTopUp).setIncDecListener(object : CustomIncDecView.IncDecListener {
            override fun onIncClick(value: Int) {
                mRiderViewModel.onTopUpValueChanged(value)
            }

            override fun onDecClick(value: Int) {
                mRiderViewModel.onTopUpValueChanged(value)
            }


            // A warning hides the upsell table with its header and footer and shows the 1 to 10
            // range. An empty warning hides the range and shows the table parts again.
            override fun onTextChanged(value: Int) {
                val warningMsg= mRiderViewModel.onTopUpValueChanged(value)
                if (warningMsg.isNotEmpty()) {
                    view!!.findViewById<View>(R.id.llTopupHeaderUpsell).visibility = View.GONE
                    view!!.findViewById<RecyclerView>(R.id.rvUpsellTable).visibility = View.GONE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvUpsellTableFooter).visibility = View.GONE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).setTextColor(
                        Utilities.getColor(
                            activity ?: throw NullPointerException(),
                            R.color.red
                        )
                    )

                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).text =
                        getString(
                            R.string.min_max_topup,
                            1,
                            10
                        )
                } else {
                    view!!.findViewById<SohoGothicTextView>(R.id.tvTopUpMinMaxValue).visibility = View.GONE
                    view!!.findViewById<View>(R.id.llTopupHeaderUpsell).visibility = View.VISIBLE
                    view!!.findViewById<RecyclerView>(R.id.rvUpsellTable).visibility = View.VISIBLE
                    view!!.findViewById<SohoGothicTextView>(R.id.tvUpsellTableFooter).visibility = View.VISIBLE
                }

            }
        })

        // Both term fields open their pickers through onTouch, which this fragment implements.
        mFragmentRiderBinding.etPolicyTerm.setOnTouchListener(this@RiderFragment)
        mFragmentRiderBinding.etPremiumPayingTerm.setOnTouchListener(this@RiderFragment)

        // Proceed requires the terms checkbox; without it only a toast is shown. It first writes
        // the rider selections into the model. Then, on a short journey, it checks the critical
        // illness rider and stores the model before opening the next screen.
        view!!.findViewById<SohoGothicButton>(R.id.btnProceed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger.d("RiderFragment", "checkbox check" + view!!.findViewById<SohoGothicCheckBox>(R.id.chkboxTerms).isChecked())
                if (view!!.findViewById<SohoGothicCheckBox>(R.id.chkboxTerms).isChecked()) {
                    mRiderViewModel.setRiderUserData()
                    mRiderViewModel.updateUnsavedRiderData()
                    // The short journey is recognised by the preference value Y. In this branch
                    // the combo flag is cleared before the model is stored.
                    if (SharedPreferenceUtils.getInstance(context).isShortJourney.equals("Y")) {
                        mRiderViewModel.leadUserModel.isComboSelected = false
                        if (view!!.findViewById<SohoGothicCheckBox>(
                                R.id.cbCriticalIllness
                            ).isChecked
                        ) {
                            // Each failing check shows a toast and returns, so nothing is stored
                            // and the screen stays open.
                            if (!mRiderViewModel.isCriticalIllnessValid.first){
                                Toast.makeText(
                                    context,
                                    mRiderViewModel.isCriticalIllnessValid.second,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            val defaultCiSumAssured = mRiderViewModel.defaultCiSumAssured
                            val sumAssuredAmount = mRiderViewModel.leadUserModel?.sumAssuredAmount
                            // parseInt throws NumberFormatException if sumAssuredAmount is not an
                            // integer string, and the !! throws when it is null. Example: a
                            // default of 500000 against a base of 500000 stops here, because
                            // equality also fails the check.
                            if(defaultCiSumAssured >= Integer.parseInt(sumAssuredAmount!!)) {
                                Toast.makeText(
                                    context,
                                    "Calculated  Critical rider premium should not be greater than 100% of the base premium",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            // Same comparison using the chosen criticalSumAssured. Both values
                            // must parse as integers.
                            if (Integer.parseInt(mRiderViewModel.leadUserModel.criticalSumAssured) >= Integer.parseInt(mRiderViewModel.leadUserModel.sumAssuredAmount)) {
                                Toast.makeText(
                                    context,
                                    "Calculated  Critical rider premium should not be greater than 100% of the base premium",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        // Stores the updated lead model before navigating away.
                        C2p3dLeadUserModelManager.insertOrReplace(
                            context,
                            mRiderViewModel.leadUserModel
                        )
                        // NRI leads and short journeys go to the quote summary, and all others go
                        // to the cancer screen. nriFlag is null-checked before it is compared with
                        // true.
                        if (mRiderViewModel.leadUserModel.nriFlag != null && mRiderViewModel.leadUserModel.nriFlag == true || SharedPreferenceUtils.getInstance(
                                context
                            ).isShortJourney == "Y") (activity as LeadJourneyActivity).openQuoteSummaryFragment() else (activity as LeadJourneyActivity).openCancerFragment()
                    } else {
                        // Outside the short journey, routing depends only on the NRI flag.
                        if (mRiderViewModel.leadUserModel?.nriFlag != null && mRiderViewModel.leadUserModel?.nriFlag == true ){
                            (activity as LeadJourneyActivity).openQuoteSummaryFragment()
                        }else{
                            (activity as LeadJourneyActivity).openCancerFragment()
                        }
                    }
                }else{
                    Toast.makeText(activity, getString(R.string.please_select_illustration_checkbox), Toast.LENGTH_SHORT).show()
                }
            }
        })
        // Every change updates the income benefit selection and its rider data. Unchecking also
        // hides the Edit label and collapses an open sum assured panel. Checking saves the rider
        // unless the screen was opened from a deep link.
        view!!.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                mRiderViewModel.isIncomeBenefitSelected = isChecked
                mRiderViewModel.setIncomeBenefitData()
                if (!isChecked) {
                    mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.GONE
                    mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)
                    if (view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility == View.VISIBLE) {
                        view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility = (View.GONE)
                    }
                } else {
                    if (!isFromDropLink) {
                        mRiderViewModel.saveIncomeBenefit()
                    }
                    mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = (View.VISIBLE)
                    mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)
                }
            }
        // Mirrors the income benefit listener for the critical illness rider, using its own label,
        // panel and save call.
        view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness)
                .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
                        mRiderViewModel.isCriticalIllnessSelected = isChecked
                        mRiderViewModel.setCriticalIllnessData()
                        if (!isChecked) {
                            mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.GONE
                            mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)
                            if (view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility == View.VISIBLE) {
                                view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility = (View.GONE)
                            }
                        } else {
                            if (!isFromDropLink) {
                                mRiderViewModel.saveCriticalIllness()
                            }
                            mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.VISIBLE
                            mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)

                        }
                    }
                })


        // Each brochure button takes its URL from shared preferences and stores it in url before
        // the permission check.
        view!!.findViewById<SohoGothicTextView>(R.id.button_download_brochure_AD).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                url = SharedPreferenceUtils.getInstance(activity).incomeBenefitProductBrochure
                handlePermission(url)
            }
        })


        view!!.findViewById<SohoGothicTextView>(R.id.button_download_brochure_CI).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                url = SharedPreferenceUtils.getInstance(activity).criticalIllnessProductBrochure
                handlePermission(url)
            }
        })

        // The same label alternates between Edit and Save. criticalIllnessSaveClicked decides
        // which action applies from the panel's visibility.
        view!!.findViewById<SohoGothicTextView>(R.id.tvEditCriticalIllness)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        criticalIllnessSaveClicked()
                    }
                })
        view!!.findViewById<SohoGothicTextView>(R.id.tvEditAccidentalBenifit)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        accidentalBenifitEditClicked()
                    }
                })

    }

    // Accidental Disability
    fun accidentalBenifitEditClicked() {

        // One label drives two actions, chosen by the panel's visibility. When the panel is
        // collapsed, it opens the panel and turns the label to Save. When it is open, it
        // validates, copies ibSATemp into the selected sum assured, saves and collapses the panel.
        // Both paths then rebuild the option text with the current premium. An invalid value shows
        // the view model's message and returns with the panel still open.
        val premium: Number

        //Case when Edit textview is clicked
        if (view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility == View.GONE) {
            //show accident disability Sum Assured Layout
            view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility =
                    View.VISIBLE

            //Show Text "Save" to save the accident disability sum assured
            mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.save)
            // incomeBenefitTotalPremium must hold a value here, or the !! throws.
            premium = mRiderViewModel.incomeBenefitTotalPremium.value!!
        }
        //Case when "Save" Textview is Clicked
        else {
            if (mRiderViewModel.isIncomeBenefitValid.first)
            {

                // In this method, the temporary stepper value becomes the selected sum assured
                // only on a valid Save.
                mRiderViewModel.incomeBenefitSumAssuredSelected = mRiderViewModel.ibSATemp

                // update the Accident disability sum assured
                mRiderViewModel.saveIncomeBenefit()

                view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility =
                        View.GONE

                //show "Edit" in the place of save
                mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)

                premium = mRiderViewModel.incomeBenefitTotalPremium.value!!

            } else {
                Toast.makeText(context, mRiderViewModel.isIncomeBenefitValid.second, Toast.LENGTH_SHORT).show()
                return
            }
        }

        createIncomeBenefitSpannableStrings(premium.toLong())
    }

    // Critical Illness
    fun criticalIllnessSaveClicked() {

        // Same two-mode flow for critical illness, copying ibCITemp on Save. A missing premium
        // value is passed as 0 when the text is rebuilt, instead of throwing.
        val premiumnAmount: Long?

        if (view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility == View.GONE) {
            //show Critical Illness Sum Assured Layout
            view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility =
                    View.VISIBLE

            //Show Text "Save" to save the critical illness sum assured if desired by the user
            mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.save)
            premiumnAmount = mRiderViewModel.criticalIlnessTotalPremium.value

        } else {
            if (mRiderViewModel.isCriticalIllnessValid.first) {
                mRiderViewModel.criticalIllnessSumAssuredSelected = mRiderViewModel.ibCITemp

                // update the critical Illness sum assured
                mRiderViewModel.saveCriticalIllness()

                view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility =
                        View.GONE

                //show "Edit" in the place of save
                mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)
                premiumnAmount = mRiderViewModel.criticalIlnessTotalPremium.value

            } else {
                Toast.makeText(context, mRiderViewModel.isCriticalIllnessValid.second, Toast.LENGTH_SHORT).show()
                return
            }
        }

        createCriticalIllnessSpannableStrings(premiumnAmount ?: 0)
    }

    // Needs storage permission, which it asks for under code 111; on a grant,
    // onRequestPermissionsResult calls back here. With permission, it sets the upsell data,
    // computes the top-up rows for the current upsell choice, and passes them with the lead model
    // to DocumentCreator.
    fun downloadIllustration() {
        if (ContextCompat.checkSelfPermission(activity!!, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 111)

        } else {
            mRiderViewModel.setUpsellUserData()

            DocumentCreator(
                    activity,
                    "ACME", "C2P3DP",
                    mRiderViewModel.leadUserModel,
                    mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(getContext()!!), mRiderViewModel.isUpsellOptionSelected
                    )
            ).main()
        }

    }

    // Tells BaseFragment to bind the view model to the layout's viewModel variable.
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_rider

    override fun getViewModel(): RiderViewModel = mRiderViewModel

    // Loads the stored lead model before any view exists, so setData and the observers find it in
    // the view model. Without arguments, or without ApplicationId, nothing is loaded and
    // isFromDropLink stays false.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("ApplicationId")) {
                applicationId = it.getLong("ApplicationId")
                isFromDropLink = it.getBoolean("IS_FROM_DEEP_LINK")


                val userData: C2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getContext(), applicationId)
                mRiderViewModel.setUserData(userData)
            }
        }
    }

    // Writes the current rider selections back to the model each time the screen is paused.
    override fun onPause() {
        super.onPause()
        mRiderViewModel.setRiderUserData()
    }

    // Code 111 retries downloadIllustration, and code 123 downloads the brochure from url. An
    // empty result array, as when the request is interrupted, is treated as a denial.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 111) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                downloadIllustration()
            } else {
                Toast.makeText(activity, "Cannot download illustration: Permission Denied.", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Utilities.downloadFileFromUrl(context!!, url, "Download", "ACME")
            } else {
                Toast.makeText(activity!!, "Permission Denied.", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Sets the toolbar title through the host activity. It then makes each Edit or Save label
    // match its checkbox and panel: an unchecked rider hides the label and collapses its panel,
    // while a checked one shows Save if the panel is open and Edit otherwise.
    override fun onResume() {
        super.onResume()
        (activity as LeadJourneyActivity).onToolbarText(getString(R.string.quote_summary))
        val criticalIllnessCheckBox = view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness)
        if (!criticalIllnessCheckBox.isChecked) {
            mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.GONE
            mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)
            view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility = View.GONE
        } else {
            mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.VISIBLE
            if (view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility == View.VISIBLE) {
                mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.save)
            } else {
                mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)
            }
        }
        val accidentalBenifitCheckBox = view!!.findViewById<SohoGothicCheckBox>(R.id.cb_accidental_benifits)
        if (!accidentalBenifitCheckBox.isChecked) {
            mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.GONE
            mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)
            view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility = View.GONE
        } else {
            mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.VISIBLE
            if (view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility == View.VISIBLE) {
                mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.save)
            } else {
                mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)
            }
        }

    }

    // Opens the term pickers on finger up. Returning false leaves the EditText's own touch
    // handling running.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                return when (v!!.id) {
                    R.id.etPolicyTerm -> {
                        onPolicyTermClicked()
                        false
                    }
                    R.id.etPremiumPayingTerm -> {
                        onPremiumPayingTermClicked()
                        false
                    }
                    else -> false
                }
            }
        }
        return false
    }

    // Order matters here. The binding field is set first because setListeners and setData use it.
    // The flags are reset so the first premium values rebuild the option texts for this view.
    // setLiveData comes last so the observers run against views that are already filled.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragmentRiderBinding = viewDataBinding!!
        mFragmentRiderBinding.shouldExpandCriticalIllness = false
        viewDataBinding!!.riderFragment = this
        isCriticalIllnessOptionStringSet = false
        isIncomeBenefitOptionStringSet = false
        val premiumPayingTermDropDownImage = Utilities.getDrawable(activity, R.drawable.ic_drop_down_icon)
        val policyTermDropDownImage = Utilities.getDrawable(activity, R.drawable.ic_drop_down_icon)
        getView()!!.findViewById<SohoGothicEditText>(R.id.etPremiumPayingTerm).setCompoundDrawablesWithIntrinsicBounds(null, null, premiumPayingTermDropDownImage, null)
        getView()!!.findViewById<SohoGothicEditText>(R.id.etPolicyTerm).setCompoundDrawablesWithIntrinsicBounds(null, null, policyTermDropDownImage, null)
        setListeners()
        setData()
        handlePersonalDetailsEditing()
        setLiveData()
    }

    // Registers all view-model observers with the fragment as lifecycle owner. Term observers
    // rebuild the picker lists, and enabled observers lock or unlock the riders. Base-premium
    // triggers compute premiums through helper lookups that need a Context, and total-premium
    // observers update the shown premiums. The upsell observer switches the card between the base
    // and upgraded plan.
    fun setLiveData() {
        mRiderViewModel.ageObservable.observe(this,
            Observer<Int> {
                // Example: minIbPolicyTerm 5 and maxIbPolicyTerm 8 give four labels, built by
                // appendYears from 5, 6, 7 and 8. The emitted age is not read in this loop.
                POLICY_TERM_LIST = ArrayList()
                for (i in mRiderViewModel.minIbPolicyTerm..mRiderViewModel.maxIbPolicyTerm) {
                    POLICY_TERM_LIST.add(Utilities.appendYears(i))
                }
            })
        // A new policy term caps the paying term. Example: term 10 with a selected paying term of
        // 15 and a minimum of 5 shows 10 and offers 5 to 10. A minimum above the cap leaves the
        // list empty.
        mRiderViewModel.ibPolicyTermObservable.observe(this, Observer<Int>
        { ibPolicyTerm ->
            etPolicyTerm.setText(
                setSpannableInput(
                    ibPolicyTerm!!
                )
            )

            PREMIUM_PAYING_TERM_LIST = ArrayList()
            etPremiumPayingTerm.setText(setSpannableInput(minOf(ibPolicyTerm,mRiderViewModel.incomeBenefitPremiumPayingTermSelected)))

            for (i in mRiderViewModel.minIbPremiumPayingTerm..minOf(ibPolicyTerm,mRiderViewModel.incomeBenefitPremiumPayingTermSelected)) {
                PREMIUM_PAYING_TERM_LIST.add(
                    Utilities.appendYears(i)
                )
            }

        })
        // Here the upper bound is the smaller of the selected policy term and the lead model's
        // premiumPayingTerm. The field shows the selected paying term from the view model.
        mRiderViewModel.ibPptObservable.observe(this,
            Observer<Int> { ibPremiumPayingTerm ->
                etPremiumPayingTerm.setText(
                    setSpannableInput(
                        mRiderViewModel.incomeBenefitPremiumPayingTermSelected
                    )
                )
                PREMIUM_PAYING_TERM_LIST = ArrayList()
                for (i in mRiderViewModel.minIbPremiumPayingTerm..
                        minOf(
                        mRiderViewModel.incomeBenefitPolicyTermSelected,
                        mRiderViewModel.leadUserModel.premiumPayingTerm.toInt()
                    )
                ) {
                    PREMIUM_PAYING_TERM_LIST.add(Utilities.appendYears(i))
                }
            })

        mRiderViewModel.isIbPptEditableObservable.observe(this,
            Observer<Boolean> { isPptEditable ->
                etPremiumPayingTerm.isEnabled =
                    isPptEditable!!
            })

        // A disabled rider is unchecked, which fires its change listener, then locked, with its
        // Edit label hidden and the reason from the pair's second value shown. Its option text is
        // rebuilt without a premium. Enabling rebuilds the text with the current premium, or 0
        // when none is set.
        mRiderViewModel.getIsCriticalIllnessEnabled.observe(this, Observer {
            if (!it!!.first) {
                cbCriticalIllness.isChecked = false
                cbCriticalIllness.isEnabled = false
                tvCiErrorMessage.visibility = View.VISIBLE
                mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.GONE
                tvCiErrorMessage.text = it.second
                createCriticalIllnessSpannableStrings(0)

            } else {
                cbCriticalIllness.isEnabled = true
                tvCiErrorMessage.visibility = View.GONE
                mFragmentRiderBinding.tvEditCriticalIllness.visibility = View.VISIBLE
                createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value ?: 0)
            }

        })
        // Same handling for the income benefit rider, except that the message comes from the
        // second value of a nested pair.
        mRiderViewModel.getIsIncomeBenefitEnabled.observe(this, Observer {
            if (!it!!.first) {
                cb_accidental_benifits.isChecked = false
                cb_accidental_benifits.isEnabled = false

                mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.GONE
                tvIbErrorMessage.visibility = View.VISIBLE
                tvIbErrorMessage.text =
                    it.second.second
                createIncomeBenefitSpannableStrings(0)
            } else {
                cb_accidental_benifits.isEnabled = true
                tvIbErrorMessage.visibility = View.GONE
                mFragmentRiderBinding.tvEditAccidentalBenifit.visibility = View.VISIBLE

                createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value ?: 0)
            }
        })

        // Recomputes the critical illness premium whenever the view model signals. The base
        // premium is looked up from gender, date of birth, the critical illness policy term and
        // the unsaved ibCITemp. The view model then applies the discount and the tax rate for the
        // lead's state and NRI flag.
        mRiderViewModel.fetchCriticalIllnessBasePremium.observe(this, Observer {
            val criticalIllnessBasePremium = CriticalIllnessPremiumHelper.getCriticalIllnessBasePremium(
                context,
                mRiderViewModel.leadUserModel.gender,
                mRiderViewModel.leadUserModel.dateOfBirth,
                mRiderViewModel.criticalIllnessPolicyTermSelected.toString(),
                mRiderViewModel.ibCITemp
            )

            mRiderViewModel.calculateCriticalIllnessPremium(criticalIllnessBasePremium,
                CriticalIllnessPremiumHelper.getDiscountRate(),
                CriticalIllnessPremiumHelper.getTaxRate(
                    context,
                    mRiderViewModel.leadUserModel.state,
                    mRiderViewModel.leadUserModel.nriFlag
                )
            )
        })
        // Same for the income benefit premium, looked up from the selected policy term, the paying
        // term and ibSATemp rather than from gender or birth date.
        mRiderViewModel.fetchIncomeBenefitBasePremium.observe(this, Observer {
            val incomeBenefitBasePremium = IncomeBenefitPremiumHelper.getIncomeBenefitBasePremium(
                context,
                mRiderViewModel.incomeBenefitPolicyTermSelected.toString(),
                mRiderViewModel.incomeBenefitPremiumPayingTermSelected.toString(),
                mRiderViewModel.ibSATemp
            )

            mRiderViewModel.calculateIncomeBenefitPremium(
                incomeBenefitBasePremium,
                IncomeBenefitPremiumHelper.getDiscountRate(),
                IncomeBenefitPremiumHelper.getTaxRate(
                    context,
                    mRiderViewModel.leadUserModel.state,
                    mRiderViewModel.leadUserModel.nriFlag
                )
            )
        })
        // Every value updates the shown premium. Only the first value per view also builds the
        // option text and saves the rider, guarded by isCriticalIllnessOptionStringSet.
        mRiderViewModel.criticalIlnessTotalPremium.observe(this, Observer {
            tvCriticalIllnessPremium.text = Utilities.INRFormat(activity!!, it.toString())
            if (!isCriticalIllnessOptionStringSet) {
                isCriticalIllnessOptionStringSet = true
                createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value!!)
                mRiderViewModel.saveCriticalIllness()
            }

        })
        mRiderViewModel.incomeBenefitTotalPremium.observe(this, Observer {
            tvIncomeBenefitPremium.text = Utilities.INRFormat(activity!!, it.toString())
            if (!isIncomeBenefitOptionStringSet) {
                isIncomeBenefitOptionStringSet = true
                createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value!!)
                mRiderViewModel.saveIncomeBenefit()
            }
        })
        // Refreshes the upsell top-up table. The refresh is skipped when no rows come back or when
        // the top_up upsell branch has not yet created the adapter.
        mRiderViewModel.updateUpsellTopUpTable.observe(this, Observer<Boolean> {
            mRiderViewModel.setUpsellUserData()
            val topUpDataList =
                mRiderViewModel.calculateDataForTopUp(C2p3dPremiumHelper(context!!), true)
            if (!topUpDataList.isNullOrEmpty()) {
                if (upsellTopUpTableAdapter != null) {
                    upsellTopUpTableAdapter!!.setTopUpData(
                        topUpDataList,
                        mRiderViewModel.leadUserModel.planOption
                    )
                }
            }
        })
        // Swaps the quote between the upgraded and base plan. On true, each upgradation type
        // updates its own views and tables from the upgraded data. On false, the base figures are
        // restored and the tables recomputed without the upsell. The last part decides whether the
        // monthly note is shown.
        mRiderViewModel.upsellObservable.observe(this, Observer<Boolean> {
            if (it!!) {
                when (mRiderViewModel.leadUserModel.upgradationType) {
                    "plan_option", "income_increasing" -> {
                        // For lifelong upgrades, the riders are recalculated through
                        // upgradeToLifeLong, then their option texts are rebuilt and saved from
                        // the new premiums. Both premium values must be non-null here.
                        if (mRiderViewModel.leadUserModel.upgradedLifeLongFlag != null && mRiderViewModel.leadUserModel.upgradedLifeLongFlag!!) {
                            mRiderViewModel.upgradeToLifeLong(true)
                            createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value!!)
                            mRiderViewModel.saveCriticalIllness()
                            createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value!!)
                            mRiderViewModel.saveIncomeBenefit()
                        }
                        if (mRiderViewModel.leadUserModel.isTopUpSelected) {
                            mRiderViewModel.setUpsellUserData()
                            val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                                C2p3dPremiumHelper(
                                    context!!
                                ), true
                            )
                            if (!topUpDataList.isNullOrEmpty()) {
                                baseTopUpTableAdapter.setTopUpData(
                                    topUpDataList,
                                    mRiderViewModel.leadUserModel.upgradedPlanOption
                                )
                            }
                        }
                        // The sum assured shown is getTotalLumpsumBenefit with the upgrade flag
                        // set to true, not a figure taken from upgradedPlanQuoteDetails.
                        lytBasePlanQuoteDetails.tvPolicyTermValue.text =
                            Utilities.appendYears(mRiderViewModel.upgradedPlanQuoteDetails.policyTerm)
                        lytBasePlanQuoteDetails.tvSumAssuredValue.text =
                            Utilities.INRFormat(
                                activity!!,
                                C2pp3dConstants.getTotalLumpsumBenefit(
                                    mRiderViewModel.leadUserModel,
                                    true
                                )
                            )

                        lytBasePlanQuoteDetails.ivPlanImage.setImageDrawable(
                            Utilities.getDrawable(
                                activity!!,
                                mRiderViewModel.upgradedPlanQuoteDetails.planImage
                            )
                        )
                        lytBasePlanQuoteDetails.tvPlanName.text =
                            mRiderViewModel.upgradedPlanQuoteDetails.planName
                        tvDiscountedPremium.text =
                            Utilities.INRFormat(
                                activity!!,
                                mRiderViewModel.upgradedPlanQuoteDetails.discountedPremiumAmount
                            )
                        tvTaxAmount.text =
                            Utilities.INRFormat(activity!!, mRiderViewModel.upgradedPlanQuoteDetails.taxAmount)
                        lytBasePlanQuoteDetails.tvTotalPremium.text =
                            Utilities.INRFormat(
                                activity!!,
                                mRiderViewModel.upgradedPlanQuoteDetails.totalPremiumAmount
                            )
                    }
                    "top_up_without_table" -> {
                        ivGraphImage.visibility = View.GONE
                        incDecTopUp.visibility = View.GONE
                        llTopupHeaderUpsell.visibility = View.GONE
                        rvUpsellTable.visibility = View.GONE
                        tvUpsellTableFooter.visibility = View.GONE

                        // top_up_without_table refreshes the base table with rows computed for the
                        // upsell, but keeps the base planOption.
                        val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(
                                context!!
                            ), true
                        )
                        if (!topUpDataList.isNullOrEmpty()) {
                            baseTopUpTableAdapter.setTopUpData(
                                topUpDataList,
                                mRiderViewModel.leadUserModel.planOption
                            )
                        }
                    }
                    "top_up" -> {
                        ivGraphImage.visibility = View.GONE
                        incDecTopUp.visibility = View.VISIBLE
                        llTopupHeaderUpsell.visibility = View.VISIBLE
                        rvUpsellTable.visibility = View.VISIBLE
                        tvUpsellTableFooter.visibility = View.VISIBLE

                        mRiderViewModel.setUpsellUserData()
                        val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(
                                context!!
                            ), true
                        )
                        if (!topUpDataList.isNullOrEmpty()) {
                            // Each true value for top_up builds a new adapter that replaces the
                            // previous one, and updateUpsellTopUpTable then uses the current one.
                            upsellTopUpTableAdapter =
                                TopUpTableAdapter(
                                    topUpDataList,
                                    this,
                                    mRiderViewModel.leadUserModel.upgradedPlanOption
                                )
                            rvUpsellTable.adapter = upsellTopUpTableAdapter
                            rvUpsellTable.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        }
                    }
                    else -> {
                    }
                }

                // the monthly info text only concerns the upsell plan while the upsell box is checked
                if (!mFragmentRiderBinding.checkboxUpsell.isChecked) {
                    return@Observer
                }
                // Example: a monthly lead whose upgraded total is 1500 shows the note and returns.
                // At 2000 it falls through to the last line, and the note is hidden. With the box
                // unchecked, the observer has already returned above, leaving the note as it was.
                if (mRiderViewModel.leadUserModel.premiumfrequency.equals("Monthly") && mRiderViewModel.upgradedPlanQuoteDetails.totalPremiumAmount.toInt() < 1800) {
                    mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.VISIBLE
                    return@Observer
                }

            } else {
                // Restores the base card from basePlanQuoteDetails, with the lump sum computed
                // with the upgrade flag set to false.
                lytBasePlanQuoteDetails.tvPolicyTermValue.text =
                    Utilities.appendYears(mRiderViewModel.basePlanQuoteDetails.policyTerm)
                lytBasePlanQuoteDetails.tvSumAssuredValue.text =
                    Utilities.INRFormat(
                        activity!!,
                        C2pp3dConstants.getTotalLumpsumBenefit(
                            mRiderViewModel.leadUserModel,
                            false
                        )
                    )

                lytBasePlanQuoteDetails.ivPlanImage.setImageDrawable(
                    Utilities.getDrawable(
                        activity!!,
                        mRiderViewModel.basePlanQuoteDetails.planImage
                    )
                )
                lytBasePlanQuoteDetails.tvPlanName.text =
                    mRiderViewModel.basePlanQuoteDetails.planName
                lytBasePlanQuoteDetails.tvTotalPremium.text =
                    Utilities.INRFormat(
                        activity!!,
                        mRiderViewModel.basePlanQuoteDetails.totalPremiumAmount
                    )
                tvDiscountedPremium.text =
                    Utilities.INRFormat(activity!!, mRiderViewModel.basePlanQuoteDetails.discountedPremiumAmount)
                tvTaxAmount.text =
                    Utilities.INRFormat(activity!!,  mRiderViewModel.basePlanQuoteDetails.taxAmount)

                when (mRiderViewModel.leadUserModel.upgradationType) {
                    "plan_option", "income_increasing" -> {

                        if (mRiderViewModel.leadUserModel.upgradedLifeLongFlag != null && mRiderViewModel.leadUserModel.upgradedLifeLongFlag!!) {
                            // Calls upgradeToLifeLong with false, then rebuilds and saves both
                            // rider texts as the upgrade branch does.
                            mRiderViewModel.upgradeToLifeLong(false)
                            createCriticalIllnessSpannableStrings(mRiderViewModel.criticalIlnessTotalPremium.value!!)
                            mRiderViewModel.saveCriticalIllness()
                            createIncomeBenefitSpannableStrings(mRiderViewModel.incomeBenefitTotalPremium.value!!)
                            mRiderViewModel.saveIncomeBenefit()
                        }
                        if(mRiderViewModel.leadUserModel.isTopUpSelected) {
                            mRiderViewModel.setUpsellUserData()
                            val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                                C2p3dPremiumHelper(
                                    context!!
                                ), false
                            )
                            if (!topUpDataList.isNullOrEmpty()) {
                                baseTopUpTableAdapter.setTopUpData(
                                    topUpDataList,
                                    mRiderViewModel.leadUserModel.planOption
                                )
                            }
                        }

                    }
                    "top_up" -> {
                        // Returns top_up to its starting state: stepper and upsell table hidden,
                        // graph image shown.
                        incDecTopUp.visibility = View.GONE
                        ivGraphImage.visibility = View.VISIBLE
                        llTopupHeaderUpsell.visibility = View.GONE
                        rvUpsellTable.visibility = View.GONE
                        tvUpsellTableFooter.visibility = View.GONE
                    }
                    "top_up_without_table" -> {
                        val topUpDataList = mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(
                                context!!
                            ), false
                        )
                        if (!topUpDataList.isNullOrEmpty()) {
                            baseTopUpTableAdapter.setTopUpData(
                                topUpDataList,
                                mRiderViewModel.leadUserModel.planOption
                            )
                        }
                    }
                    else -> {
                    }
                }
                // the monthly info text only concerns the base plan while the upsell box is unchecked
                if (mFragmentRiderBinding.checkboxUpsell.isChecked) {
                    return@Observer
                }
                if (mRiderViewModel.leadUserModel.premiumfrequency.equals("Monthly") && mRiderViewModel.basePlanQuoteDetails.totalPremiumAmount.toInt() < 1800) {
                    mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.VISIBLE
                    return@Observer
                }
            }
            // Reached only when no branch returned early. The note is then hidden, for example for
            // a non-monthly lead, or when the shown plan's premium is not below 1800.
            mFragmentRiderBinding.tvMonthlyInfoText.visibility = View.GONE
        })
    }

    // Formats a term through the set_policy_term string and colours it in two parts. The text from
    // the first occurrence of the number up to the first space is primary blue, and the text from
    // that space to the end is light grey. Example: for the text 12 abc, 12 is blue and the rest
    // is grey. The number must appear before the first space, or the span range is invalid and
    // setSpan throws.
    fun setSpannableInput(term: Int): SpannableString
    {
        val spannableString = SpannableString(getString(R.string.set_policy_term, term));
        val firstWordEndIndex = spannableString.indexOf(term.toString());
        val lastWordEndIndex = spannableString.indexOf(" ");

        spannableString.setSpan(
            ForegroundColorSpan(Utilities.getColor(activity!!, R.color.primary_blue)),
            firstWordEndIndex,
            lastWordEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
            ForegroundColorSpan(Utilities.getColor(activity!!, R.color.label_light_grey)),
            lastWordEndIndex,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString
    }
}
