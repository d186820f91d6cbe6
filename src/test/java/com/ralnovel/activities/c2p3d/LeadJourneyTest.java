package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragment;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LeadJourneyTest extends C2p3dTestSupport {

    @Test
    public void planDetailsLeadsToLeadJourney() throws Exception {
        loadStartUpData();
        PlanDetailsActivity details = Robolectric.buildActivity(PlanDetailsActivity.class).setup().get();
        details.findViewById(R.id.btn_buy_now).performClick();
        Intent next = waitForStartedActivity(LeadJourneyActivity.class);
        LeadJourneyActivity lead = Robolectric.buildActivity(LeadJourneyActivity.class, next).setup().get();
        assertNotNull(waitForFragment(lead, LeadHomeFragment.Companion.getTAG()));
    }
}
