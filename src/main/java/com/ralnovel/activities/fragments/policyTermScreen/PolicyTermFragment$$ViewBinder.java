/*
 * Connects a PolicyTermFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching fragment field and stores it there. It also routes clicks
 * on eight views to the fragment's handler methods. unbind clears the same fields again. The
 * handlers call straight into the fragment, so after a click everything runs on the fragment's own
 * state.
 */
package com.ralnovel.activities.fragments.policyTermScreen;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Generic over T so one binder serves PolicyTermFragment and its subclasses; it only touches the
 * fragment's package-visible fields and methods.
 */
public class PolicyTermFragment$$ViewBinder<T extends PolicyTermFragment> implements ButterKnife.ViewBinder<T> {
    public PolicyTermFragment$$ViewBinder() {
    }

    /**
     * source is the inflated root view. Every lookup is required: findRequiredView throws, quoting
     * the field or method text, when an id is missing from the layout, and castView throws when
     * the view has a different type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fourtyYearTextButton = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.forty_year_text_button, "field 'fourtyYearTextButton'"), R.id.forty_year_text_button, "field 'fourtyYearTextButton'");
        target.thirtyFiveYearTextButton = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.thirty_five_year_text_button, "field 'thirtyFiveYearTextButton'"), R.id.thirty_five_year_text_button, "field 'thirtyFiveYearTextButton'");
        target.thirtyYearTextButton = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.thirty_year_text_button, "field 'thirtyYearTextButton'"), R.id.thirty_year_text_button, "field 'thirtyYearTextButton'");
        target.twentyYearTextButton = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.twenty_year_text_button, "field 'twentyYearTextButton'"), R.id.twenty_year_text_button, "field 'twentyYearTextButton'");
        target.tenYearTextButton = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.ten_year_text_button, "field 'tenYearTextButton'"), R.id.ten_year_text_button, "field 'tenYearTextButton'");
        // A view that is both a field and a click target is looked up once. The same View is cast
        // for the field and also given the listener, and the local variable is reused for the next
        // such view.
        View view = (View)finder.findRequiredView(source, R.id.other_year_text_button, "field 'otherYearTextButton' and method 'showPolicyTermEditText'");
        target.otherYearTextButton = (SohoGothicTextView)finder.castView(view, R.id.other_year_text_button, "field 'otherYearTextButton'");
        // DebouncingOnClickListener ignores clicks that arrive before an accepted click has
        // finished its turn on the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Hands over the clicked view; the fragment then hides the preset term buttons and
                // shows the free text field.
                target.showPolicyTermEditText(clicked);
            }
        });
        target.regularTextview = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.regular_textview, "field 'regularTextview'"), R.id.regular_textview, "field 'regularTextview'");
        target.limitedTextview = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.limited_text_view, "field 'limitedTextview'"), R.id.limited_text_view, "field 'limitedTextview'");
        target.policyTermEditText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.enter_policy_term_edit_text, "field 'policyTermEditText'"), R.id.enter_policy_term_edit_text, "field 'policyTermEditText'");
        target.policyTermRelative = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.policy_term_item_percent_relative, "field 'policyTermRelative'"), R.id.policy_term_item_percent_relative, "field 'policyTermRelative'");
        target.premiumTermRelative = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.premium_payment_term_percentrelative, "field 'premiumTermRelative'"), R.id.premium_payment_term_percentrelative, "field 'premiumTermRelative'");
        view = (View)finder.findRequiredView(source, R.id.policy_term_regular_radio_relative, "field 'regularRadioRelative' and method 'selectRegularPremium'");
        target.regularRadioRelative = (RelativeLayout)finder.castView(view, R.id.policy_term_regular_radio_relative, "field 'regularRadioRelative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each premium handler gets its own view, whose id the fragment uses to highlight
                // that option.
                target.selectRegularPremium(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.policy_term_limited_radio_relative, "field 'limitedRadioRelative' and method 'selectLimitedPremium'");
        target.limitedRadioRelative = (RelativeLayout)finder.castView(view, R.id.policy_term_limited_radio_relative, "field 'limitedRadioRelative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectLimitedPremium(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.policy_term_one_time_radio_relative, "field 'onetimeRadioRelative' and method 'selectOnetimePremium'");
        target.onetimeRadioRelative = (RelativeLayout)finder.castView(view, R.id.policy_term_one_time_radio_relative, "field 'onetimeRadioRelative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectOnetimePremium(clicked);
            }
        });
        target.policyTermContainer = (TextInputLayout)finder.castView((View)finder.findRequiredView(source, R.id.enter_policy_term_edit_container, "field 'policyTermContainer'"), R.id.enter_policy_term_edit_container, "field 'policyTermContainer'");
        target.policyTermError = (SohoGothicTextView)finder.castView((View)finder.findRequiredView(source, R.id.policy_term_error, "field 'policyTermError'"), R.id.policy_term_error, "field 'policyTermError'");
        // The four views below are click targets only, with no field, so their looked-up views are
        // not kept and unbind has nothing to clear for them.
        target.premiumTermError = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.premium_paying_term_error_text, "field 'premiumTermError'"), R.id.premium_paying_term_error_text, "field 'premiumTermError'");
        ((View)finder.findRequiredView(source, R.id.disclaimerClick, "method 'disclaimerClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.disclaimerClicked();
            }
        });
        ((View)finder.findRequiredView(source, R.id.policy_term_proceed_button, "method 'choosePlanScreenCall'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Proceed runs the fragment's checks and, when they pass, moves to the next screen
                // through the host listener.
                target.choosePlanScreenCall();
            }
        });
        ((View)finder.findRequiredView(source, R.id.policy_term_back_button, "method 'sumAssuredScreenCall'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sumAssuredScreenCall();
            }
        });
        ((View)finder.findRequiredView(source, R.id.policy_term_info_icon, "method 'policyTermInfoDialogBox'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The info icon opens a dialog explaining policy term.
                target.policyTermInfoDialogBox();
            }
        });
    }

    /**
     * Nulls every bound field so the fragment keeps no views; the click listeners stay attached to
     * the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.fourtyYearTextButton = null;
        target.thirtyFiveYearTextButton = null;
        target.thirtyYearTextButton = null;
        target.twentyYearTextButton = null;
        target.tenYearTextButton = null;
        target.otherYearTextButton = null;
        target.regularTextview = null;
        target.limitedTextview = null;
        target.policyTermEditText = null;
        target.policyTermRelative = null;
        target.premiumTermRelative = null;
        target.regularRadioRelative = null;
        target.limitedRadioRelative = null;
        target.onetimeRadioRelative = null;
        target.policyTermContainer = null;
        target.policyTermError = null;
        target.premiumTermError = null;
    }
}
