/*
 * Opens My Account flow 4 from FundListActivity for a user whose app session and My Account token
 * are both stored. It follows the started intent into AccountActivity and waits for
 * LinkAadhaarFragment. One test picks the first policy from the MaterialDialog list, submits a
 * number and expects the acknowledgement text in a dialog. The other ends the My Account token on
 * the backend first, then expects the expired-session message when the policy list is asked for.
 */
package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.activities.FundListActivity;
import com.ralnovel.activities.activities.LinkAadhaarFragment;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My Account flow 4 links an Aadhaar number to a policy picked from the holder's policies. */
public class LinkAadhaarTest extends AccountsTestBase {

    @Test
    public void aadhaarIsLinkedToThePickedPolicy() throws Exception {
        signedIn(registeredUser("aadhaar"));
        // Stored before FundListActivity is built, so My Account opens with this token.
        prefs().setMyAccountAccessToken(myAccountToken("asha.rao@example.com"));
        Utilities.initCache(app()); // the cache the launcher opens, where My Account's form is kept
        Robolectric.buildActivity(FundListActivity.class).setup().get().openMyAccount(4);
        // nextStarted returns the intent openMyAccount started, so AccountActivity gets its
        // extras, including the flow number.
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, nextStarted(AccountActivity.class)).setup().get();
        waitFor(() -> showing(screen, LinkAadhaarFragment.TAG));

        click(screen, R.id.etAadhar); // the holder's policies to pick from
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView policies = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // The dialog's list has no window size of its own. It is measured 1080 wide with height at
        // most 1920, then laid out at its measured height so getChildAt(0) is a real row.
        policies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        policies.layout(0, 0, 1080, policies.getMeasuredHeight());
        policies.getChildAt(0).performClick();
        // The plan name filling in shows that the picked policy was applied to the form.
        waitFor(() -> ((TextView) screen.findViewById(R.id.user_plan_name)).getText().length() > 0);

        type(screen, R.id.et_aadhaar_number, "2345 6789 0123");
        click(screen, R.id.bt_submit);
        waitFor(() -> latestDialogText(R.id.sorry_msg).length() > 0);
        // Compared with the string resource, so the check follows the app's text for whatever
        // locale is in use.
        assertEquals(screen.getString(R.string.We_acknowledge_the_receipt_of_your_Aadhaar_No), latestDialogText(R.id.sorry_msg));
    }

    /** A My Account session that has ended (the holder left My Account elsewhere) asks for a new sign-in. */
    @Test
    public void endedSessionAsksToSignInAgain() throws Exception {
        signedIn(registeredUser("aadhaar.ended"));
        String ended = myAccountToken("asha.rao@example.com");
        JsonObject exit = new JsonObject();
        exit.addProperty("myacc_accesstoken", ended);
        // The token is ended on the backend but still stored locally below, so the app only learns
        // of it from the backend's answer.
        http("POST", "api/account/myaccount-logout/", exit, null);
        prefs().setMyAccountAccessToken(ended);
        Utilities.initCache(app());
        Robolectric.buildActivity(FundListActivity.class).setup().get().openMyAccount(4);
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, nextStarted(AccountActivity.class)).setup().get();
        waitFor(() -> showing(screen, LinkAadhaarFragment.TAG));

        click(screen, R.id.etAadhar);
        waitFor(() -> latestDialogText(R.id.message1).length() > 0);
        // The expiry message shows on the etAadhar click, the step that asks the backend for the
        // holder's policies.
        assertEquals(screen.getString(R.string.my_account_access_token_expired_login_again), latestDialogText(R.id.message1));
    }
}
