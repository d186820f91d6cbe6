package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import com.ralnovel.activities.utils.DocumentCreator
import com.ralnovel.activities.utils.Utilities
import javax.inject.Inject

/**
 * Rider screen for a lead journey, with edit/save toggles for the accidental disability and
 * critical illness riders and the illustration download.
 */
class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(), View.OnTouchListener {

    private lateinit var mFragmentRiderBinding: FragmentRiderBinding
    @Inject
    lateinit var mRiderViewModel: RiderViewModel
    var applicationId: Long = 0
    var isFromDropLink: Boolean = false

    var isIncomeBenefitOptionStringSet: Boolean = false
    var isCriticalIllnessOptionStringSet: Boolean = false

    lateinit var baseTopUpTableAdapter: TopUpTableAdapter
    var upsellTopUpTableAdapter: TopUpTableAdapter? = null

    /**
     * Must differ from 111, the code used by downloadIllustration, or the two permission results
     * would be handled the same way.
     */
    private val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: Int = 932
    var url: String = ""

    // Accidental Disability
    fun accidentalBenifitEditClicked() {

        val premium: Number

        //Case when Edit textview is clicked
        if (view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility == View.GONE) {
            //show accident disability Sum Assured Layout
            view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility =
                    View.VISIBLE

            //Show Text "Save" to save the accident disability sum assured
            mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.save)
            // Opening the editor shows the premium already saved, before any edit.
            premium = mRiderViewModel.getIncomeBenefitTotalPremium().value!!
        }
        //Case when "Save" Textview is Clicked
        else {
            // A failed check leaves the section expanded with "Save" still showing, shows the
            // message from .second and skips the premium text update.
            if (mRiderViewModel.isIncomeBenefitValid().first)
            {

                // The edited value is copied into the selected sum assured before saving, so the
                // save stores the user's edit.
                mRiderViewModel.setIncomeBenefitSumAssuredSelected(mRiderViewModel.ibSATemp)

                // update the Accident disability sum assured
                mRiderViewModel.saveIncomeBenefit()

                view!!.findViewById<LinearLayout>(R.id.ll_accidental_disability_expanded).visibility =
                        View.GONE

                //show "Edit" in the place of save
                mFragmentRiderBinding.tvEditAccidentalBenifit.text = getString(R.string.edit)

                premium = mRiderViewModel.getIncomeBenefitTotalPremium().value!!

            } else {
                Toast.makeText(context, mRiderViewModel.isIncomeBenefitValid().second, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // A fractional premium is truncated by toLong(), for example 1234.9 becomes 1234.
        createIncomeBenefitSpannableStrings(premium.toLong())
    }

    // Critical Illness
    fun criticalIllnessSaveClicked() {

        val premiumnAmount: Long?

        if (view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility == View.GONE) {
            //show Critical Illness Sum Assured Layout
            view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility =
                    View.VISIBLE

            //Show Text "Save" to save the critical illness sum assured if desired by the user
            mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.save)
            premiumnAmount = mRiderViewModel.getCriticalIlnessTotalPremium().value

        } else {
            if (mRiderViewModel.isCriticalIllnessValid().first) {
                mRiderViewModel.setCriticalIllnessSumAssuredSelected(mRiderViewModel.ibCITemp)

                // update the critical Illness sum assured
                mRiderViewModel.saveCriticalIllness()

                view!!.findViewById<LinearLayout>(R.id.ll_critical_illness_expanded).visibility =
                        View.GONE

                //show "Edit" in the place of save
                mFragmentRiderBinding.tvEditCriticalIllness.text = getString(R.string.edit)
                premiumnAmount = mRiderViewModel.getCriticalIlnessTotalPremium().value

            } else {
                Toast.makeText(context, mRiderViewModel.isCriticalIllnessValid().second, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // A null premium is shown as 0.
        createCriticalIllnessSpannableStrings(premiumnAmount ?: 0)
    }

    /**
     * Without storage permission nothing is generated here; the request result calls this method
     * again.
     */
    fun downloadIllustration() {
        if (ContextCompat.checkSelfPermission(activity!!, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 111)

        } else {
            // Runs before leadUserModel is handed to DocumentCreator, so the document is built
            // after this update.
            mRiderViewModel.setUpsellUserData()

            DocumentCreator(
                    activity,
                    "ACME", "C2P3DP",
                    mRiderViewModel.leadUserModel,
                    mRiderViewModel.calculateDataForTopUp(
                            C2p3dPremiumHelper(getContext()!!), mRiderViewModel.isUpsellOptionSelected()
                    )
            ).main()
        }

    }

    override fun getBindingVariable(): Int = 16

    override fun getLayoutId(): Int = R.layout.fragment_rider

    override fun getViewModel(): RiderViewModel = mRiderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The lead is loaded only when the arguments carry "ApplicationId"; the deep-link flag
            // is read only in that case.
            if (it.containsKey("ApplicationId")) {
                applicationId = it.getLong("ApplicationId")
                isFromDropLink = it.getBoolean("IS_FROM_DEEP_LINK")


                val userData: C2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getContext(), applicationId)
                mRiderViewModel.setUserData(userData)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Rider choices are written back every time the fragment pauses, not only when "Save" is
        // tapped.
        mRiderViewModel.setRiderUserData()
    }

    /**
     * Code 111 comes from downloadIllustration and retries it once permission is granted; code 932
     * downloads the file at url into "Download".
     */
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
}
