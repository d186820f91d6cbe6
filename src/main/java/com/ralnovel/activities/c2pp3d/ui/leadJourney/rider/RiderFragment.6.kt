package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.databinding.FragmentRiderBinding
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicCheckBox
import com.ralnovel.activities.utils.views.SohoGothicEditText

// Handles the rider screen's view setup, the expand/collapse state of the critical
// illness and accidental benefit sections, and touch events on the term pickers.
class RiderFragment : BaseFragment<FragmentRiderBinding, RiderViewModel>(), View.OnTouchListener {

    private lateinit var mFragmentRiderBinding: FragmentRiderBinding

    override fun onResume() {
        super.onResume()
        (activity as LeadJourneyActivity).onToolbarText(getString(R.string.quote_summary))
        val criticalIllnessCheckBox = view!!.findViewById<SohoGothicCheckBox>(R.id.cbCriticalIllness)
        // Re-syncs the label with the section on each resume. Unchecked means the label is hidden,
        // reset to edit and the section collapsed. Checked means the label shows save when
        // expanded and edit when collapsed.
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
        // Same rule as critical illness, for the accidental benefit section.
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

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // Only a finger lift opens a picker, so a scroll that merely passes over the field
                // does not. A null view on ACTION_UP throws here.
                return when (v!!.id) {
                    R.id.etPolicyTerm -> {
                        onPolicyTermClicked()
                        // Returning false leaves the event unconsumed, so the field still gets its
                        // normal touch handling after the picker opens.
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
        // Every other action also goes unconsumed.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before any step below that reads mFragmentRiderBinding.
        mFragmentRiderBinding = viewDataBinding!! as FragmentRiderBinding
        mFragmentRiderBinding.shouldExpandCriticalIllness = false
        (viewDataBinding!! as FragmentRiderBinding).riderFragment = this
        // Reset on every view creation, before setData runs.
        isCriticalIllnessOptionStringSet = false
        isIncomeBenefitOptionStringSet = false
        val premiumPayingTermDropDownImage = Utilities.getDrawable(activity as Context?, R.drawable.ic_drop_down_icon)
        val policyTermDropDownImage = Utilities.getDrawable(activity as Context?, R.drawable.ic_drop_down_icon)
        getView()!!.findViewById<SohoGothicEditText>(R.id.etPremiumPayingTerm).setCompoundDrawablesWithIntrinsicBounds(null, null, premiumPayingTermDropDownImage, null)
        getView()!!.findViewById<SohoGothicEditText>(R.id.etPolicyTerm).setCompoundDrawablesWithIntrinsicBounds(null, null, policyTermDropDownImage, null)
        // Listeners go on before the data load and the LiveData observers.
        setListeners()
        setData()
        handlePersonalDetailsEditing()
        setLiveData()
    }

    var applicationId: Long = 0
    var isFromDropLink: Boolean = false
    var isCriticalIllnessOptionStringSet = false
    var isIncomeBenefitOptionStringSet = false
    lateinit var baseTopUpTableAdapter: TopUpTableAdapter

}
