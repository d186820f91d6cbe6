/*
 * Declares one no-argument method, onDesxtroy, that every implementer must provide.
 */
package com.ralnovel.activities.fragments.pcvcSubmitOtp;

public interface PcvcSubmitOtpPresenter {

    void onDesxtroy();
}
