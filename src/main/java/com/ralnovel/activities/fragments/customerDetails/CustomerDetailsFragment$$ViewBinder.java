/*
 * Connects each annotated view and handler of CustomerDetailsFragment to the inflated layout. bind
 * looks up each id in the source, casts it to the field's type, stores it on the target, and
 * attaches touch or click listeners that call back into the fragment. unbind later nulls the view
 * fields so the fragment drops its view references. The class keeps no fields of its own; all
 * state lives on the target. bind must run before any fragment code reads these fields.
 */
package com.ralnovel.activities.fragments.customerDetails;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * Typed on T so the listeners can call the fragment's package-private handlers on the fragment or
 * a subclass of it.
 */
public class CustomerDetailsFragment$$ViewBinder<T extends CustomerDetailsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the id is absent from the source, and castView throws if the view
     * is not of the field's type. The description string names the field and method in that error
     * message. A failure part way through leaves the fields assigned so far in place.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gender_male_icon, "field 'genderMaleIcon'");
        target.genderMaleIcon = finder.castView(view, R.id.gender_male_icon, "field 'genderMaleIcon'");
        view = finder.findRequiredView(source, R.id.gender_female_icon, "field 'genderFemaleIcon'");
        target.genderFemaleIcon = finder.castView(view, R.id.gender_female_icon, "field 'genderFemaleIcon'");
        view = finder.findRequiredView(source, R.id.smoker_icon, "field 'smokerIcon'");
        target.smokerIcon = finder.castView(view, R.id.smoker_icon, "field 'smokerIcon'");
        view = finder.findRequiredView(source, R.id.non_smoker_icon, "field 'nonSmokerIcon'");
        target.nonSmokerIcon = finder.castView(view, R.id.non_smoker_icon, "field 'nonSmokerIcon'");
        view = finder.findRequiredView(source, R.id.first_name_edit_text, "field 'firstNameEditText'");
        target.firstNameEditText = finder.castView(view, R.id.first_name_edit_text, "field 'firstNameEditText'");
        view = finder.findRequiredView(source, R.id.last_name_edit_text, "field 'lastNameEditText'");
        target.lastNameEditText = finder.castView(view, R.id.last_name_edit_text, "field 'lastNameEditText'");
        view = finder.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText'");
        target.emailEditText = finder.castView(view, R.id.email_edit_text, "field 'emailEditText'");
        view = finder.findRequiredView(source, R.id.mobile_edit_text, "field 'mobileEditText'");
        target.mobileEditText = finder.castView(view, R.id.mobile_edit_text, "field 'mobileEditText'");
        // The dob field gets a touch listener, not a click listener, so the fragment's handler
        // receives the raw MotionEvent and chooses which action opens the picker. Its boolean is
        // passed straight back, so returning false leaves the touch for the EditText to handle as
        // well.
        view = finder.findRequiredView(source, R.id.dob_edit_text, "field 'dobEditText' and method 'onDateSelectionClicked'");
        target.dobEditText = finder.castView(view, R.id.dob_edit_text, "field 'dobEditText'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.onDateSelectionClicked(event);
            }
        });
        view = finder.findRequiredView(source, R.id.state_edit_text, "field 'stateEditText' and method 'selectState'");
        target.stateEditText = finder.castView(view, R.id.state_edit_text, "field 'stateEditText'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.selectState(event);
            }
        });
        // Same touch pattern as the date and state fields. Android calls a touch listener only
        // while the view is enabled, so the fragment's disabling of the city field also keeps this
        // picker from opening.
        view = finder.findRequiredView(source, R.id.city_edit_text, "field 'cityEditText' and method 'selectCity'");
        target.cityEditText = finder.castView(view, R.id.city_edit_text, "field 'cityEditText'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.selectCity(event);
            }
        });
        view = finder.findRequiredView(source, R.id.marital_status_edit_text, "field 'maritalEditText' and method 'selectMaritalStatus'");
        target.maritalEditText = finder.castView(view, R.id.marital_status_edit_text, "field 'maritalEditText'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.selectMaritalStatus(event);
            }
        });
        view = finder.findRequiredView(source, R.id.gender_male_view, "field 'genderMaleView' and method 'maleViewClicked'");
        target.genderMaleView = finder.castView(view, R.id.gender_male_view, "field 'genderMaleView'");
        // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself
        // on the main thread, so a fast double tap reaches maleViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.maleViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.gender_female_view, "field 'genderFemaleView' and method 'femaleViewClicked'");
        target.genderFemaleView = finder.castView(view, R.id.gender_female_view, "field 'genderFemaleView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.femaleViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.smoker_view, "field 'smokerView' and method 'smokerClicked'");
        target.smokerView = finder.castView(view, R.id.smoker_view, "field 'smokerView'");
        // smokerClicked receives the tapped view itself, and the fragment uses its id to choose
        // which habit tile to highlight.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.smokerClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.non_smoker_view, "field 'nonsmokerView' and method 'nonSmokerClicked'");
        target.nonsmokerView = finder.castView(view, R.id.non_smoker_view, "field 'nonsmokerView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.nonSmokerClicked(clickedView);
            }
        });
        // The two tile containers are bound with no listener. The fragment walks the habit
        // container's children to repaint the tiles.
        view = finder.findRequiredView(source, R.id.gender_view_relative, "field 'genderViewRelative'");
        target.genderViewRelative = finder.castView(view, R.id.gender_view_relative, "field 'genderViewRelative'");
        view = finder.findRequiredView(source, R.id.personal_habbits_view_relative, "field 'habbitViewRelative'");
        target.habbitViewRelative = finder.castView(view, R.id.personal_habbits_view_relative, "field 'habbitViewRelative'");
        view = finder.findRequiredView(source, R.id.first_name_container, "field 'firstNameContainer'");
        target.firstNameContainer = finder.castView(view, R.id.first_name_container, "field 'firstNameContainer'");
        view = finder.findRequiredView(source, R.id.last_name_container, "field 'lastNameContainer'");
        target.lastNameContainer = finder.castView(view, R.id.last_name_container, "field 'lastNameContainer'");
        view = finder.findRequiredView(source, R.id.email_container, "field 'emailContainer'");
        target.emailContainer = finder.castView(view, R.id.email_container, "field 'emailContainer'");
        view = finder.findRequiredView(source, R.id.mobile_no_container, "field 'mobileContainer'");
        target.mobileContainer = finder.castView(view, R.id.mobile_no_container, "field 'mobileContainer'");
        view = finder.findRequiredView(source, R.id.dob_container, "field 'dobContainer'");
        target.dobContainer = finder.castView(view, R.id.dob_container, "field 'dobContainer'");
        view = finder.findRequiredView(source, R.id.state_container, "field 'stateContainer'");
        target.stateContainer = finder.castView(view, R.id.state_container, "field 'stateContainer'");
        view = finder.findRequiredView(source, R.id.city_container, "field 'cityContainer'");
        target.cityContainer = finder.castView(view, R.id.city_container, "field 'cityContainer'");
        view = finder.findRequiredView(source, R.id.marital_status_container, "field 'maritalContainer'");
        target.maritalContainer = finder.castView(view, R.id.marital_status_container, "field 'maritalContainer'");
        view = finder.findRequiredView(source, R.id.city_font_icon_view, "field 'cityFontIcon'");
        target.cityFontIcon = finder.castView(view, R.id.city_font_icon_view, "field 'cityFontIcon'");
        view = finder.findRequiredView(source, R.id.smoker_text_view, "field 'smokerTextView'");
        target.smokerTextView = finder.castView(view, R.id.smoker_text_view, "field 'smokerTextView'");
        view = finder.findRequiredView(source, R.id.gender, "field 'genderLabel'");
        target.genderLabel = finder.castView(view, R.id.gender, "field 'genderLabel'");
        view = finder.findRequiredView(source, R.id.gender_male_text_view, "field 'maleTextView'");
        target.maleTextView = finder.castView(view, R.id.gender_male_text_view, "field 'maleTextView'");
        view = finder.findRequiredView(source, R.id.female_textview, "field 'femaleTextView'");
        target.femaleTextView = finder.castView(view, R.id.female_textview, "field 'femaleTextView'");
        view = finder.findRequiredView(source, R.id.non_smoker_textview, "field 'nonsmokerTextView'");
        target.nonsmokerTextView = finder.castView(view, R.id.non_smoker_textview, "field 'nonsmokerTextView'");
        // The error labels get no listener. The fragment shows them from validate and hides them
        // when a tile is tapped.
        view = finder.findRequiredView(source, R.id.gender_error_text_view, "field 'genderError'");
        target.genderError = finder.castView(view, R.id.gender_error_text_view, "field 'genderError'");
        view = finder.findRequiredView(source, R.id.smoker_error_text_view, "field 'smokerError'");
        target.smokerError = finder.castView(view, R.id.smoker_error_text_view, "field 'smokerError'");
        view = finder.findRequiredView(source, R.id.user_terms, "field 'userTerms'");
        target.userTerms = finder.castView(view, R.id.user_terms, "field 'userTerms'");
        // Both NRI radio buttons share one handler. castParam casts the clicked view to
        // RadioButton, throwing with the method and parameter named if it is not one, and the
        // handler tells the two apart by id.
        view = finder.findRequiredView(source, R.id.radio_nri_no, "field 'radio_nri_no' and method 'onRadioButtonNriClicked'");
        target.radio_nri_no = finder.castView(view, R.id.radio_nri_no, "field 'radio_nri_no'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRadioButtonNriClicked(finder.<RadioButton>castParam(clickedView, "doClick", 0, "onRadioButtonNriClicked", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.radio_nri_yes, "field 'radio_nri_yes' and method 'onRadioButtonNriClicked'");
        target.radio_nri_yes = finder.castView(view, R.id.radio_nri_yes, "field 'radio_nri_yes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRadioButtonNriClicked(finder.<RadioButton>castParam(clickedView, "doClick", 0, "onRadioButtonNriClicked", 0));
            }
        });
        // The proceed button and the conditions link are looked up only to attach listeners. No
        // fragment field holds them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.proceed_to_buy_button, "method 'proceedToBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.proceedToBuy();
            }
        });
        view = finder.findRequiredView(source, R.id.user_conditions1, "method 'onTermsConditionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTermsConditionClick();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the fragment keeps no views once its view hierarchy
     * is gone. The listeners set in bind remain on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.genderMaleIcon = null;
        target.genderFemaleIcon = null;
        target.smokerIcon = null;
        target.nonSmokerIcon = null;
        target.firstNameEditText = null;
        target.lastNameEditText = null;
        target.emailEditText = null;
        target.mobileEditText = null;
        target.dobEditText = null;
        target.stateEditText = null;
        target.cityEditText = null;
        target.maritalEditText = null;
        target.genderMaleView = null;
        target.genderFemaleView = null;
        target.smokerView = null;
        target.nonsmokerView = null;
        target.genderViewRelative = null;
        target.habbitViewRelative = null;
        target.firstNameContainer = null;
        target.lastNameContainer = null;
        target.emailContainer = null;
        target.mobileContainer = null;
        target.dobContainer = null;
        target.stateContainer = null;
        target.cityContainer = null;
        target.maritalContainer = null;
        target.cityFontIcon = null;
        target.smokerTextView = null;
        target.genderLabel = null;
        target.maleTextView = null;
        target.femaleTextView = null;
        target.nonsmokerTextView = null;
        target.genderError = null;
        target.smokerError = null;
        target.userTerms = null;
        target.radio_nri_no = null;
        target.radio_nri_yes = null;
    }
}
