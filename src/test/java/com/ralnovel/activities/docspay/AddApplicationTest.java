/*
 * Two Robolectric tests drive ApplicationManagerActivity's add-application flow, each after
 * signing in under its own name and waiting for the empty-list view. addApplication opens the add
 * form from the list, fills it with APPLICATION_ID, a phone number and a birth date typed as
 * given, and proceeds. The first test then enters the OTP from StubServer, waits to be back on a
 * refetched list that shows the row, and checks that Back with the drawer open closes only the
 * drawer. The second test passes if a slash-separated date still reaches the OTP screen.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.fragments.applicationmanager.AddApplicationFragment;
import com.ralnovel.activities.fragments.applicationmanager.AddApplicationOtpVerificationFragment;
import com.ralnovel.activities.fragments.applicationmanager.ApplicationListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Application manager: an empty list, add application by number, verify by OTP, the list shows it. */
public class AddApplicationTest extends DocsPayTestSupport {

    @Test
    public void addApplicationByOtpShowsItInTheList() throws Exception {
        signIn("addapp");
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        ApplicationListFragment list = (ApplicationListFragment) activity.getSupportFragmentManager().findFragmentByTag(ApplicationListFragment.TAG);
        assertNotNull(list);
        // The list must first show no_application, so the later two-item count can only come from
        // the refetch after verification.
        waitFor(() -> list.getView().findViewById(R.id.no_application).getVisibility() == View.VISIBLE);

        addApplication(activity, list, "15-Aug-1985");

        // Being found by tag is not enough here: only once the fragment is resumed is its view
        // built, so getView() below is not null.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(AddApplicationOtpVerificationFragment.TAG) != null
                && activity.getSupportFragmentManager().findFragmentByTag(AddApplicationOtpVerificationFragment.TAG).isResumed());
        View otpScreen = activity.getSupportFragmentManager().findFragmentByTag(AddApplicationOtpVerificationFragment.TAG).getView();
        ((EditText) otpScreen.findViewById(R.id.otp)).setText(StubServer.lastOtp());
        otpScreen.findViewById(R.id.proceed_button).performClick();

        // Verified: back on the list, which is fetched again and now holds the application.
        waitFor(() -> list.isResumed() && list.getView().findViewById(R.id.application_recycler).getVisibility() == View.VISIBLE);
        RecyclerView recycler = list.getView().findViewById(R.id.application_recycler);
        // The application and the "add application" footer.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // A RecyclerView creates row views only during layout, so without this measure and layout
        // findViewByPosition(0) returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View row = recycler.getLayoutManager().findViewByPosition(0);
        assertTrue(textsOf(row).contains(APPLICATION_ID));

        // Back while the drawer is open only closes the drawer: the list stays on screen.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.option_five).performClick();
        // computeScroll advances the drawer's settle step on each poll, so the open state can be
        // reached without drawing frames.
        waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.END); });
        activity.onBackPressed();
        // isDrawerVisible is stricter than isDrawerOpen: it is false only once the drawer has
        // fully slid away.
        waitFor(() -> { drawer.computeScroll(); return !drawer.isDrawerVisible(GravityCompat.END); });
        assertFalse("the activity stays open", activity.isFinishing());
        // assertSame shows the main frame still holds the original fragment, not a new one.
        assertSame(list, activity.getSupportFragmentManager().findFragmentById(R.id.product_main_frame));
        assertTrue(list.isResumed());
    }

    @Test
    public void birthDateInAnotherFormIsSentAsGiven() throws Exception {
        signIn("addappdob");
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        ApplicationListFragment list = (ApplicationListFragment) activity.getSupportFragmentManager().findFragmentByTag(ApplicationListFragment.TAG);
        waitFor(() -> list.getView().findViewById(R.id.no_application).getVisibility() == View.VISIBLE);
        addApplication(activity, list, "15/08/1985");

        // Reaching the OTP screen is the only check: it means proceed accepted this date format.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(AddApplicationOtpVerificationFragment.TAG) != null);
    }

    /** From the list, "add application": the form filled with this birth date as typed, then proceed. */
    private static void addApplication(ApplicationManagerActivity activity, ApplicationListFragment list, String dob) {
        list.getView().findViewById(R.id.add_application).performClick();
        // The click only queues the fragment transaction; idling the main looper commits it so the
        // lookup by tag succeeds.
        idleMain();
        Fragment add = activity.getSupportFragmentManager().findFragmentByTag(AddApplicationFragment.TAG);
        assertNotNull(add);
        View form = add.getView();
        // Choosing lookup by application number comes before filling that field.
        form.findViewById(R.id.radio_application_number).performClick();
        ((EditText) form.findViewById(R.id.application_edit_text)).setText(APPLICATION_ID);
        ((EditText) form.findViewById(R.id.dob_edit_text)).setText(dob);
        ((EditText) form.findViewById(R.id.phone_edit_text)).setText("9876543210");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        form.findViewById(R.id.proceed_button).performClick();
    }

    /**
     * Walks the tree depth-first, adding each TextView's text and a newline. A view with no text
     * yields an empty string, so a contains check can match text anywhere in a row.
     */
    static String textsOf(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(textsOf(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
