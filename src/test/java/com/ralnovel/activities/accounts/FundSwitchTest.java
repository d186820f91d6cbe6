package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.myaccounts.myFunds.PremiumRedirectionFundAlloaction;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Fund switch. PremiumRedirectionFundAlloaction loads the policy's funds and sends the new split. No activity of
 * the app implements its listener (nothing hosts these screens in this version), so a small host stands in for it.
 */
public class FundSwitchTest extends AccountsTestBase {

    public static class Host extends AppCompatActivity implements PremiumRedirectionFundAlloaction.OnFragmentInteractionListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.product_main_frame);
            setContentView(frame);
        }

        @Override
        public void onBackClick() {
            onBackPressed();
        }

        @Override
        public void setToolbarText(String toolbarText) {
            setTitle(toolbarText);
        }
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void newPercentage(RecyclerView list, int position, String value) {
        ((EditText) holderAt(list, position).itemView.findViewById(R.id.new_value)).setText(value);
    }

    private static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** Opens the fund switch of a ULIP with two funds (60 / 40) in the host and waits for its list. */
    private static RecyclerView openFundSwitch(Host host) {
        PremiumRedirectionFundAlloaction screen = PremiumRedirectionFundAlloaction.newInstance();
        Bundle args = new Bundle();
        args.putString("policy_number", "20010002");
        args.putString("policy_name", "Click 2 Invest");
        args.putString("from", "Fund Switch");
        screen.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(R.id.product_main_frame, screen, "funds").commit();
        waitFor(() -> screen.getView() != null);
        RecyclerView funds = screen.getView().findViewById(R.id.recycler_view);
        waitFor(() -> funds.getAdapter() != null && funds.getAdapter().getItemCount() > 0);
        return funds;
    }

    @Test
    public void fundSwitchIsSentForThePolicy() throws Exception {
        User user = registeredUser("funds");
        signedIn(user);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView funds = openFundSwitch(host);

        // the list: header, one row per fund, footer with Next; the new split goes into the rows
        newPercentage(funds, 1, "30");
        newPercentage(funds, 2, "70");
        click(holderAt(funds, 3).itemView.findViewById(R.id.next_button));
        waitFor(() -> {
            try {
                JsonObject history = http("POST", "api/payments/transaction-history/", new JsonObject(), user.token);
                return history.toString().contains("\"fund_switch\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(host.getTitle().toString().contains("Fund Switch"));
    }

    @Test
    public void recycledFundRowShowsItsOwnZero() throws Exception {
        signedIn(registeredUser("funds"));
        RecyclerView funds = openFundSwitch(Robolectric.buildActivity(Host.class).setup().get());

        // The first fund's row gets 30, then its holder is recycled for the second fund, still at 0.
        newPercentage(funds, 1, "30");
        RecyclerView.ViewHolder row = holderAt(funds, 1);
        funds.getAdapter().bindViewHolder(row, 2);
        assertEquals("0", ((EditText) row.itemView.findViewById(R.id.new_value)).getText().toString());
    }
}
