/*
 * Connects NomineeDetailsFragmentC2P3D to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching fragment field, and attaches debounced click listeners
 * that forward to the fragment's next, previous and add handlers. unbind clears the same seven
 * fields, so the fragment keeps no view references after teardown.
 */
package com.ralnovel.activities.c2pp3d.ui.nominee;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customView.NomineeDisplayView;

public class NomineeDetailsFragmentC2P3D$$ViewBinder<T extends NomineeDetailsFragmentC2P3D> implements ButterKnife.ViewBinder<T> {



    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the description string, naming the field
        // and method, when R.id.form_next is absent from the layout. Binding therefore stops here
        // on a mismatched layout.
        view = finder.findRequiredView(source, R.id.form_next, "field 'mFormNextButton' and method 'nextButtonClick'");
        target.mFormNextButton = finder.castView(view, R.id.form_next, "field 'mFormNextButton'");
        // Debouncing suppresses further debounced clicks until the main thread resets the flag, so
        // rapid repeated taps do not run nextButtonClick back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only the next handler receives the clicked view; previousButtonClick and
                // addButtonClick take no arguments.
                target.nextButtonClick(p0);

            }
        });
        view = finder.findRequiredView(source, R.id.form_previous, "field 'mFormPreviousButton' and method 'previousButtonClick'");
        target.mFormPreviousButton = finder.castView(view, R.id.form_previous, "field 'mFormPreviousButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previousButtonClick();

            }
        });
        // The separator field is a plain View, so no cast is needed.
        target.mSeperatorView = finder.findRequiredView(source, R.id.seperator, "field 'mSeperatorView'");
        // castView checks the found view against the field's declared type and reports the named
        // field if the layout uses a different widget class.
        target.addLyt = finder.castView(finder.<View>findRequiredView(source, R.id.nomiee_lyt_add_id,"field 'addLyt'"),
                R.id.nomiee_lyt_add_id,"field 'addLyt'");

        target.scrollviewMainContainer = finder.castView(finder.<View>findRequiredView(source, R.id.scrollViewMain,"field 'scrollviewMainContainer'"),
                R.id.scrollViewMain,"field 'scrollviewMainContainer'");


        target.allocationView = finder.castView(finder.<View>findRequiredView(source, R.id.nominee_allocation,"field 'allocationView'"),
                R.id.nominee_allocation,"field 'allocationView'");

        // The local view is reused so that the add button is both stored in its field and given
        // the click listener.
        view = finder.findRequiredView(source,R.id.add_more_button,"field 'addMoreButton' and method 'addButtonClick'");

        target.addMoreButton = finder.castView(view,R.id.add_more_button,"field 'addMoreButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addButtonClick();

            }
        });



    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the views be garbage-collected after the fragment's view
        // is destroyed. Calling any bound field after this point would see null.
        target.mFormNextButton = null;
        target.mFormPreviousButton = null;
        target.mSeperatorView = null;
        target.addLyt = null;
        target.scrollviewMainContainer = null;
        target.allocationView = null;
        target.addMoreButton = null;

    }
}
