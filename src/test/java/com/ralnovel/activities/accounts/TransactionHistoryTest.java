/*
 * Checks that a payment started through the backend shows up in the transaction history. The test
 * creates a payment record for a signed-in user over HTTP and opens the history from
 * FundListActivity. It waits for the list's adapter to fill, then lays the list out so that row 0
 * exists, and reads that row's policy number and product name.
 */
package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FundListActivity;
import com.ralnovel.activities.fragments.transaction.TransactionHistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The drawer's transaction history (HdfcBaseActivity.openTransactionHistory) lists the user's payments, each with what it paid for. */
public class TransactionHistoryTest extends AccountsTestBase {

    @Test
    public void historyListsThePaymentsOfTheUser() throws Exception {
        User user = registeredUser("txn");
        signedIn(user);
        // a premium payment the user started: the payment screens ask the backend for a PayU hash first
        JsonObject pay = new JsonObject();
        pay.addProperty("amount", "12500");
        pay.addProperty("productinfo", "Premium");
        pay.addProperty("firstname", user.firstName);
        pay.addProperty("email", user.email);
        pay.addProperty("policy_no", "20010001");
        // No payment screen runs here; the test relies on this one request alone to create the
        // entry that the history later lists.
        http("POST", "api/payments/payu/generatehash/", pay, user.token);

        FundListActivity screen = Robolectric.buildActivity(FundListActivity.class).setup().get();
        screen.openTransactionHistory();
        // the drawer's screens replace the frame under a back-stack name, without a fragment tag
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.product_main_frame) instanceof TransactionHistoryFragment);
        RecyclerView list = screen.findViewById(R.id.transaction_history_recycler_view);
        // The adapter can still be null until the history has loaded, so the wait checks for it
        // before counting items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 1);

        // the row names the policy paid for
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("20010001", ((TextView) row.findViewById(R.id.policy_number)).getText().toString());
        // The expected product name is not among the fields sent in the request above.
        assertEquals("Click 2 Protect Plus", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
    }
}
