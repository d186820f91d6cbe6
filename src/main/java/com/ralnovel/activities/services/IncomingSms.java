/*
 * Extracts a one-time code from each incoming SMS and hands it to the OTP screen that created the
 * receiver. Each of the seven constructors stores one OTP fragment as the OnSmsDecoded listener,
 * so each of those fragments must implement that interface. onReceive decodes every PDU in the
 * broadcast and calls sendSmsData once per message with a non-empty body. It passes the first run
 * of five or six capitals or digits, or an empty string when there is none.
 */
package com.ralnovel.activities.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.ralnovel.activities.fragments.applicationmanager.AddApplicationOtpVerificationFragment;
import com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcOtpFragment;
import com.ralnovel.activities.fragments.myaccounts.login.MyAccountOtpFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddPolicyOtpFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.DeletePolicyOtpFragment;
import com.ralnovel.activities.fragments.otp.OtpFormFragment;
import com.ralnovel.activities.fragments.profileFragment.ProfileFragment;
import com.ralnovel.activities.utils.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IncomingSms extends BroadcastReceiver {
    public static final String TAG = IncomingSms.class.getSimpleName();
    // Get the object of SmsManager
    final SmsManager sms = SmsManager.getDefault();

    /**
     * Set by every constructor, so onReceive calls it without a null check.
     */
    private OnSmsDecoded mListener;

    public IncomingSms(AddApplicationOtpVerificationFragment mListener) {
        this.mListener = mListener;
        Logger.i(TAG, "instantiated");
    }

    public IncomingSms(PcvcOtpFragment mListener) {
        this.mListener = mListener;
        Logger.i(TAG, "instantiated");
    }

    public IncomingSms(MyAccountOtpFragment mListener) {
        this.mListener = mListener;
        Logger.i(TAG, "instantiated");
    }

    public IncomingSms(AddPolicyOtpFragment mListener) {
        this.mListener = mListener;
        Logger.i(TAG, "instantiated");
    }

    public IncomingSms(DeletePolicyOtpFragment mListener) {
        this.mListener = mListener;
        Logger.i(TAG, "instantiated");
    }

    public IncomingSms(OtpFormFragment mListener) {
        this.mListener = mListener;
        Logger.i(TAG, "instantiated");
    }

    public IncomingSms(ProfileFragment mListener) {
        this.mListener = mListener;
        Logger.i(TAG, "instantiated");
    }

    /**
     * Returns the first run of five or six uppercase letters or digits. For example, "Your OTP is
     * 482913." yields "482913", because "OTP" is too short and lowercase is skipped. A longer run
     * such as "1234567" gives its first six characters, "123456". Returns an empty string when
     * nothing matches.
     */
    private String fetchOTP(String message) {
        Pattern pattern = Pattern.compile("([A-Z0-9]){5,6}");
        Matcher matcher = pattern.matcher(message);
        String otp = "";
        if (matcher.find()) {
            otp = matcher.group();
        }
        return otp;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i(TAG, "onReceive");

        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();

        try {
            if (bundle != null) {
                // The "pdus" extra holds one raw byte array per SMS part, and each part's body is
                // processed on its own.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                if (pdusObj != null) {
                    for (int i = 0; i < pdusObj.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                        // A part with an empty body is skipped; a non-empty body without a code
                        // still reaches the listener as an empty string.
                        if (!TextUtils.isEmpty(currentMessage.getDisplayMessageBody())) {
                            mListener.sendSmsData(fetchOTP(currentMessage.getDisplayMessageBody()));
                            Logger.i(TAG, "senderNum: " + phoneNumber);
                        }

                    }
                }
            }

        } catch (Exception e) {
            // One try wraps the loop, so a bad PDU or a listener failure is logged and the
            // remaining parts are not processed.
            Log.e("SmsReceiver", "Exception smsReceiver" + e);
        }
    }

    /**
     * OTP screens implement this to receive each extracted code, which may be empty.
     */
    public interface OnSmsDecoded {
        void sendSmsData(String otp);
    }

}
