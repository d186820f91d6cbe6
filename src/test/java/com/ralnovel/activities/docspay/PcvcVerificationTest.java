/*
 * Runs the PCVC step of an owned application: the plan screen loads the plan name, agreeing with
 * the terms opens the OTP screen, and the OTP the backend last issued is submitted. Success is
 * judged on the backend's step list, polled through pcvcDone, and on the step-status flag the app
 * keeps in shared preferences.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcOtpFragment;
import com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcPlanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** PCVC: the plan details of the application, agree, OTP sent, OTP verified; the backend marks the step done. */
public class PcvcVerificationTest extends DocsPayTestSupport {

    @Test
    public void pcvcIsVerifiedByOtp() throws Exception {
        String token = signIn("pcvc");
        // The signed-in user must own the application, or the step screens have no application to
        // load.
        ownApplication(token);
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        // The PCVC step of the application's status screen.
        activity.onPcvcClicked(APPLICATION_ID, "C2PP");
        idleMain();
        Fragment plan = activity.getSupportFragmentManager().findFragmentByTag(PcvcPlanFragment.TAG);
        assertNotNull(plan);
        // The plan name arrives from the backend after the fragment is added, so the text is
        // polled rather than read once.
        waitFor(() -> "Click 2 Protect Plus".equals(((TextView) plan.getView().findViewById(R.id.plan_name)).getText().toString()));

        ((CheckBox) plan.getView().findViewById(R.id.terms_and_conditions_checkbox)).setChecked(true);
        // The box is ticked first because agreeing is expected to proceed only with the terms
        // accepted.
        plan.getView().findViewById(R.id.agree_button).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PcvcOtpFragment.TAG) != null
                && activity.getSupportFragmentManager().findFragmentByTag(PcvcOtpFragment.TAG).isResumed());
        View otp = activity.getSupportFragmentManager().findFragmentByTag(PcvcOtpFragment.TAG).getView();
        ((EditText) otp.findViewById(R.id.pcvc_otp_edit_text)).setText(StubServer.lastOtp());
        otp.findViewById(R.id.pcvc_otp_submit_button).performClick();

        // Polls the backend until it reports the step done, then checks that the app recorded that
        // the step statuses changed.
        waitFor(() -> pcvcDone(token));
        assertTrue(com.ralnovel.activities.utils.SharedPreferenceUtils.getInstance(app()).getApplicationStepsStatusUpdate());
    }

    /**
     * Finds the step with id pcvc in the application's steps and returns its status. A missing
     * step counts as not done, so waitFor keeps polling.
     */
    private static boolean pcvcDone(String token) {
        try {
            JsonObject steps = call("GET", "api/application-manager/application-steps/?application_id=" + APPLICATION_ID, token, null);
            for (JsonElement e : steps.getAsJsonObject("response").getAsJsonArray("steps")) {
                JsonObject s = e.getAsJsonObject();
                if ("pcvc".equals(s.get("step_id").getAsString())) {
                    return s.get("status").getAsBoolean();
                }
            }
            return false;
        } catch (Exception e) {
            // A failed request ends the test as an assertion failure rather than a silent false
            // that would only time out.
            throw new AssertionError(e);
        }
    }
}
