package com.ralnovel.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.LandingScreenNewFragment;

import org.junit.Test;

import java.util.List;

public class HomePageTest extends HomeTestBase {

    @Test
    public void probe() {
        signIn();
        LandingScreenActivity activity = landingAfterSignIn(null);
        try { waitFor(() -> prefs().getHomeDataStatus()); } catch (AssertionError e) { System.out.println("NO HOME DATA"); }
        System.out.println("SCREEN " + screen(activity) + " tag=" + (screen(activity) == null ? null : screen(activity).getTag()) + " resumed=" + (screen(activity) == null ? null : screen(activity).isResumed()));
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        LandingScreenNewFragment page = waitForPage(activity, "HomeScreenFragment");
        View root = page.getView();
        layOut(root);
        waitFor(() -> true);
        List<String> texts = texts(root);
        System.out.println("HOME TEXTS: " + texts);
        RecyclerView options = root.findViewById(R.id.homeOptionsRv);
        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(4, options.getAdapter().getItemCount());
        ViewPager banners = root.findViewById(R.id.homeTopBannerVp);
        assertEquals(2, banners.getAdapter().getCount());
        assertTrue(texts.toString(), texts.contains("Click 2 Invest"));
    }
}
