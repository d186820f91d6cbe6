package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.activities.FundListActivity;
import com.ralnovel.activities.adapters.PolicyListAdapter;
import com.ralnovel.activities.daogen.AppointeeDetails;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.NomineeDetails;
import com.ralnovel.activities.fragments.myAccountDisplayPolicy.DisplayPolicyDetailsFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddHdfcPolicyFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddPolicyOtpFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.DeletePolicyOtpFragment;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * My Account flow 1 (add policy): policy number and date of birth, then the OTP, add the policy to the account;
 * My Account's policy list then shows it, and a listed policy is deleted by OTP.
 */
public class PolicyAddTest extends AccountsTestBase {

    @Test
    public void addPolicyWithOtp() throws Exception {
        User user = registeredUser("policy");
        signedIn(user);
        // the policy holder Asha Rao (policies 20010001 and 20010002) has signed in to My Account
        String myAccount = myAccountToken("asha.rao@example.com");
        prefs().setMyAccountAccessToken(myAccount);

        Intent intent = new Intent(app(), AccountActivity.class).putExtra("from", 1);
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        waitFor(() -> showing(screen, AddHdfcPolicyFragment.TAG));

        // a policy of Vikram Shah (born 02/03/1979), who has given the OTP sent to his mobile
        type(screen, R.id.policy_no_edittext, "20010003");
        type(screen, R.id.dob_input_text, "02-Mar-1979"); // as the date picker writes it
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        click(screen, R.id.add_policy_btn);

        waitFor(() -> showing(screen, AddPolicyOtpFragment.TAG));
        type(screen, R.id.otp, StubServer.lastOtp());
        click(screen, R.id.proceed_button);

        waitFor(screen::isFinishing); // flow 1 closes My Account once the policy is added
        JsonObject list = http("POST", "api/policy/policy-list/", new JsonObject(), user.token);
        assertTrue(list.toString(), list.toString().contains("\"20010003\""));

        // the policy list of My Account (pay premium, which fetches the My Account form first) holds Asha's two
        // policies and the added one
        Robolectric.buildActivity(FundListActivity.class).setup().get().openPayPremium();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, nextStarted(AccountActivity.class)).setup().get();
        RecyclerView policies = account.findViewById(R.id.policy_list_recycler_view);
        waitFor(() -> policies.getAdapter() != null && policies.getAdapter().getItemCount() == 4); // three policies and the add row

        // delete 20010002 (the second row): confirm, then the OTP
        policies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        policies.layout(0, 0, 1080, 1920);
        policies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_icon_font_icon).performClick();
        clickInLatestDialog(R.id.retry_button);
        waitFor(() -> showing(account, DeletePolicyOtpFragment.TAG));
        type(account, R.id.otp, StubServer.lastOtp());
        click(account, R.id.proceed_button);
        waitFor(() -> showing(account, "PolicyListFragment")
                && ((RecyclerView) account.findViewById(R.id.policy_list_recycler_view)).getAdapter().getItemCount() == 3);
        JsonObject handshake = new JsonObject();
        handshake.addProperty("myacc_accesstoken", myAccount);
        String listed = http("POST", "api/account/myaccount-policy-list/", handshake, null).toString();
        assertFalse(listed, listed.contains("\"20010002\""));
        assertEquals(2, listed.split("policy_policynumber").length - 1);
    }

    /** My Account already open on one policy's details (flow 3) shows the next policy asked for. */
    @Test
    public void openMyAccountAgainShowsTheNewPolicyDetails() throws Exception {
        signedIn(registeredUser("policy.details"));
        prefs().setMyAccountAccessToken(myAccountToken("asha.rao@example.com"));
        Utilities.initCache(app());
        FundListActivity from = Robolectric.buildActivity(FundListActivity.class).setup().get();
        from.openMyAccount(3, "20010001", "Click 2 Protect Plus");
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class, nextStarted(AccountActivity.class)).setup();
        waitFor(() -> showing(account.get(), DisplayPolicyDetailsFragment.TAG));

        from.openMyAccount(3, "20010002", "Click 2 Invest");
        account.newIntent(nextStarted(AccountActivity.class));
        waitFor(() -> showing(account.get(), DisplayPolicyDetailsFragment.TAG));
        assertEquals("20010002", fragment(account.get(), DisplayPolicyDetailsFragment.TAG).getArguments().getString("policyNo"));
        assertEquals("Click 2 Invest", account.get().getToolBarTitle());
    }

    @Test
    public void deleteAnsweredWhileInBackgroundLeavesOtpScreenOnReturn() throws Exception {
        User user = registeredUser("policydel");
        signedIn(user);
        prefs().setMyAccountAccessToken(myAccountToken("vikram.shah@example.com"));
        JsonObject delete = new JsonObject();
        delete.addProperty("policy_no", "20010003");
        http("POST", "api/policy/delete-cp-policy/", delete, user.token); // the OTP, as the policy list's delete asks it
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class,
                new Intent(app(), AccountActivity.class).putExtra("from", 1)).setup();
        AccountActivity account = controller.get();
        account.openOTPVerificationScreen("20010003");
        waitFor(() -> showing(account, DeletePolicyOtpFragment.TAG));
        type(account, R.id.otp, StubServer.lastOtp());

        // the user submits, then sends the app to the background before the answer arrives
        account.findViewById(R.id.proceed_button).performClick();
        controller.pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the answer has hidden the loader
        controller.restart().resume().postResume();
        waitFor(() -> fragment(account, DeletePolicyOtpFragment.TAG) == null);
    }

    /** A policy's details, opened from My Account's list, keep its minor nominee's appointee with the nominee. */
    @Test
    public void policyDetailsKeepTheNomineesAppointee() throws Exception {
        signedIn(registeredUser("policy.appointee"));
        prefs().setMyAccountAccessToken(myAccountToken("asha.rao@example.com"));
        Utilities.initCache(app());
        Robolectric.buildActivity(FundListActivity.class).setup().get().openPayPremium();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, nextStarted(AccountActivity.class)).setup().get();
        RecyclerView policies = account.findViewById(R.id.policy_list_recycler_view);
        waitFor(() -> policies.getAdapter() != null && !((PolicyListAdapter) policies.getAdapter()).isPolicyListEmpty());
        policies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        policies.layout(0, 0, 1080, 1920);
        // 20010001: Ravi (spouse) and Anaya (a daughter born 2015), whose appointee is Ravi
        policies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.resume_application_card_view).performClick();
        waitFor(() -> showing(account, DisplayPolicyDetailsFragment.TAG)
                && ((TextView) account.findViewById(R.id.user_nominee)).getText().toString().contains("Anaya"));

        DaoSession db = ((HdfcApplication) app()).getDaoSession();
        NomineeDetails anaya = null;
        for (NomineeDetails n : db.getNomineeDetailsDao().loadAll()) {
            if ("Anaya".equals(n.getName())) anaya = n;
        }
        AppointeeDetails appointee = null;
        for (AppointeeDetails a : db.getAppointeeDetailsDao().loadAll()) {
            if (a.getId().equals(anaya.getAppointeeId())) appointee = a;
        }
        assertNotNull("no appointee stored for the nominee", appointee);
        assertEquals("Ravi", appointee.getName());
        assertEquals("01/01/1983", appointee.getDob());
        assertEquals("Father", appointee.getRelationship());
    }
}
