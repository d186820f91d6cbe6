/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ralnovel.activities.fragments.pcvcSubmitOtp;

public class PcvcSubmitOtpPresenterImpl {

}
