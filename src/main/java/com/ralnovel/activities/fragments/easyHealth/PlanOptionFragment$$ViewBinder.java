/*
 * Binds the plan option fragment to its inflated layout. bind looks up each view by ID in source,
 * casts it into the matching fragment field, and attaches debounced click listeners that forward
 * taps to the fragment's handlers. The three benefit rows both fill a field and forward clicks.
 * The next button, the three detail links and the disclaimer only forward clicks and keep no
 * field. unbind clears the view fields, so bind must run again before they are used.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PlanOptionFragment$$ViewBinder<T extends PlanOptionFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each required lookup fails with the quoted description when the ID is missing from source,
	 * so a layout lacking one of these views stops binding there instead of leaving a null field
	 * behind.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.checkbox_1, "field 'checkBoxDHCB'");
		target.checkBoxDHCB = finder.castView(view, R.id.checkbox_1, "field 'checkBoxDHCB'");
		view = finder.findRequiredView(source, R.id.checkbox_2, "field 'checkBoxSB'");
		target.checkBoxSB = finder.castView(view, R.id.checkbox_2, "field 'checkBoxSB'");
		view = finder.findRequiredView(source, R.id.checkbox_3, "field 'checkBoxCIB'");
		target.checkBoxCIB = finder.castView(view, R.id.checkbox_3, "field 'checkBoxCIB'");
		// The description names both the field and the handler because this one view serves both
		// roles; the cast for the field is done separately on the next line.
		view = finder.findRequiredView(source, R.id.dailyHospitalCB_lyt, "field 'dhcb_lyt' and method 'onClickBenefitsCheckbox'");
		target.dhcb_lyt = finder.castView(view, R.id.dailyHospitalCB_lyt, "field 'dhcb_lyt'");
		// All three benefit rows pass the clicked view itself to one shared handler, which tells
		// the rows apart by view ID. DebouncingOnClickListener ignores further clicks that arrive
		// before it re-enables itself, so a fast double tap does not toggle a card twice.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClickBenefitsCheckbox(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.surgicalBenefit_lyt, "field 'sb_lyt' and method 'onClickBenefitsCheckbox'");
		target.sb_lyt = finder.castView(view, R.id.surgicalBenefit_lyt, "field 'sb_lyt'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClickBenefitsCheckbox(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.criticalIB_lyt, "field 'cib_lyt' and method 'onClickBenefitsCheckbox'");
		target.cib_lyt = finder.castView(view, R.id.criticalIB_lyt, "field 'cib_lyt'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClickBenefitsCheckbox(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.my_first_plan_card_view, "field 'dhcbCardview'");
		target.dhcbCardview = finder.castView(view, R.id.my_first_plan_card_view, "field 'dhcbCardview'");
		view = finder.findRequiredView(source, R.id.my_second_plan_card_view, "field 'sbCardview'");
		target.sbCardview = finder.castView(view, R.id.my_second_plan_card_view, "field 'sbCardview'");
		view = finder.findRequiredView(source, R.id.my_third_plan_card_view, "field 'cibCardview'");
		target.cibCardview = finder.castView(view, R.id.my_third_plan_card_view, "field 'cibCardview'");
		view = finder.findRequiredView(source, R.id.details_2, "field 'surgicalBenefitTextView'");
		target.surgicalBenefitTextView = finder.castView(view, R.id.details_2, "field 'surgicalBenefitTextView'");
		view = finder.findRequiredView(source, R.id.details_3, "field 'criticalIllnessBenefitTextView'");
		target.criticalIllnessBenefitTextView = finder.castView(view, R.id.details_3, "field 'criticalIllnessBenefitTextView'");
		// From here on the views are wired for clicks only, and their handlers take no view
		// argument.
		view = finder.findRequiredView(source, R.id.next, "method 'onNextClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onNextClick();
					}
				});
		view = finder.findRequiredView(source, R.id.viewdetails_1, "method 'viewDetailsFirstClicked'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.viewDetailsFirstClicked();
					}
				});
		view = finder.findRequiredView(source, R.id.viewdetails_2, "method 'viewDetailsSecondClicked'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.viewDetailsSecondClicked();
					}
				});
		view = finder.findRequiredView(source, R.id.viewdetails_3, "method 'viewDetailsThirdClicked'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.viewDetailsThirdClicked();
					}
				});
		view = finder.findRequiredView(source, R.id.disclaimer, "method 'disclaimerClicked'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.disclaimerClicked();
					}
				});
	}

	/**
	 * Nulls the eleven view fields set in bind. Views bound only for their click listeners have no
	 * field to clear.
	 */
	@Override public void unbind(T target) {
		target.checkBoxDHCB = null;
		target.checkBoxSB = null;
		target.checkBoxCIB = null;
		target.dhcb_lyt = null;
		target.sb_lyt = null;
		target.cib_lyt = null;
		target.dhcbCardview = null;
		target.sbCardview = null;
		target.cibCardview = null;
		target.surgicalBenefitTextView = null;
		target.criticalIllnessBenefitTextView = null;
	}
}
