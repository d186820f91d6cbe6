/*
 * Binds the search fragment's layout views to its fields and sends clicks on the remaining-tests
 * label, the four location fields and the submit button to the fragment's handler methods. The
 * bind method looks up each view by id in the given source, casts it into the matching target
 * field and, where a handler is named, attaches a click listener that calls that handler on the
 * same target. The unbind method clears those fields afterwards, so bind must run before the
 * fragment reads any of them.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class SearchMedicalsFragment$$ViewBinder<T extends SearchMedicalsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is not in the
        // inflated layout, so a layout change that drops an id breaks binding rather than leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
        target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
        // This view is used twice, stored in a field and also given a click handler, so the
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.remaining_test, "field 'remainingTextView' and method 'remainingMedicalClick'");
        target.remainingTextView = finder.castView(view, R.id.remaining_test, "field 'remainingTextView'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // dispatched, so a fast double tap opens the medical test list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.remainingMedicalClick();
            }
        });
        view = finder.findRequiredView(source, R.id.state_container, "field 'stateLabelContainer'");
        target.stateLabelContainer = finder.castView(view, R.id.state_container, "field 'stateLabelContainer'");
        view = finder.findRequiredView(source, R.id.city_container, "field 'cityLabelContainer'");
        target.cityLabelContainer = finder.castView(view, R.id.city_container, "field 'cityLabelContainer'");
        view = finder.findRequiredView(source, R.id.area_container, "field 'areaLabelContainer'");
        target.areaLabelContainer = finder.castView(view, R.id.area_container, "field 'areaLabelContainer'");
        view = finder.findRequiredView(source, R.id.pincode_container, "field 'pinCodeLabelContainer'");
        target.pinCodeLabelContainer = finder.castView(view, R.id.pincode_container, "field 'pinCodeLabelContainer'");
        // Tapping a location field opens a pick list through its handler instead of taking typed
        // input; the same pattern repeats for city, area and pin code.
        view = finder.findRequiredView(source, R.id.state_edit_text, "field 'mStateEditText' and method 'onStateListClicked'");
        target.mStateEditText = finder.castView(view, R.id.state_edit_text, "field 'mStateEditText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onStateListClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.city_edit_text, "field 'mCityEditText' and method 'onCityListClicked'");
        target.mCityEditText = finder.castView(view, R.id.city_edit_text, "field 'mCityEditText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCityListClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.area_edit_text, "field 'mAreaEditText' and method 'onAreaListClicked'");
        target.mAreaEditText = finder.castView(view, R.id.area_edit_text, "field 'mAreaEditText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAreaListClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.pincode_edit_text, "field 'mPinCodeEditText' and method 'onPinCodeListClicked'");
        target.mPinCodeEditText = finder.castView(view, R.id.pincode_edit_text, "field 'mPinCodeEditText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPinCodeListClicked();
            }
        });
        // The icon views get no listeners; the fragment only recolours them to show whether the
        // field beside them is enabled.
        view = finder.findRequiredView(source, R.id.state_font_icon, "field 'mStateIconView'");
        target.mStateIconView = finder.castView(view, R.id.state_font_icon, "field 'mStateIconView'");
        view = finder.findRequiredView(source, R.id.city_font_icon, "field 'mCityIconView'");
        target.mCityIconView = finder.castView(view, R.id.city_font_icon, "field 'mCityIconView'");
        view = finder.findRequiredView(source, R.id.pin_font_icon, "field 'mPinCodeIconView'");
        target.mPinCodeIconView = finder.castView(view, R.id.pin_font_icon, "field 'mPinCodeIconView'");
        view = finder.findRequiredView(source, R.id.area_icon_view, "field 'mAreaIconView'");
        target.mAreaIconView = finder.castView(view, R.id.area_icon_view, "field 'mAreaIconView'");
        // The submit button is looked up only to attach its listener and is not stored, which is
        // why unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.submit, "method 'onSubmitClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClicked();
            }
        });
    }

    /**
     * Sets every field assigned in bind back to null so the fragment holds no view references once
     * its view is gone; the listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mainContainer = null;
        target.remainingTextView = null;
        target.stateLabelContainer = null;
        target.cityLabelContainer = null;
        target.areaLabelContainer = null;
        target.pinCodeLabelContainer = null;
        target.mStateEditText = null;
        target.mCityEditText = null;
        target.mAreaEditText = null;
        target.mPinCodeEditText = null;
        target.mStateIconView = null;
        target.mCityIconView = null;
        target.mPinCodeIconView = null;
        target.mAreaIconView = null;
    }
}
