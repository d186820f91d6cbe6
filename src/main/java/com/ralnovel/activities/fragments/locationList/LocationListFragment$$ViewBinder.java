/*
 * Connects LocationListFragment's view fields and tab click handlers to the views of an inflated
 * layout, using ButterKnife's binder contract. bind looks up each required id in source, casts the
 * view to the field's type and assigns it. It then attaches debounced click listeners to the list
 * tab and the map tab, which call the fragment's handlers. unbind nulls the same eight fields, so
 * the fragment stops referencing the views after teardown. It does not remove the click listeners
 * from the views.
 */
package com.ralnovel.activities.fragments.locationList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Field and method binding for {@link LocationListFragment}.
 */
public class LocationListFragment$$ViewBinder<T extends LocationListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description strings name the field or method in the error ButterKnife raises when an
        // id is missing from source or the view has the wrong type.
        target.fontIconView1 = (FontIconView) finder.castView((View) finder.findRequiredView(source, R.id.branch_list_view_image_icon, "field 'fontIconView1'"), R.id.branch_list_view_image_icon, "field 'fontIconView1'");
        target.fontIconView2 = (FontIconView) finder.castView((View) finder.findRequiredView(source, R.id.earth_view_image_icon, "field 'fontIconView2'"), R.id.earth_view_image_icon, "field 'fontIconView2'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.location_list_recycler_view, "field 'recyclerView'"), R.id.location_list_recycler_view, "field 'recyclerView'");
        target.branchListTextView = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.list_text_view, "field 'branchListTextView'"), R.id.list_text_view, "field 'branchListTextView'");
        target.mapTextView = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.earth_map_text_view, "field 'mapTextView'"), R.id.earth_map_text_view, "field 'mapTextView'");
        target.branchListRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.list_view_percent_relative, "field 'branchListRelative'"), R.id.list_view_percent_relative, "field 'branchListRelative'");
        target.mapLyt = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.location_map_frame, "field 'mapLyt'"), R.id.location_map_frame, "field 'mapLyt'");
        target.textViewCityState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_text_view, "field 'textViewCityState'"), R.id.search_text_view, "field 'textViewCityState'");
        // One local variable is reused for both click targets, because each listener captures
        // target rather than the view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.branch_list_view, "method 'branchListViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
        // switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.branchListViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.earth_map_view, "method 'earthMapViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.earthMapViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Only fields are cleared here; any later use of them in the fragment before bind runs
        // again will see null.
        target.fontIconView1 = null;
        target.fontIconView2 = null;
        target.recyclerView = null;
        target.branchListTextView = null;
        target.mapTextView = null;
        target.branchListRelative = null;
        target.mapLyt = null;
        target.textViewCityState = null;
    }
}
