/*
 * Builds a ProceedToRetry for a LeadScreenFragment: cancel backs out through the fragment's
 * listener, and retry asks the view model to fetch the form for the fragment's key again.
 */
package com.ralnovel.activities.fragments

import com.ralnovel.activities.utils.interfaces.ProceedToRetry

internal class LeadScreenFragmentRetryCallback(private val fragment: LeadScreenFragment) : () -> ProceedToRetry {
    override fun invoke(): ProceedToRetry {

        return object : ProceedToRetry {
            override fun onCancel() {
                fragment.getListener().onBackPressed()
            }

            override fun onRetry() {
                fragment.mLandingViewModel.fetchLeadformModelData(fragment.getFormKey())
            }
        }

    }

}
