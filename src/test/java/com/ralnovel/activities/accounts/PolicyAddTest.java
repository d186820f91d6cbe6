package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddHdfcPolicyFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddPolicyOtpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** J32: My Account flow 1 (add policy): policy number and date of birth, then the OTP, add the policy to the account. */
public class PolicyAddTest extends AccountsTestBase {

    @Test
    public void addPolicyWithOtp() throws Exception {
        User user = registeredUser("policy");
        signedIn(user);
        // the policy holder of policy 20010001 (Asha Rao, born 15/08/1985) has signed in to My Account
        prefs().setMyAccountAccessToken(myAccountToken("asha.rao@example.com"));

        Intent intent = new Intent(app(), AccountActivity.class).putExtra("from", 1);
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        waitFor(() -> showing(screen, AddHdfcPolicyFragment.TAG));

        type(screen, R.id.policy_no_edittext, "20010001");
        type(screen, R.id.dob_input_text, "15-Aug-1985"); // as the date picker writes it
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        click(screen, R.id.add_policy_btn);

        waitFor(() -> showing(screen, AddPolicyOtpFragment.TAG));
        type(screen, R.id.otp, StubServer.lastOtp());
        click(screen, R.id.proceed_button);

        waitFor(screen::isFinishing); // flow 1 closes My Account once the policy is added
        JsonObject list = http("POST", "api/policy/policy-list/", new JsonObject(), user.token);
        assertTrue(list.toString(), list.toString().contains("\"20010001\""));
    }
}
