/*
 * Drives the plan-details screen through both ways it opens the dialog activity: the FAQ list's
 * More row and the disclaimer call. For each one it checks the started intent's extras, builds the
 * dialog activity from that intent, and waits until the container holds the expected fragment with
 * a created view. The disclaimer text is compared with the message loaded for the code C2P3DP, so
 * the startup data must be loaded first. Closing through the cross is checked only on the
 * disclaimer dialog.
 */
package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.disclaimerFragment.DisclaimerFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragment;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity;
import com.ralnovel.activities.managers.DisclaimerProductManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The C2P3D dialog screen (DialogActivity): the product page's FAQ list opens the full FAQ there through its More
 * row, and the C2P3D disclaimer opens there with the stored product disclaimer.
 */
public class DialogsTest extends C2p3dTestSupport {

    @Test
    public void faqAndDisclaimerDialogs() throws Exception {
        loadStartUpData();
        PlanDetailsActivity details = Robolectric.buildActivity(PlanDetailsActivity.class).setup().get();

        // The page lists the stored FAQ entries; the More row after them opens the FAQ dialog.
        details.findViewById(R.id.faq_view).findViewById(R.id.llBtnMore).performClick();
        // Robolectric records a started intent but does not launch it. The test therefore builds
        // the dialog activity itself from this intent on the next lines.
        Intent faq = waitForStarted(DialogActivity.class);
        assertEquals("_flow_faq", faq.getStringExtra("_flow_type"));
        DialogActivity faqDialog = Robolectric.buildActivity(DialogActivity.class, faq).setup().get();
        waitFor(() -> shown(faqDialog) instanceof FaqFragment);

        details.openC2p3dDisclaimer();
        Intent disclaimer = waitForStarted(DialogActivity.class);
        // Both sides come from the same stored disclaimer record, so the check holds whatever
        // message the startup data carries.
        assertEquals(DisclaimerProductManager.loadByProductCode(app(), "C2P3DP").getGeneric_message(), disclaimer.getStringExtra("_param_text"));
        DialogActivity disclaimerDialog = Robolectric.buildActivity(DialogActivity.class, disclaimer).setup().get();
        waitFor(() -> shown(disclaimerDialog) instanceof DisclaimerFragment);

        // The cross closes the dialog.
        disclaimerDialog.findViewById(R.id.ivCross).performClick();
        assertTrue(disclaimerDialog.isFinishing());
    }

    /**
     * Returns the container's fragment only once its view exists. A fragment that is added but not
     * yet created reads as null, so the waits above keep polling.
     */
    private static Fragment shown(DialogActivity dialog) {
        Fragment f = dialog.getSupportFragmentManager().findFragmentById(R.id.container);
        return f != null && f.getView() != null ? f : null;
    }
}
