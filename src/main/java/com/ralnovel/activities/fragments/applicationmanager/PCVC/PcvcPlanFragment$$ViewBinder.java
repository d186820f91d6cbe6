/*
 * Binds the plan fragment's seven view fields (the parent layout, five text views and the terms
 * checkbox) by looking up each id and casting it into the target. Two debounced click listeners
 * are attached: the terms container calls onTermCondtionCheckClicked and the agree button calls
 * onAgreeClicked. unbind nulls the seven fields and leaves the listeners on their views.
 */
package com.ralnovel.activities.fragments.applicationmanager.PCVC;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PcvcPlanFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcPlanFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The parent layout is bound first; the fragment hides or shows it as a whole depending on
		// whether plan data has arrived.
		view = finder.findRequiredView(source, R.id.pcvcParentLayout, "field 'pcvcParentLayout'");
		target.pcvcParentLayout = finder.castView(view, R.id.pcvcParentLayout, "field 'pcvcParentLayout'");
		view = finder.findRequiredView(source, R.id.plan_name_heading, "field 'planNameheading'");
		target.planNameheading = finder.castView(view, R.id.plan_name_heading, "field 'planNameheading'");
		view = finder.findRequiredView(source, R.id.plan_name, "field 'planName'");
		target.planName = finder.castView(view, R.id.plan_name, "field 'planName'");
		view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
		target.cover = finder.castView(view, R.id.cover, "field 'cover'");
		view = finder.findRequiredView(source, R.id.epi, "field 'EPI'");
		target.EPI = finder.castView(view, R.id.epi, "field 'EPI'");
		view = finder.findRequiredView(source, R.id.term, "field 'term'");
		target.term = finder.castView(view, R.id.term, "field 'term'");
		view = finder.findRequiredView(source, R.id.terms_and_conditions_checkbox, "field 'termsCheck'");
		target.termsCheck = finder.castView(view, R.id.terms_and_conditions_checkbox, "field 'termsCheck'");
		// The listener goes on the container around the checkbox, not on the checkbox, so taps on
		// the surrounding area reach the fragment's handler.
		view = finder.findRequiredView(source, R.id.terms_and_conditions_container, "method 'onTermCondtionCheckClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTermCondtionCheckClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.agree_button, "method 'onAgreeClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAgreeClicked();
			}
		});
	}

	/**
	 * Every field set in bind is cleared here; the two click-only views never had fields.
	 */
	@Override
	public void unbind(T target) {
		target.pcvcParentLayout = null;
		target.planNameheading = null;
		target.planName = null;
		target.cover = null;
		target.EPI = null;
		target.term = null;
		target.termsCheck = null;
	}
}
