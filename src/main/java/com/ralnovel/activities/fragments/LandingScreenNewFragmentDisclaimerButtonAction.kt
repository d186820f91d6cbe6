/*
 * Disclaimer callbacks with empty bodies, so OK and Cancel on the landing disclaimer trigger
 * nothing more.
 */
package com.ralnovel.activities.fragments

import com.ralnovel.activities.utils.interfaces.DisclaimerButtonAction

internal class LandingScreenNewFragmentDisclaimerButtonAction : DisclaimerButtonAction {
    override fun onCancel() {

    }

    override fun onOkay() {

    }

}
