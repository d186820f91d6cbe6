/*
 * Binds the views of a C2IFewMoreDetailsFragment layout to the fragment's fields, wires its click
 * and touch handlers, and clears those fields again on unbind. bind looks up each view by id
 * through the Finder from source, casts it to the field's type and stores it on target. Where a
 * view also carries a handler, the same looked-up view gets a DebouncingOnClickListener or an
 * OnTouchListener that forwards to the matching fragment method. unbind is meant to follow bind
 * for the same target.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * T is bounded by C2IFewMoreDetailsFragment, so one binder serves that fragment and any subclass.
 * It writes the fragment's package-private fields directly, which only works from the same
 * package.
 */
public class C2IFewMoreDetailsFragment$$ViewBinder<T extends C2IFewMoreDetailsFragment>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup passes a description naming the field and, where present, the handler method.
     * findRequiredView puts that description in the exception it throws when the id is missing
     * from source, so after bind returns every field listed here is non-null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // castView casts the found view to the declared field type, here a TextView, and reports
        // the id and description if the cast fails.
        target.formDescText = finder.castView((View) finder.findRequiredView(
                source, R.id.desc_text, "field 'formDescText'"),
                R.id.desc_text, "field 'formDescText'");
        target.cardViewTitle = finder.castView((View) finder.findRequiredView(
                source, R.id.card_view_title, "field 'cardViewTitle'"),
                R.id.card_view_title, "field 'cardViewTitle'");
        target.firstNameContainer = finder.castView((View) finder.findRequiredView(
                source, R.id.first_name_container, "field 'firstNameContainer'"),
                R.id.first_name_container, "field 'firstNameContainer'");
        target.lastNameContainer = finder.castView((View) finder.findRequiredView(
                source, R.id.last_name_container, "field 'lastNameContainer'"),
                R.id.last_name_container, "field 'lastNameContainer'");
        target.mobileContainer = finder.castView((View) finder.findRequiredView(
                source, R.id.mobile_container, "field 'mobileContainer'"),
                R.id.mobile_container, "field 'mobileContainer'");
        target.emailContainer = finder.castView((View) finder.findRequiredView(
                source, R.id.email_container, "field 'emailContainer'"),
                R.id.email_container, "field 'emailContainer'");
        target.cityContainer = finder.castView((View) finder.findRequiredView(
                source, R.id.city_container, "field 'cityContainer'"),
                R.id.city_container, "field 'cityContainer'");
        target.stateContainer = finder.castView((View) finder.findRequiredView(
                source, R.id.state_container, "field 'stateContainer'"),
                R.id.state_container, "field 'stateContainer'");
        target.dobContainer = finder.castView((View) finder.findRequiredView(
                source, R.id.dob_container, "field 'dobContainer'"),
                R.id.dob_container, "field 'dobContainer'");
        // A view that is both a field and a click target is looked up once. The local view is
        // reused for the cast and for attaching the listener, then reassigned for each later view
        // of this kind.
        View view = (View) finder.findRequiredView(source, R.id.radio_nri_no, "field 'radio_nri_no' and method 'onRadioButtonNriClicked'");
        target.radio_nri_no = (RadioButton) finder.castView(view, R.id.radio_nri_no, "field 'radio_nri_no'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                // Both NRI radio buttons forward to the same fragment method, with the clicked
                // view cast to RadioButton; the method tells them apart by id.
                target.onRadioButtonNriClicked(finder.<RadioButton>castParam(p0, "doClick",
                        0, "onRadioButtonNriClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.radio_nri_yes, "field 'radio_nri_yes' and method 'onRadioButtonNriClicked'");
        target.radio_nri_yes = (RadioButton) finder.castView(view, R.id.radio_nri_yes, "field 'radio_nri_yes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onRadioButtonNriClicked(finder.<RadioButton>castParam(p0, "doClick",
                        0, "onRadioButtonNriClicked", 0));
            }
        });
        target.mFirstNameEdit = finder.castView((View) finder.findRequiredView(
                source, R.id.first_name_edit, "field 'mFirstNameEdit'"),
                R.id.first_name_edit, "field 'mFirstNameEdit'");
        target.mLastNameEdit = finder.castView((View) finder.findRequiredView(
                source, R.id.last_name_edit, "field 'mLastNameEdit'"),
                R.id.last_name_edit, "field 'mLastNameEdit'");
        target.mMobileEdit = finder.castView((View) finder.findRequiredView(
                source, R.id.mobile_edit, "field 'mMobileEdit'"),
                R.id.mobile_edit, "field 'mMobileEdit'");
        target.mEmailEdit = finder.castView((View) finder.findRequiredView(
                source, R.id.email_edit, "field 'mEmailEdit'"),
                R.id.email_edit, "field 'mEmailEdit'");
        view = (View) finder.findRequiredView(source, R.id.city_edit, "field 'mCityEdit' and method 'cityOnClick'");
        target.mCityEdit = finder.castView(view, R.id.city_edit, "field 'mCityEdit'");
        // Touch listeners, not click listeners, drive the city, state and date fields. The
        // fragment's return value is passed back, and a false result leaves the event to the
        // EditText's own handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View view, android.view.MotionEvent p1) {

                boolean result = target.cityOnClick(p1);
                return result;
            }
        });
        view = (View) finder.findRequiredView(source, R.id.state_edit, "field 'mStateEdit' and method 'stateClicked'");
        target.mStateEdit = finder.castView(view, R.id.state_edit, "field 'mStateEdit'");
        // state_edit and dob_edit follow the same pattern, forwarding to stateClicked and
        // dateClicked.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View view, android.view.MotionEvent p1) {

                boolean result = target.stateClicked(p1);
                return result;
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dob_edit, "field 'mDobEdit' and method 'dateClicked'");
        target.mDobEdit = finder.castView(view, R.id.dob_edit, "field 'mDobEdit'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View view, android.view.MotionEvent p1) {

                boolean result = target.dateClicked(p1);
                return result;
            }
        });
        // The fragment later recolours cityIcon to show whether the city field can be used.
        target.cityIcon = finder.castView((View) finder.findRequiredView(
                source, R.id.city_dd_icon, "field 'cityIcon'"),
                R.id.city_dd_icon, "field 'cityIcon'");
        target.calenderIcon = finder.castView((View) finder.findRequiredView(
                source, R.id.calender_icon, "field 'calenderIcon'"),
                R.id.calender_icon, "field 'calenderIcon'");
        target.termsChecbox = finder.castView((View) finder.findRequiredView(
                source, R.id.terms_checkbox, "field 'termsChecbox'"),
                R.id.terms_checkbox, "field 'termsChecbox'");
        target.genderLabel = finder.castView((View) finder.findRequiredView(
                source, R.id.gender, "field 'genderLabel'"),
                R.id.gender, "field 'genderLabel'");
        target.genderRelativeView = finder.castView((View) finder.findRequiredView(
                source, R.id.gender_view_relative, "field 'genderRelativeView'"),
                R.id.gender_view_relative, "field 'genderRelativeView'");
        target.genderTextRelativeView = finder.castView((View) finder.findRequiredView(
                source, R.id.gender_text, "field 'genderTextRelativeView'"),
                R.id.gender_text, "field 'genderTextRelativeView'");
        view = (View) finder.findRequiredView(source, R.id.portfolio_button, "field 'portfolioButton' and method 'portfolioClick'");
        target.portfolioButton = finder.castView(view, R.id.portfolio_button, "field 'portfolioButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // portfolioClick takes no view argument, so no castParam step is needed here,
                // unlike the radio handlers.
                target.portfolioClick();
            }
        });
        target.disclaimerView = finder.castView((View) finder.findRequiredView(
                source, R.id.disclaimer_view, "field 'disclaimerView'"),
                R.id.disclaimer_view, "field 'disclaimerView'");
        // back_btn and modify_card_view have no field, so only their listeners are attached and
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method 'backPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.modify_card_view, "method 'modifyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyClick();
            }
        });
    }

    /**
     * unbind nulls all 26 fields that bind assigned, releasing the view references. The listeners
     * set in bind stay on the views and still reference target.
     */
    @Override
    public void unbind(T target) {

        target.formDescText = null;
        target.cardViewTitle = null;
        target.firstNameContainer = null;
        target.lastNameContainer = null;
        target.mobileContainer = null;
        target.emailContainer = null;
        target.cityContainer = null;
        target.stateContainer = null;
        target.dobContainer = null;
        target.radio_nri_no = null;
        target.radio_nri_yes = null;
        target.mFirstNameEdit = null;
        target.mLastNameEdit = null;
        target.mMobileEdit = null;
        target.mEmailEdit = null;
        target.mCityEdit = null;
        target.mStateEdit = null;
        target.mDobEdit = null;
        target.cityIcon = null;
        target.calenderIcon = null;
        target.termsChecbox = null;
        target.genderLabel = null;
        target.genderRelativeView = null;
        target.genderTextRelativeView = null;
        target.portfolioButton = null;
        target.disclaimerView = null;
    }

}
