/*
 * Walks the branch locator from its selection screen to a single branch. It waits for the stored
 * list to preselect a state and city, then picks another state and city from the pop-up lists. It
 * lists that city's branches and checks the only row's address. Finally it opens the map, gets the
 * GoogleMap from the SupportMapFragment, taps its first marker and checks that the dialog shown
 * names the same branch.
 */
package com.ralnovel.activities.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.BranchLocatorActivity;
import com.ralnovel.activities.fragments.locationList.LocationListFragment;
import com.ralnovel.activities.fragments.locationSelection.LocationSelectionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The branch locator loads the branch list from the backend stand-in (api/utilities/branch-locator/), stores
 * it, offers its states and cities, and lists the branches of the chosen city, whose map marker shows its branch.
 */
public class BranchLocatorTest extends ShellTestBase {

    /**
     * Finds the index of entry among the latest MaterialDialog's items, lays out the dialog's list
     * so the row at that index exists, and clicks that row. If entry appears twice, the last match
     * is the one chosen.
     */
    private static void pick(String entry) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a list pops up", d instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) d;
        List<CharSequence> items = dialog.getItems();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (entry.contentEquals(items.get(i))) index = i;
        }
        assertTrue(entry + " is offered in " + items, index >= 0);
        RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(index);
        assertNotNull(row);
        row.performClick();
        waitFor(() -> true);
    }

    @Test
    public void searchByStateAndCityListsItsBranches() {
        BranchLocatorActivity activity = Robolectric.buildActivity(BranchLocatorActivity.class).setup().get();
        LocationSelectionFragment selection = waitForScreen(activity, LocationSelectionFragment.class);
        EditText state = selection.getView().findViewById(R.id.current_state_edit_text);
        EditText city = selection.getView().findViewById(R.id.current_city_edit_text);

        // Once stored, the list is offered with Maharashtra / Mumbai preselected.
        waitFor(() -> "Maharashtra".equals(state.getText().toString()));
        assertEquals("Mumbai", city.getText().toString());

        // The state is picked first because the city list offered next belongs to the chosen
        // state; "Bengaluru" is expected only after "Karnataka".
        state.performClick();
        pick("Karnataka");
        assertEquals("Karnataka", state.getText().toString());
        city.performClick();
        pick("Bengaluru");
        assertEquals("Bengaluru", city.getText().toString());

        selection.getView().findViewById(R.id.nearest_branches_button).performClick();
        LocationListFragment listScreen = waitForScreen(activity, LocationListFragment.class);
        RecyclerView branches = listScreen.getView().findViewById(R.id.location_list_recycler_view);
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getItemCount() > 0);
        // The backend data holds exactly one branch for this city, so the count is pinned to 1.
        assertEquals(1, branches.getAdapter().getItemCount());

        // Without this measure and layout the RecyclerView has no children, and findViewByPosition
        // would return null.
        branches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        branches.layout(0, 0, 1080, 1920);
        View row = branches.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertTrue("the row shows the branch's address", text(row).contains("MG Road"));

        // on the map, a tap on the branch's marker shows that branch, found again by the marker's coordinates
        listScreen.getView().findViewById(R.id.earth_map_view).performClick();
        // A one-element array lets the getMapAsync callback hand the map out of its lambda.
        GoogleMap[] map = new GoogleMap[1];
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportMapFragment) ((SupportMapFragment) f).getMapAsync(m -> map[0] = m);
        }
        waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        // performMarkerClick must report the click as handled before the latest dialog is read for
        // the branch text.
        assertTrue(map[0].performMarkerClick(map[0].getMarkers().get(0)));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("MG Road"));
    }

    /**
     * Joins the text of every TextView under v, one per line, by depth-first recursion; views that
     * are neither TextViews nor ViewGroups add nothing.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(text(g.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }
}
